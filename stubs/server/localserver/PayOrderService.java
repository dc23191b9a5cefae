package localserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stands in for the pay platform that the pay SDK's order client calls (PlatformNetApi on the
 * payorder/payment services: /PaymentChannel/..., /Order/..., /Payment/..., /Goods/...,
 * /Subscription/...), and for the account SDK's order centre (VipModel, PayCommonModel:
 * /VipApi/GetVipPayChannel, /VipApi/CreateVipPackage*Order*, /VipApi/SearchVipOrder,
 * /PayClient/...PayChannelList, /PayClient/SearchOrder, /VipApi/GetVipPackageAndRightsInfo). It
 * is the billing stand-in: it lists the WeChat and Alipay channels and the VIP packages of
 * stubs/server/data/pay_goods.json (to the order centre with the account's best coupon for each), makes
 * an order for every order request (with a QR code text for the QR channels) and answers every
 * confirmation and order search as unpaid; no order is ever paid here. Bodies and answers are in
 * the call's cipher (AES of the signature module, or the account SDK's XXTEA), as the SDKs'
 * converters write and read them. The account's VIP order list (/VipApi/getVipAppOrderList, the
 * member centre's transaction records) lists the calling account's orders of a VIP package that
 * test code has set paid (paid), with the package's name, price and VIP type and the channel's name.
 */
public class PayOrderService implements StandInServer.Service {

    private final AtomicLong nextOrder = new AtomicLong(1);

    /**
     * Orders made, by trade number: the request body that made each.
     */
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();

    /**
     * The calling account of each order (AccountID of the business header, 0 without one).
     */
    private final Map<String, Long> orderAccounts = new ConcurrentHashMap<>();

    /**
     * Orders paid, by trade number: the time paid. Only test code sets an order paid.
     */
    public final Map<String, Long> paid = new ConcurrentHashMap<>();

    @Override
    public String[] paths() {
        return new String[]{"/PaymentChannel/", "/Order/", "/Payment/", "/Goods/", "/Subscription/", "/VipApi/", "/PayClient/"};
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        JSONObject body = call.body.isEmpty() ? new JSONObject() : new JSONObject(server.decode(call, call.body));
        String name = call.path.substring(call.path.lastIndexOf('/') + 1);
        Object data;
        if (call.path.startsWith("/PaymentChannel/") || name.endsWith("PayChannel") || name.endsWith("PayChannelList")) {
            data = new JSONObject().put("payChannelList", channels());
        } else if (call.path.startsWith("/Order/") || call.path.startsWith("/VipApi/CreateVipPackage")) {
            long number = nextOrder.getAndIncrement();
            String tradeNo = "T" + number;
            orders.put(tradeNo, body);
            orderAccounts.put(tradeNo, accountId(call, server));
            JSONObject order = new JSONObject().put("merchantNo", "M" + number).put("tradeNo", tradeNo);
            data = order;
            if (body.optInt("ChannelID") == 0 && !body.optString("NativeChannelID").isEmpty()) {
                // A QR-code order names its channels in NativeChannelID ("4" or "3,4"): one QR
                // code text a channel, under the native provider.
                JSONArray nativeList = new JSONArray();
                for (String id : body.optString("NativeChannelID").split(",")) {
                    JSONObject channel = channels().getJSONObject(Integer.parseInt(id.trim()) - 1);
                    nativeList.put(new JSONObject().put("channelCode", channel.getString("channelCode"))
                            .put("providerCode", channel.getString("providerCode"))
                            .put("payData", new JSONObject().put("sign", "qr://stand-in/" + tradeNo + "/" + id.trim())));
                }
                order.put("channelCode", "Nativepay").put("providerCode", "Nativepay")
                        .put("payData", new JSONObject().put("nativeList", nativeList));
            } else {
                JSONObject channel = channels().optJSONObject(body.optInt("ChannelID") - 1);
                if (channel == null) {
                    JSONObject refused = new JSONObject().put("resultCode", "1").put("resultMessage", "支付渠道不存在");
                    return StandInServer.Answer.json(server.encode(call, refused.toString()));
                }
                // An Alipay subscription order by QR code (IsQrCode 1) carries its QR code text
                // itself as payData.
                order.put("channelCode", channel.getString("channelCode")).put("providerCode", channel.getString("providerCode"))
                        .put("payData", body.optInt("IsQrCode") == 1 ? "qr://stand-in/" + tradeNo
                                : new JSONObject().put("sign", "order://stand-in/" + tradeNo));
            }
        } else if ("Confirm".equals(name) || "SearchVipOrder".equals(name) || "SearchOrder".equals(name)) {
            // Billing stand-in: every order stays unpaid.
            String tradeNo = body.optString("tradeNo", body.optString("TradeNo"));
            data = new JSONObject().put("tradeNo", tradeNo).put("merchantNo", tradeNo.replace('T', 'M'))
                    .put("tradeStatus", 0).put("payStatus", 0).put("notifyStatus", 0);
        } else if ("GetVipPackageAndRightsInfo".equals(name)) {
            data = new JSONObject().put("packageInfoList", vipPackages(body, accountId(call, server), server))
                    .put("packageInfoProductList", new JSONArray());
        } else if ("getVipAppOrderList".equals(name)) {
            data = new JSONObject().put("orderList", paidVipOrders(accountId(call, server), server));
        } else if (call.path.startsWith("/Goods/")) {
            // The VIP packages come from pay_goods.json; app and game goods lists are empty.
            data = "AppGoods".equals(name) || "GameGoods".equals(name) ? new JSONArray()
                    : new JSONObject(server.data("pay_goods.json")).getJSONObject("vipGoods");
        } else if (call.path.startsWith("/Subscription/")) {
            data = new JSONArray();
        } else {
            return new StandInServer.Answer(404, "text/plain", "no pay call " + call.path);
        }
        JSONObject answer = new JSONObject().put("resultCode", "0").put("resultMessage", "ok").put("data", data);
        return StandInServer.Answer.json(server.encode(call, answer.toString()));
    }

