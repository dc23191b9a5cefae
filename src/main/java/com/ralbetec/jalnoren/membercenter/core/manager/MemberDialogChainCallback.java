/*
 * Handles the result of a member dialog chain event on behalf of a PayChainManager. When the chain
 * was interrupted, it only logs. When the guide dialog did not succeed, it runs the finish
 * callback, wipes the shared UserGroupDiscountPackageManager state and tells the business layer
 * whether the game should jump or close. Otherwise it only logs.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.base.chainevent.ChainEvent;
import com.ralbetec.jalnoren.base.chainevent.IChainEventCallback;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.api.MemberCenterChainEventHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;

import rx.Subscription;

public final class MemberDialogChainCallback implements IChainEventCallback {


    public final String gameId;

    public final boolean jumpAfterClose;

    public final PayChainManager owner;

    public final Runnable onFinish;

    public MemberDialogChainCallback(PayChainManager owner, Runnable onFinish, String gameId, boolean jumpAfterClose) {
        this.owner = owner;
        this.onFinish = onFinish;
        this.gameId = gameId;
        this.jumpAfterClose = jumpAfterClose;
    }

    @Override
    public void onResult(boolean result, boolean proceed, ChainEvent event) {
        // An interrupted chain skips onFinish and the reset, so package state stays as it was.
        if (!proceed) {
            owner.logDebug("被中断，不继续进行");
            return;
        }

        if (!MemberCenterChainEventHelper.isMemberDialogGuideSuccess(event)) {
            onFinish.run();
            // 重置分组优惠礼包的数据并清除监听
            UserGroupDiscountPackageManager packageManager = UserGroupDiscountPackageManager.getInstance();
            // After data, id and the started flag are cleared, isCurrentPackage matches only id 0.
            // Dropping the listener and unsubscribing the timer stops further countdown work.
            packageManager.packageData = null;
            packageManager.packageId = 0L;
            packageManager.started = false;
            if (packageManager.listener != null) {
                packageManager.listener = null;
            }
            Subscription subscription = packageManager.timerSubscription;
            if (subscription != null) {
                subscription.unsubscribe();
                packageManager.timerSubscription = null;
            }
            UserGroupDiscountManager.log("UserGroupDiscountPackageManager clearListener");

            UserGroupDiscountManager.log("resetData");
            IMemberCenterBusiness business = MemberBusinessHelper.businessImpl;
            // With no business implementation set, the game callback is skipped; otherwise
            // jumpAfterClose picks "jump" over "close".
            if (business != null) {
                business.gameCallback(gameId, jumpAfterClose ? "jump" : "close");
            }
        } else {
            owner.logDebug("isMemberDialogGuide:False");
        }
    }


}
