/*
 * Decides from a remote config value whether the installed-app list may be requested, and caches
 * that decision until restState clears it.
 */
package com.jalnoren.managers;

import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * @描述：判断是否有获取获取安装列表的权限
 */
public class GetInstallAppListLogic {
    /**
     * 0 means not yet decided, 1 means allowed and -1 means denied.
     */
    int getInfoState = 0;
    private static volatile GetInstallAppListLogic INSTANCE;

    public static GetInstallAppListLogic get() {
        if (INSTANCE == null) {
            synchronized (GetInstallAppListLogic.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GetInstallAppListLogic();
                }
            }
        }
        return INSTANCE;
    }

    private boolean isEnableToGetInstallAppListImpl() {
        // Day threshold from config, default 1: -1 never allows, 0 always allows, 1 allows from
        // the day after the first start, and any n above 1 needs more than n − 1 days between the
        // first start and today's local midnight.
        int logTime = ConfigManager.getInstance().getConfig("matrix_GET_INSTALLED_APPS_Request_Control", "time", 1);
        if (logTime == -1) {
            return false;
        } else if (logTime == 0) {
            return true;
        } else {

            // Today's local midnight, the reference point for both day checks.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long toDayStartTime = calendar.getTimeInMillis();

            if (logTime == 1) {
                return BBAppHelper.getAppStartInfo().getFirstStartTime() < toDayStartTime;
            } else {

                // Example with n = 3: a first start three days ago at 10:00 is 2 days 14 hours
                // before midnight, which exceeds 2 days, so it is allowed; two days ago gives 1
                // day 14 hours and is denied.
                return ((toDayStartTime - BBAppHelper.getAppStartInfo().getFirstStartTime()) > TimeUnit.DAYS.toMillis(logTime - 1));
            }

        }
    }

    /**
     * 判断是否允许权限
     */
    public boolean isEnableToGetInstallAppList() {
        if (getInfoState == 0) {
            // Only the first call evaluates the config; later calls reuse the stored state until
            // restState sets it back to 0.
            getInfoState = isEnableToGetInstallAppListImpl() ? 1 : -1;
        }
        return getInfoState == 1;
    }

    /**
     * 重置状态
     */
    public void restState() {
        getInfoState = 0;
    }
}
