/*
 * Chain step that asks for verification before payment. It skips this when the purchase comes from
 * the parent center (by trace data or by source tag), when a login has just completed, or when the
 * page jump implementation opts out. Success sends a trace event and resumes the chain. Cancel or
 * failure sends its own event, dismisses the dialog through its callback and interrupts the chain.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.chainevent.ChainEvent;
import com.ralbetec.jalnoren.base.chainevent.ChainEventInterceptor;
import com.ralbetec.jalnoren.membercenter.core.listeners.IVerifyListener;
import com.ralbetec.jalnoren.membercenter.helper.MemberPageJumpHelper;

public final class VerifyInterceptor extends ChainEventInterceptor {

    public final UserGroupPackageDialog dialog;

    public VerifyInterceptor(UserGroupPackageDialog dialog) {
        super("验证框拦截");
        this.dialog = dialog;
    }

    @Override
    public boolean onInterceptChainEvent(boolean isHead, ChainEvent chainEvent) {
        //来自家长中心的购买，直接跳过
        if (dialog.traceData != null && "家长中心".equals(dialog.traceData.getFrom())) return false;
        //如果是登录完成的，直接跳过
        if (dialog.hasPendingFlag) return false;
        //家长中心来源的套餐推荐，不弹验证框
        if (TextUtils.equals(dialog.sourceTag, "家长中心")) return false;
        //如果接入方不需要进行验证，直接跳过
        if (MemberPageJumpHelper.pageJumpImpl != null && MemberPageJumpHelper.pageJumpImpl.isAvoidVerify()) return false;
        // Each outcome sends its trace event only when traceData exists; the boolean passed to
        // verifyFailure is not used here.
        IVerifyListener verifyListener = new IVerifyListener() {
            @Override
            public void verifyCancel() {
                if (dialog.traceData != null) dialog.traceData.sendVerifyCancelEvent();
                dialog.callbackDismiss("弹窗 验证取消");
                chainEvent.interrupt(getDesc());
            }

            @Override
            public void verifyFailure(boolean b) {
                if (dialog.traceData != null) dialog.traceData.sendVerifyErrorEvent();
                dialog.callbackDismiss("弹窗 验证失败");
                chainEvent.interrupt(getDesc());
            }

            @Override
            public void verifySuccessful() {
                if (dialog.traceData != null) dialog.traceData.sendVerifySuccessEvent();
                chainEvent.next(getDesc());
            }
        };
        // Without a page jump implementation, verification counts as failed at once, so the chain
        // is interrupted before this method returns true.
        if (MemberPageJumpHelper.pageJumpImpl != null) {
            MemberPageJumpHelper.pageJumpImpl.showVerify(verifyListener);
        } else {
            verifyListener.verifyFailure(false);
        }
        return true;
    }
}
