/*
 * Runs as a 1×1-pixel host that asks another app for user info, then reports the outcome. It reads
 * the target package and orientation from its intent extras. It starts that package's landscape or
 * portrait share-data activity, using this module's own class names, with request type
 * "user_info". Each path, whether launch error, missing package, approval or refusal, ends in
 * dataInfoReceived. That method hands the result to DSUtil's default instance and finishes this
 * activity.
 */
package com.ralbetec.android.information_sharing.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ralbetec.android.information_sharing.DSUtil;
import com.ralbetec.android.information_sharing.R;

public class AuthorizedPxActivity extends ComponentActivity {

    private String targetAppPackage;
    private ActivityResultLauncher<Intent> shareDataLauncher;
    private static final String ACTIVITY_SHARE_DATA = AuthorizedShareDataPortraitActivity.class.getName();
    private static final String ACTIVITY_SHARE_DATA_LANDSCAPE = AuthorizedShareDataLandscapeActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank_1px);

        // Shrinks the window to a single pixel so the host shows nothing visible while the other
        // app's screen is in front.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = 1;
        layoutParams.width = 1;
        getWindow().setAttributes(layoutParams);

        boolean isLandscape = getIntent().getBooleanExtra("isLandscape", false);
        targetAppPackage = getIntent().getStringExtra("targetAppPackage");
        // Registration has to happen here, before the activity reaches STARTED. Registering a
        // result launcher later throws IllegalStateException.
        registerLauncher(this);
        if (!TextUtils.isEmpty(targetAppPackage)) {
            try {
                Intent intent = new Intent();
                if (isLandscape) {
                    intent.setClassName(targetAppPackage, ACTIVITY_SHARE_DATA_LANDSCAPE);
                } else {
                    intent.setClassName(targetAppPackage, ACTIVITY_SHARE_DATA);
                }
                intent.putExtra("request_type", "user_info");
                shareDataLauncher.launch(intent);
            } catch (Exception e) {
                // Any exception from launch, such as the target package lacking that activity, is
                // reported as a launch failure for that package.
                dataInfoReceived(targetAppPackage, false, null, "启动" + targetAppPackage + "失败");
            }
        } else {
            dataInfoReceived(targetAppPackage, false, null, "未找到可用应用");
        }
    }

    public void registerLauncher(Activity activity) {
        if (shareDataLauncher == null) {
            shareDataLauncher = ((ComponentActivity) activity).registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // Only RESULT_OK counts as success, and its data Intent is passed on
                        // unchanged. Any other code is reported as a user refusal, including
                        // RESULT_CANCELED from the back key or an activity that finished without
                        // setting a result.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent intent = result.getData();
                            dataInfoReceived(targetAppPackage, true, intent, "");
                        } else {
                            dataInfoReceived(targetAppPackage, false, null, "用户拒绝了请求");
                        }
                    }
            );
        }
    }

    public void dataInfoReceived(String targetAppPackage, boolean success, Intent data, String failMsg) {
        DSUtil.getDefault().dataInfoReceived(targetAppPackage,success,data,failMsg);
        // Finishing here means the invisible host never stays behind after the result has been
        // delivered.
        finish();
    }
}
