/*
 * Builds the welcome-page widget for orientation types 3 and 4. It inflates the matching layout
 * and wraps its ivPrivateEnter view in an AgreementView2. The IWelcomeUIPresenter calls are posted
 * to the UI thread and mapped onto that view: goBackToHomePage to showView, intoGame to hide,
 * removeWelcomeDialog to show2. Unlike the domestic widget, setEnableToClick does nothing, and the
 * home-page lifecycle and activity-result callbacks are empty.
 */
package com.jalnoren.plugin.magicview.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.homepage.IHomePageWidget;
import com.jalnoren.plugin.magicview.R;
import com.jalnoren.plugin.magicview.agreement.AgreementView2;
import com.jalnoren.plugin.magicview.common.MagicViewHelper;
import com.jalnoren.presenter.IWelcomeUIPresenter;
import com.ralbetec.jalnoren.baseservice.BBActivityResultManager;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityResult;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBHomePageLifecycle;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

public class ForeignWelcomeWidget implements IHomePageWidget, IBBHomePageLifecycle, IBBActivityResult, IWelcomeUIPresenter {

    /**
     * Assigned in the same switch branch as widgetView, so it is null exactly when widgetView is
     * null.
     */
    private AgreementView2 privateEnterPresenter;
    private View           widgetView;

    /**
     * Registers for activity results only when a layout was inflated. Unlike the domestic
     * constructor, it records no tracking step first.
     */
    public ForeignWelcomeWidget() {
        inflateWidgetView();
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

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {}

    @Override
    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {

    }

    /*********************IWelcomeUIPresenter接口方法**********************/
    @Override
    public void goBackToHomePage() {
        // The null check runs inside the posted task. With no layout, each presenter call only
        // posts an empty check.
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (privateEnterPresenter != null) {
                    privateEnterPresenter.showView();
                }
            }
        });
    }

    @Override
    public void intoGame() {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (privateEnterPresenter != null) {
                    privateEnterPresenter.hide();
                }
            }
        });
    }

    @Override
    public void removeWelcomeDialog() {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (privateEnterPresenter != null) {
                    privateEnterPresenter.show2();
                }
            }
        });
    }

    /**
     * An empty body, so this widget never changes DomesticWelcomeWidget.clickEnabled.
     */
    @Override
    public void setEnableToClick(boolean enabled) {

    }

    /**
     * 设置欢迎页UI
     */
    private void inflateWidgetView() {
        // Any type other than 3 or 4 leaves both fields null. This needs no guard because every
        // later use checks the presenter for null.
        int orientationType = MagicViewHelper.getOrientationType();
        switch (orientationType) {
            case 3: //竖屏
                widgetView = View.inflate(App.get(), R.layout.layout_magic_view_foreign_vertical, null);
                // Both layouts are searched with the same id, so each must contain ivPrivateEnter.
                View ivPrivateEnterVertical = widgetView.findViewById(R.id.ivPrivateEnter);
                privateEnterPresenter = new AgreementView2(ivPrivateEnterVertical);
                // Calls MagicViewHelper directly, so these steps carry no "WelcomeUIManager_"
                // prefix, unlike the domestic widget's.
                MagicViewHelper.trackStep("竖屏国外");
                break;
            case 4: //横屏
                widgetView = View.inflate(App.get(), R.layout.layout_magic_view_foreign_landscape, null);
                View ivPrivateEnterLandscape = widgetView.findViewById(R.id.ivPrivateEnter);
                privateEnterPresenter = new AgreementView2(ivPrivateEnterLandscape);
                MagicViewHelper.trackStep("横屏国外");
                break;
        }
    }
}
