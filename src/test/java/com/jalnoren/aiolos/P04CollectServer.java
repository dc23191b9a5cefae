package com.jalnoren.aiolos;

import com.ralbetec.jalnoren.network.P03TestSignature;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;

/**
 * Test fixture: local stand-in for the Aiolos servers on 127.0.0.1. It records each request path
 * and body, answers /event with the status it is given, and decodes an event report (form field
 * data: base64 of gzip of the AES text).
 */
public class P04CollectServer {
    public final List<String> paths = new CopyOnWriteArrayList<>();
    public final List<String> bodies = new CopyOnWriteArrayList<>();
    public volatile int code = 200;
    public volatile String eventReply = "{\"status\":\"1\"}";
    private final HttpServer server;

    public P04CollectServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = readAll(exchange.getRequestBody());
            paths.add(exchange.getRequestURI().getPath());
            bodies.add(new String(body, StandardCharsets.UTF_8));
            byte[] reply = eventReply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    public String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The report JSON of a recorded /event form body.
     */
    public static JSONObject decodeReport(String formBody) throws Exception {
        String data = null;
        for (String pair : formBody.split("&")) {
            if (pair.startsWith("data=")) {
                data = URLDecoder.decode(pair.substring(5), "UTF-8");
            }
        }
        byte[] gzip = Base64.getMimeDecoder().decode(data);
        String aes = new String(readAll(new GZIPInputStream(new ByteArrayInputStream(gzip))), StandardCharsets.UTF_8);
        return new JSONObject(P03TestSignature.aes(Cipher.DECRYPT_MODE, aes, P03TestSignature.AES_KEY));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
