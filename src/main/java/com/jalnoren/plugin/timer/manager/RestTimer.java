/*
 * Counts seconds of use on the main thread and decides when rest must begin, keeping progress in
 * SpUtil across stops. start loads limits from RestTimeHelper, restores saved use time, then runs
 * TickHandler once a second. Each tick may request a story download before the limit, counts a
 * second only while ActivityPageUtil.isUseTimeAct holds, and calls checkIntoRest when
 * autoCheckRest is set. checkIntoRest treats a stored REST_START within restDuration as ongoing
 * rest; otherwise it enters rest when forced, when night rest applies, or when usedSeconds reaches
 * useLimitSeconds. stopRestTimer saves the count and the stop time so a later start can resume
 * them.
 */
package com.jalnoren.plugin.timer.manager;

import android.os.Handler;
import android.os.Looper;

import com.jalnoren.plugin.timer.TimerLog;
import com.jalnoren.plugins.pao.RestPao;
import com.jalnoren.utils.ActivityPageUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.DateUtil;
import com.jalnoren.utils.IntegerUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.ToastUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper;

import java.util.Random;

/**
 * 描述：休息计时器，统计玩的时间和提醒休息
 */
public class RestTimer {
    private TickHandler tickHandler;
    /**
     * When false, ticks still count time but never check for rest, so callers must call
     * checkIntoRest themselves.
     */
    public boolean autoCheckRest = true;// 是否自动检测执行进休息

    /**
     * 已使用的玩耍时长
     */
    private int usedSeconds;
    /**
     * 限制的玩耍时长
     */
    private int useLimitSeconds;
    /**
     * 限制的玩耍时长文本
     */
    private String useTimeText;
    /**
     * 限制的休息时长文本
     */
    private String restTimeText;
    /**
     * 限制的休息时长
     */
    private int restDuration;

    // 进休息前多少秒开始下载故事数据
    private int preRestThreshold = -300; // 默认进休息前5分钟
    /**
     * Latches after the first download request and is never cleared in this class, so at most one
     * request is made unless outside code resets it.
     */
    public boolean storyDownloadRequested = false;

    // 需要强制进入休息
    public boolean forceRest = false;

    /**
     * 夜间限制时是否直接进休息
     */
    public boolean timerEnabled;


    /**
     * Acts as its own Runnable: startTicking posts this handler as the callback and run reposts it
     * every 1000 ms.
     */
    private class TickHandler extends Handler implements Runnable {

        public TickHandler() {}

        public TickHandler(Looper looper) {
            super(looper);
        }

        void startTicking() {
            // 开始计时前，先清除计时任务
            stopTicking();
            // stopTicking first clears any pending post, so repeated starts never leave two tick
            // chains running.
            post(this);
        }

        void stopTicking() {
            // Passing null removes every callback and message on this handler, including the
            // pending self-repost.
            removeCallbacksAndMessages(null);
        }

        @Override
        public void run() {
            logRest("AppTimer#run，计时中...");
            // Reposting before the work keeps the next tick queued whatever the rest of run does.
            postDelayed(this, 1000);
            // 按需预加载故事
            downloadStoryIfNeeded();
            if (TimerLog.isShowCountdownToast()) {
                // The remaining time goes negative once the limit passes without rest being
                // entered.
                ToastUtil.showToastShort("还有" + (useLimitSeconds - usedSeconds) + "秒进休息");
            }
            if (autoCheckRest) {
                // Only seconds spent on pages that ActivityPageUtil reports as counted are added
                // to usedSeconds.
                if (ActivityPageUtil.isUseTimeAct()) {
                    usedSeconds++;
                    checkIntoRest();
                }
            } else {
                if (ActivityPageUtil.isUseTimeAct()) {
                    usedSeconds++;
                }
            }
        }
    }

    /**
     * 是否该进入休息
     */
    private boolean shouldEnterRest() {
        // forceRest is consumed: it triggers one rest and is then cleared.
        if (forceRest) {
            forceRest = false;
            return true;
        } else {
            // 夜间模式直接进休息
            if (RestTimeController.getInstance().isNightRestActive()) {
                // During night rest the answer is timerEnabled alone; usedSeconds is not
                // consulted, so with timerEnabled false no rest starts here even past the limit.
                return timerEnabled;
            } else {
                // Example: a limit of 1200 with 1200 used gives 0 >= 0, so rest starts exactly at
                // the limit.
                return usedSeconds - useLimitSeconds >= 0;
            }
        }
    }

    private void loadWeekConfig() {
        if (DateUtil.todayIsWeekend()) {
            useTimeText = RestTimeHelper.INSTANCE.getWeekendUseTime();
            restTimeText = RestTimeHelper.INSTANCE.getWeekendRestTime();
        } else {
            useTimeText = RestTimeHelper.INSTANCE.getWeekdayUseTime();
            restTimeText = RestTimeHelper.INSTANCE.getWeekdayRestTime();
        }
    }

