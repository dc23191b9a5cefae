/*
 * Keeps a launch history that survives restarts, stored as JSON under APP_INFO_KEY in
 * CommonSpUtil. The history holds the first start time and version, total and per-version launch
 * counts, the sequence of versions, and the distinct days with a launch. getAppStartInfo() loads
 * the saved object once, or creates an empty one. update() is meant to run once per process. In
 * the main process it resets per-version data when the last recorded version differs from the
 * current one, records this launch and saves. In any other process it only copies the saved times
 * into the static fields, which getAppStartTime() and getLastStartTime() read, so both return 0
 * until update() has run.
 */
package com.ralbetec.jalnoren.baseservice.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AppStartInfo {

    /**
     * Static, so Gson leaves it out of the saved JSON. A non-zero value means update() has already
     * run in this process.
     */
    private static long APP_START_TIME;
    private static long APP_LAST_START_TIME;

    //单例
    private static final String APP_INFO_KEY = "BB_AppStartInfo";
    private static AppStartInfo INSTANCE = null;


    private long firstStartTime;
    private long firstStartVersionCode;
    private long appStartCount;
    /**
     * Gets an entry appended on each version change, so its last entry is the version of the
     * latest recorded main-process launch.
     */
    private List<Long> versionCodeList;
    private long curVersionFirstStartTime;
    private long lastStartTime;
    private long appStartTime;
    /**
     * Holds local-midnight timestamps, one for each distinct day with a launch.
     */
    private List<Long> appStartDateList;
    private int curVersionAppStartCount;

    public static AppStartInfo getAppStartInfo() {
        if (INSTANCE == null) {
            // The empty default means that when nothing has been saved, the instance is created
            // fresh below.
            String json = CommonSpUtil.get().getString(APP_INFO_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                INSTANCE = new Gson().fromJson(json, AppStartInfo.class);
            }

            // Also covers Gson returning null for the stored text.
            if (INSTANCE == null) {
                INSTANCE = new AppStartInfo();
            }
        }
        return INSTANCE;
    }

    public long getFirstStartTime() {
        return firstStartTime;
    }

    public long getFirstStartVersionCode() {
        return firstStartVersionCode;
    }


    /**
     * 首次安装
     */
    public boolean isFirstInstall() {
        // True while the current version code equals the version recorded at the first launch,
        // however many launches have followed.
        return getFirstStartVersionCode() == BBHelper.getAppInfo().getVersionCode();
    }

    /**
     * 当前版本首次启动
     */
    public boolean isFirstStartCurVersion() {
        // Both values are set from the same timestamp on the first launch of a version. Before
        // update() both can be 0, which also compares equal.
        return curVersionFirstStartTime == APP_START_TIME;
    }

    public long getAppStartCount() {
        return appStartCount;
    }

    /**
     * 获取中的活跃天数
     * 注意：基于启动记录统计
     * 严格判定：需要依赖动态数据：是否有操作
     */
    public int getActiveDays() {
        // Counts distinct calendar days with a launch; it is 0 before any update.
        return appStartDateList != null ? appStartDateList.size() : 0;
    }


    public long getLastStartTime() {
        return APP_LAST_START_TIME;
    }


    public long getAppStartTime() {
        return APP_START_TIME;
    }

    public long getLastVersionCode() {
        try {
            // Needs at least two entries. For [100, 105, 110] it returns 105; with one entry or
            // none it returns 0.
            if (versionCodeList != null && versionCodeList.size() > 1) {
                return versionCodeList.get(versionCodeList.size() - 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public long getCurVersionAppStartCount() {
        return curVersionAppStartCount;
    }

    public List<Long> getVersionCodeList() {
        return versionCodeList;
    }

    /**
     * 当前版本首次启动时间
     */
    public long getCurVersionFirstStartTime() {
        return curVersionFirstStartTime;
    }

    @Override
    public String toString() {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            // Builds a framed multi-line report with times formatted in the default time zone; if
            // this throws, the plain field list below is returned instead.
            return "AppStartInfo\n" +
                    "\u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n" +
                    "│         应用启动信息        \n" +
                    "\u251c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n" +
                    "│ 应用启动时间:" + simpleDateFormat.format(getAppStartTime()) + "\n" +
                    "│ 上一次启动时间：" + simpleDateFormat.format(getLastStartTime()) + "\n" +
                    "│ 首次启动时间:" + simpleDateFormat.format(getFirstStartTime()) + "\n" +
                    "│ 首次安装版本:" + getFirstStartVersionCode() + "\n" +
                    "│ 上一个版本:" + getLastVersionCode() + "\n" +
                    "│ 当前版本:" + BBAppHelper.getVersionCode() + "\n" +
                    "│ 当前版本启动次数:" + getCurVersionAppStartCount() + "\n" +
                    "│ 应用启动次数:" + getAppStartCount() + "\n" +
                    "\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "AppStartInfo{" +
                "firstStartTime=" + firstStartTime +
                ", firstStartVersionCode=" + firstStartVersionCode +
                ", appStartCount=" + appStartCount +
                ", versionCodeList=" + versionCodeList +
                ", curVersionFirstStartTime=" + curVersionFirstStartTime +
                ", curVersionLastStartTime=" + lastStartTime +
                ", appStartTime=" + appStartTime +
                ", curVersionAppStartCount=" + curVersionAppStartCount +
                '}';
    }

    /**
     * 获取某日的0:00时间戳，精确到毫秒
     *
     * @param curTime
     */
    private long getDayTimestamp(long curTime) {
        // Uses the default time zone, so a launch at 15:42:10.500 maps to 00:00:00.000 on the same
        // local day.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(curTime);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Clears per-version counters; a null list means there is no earlier history, so this version
     * also becomes the first-start version. The version is appended even if it occurred earlier in
     * the list.
     */
    private void resetCurVersionData(long curVersionCode) {
        curVersionAppStartCount = 0;
        curVersionFirstStartTime = 0;
        appStartTime = 0;

        if (versionCodeList == null) {
            versionCodeList = new ArrayList<>();

            firstStartVersionCode = curVersionCode;

        }
        versionCodeList.add(curVersionCode);
    }

    /**
     * The stored appStartTime from the previous launch must be copied into the last start time
     * before it is overwritten with the current time.
     */
    private void updateCurVersionData() {
        //更新上一次启动时间
        lastStartTime = APP_LAST_START_TIME = appStartTime;

        long curTime = System.currentTimeMillis();
        APP_START_TIME = curTime;

        appStartTime = curTime;

        ++curVersionAppStartCount;
        // Zero only on the very first launch or right after resetCurVersionData.
        if (curVersionFirstStartTime == 0) {
            curVersionFirstStartTime = curTime;
        }

        if (firstStartTime == 0) {
            firstStartTime = curTime;
        }


        ++appStartCount;

        if (appStartDateList == null) {
            appStartDateList = new ArrayList<>();
        }

        // The list holds boxed Longs, so contains() compares by value and a second launch on the
        // same day adds nothing.
        long dayTimeStamp = getDayTimestamp(APP_START_TIME);
        if (!appStartDateList.contains(dayTimeStamp)) {
            appStartDateList.add(dayTimeStamp);
        }
    }

    /**
     * 保存更新状态
     */
    private void save() {
        //将信息保存起来
        String json = new Gson().toJson(this);
        // The save happens synchronously on the calling thread.
        CommonSpUtil.get().putString(APP_INFO_KEY, json);
    }

    /**
     * 更新
     */
    public void update() {
        //避免多次更新
        if (APP_START_TIME != 0) {
            // APP_START_TIME becomes non-zero after the first update in this process, so later
            // calls do nothing. In a non-main process whose saved appStartTime is 0, it stays 0
            // and the sync below runs again.
            return;
        }

        //如果不是主进程，只同步已保存的时间
        if (!BBHelper.isMainProcess()) {
            // Non-main processes never increment counters or save, which keeps the persisted
            // counts to main-process launches.
            APP_START_TIME = appStartTime;
            APP_LAST_START_TIME = lastStartTime;
            return;
        }

        // The latest recorded version, or 0 when there is no history.
        long curVersionCode = versionCodeList == null || versionCodeList.size() == 0 ? 0 : versionCodeList.get(versionCodeList.size() - 1);

        //如果版本不一样，则重置一些数据
        if (curVersionCode != BBHelper.getAppInfo().getVersionCode()) {
            // Stored [100] with the app now at 105 zeroes the counters and gives [100, 105]. On a
            // fresh install the list is created, firstStartVersionCode becomes 105, and the list
            // is [105].
            resetCurVersionData(BBHelper.getAppInfo().getVersionCode());
        }

        // Runs after any reset, so the per-version count starts at 1 and the version's first start
        // time is taken as now.
        updateCurVersionData();

        save();

        //打印信息看看
        LogUtil.d("AppHelper", BBAppHelper.getAppStartInfo());
    }


}
