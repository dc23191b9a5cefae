/*
 * Tracks how long the app runs while an activity, named by an actSign, is in progress, keeping the
 * figures in an ActAppRunTimeBean saved as JSON through SpUtil under
 * ACTIVITY_SINGLE_RUN_TIME_DATA. onCreate reloads that JSON and resets the bean's per-launch
 * figure, clearing more when the saved date is not today. startToRecordAppRunTime binds the bean
 * to an activity and restarts the timer in singleRunTime. onBackground, onExit and both getters
 * add the time since singleRunTime to the bean, save it and restart the timer, while onForeground
 * only restarts it. Each method first lets PatchProxy handle the call, returning early when it
 * reports isSupported.
 */
package com.jalnoren.managers;

import android.text.TextUtils;

import com.jalnoren.bean.ActAppRunTimeBean;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.DateUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.TimeUtil;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Describe:统计活动期间App运行时长
 */
public class AppRunTimeManager {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the proxy reports isSupported, the
     * method returns its result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static String TAG = "AppRunTimeManager:";
    /**
     * Timestamp from TimeUtil.getTimes() for the start of the span not yet added to the bean; it
     * is reset after each accumulation so the next one counts only from then.
     */
    private long singleRunTime;//本次计时起点
    /**
     * False until the first onForeground call, which only sets it; only later calls restart the
     * timer.
     */
    private boolean isFirstFromBackground;//是否已经回到过前台
    private static AppRunTimeManager instance;
    /**
     * Null until onCreate loads saved JSON or startToRecordAppRunTime creates one, and nulled
     * again by stopToRecordAppRunTime; a null bean or an empty actSign means no activity is
     * running.
     */
    private ActAppRunTimeBean mActAppRunTimeBean;

    private AppRunTimeManager() {
    }

