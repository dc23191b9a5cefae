package com.jalnoren.activity;

import android.content.pm.ActivityInfo;

/**
 * 共用网页页面（横屏）
 */
public class UnifyWebViewLandscapeActivity extends BaseUnifyWebViewActivity {

    @Override
    public void setScreenRotation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