    /**
     * The account's paid orders of a VIP package of pay_goods.json (PackageID, or GoodsID of the
     * pay platform's order), as the order list reads them.
     */
    private JSONArray paidVipOrders(long accountId, StandInServer server) throws Exception {
        JSONArray packages = new JSONObject(server.data("pay_goods.json")).getJSONObject("vipGoods").getJSONArray("packageInfoList");
        JSONArray list = new JSONArray();
        for (Map.Entry<String, Long> entry : paid.entrySet()) {
            JSONObject body = orders.get(entry.getKey());
            if (body == null || orderAccounts.get(entry.getKey()) != accountId) {
                continue;
            }
            int packageId = body.optInt("PackageID", body.optInt("GoodsID"));
            for (int i = 0; i < packages.length(); i++) {
                JSONObject item = packages.getJSONObject(i);
                if (item.getInt("packageID") == packageId) {
                    JSONObject channel = channels().optJSONObject(body.optInt("ChannelID") - 1);
                    list.put(new JSONObject().put("orderNo", entry.getKey()).put("price", String.valueOf(item.get("price")))
                            .put("payDate", entry.getValue()).put("channelTypeName", channel == null ? "" : channel.getString("channelName"))
                            .put("vipType", item.getString("vipType")).put("vipOrderName", item.getString("name")));
                }
            }
        }
        return list;
    }

    /**
     * The VIP packages of pay_goods.json, as the order centre gives them
     * (VipApi/GetVipPackageAndRightsInfo). Asked with IsIncludeVoucher "1", each carries the calling
     * account's best unused coupon for it (userVoucherID, and its value as voucherPrice): the
     * largest whose condition the price meets and that leaves a price to pay.
     */
    private static JSONArray vipPackages(JSONObject body, long accountId, StandInServer server) throws Exception {
        JSONArray packages = new JSONObject(server.data("pay_goods.json")).getJSONObject("vipGoods").getJSONArray("packageInfoList");
        if (!"1".equals(body.optString("IsIncludeVoucher"))) {
            return packages;
        }
        for (int i = 0; i < packages.length(); i++) {
            JSONObject item = packages.getJSONObject(i);
            double price = item.getDouble("price");
            JSONObject best = null;
            for (JSONObject coupon : server.service(VoucherService.class).held(accountId)) {
                double value = coupon.getDouble("voucherValue");
                if (coupon.getInt("status") == 0 && value < price && coupon.optDouble("restrictValue", 0) <= price
                        && (best == null || value > best.getDouble("voucherValue"))) {
                    best = coupon;
                }
            }
            if (best != null) {
                item.put("userVoucherID", best.getLong("userVoucherID")).put("voucherPrice", best.getDouble("voucherValue"));
            }
        }
        return packages;
    }

    private static long accountId(StandInServer.Call call, StandInServer server) throws Exception {
        String header = server.clientHeader(call);
        return header == null ? 0 : new JSONObject(header).optLong("AccountID", 0);
    }

    /**
     * The channels offered, channelID 1 to 4 in this order.
     */
    private static JSONArray channels() throws Exception {
        return new JSONArray()
                .put(channel(1, "Weixinpay", "Weixinpay", "微信支付"))
                .put(channel(2, "Alipay", "Alipay", "支付宝"))
                .put(channel(3, "WeixinNativepay", "Weixinpay", "微信扫码"))
                .put(channel(4, "AliNativepay", "Alipay", "支付宝扫码"));
    }

    private static JSONObject channel(int id, String channelCode, String providerCode, String name) throws Exception {
        return new JSONObject().put("channelID", id).put("channelCode", channelCode).put("providerCode", providerCode)
                .put("channelName", name).put("channelType", 1).put("isAppPay", 1).put("isNativePay", channelCode.contains("Native") ? 1 : 0);
    }
}
