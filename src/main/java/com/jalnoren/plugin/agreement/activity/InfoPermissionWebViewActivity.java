/*
 * Opens a titled web page about personal information and permissions, and requires the user to be
 * logged in first. launch checks the account state. It either goes straight to openPage or starts
 * a login whose success callback calls openPage with the same arguments. openPage either puts the
 * URL directly in the intent, or, when an agreement content path is given, has WebAgreementManager
 * fetch the content and starts the activity with that HTML once the observer receives it. The
 * activity also supplies its own loading view and title bar, and shifts the back button by the
 * left notch margin.
 */
package com.jalnoren.plugin.agreement.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalnoren.base.BaseWebViewActivity;
import com.jalnoren.managers.WebAgreementManager;
import com.jalnoren.plugin.agreement.R;
import com.jalnoren.plugin.agreement.view.BBSimpleLoadingLayout;
import com.jalnoren.widget.loading.BaseLoading;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean;
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.superdo.magina.autolayout.util.LayoutUtil;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

import rx.Observer;

public class InfoPermissionWebViewActivity extends BaseWebViewActivity {

    private AutoRelativeLayout backLayout;

    /**
     * 打开WebView页,需要登录之后打开
     * @param activity 外部Activity对象
     * @param pageTitle 标题名称
     * @param url 地址(需要加载的html)
     * @param htmlUrlPath 协议内容路径，为空时直接加载url
     */
    public static void launch(final Activity activity, final String pageTitle, final String url, final String htmlUrlPath) {
        if (AccountManager.getUserData().isLogin()) {
            openPage(activity, pageTitle, url,htmlUrlPath);
        } else {
            // When no user is logged in, a login flow starts and the page opens only from its
            // success callback, so a cancelled or failed login opens nothing.
            AccountManager.login()
                    .setListener(new ILoginListener() {

                        @Override
                        public void success() {
                            super.success();
                            openPage(activity, pageTitle, url, htmlUrlPath);
                        }
                    })
                    .setStyle(1)
                    .setAnalytics(new LoginAnalyticsBean("个人信息与权限"))
                    .start(activity);
        }
    }

    public static void openPage(final Activity activity, final String pageTitle, final String url, String htmlUrlPath) {

        // An empty or null URL stops here on both paths, so nothing is opened.
        if(TextUtils.isEmpty(url)){
            return;
        }

        if (TextUtils.isEmpty(htmlUrlPath)) {
            Intent intent = new Intent(activity, InfoPermissionWebViewActivity.class);
            intent.putExtra("URL_KEY", url);
            intent.putExtra("TITLE_KEY", pageTitle);
            intent.putExtra("ADD_HEADER_KEY", true);
            activity.startActivity(intent);
        } else {

            Observer<String> observer = new Observer<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged, so a failed fetch opens no page.
                    e.printStackTrace();
                }

                @Override
                public void onNext(String content) {
                    Intent intent = new Intent(activity, InfoPermissionWebViewActivity.class);
                    // The URL is left empty here so that the page is built from the fetched HTML
                    // passed under HTML_KEY instead.
                    intent.putExtra("URL_KEY", "");
                    intent.putExtra("HTML_KEY", content);
                    intent.putExtra("TITLE_KEY", pageTitle);
                    intent.putExtra("ADD_HEADER_KEY", true);
                    activity.startActivity(intent);
                }
            };

            // The builder carries the URL, content path and cache flag, and
            // parsingAgreementContent delivers its result to the observer above.
            AgreementManager.Builder  builder = new AgreementManager.Builder()
                    .setUrl(url)
                    .setPath(htmlUrlPath)
                    .setCache(true);
            WebAgreementManager.parsingAgreementContent(builder,observer);
        }

    }


    @Override
    public BaseLoading createLoadingLayout() {
        return new BBSimpleLoadingLayout(this);
    }

    @Override
    public View createTitleLayout() {
        View topView = View.inflate(this, R.layout.view_info_permission_webview_top, null);
        // Kept in a field because onNotchUpdate adjusts it, so that adjustment relies on this
        // title layout having been created first.
        backLayout = topView.findViewById(R.id.rl_back);
        TextView titleView = topView.findViewById(R.id.tv_title);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BBSoundUtil.get().playClickSound();
                goBackAction();
            }
        });
        titleView.setText(mDefaultTitle);
        return topView;
    }


    @Override
    public boolean registerOrientationEventListener() {
        return true;
    }

    @Override
    public void onNotchUpdate(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        // Only the left notch margin is applied to the back button; every other offset passed is
        // zero.
        LayoutUtil.adapterView4RL(backLayout, 0, 0, marginLeft, 0, 0, 0);
    }
}
