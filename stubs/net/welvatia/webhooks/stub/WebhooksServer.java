// Stand-in for the webhooks service, which can't be had: takes the requests and prints them, no delivery.
package net.welvatia.webhooks.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;

public class WebhooksServer {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            String path = exchange.getRequestURI().getPath();
            boolean known = exchange.getRequestMethod().equals("POST")
                    && (path.equals("/subscriptions") || path.matches("/events/[^/]+"));
            System.out.println(exchange.getRequestMethod() + " " + path + " " + body.toString("UTF-8")
                    + (known ? "" : " -> 404"));
            exchange.sendResponseHeaders(known ? 204 : 404, -1);
            exchange.close();
        });
        server.start();
    }
}
