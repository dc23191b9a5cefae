/*
 * Tracks started activities to tell when the app as a whole enters the foreground or the
 * background. onStart and onStop add and remove one key per activity in a static list; the first
 * key added marks a cold or warm start, and removing the last marks going to the background. Warm
 * starts measure the time spent in the background, renew the session past a threshold and notify
 * other modules. Going to the background or exiting flushes account and flow data, reports the
 * foreground duration and may upload the remaining activity records.
 */
package com.jalnoren.aiolos.event;

import android.text.TextUtils;

import com.jalnoren.aiolos.callback.IPendingCallback;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.pojo.ErrorLifeInfo;
import com.jalnoren.aiolos.event2.ErrorLogger;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.OperationUtil;
import com.jalnoren.aiolos.util.TimeUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 生命周期跟踪(app维度-日活)
 * 应用和后台的切换
 */
public class LifecycleTracker {

    //region 单例
    private final static LifecycleTracker INSTANCE = new LifecycleTracker();

    //endregion

    //region 核心的属性
    private boolean firstLaunch = true;//区分冷启动和热启动
    /**
     * Set on going to the background or on exit, and reset to 0 after a warm start reads it.
     */
    private long stopTime;//结束时间
    /**
     * Set by recordStartTime and on warm starts; the cold-start path leaves it unchanged.
     */
    private long startTime;//进入时间
    /**
     * Keys of started activities: the actKey, or actName when actKey is empty; no duplicates.
     */
    private static final List<String> activeNames = new ArrayList<>();
    /**
     * One record per started activity, named by actName and removed when a matching activity
     * stops; whatever remains gets uploaded.
     */
    private static final List<ErrorLifeInfo> errorInfos = new ArrayList<>();

    private LifecycleTracker() {

    }

    public synchronized static LifecycleTracker getInstance() {
        return INSTANCE;
    }

    //endregion

    //region 统计

    /**
     * 统计多少个
     *
     * @return 整型
     */
    private int activeCount() {
        return activeNames == null ? 0 : activeNames.size();
    }

    /**
     * 判断存储
     *
     * @return 布尔
     */
    private boolean hasActive() {
        return activeNames != null && activeNames.size() > 0;
    }

    //endregion

    //region 从后台回到前台

    /**
     * 应用启动的地方，应用从后台转入到前台
     */
    public void onStart(String actName, String actKey) {
        LogUtil2.info("【生命周期】:onStart:" + actName);
        // 1.是否存在跟踪（没有跟踪的话，就添加）
        // 没有跟踪，分为两种，1、冷启动 2、热启动（从后台回到前台）
        addActivity(actName, actKey, "onStart:【add】");
        LogUtil2.info("【生命周期】:onStart = " + activeCount());
        // step2 从后台回到前台
        if (activeCount() == 1) {
            // 冷启动
            if (firstLaunch) {
                // firstLaunch is cleared so every later single-key start counts as a warm start.
                firstLaunch = false;
                LogUtil2.info("【生命周期】:冷启动App");
                // 冷启动App
                EventReporter.getInstance().onAppBackground();
            } else {
                // 热启动，从后台返回前台
                LogUtil2.info("【生命周期】:热启动App");
                // 1.记录进入时间
                LogUtil2.info("【生命周期】:从后台返回前台");
                startTime = TimeUtils.getCurrentTimeSeconds();
                long durationSeconds = startTime - stopTime;
                LogUtil2.info("【生命周期】:在后台时长:" + durationSeconds);
                stopTime = 0;
                // 2.跨天
                boolean isCrossNone = false;
                // A background stay longer than OperationUtil's threshold drops the old session id
                // and the cached day count before a new session is created; isCrossNone tells the
                // listeners.
                if (durationSeconds > OperationUtil.getThresholdDays()) {// 阈值
                    isCrossNone = true;
                    // 清除然后创建
                    AiolosCore.getInstance().clearSessionId();
                    // 清除缓存的天数
                    OperationUtil.cachedDays = -1;
                    AiolosCore.getInstance().createSessionId();
                }

                // 3.更新时长并通知各模块
                EventManager.getInstance().updateDurations(durationSeconds);
                ModuleLogic.getInstance().onFrontView();
                EventReporter.getInstance().onStateChanged(isCrossNone, durationSeconds);
                ActiveSessionHub.getInstance().onStateChanged(isCrossNone, durationSeconds);
            }
        }
    }

    private void removeErrorInfo(String actName) {
        // Removes only the first record whose actName is contained in the given name, a substring
        // match rather than equality.
        if (errorInfos != null && !errorInfos.isEmpty()) {
            Iterator<ErrorLifeInfo> iterator = errorInfos.iterator();
            while (iterator.hasNext()) {
                ErrorLifeInfo errorLifeInfo = iterator.next();
                if (actName.contains(errorLifeInfo.getActName())) {
                    iterator.remove();
                    return;
                }
            }
        }

    }

