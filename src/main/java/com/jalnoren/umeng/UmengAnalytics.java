package com.jalnoren.umeng;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UserUtil;
import com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 友盟统计的业务入口：事件、页面、计时事件、数值事件，以及游戏层传来的 JSON 参数的游戏统计，
 * 都交给 UmengAnalysisManager（友盟统计模块）
 */
public class UmengAnalytics {
    private static final String KEY_AGE = "age";
    private static final UmengAnalytics INSTANCE = new UmengAnalytics();

    private UmengAnalytics() {
    }

    public static UmengAnalytics get() {
        return INSTANCE;
    }

    private UmengAnalysisManager manager() {
        return UmengAnalysisManager.getInstance();
    }

    public void sendEvent(String eventName) {
        manager().recordEvent(eventName);
    }

    public void sendEvent(String eventName, String desc) {
        manager().recordEvent(eventName, desc);
    }

    public void sendEventWithMap(String eventName, String key, String value) {
        manager().recordEvent(eventName, key, value);
    }

    /**
     * 事件带宝宝年龄：desc 为键，年龄为值；未设置年龄时记为 "0"
     */
    public void sendEventWithAge(String eventName, String desc) {
        manager().recordEvent(eventName, TextUtils.isEmpty(desc) ? KEY_AGE : desc, UserUtil.getAge4SelfAd());
    }

    public void beginPage(String pageName) {
        manager().beginPage(pageName);
    }

    public void endPage(String pageName) {
        manager().endPage(pageName);
    }

    public void onEventBegin(String eventName, String key, String value) {
        manager().onEventBegin(eventName, key, value);
    }

    public void onEventEnd(Context context, String eventName, String key, String value) {
        manager().onEventEnd(context, eventName, key, value);
    }

    /**
     * 数值事件（du 为数值，如时长）
     */
    public void sendEventValue(String id, int du) {
        manager().onEventValue(App.get(), id, new HashMap<String, String>(), du);
    }

    public void sendEventValueWithMap(String id, String key, String value, int du) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        manager().onEventValue(App.get(), id, map, du);
    }

    /**
     * 数值事件带宝宝年龄：value 为键，年龄为值
     */
    public void sendEventValueWithAge(String id, String value, int du) {
        Map<String, String> map = new HashMap<>();
        map.put(value, UserUtil.getAge4SelfAd());
        manager().onEventValue(App.get(), id, map, du);
    }

    /**
     * json 为一层的 JSON 对象，各键值作为事件属性
     */
    public void onEventObject(String id, String json) {
        JSONObject object = parse(json);
        if (object == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.opt(key));
        }
        manager().onEventObject(App.get(), id, map);
    }

    /**
     * 消耗道具：{"item":…, "number":…, "price":…}
     */
    public void uGameUse(String params) {
        JSONObject object = parse(params);
        if (object == null) {
            return;
        }
        manager().ugUse(object.optString("item"), object.optInt("number"), (float) object.optDouble("price", 0));
    }

    /**
     * 购买道具：{"item":…, "number":…, "price":…}
     */
    public void uGameBuy(String params) {
        JSONObject object = parse(params);
        if (object == null) {
            return;
        }
        manager().ugBuy(object.optString("item"), object.optInt("number"), (float) object.optDouble("price", 0));
    }

    /**
     * 奖励：有 item 时为道具奖励 {"item","number","price","trigger"}，否则为金币奖励 {"coin","trigger"}
     */
    public void uGameBonus(String params) {
        JSONObject object = parse(params);
        if (object == null) {
            return;
        }
        int trigger = object.optInt("trigger");
        String item = object.optString("item");
        if (TextUtils.isEmpty(item)) {
            manager().ugBonus((float) object.optDouble("coin", 0), trigger);
        } else {
            manager().ugBonus(item, object.optInt("number"), (float) object.optDouble("price", 0), trigger);
        }
    }

    /**
     * 玩家等级：{"level":…}
     */
    public void uGameLevel(String params) {
        JSONObject object = parse(params);
        if (object == null) {
            return;
        }
        manager().ugSetPlayerLevel(object.optInt("level"));
    }

    /**
     * 充值：{"money":真实币, "coin":虚拟币, "source":支付渠道}
     */
    public void uGamePay(String params) {
        JSONObject object = parse(params);
        if (object == null) {
            return;
        }
        manager().ugPay(object.optDouble("money", 0), object.optDouble("coin", 0), object.optInt("source"));
    }

    private static JSONObject parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            BBLogUtil.umeng("UmengAnalytics 参数不是 JSON：" + json);
            return null;
        }
    }
}
