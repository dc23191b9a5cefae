/*
 * Receives an integer status from an RxJava stream: 1 posts a JumpToGameRunnable to the UI thread
 * to close the pay-success screen, 0 shows a short toast, and any other value is ignored.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity;

import com.ralbetec.jalnoren.base.utils.ThreadUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;

import rx.functions.Action1;

public final class AppRunningCheckAction implements Action1 {

    public final MemberPlanPaySuccessActivity activity;

    public AppRunningCheckAction(MemberPlanPaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Object o) {
        // The cast assumes the stream emits Integer; another type throws ClassCastException, and
        // null fails on intValue.
        Integer integer = (Integer) o;
        if (integer.intValue() == 1) {
            ThreadUtil.runOnUiThread(new JumpToGameRunnable(this));
        } else if (integer.intValue() == 0) {
            ToastUtil.showToastShort("当前APP正在使用中");
        }
    }
}
