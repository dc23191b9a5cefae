/*
 * Exit popup that hosts a third-party shutdown ad view, with a landscape or portrait layout chosen
 * by orientation. The ad view reports clicks by name through a callback: tvExitSure confirms the
 * exit and rlClose closes the ad as manual. The mark view and the back key close the ad as
 * non-manual. Every close goes through closeThirdAd, which closes the ad and then dismisses and
 * finishes the popup. Pause and resume are forwarded to the ad side.
 */
package com.jalnoren.plugin.shutdown.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnoren.plugin.shutdown.R;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

/**
 * 第三方的退出弹窗
 * 类型：包含横屏
 */
public class ThirdAdExitActivity extends BaseShutdownActivity implements View.OnClickListener {

    private static String TAG = "TAG_ThirdAdExitActivity";
    private static boolean exitSureClicked;

    /**
     * 标志点击
     */
    private void bindMarkClick() {
        ((RelativeLayout) findView(R.id.rl_mark)).setOnClickListener(this);
    }

    @Override
    public View initContentView() {
        return View.inflate(this, isOrientationLandscape() ? R.layout.activity_exit_ad_landscape : R.layout.activity_exit_ad_portrait, null);
    }

    @Override
    public void onBackPressed() {
        // The ad is closed before the default back handling runs.
        closeThirdAd(false);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the mark view is routed here; other views are ignored.
        if (id == R.id.rl_mark) {
            closeThirdAd(false);/* 关闭第三方关机弹窗 */
        }
    }

    /**
     * 初始化 Activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        logDebug("onCreate");
        super.onCreate(savedInstanceState);
        try {
            // Intent extras that are absent throw a NullPointerException, which the catch turns
            // into exitWithReason. A missing key reads as false, so the label becomes 查看详情.
            boolean isDownApp = getIntent().getExtras().getBoolean("isDownApp");
            //标志点击
            bindMarkClick();
            RelativeLayout rlDialog = (RelativeLayout) findView(R.id.rl_dialog);
            // The ad view gets the click callback and the button label, and is added inside
            // rl_dialog.
            rlDialog.addView(AdBasePao.Companion.getThirdShutdownView((clickName) -> {
                logDebug("onClick name is " + clickName);

                if (TextUtils.equals(clickName, "tvExitSure")) {//exitSure
                    exitSureClicked = false;
                    // 确认退出
                    confirmExit();
                } else if (TextUtils.equals(clickName, "rlClose")) {//close
                    // 关闭
                    closeThirdAd(true);
                }
                return null;
            }, isDownApp ? "点击下载" : "查看详情"));
        } catch (Exception e) {
            // Covers a failure in the extras, the mark view or adding the ad view.
            exitWithReason(e.getMessage());
            e.printStackTrace();
            logDebug("onCreate Error message is " + e.getMessage());
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume are passed on so the ad side can follow the popup's lifecycle.
        AdBasePao.Companion.shutdownOnPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdBasePao.Companion.shutdownOnResume(this);
    }

    /**
     * 关闭第三方关机弹窗
     */
    private void closeThirdAd(boolean isManual) {
        // isManual is true only for the ad's own rlClose button; the mark and back key pass false.
        AdBasePao.Companion.closeShutdown(this, isManual);
        dismissExitDialog(true);
    }

    private void logDebug(String msg) {
        LogUtil.d(TAG, msg);
    }

}
