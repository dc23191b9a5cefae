/*
 * Landscape version of the web page screen, locked to either landscape direction by the sensor.
 */
package com.jalnoren.activity;

import android.content.pm.ActivityInfo;

/**
 * 说明：H5系统页面画面(横屏)
 */
public class CommonActivePageLandscapeActivity extends CommonActivePageActivity {

    @Override
    public void setScreenRotation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }
}
