// A stand-in for the engine: answers each POST with a URL made of the consumer factory and the
// WSDL's service name, and builds no consumer.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.regex.Pattern;

public class Engine {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            // consumerFactory=<name>&wsdl=<url>, as the engine client sends it
            String[] form = new String(exchange.getRequestBody().readAllBytes()).split("[=&]");
            String wsdl = URLDecoder.decode(form[3], "UTF-8");
            int status = 400;
            String answer = "no service element in " + wsdl;
            try {
                var service = Pattern.compile("<(\\w+:)?service\\s[^>]*name=\"([^\"]*)\"")
                        .matcher(new String(new URL(wsdl).openStream().readAllBytes(), "UTF-8"));
                if (service.find()) {
                    status = 200;
                    answer = "http://localhost:" + port + "/" + URLDecoder.decode(form[1], "UTF-8") + "/" + service.group(2);
                }
            } catch (Exception ex) {
                answer = "can't read " + wsdl + ": " + ex;
            }
            byte[] bytes = answer.getBytes("UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("Engine stand-in listening on port " + port);
    }
}
