/*
 * Chain step that, unless the dialog's source tag is the home page, tries to start payment for the
 * dialog's package through an H5 page. When that succeeds, it reports the jump through the dialog
 * callback and interrupts the chain; otherwise it returns false and the chain goes on without it.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog;

import com.ralbetec.jalnoren.base.chainevent.ChainEvent;
import com.ralbetec.jalnoren.base.chainevent.ChainEventInterceptor;
import com.ralbetec.jalnoren.membercenter.core.bean.UserGroupDialogCallBackBean;
import com.ralbetec.jalnoren.membercenter.core.manager.PayFlowHelper;

public final class H5Interceptor extends ChainEventInterceptor {

    public final UserGroupPackageDialog dialog;

    public H5Interceptor(UserGroupPackageDialog dialog) {
        super("H5拦截");
        this.dialog = dialog;
    }

    @Override
    public boolean onInterceptChainEvent(boolean isHead, ChainEvent chainEvent) {
        //首页的执行正常流程，不执行H5
        if ("首页".equals(dialog.sourceTag)) return false;
        // A true result from payByH5Url means H5 has taken over payment; the callback bean for
        // this case is (false, true, false).
        if (PayFlowHelper.payByH5Url(dialog.packageInfo, dialog.traceData)) {
            if (dialog.callback != null) {
                UserGroupPackageDialog.logDebug("弹窗 点击了去H5");
                try {
                    // Errors from the callback are caught and printed, so the chain is still
                    // interrupted below.
                    dialog.callback.accept(new UserGroupDialogCallBackBean(false, true, false));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            chainEvent.interrupt(getDesc());
            return true;
        }
        return false;
    }
}
