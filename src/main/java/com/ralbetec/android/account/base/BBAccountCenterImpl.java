/*
 * Keeps the account module's settings and cached user data. These settings are the account, order
 * and payment host addresses, a debug flag, and a single-device check setting with its callback.
 * Each host setter writes to a field and to SpUtil. Each host getter falls back to the SpUtil
 * entry or a built-in default when its field is empty, adds a trailing slash, and keeps the result
 * in the field. User and baby data are only loaded when refreshUserInfo or refreshBabyInfo runs;
 * until then their getters return null.
 */
package com.ralbetec.android.account.base;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.android.account.base.bean.BabyInfo;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.interfaces.IAccountPersonal;
import com.ralbetec.android.account.base.interfaces.IKickedCallBack;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.IModule;
import com.ralbetec.android.base.module.IBaseDeveloper;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.util.GsonUtils;

import java.util.List;

public class BBAccountCenterImpl implements IAccountPersonal {

    private UserBean userBean;
    private List<BabyInfo> babyInfoList;

    private String releaseHostUrl;
    private String debugHostUrl;

    private boolean isDebug;

    private boolean isCheckOnlyDevice;

    private long intervalMills;

    private IKickedCallBack callback;

    private String payReleaseHost;
    private String payDebugHost;

    private String orderCenterHostUrl;


    /**
     * Saving the value to SpUtil lets getHost reload it when the field is empty.
     */
    public void setReleaseUrl(String releaseHostUrl) {
        this.releaseHostUrl = releaseHostUrl;
        SpUtil.getInstance().set("spf_personal_release_host", releaseHostUrl);
    }

    public void setDebugUrl(String debugHostUrl) {
        this.debugHostUrl = debugHostUrl;
        SpUtil.getInstance().set("spf_personal_debug_host", debugHostUrl);
    }

    public void setOrderCenterHost(String host) {
        orderCenterHostUrl = host;
        SpUtil.getInstance().set("spf_order_release_host", host);
    }

    public void setPayReleaseHost(String host) {
        this.payReleaseHost = host;
        SpUtil.getInstance().set("spf_pay_release_host", host);
    }

    public void setPayDebugHost(String host) {
        this.payDebugHost = host;
        SpUtil.getInstance().set("spf_pay_debug_host", host);
    }

    /**
     * Held only in memory, unlike the hosts, and false until set. It picks the debug branch in
     * getHost and getPayHost.
     */
    public void setDebugModule(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * The debug host is used only when isDebug is true and the developer module does not report
     * releaseConfigDomain. For example, with isDebug true and releaseConfigDomain true, the
     * release host is returned. A missing developer module, or one of another type, leaves
     * releaseDebug false.
     */
    public String getHost() {
        boolean releaseDebug = false;
        IModule iModule = BBModuleManager.checkModule("developer");
        if (iModule != null && iModule instanceof IBaseDeveloper) {
            releaseDebug = ((IBaseDeveloper) iModule).releaseConfigDomain();
        }
        if (isDebug && !releaseDebug) {
            if (TextUtils.isEmpty(debugHostUrl)) {
                debugHostUrl = SpUtil.getInstance().get("spf_personal_debug_host", "http://udb.dev.example/");
            }
            if (!debugHostUrl.endsWith("/")) {
                debugHostUrl = debugHostUrl + "/";
            }
            return debugHostUrl;
        } else {
            if (TextUtils.isEmpty(releaseHostUrl)) {
                releaseHostUrl = SpUtil.getInstance().get("spf_personal_release_host", "https://udb.example/");
            }
            if (!releaseHostUrl.endsWith("/")) {
                releaseHostUrl = releaseHostUrl + "/";
            }
            return releaseHostUrl;
        }
    }

    /**
     * The default is empty, and a slash is added only to a non-empty value, so an unset host comes
     * back as "". The debug flag plays no part here.
     */
    public String getOrderCenterHost() {
        if (TextUtils.isEmpty(orderCenterHostUrl)) {
            orderCenterHostUrl = SpUtil.getInstance().get("spf_order_release_host", "");
        }
        if (!TextUtils.isEmpty(orderCenterHostUrl) && !orderCenterHostUrl.endsWith("/")) {
            orderCenterHostUrl = orderCenterHostUrl + "/";
        }
        return orderCenterHostUrl;
    }

    public String getPayHost() {
        if (isDebug) {
            if (TextUtils.isEmpty(payDebugHost)) {
                payDebugHost = SpUtil.getInstance().get("spf_pay_debug_host", "https://payapi.dev.example");
            }
            if (!payDebugHost.endsWith("/")) {
                payDebugHost = payDebugHost + "/";
            }
            return payDebugHost;
        } else {
            if (TextUtils.isEmpty(payReleaseHost)) {
                payReleaseHost = SpUtil.getInstance().get("spf_pay_release_host", "https://payapi.example");
            }
            if (!payReleaseHost.endsWith("/")) {
                payReleaseHost = payReleaseHost + "/";
            }
            return payReleaseHost;
        }
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * For example, an interval of 5000 is stored as 15000, while 30000 is kept. The flag and the
     * interval go to SpUtil; the callback is held only in memory.
     */
    public void setCheckOnlyDevice(boolean isCheck, long interval, IKickedCallBack callBack) {
        this.isCheckOnlyDevice = isCheck;
        SpUtil.getInstance().set("spf_personal_check_only_device", isCheck);
        // 默认最小15秒
        intervalMills = Math.max(interval, 15000L);
        SpUtil.getInstance().set("spf_personal_check_only_device_interval", intervalMills);
        this.callback = callBack;
    }

    /**
     * Reads SpUtil on every call and overwrites the field, so a value saved earlier is picked up
     * even if this instance never set it.
     */
    public boolean isCheckOnlyDevice() {
        isCheckOnlyDevice = SpUtil.getInstance().get("spf_personal_check_only_device", false);
        return isCheckOnlyDevice;
    }

    /**
     * Returns the stored value, which was already clamped, or 15000 when nothing was stored.
     */
    public long getCheckOnlyDeviceInterval() {
        return SpUtil.getInstance().get("spf_personal_check_only_device_interval", 15000L);
    }

    public IKickedCallBack getKickedCallBack() {
        return callback;
    }

    /**
     * An empty stored string clears userBean to null; any other string is parsed by GsonUtils.
     */
    public void refreshUserInfo() {
        String userDataStr = SpUtil.getInstance().get("login_user_data", "");
        if (!TextUtils.isEmpty(userDataStr)) {
            userBean = GsonUtils.fromJson(userDataStr, UserBean.class);
        } else {
            userBean = null;
        }
    }

    public void refreshBabyInfo() {
        String babyInfoDataStr = SpUtil.getInstance().get("baby_info_data", "");
        if (!TextUtils.isEmpty(babyInfoDataStr)) {
            // The anonymous TypeToken subclass keeps the generic List<BabyInfo> type, so Gson
            // builds BabyInfo elements and not plain maps.
            babyInfoList = GsonUtils.fromJson(babyInfoDataStr, new TypeToken<List<BabyInfo>>() {
            }.getType());
        } else {
            babyInfoList = null;
        }
    }

    /**
     * Returns whatever the last refreshUserInfo left, which is null before the first call.
     */
    @Override
    public UserBean getUserBean() {
        return userBean;
    }

    @Override
    public List<BabyInfo> getBabyInfoList() {
        return babyInfoList;
    }
}
