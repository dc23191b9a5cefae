/*
 * A payment tip dialog that hides its tip text every time it is shown, then lets BaseDialog
 * display it.
 */
package com.ralbetec.jalnoren.business.pay.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;

/**
 * 描述：支付提示弹出框<br>
 */
public final class PayTipDialog extends BaseDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView tipView;

    public PayTipDialog(Context context, int themeResId) {
        super( context, themeResId );
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "show()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // tipView is public and nothing here assigns it, so the caller must set it before show or
        // this line throws NullPointerException.
        tipView.setVisibility(View.GONE);
        super.show();
    }

}