    /**
     * 压入前台到后台，记录了退出时间记录了停留时长
     */
    public void onStop(String actName, String actKey) {
        LogUtil2.info("【生命周期】:onStop:" + actName);
        // 生命周期跟踪，应用进入后台
        // 1.存在跟踪，移除掉
        // 2.不存在跟踪，应用已经进入后台，丢弃
        removeActivity(actName, actKey, "onStop:【remove】");
        LogUtil2.info("【生命周期】:onStop = " + activeCount());
        // 未进入后台
        if (hasActive()) {
            return;
        }
        // step2 记录进入后台时间
        LogUtil2.info("【生命周期】:从前台挂载后台");
        // 保存用户信息
        AccountLogic.getInstance().flush();
        FlowTrackLogic.getInstance().flushOnExit();
        stopTime = TimeUtils.getCurrentTimeSeconds();// 结束时间
        long duration = stopTime - startTime;// 时长
        // Records are uploaded only when the foreground time reaches 5000 in the units that
        // getCurrentTimeSeconds returns.
        if (duration >= 5 * 1000L) {
            // 停留时长达到阈值时上传生命周期记录
            uploadErrors();
        }
        LogUtil2.info("【生命周期】:在前台时长:" + duration);
        ModuleLogic.getInstance().pauseModules();
        ActiveSessionHub.getInstance().onSessionEnd(duration);
        EventReporter.getInstance().onSessionEnd(duration);
    }

    //endregion

    //region 上传的错误信息

    private void uploadErrors() {
        Gson gson = new Gson();

        String error = "无数据";
        // An empty record list sends a fixed placeholder text instead of JSON.
        if (errorInfos != null && !errorInfos.isEmpty()) {
            error = gson.toJson(errorInfos);
        }
        ErrorLogger.log(error);
    }
    //endregion

    //region 按key打开 和 关闭

    /**
     * @param key activity 名称
     */
    private void addErrorInfo(String key) {
        ErrorLifeInfo errorLifeInfo = new ErrorLifeInfo();
        errorLifeInfo.setActName(key);
        errorLifeInfo.setStartState();
        errorInfos.add(errorLifeInfo);
    }

    private void addActivity(String actName, String actKey, String tag) {
        // An empty actKey falls back to actName; if both are empty, nothing is tracked.
        String key = TextUtils.isEmpty(actKey) ? actName : actKey;
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // A repeated key is ignored, so its record is not added twice.
        if (!activeNames.contains(key)) {
            LogUtil2.info("【生命周期】:" + tag + key);
            activeNames.add(key);
            // The record uses actName, not the key, and removeErrorInfo later matches it by
            // substring.
            addErrorInfo(actName);
        }

    }

    private void removeActivity(String actName, String actKey, String tag) {
        String key = TextUtils.isEmpty(actKey) ? actName : actKey;
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Unknown keys are ignored, e.g. a stop after the app already went to the background.
        if (activeNames.contains(key)) {
            LogUtil2.info("【生命周期】:" + tag + key);
            activeNames.remove(key);
            removeErrorInfo(actName);
        }

    }

    //endregion

    //region 停
    // 暂时不用   默认走onStop
    public void onPaused(String actName) {

    }

    /**
     * Runs the background steps without the active-list check, using saveAccount and
     * FlowTrackLogic.flush, and passes each module id reported by the session-end listeners to
     * AiolosCore.onModuleExit.
     */
    public void onExit() {
        // 执行退出点
        LogUtil2.info("【生命周期】:onExit");
        // step1 保存用户信息
        AccountLogic.getInstance().saveAccount();
        FlowTrackLogic.getInstance().flush();
        // step2 记录结束时间
        stopTime = TimeUtils.getCurrentTimeSeconds();// 结束时间
        long duration = stopTime - startTime;// 时长
        if (duration >= 5 * 1000L) {
            // 停留时长达到阈值时上传生命周期记录
            uploadErrors();
        }

        ActiveSessionHub.getInstance().onSessionEndWithListener(duration, new IPendingCallback() {
            @Override
            public void onCallback(String moduleId) {
                AiolosCore.getInstance().onModuleExit(moduleId);
            }
        });
        EventReporter.getInstance().onSessionEndWithListener(duration, new IPendingCallback() {
            @Override
            public void onCallback(String moduleId) {
                AiolosCore.getInstance().onModuleExit(moduleId);
            }
        });
    }

    //endregion

    public void recordStartTime() {
        // Needed before the first onStop or onExit, since cold starts do not set startTime.
        startTime = TimeUtils.getCurrentTimeSeconds();// 记录开始时间（为了结束时使用）
    }

    //region 生命维度
    public  void onCreated(final String actName) {
    }

    public  void onResumed(final String actName) {
    }

    public  void onDestroyed(final String actName) {
    }

    //endregion

}
