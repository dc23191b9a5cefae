package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the package-data service's start-up material list (GET
 * MatrixOpenCartoon/GetOpenCartoonData, OpenCartoonManager's API, asked by SplashVideoManager2 at
 * each start): the start-up videos and images on offer, each with its type (1 video, 2 image),
 * probability, resolution and period (ms). Data file: data/start_video.json; a material's file
 * ("file") is named under data/media and answered as its address on this server's TLS port
 * (served by VideoService's MediaStatic/; the download module asks for the https form of an
 * address from API 27 on). Answers are in the platform answer form (resultCode "0") and the
 * call's cipher.
 */
public class StartVideoService implements StandInServer.Service {

    static final String MATERIALS = "/MatrixOpenCartoon/GetOpenCartoonData";

    @Override
    public String[] paths() {
        return new String[]{MATERIALS};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        JSONArray held = new JSONObject(server.data("start_video.json")).getJSONArray("materials");
        JSONArray resList = new JSONArray();
        for (int i = 0; i < held.length(); i++) {
            JSONObject material = new JSONObject(held.getJSONObject(i).toString());
            material.put("resUrl", server.secureUrl() + VideoService.STATIC + material.remove("file"));
            resList.put(material);
        }
        JSONObject answer = new JSONObject().put("resultCode", "0").put("resultMessage", "ok")
                .put("data", new JSONObject().put("resList", resList));
        return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, answer.toString()));
    }
}
