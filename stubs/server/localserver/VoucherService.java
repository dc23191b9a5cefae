package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the coupon (voucher) service that the account SDK calls on the account domain
 * (DiscountCouponModel: .../VoucherApi/...), for the member centre's coupons. The coupons
 * on offer are those of data/vouchers.json (status 5, not claimed). A claim (GetVoucher, VoucherID)
 * gives the calling account (AccountID of the business header, 0 without one) its own copy of that
 * coupon (status 0, usable: the pay page counts a coupon as usable only at 0, the member centre at 0
 * or 1) and takes one off the coupon's left count; it is refused for an id the
 * file lacks, for a coupon none is left of, and for one the account already holds.
 * GetVoucherResultList lists the account's coupons; VIPVoucherList and GetSuperVIPVoucherList list
 * the coupons on offer with the account's claimed ones marked, GetUserVoucherInfoList (the member
 * centre's coupon pop-up) those of the ids it names. Bodies and answers are in the call's
 * cipher, as the account SDK's converter writes and reads them.
 */
public class VoucherService implements StandInServer.Service {

    private final Map<Long, List<JSONObject>> byAccount = new ConcurrentHashMap<>();
    private final Map<Long, Integer> left = new ConcurrentHashMap<>();
    private final AtomicLong nextUserVoucher = new AtomicLong(1);

    @Override
    public String[] paths() {
        return new String[]{"/VoucherApi/"};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1).toLowerCase();
        long accountId = accountId(call, server);
        List<JSONObject> held = byAccount.computeIfAbsent(accountId, id -> new ArrayList<>());
        JSONArray offered = new JSONObject(server.data("vouchers.json")).getJSONArray("vouchers");
        switch (name) {
            case "getvoucher": {
                long voucherId = body(call, server).optLong("VoucherID", -1);
                JSONObject coupon = null;
                for (int i = 0; i < offered.length(); i++) {
                    if (offered.getJSONObject(i).getLong("voucherID") == voucherId) {
                        coupon = offered.getJSONObject(i);
                    }
                }
                if (coupon == null) {
                    return answer(call, server, "Voucher", "优惠券不存在", JSONObject.NULL);
                }
                for (JSONObject mine : held) {
                    if (mine.getLong("voucherID") == voucherId) {
                        return answer(call, server, "Voucher", "已领取过该优惠券", JSONObject.NULL);
                    }
                }
                int fileCount = coupon.getInt("leftCount");
                int leftCount = left.computeIfAbsent(voucherId, id -> fileCount);
                if (leftCount <= 0) {
                    return answer(call, server, "Voucher", "优惠券已领完", JSONObject.NULL);
                }
                left.put(voucherId, leftCount - 1);
                JSONObject mine = new JSONObject(coupon.toString())
                        .put("status", 0)
                        .put("accountID", accountId)
                        .put("userVoucherID", nextUserVoucher.getAndIncrement())
                        .put("leftCount", leftCount - 1);
                held.add(mine);
                return answer(call, server, "0", "ok", new JSONObject().put("voucherList", new JSONArray().put(mine)));
            }
            case "getvoucherresultlist":
                return answer(call, server, "0", "ok", new JSONObject().put("voucherList", new JSONArray(held)));
            case "vipvoucherlist":
            case "getsupervipvoucherlist":
            case "getuservoucherinfolist": {
                // GetUserVoucherInfoList asks for the coupons of its VoucherIDs ("101,102,").
                String asked = "getuservoucherinfolist".equals(name) ? "," + body(call, server).optString("VoucherIDs") + "," : null;
                JSONArray list = new JSONArray();
                for (int i = 0; i < offered.length(); i++) {
                    JSONObject coupon = offered.getJSONObject(i);
                    if (asked != null && !asked.contains("," + coupon.getLong("voucherID") + ",")) {
                        continue;
                    }
                    JSONObject shown = coupon;
                    for (JSONObject mine : held) {
                        if (mine.getLong("voucherID") == coupon.getLong("voucherID")) {
                            shown = mine;
                        }
                    }
                    list.put(shown);
                }
                return answer(call, server, "0", "ok", new JSONObject().put("voucherList", list));
            }
            default:
                return new StandInServer.Answer(404, "text/plain", "no voucher call " + call.path);
        }
    }

    /**
     * The coupons the account holds (claimed), for the order centre's packages (PayOrderService).
     */
    public List<JSONObject> held(long accountId) {
        return new ArrayList<>(byAccount.getOrDefault(accountId, new ArrayList<>()));
    }

    private static long accountId(StandInServer.Call call, StandInServer server) throws Exception {
        String header = server.clientHeader(call);
        return header == null ? 0 : new JSONObject(header).optLong("AccountID", 0);
    }

    private static JSONObject body(StandInServer.Call call, StandInServer server) throws Exception {
        String text = call.body.trim();
        if (text.isEmpty()) {
            return new JSONObject();
        }
        if (!text.startsWith("{")) {
            text = server.decode(call, text);
        }
        return new JSONObject(text);
    }

    private static StandInServer.Answer answer(StandInServer.Call call, StandInServer server, String code, String message, Object data) throws Exception {
        String json = new JSONObject().put("resultCode", code).put("resultMessage", message).put("data", data).toString();
        return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, json));
    }
}
