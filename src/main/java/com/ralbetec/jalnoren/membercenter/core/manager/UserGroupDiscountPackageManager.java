/*
 * Tracks the current group-discount gift package and its countdown. calculateRemainingTime fixes
 * the end time from a stored first-show time and a per-package hour count. notifyCountdown splits
 * a count of seconds into hours, minutes and seconds for a weakly held listener. The singleton's
 * fields are shared, and MemberDialogChainCallback resets them when the guide dialog does not
 * succeed.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.membercenter.core.bean.UserGroupDiscountPackageData;

import java.lang.ref.WeakReference;

import rx.Subscription;

/**
 * <p>Description  : 分组优惠推荐礼包管理.
 */
public final class UserGroupDiscountPackageManager {


    public static UserGroupDiscountPackageManager instance = null;


    public UserGroupDiscountPackageData packageData;
    public long packageId;

    public long firstShowTime;
    public long endShowTime;


    public boolean started;

    /**
     * Held weakly, so a listener that has been collected makes notifyCountdown do nothing.
     */
    public WeakReference<CountdownListener> listener;

    public Subscription timerSubscription;


    public static UserGroupDiscountPackageManager getInstance() {
        if (instance == null) {
            instance = new UserGroupDiscountPackageManager();
        }
        return instance;
    }

    /**
     * 计算剩余时间
     *
     * @param data 分组优惠条件禮包数据
     * @return 所需展示的剩余时间
     */
    public final long calculateRemainingTime(UserGroupDiscountPackageData data) {
        if (data == null) {
            UserGroupDiscountManager.log("calculateRemainingTime userData is null return 0");
            return 0;
        }

        long curTime = UserGroupDiscountManager.getInstance().getCurrentTimeMillis();
        UserGroupDiscountManager.log("durationLogic curTime:" + curTime);
        // The first-show time is stored per config id, with -1 meaning never shown, so the window
        // counts from the first display.
        firstShowTime = UserGroupDiscountManager.getSp().get(data.getConfigId(), -1L);
        if (firstShowTime == -1) {  // 第一次弹窗，保存弹窗的时间
            firstShowTime = curTime;
            UserGroupDiscountManager.getSp().set(data.getConfigId(), firstShowTime);
            UserGroupDiscountManager.log("存储第一次展示的时间" + firstShowTime);
        }
        // Example: first shown at 10,000,000 ms with getShowTimes of 2, the end is 17,200,000 ms;
        // checked at 12,000,000 ms, 5,200,000 ms remain.
        endShowTime = firstShowTime + data.getShowTimes() * 3600000L;
        // 剩余时间
        long remainTime = endShowTime - curTime;
        UserGroupDiscountManager.log("剩余时间 remainTime:" + remainTime + " endShowTime:" + endShowTime + " curTime:" + curTime);
        // Clamped to 0 ms below and to 359,999,000 ms (99:59:59) above.
        if (remainTime < 0L) {  // 异常数据兜底拦截
            remainTime = 0L;
            UserGroupDiscountManager.log("异常数据兜底拦截");
        } else if (remainTime > 359999000L) {  // 最多只能展示 99：59：59
            remainTime = 359999000L;
            UserGroupDiscountManager.log("超过最大值99：59：59");
        }
        UserGroupDiscountManager.log("remainTime:" + remainTime);
        // The unclamped end time is passed on, even when the returned value was clamped.
        CountDownManager2.INSTANCE.setCountDownEndTime(endShowTime, 300);
        return remainTime;
    }


    public final boolean isCurrentPackage(long curPackageId) {
        UserGroupDiscountManager.log("isUserGroupDiscountPackage curPackageId = " + packageId);

        if (packageId == curPackageId) {
            return true;
        }
        return false;
    }


    public final void notifyCountdown(long time) {
        CountdownListener currentListener = listener != null ? listener.get() : null;
        if (currentListener != null) {
            // Negative values show as zero. Example: 3725 gives 1 hour, 2 minutes and 5 seconds.
            if (time < 0) {
                time = 0;
            }

            // 更新剩余时间
            int hours = (int) (time / 3600);
            int minutes = (int) ((time % 3600) / 60);
            int seconds = (int) (time % 60);
            // 使用 String.format 方法将时间格式化为固定格式的字符串
            String formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            UserGroupDiscountManager.log("formattedTime:" + formattedTime);
            currentListener.onCountdownTick(hours, minutes, seconds);
        }
    }


    /**
     * 倒计时的回调监听
     */
    public interface CountdownListener {
        void onCountdownTick(int hours, int minutes, int seconds);
    }
}
