/*
 * Base for member-center widgets. attach looks up the widget's root view by getWidgetId inside the
 * given group and passes it to initView, typed as T by the subclass. hasWidget reports whether
 * that id exists in a group and returns false for a null group or when the lookup throws. The
 * remaining lifecycle callbacks are empty defaults for subclasses to override.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class BaseWidget2<T extends View> implements WidgetLifecycle {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host of the widget; BottomLinkWidget casts it to MemberCenterActivity.
     */
    public WidgetMarker activity;

    @Override
    public void attach(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, "a(ViewGroup)", new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // findViewById returns null when the id is absent, so initView can receive null; hasWidget
        // lets callers check first.
        initView(viewGroup.findViewById(getWidgetId()));
    }

    public abstract void initView(T view);

    public final boolean hasWidget(ViewGroup viewGroup) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, "b(ViewGroup)", new Class[]{ViewGroup.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (viewGroup == null) {
            return false;
        }
        try {
            return viewGroup.findViewById(getWidgetId()) != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onAttached() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onExposed(int index) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
