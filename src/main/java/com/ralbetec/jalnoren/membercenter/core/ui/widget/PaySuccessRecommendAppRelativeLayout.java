/*
 * Row on a pay-success screen that recommends an app. The constructor inflates a wide or normal
 * layout by screen size. setData fills the icon, name and a status label, and attaches the click
 * listener. It stores appKey, and sets recommendState only for apps whose key lies inside this
 * app's package name. onClick posts recommendState on RxBus when it is set, and otherwise hands
 * appKey to the ad interface if one is registered.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAdInterface;
import com.ralbetec.jalnoren.membercenter.core.bean.WeMediaBean;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterAdHelper;
import com.ralbetec.jalnoren.membercenter.helper.UiSizeHelper;
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils;
import com.ralbetec.jalnoren.utils.RxBus;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

public class PaySuccessRecommendAppRelativeLayout extends AutoRelativeLayout implements View.OnClickListener {
    /**
     * Null until setData meets an app contained in this package. It is then 1 for the
     * continue-learning case or 0 for in-use, and it picks onClick's route.
     */
    public Integer recommendState;
    public String appKey;

    public PaySuccessRecommendAppRelativeLayout(Context context) {
        this(context, null);
    }


    public PaySuccessRecommendAppRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PaySuccessRecommendAppRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int layoutId;
        // Large screens get the wide layout variant. inflate attaches the chosen layout as this
        // view's child.
        if (UiSizeHelper.getInstance().isLargeScreen()) {
            layoutId = R.layout.member_layout_item_paysuccess_recommendapp_content_wide;
        } else {
            layoutId = R.layout.member_layout_item_paysuccess_recommendapp_content;
        }
        inflate(context, layoutId, this);
    }


    
    public final void setData(WeMediaBean weMediaBean) {
        // A null bean leaves the row unfilled and with no click listener, so taps do nothing.
        if (weMediaBean == null) {
            return;
        }
        setOnClickListener(this);
        ImageView iconView = findViewById(R.id.iv_ps_ra_icon);
        LogUtil.i("MemberPlanPaySuccessActivity", "localImagePath:" + weMediaBean.getLocalImagePath());
        // The icon path is resolved inside the APK's assets folder, and the default icon resource
        // is passed alongside it.
        MemberBusinessHelper.loadImage(iconView, "file:///android_asset/" + weMediaBean.getLocalImagePath(), R.drawable.member_ic_default_icon);

        TextView nameView = findViewById(R.id.tv_ps_ra_appname);
        nameView.setText(weMediaBean.getAppName());
        TextView stateView = findViewById(R.id.tv_ps_ra_app_state);
        ShapeBuilder.create()
                .radius(24)
                .solid(R.color.black40)
                .build(stateView);

        appKey = weMediaBean.getAppKey();
        // This is a substring test: it matches when appKey appears anywhere in this app's package
        // name. For example, package a.b.c contains key a.b.
        if (BBHelper.getPackageName().contains(appKey)) {
            //本应用中的自媒体
            String text;
            // Only when this is the homeland app and the key names the homeland package does the
            // label read continue-learning with state 1. Every other match gets in-use with state
            // 0.
            if (MemberStateUtils.isHomelandApp() && appKey.contains("com.ralbetec.jalnoren.homeland")) {
                //本应用为学知，自媒体为学知，则标识为继续学
                text = "继续学";
                recommendState = 1;
            } else {
                text = "使用中";
                recommendState = 0;
            }
            stateView.setText(text);
        } else {
            // Other apps show open if installed and download otherwise; recommendState is not
            // touched here.
            String state = isInstalled(BBHelper.getAppContext(), appKey) ? "打开" : "下载";
            stateView.setText(state);
        }
    }

    @Override
    public final void onClick(View view) {
        LogUtil.i("MemberPlanPaySuccessActivity", "自媒体点击:" + appKey);
        // A set state goes to RxBus subscribers under the click event key. A null state falls to
        // the ad interface, and with none registered nothing happens.
        if (recommendState != null) {
            RxBus.get().post("PAY_SUCCESS_RECOMMEND_APP_CLICK", recommendState);
        } else {
            IMemberCenterAdInterface adInterface = MemberCenterAdHelper.adInterface;
            if (adInterface != null) {
                adInterface.clickPaySuccessRecommend(appKey);
            }
        }
    }


    /**
     * 判断第三方应用是否安装
     */
    private static boolean isInstalled(Context context, String packageName) {
        // An empty or null name counts as not installed.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Our own package returns true without asking PackageManager.
        if (context.getPackageName().equals(packageName)) {
            return true;
        }
        PackageManager pkgManager = context.getPackageManager();
        try {
            // getPackageInfo throws when the package is absent, and any exception counts as not
            // installed.
            pkgManager.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
