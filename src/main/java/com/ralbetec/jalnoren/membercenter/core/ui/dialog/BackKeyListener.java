package com.ralbetec.jalnoren.membercenter.core.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.meituan.robust.ChangeQuickRedirect;

// Swallows the back key so the dialog can only be closed through its own buttons.
public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes both the down and up back events; every other key falls through
        // to default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
