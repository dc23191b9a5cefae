/*
 * Standby insert ad page that follows the interstitial flow through StandbyInsertHelp: it inflates
 * the interstitial layout, shows the ad with itself as listener, closes on any tap or back press,
 * forwards pause and resume, and logs each lifecycle step with a class-name prefix.
 */
package com.jalnoren.plugin.adbase.standbyinsert;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;

import com.jalnoren.base.BaseAppActivity;
import com.jalnoren.plugin.adbase.R;


public class NativeStandbyInsertActivity extends BaseAppActivity implements StandbyInsertListener{


    boolean isShowAdAction = true;



    /**
     * Android calls this two-argument form only for activities declared with persistableMode
     * persistAcrossReboots; otherwise the one-argument form runs.
     */
    @Override public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        showLog("onCreate");
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLog("onCreate");
    }

    @Override public View initContentView() {
        showLog("initContentView");
        return View.inflate(this, R.layout.adbase_activity_interstitial,null);
    }


    @Override public void initView() {
        super.initView();
        showLog("initView");
        // Called directly here rather than posted to the decor view.
        showAd();

        getWindow().getDecorView().setOnClickListener(v -> {
            showLog("click close");
            StandbyInsertHelp.INSTANCE.close(NativeStandbyInsertActivity.this);
        });
    }

    private void showAd(){
        showLog("showAd");
        StandbyInsertHelp.INSTANCE.show(this,this);
    }

    @Override public void onBackPressed() {
        // The helper is told to close before the default back handling finishes the activity.
        StandbyInsertHelp.INSTANCE.close(this);
        showLog("onBackPressed");
        super.onBackPressed();

    }

    @Override public void onFinish() {
        showLog("onFinish");
        finish();
    }

    @Override public void onPause() {
        showLog("onPause");
        super.onPause();
        StandbyInsertHelp.INSTANCE.onPause(this);
    }

    @Override public void onResume() {
        super.onResume();
        showLog("onResume");
        StandbyInsertHelp.INSTANCE.onResume(this);
    }

    @Override public void onDestroy() {
        showLog("onDestroy");
        super.onDestroy();
        // Only logs, reporting when this activity was the root of its task.
        if (isTaskRoot()) {
            showLog("Activity is closing because it was the root of the task stack.");
        }
    }


    private void showLog(String log){
        StandbyInsertHelp.INSTANCE.showLog("NativeStandbyInsertActivity_"+log);
    }
}
