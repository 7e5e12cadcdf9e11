/*
 * Set the engine location, consumer factory and WSDL, then request a service consumer.
 */
package org.meltaro.engineclient;

import org.meltaro.common.SocketProjectException;

public interface IEngineClient {
    void setEngineLocation(String engineLocation);

    void setConsumerFactoryName(String consumerFactoryName);

    void setWsdl(String wsdl);

    String createServiceConsumer() throws SocketProjectException;
}
