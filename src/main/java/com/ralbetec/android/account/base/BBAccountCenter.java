/*
 * Exposes the account component through one singleton that passes host setup, debug mode, the
 * single-device check and cached user and baby data on to a BBAccountCenterImpl. The constructor
 * loads the stored user and baby info once. The update methods write JSON to SpUtil under the
 * preference keys and then refresh the impl's in-memory copy. updateUserInfo also fires the
 * VIP-change callback when the VIP data or the login state changes. Setters return this, so
 * configuration calls can be chained.
 */
package com.ralbetec.android.account.base;

import com.ralbetec.android.account.base.bean.BabyInfo;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.interfaces.IAccountPersonal;
import com.ralbetec.android.account.base.interfaces.IKickedCallBack;
import com.ralbetec.android.account.base.interfaces.callback.OnVipInfoChangedCallback;
import com.ralbetec.android.account.base.util.IpcHelper;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.util.GsonUtils;

import java.util.List;

/**
 * Desc:账户组件对外使用类
 */
public class BBAccountCenter implements IAccountPersonal {

    /**
     * Set only in the constructor; the null checks make each getter fall back to null, false or
     * the default interval.
     */
    private BBAccountCenterImpl mImpl;

    /**
     * Holds a single listener: each call to the setter replaces the previous one, and null turns
     * notifications off.
     */
    private OnVipInfoChangedCallback onVipInfoChangedCallback = null;

    private BBAccountCenter() {
        mImpl = new BBAccountCenterImpl();
        // Loads stored data at once, so getUserBean and getBabyInfoList reflect SharedPreferences
        // from the first access.
        refreshUserInfo();
        refreshBabyInfo();
    }

    /**
     * Holder idiom: the instance is built on the first getDefault() call, and JVM class
     * initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder {
        public static final BBAccountCenter instant = new BBAccountCenter();
    }

    public static BBAccountCenter getDefault() {
        return BBAccountCenter.SingletonHolder.instant;
    }

    /**
     * Returns this for chaining, e.g. getDefault().setDebug(true).setDebugHost(url).
     */
    public BBAccountCenter setReleaseHost(String url) {
        if (mImpl != null) {
            mImpl.setReleaseUrl(url);
        }
        return this;
    }

    public BBAccountCenter setOrderCenterHost(String url) {
        if (mImpl != null) {
            mImpl.setOrderCenterHost(url);
        }
        return this;
    }

    public BBAccountCenter setDebugHost(String url) {
        if (mImpl != null) {
            mImpl.setDebugUrl(url);
        }
        return this;
    }

    public BBAccountCenter setDebug(boolean isDebug) {
        if (mImpl != null) {
            mImpl.setDebugModule(isDebug);
        }
        return this;
    }

    public BBAccountCenter setPayDebugHost(String url) {
        if (mImpl != null) {
            mImpl.setPayDebugHost(url);
        }
        return this;
    }

    public BBAccountCenter setPayReleaseHost(String url) {
        if (mImpl != null) {
            mImpl.setPayReleaseHost(url);
        }
        return this;
    }

    /**
     * Which host comes back depends on the impl; null only when mImpl is null.
     */
    public String getHost() {
        if (mImpl != null) {
            return mImpl.getHost();
        }
        return null;
    }

    public String getOrderCenterHost() {
        if (mImpl != null) {
            return mImpl.getOrderCenterHost();
        }
        return null;
    }

    public String getPayHost() {
        if (mImpl != null) {
            return mImpl.getPayHost();
        }
        return null;
    }

    /**
     * 配置仅与首台设备登录的设备，参数false代码不做校验，参数true代表检验
     *
     * @param onlyDevice 是否校验仅首台设备登录，true：校验，false：不校验
     * @param interval   校验间隔
     * @param callBack   被踢回调类 callBack
     */
    public BBAccountCenter setCheckOnlyDevice(boolean onlyDevice, long interval, IKickedCallBack callBack) {
        if (mImpl != null) {
            mImpl.setCheckOnlyDevice(onlyDevice, interval, callBack);
        }
        return this;
    }

