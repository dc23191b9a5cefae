package com.ralbetec.jalnoren.base.route;

/**
 * 路由动作：BBRoute 按 classify 与 action 找到后执行
 */
public interface BBRouteFunction {

    BBRouteResponse execute(BBRouteRequest request);
}
