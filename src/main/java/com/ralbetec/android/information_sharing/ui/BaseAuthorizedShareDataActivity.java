/*
 * Consent screen that another app opens for a result in order to request shared data. It shows the
 * caller's name and icon, taken from PackageManager. It also styles the two buttons. Approve
 * returns the stored login user data under "result_data" with RESULT_OK, and Deny returns
 * RESULT_CANCELED. Subclasses provide the layout and the AutoLayout setup, and both are called in
 * onCreate in that order.
 */
package com.ralbetec.android.information_sharing.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.information_sharing.R;
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public abstract class BaseAuthorizedShareDataActivity extends AppCompatActivity {

    private AutoLinearLayout lyAppIcon;
    private ImageView ivLogo;
    protected AutoTextView tvAppInfo;
    protected AutoTextView btnApprove;
    protected AutoTextView btnDeny;
    protected String requestType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so that AutoLayout scaling is already set when the layout
        // is inflated.
        uiAdapter();
        setContentView(getLayoutId());

        requestType = getIntent().getStringExtra("request_type");

        lyAppIcon = findViewById(R.id.ly_app_icon);
        ivLogo = findViewById(R.id.iv_app_icon);
        tvAppInfo = findViewById(R.id.tv_app_info);
        btnApprove = findViewById(R.id.btn_approve);
        btnDeny = findViewById(R.id.btn_deny);

        // getCallingPackage is non-empty only when this activity was started for a result.
        // Otherwise the caller text and icon are left exactly as the layout defines them.
        String callingPackage = getCallingPackage();
        if (!TextUtils.isEmpty(callingPackage)) {
            try {
                PackageManager pm = getPackageManager();
                ApplicationInfo appInfo = pm.getApplicationInfo(callingPackage, 0);
                String appName = pm.getApplicationLabel(appInfo).toString();
                tvAppInfo.setText(String.format(getString(R.string.replaceable_account_ds_app_action), appName));
                Drawable icon = pm.getApplicationIcon(appInfo);
                if (icon != null) {
                    ivLogo.setImageDrawable(icon);
                    lyAppIcon.setVisibility(View.VISIBLE);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                tvAppInfo.setText(String.format(getString(R.string.replaceable_account_ds_app_action), callingPackage));
            }
        }

        // Both buttons use the same corner radius from buttonCornerSize, so a subclass can
        // override that value to change both together.
        ShapeBuilder.create()
                .radius(buttonCornerSize())
                .solid(R.color.ds_authorized_approve_bg)
                .build(btnApprove);

        ShapeBuilder.create()
                .radius(buttonCornerSize())
                .stroke(2, R.color.ds_authorized_deny_border)
                .solid(R.color.ds_authorized_deny_bg)
                .build(btnDeny);
        btnApprove.setOnClickListener(v -> {
            handleApprove();
        });

        btnDeny.setOnClickListener(v -> {
            handleDeny();
        });
    }

    /**
     * Data is attached only for the "user_info" request type. For any other type, or when nothing
     * is stored, "result_data" is an empty string, yet the result is still RESULT_OK.
     */
    private void handleApprove() {
        String resultData="";
        if ("user_info".equals(requestType)) {
            resultData = SpUtil.getInstance().get("login_user_data","");
        }
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result_data", resultData);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * No data Intent is set, so the caller receives a null result intent.
     */
    private void handleDeny() {
        setResult(RESULT_CANCELED);
        finish();
    }

    public float buttonCornerSize() {
        return 52.5f;
    }

    public abstract int getLayoutId();

    public abstract void uiAdapter();
}
