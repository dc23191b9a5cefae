/*
 * Handles each tick of a user-group package countdown for the given manager. A negative value
 * means the countdown has ended; any other value is the remaining time in milliseconds.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.utils.RxBus;

import rx.functions.Action1;

public final class UserGroupCountdownAction implements Action1<Long> {

    public final UserGroupDiscountPackageManager manager;

    public UserGroupCountdownAction(UserGroupDiscountPackageManager manager) {
        this.manager = manager;
    }

    @Override
    public void call(Long remainingTime) {
        // On finish it broadcasts the finish event, drops the manager's listener and unsubscribes
        // its timer, nulling the field so the tick source is released.
        if (remainingTime < 0) {
            UserGroupDialogHelper.log("套餐 onFinish");
            //通知倒计时结束
            RxBus.get().post("MEMBER_CENTER_USER_GROUP_COUNTDOWN_FINISH", 1);
            if (manager.listener != null) {
                manager.listener = null;
            }
            if (manager.timerSubscription != null) {
                manager.timerSubscription.unsubscribe();
                manager.timerSubscription = null;
            }
            UserGroupDialogHelper.log("UserGroupDiscountPackageManager clearListener");
        } else {
            // Integer division turns milliseconds into whole seconds: 5999 becomes 5.
            manager.notifyCountdown(remainingTime / 1000);
        }
    }
}
