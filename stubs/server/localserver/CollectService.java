package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;

/**
 * Stands in for the aiolos analytics services: the device init and register reports
 * (DeviceInitReporter, DeviceRegister: POST .../ActionData/DeviceInit, .../ActionData/Register, AES
 * body), answered with the device's init data (the time this server first saw the device, which
 * the SDK needs before it uploads events); the page-tracking switch (data/aiolos.json); the event
 * collection
 * (EventReporter's upload, POST .../event, form field data: base64 of gzip of the AES report with
 * the app's AES key). It decodes each report and counts its events by event id ({@link #count});
 * a report it can't read is refused (400), so the app keeps its events for the next upload.
 */
public class CollectService implements StandInServer.Service {

    private final Map<String, AtomicInteger> counts = new ConcurrentHashMap<>();
    private final Map<String, Long> registered = new ConcurrentHashMap<>();

    @Override
    public String[] paths() {
        // With the domain a full URL, the switch service's root is the server's root; this service
        // answers there, and unknown paths with 404.
        return new String[]{"/event", "/ActionData/", "/"};
    }

    /**
     * How many events of this id the reports taken so far held.
     */
    public int count(String eventId) {
        AtomicInteger count = counts.get(eventId);
        return count == null ? 0 : count.get();
    }

    private StandInServer.Answer deviceInit(StandInServer.Call call, StandInServer server) throws Exception {
        boolean init = call.path.equals("/ActionData/DeviceInit");
        if (!init && !call.path.equals("/ActionData/Register")) {
            return new StandInServer.Answer(404, "text/plain", "no aiolos service at " + call.path);
        }
        // The report must be readable; the device is told by its header. Aiolos sends its header
        // and body in AES whatever its EncryptType flag says.
        new JSONObject(StandInServer.aes(Cipher.DECRYPT_MODE, call.body, server.aesKey()));
        JSONObject header = new JSONObject(StandInServer.aes(Cipher.DECRYPT_MODE, call.header("ClientHeaderInfo"), server.aesKey()));
        String device = header.optString("DeviceID", header.optString("UUID", header.toString()));
        long first = registered.computeIfAbsent(device, k -> System.currentTimeMillis());
        JSONObject initData = new JSONObject().put("deviceRegister", String.valueOf(first)).put("globalRegister", String.valueOf(first));
        // Device init answers the init data and a promote address; register answers the fields
        // to merge into the init data.
        JSONObject data = init ? new JSONObject().put("initdata", initData).put("promoteUrl", "") : initData;
        String json = new JSONObject().put("resultCode", "0").put("data", data).toString();
        return StandInServer.Answer.json(StandInServer.aes(Cipher.ENCRYPT_MODE, json, server.aesKey()));
    }

    /**
     * The page-tracking switch (PageTrackingSwitch, POST to the switch service's root, form field
     * data: base64 of gzip of {app_key, version}): on for the app keys data/aiolos.json lists.
     */
    private StandInServer.Answer pageTrackingSwitch(StandInServer.Call call, StandInServer server) throws Exception {
        byte[] gzip = Base64.getMimeDecoder().decode(call.form("data"));
        JSONObject asked = new JSONObject(new String(StandInServer.readAll(new GZIPInputStream(new ByteArrayInputStream(gzip))), StandardCharsets.UTF_8));
        JSONArray keys = new JSONObject(server.data("aiolos.json")).getJSONArray("pageTrackingAppKeys");
        String on = "0";
        for (int i = 0; i < keys.length(); i++) {
            if (keys.getString(i).equals(asked.optString("app_key"))) {
                on = "1";
            }
        }
        return StandInServer.Answer.json(new JSONObject().put("status", on).toString());
    }

    /**
     * The report of a taken call.
     */
    public static JSONObject report(StandInServer.Call call, String aesKey) throws Exception {
        byte[] gzip = Base64.getMimeDecoder().decode(call.form("data"));
        String aes = new String(StandInServer.readAll(new GZIPInputStream(new ByteArrayInputStream(gzip))), StandardCharsets.UTF_8);
        return new JSONObject(StandInServer.aes(Cipher.DECRYPT_MODE, aes, aesKey));
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        if (call.path.startsWith("/ActionData/")) {
            return deviceInit(call, server);
        }
        if (call.path.equals("/")) {
            return pageTrackingSwitch(call, server);
        }
        if (!call.path.equals("/event")) {
            return new StandInServer.Answer(404, "text/plain", "no service at " + call.path);
        }
        JSONArray events;
        try {
            events = report(call, server.aesKey()).getJSONArray("data");
        } catch (Exception e) {
            return new StandInServer.Answer(400, "text/plain", "unreadable report: " + e);
        }
        for (int i = 0; i < events.length(); i++) {
            String id = events.getJSONObject(i).optString("eid");
            counts.computeIfAbsent(id, k -> new AtomicInteger()).incrementAndGet();
        }
        return StandInServer.Answer.json(new JSONObject().put("status", "1").put("count", events.length()).toString());
    }
}