    /**
     * 记录停止计时的时间
     */
    private void saveRestStartTime() {
        // Stores the time in epoch seconds as text under USE_OUT_TIME, which resumeSavedUseTime
        // reads back to judge staleness.
        SpUtil.putString("USE_OUT_TIME", System.currentTimeMillis() / 1000 + "");
    }

    /**
     * 记录休息开始时间
     *
     * @return 休息开始时间戳，单位秒
     */
    private long recordRestStart() {
        long timestamp = System.currentTimeMillis() / 1000;
        // getRestRemainingSeconds reads this value to decide whether rest is still running.
        SpUtil.putString("REST_START", timestamp + "");
        return timestamp;
    }

    private void loadDailyConfig() {
        useTimeText = RestTimeHelper.INSTANCE.getDailyUseTime();
        restTimeText = RestTimeHelper.INSTANCE.getDailyRestTime();
    }


    /**
     * 玩耍超时了，更新状态
     */
    private void resetUsedAndNotify() {
        // Both rest paths in checkIntoRest zero usage here, so counting starts again after rest.
        usedSeconds = 0;
        RestPao.showRest();
    }

    /**
     * 恢复累积的时长
     */
    private void resumeSavedUseTime() {
        // 时长
        String timeStr = SpUtil.getString("USE_TIME", "0");
        // 上次退出的时间
        String outTimeStr = SpUtil.getString("USE_OUT_TIME", "0");
        long currentTimeStamp = System.currentTimeMillis() / 1000;
        // If there is no saved time, or the gap since the stop falls outside restDuration (which
        // also clears USE_TIME), usedSeconds is left unchanged.
        if ("0".equals(timeStr) || clearUseTimeIfExpired(outTimeStr, currentTimeStamp)) {
            return;
        }
        int time = IntegerUtil.str2Int(timeStr);
        // Adds to the current count, then clears USE_TIME so the same seconds cannot be added
        // twice.
        usedSeconds += time;
        BBLogUtil.e("继续游戏时长 = " + usedSeconds);
        saveUseTime("0");
    }

    /**
     * 判断用户是否还在休息期间
     */
    private boolean isResting() {
        // Any non-negative result means the stored rest window is still open.
        return getRestRemainingSeconds() >= 0;
    }

    /**
     * 获得休息剩余时长
     *
     * @return -1(休息期过或没在休息)或具体休息剩余时长
     */
    private int getRestRemainingSeconds() {
        String restStartText = SpUtil.getString("REST_START", "0");
        if ("0".equals(restStartText)) {
            return -1;
        }

        // 开始休息时间
        long restStart = Long.parseLong(restStartText);
        // 当前时间
        long time = System.currentTimeMillis() / 1000;
        // 结束休息时间
        long end = restDuration + restStart;
        // Example: restStart 1000 and restDuration 300 give end 1300. At time 1100 this returns
        // 200; at 1300 or later, or before 1000, it returns -1.
        if (time >= restStart && time < end) {
            // 休息中
            return (int) (end - time);
        } else {
            // 休息期结束了
            return -1;
        }
    }

    // 清零已使用时长
    public void resetUseTime() {
        usedSeconds = 0;
        // Clears both the in-memory count and the saved USE_TIME.
        saveUseTime("0");
    }

    public void start() {
        // loadConfig must run before resumeSavedUseTime, because the staleness check uses
        // restDuration.
        loadConfig();
        resumeSavedUseTime();
        // The handler is kept across starts and bound to the main looper, so ticks and field
        // updates run on the main thread.
        if (tickHandler == null) {
            tickHandler = new TickHandler(Looper.getMainLooper());
        }
        tickHandler.startTicking();
    }

    /**
     * 设置玩耍时间为上限
     */
    public void setUsedToLimit() {
        usedSeconds = useLimitSeconds;
    }

    /**
     * 刷新剩余的休息时长
     */
    public int refreshRestRemaining() {
        // Reloads the limits first so the remaining time reflects the current restDuration.
        loadConfig();
        int sec = getRestRemainingSeconds();
        if (sec >= 0) {
            return sec;
        }
        return -1;
    }

    public void loadConfig() {
        // 按每日配置或周末/工作日配置读取时长
        if (RestTimeHelper.INSTANCE.isTSDaily()) {
            loadDailyConfig();
        } else {
            loadWeekConfig();
        }
        // Configured minutes become seconds, with 20 and 5 passed as fallbacks to str2Int; for
        // example, a 20-minute limit gives 1200 seconds.
        useLimitSeconds = IntegerUtil.str2Int(useTimeText, 20) * 60;
        restDuration = IntegerUtil.str2Int(restTimeText, 5) * 60;
    }

