package com.ralbetec.jalnoren.membercenter.core.manager;

import java.lang.ref.WeakReference;

import com.ralbetec.jalnoren.membercenter.core.ui.widget.LoadingDialog2;

public final class MemberWidgetRef {

    /**
     * Weak, so holding it never keeps the dialog alive. It is null until assigned, and get() may
     * return null.
     */
    public static WeakReference<LoadingDialog2> widgetRef = null;

}
