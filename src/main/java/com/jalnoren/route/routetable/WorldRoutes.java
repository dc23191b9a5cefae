/*
 * Serves two "world" actions backed by EngineHelper. One returns the game config as the success
 * payload. The other passes an integer status to the engine.
 */
package com.jalnoren.route.routetable;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.route.BBRouteFunction;
import com.ralbetec.jalnoren.base.route.BBRouteRequest;
import com.ralbetec.jalnoren.base.route.BBRouteResponse;
import com.ralbetec.jalnoren.engine.EngineHelper;

public class WorldRoutes {

    public static void registerActions() {
        registerAction("getGameInfo", WorldRoutes::returnGameConfig);
        registerAction("gameStatus", WorldRoutes::setGameStatus);
    }

    /**
     * 获取游戏配置内容
     */
    public static BBRouteResponse returnGameConfig(BBRouteRequest request) {
        // Logs the config under the "gameConfig" tag before putting it in the response.
        LogUtil.printBorder().e("gameConfig", "gameConfig:" + EngineHelper.getGameConfig());
        return BBRoute.getRequestSuccess(EngineHelper.getGameConfig());
    }

    private static void registerAction(String methodName, BBRouteFunction func) {
        BBRoute.addAction("world", methodName, func);
    }

    /**
     * 设置游戏状态
     */
    public static BBRouteResponse setGameStatus(BBRouteRequest request) {
        // A request without type sets status 1.
        int type = request.getIntParam("type", 1);
        EngineHelper.gameStatus(type);
        return BBRoute.getRequestSuccess();
    }
}