    public void reloadConfigIfNeeded() {
        // This is the same channel check that stops isTimerEnabled from starting the timer, so
        // limits are not reloaded there.
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            return;
        }
        loadConfig();
    }

    public void stopRestTimer() {
        // The tickHandler guard means a second stop does not overwrite the saved USE_TIME with 0
        // or move the stop time.
        if (tickHandler != null) {
            TimerLog.i("停止休息计时");
            tickHandler.stopTicking();
            tickHandler = null;
            // Saving before zeroing lets the next start resume this count, provided it comes
            // within restDuration of the stop time saved below.
            saveUseTime(usedSeconds + "");
            usedSeconds = 0;
            saveRestStartTime();
        }
    }

    /**
     * 设置玩耍时间为距上限10秒
     */
    public void setUsedNearLimit() {
        // Example: a 1200-second limit leaves usedSeconds at 1190, so ten counted ticks later the
        // limit is reached.
        usedSeconds = useLimitSeconds - 10;
    }

    /**
     * 预加载故事
     */
    private void downloadStoryIfNeeded() {
        if (storyDownloadRequested) {
            return;
        }

        // 测试环境立即拉取推荐故事列表
        if (BBHelper.isDebug()) {
            // In debug builds the download happens on the first tick, ignoring timing and night
            // rest.
            storyDownloadRequested = true;
            RestPao.downloadStory();
            return;
        }
        BBLogUtil.e("isDownloadStory " + usedSeconds + " " + useLimitSeconds + " " + (usedSeconds - useLimitSeconds) + " " + preRestThreshold);
        // No request is made during night rest; the latch stays unset, so a later tick can still
        // download.
        if (RestTimeController.getInstance().isNightRestActive()) {
            return;
        }
        // preRestThreshold is negative: with a limit of 1200 and a threshold of -200, downloading
        // starts once usedSeconds reaches 1000.
        if (usedSeconds - useLimitSeconds < preRestThreshold) {
            return;
        }
        storyDownloadRequested = true;
        RestPao.downloadStory();
    }

    /**
     * 游戏时长过期了，清除掉
     */
    public boolean clearUseTimeIfExpired(String timeStr, long currentTimeStamp) {
        // Only USE_TIME is cleared; the stored stop time is left as it is.
        if (isTimeStale(timeStr, currentTimeStamp, restDuration)) {
            BBLogUtil.e("清空游戏时长");
            // 仅仅清除已使用时间
            saveUseTime("0");
            return true;
        }
        return false;
    }

    /**
     * 上次游戏时长时间戳是否过期了
     */
    public boolean isTimeStale(String outTimeStr, long currentTimeStamp, int restDuration) {
        try {
            long outTimeStamp = Long.parseLong(outTimeStr);
            // A stop time in the future, or more than restDuration seconds ago, makes saved usage
            // stale. Example: stop 1000 and duration 300 keep it at 1300 but drop it at 1301.
            boolean isTimeStale = (currentTimeStamp < outTimeStamp || currentTimeStamp - outTimeStamp > restDuration);
            return isTimeStale;
        } catch (NumberFormatException e) {
            // 解析失败视为过期
            e.printStackTrace();
            return true;
        }
    }

    private static class InstanceHolder {
        private static final RestTimer INSTANCE = new RestTimer();
    }

    private RestTimer() {
        Random random = new Random();
        // timerEnabled is decided once, at construction.
        timerEnabled = !ApkUtil.isTalk2kiki();
        // nextInt(240) gives 0 to 239, so the threshold lies between -299 and -60, replacing the
        // initial -300.
        preRestThreshold = -random.nextInt(240) - 60; // 60-300秒间
        BBLogUtil.e("进休息前" + preRestThreshold + "秒进行推荐故事数据下载");
    }

    public static RestTimer getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 存储累积游戏时长
     */
    private void saveUseTime(String time) {
        SpUtil.putString("USE_TIME", time);
    }

    /**
     * 仅调试环境输出日志
     */
    private void logRest(String message) {
        if (BBHelper.isDebug()) {
            BBLogUtil.d("rest_time_tag", message);
        }
    }

    /**
     * 检查和执行休息检测
     */
    public boolean checkIntoRest() {
        logRest("TimerSystem#checkIntoRest");
        // An open rest window takes priority: each call during it zeroes usage again and returns
        // true until the window expires.
        if (isResting()) {
            // 已经进休息了
            logRest("TimerSystem#checkIntoRest, 已经在休息期间");
            resetUsedAndNotify();
            return true;
        } else {
            if (shouldEnterRest()) {
                logRest("TimerSystem#checkIntoRest, 进入休息");
                RestPao.firstToRest();
                // Recording the start before resetting usage makes later calls see isResting true
                // until restDuration passes.
                recordRestStart();
                resetUsedAndNotify();
                return true;
            }
        }
        return false;
    }
}
