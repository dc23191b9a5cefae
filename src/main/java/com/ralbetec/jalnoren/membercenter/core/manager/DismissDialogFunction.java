/*
 * Adapts closing a VipValidHintDialog to the Kotlin Function0 callback type, so code that expects
 * a no-argument function can dismiss the dialog.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.membercenter.core.ui.dialog.VipValidHintDialog;

import kotlin.jvm.functions.Function0;

/**
 * <p>Description  : 调用时执行 dialog.dismiss()，关闭检验提示框.
 */
public final class DismissDialogFunction implements Function0 {

    public final VipValidHintDialog dialog;

    public DismissDialogFunction(VipValidHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        dialog.dismiss();
        // No result is needed, so null is returned.
        return null;
    }


}
