package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;

/**
 * Stands in for the ad platform's services (ad.strategy.server.NetApi): the placement config
 * (POST AdPlacement/GetPlaces: an AES-encrypted JSON of the device level, age and joint-business
 * flag; answered with the placements and own ads of data/ad.json), the ad stats upload (POST
 * AdStat/PostStats: an AES-encrypted AdStatBean, kept in {@link #stats}) and the report links of
 * own ads (GET AdReport/...: views and clicks, counted in {@link #reports}; answered with a JSON
 * string, which OwnAdModel's String reads through the app's Gson converter). Answers of the first
 * two are AES-encrypted JSON, as AdGsonResponseBodyConverter reads them. In the data file,
 * {server} stands for this server's address; a run may put its own placements in place of the
 * file's ({@link #setPlaces}).
 */
public class AdService implements StandInServer.Service {

    static final String PLACES = "/AdPlacement/GetPlaces";
    static final String STATS = "/AdStat/PostStats";
    static final String REPORT = "/AdReport/";

    /**
     * The stats uploads taken, in order.
     */
    public final List<JSONObject> stats = new CopyOnWriteArrayList<>();
    /**
     * The report links called (path and query), in order.
     */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    private volatile JSONArray places;

    /**
     * Answers these placements (JSON list, as in the data file) until the server stops.
     */
    public void setPlaces(String placesJson) throws Exception {
        places = new JSONArray(placesJson);
    }

    @Override
    public String[] paths() {
        return new String[]{PLACES, STATS, REPORT};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        if (call.path.startsWith(REPORT)) {
            reports.add(call.path + "?" + call.query);
            return new StandInServer.Answer(200, "application/json; charset=utf-8", "\"ok\"");
        }
        JSONObject answer = new JSONObject().put("resultCode", "0").put("resultMessage", "ok");
        String asked = StandInServer.aes(Cipher.DECRYPT_MODE, call.body, server.aesKey());
        if (call.path.startsWith(STATS)) {
            stats.add(new JSONObject(asked));
        } else {
            String held = server.data("ad.json").replace("{server}", server.url());
            JSONObject data = new JSONObject(held).getJSONObject("data");
            if (places != null) {
                data.put("places", new JSONArray(places.toString().replace("{server}", server.url())));
            }
            answer.put("data", data);
        }
        return new StandInServer.Answer(200, "application/json; charset=utf-8",
                StandInServer.aes(Cipher.ENCRYPT_MODE, answer.toString(), server.aesKey()));
    }
}
