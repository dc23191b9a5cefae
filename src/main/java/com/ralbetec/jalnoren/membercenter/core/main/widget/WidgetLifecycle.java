package com.ralbetec.jalnoren.membercenter.core.main.widget;

import android.view.ViewGroup;

/**
 * One section of the member-centre page as the page drives it: found by its id in the page
 * layout, attached, refreshed when the data changes, and told of the page's lifecycle.
 */
public interface WidgetLifecycle {

    int getWidgetId();

    void attach(ViewGroup viewGroup);

    void onAttached();

    void refresh();

    void onExposed(int index);

    void onResume();

    void onPause();

    void onWindowFocusChanged(boolean hasFocus);

    void onDestroy();
}
