/*
 * Portrait version of the consent screen. It uses a separate layout on tablets and a 1080×1920
 * portrait design size for AutoLayout.
 */
package com.ralbetec.android.information_sharing.ui;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.information_sharing.R;
import com.ralbetec.android.information_sharing.util.DeviceUtil;
import com.superdo.magina.autolayout.AutoLayout;

public class AuthorizedShareDataPortraitActivity extends BaseAuthorizedShareDataActivity {

    @Override
    public int getLayoutId() {
        // The tablet layout is chosen only when both the configuration size class and the measured
        // diagonal count as a pad.
        if (DeviceUtil.isPad(this)) {
            return R.layout.activity_authorized_share_data_pad;
        }
        return R.layout.activity_authorized_share_data;
    }

    @Override
    public void uiAdapter() {
        AutoLayout.init(BBModuleManager.getContext(), 1080, 1920);
        AutoLayout.setScreenOrientation(AutoLayout.ScreenOrientation.PORTRAIT);
    }
}
