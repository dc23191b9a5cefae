/*
 * Builds one mask view when the widget is constructed, then shows or hides it in response to
 * messages posted on the RxBus under "MAGIC_VIEW": code 5 shows the mask and code 6 hides it. The
 * same inflated view is handed to the home page through both getWidget and getRootView. The mask
 * is also hidden when the user enters the game or the home page pauses. The bus subscription is
 * dropped when the home page is destroyed.
 */
package com.jalnoren.plugin.littlefriend.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.bean.MagicViewMessageBean;
import com.jalnoren.homepage.IHomePageWidget;
import com.jalnoren.plugin.littlefriend.R;
import com.jalnoren.presenter.IWelcomeUIPresenter;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.BBHomePageLifecycleManager;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBHomePageLifecycle;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.utils.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LittleFriendMaskWidget implements IHomePageWidget, IWelcomeUIPresenter, IBBHomePageLifecycle {

    private View mRoot;

    private RelativeLayout mMarkLayout;

    private Subscription messageSubscription;

    @Override
    public String getTag() {
        return "陪伴式奇奇介绍自媒体遮罩";
    }

    /**
     * Order matters here: the view is inflated first, and if mRoot is still null the constructor
     * returns early, so neither the bus subscription nor the lifecycle listener is set up.
     */
    public LittleFriendMaskWidget() {
        inflateMaskView();
        if (mRoot == null) {
            return;
        }

        subscribeMagicViewMessages();

        BBHomePageLifecycleManager.getInstance().addListener(this);
    }

    private void subscribeMagicViewMessages() {

        // The null check keeps repeated calls from stacking subscriptions; once onHomePageDestroy
        // clears the field, a new call would subscribe again.
        if (messageSubscription == null) {
            messageSubscription = RxBus.get().autoUnRegister("MAGIC_VIEW", MagicViewMessageBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(magicViewMessageBean -> {
                        if (magicViewMessageBean == null) {
                            return;
                        }

                        int code = magicViewMessageBean.messageCode;

                        // Code 0, like any code other than 5 or 6, leaves the mask as it is.
                        if (code == 0) {
                            return;
                        }

                        if (5 == code) {
                            showMask();
                        } else if (6 == code) {
                            HandlerUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideMask();
                                }
                            });
                        }
                    });
        }
    }

    private void inflateMaskView() {
        mRoot = View.inflate(App.get(), R.layout.layout_recommend_app_mark, null);
        mMarkLayout = (RelativeLayout) mRoot.findViewById(R.id.mark_ly);
        // Giving the mask a click listener makes it consume taps within its bounds, so they do not
        // reach the views beneath it; the handler itself only logs.
        mMarkLayout.setOnClickListener(v -> LogUtil.i(getTag(), "markLayout click"));
    }

    /**
     * 显示遮罩
     */
    private void showMask() {
        // Both views are checked, so a message arriving without an inflated view is ignored.
        if (mRoot != null && mMarkLayout != null) {
            LogUtil.i(getTag(), "mRoot.setBackgroundColor #cc000000");
            mMarkLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void removeWelcomeDialog() {

    }

    @Override
    public int getPriority() {
        return 50;
    }

    @Override
    public void setEnableToClick(boolean enable) {
    }

    @Override
    public View getWidget(Context context) {
        return mRoot;
    }

    @Override
    public void initHomePage() {

    }

    /**
     * 点击【进入游戏】
     */
    @Override
    public void intoGame() {
        LogUtil.i(getTag(), "intoGame");
        hideMask();
    }

    @Override
    public void onNotchUpdate(int notchHeight, int width, int statusBarHeight, int navigationBarHeight) {

    }

    @Override
    public void onHomePageCreate(Activity activity, Bundle bundle) {

    }

    @Override
    public void onHomePagePause(Activity activity) {
        // The interface's default handling runs before the mask is hidden.
        IBBHomePageLifecycle.super.onHomePagePause(activity);
        hideMask();
    }

    @Override
    public void onHomePageDestroy(Activity activity) {
        IBBHomePageLifecycle.super.onHomePageDestroy(activity);
        // Clearing the field after unsubscribing lets subscribeMagicViewMessages create a fresh
        // subscription if it is called again.
        if (messageSubscription != null) {
            messageSubscription.unsubscribe();
            messageSubscription = null;
        }
    }

    private void hideMask() {
        if (mRoot != null && mMarkLayout != null) {
            LogUtil.i(getTag(), "mRoot.setBackgroundColor TRANSPARENT");
            // GONE rather than INVISIBLE, so the hidden mask also takes no layout space.
            mMarkLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void goBackToHomePage() {

    }

    @Override
    public View getRootView() {
        return mRoot;
    }
}
