/*
 * Asks a remote engine to build a service consumer by POSTing a form with the consumer factory
 * name and WSDL location to engineLocation. On HTTP 200 it returns the response body as the
 * result. Otherwise it throws a SocketProjectException holding the engine's error body. All three
 * setters must be called before createServiceConsumer.
 */
package org.meltaro.engineclient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.meltaro.common.SocketProjectException;

public class EngineClient implements IEngineClient {
    private String engineLocation;
    private String consumerFactoryName;
    private String wsdl;

    public void setEngineLocation(String engineLocation) {
        this.engineLocation = engineLocation;
    }

    public void setConsumerFactoryName(String consumerFactoryName) {
        this.consumerFactoryName = consumerFactoryName;
    }

    public void setWsdl(String wsdl) {
        this.wsdl = wsdl;
    }

    public String createServiceConsumer() throws SocketProjectException {
        String answer;
        try {
            HttpURLConnection engine = (HttpURLConnection) new URL(engineLocation).openConnection();
            engine.setRequestMethod("POST");
            engine.setDoOutput(true);
            // Both values are URL-encoded, so a WSDL of file:/tmp/a.wsdl travels as
            // wsdl=file%3A%2Ftmp%2Fa.wsdl and cannot break the form's = and & separators.
            engine.getOutputStream().write(("consumerFactory=" + URLEncoder.encode(consumerFactoryName, "UTF-8")
                    + "&wsdl=" + URLEncoder.encode(wsdl, "UTF-8")).getBytes());
            // Only 200 counts as success; any other status, 2xx included, is read from the error
            // stream.
            if (engine.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return new String(engine.getInputStream().readAllBytes(), "UTF-8");
            }
            answer = new String(engine.getErrorStream().readAllBytes(), "UTF-8");
        } catch (IOException ex) {
            throw new SocketProjectException("Engine at " + engineLocation + " can't be reached: " + ex);
        }
        // Reached only after a non-200 answer, so the engine's own message becomes the exception
        // text.
        throw new SocketProjectException(answer);
    }
}
