package com.jalnoren.activity;

import android.content.pm.ActivityInfo;

/**
 * 描述：精彩活动（横）
 */
public class WonderfulMallLandscapeActivity extends WonderfulMallActivity {

    @Override
    public void setScreenRotation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
