/*
 * Dialog with an optional message line. show() opens it with the message hidden, while
 * showLoading() shows a fixed processing text first. messageView must be assigned before either
 * call, since both dereference it.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;

public final class LoadingDialog2 extends Dialog {
    public TextView messageView;

    public LoadingDialog2(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void show() {
        // Every plain show logs the caller's stack trace.
        MemberCenterLogTag.INSTANCE.logStackTrace();
        messageView.setVisibility(View.GONE);
        super.show();
    }

    public final void showLoading() {
        messageView.setText("处理中，请稍候...");
        messageView.setVisibility(View.VISIBLE);
        super.show();
    }
}
