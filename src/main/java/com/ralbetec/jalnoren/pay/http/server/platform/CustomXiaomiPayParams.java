/*
 * Turns a Xiaomi payment JSON string into a parameter map keyed by names namespaced under
 * PayType.XIAOMI. build(String) parses and converts the fields, then delegates to the
 * seven-argument build, which fills the map. Values are a mix of String, Integer and Boolean, so
 * readers must cast by key.
 */
package com.ralbetec.jalnoren.pay.http.server.platform;

import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.internal.AbstractPayParams;
import com.ralbetec.jalnoren.pay.internal.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CustomXiaomiPayParams extends AbstractPayParams {

    @Override
    public Map<String, Object> build(String payJson) {
        try {
            JSONObject json = new JSONObject(payJson);
            // feeValue and quantity are read as doubles and truncated, e.g. 9.99 becomes 9; a
            // missing feeValue gives NaN, which the int cast turns into 0. productCode defaults to
            // "" and isSubscribe to false.
            return build(
                    json.optString("cpOrderID"),
                    (int)json.optDouble("feeValue"),
                    json.optString("cpUserInfo"),
                    json.optString("account"),
                    json.optString("productCode", ""),
                    (int)json.optDouble("quantity", 0),
                    json.optBoolean("isSubscribe", false));
        } catch (Exception e) {
            LogUtil.e(e);
        }
        // Parse failures are logged and give an empty map.
        return new HashMap<>(0);
    }

    public Map<String, Object> build(String order, int amount, String cpUserInfo,
                                     String account, String productCode, int quantity, boolean isSubscribe) {
        Map<String, Object> parameters = new HashMap<>(7);
        // amount and quantity are autoboxed to Integer and isSubscribe to Boolean.
        parameters.put(KEY_ORDER, order);
        parameters.put(KEY_AMOUNT, amount);
        parameters.put(KEY_CPUSERINFO, cpUserInfo);
        parameters.put(KEY_ACCOUNT, account);
        parameters.put(KEY_PRODUCT_CODE, productCode);
        parameters.put(KEY_QUANTITY, quantity);
        parameters.put(KEY_IS_SUBSCRIBE, isSubscribe);
        return parameters;
    }

    /**
     * Keys come from the inherited getKey with the XIAOMI pay type.
     */
    public static final String KEY_ORDER = getKey(PayType.XIAOMI, "order");
    public static final String KEY_AMOUNT = getKey(PayType.XIAOMI, "amount");
    public static final String KEY_CPUSERINFO = getKey(PayType.XIAOMI, "cpUserInfo");
    public static final String KEY_ACCOUNT = getKey(PayType.XIAOMI, "account");
    public static final String KEY_PRODUCT_CODE = getKey(PayType.XIAOMI, "productCode");
    public static final String KEY_IS_SUBSCRIBE = getKey(PayType.XIAOMI, "isSubscribe");
    public static final String KEY_QUANTITY = getKey(PayType.XIAOMI, "quantity");
}
