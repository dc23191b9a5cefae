package com.jalnoren.plugin.magicview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.homepage.HomePageWidgetWrapper;
import com.jalnoren.homepage.IHomePageWidget;
import com.jalnoren.plugin.magicview.insufficientspace.InsufficientSpaceActivity;
import com.jalnoren.plugin.magicview.manager.DomesticWelcomeWidget;
import com.jalnoren.plugin.magicview.manager.ForeignWelcomeWidget;
import com.jalnoren.plugin.magicview.common.MagicViewHelper;
import com.jalnoren.plugins.interfaces.IMagicView;
import com.jalnoren.presenter.IWelcomeUIPresenter;

/**
 * 欢迎页（MagicView）插件：首页的欢迎页UI（国内/国外）与存储空间不足窗口
 */
public class PluginMagicView extends AppModule<IMagicView> implements IMagicView {

    private IHomePageWidget welcomeWidget;

    public PluginMagicView(Context context) {
        super(context);
    }

    @Override
    public IMagicView getModuleImpl() {
        return this;
    }

    @Override
    public String getModuleName() {
        return AppModuleName.MagicView;
    }

    @Override
    public String desc() {
        return "欢迎页";
    }

    @Override
    public void initSDK() {
        super.initSDK();
        // 国内（类型1、2）与国外（类型3、4）各有欢迎页UI；界面没创建出来返回空不显示
        HomePageManager.getInstance().addWidget(new HomePageWidgetWrapper() {
            @Override
            public IHomePageWidget getWidget() {
                if (welcomeWidget == null) {
                    welcomeWidget = MagicViewHelper.getOrientationType() > 2 ? new ForeignWelcomeWidget() : new DomesticWelcomeWidget();
                }
                return ((IWelcomeUIPresenter) welcomeWidget).getRootView() == null ? null : welcomeWidget;
            }
        });
    }

    @Override
    public void openInsufficientSpaceActivity() {
        Activity activity = App.get().getCurAct();
        if (activity == null) {
            activity = App.get().mainActivity;
        }
        activity.startActivity(new Intent(activity, InsufficientSpaceActivity.class));
    }
}
