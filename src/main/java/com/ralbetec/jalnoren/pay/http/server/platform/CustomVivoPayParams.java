/*
 * Turns a vivo payment JSON string into a parameter map whose keys are namespaced by PayType.VIVO
 * through the inherited getKey. build(String) reads the fields from JSON and hands them to the
 * ten-argument build, which does the plain key-to-value mapping. The KEY_ constants are the names
 * to use when reading the map back.
 */
package com.ralbetec.jalnoren.pay.http.server.platform;

import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.internal.AbstractPayParams;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CustomVivoPayParams extends AbstractPayParams {

    @Override
    public Map<String, Object> build(String payJson) {
        try {
            JSONObject json = new JSONObject(payJson);
            // Missing fields become "" through optString, and a missing or non-numeric orderAmount
            // becomes 0, so the amount is then "0"; e.g. orderAmount 600 is stored as the string
            // "600". The JSON names differ from the keys: vivoSignature goes under KEY_SIGN and
            // orderAmount under KEY_AMOUNT.
            return build(
                    json.optString("transNo"),
                    String.valueOf(json.optInt("orderAmount")),
                    json.optString("productName"),
                    json.optString("productDesc"),
                    json.optString("vivoSignature"),
                    json.optString("notifyUrl"),
                    json.optString("extInfo"),
                    json.optString("cpOrderNumber"),
                    json.optString("expireTime"),
                    json.optString("extuid")
            );
        } catch (Exception e) {
            // Unparseable JSON ends here, and the method returns an empty map instead of throwing.
            e.printStackTrace();
        }
        return new HashMap<>();
    }

    public Map<String, Object> build(String transNo, String amount,
                                      String productName, String productDesc,
                                      String signature, String notifyUrl, String extInfo,
                                      String cpOrderNumber, String expireTime, String extuid){
        // Every argument is stored as given, nulls included, and all values are strings.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(KEY_TRANSNO, transNo);
        parameters.put(KEY_AMOUNT, amount);
        parameters.put(KEY_PRODUCTNAME, productName);
        parameters.put(KEY_PRODUCTDESC, productDesc);
        parameters.put(KEY_SIGN, signature);
        parameters.put(KEY_NOTIFYURL, notifyUrl);
        parameters.put(KEY_EXTINFO, extInfo);
        parameters.put(KEY_CPORDERNUMBER, cpOrderNumber);
        parameters.put(KEY_EXPIRETIME, expireTime);
        parameters.put(KEY_EXTUID, extuid);
        return parameters;
    }

    public static final String KEY_TRANSNO = getKey(PayType.VIVO, "transNo");
    public static final String KEY_AMOUNT = getKey(PayType.VIVO, "amount");
    public static final String KEY_SIGN = getKey(PayType.VIVO, "sign");
    public static final String KEY_PRODUCTNAME = getKey(PayType.VIVO, "productName");
    public static final String KEY_PRODUCTDESC = getKey(PayType.VIVO, "productDesc");
    public static final String KEY_NOTIFYURL = getKey(PayType.VIVO, "notifyUrl");
    public static final String KEY_EXTINFO = getKey(PayType.VIVO, "extInfo");
    public static final String KEY_CPORDERNUMBER = getKey(PayType.VIVO, "cpOrderNumber");
    public static final String KEY_EXPIRETIME = getKey(PayType.VIVO, "expireTime");
    public static final String KEY_EXTUID = getKey(PayType.VIVO, "extuid");

}
