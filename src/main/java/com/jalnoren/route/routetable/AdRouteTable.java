/*
 * Exposes ad plugin operations as route actions in the group "ad": registerActions binds each
 * action name to a handler, and each handler answers a route request with a BBRouteResponse. Every
 * handler first checks that AdBasePao.Companion has a plugin and returns a failure response if it
 * does not, so no ad call is made without one. The banner handlers also toggle the companion's
 * game-banner flag, and the standby handler reads one boolean request parameter.
 */
package com.jalnoren.route.routetable;

import android.app.Activity;

import com.jalnoren.app.App;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;

/**
 * Describe:广告路由表
 */
public class AdRouteTable {

    /**
     * 注册路由
     */
    public static void registerActions() {
        addRoute("showInterstitial", AdRouteTable::showInterstitial);
        // The registered action name is "isInterstitialLoad", not the method's name, so callers
        // must use the string shown here; the same holds for "isAllowStandbyAd" below.
        addRoute("isInterstitialLoad", AdRouteTable::isInterstitialLoaded);
        addRoute("showBanner", AdRouteTable::showBanner);
        addRoute("removeBanner", AdRouteTable::removeBanner);
        addRoute("isAllowStandbyAd", AdRouteTable::setAllowStandbyAd);
    }

    /**
     * All registrations go through here, so every action lands in the same "ad" group.
     */
    private static void addRoute(String name, BBRouteFunction func) {
        BBRoute.addAction("ad", name, func);
    }

    public static BBRouteResponse showInterstitial(BBRouteRequest request) {
        AdBasePao.Companion adBaseCompanion = AdBasePao.Companion;
        if (adBaseCompanion.getPlugin() == null) {
            return BBRoute.getRequestFailed("广告插件不存在");
        }
        adBaseCompanion.showInterstitial();
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse isInterstitialLoaded(BBRouteRequest request) {
        AdBasePao.Companion adBaseCompanion = AdBasePao.Companion;
        if (adBaseCompanion.getPlugin() == null) {
            return BBRoute.getRequestFailed("广告插件不存在");
        }
        return BBRoute.getRequestSuccess(adBaseCompanion.isInterstitialLoaded());
    }

    public static BBRouteResponse showBanner(BBRouteRequest request) {
        AdBasePao.Companion adBaseCompanion = AdBasePao.Companion;
        if (adBaseCompanion.getPlugin() == null) {
            return BBRoute.getRequestFailed("广告插件不存在");
        }
        Activity activity;
        // The main process takes the app's main activity and any other process takes the current
        // activity; either may be null, which the check below turns into a failure response.
        if (BBHelper.isMainProcess()) {
            activity = App.get().mainActivity;
        } else {
            activity = App.get().getCurAct();
        }
        if (activity == null) {
            return BBRoute.getRequestFailed("Activity 为空");
        }
        // The flag is set before the banner is shown, and removeBanner clears it before removing
        // every banner.
        adBaseCompanion.setGameAddBanner(true);
        adBaseCompanion.showBanner(activity.toString());
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse removeBanner(BBRouteRequest request) {
        AdBasePao.Companion adBaseCompanion = AdBasePao.Companion;
        if (adBaseCompanion.getPlugin() == null) {
            return BBRoute.getRequestFailed("广告插件不存在");
        }
        adBaseCompanion.setGameAddBanner(false);
        adBaseCompanion.removeAllBanner();
        return BBRoute.getRequestSuccess();
    }

    public static BBRouteResponse setAllowStandbyAd(BBRouteRequest request) {
        AdBasePao.Companion adBaseCompanion = AdBasePao.Companion;
        if (adBaseCompanion.getPlugin() == null) {
            return BBRoute.getRequestFailed("广告插件不存在");
        }
        // A missing isAllow parameter counts as false, so a bare request disallows standby ads;
        // the response is success with true whatever value was passed.
        adBaseCompanion.isAllowStandbyAd(request.getBooleanParam("isAllow", false));
        return BBRoute.getRequestSuccess(true);
    }

}
