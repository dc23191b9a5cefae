/*
 * Builds the welcome-page widget for orientation types 1 and 2. It inflates the portrait or
 * landscape layout and, when the parent center is enabled, wraps one of its views in a
 * ParentCenterButton. IWelcomeUIPresenter calls are posted to the UI thread and forwarded to that
 * button only if it exists. The static clickEnabled flag is shared by all instances and is written
 * only through setEnableToClick. The home-page lifecycle and activity-result callbacks are empty.
 */
package com.jalnoren.plugin.magicview.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalnoren.app.App;
import com.jalnoren.homepage.IHomePageWidget;
import com.jalnoren.plugin.magicview.R;
import com.jalnoren.plugin.magicview.common.MagicViewHelper;
import com.jalnoren.plugin.magicview.parentcenter.ParentCenterButton;
import com.jalnoren.presenter.IWelcomeUIPresenter;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.baseservice.BBActivityResultManager;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityResult;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBHomePageLifecycle;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

/**
 * 国内欢迎页UI呈现逻辑
 */
public class DomesticWelcomeWidget implements IHomePageWidget, IBBHomePageLifecycle, IBBActivityResult, IWelcomeUIPresenter {

    /**
     * Static, so one value is shared by every instance and can be read without a reference to the
     * widget.
     */
    public static  boolean                clickEnabled    = true;     //是否允许触发按钮点击
    /**
     * Null when the parent center is not shown or no layout was inflated; every presenter method
     * checks it before use.
     */
    private        ParentCenterButton     parentCenterPresenter;
    private        View                   widgetView;

    /**
     * The step is tracked before inflation. Registration for activity results happens only when a
     * layout was inflated. An orientation type other than 1 or 2 leaves the widget unregistered,
     * and getRootView and getWidget then return null.
     */
    public DomesticWelcomeWidget() {
        trackStep("WelcomeUIManager");
        initRootView();
        if (widgetView == null) {
            return;
        }
        BBActivityResultManager.getInstance().addListener(this);
    }

    @Override
    public View getRootView() {
        return widgetView;
    }

    @Override
    public String getTag() {
        return "欢迎页UI";
    }

    @Override
    public View getWidget(Context context) {
        // The context argument is ignored; this returns the same view as getRootView.
        return widgetView;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void initHomePage() {

    }

    @Override
    public void onNotchUpdate(int notchWidth, int notchHeight, int orientation, int mode) {

    }

    /**
     * The widget is registered for results in the constructor, but the callback does nothing.
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

    @Override
    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {

    }

    /*********************IWelcomeUIPresenter接口方法**********************/

    @Override
    public void goBackToHomePage() {
        trackStep("goBackToHomePage");
        // The null check runs inside the posted task. If no button exists, only the outer step is
        // tracked, so the "111" step in the log shows that the call was forwarded.
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (parentCenterPresenter != null) {
                    trackStep("goBackToHomePage111");
                    parentCenterPresenter.onReturnToHome();
                }
            }
        });
    }

    @Override
    public void intoGame() {
        trackStep("intoGame");
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (parentCenterPresenter != null) {
                    trackStep("intoGame111");
                    parentCenterPresenter.onEnterGame();
                }
            }
        });
    }

    @Override
    public void removeWelcomeDialog() {
        trackStep("removeWelcomeDialog");
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (parentCenterPresenter != null) {
                    trackStep("removeWelcomeDialog111");
                    parentCenterPresenter.refreshVisibility();
                }
            }
        });
    }

    @Override
    public void setEnableToClick(boolean enabled) {
        // A plain write to the shared static field, not posted to the UI thread like the other
        // presenter calls.
        clickEnabled = enabled;
    }

    /**
     * 初始化欢迎页布局
     */
    private void initRootView() {
        trackStep("initRootView");
        // Only 1 and 2 are handled here; 3 and 4 belong to ForeignWelcomeWidget. Any other value
        // skips both cases.
        int orientationType = MagicViewHelper.getOrientationType();
        switch (orientationType) {
            case 1: //竖屏
                // Inflated with the application context and no parent.
                widgetView = View.inflate(App.get(), R.layout.layout_magic_view_vertical, null);
                trackStep("竖屏国内");
                break;
            case 2: //横屏
                widgetView = View.inflate(App.get(), R.layout.layout_magic_view_landscape, null);
                trackStep("横屏国内");
                break;
        }
        // Stops before findViewById when neither case matched.
        if (widgetView == null) { return; }
        if (ApkUtil.isShowParentCenter()) {
            trackStep("ApkUtil.isShowParentCenter");
            // The view with this id is cast to ImageView, so both layouts must declare it as one
            // when the parent center is shown.
            parentCenterPresenter = new ParentCenterButton((ImageView) widgetView.findViewById(R.id.magic_view_parentcenter_btn));
        }
    }

    private void trackStep(String step) {
        // Every step gets a prefix. For example, trackStep("intoGame") records
        // "WelcomeUIManager_intoGame".
        MagicViewHelper.trackStep("WelcomeUIManager_" + step);
    }
}
