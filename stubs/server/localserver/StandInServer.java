package localserver;

import com.ralbetec.jalnoren.network.encrypt.XXTEA;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the app's servers (agreement, remote config, analytics collection, and the server
 * time every answer carries in its Date header): one local HTTP server on a free port of
 * 127.0.0.1. Each service is one file beside this one, registered in {@link #services()}; it
 * answers from the request and from what it holds (its data file under stubs/server/data, and what
 * earlier requests stored). While it runs, the system property BB_DOMAIN_INFO holds its URL, so the
 * app builds every service address on it (BBNetWorkHelper.getDomainInfo).
 * <p>
 * Wire format: the business header ClientHeaderInfo is XXTEA (base64) with the manifest's
 * SECURED_SERVER_KEY and is checked against HeaderMD5, the body against ContentMD5; answers are
 * encoded the way each service's client decodes them ({@link #xxtea}, {@link #aes}).
 * <p>
 * The same services also answer over TLS on a second port ({@link #secureUrl()}), for the clients
 * that move every address to https (the self-media SDK's file downloader, the app's download
 * module from API 27 on): its certificate is made for 127.0.0.1 when the first server starts
 * (keytool, a temporary PKCS12 file) and is the trust store of the run (javax.net.ssl.trustStore)
 * while the server runs.
 */
public class StandInServer {

    public static final String DOMAIN_PROPERTY = "BB_DOMAIN_INFO";

    /**
     * One service: the path prefix it answers and its answer.
     */
    public interface Service {
        /**
         * The path prefixes it answers.
         */
        String[] paths();

        Answer answer(Call call, StandInServer server) throws Exception;
    }

    /**
     * The services, one line each.
     */
    static List<Service> services() {
        return Arrays.asList(
                new AgreementService(),
                new ConfigService(),
                new CollectService(),
                new AppPromoteService(),
                new SignInService(),
                new AdService(),
                new FeedbackService(),
                new VoucherService(),
                new PayOrderService(),
                new InAppGoodsService(),
                new InAppOrderService(),
                new StartVideoService(),
                new VideoService());
    }

    /**
     * One request as it arrived.
     */
    public static final class Call {
        public String method;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public String body = "";
        /**
         * The status it was answered with.
         */
        public int answered;

        public String header(String name) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name)) {
                    return entry.getValue();
                }
            }
            return null;
        }

        /**
         * A field of a form body (a=1&b=2), decoded.
         */
        public String form(String name) throws IOException {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query.keySet() + " headers " + headers.keySet() + " -> " + answered;
        }
    }

    public static final class Answer {
        public final int code;
        public final String type;
        public final byte[] body;

        public Answer(int code, String type, String body) {
            this.code = code;
            this.type = type;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        public Answer(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        public static Answer json(String body) {
            return new Answer(200, "application/json; charset=utf-8", body);
        }
    }

    private final HttpServer server;
    private final HttpsServer secure;
    private static final String STORE_PASS = "stand-in";
    private static File keyStore;
    private boolean stopped;
    private final File dataDir;
    private final Map<String, String> meta;
    private final Map<Class<?>, Service> serviceByClass = new LinkedHashMap<>();
    /**
     * Every request taken, in order.
     */
    public final List<Call> calls = new CopyOnWriteArrayList<>();

    private StandInServer(File dataDir, File manifest) throws IOException {
        this.dataDir = dataDir;
        this.meta = readMetaData(manifest);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each call on its own thread: a TLS hello (a download moved to https) must not hold the others.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        secure.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        for (Service service : services()) {
            serviceByClass.put(service.getClass(), service);
            for (String path : service.paths()) {
                server.createContext(path, exchange -> serve(exchange, service));
                secure.createContext(path, exchange -> serve(exchange, service));
            }
        }
        if (!hasRoot()) {
            server.createContext("/", exchange -> serve(exchange, null));
            secure.createContext("/", exchange -> serve(exchange, null));
        }
    }

    /**
     * The TLS context of the second port, on the run's certificate for 127.0.0.1.
     */
    private static SSLContext tlsContext() throws IOException {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keyStore().toPath())) {
                store.load(in, STORE_PASS.toCharArray());
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, STORE_PASS.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static synchronized File keyStore() throws IOException {
        if (keyStore == null) {
            File file = File.createTempFile("stand-in", ".p12");
            file.delete();
            file.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                    "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1", "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", STORE_PASS, "-keypass", STORE_PASS)
                    .redirectErrorStream(true).start();
            String out = new String(readAll(keytool.getInputStream()), StandardCharsets.UTF_8);
            try {
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool: " + out);
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            keyStore = file;
        }
        return keyStore;
    }

    private boolean hasRoot() {
        for (Service service : serviceByClass.values()) {
            if (Arrays.asList(service.paths()).contains("/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the server with the data files and manifest of this checkout (run from its root) and
     * points the app at it.
     */
    public static StandInServer start() throws IOException {
        StandInServer standIn = new StandInServer(new File("stubs/server/data"), new File("src/main/AndroidManifest.xml"));
        standIn.server.start();
        standIn.secure.start();
        System.setProperty(DOMAIN_PROPERTY, standIn.url());
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return standIn;
    }

    public synchronized void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        System.clearProperty(DOMAIN_PROPERTY);
        server.stop(0);
        secure.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The address of the TLS port.
     */
    public String secureUrl() {
        return "https://127.0.0.1:" + secure.getAddress().getPort();
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> cls) {
        return (T) serviceByClass.get(cls);
    }

    /**
     * A data file's text.
     */
    public String data(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * A manifest meta-data value of the app.
     */
    public String meta(String name) {
        return meta.get(name);
    }

    /**
     * The calls taken whose path starts with this prefix.
     */
    public List<Call> calls(String pathPrefix) {
        List<Call> list = new ArrayList<>();
        for (Call call : calls) {
            if (call.path.startsWith(pathPrefix)) {
                list.add(call);
            }
        }
        return list;
    }

    private void serve(HttpExchange exchange, Service service) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        // The app joins base and path as written, so a path may carry a doubled slash.
        call.path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                call.query.put(URLDecoder.decode(name, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        for (Map.Entry<String, List<String>> entry : exchange.getRequestHeaders().entrySet()) {
            call.headers.put(entry.getKey(), entry.getValue().get(0));
        }
        call.body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        calls.add(call);
        Answer answer;
        try {
            String refused = checkSignature(call);
            if (service == null) {
                answer = new Answer(404, "text/plain", "no service at " + call.path);
            } else if (refused != null) {
                answer = new Answer(400, "text/plain", refused);
            } else {
                answer = service.answer(call, this);
            }
        } catch (Exception e) {
            answer = new Answer(500, "text/plain", String.valueOf(e));
        }
        call.answered = answer.code;
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        boolean head = "HEAD".equals(call.method);
        if (head) {
            // A HEAD answer names the length of what a GET would send, without the body
            // (downloaders size the file by it); the JDK's server sets no length for HEAD itself.
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(answer.body.length));
        }
        exchange.sendResponseHeaders(answer.code, head || answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(answer.body);
            }
        }
    }

    /**
     * A signed request (HeaderMD5 or ContentMD5 in its query) must carry the header and body
     * those sums were taken of; null when it does.
     */
    private String checkSignature(Call call) {
        String headerMd5 = call.query.get("HeaderMD5");
        String info = call.header("ClientHeaderInfo");
        // Business headers sign the sent ClientHeaderInfo, aiolos its plain JSON.
        if (headerMd5 != null && (info == null || !(headerMd5.equalsIgnoreCase(md5(info)) || headerMd5.equalsIgnoreCase(md5(decodeQuietly(call, info)))))) {
            return "HeaderMD5 does not match ClientHeaderInfo";
        }
        String contentMd5 = call.query.get("ContentMD5");
        if (contentMd5 != null && !contentMd5.equalsIgnoreCase(md5(call.body))) {
            return "ContentMD5 does not match the body";
        }
        return null;
    }

    /**
     * The business header fields of a call (ClientHeaderInfo in the cipher its EncryptType names:
     * 1 XXTEA, 2 AES, 0 none), or null.
     */
    public String clientHeader(Call call) {
        String info = call.header("ClientHeaderInfo");
        if (info == null) {
            return null;
        }
        return decode(call, info);
    }

    /**
     * Text the app encoded in the cipher of the call's EncryptType.
     */
    public String decode(Call call, String text) {
        String type = call.query.get("EncryptType");
        if ("2".equals(type)) {
            return aes(Cipher.DECRYPT_MODE, text, aesKey());
        }
        return "1".equals(type) ? unXxtea(text) : text;
    }

    private String decodeQuietly(Call call, String text) {
        try {
            return decode(call, text);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * An answer in the cipher of the call's EncryptType, as the app's interceptors decode it.
     */
    public String encode(Call call, String text) {
        String type = call.query.get("EncryptType");
        if ("2".equals(type)) {
            return aes(Cipher.ENCRYPT_MODE, text, aesKey());
        }
        return "1".equals(type) ? xxtea(text) : text;
    }

    /**
     * The AES key of the app's signature module (BBSignature.getAesKey: the SECURED_SERVER_KEY
     * meta-data).
     */
    public String aesKey() {
        return meta("SECURED_SERVER_KEY");
    }

    /**
     * Base64 of XXTEA with the app's SECURED_SERVER_KEY, as BBNetwork's XXTEA requests use.
     */
    public String xxtea(String text) {
        byte[] key = meta("SECURED_SERVER_KEY").getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(XXTEA.encrypt(text.getBytes(StandardCharsets.UTF_8), key));
    }

    public String unXxtea(String base64) {
        byte[] key = meta("SECURED_SERVER_KEY").getBytes(StandardCharsets.UTF_8);
        return new String(XXTEA.decrypt(Base64.getDecoder().decode(base64), key), StandardCharsets.UTF_8);
    }

    /**
     * AES (ECB, PKCS5, the key's MD5 as key, base64): the cipher of the JVM signature module that
     * the tests register in place of the app's native one.
     */
    public static String aes(int mode, String text, String key) {
        try {
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
            if (mode == Cipher.ENCRYPT_MODE) {
                return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
            }
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> readMetaData(File manifest) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        String xml = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8);
        Matcher matcher = Pattern.compile("<meta-data\\s+android:name=\"([^\"]+)\"\\s+android:value=\"([^\"]*)\"").matcher(xml);
        while (matcher.find()) {
            values.put(matcher.group(1), matcher.group(2));
        }
        return values;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
