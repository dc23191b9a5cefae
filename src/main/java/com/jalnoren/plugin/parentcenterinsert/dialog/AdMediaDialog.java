/*
 * Builds a centered ad media dialog from a layout and hands its inner container to callers through
 * getContentLayout so they can place media into it. Every dismiss, including one caused by the
 * back key, reports "close" through the game callback under a fixed key. A back press also runs
 * the optional close listener afterwards.
 */
package com.jalnoren.plugin.parentcenterinsert.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalnoren.plugin.parentcenterinsert.R;
import com.jalnoren.utils.GameCallbackManager;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 媒体插屏 dialog
 */
public class AdMediaDialog extends BaseDialog {
    private ViewGroup dialogView;
    private LinearLayout contentLayout;
    private Function0<Unit> closeListener;
    /**
     * Key the close notice is reported under, so the receiving side can tell this dialog's close
     * from other callbacks.
     */
    private static final String callbackKey = "AD_MEDIA_DIALOG_CALLBACK";

    public AdMediaDialog(Context context) {
        super(context, R.style.Common_Dialog);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.dialog_ad_media, null);
        setContentView(dialogView);
        getWindow().setGravity(Gravity.CENTER);
        // Touching outside does nothing, but the dialog stays cancelable so the back key can still
        // close it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Assigned only here, and onCreate runs when the dialog is first shown, so
        // getContentLayout returns null before then.
        contentLayout = dialogView.findViewById(R.id.content_dialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // 通知关闭
        GameCallbackManager.gameCallback(callbackKey, "close");
    }

    public ViewGroup getContentLayout() {
        return contentLayout;
    }

    public void setCloseListener(Function0<Unit> closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is cancelable, the base back handling cancels and so dismisses it,
        // which fires the close callback before the listener runs.
        super.onBackPressed();
        if (closeListener != null) {
            closeListener.invoke();
        }
    }

}
