package com.ralbetec.jalnoren.membercenter.core.main.widget;

/**
 * Marks the page that holds the widgets; a widget keeps it as its activity and casts it to the
 * page it knows.
 */
public interface WidgetMarker {
    android.app.Activity getActivity();
}
