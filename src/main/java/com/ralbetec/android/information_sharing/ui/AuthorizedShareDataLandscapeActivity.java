/*
 * Landscape version of the share-data consent screen. It supplies its layout and sets AutoLayout
 * to a landscape design size before the base class inflates the views.
 */
package com.ralbetec.android.information_sharing.ui;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.information_sharing.R;
import com.superdo.magina.autolayout.AutoLayout;

public class AuthorizedShareDataLandscapeActivity extends BaseAuthorizedShareDataActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_authorized_share_data_landscape;
    }

    @Override
    public void uiAdapter() {
        // The 1920×1080 design size is the portrait 1080×1920 turned on its side.
        AutoLayout.init(BBModuleManager.getContext(), 1920, 1080);
        AutoLayout.setScreenOrientation(AutoLayout.ScreenOrientation.LANDSCAPE);
    }
}
