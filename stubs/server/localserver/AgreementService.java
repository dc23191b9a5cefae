package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stands in for the privacy agreement service: the agreement update that the agreement module
 * asks for after SDK init (POST .../v4/get_protocol_update, AgreementInfoManager.updateAgreement),
 * and the agreement pages it then downloads. Data file: data/agreement.json, the current
 * agreements (id, type 1 privacy / 2 service, page file, start date); an agreement whose start
 * date has not come yet is not listed. The pages are the files it names beside it, and the
 * information lists the agreement module opens (personal_info_collect_list.html,
 * third_info_collect_list.html).
 */
public class AgreementService implements StandInServer.Service {

    static final String UPDATE = "/v4/get_protocol_update";
    static final String PAGES = "/agreement/";

    @Override
    public String[] paths() {
        return new String[]{UPDATE, PAGES};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        if (call.path.startsWith(PAGES)) {
            String name = call.path.substring(PAGES.length());
            return new StandInServer.Answer(200, "text/html; charset=utf-8", server.data(name));
        }
        JSONArray agreements = new JSONObject(server.data("agreement.json")).getJSONArray("agreements");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        JSONArray current = new JSONArray();
        for (int i = 0; i < agreements.length(); i++) {
            JSONObject agreement = agreements.getJSONObject(i);
            if (agreement.getString("starttime").compareTo(today) > 0) {
                continue;
            }
            current.put(new JSONObject()
                    .put("id", agreement.getString("id"))
                    .put("type", agreement.getString("type"))
                    .put("starttime", agreement.getString("starttime"))
                    .put("url", server.url() + PAGES + agreement.getString("file")));
        }
        return StandInServer.Answer.json(server.encode(call, new JSONObject()
                .put("resultCode", "0")
                .put("resultMessage", "ok")
                .put("data", current).toString()));
    }
}
