/*
 * Maps operation-strategy types to actions on a ConfigStrategyBean: open the mall, open an H5 page
 * horizontally or vertically, show a mini-program dialog, or follow a route. The static
 * initializer fills the handler table once. Each action reads the bean's fields and forwards to an
 * implementation held in a helper's static field, doing nothing when that implementation is null.
 * The route and H5 actions return early on an empty URL.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.text.TextUtils;
import android.view.View;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAdInterface;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPageJump;
import com.ralbetec.jalnoren.membercenter.core.bean.ConfigStrategyBean;
import com.jalnoren.bean.WonderfulMallConfigBean;
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.ActivityDialog;
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterAdHelper;
import com.ralbetec.jalnoren.membercenter.helper.MemberPageJumpHelper;

import io.reactivex.functions.Consumer;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 运营策略分发调度器
 */
public final class StrategyDispatcher {

    /**
     * Raw map from strategy type string to a Consumer<ConfigStrategyBean>; the empty type maps to
     * a consumer that does nothing.
     */
    public static final ConcurrentHashMap handlers;

    static {
        handlers = new ConcurrentHashMap();
        try {
            handlers.put("", (Consumer<ConfigStrategyBean>) o -> {
            });
            handlers.put("shop", (Consumer<ConfigStrategyBean>) bean -> openMall(bean));
            handlers.put("h5_h", (Consumer<ConfigStrategyBean>) bean -> openH5Horizontal(bean));
            handlers.put("h5_v", (Consumer<ConfigStrategyBean>) bean -> openH5Vertical(bean));
            handlers.put("miniProgram", (Consumer<ConfigStrategyBean>) bean -> showMiniProgramDialog(bean));
            handlers.put("route", (Consumer<ConfigStrategyBean>) bean -> openRoute(bean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openRoute(ConfigStrategyBean configStrategyBean) {
        //处理跳转路由
        String actUrl = configStrategyBean.getUrl();
        // An empty or null URL aborts before the business implementation is consulted.
        if (TextUtils.isEmpty(actUrl)) return;
        IMemberCenterBusiness impl = MemberBusinessHelper.businessImpl;
        if (impl != null) {
            impl.openProtocol(actUrl, "4");
        }
    }

    public static void showMiniProgramDialog(ConfigStrategyBean configStrategyBean) {

        //展示小程序弹窗
        ActivityDialog miniProgramDialog = new ActivityDialog(BBHelper.getCurActivity(), 0);
        // The dialog only stores the click handler; the mini program is opened from that listener,
        // not when the dialog is shown.
        miniProgramDialog.clickListener = v -> openMiniProgram(configStrategyBean, v);
        miniProgramDialog.show();
    }

    public static void openH5Vertical(ConfigStrategyBean configStrategyBean) {

        //跳转h5竖版
        if (TextUtils.isEmpty(configStrategyBean.getUrl())) return;
        String url = configStrategyBean.getUrl();
        IMemberCenterAdInterface impl = MemberCenterAdHelper.adInterface;
        if (impl != null) {
            // The vertical and horizontal variants differ only in the sixth argument: false here,
            // true in openH5Horizontal.
            impl.openAdWebView("", url, "", "", "0", false, false);
        }
    }

    public static void openH5Horizontal(ConfigStrategyBean configStrategyBean) {

        //跳转h5横版
        if (TextUtils.isEmpty(configStrategyBean.getUrl())) return;
        String url = configStrategyBean.getUrl();
        IMemberCenterAdInterface impl = MemberCenterAdHelper.adInterface;
        if (impl != null) {
            impl.openAdWebView("", url, "", "", "0", true, false);
        }
    }

    public static void openMiniProgram(ConfigStrategyBean bean, View v) {
        //打开小程序
        int miniType = bean.getMiniType();
        String miniId = bean.getMiniId();
        // An empty mini id falls back to a fixed default id; the URL is passed on unchanged, even
        // when empty.
        if (TextUtils.isEmpty(miniId)) {
            miniId = "YOUR_MINI_PROGRAM_ID";
        }
        String url = bean.getUrl();
        IMemberCenterAdInterface impl = MemberCenterAdHelper.adInterface;
        if (impl != null) {
            impl.openMiniProgram(miniType, miniId, url);
        }
    }

    public static void openMall(ConfigStrategyBean bean) {
        // 打开精彩商城
        String configJson = ConfigManager.getInstance().getJsonConfig("matrix_PC_Mall_Config", "");
        // The plain ActivityDialog is the fallback in three cases: no config, JSON that parses to
        // null, and a disabled mall.
        if (TextUtils.isEmpty(configJson)) {
            ActivityDialog activityDialog = new ActivityDialog(BBHelper.getCurActivity());
            activityDialog.show();
            return;
        }
        WonderfulMallConfigBean mallConfigBean = JsonUtil.fromJson(configJson, WonderfulMallConfigBean.class);
        if (mallConfigBean != null) {
            if (mallConfigBean.isEnable()) {
                String url = mallConfigBean.getUrl();
                IMemberCenterPageJump memberCenterPageJump = MemberPageJumpHelper.pageJumpImpl;
                // If the mall is enabled but there is no page-jump implementation, the method
                // returns silently without showing the fallback dialog.
                if (memberCenterPageJump == null) {
                    return;
                }
                memberCenterPageJump.gotoWonderfulMallActivity(url);
                return;
            }
            ActivityDialog activityDialog = new ActivityDialog(BBHelper.getCurActivity());
            activityDialog.show();
            return;
        }
        ActivityDialog activityDialog = new ActivityDialog(BBHelper.getCurActivity());
        activityDialog.show();
    }
}
