package com.ralbetec.jalnoren.base.route;

/**
 * 路由请求与结果的监听
 */
public interface BBRouteCallback {

    /**
     * 路由执行前调用
     */
    void onRouteRequest(BBRouteRequest request);

    /**
     * 路由执行后调用
     *
     * @param response 格式化后的结果
     */
    void onRouteResponse(BBRouteRequest request, String response);
}
