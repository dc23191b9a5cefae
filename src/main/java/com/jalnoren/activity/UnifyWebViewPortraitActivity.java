package com.jalnoren.activity;

import android.content.pm.ActivityInfo;

/**
 * 共用网页页面（竖屏）
 */
public class UnifyWebViewPortraitActivity extends BaseUnifyWebViewActivity {

    @Override
    public void setScreenRotation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }
}
