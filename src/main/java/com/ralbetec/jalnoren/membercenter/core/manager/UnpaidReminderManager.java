/*
 * Holds process-wide state for the unpaid reminder dialog: the pending package, its click
 * callback, and the local paths of the downloaded sound and extra media, which
 * DownloadStatusListener writes when a download completes. getInstance lazily creates the single
 * instance, and log tags messages for this feature.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.core.listeners.IVipPackageClickCallback;

/**
 * @Description 功能：未支付提醒弹窗逻辑所需的数据（套餐数据、下载后的资源地址、点击回调）
 */
public final class UnpaidReminderManager {

    public static UnpaidReminderManager instance;
    public boolean pendingPay;
    /**
     * 当前未支付的套餐数据
     */
    public VipPackageInfoBean vipPackage;
    /**
     * 音频资源地址
     */
    public String soundFilePath;
    /**
     * 附加媒体资源地址
     */
    public String extraFilePath;
    /**
     * 未支付弹窗点击回调
     */
    public IVipPackageClickCallback clickCallback;
    public boolean dialogShown = false;

    public UnpaidReminderManager() {

    }

    /**
     * UnpaidReminderManager 单例获取
     *
     * @return UnpaidReminderManager 实例
     */
    public static UnpaidReminderManager getInstance() {
        // Double-checked locking on the class object, so at most one instance is created under the
        // lock.
        if (instance == null) {
            synchronized (UnpaidReminderManager.class) {
                if (instance == null) {
                    instance = new UnpaidReminderManager();
                }
            }
        }
        return instance;
    }

    public static void log(String msg) {
        MemberCenterLogTag.INSTANCE.showLog(msg, "未支付提醒弹窗逻辑");
    }

}
