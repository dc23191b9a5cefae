package com.jalnoren.plugin.timer;

import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

/**
 * Describe：休息计时插件日志
 */
public class TimerLog {

    private static final String TAG = "Timer";

    /**
     * 调试开关：每秒提示距离进休息的剩余秒数
     */
    private static final String KEY_SHOW_COUNTDOWN_TOAST = "TIMER_SHOW_COUNTDOWN_TOAST";

    public static void i(String msg) {
        BBLogUtil.d(TAG, msg);
    }

    /**
     * 仅调试环境且打开了调试开关时提示倒计时
     */
    public static boolean isShowCountdownToast() {
        return BBHelper.isDebug() && SpUtil.getBoolean(KEY_SHOW_COUNTDOWN_TOAST, false);
    }
}
