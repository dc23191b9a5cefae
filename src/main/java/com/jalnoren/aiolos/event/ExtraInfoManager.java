package com.jalnoren.aiolos.event;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.PersistentStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扩展信息（广告追踪信息），保存在本地并随开关请求上报（AiolosConfig.extraInfo）
 */
public class ExtraInfoManager {
    private static final ExtraInfoManager INSTANCE = new ExtraInfoManager();
    private static final String KEY_EXTRA_INFO = "aiolos_extra_info";
    private Context context;

    private ExtraInfoManager() {
    }

    public static synchronized ExtraInfoManager getInstance() {
        return INSTANCE;
    }

    /**
     * 恢复上次保存的扩展信息
     */
    public void setContext(Context context) {
        this.context = context;
        String saved = PersistentStore.getString3(context, KEY_EXTRA_INFO, "");
        if (!TextUtils.isEmpty(saved)) {
            AiolosConfig.extraInfo = saved;
        }
    }

    public void addExtraInfo(String campId, String clickId, String creativeId, String isRepeat) {
        JSONObject json = new JSONObject();
        try {
            json.put("campId", campId);
            json.put("clickId", clickId);
            json.put("creativeId", creativeId);
            json.put("isRepeat", isRepeat);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        AiolosConfig.extraInfo = json.toString();
        PersistentStore.putString3(context, KEY_EXTRA_INFO, AiolosConfig.extraInfo);
        LogUtil2.info("【扩展信息】:" + AiolosConfig.extraInfo);
    }
}
