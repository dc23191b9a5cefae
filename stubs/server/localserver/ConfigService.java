package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the remote config service (ConfigManager.requestData through PracticalConfigImpl
 * and BBConfig: GET .../AppConfig/GetConfigPageData?ReadShareConfig=key1,key2,...&CategoryCode=X).
 * It answers the asked keys that it holds, and the keys of the asked category (a page's own
 * configs, which no key list names: "categories" of data/config.json, category: keys): the entries
 * of data/config.json (key: list of entries with configID, configVerID, data and an optional
 * startTime/endTime window), over which a run may set its own ({@link #set}). Keys are asked as
 * registered (ConfigManager.addMatrixConfigKey: "Matrix_X") and answered with a lower-case first
 * letter, the form every reader of the app looks up ("matrix_X").
 * The answer is in the request's cipher (XXTEA with the app's key), as BBNetwork's config converter
 * reads it. {server} in the data stands for this server's address.
 */
public class ConfigService implements StandInServer.Service {

    private final Map<String, JSONArray> set = new ConcurrentHashMap<>();

    @Override
    public String[] paths() {
        return new String[]{"/AppConfig/"};
    }

    /**
     * Sets a key to these entries (JSON list, as in the data file): a run's own value, kept until
     * the server stops.
     */
    public void set(String key, String entries) throws Exception {
        set.put(key, new JSONArray(entries));
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        JSONObject file = new JSONObject(server.data("config.json").replace("{server}", server.url()));
        JSONObject held = file.getJSONObject("configs");
        for (Map.Entry<String, JSONArray> entry : set.entrySet()) {
            held.put(entry.getKey(), entry.getValue());
        }
        String asked = call.query.get("ReadShareConfig");
        if (asked == null) {
            asked = new JSONObject(call.body.isEmpty() ? "{}" : call.body).optString("ReadShareConfig");
        }
        JSONArray page = file.getJSONObject("categories").optJSONArray(call.query.getOrDefault("CategoryCode", ""));
        for (int i = 0; page != null && i < page.length(); i++) {
            asked += "," + page.getString(i);
        }
        JSONObject configData = new JSONObject();
        JSONArray statCodes = new JSONArray();
        for (String key : asked.split(",")) {
            key = key.trim();
            if (!key.isEmpty() && held.has(key)) {
                String answered = Character.toLowerCase(key.charAt(0)) + key.substring(1);
                configData.put(answered, held.getJSONArray(key));
                statCodes.put(answered);
            }
        }
        String json = new JSONObject()
                .put("resultCode", "0")
                .put("resultMessage", "ok")
                .put("data", new JSONObject()
                        .put("configData", configData)
                        .put("statData", new JSONObject().put("statCodes", statCodes)))
                .toString();
        return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, json));
    }
}
