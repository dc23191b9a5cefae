package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the account's in-app order sync on the account domain (POST
 * V2/OrderService/sysInAppOrder: the PayView plugin reports goods that unlocked without payment,
 * body GoodIdent, AppName, Phone, OrderType, Channel). Each goods ident reported becomes one of the
 * calling account's in-app orders (AccountID of the business header, 0 without one), named after the
 * goods of data/in_app_goods.json that unlock that module; the answer is the account's orders. No
 * payment is taken or confirmed here. Bodies and answers are in the call's cipher.
 */
public class InAppOrderService implements StandInServer.Service {

    /**
     * The in-app orders synced, by account id.
     */
    public final Map<Long, List<JSONObject>> orders = new ConcurrentHashMap<>();

    @Override
    public String[] paths() {
        return new String[]{"/V2/OrderService/sysInAppOrder"};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        String text = call.body.trim();
        if (!text.isEmpty() && !text.startsWith("{")) {
            text = server.decode(call, text);
        }
        JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
        String header = server.clientHeader(call);
        long accountId = header == null ? 0 : new JSONObject(header).optLong("AccountID", 0);
        List<JSONObject> mine = orders.computeIfAbsent(accountId, id -> new ArrayList<>());
        JSONArray idents = body.optJSONArray("GoodIdent");
        JSONArray goods = new JSONObject(server.data("in_app_goods.json")).getJSONArray("inAppGoodsInfoList");
        for (int i = 0; idents != null && i < idents.length(); i++) {
            String ident = idents.getString(i);
            JSONObject order = new JSONObject().put("sku", ident).put("osku", ident)
                    .put("moduleIDList", new JSONArray().put(ident));
            for (int g = 0; g < goods.length(); g++) {
                JSONObject item = goods.getJSONObject(g);
                JSONArray modules = item.getJSONArray("moduleIDList");
                for (int m = 0; m < modules.length(); m++) {
                    if (ident.equals(modules.getString(m))) {
                        order.put("name", item.getString("goodsName")).put("sku", item.getString("inAppProductID"));
                    }
                }
            }
            mine.add(order);
        }
        String json = new JSONObject().put("resultCode", "0").put("resultMessage", "ok").put("data", new JSONArray(mine)).toString();
        return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, json));
    }
}
