/*
 * Contract for a loading view that can be shown, hidden and optionally closed.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.template;

import android.view.View;

/**
 * Loading视图
 */
public interface BaseLoading {

    void showLoading();

    void hideLoading();

    default void setOnCloseListener(View.OnClickListener listener) {
    }
}
