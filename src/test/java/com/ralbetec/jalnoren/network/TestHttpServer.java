package com.ralbetec.jalnoren.network;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Local HTTP server for the network tests: records each request and answers from a handler.
 */
public class TestHttpServer {

    public interface Handler {
        Reply handle(Recorded request);
    }

    public static class Recorded {
        public String method;
        public String path;
        public String query;
        public Map<String, List<String>> headers;
        public String body;

        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }
    }

    public static class Reply {
        public int code = 200;
        public byte[] body = new byte[0];
        public Map<String, String> headers = new java.util.HashMap<>();

        public static Reply text(int code, String body) {
            Reply reply = new Reply();
            reply.code = code;
            reply.body = body.getBytes(StandardCharsets.UTF_8);
            return reply;
        }
    }

    public final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public TestHttpServer(Handler handler) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> serve(exchange, handler));
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange, Handler handler) throws IOException {
        Recorded recorded = new Recorded();
        recorded.method = exchange.getRequestMethod();
        recorded.path = exchange.getRequestURI().getRawPath();
        recorded.query = exchange.getRequestURI().getRawQuery();
        recorded.headers = exchange.getRequestHeaders();
        recorded.body = readAll(exchange.getRequestBody());
        requests.add(recorded);
        Reply reply = handler.handle(recorded);
        for (Map.Entry<String, String> header : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        if ("HEAD".equals(recorded.method)) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(reply.body.length));
            exchange.sendResponseHeaders(reply.code, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
