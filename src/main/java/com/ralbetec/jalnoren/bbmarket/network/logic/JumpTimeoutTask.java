package com.ralbetec.jalnoren.bbmarket.network.logic;

import com.ralbetec.jalnoren.bbmarket.network.DownloadCallback;
import com.ralbetec.jalnoren.bbmarket.util.LogUtil2;

/**
 * @desc:    跳转应用市场超时
 */
public final class JumpTimeoutTask implements Runnable {
    public final DownloadCallback callback;
    public final LaunchState state = LaunchState.instance;

    public JumpTimeoutTask(FallbackJumpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // 状态 2 表示请求已结束
            if (state.status == 2) {
                return;
            }

            if (state.call == null) {
                return;
            }

            // An already-cancelled call leaves status unchanged.
            if (!state.call.isCanceled()) {
                // 关闭请求
                state.call.cancel();
                state.call = null;
                state.status = 2;

                LogUtil2.logMessage("i", "BBM_请求", "请求超过1s，关闭请求");
            }
        } catch (Exception e) {
            e.printStackTrace();
            state.status = 2;
            callback.onFailure("关闭请求失败");
        }
    }
}
