/*
 * Login listener that, after the base success handling, opens the transaction records screen on
 * the current activity. A registered patch may replace the whole method.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener;
import com.ralbetec.jalnoren.base.BBHelper;

public final class LoginSuccessListener extends ILoginListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void success() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "success()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.success();
        TransactionRecordsActivity.Launcher.start(BBHelper.getCurActivity());
    }
}
