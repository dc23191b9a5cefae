package com.jalnoren.activity;

import android.content.pm.ActivityInfo;

/**
 * 通用网页页面（横屏）
 */
public class CommonWebViewLandscapeActivity extends CommonWebViewActivity {

    @Override
    public void setScreenRotation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
