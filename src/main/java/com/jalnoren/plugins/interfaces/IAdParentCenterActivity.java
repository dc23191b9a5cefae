package com.jalnoren.plugins.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Describe：家长中心页面内广告
 */
public interface IAdParentCenterActivity {

    boolean isAdParentCenterActivityCanLoad();

    void loadAdParentCenterActivity(IWeMediaCallback callback);

    void showAdParentCenterActivity(ViewGroup vgWrap);

    void closeAdParentCenterActivity(Activity activity);
}
