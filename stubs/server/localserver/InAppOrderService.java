package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the account's in-app order sync on the account domain (POST
 * V2/OrderService/sysInAppOrder: the PayView plugin reports goods that unlocked without payment, the
 * account plugin the goods the game reports through account/sysInAppOrder; body GoodIdent, AppName,
 * Phone, OrderType, Channel). Each goods ident reported that the calling account (AccountID of the
 * business header, 0 without one) does not hold yet becomes one of its in-app orders, named after
 * the goods of data/in_app_goods.json that unlock that module; the answer is all the orders the
 * account holds, in the shape the callers' BaseRespBean reads (status "1", info, data: the account
 * header's calls are not rewritten from resultCode). No payment is taken or confirmed here. Bodies
 * and answers are in the call's cipher.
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
        List<JSONObject> mine = orders.computeIfAbsent(accountId, id -> new CopyOnWriteArrayList<>());
        JSONArray idents = body.optJSONArray("GoodIdent");
        JSONArray goods = new JSONObject(server.data("in_app_goods.json")).getJSONArray("inAppGoodsInfoList");
        for (int i = 0; idents != null && i < idents.length(); i++) {
            String ident = idents.getString(i);
            if (mine.stream().anyMatch(held -> ident.equals(held.optJSONArray("moduleIDList").optString(0)))) {
                continue;
            }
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
        String json = new JSONObject().put("status", "1").put("info", "ok").put("data", new JSONArray(mine)).toString();
        return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, json));
    }
}
