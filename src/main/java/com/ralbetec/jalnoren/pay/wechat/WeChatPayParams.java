package com.ralbetec.jalnoren.pay.wechat;

import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.internal.AbstractPayParams;
import com.ralbetec.jalnoren.pay.internal.LogUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 微信支付参数：服务端 payData 为微信 APP 支付的标准字段；小程序支付时服务端已按本类的键组好参数
 */
public class WeChatPayParams extends AbstractPayParams {

    public static final String KEY_APPID = getKey(PayType.WECHAT, "appid");
    public static final String KEY_PARTNERID = getKey(PayType.WECHAT, "partnerid");
    public static final String KEY_PREPAYID = getKey(PayType.WECHAT, "prepayid");
    public static final String KEY_PACKAGE = getKey(PayType.WECHAT, "package");
    public static final String KEY_NONCESTR = getKey(PayType.WECHAT, "noncestr");
    public static final String KEY_TIMESTAMP = getKey(PayType.WECHAT, "timestamp");
    public static final String KEY_SIGN = getKey(PayType.WECHAT, "sign");

    public static final String KEY_APPLET_IS_APPLET = getKey(PayType.WECHAT, "isApplet");
    public static final String KEY_APPLET_PATH = getKey(PayType.WECHAT, "path");
    public static final String KEY_APPLET_USERNAME = getKey(PayType.WECHAT, "userName");
    public static final String KEY_APPLET_APP_ID = getKey(PayType.WECHAT, "appId");

    @Override
    public Map<String, Object> build(String payJson) {
        Map<String, Object> parameters = new HashMap<>();
        try {
            JSONObject json = new JSONObject(payJson);
            if (json.has(KEY_APPLET_IS_APPLET)) {
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    parameters.put(key, json.optString(key));
                }
                return parameters;
            }
            parameters.put(KEY_APPID, json.optString("appid"));
            parameters.put(KEY_PARTNERID, json.optString("partnerid"));
            parameters.put(KEY_PREPAYID, json.optString("prepayid"));
            parameters.put(KEY_PACKAGE, json.optString("package"));
            parameters.put(KEY_NONCESTR, json.optString("noncestr"));
            parameters.put(KEY_TIMESTAMP, json.optString("timestamp"));
            parameters.put(KEY_SIGN, json.optString("sign"));
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return parameters;
    }
}
