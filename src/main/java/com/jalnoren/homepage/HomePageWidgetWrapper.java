/*
 * Abstract holder whose getWidget supplies one home-page widget; HomePageManager skips null
 * results.
 */
package com.jalnoren.homepage;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class HomePageWidgetWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract IHomePageWidget getWidget();
}
