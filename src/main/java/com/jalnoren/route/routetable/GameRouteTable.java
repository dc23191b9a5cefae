/*
 * Maps action names in the "game" route namespace to handlers that open Cocos or H5 games, report
 * WebGL support and a stored debug flag, show a pause scene and signal game exit. registerActions
 * must run before dispatch. The handlers hold no state and delegate to WebGamePao, ScenePausePao,
 * EngineManager, CommonSpUtil or a module found through AppModuleManager, answering with a
 * success, parameter-error or failure response.
 */
package com.jalnoren.route.routetable;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalnoren.plugins.interfaces.ICocosPack;
import com.jalnoren.plugins.interfaces.IWebGame;
import com.jalnoren.plugins.pao.ScenePausePao;
import com.jalnoren.plugins.pao.WebGamePao;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.engine.EngineManager;

/**
 * @desc 游戏相关
 */
public class GameRouteTable {

    /**
     * Action names differ from handler names, for example "showExitGameDialog" calls exitGame and
     * "openGame" opens the Cocos pack.
     */
    public static void registerActions() {
        registerAction("openGame", GameRouteTable::openCocosGame);
        registerAction("isSupportWebGl", GameRouteTable::isWebGlSupported);
        registerAction("openH5Game", GameRouteTable::openH5Game);
        registerAction("isDebug", GameRouteTable::isDebugMode);
        registerAction("showPauseScene", GameRouteTable::showScenePause);
        registerAction("showExitGameDialog", GameRouteTable::exitGame);
    }

    private static void registerAction(String action, BBRouteFunction function) {
        BBRoute.addAction("game", action, function);
    }

    @NonNull
    public static BBRouteResponse openH5Game(@NonNull BBRouteRequest req) {
        String gameId = req.getStringParam("programId", "");
        String gameName = req.getStringParam("name", "");
        String orientation = req.getStringParam("orientation", "landscape");
        String appId = req.getStringParam("appId", "");
        String appVersion = req.getStringParam("appVersion", "");
        String url = req.getStringParam("url", "");
        if (TextUtils.isEmpty(gameId) && TextUtils.isEmpty(url)) {
            return BBRoute.getRequestParamError("");
        }
        IWebGame.WebGameConfigBean bean = new IWebGame.WebGameConfigBean();
        bean.gameId = gameId;
        bean.gameName = gameName;
        bean.orientation = orientation;
        bean.appId = appId;
        bean.appVersion = appVersion;
        bean.path = url;
        WebGamePao.openGame(bean);
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    public static BBRouteResponse isDebugMode(@NonNull BBRouteRequest req) {
        return BBRoute.getRequestSuccess(
                CommonSpUtil.get().getBoolean("BBGameDebugMode", false)
        );
    }

    @NonNull
    public static BBRouteResponse exitGame(@NonNull BBRouteRequest req) {
        EngineManager.onGameExit();
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    public static BBRouteResponse isWebGlSupported(@NonNull BBRouteRequest req) {
        return BBRoute.getRequestSuccess(WebGamePao.isSupportWebGl());
    }

    @NonNull
    public static BBRouteResponse showScenePause(@NonNull BBRouteRequest req) {
        if (!AppModuleManager.get().containModuleInApp("ScenePause")) {
            return BBRoute.getRequestParamError("ScenePause组件不存在");
        }
        ScenePausePao.showPauseScene();
        return BBRoute.getRequestSuccess();
    }

    @NonNull
    public static BBRouteResponse openCocosGame(@NonNull BBRouteRequest req) {
        String paramsJson = req.getStringParam("params", "");
        ICocosPack pack = AppModuleManager.get().getModule("Cocos2dxPack", ICocosPack.class);
        if (pack == null) {
            return BBRoute.getRequestFailed("Cocos2dxPack组件未找到");
        }
        pack.openGame(paramsJson);
        return BBRoute.getRequestSuccess();
    }
}
