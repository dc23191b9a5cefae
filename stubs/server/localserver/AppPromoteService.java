package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;

/**
 * Stands in for the app-promote services the recommend and market SDKs call: the recommend data of
 * the asked places (POST AppPromote/Recommends, WMR NetworkImpl.request: AES-encrypted JSON with
 * PlaceIDs "1,2" and AppAge; answered with the held places among them, the apps they name and the
 * source data), the recommend stats upload (POST AppPromote/Stats, WMR NetworkImpl.report: an
 * AES-encrypted JSON list of reports),
 * the source app's store data (POST AppData/GetAppData, form field AppID: the market SDK's
 * SourceAppRequester) and the store deep link for a download (POST AppPromote/GetAppAgdData, form
 * fields MarketCode, InstallpkgName...: MarketJumper.requestDeepLinkDownload). Data file:
 * data/apppromote.json. Answers are AES-encrypted JSON, as both SDKs' response converters read
 * them. The stats it took are kept ({@link #reports}). It also serves the pictures the data names
 * (GET AppPromoteStatic/name: the recommended apps' icons and the operation pop-ups' pictures, held
 * base64 under "files"). The voice-pack service answers the download addresses of the language
 * packs of an audio version (POST AppData/GetAppDataLangFile, form fields VerID and Langs, sent as
 * JSON in the call's cipher: GoogleSoundResourceManager.prepareSoundResources; appLangFileData, in
 * the call's cipher) and serves each pack as a zip it builds from the held pack's files (GET
 * AppPromoteStatic/name.zip, on the TLS address, as the download module moves http to https; held
 * under "langFiles": name, lang, verID, files by entry path, placeholder text). {server} in the
 * data stands for this server's address, {secure} for its TLS address (the recommend SDK's
 * downloader moves every download to https).
 */
public class AppPromoteService implements StandInServer.Service {

    static final String RECOMMENDS = "/AppPromote/Recommends";
    static final String STATS = "/AppPromote/Stats";
    static final String DEEP_LINK = "/AppPromote/GetAppAgdData";
    static final String APP_DATA = "/AppData/GetAppData";
    static final String LANG_FILE = "/AppData/GetAppDataLangFile";
    static final String STATIC = "/AppPromoteStatic/";

    /**
     * The reports uploaded, in order.
     */
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();

    @Override
    public String[] paths() {
        return new String[]{RECOMMENDS, STATS, DEEP_LINK, APP_DATA, LANG_FILE, STATIC};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        JSONObject held = new JSONObject(server.data("apppromote.json").replace("{server}", server.url())
                .replace("{secure}", server.secureUrl()));
        if (call.path.startsWith(STATIC)) {
            JSONObject pack = held.getJSONObject("langFiles").optJSONObject(call.path.substring(STATIC.length()));
            if (pack != null) {
                return new StandInServer.Answer(200, "application/zip", zip(pack.getJSONObject("files")));
            }
            String file = held.getJSONObject("files").optString(call.path.substring(STATIC.length()), "");
            return file.isEmpty() ? new StandInServer.Answer(404, "text/plain", "no file " + call.path)
                    : new StandInServer.Answer(200, "image/png", Base64.getDecoder().decode(file));
        }
        JSONObject answer = new JSONObject().put("resultCode", "0").put("resultMessage", "ok");
        if (call.path.startsWith(LANG_FILE)) {
            JSONObject asked = new JSONObject(server.decode(call, call.body));
            JSONArray files = new JSONArray();
            JSONObject packs = held.getJSONObject("langFiles");
            for (Iterator<String> names = packs.keys(); names.hasNext(); ) {
                String name = names.next();
                JSONObject pack = packs.getJSONObject(name);
                if (String.valueOf(pack.getInt("verID")).equals(asked.optString("VerID"))
                        && Arrays.asList(asked.optString("Langs").split(",")).contains(pack.getString("lang"))) {
                    files.put(new JSONObject().put("lang", pack.getString("lang"))
                            .put("audioFileUrl", server.secureUrl() + STATIC + name));
                }
            }
            answer.put("data", new JSONObject().put("appLangFileData", files));
            return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, answer.toString()));
        }
        if (call.path.startsWith(RECOMMENDS)) {
            JSONObject asked = new JSONObject(StandInServer.aes(Cipher.DECRYPT_MODE, call.body, server.aesKey()));
            JSONObject recommends = held.getJSONObject("recommends");
            JSONObject places = new JSONObject();
            JSONObject apps = new JSONObject();
            for (String place : asked.optString("PlaceIDs").split(",")) {
                JSONObject data = recommends.getJSONObject("places").optJSONObject(place.trim());
                if (data == null) {
                    continue;
                }
                places.put(place.trim(), data);
                JSONArray list = data.optJSONArray("recommends");
                for (int i = 0; list != null && i < list.length(); i++) {
                    String app = String.valueOf(list.getJSONObject(i).optInt("appID"));
                    apps.put(app, recommends.getJSONObject("appInfos").getJSONObject(app));
                }
            }
            answer.put("data", new JSONObject()
                    .put("places", places)
                    .put("appInfos", apps)
                    .put("templateID", recommends.optInt("templateID"))
                    .put("trafficPlatFormID", recommends.optInt("trafficPlatFormID"))
                    .put("config", recommends.optString("config")));
        } else if (call.path.startsWith(STATS)) {
            JSONArray sent = new JSONArray(StandInServer.aes(Cipher.DECRYPT_MODE, call.body, server.aesKey()));
            for (int i = 0; i < sent.length(); i++) {
                reports.add(sent.getJSONObject(i));
            }
            answer.put("data", new JSONObject());
        } else if (call.path.startsWith(APP_DATA)) {
            JSONObject appData = held.getJSONObject("appData").optJSONObject(String.valueOf(call.form("AppID")));
            if (appData == null) {
                answer.put("resultCode", "1").put("resultMessage", "no app " + call.form("AppID"));
            } else {
                answer.put("data", new JSONObject().put("appData", new JSONObject(appData.toString())
                        .put("appID", Integer.parseInt(call.form("AppID")))));
            }
        } else {
            String link = held.getJSONObject("deepLinks").optString(call.form("MarketCode"), "");
            answer.put("data", new JSONObject()
                    .put("appUrl", link.replace("{pkg}", String.valueOf(call.form("InstallpkgName"))))
                    .put("requestTime", System.currentTimeMillis() / 1000));
        }
        return new StandInServer.Answer(200, "application/json; charset=utf-8",
                StandInServer.aes(Cipher.ENCRYPT_MODE, answer.toString(), server.aesKey()));
    }

    /**
     * A zip of the given entries (path to text).
     */
    private static byte[] zip(JSONObject files) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Iterator<String> names = files.keys(); names.hasNext(); ) {
                String name = names.next();
                zip.putNextEntry(new ZipEntry(name));
                zip.write(files.getString(name).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }
}
