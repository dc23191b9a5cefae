/*
 * Holds a route name together with its page paths.
 */
package com.ralbetec.jalnoren.ds.data

class RouteData {
    var name: String? = null

    /**
     * 页面列表
     */
    var paths: List<String> = mutableListOf()

}