    /**
     * 是否校验仅首台设备登录
     */
    public boolean isCheckOnlyDevice() {
        if (mImpl != null) {
            return mImpl.isCheckOnlyDevice();
        }
        return false;
    }

    public long getCheckOnlyDeviceInterval() {
        if (mImpl != null) {
            return mImpl.getCheckOnlyDeviceInterval();
        }
        return AccountCenterConstants.CHECK_ONLY_DEVICE_INTERVAL_MILLIS;
    }

    public IKickedCallBack getKickedCallBack() {
        if (mImpl != null) {
            return mImpl.getKickedCallBack();
        }
        return null;
    }

    /**
     * 是否为调试模式
     *
     * @return true， 调试模式
     */
    public boolean isDebug() {
        if (mImpl != null) {
            return mImpl.isDebug();
        }
        return false;
    }

    public void refreshUserInfo() {
        if (mImpl != null) {
            mImpl.refreshUserInfo();
        }
    }

    public void refreshBabyInfo() {
        if (mImpl != null) {
            mImpl.refreshBabyInfo();
        }
    }

    @Override
    public UserBean getUserBean() {
        if (mImpl != null) {
            return mImpl.getUserBean();
        }
        return null;
    }

    @Override
    public List<BabyInfo> getBabyInfoList() {
        if (mImpl != null) {
            return mImpl.getBabyInfoList();
        }
        return null;
    }

    public void updateUserInfo(UserBean userBean) {
        // Reads the old user before it is overwritten, so the comparison below sees the values
        // from before the update.
        UserBean oldUserBean = getUserBean();

        // A null user is stored as an empty string. The refresh then rebuilds the impl's cached
        // user from the new preference value.
        SpUtil.getInstance().set(AccountCenterConstants.SPF_LOGIN_USER_DATA, (userBean == null) ? "" : GsonUtils.toJson(userBean));
        refreshUserInfo();

        if (oldUserBean != null && userBean != null) {
            // Fires the callback when any one of the four VIP fields differs between the old and
            // new user.
            if (oldUserBean.getVipType() != userBean.getVipType() ||
                    oldUserBean.getVipExpiry() != userBean.getVipExpiry() ||
                    oldUserBean.getVipStartTime() != userBean.getVipStartTime() ||
                    oldUserBean.getVipEndTime() != userBean.getVipEndTime()) {
                if (onVipInfoChangedCallback != null) {
                    onVipInfoChangedCallback.onChanged();
                }
            }
        } else if (oldUserBean == null && userBean != null) {
            if (onVipInfoChangedCallback != null) {
                onVipInfoChangedCallback.onChanged();
            }
        } else if (oldUserBean != null && userBean == null) {
            if (onVipInfoChangedCallback != null) {
                onVipInfoChangedCallback.onChanged();
            }
        }
    }

    public void updateBabyInfoInfo(List<BabyInfo> babyInfos) {
        // A null list and an empty list are both stored as an empty string.
        SpUtil.getInstance().set(AccountCenterConstants.SPF_BABY_INFO_DATA, (babyInfos == null || babyInfos.isEmpty()) ? "" : GsonUtils.toJson(babyInfos));

        refreshBabyInfo();
    }

    public void setOnVipInfoChangedCallback(OnVipInfoChangedCallback vipInfoChangedCallback) {
        this.onVipInfoChangedCallback = vipInfoChangedCallback;
    }

    /**
     * Static, so it goes straight to IpcHelper and never touches the singleton or its cache.
     */
    public static String getUserBeanToStringForIPC() {
        return IpcHelper.getUserBeanToStringForIPC();
    }

    public static String getBabyInfoToStringForIPC() {
        return IpcHelper.getBabyInfoToStringForIPC();
    }
}
