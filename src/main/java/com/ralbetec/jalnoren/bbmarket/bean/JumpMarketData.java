/*
 * Describes one request to open an app market: the market, the target package, how auto-download
 * should behave, the package that caused the jump, UTM extras and an app ID. The two-argument
 * constructor looks up autoDownType in SilentMarketConfig for two known market tags. The
 * three-argument constructor takes autoDownType from the caller. The boolean constructor only
 * shows a toast. The getter resolves the source package on first use and then caches it in its
 * field.
 */
package com.ralbetec.jalnoren.bbmarket.bean;

import android.text.TextUtils;

import com.ralbetec.jalnoren.bbmarket.manager.SilentMarketConfig;
import com.ralbetec.jalnoren.bbmarket.util.BBMCoreUtil;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;
import com.ralbetec.jalnoren.bbmarket.util.ToastUtil2;

import java.util.Map;

public class JumpMarketData {

    /**
     * 市场tag
     */
    private String marketTag;

    /**
     * 要跳转的市场包名
     */
    private String jumpMarketPackageName;

    /**
     * 自动下载的方式
     */
    private int autoDownType;

    /**
     * 为空时自动填充当前应用的包名
     */
    private String sourceAppJumpMarketPackageName;

    /**
     * utm等信息
     */
    private Map<String, String> utmMap;

    /**
     * No constructor sets this, so it is 0 until setAppID is called.
     */
    private int appID;

    /**
     * 获取当前应用的包名，也就是那个应用导致的跳转市场
     */
    public String getSourceAppJumpMarketPackageName() {
        // Both null and empty trigger the lookup. The result is written back to the field, so
        // later calls return it without another lookup or log line.
        if (TextUtils.isEmpty(sourceAppJumpMarketPackageName)) {
            sourceAppJumpMarketPackageName = BBMCoreUtil.getPackageName();
            LogUtil2.logMessage("i", "BBM_CORE", "使用当前应用包名:" + sourceAppJumpMarketPackageName);
        }
        return sourceAppJumpMarketPackageName;
    }

    /**
     * 根据配置决定小米、荣耀市场的自动下载方式
     */
    public JumpMarketData(String marketTag, String jumpMarketPackageName) {
        this.marketTag = marketTag;
        this.jumpMarketPackageName = jumpMarketPackageName;
        // TextUtils.equals accepts a null tag. For example, the tag com.xiaomi.market gives
        // autoDownType = getMarketVersion("com.xiaomi.market"), while any tag other than the two
        // checked leaves autoDownType at its default of 0.
        if (TextUtils.equals("com.xiaomi.market", marketTag)) {
            autoDownType = SilentMarketConfig.getInstance().getMarketVersion("com.xiaomi.market");
            LogUtil2.logInfo("可能是直客在使用的，判断小米持情况：" + autoDownType);
        } else if (TextUtils.equals("com.hihonor.appmarket", marketTag)) {
            autoDownType = SilentMarketConfig.getInstance().getMarketVersion("com.hihonor.appmarket");
            LogUtil2.logInfo("可能是直客在使用的，判断荣耀支持情况：" + autoDownType);
        }
    }

    /**
     * 需要手动配置是否可以自动下载的情况
     */
    public JumpMarketData(String marketTag, String jumpMarketPackageName, int autoDownType) {
        this.marketTag = marketTag;
        this.jumpMarketPackageName = jumpMarketPackageName;
        this.autoDownType = autoDownType;
    }

    /**
     * @deprecated 这个方法已经废弃，需要传入autoDownType
     */
    @Deprecated
    public JumpMarketData(String marketTag, String jumpMarketPackageName, boolean autoDown) {
        // None of the arguments is stored: marketTag and both package names stay null, and
        // autoDownType stays 0.
        ToastUtil2.showToast("api已经废弃，需调整参数");
    }


    public int getAppID() {
        return appID;
    }

    public void setAppID(int appID) {
        this.appID = appID;
    }

    public int getAutoDownType() {
        return autoDownType;
    }

    public void setAutoDownType(int autoDownType) {
        this.autoDownType = autoDownType;
    }

    public String getJumpMarketPackageName() {
        return jumpMarketPackageName;
    }

    public void setJumpMarketPackageName(String jumpMarketPackageName) {
        this.jumpMarketPackageName = jumpMarketPackageName;
    }

    public String getMarketTag() {
        return marketTag;
    }

    public void setMarketTag(String marketTag) {
        this.marketTag = marketTag;
    }

    public void setSourceAppJumpMarketPackageName(String sourceAppJumpMarketPackageName) {
        this.sourceAppJumpMarketPackageName = sourceAppJumpMarketPackageName;
    }

    public Map<String, String> getUtmMap() {
        return utmMap;
    }

    public void setUtmMap(Map<String, String> utmMap) {
        this.utmMap = utmMap;
    }

    /**
     * Reads the fields directly, so sourceAppJumpMarketPackageName shows null unless it was set or
     * its getter has already run.
     */
    public String toShowInfo() {
        return "marketTag=" + marketTag + ", " +
                "jumpMarketPackageName='" + jumpMarketPackageName +
                ", sourceAppJumpMarketPackageName=" + sourceAppJumpMarketPackageName +
                ", appID=" + appID +
                ", autoDownType=" + autoDownType;
    }
}
