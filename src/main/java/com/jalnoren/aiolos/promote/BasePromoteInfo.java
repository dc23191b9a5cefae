/*
 * Holds one channel's promotion data (virtual channel, click time, install time and track id) and
 * stores it as JSON in PersistentStore. The keys come from the subclass tag: for HONOR the data
 * lives under HONOR_PROMOTE_INFO and the done flag under IS_ALREADY_SET_HONOR_PROMOTE_INFO. Data
 * saved before ActiveSessionHub is initialized waits in memory until flushPendingInfo runs. After
 * fetchPromoteInfo, reportAndClear deletes the stored copy and sets the flag, which blocks later
 * saves.
 */
package com.jalnoren.aiolos.promote;

import android.text.TextUtils;

import com.jalnoren.aiolos.event.ActiveSessionHub;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.pojo.PromoteInfoBean;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.PersistentStore;
import com.google.gson.Gson;

public abstract class BasePromoteInfo {

    /**
     * Set by fetchPromoteInfo; reportAndClear deletes only when this is true.
     */
    private boolean needClear = false;
    /**
     * JSON saved before initialization, written to storage by flushPendingInfo.
     */
    private String promoteJson;

    //region 厂商tag名
    public abstract String getChannelTag();

    public abstract String getChannelName();
    //endregion

    private String getFlagKey() {
        return "IS_ALREADY_SET_" + getChannelTag() + "_PROMOTE_INFO";
    }

    private String getInfoKey() {
        return getChannelTag() + "_PROMOTE_INFO";
    }

    public static boolean isHonorInfoSet() {
        // The literal keys equal getFlagKey for the HONOR and HUAWEI tags, so they can be checked
        // without an instance.
        return PersistentStore.getBoolean2(AiolosCore.getInstance().getApplication(), "IS_ALREADY_SET_HONOR_PROMOTE_INFO", false);
    }

    public static boolean isHuaweiInfoSet() {
        return PersistentStore.getBoolean2(AiolosCore.getInstance().getApplication(), "IS_ALREADY_SET_HUAWEI_PROMOTE_INFO", false);
    }

    public void savePromoteInfo(String virtualChannel, String clickTime, String installCompleteTime, String trackId) {
        // Before initialization the flag is not checked here; flushPendingInfo checks it instead.
        if (ActiveSessionHub.getInstance().isInitialized() && isAlreadySet()) {
            LogUtil2.info("【TJINIT】:已经设置" + getChannelName() + "分包数据");
            return;
        }

        PromoteInfoBean promoteInfo = new PromoteInfoBean();
        promoteInfo.setVirtualChannel(virtualChannel);
        promoteInfo.setClickTime(clickTime);
        promoteInfo.setInstallCompleteTime(installCompleteTime);
        promoteInfo.setTrackId(trackId);
        String jsonStr = new Gson().toJson(promoteInfo);
        if (ActiveSessionHub.getInstance().isInitialized()) {
            persistPromoteInfo(jsonStr);
        } else {
            this.promoteJson = jsonStr;
        }
    }

    public String getPromoteInfo() {
        // Gives the empty string when nothing is stored.
        return PersistentStore.getString2(getInfoKey(), "");
    }

    public String fetchPromoteInfo() {
        needClear = true;
        return getPromoteInfo();
    }

    public boolean isAlreadySet() {
        return PersistentStore.getBoolean2(AiolosCore.getInstance().getApplication(), getFlagKey(), false);
    }

    public void flushPendingInfo() {
        if (!TextUtils.isEmpty(promoteJson)) {
            LogUtil2.info("【TJINIT】:未初始化sdk时先设置" + getChannelName() + "参数");
            // If the data was already reported, the pending data is dropped rather than written.
            if (isAlreadySet()) {
                LogUtil2.info("【TJINIT】:已经设置" + getChannelName() + "分包数据");
                promoteJson = "";
                return;
            }
            persistPromoteInfo(promoteJson);
        }
    }

    public void markAlreadySet() {
        PersistentStore.putBoolean2(AiolosCore.getInstance().getApplication(), getFlagKey(), Boolean.TRUE);
    }

    private void persistPromoteInfo(final String jsonStr) {
        LogUtil2.info("【TJINIT】:" + getChannelName() + "分包数据:" + jsonStr);
        PersistentStore.putString2(getInfoKey(), jsonStr);
    }

    public void reportAndClear() {
        // Does nothing unless fetchPromoteInfo ran earlier on this instance.
        if (needClear) {
            PersistentStore.remove2(getInfoKey());
            markAlreadySet();
            LogUtil2.info("【初始化报道】:已设置" + getChannelName() + "分包信息，上报成功删除本地信息");
        }
    }
}
