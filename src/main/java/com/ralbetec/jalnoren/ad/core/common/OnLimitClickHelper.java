/*
 * Forwards a click to the wrapped listener only when more than 300 ms have passed since the last
 * forwarded click, so rapid repeat taps are dropped.
 */
package com.ralbetec.jalnoren.ad.core.common;

import android.view.View;

public class OnLimitClickHelper implements View.OnClickListener {
    /**
     * 限制点击时间,默认300ms
     */
    public static final int LIMIT_TIME = 300;
    private long lastClickTime = 0;
    private View.OnClickListener onClickListener;

    public OnLimitClickHelper(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        long currentClickTime = System.currentTimeMillis();
        // The gap must be strictly greater: after a click accepted at 1000 ms, a click at 1300 is
        // ignored and one at 1301 is forwarded. Ignored clicks leave lastClickTime unchanged, so
        // they never extend the wait.
        if (currentClickTime - lastClickTime > LIMIT_TIME) {
            lastClickTime = currentClickTime;
            if (this.onClickListener != null) {
			   this.onClickListener.onClick(view);
			}
        }
    }
}