    public static AppRunTimeManager get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "get()", new Class[]{}, AppRunTimeManager.class);
        if (proxy.isSupported) {
            return (AppRunTimeManager) proxy.result;
        }
        if (instance == null) {
            instance = new AppRunTimeManager();
        }
        return instance;
    }

    public void onCreate() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "onCreate()", new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The default "" covers both a key never written and the "" stored by
        // stopToRecordAppRunTime, so in both cases the bean stays null.
        String json = SpUtil.getString("ACTIVITY_SINGLE_RUN_TIME_DATA", "");
        if (TextUtils.isEmpty(json)) {
            //没有保存的数据，无需继续
            return;
        }
        mActAppRunTimeBean = new Gson().fromJson(json, ActAppRunTimeBean.class);
        BBLogUtil.e(TAG, "mActAppRunTimeBean = " + json);
        String currentDate = DateUtil.getDateByTimeStamp(System.currentTimeMillis());
        // Dates are compared as the strings DateUtil returns for the current time, so any change
        // in that string counts as a new day.
        if (!TextUtils.equals(currentDate, mActAppRunTimeBean.getSaveDate())) {
            //跨天了，清空数据重新记录
            mActAppRunTimeBean.clearSingleRunTime();
            mActAppRunTimeBean.setSaveDate(currentDate);
            BBLogUtil.e(TAG, "重置时长数据和日期数据");
        } else {
            // Same day: only the per-launch figure is zeroed, and the rest of the saved bean is
            // kept.
            mActAppRunTimeBean.setSingleRunTime(0);
            BBLogUtil.e(TAG, "重置单次时长数据");
        }
        // The timer starts at load time, so a reloaded activity counts from launch even before any
        // start call.
        singleRunTime = TimeUtil.getTimes();
    }

    /**
     * 进入活动
     */
    public void startToRecordAppRunTime(String actSign) {
        if (PatchProxy.proxy(new Object[]{actSign}, this, changeQuickRedirect, false, "startToRecordAppRunTime(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty actSign is ignored, leaving the current bean and timer unchanged.
        if (TextUtils.isEmpty(actSign)) {
            return;
        }
        if (mActAppRunTimeBean == null) {
            //新活动开始
            mActAppRunTimeBean = new ActAppRunTimeBean();
            mActAppRunTimeBean.setSaveDate(DateUtil.getDateByTimeStamp(System.currentTimeMillis()));
            BBLogUtil.e(TAG, "新活动，开始");
        } else if (!TextUtils.equals(actSign, mActAppRunTimeBean.getActSign())) {
            //更换了活动
            clearAppRunTime();
            BBLogUtil.e(TAG, "更换活动，开始");
        }
        // Set after both branches, so a repeat start with the same actSign keeps the bean's
        // figures and only restarts the timer.
        mActAppRunTimeBean.setActSign(actSign);
        // Time since the last accumulation is not added here; e.g. a call 30 units after onCreate
        // on a reloaded bean restarts the count at zero.
        singleRunTime = TimeUtil.getTimes();
    }

    /**
     * 停止记录
     */
    public void stopToRecordAppRunTime() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "stopToRecordAppRunTime()", new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        //清空数据
        BBLogUtil.e(TAG, "清空数据");
        // The saved JSON is emptied here, so onCreate has nothing to reload on the next launch.
        // With the bean null, isActRunning stays false until the next start.
        clearAppRunTime();
        mActAppRunTimeBean = null;
        SpUtil.putString("ACTIVITY_SINGLE_RUN_TIME_DATA", "");
    }

    /**
     * 是否存在活动
     */
    private boolean isActRunning() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "isActRunning()", new Class[]{}, boolean.class);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        boolean isRunning = false;
        // A bean reloaded by onCreate keeps its stored actSign, so it counts as running without a
        // new start call.
        if (mActAppRunTimeBean != null && !TextUtils.isEmpty(mActAppRunTimeBean.getActSign())) {
            isRunning = true;
        }
        if (isRunning) {
            BBLogUtil.e(TAG, "有活动在进行");
        } else {
            BBLogUtil.e(TAG, "无活动在进行");
        }
        return isRunning;
    }

    /**
     * 累计时长并保存
     */
    private void cumulativeRunTime() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "cumulativeRunTime()", new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // E.g. singleRunTime 1000 and getTimes() 4000 give a duration of 3000 in TimeUtil's unit.
        long duration = TimeUtil.getTimes() - singleRunTime;
        BBLogUtil.e(TAG, "累计时长 = " + duration);
        // Needs a non-null bean; callers guarantee this through isActRunning or their own null
        // check.
        mActAppRunTimeBean.cumulativeRunTime(duration);
        String json = new Gson().toJson(mActAppRunTimeBean);
        // Saving on every accumulation lets the next onCreate reload the totals as of the last
        // background, exit or getter call.
        SpUtil.putString("ACTIVITY_SINGLE_RUN_TIME_DATA", json);
        // With this restart, getter calls made 5 and then 8 units after the start add 5 and then
        // 3, not 5 and 8.
        singleRunTime = TimeUtil.getTimes();
    }

    /**
     * 回到前台
     */
    public void onForeground() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "onForeground()", new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The first call only arms the flag, so the timer set by onCreate or a start call is kept.
        if (!isFirstFromBackground) {
            isFirstFromBackground = true;
            return;
        }
        if (!isActRunning()) {
            return;
        }
        // The time spent in the background is skipped, because onBackground has already
        // accumulated up to the moment the app left.
        singleRunTime = TimeUtil.getTimes();
        BBLogUtil.e(TAG, "返回前台");
    }

    /**
     * 退到后台
     */
    public void onBackground() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "onBackground()", new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        BBLogUtil.e(TAG, "退到后台");
        if (!isActRunning()) {
            return;
        }
        //累计时长
        cumulativeRunTime();
    }

    /**
     * 关闭App
     */
    public void onExit() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "onExit()", new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        BBLogUtil.e(TAG, "关闭App");
        if (!isActRunning()) {
            return;
        }
        //累计时长
        cumulativeRunTime();
    }

    /**
     * 清空单次时长数据
     */
    private void clearAppRunTime() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "clearAppRunTime()", new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Guarded because startToRecordAppRunTime can reach here only with a bean, but other paths
        // may not have one.
        if (mActAppRunTimeBean != null) {
            mActAppRunTimeBean.clearSingleRunTime();
        }
    }

    /**
     * 获取单次时长
     */
    public long getSingleRunTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "getSingleRunTime()", new Class[]{}, long.class);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        // This local shadows the timer field; the field itself is still read and reset inside
        // cumulativeRunTime.
        long singleRunTime = 0;
        if (mActAppRunTimeBean != null) {
            // Accumulating first makes the result include the span still running; the check covers
            // only a null bean, not an empty actSign.
            cumulativeRunTime();
            singleRunTime = mActAppRunTimeBean.getSingleRunTime();
        }
        BBLogUtil.e(TAG, "获取单次时长 =" + singleRunTime);
        return singleRunTime;
    }

    /**
     * 获取单日累计时长
     */
    public long getSingleDayRunTime() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "getSingleDayRunTime()", new Class[]{}, long.class);
        if (proxy.isSupported) {
            return (long) proxy.result;
        }
        long singleDayRunTime = 0;
        // As in getSingleRunTime, this also saves the bean and restarts the timer as a side
        // effect.
        if (mActAppRunTimeBean != null) {
            cumulativeRunTime();
            singleDayRunTime = mActAppRunTimeBean.getSingleDayRunTime();
        }
        BBLogUtil.e(TAG, "获取单日时长 =" + singleDayRunTime);
        return singleDayRunTime;
    }
}
