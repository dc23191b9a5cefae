package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
 * base64 under "files"); {server} in the data stands for this server's address, {secure} for its
 * TLS address (the recommend SDK's downloader moves every download to https).
 */
public class AppPromoteService implements StandInServer.Service {

    static final String RECOMMENDS = "/AppPromote/Recommends";
    static final String STATS = "/AppPromote/Stats";
    static final String DEEP_LINK = "/AppPromote/GetAppAgdData";
    static final String APP_DATA = "/AppData/GetAppData";
    static final String STATIC = "/AppPromoteStatic/";

    /**
     * The reports uploaded, in order.
     */
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();

    @Override
    public String[] paths() {
        return new String[]{RECOMMENDS, STATS, DEEP_LINK, APP_DATA, STATIC};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        JSONObject held = new JSONObject(server.data("apppromote.json").replace("{server}", server.url())
                .replace("{secure}", server.secureUrl()));
        if (call.path.startsWith(STATIC)) {
            String file = held.getJSONObject("files").optString(call.path.substring(STATIC.length()), "");
            return file.isEmpty() ? new StandInServer.Answer(404, "text/plain", "no file " + call.path)
                    : new StandInServer.Answer(200, "image/png", Base64.getDecoder().decode(file));
        }
        JSONObject answer = new JSONObject().put("resultCode", "0").put("resultMessage", "ok");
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
}
