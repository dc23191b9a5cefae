/*
 * Hook that BBRoute consults before dispatch; a non-null response ends routing.
 */
package com.ralbetec.jalnoren.base.route;

public interface BBRouteInterceptor {
    default BBRouteResponse execute(BBRouteRequest request) {
        return BBRoute.execute(request);
    }
}
