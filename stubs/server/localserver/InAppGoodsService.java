package localserver;

import org.json.JSONObject;

/**
 * Stands in for the in-app goods list of the user config service (POST InAppApi/GetInAppGoods on
 * the config domain: the PayView plugin's MerchandisePurchaseManager asks for the goods that unlock
 * the game's modules). It answers the goods of data/in_app_goods.json, in the call's cipher.
 * Buying one goes through the pay platform (PayOrderService), which leaves it unpaid.
 */
public class InAppGoodsService implements StandInServer.Service {

    @Override
    public String[] paths() {
        return new String[]{"/InAppApi/GetInAppGoods"};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        JSONObject answer = new JSONObject().put("resultCode", "0").put("resultMessage", "ok")
                .put("data", new JSONObject(server.data("in_app_goods.json")));
        return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, answer.toString()));
    }
}
