/*
 * Builds a list of route groups, each a name with its sorted path names, by reflecting over older
 * single-table route classes and the newer per-component route table. It also opens protocol URLs
 * by trying the same older and newer classes in turn. getRouteList fills the shared list only
 * while it is empty. Every lookup is reflective, so an absent or changed class contributes nothing
 * instead of failing the caller.
 */
package com.ralbetec.jalnoren.ds.manager

import android.annotation.SuppressLint
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.ds.data.RouteData
import com.ralbetec.jalnoren.ds.utils.DsReflectUtil

object RouteManager {
    /**
     * Shared cache that getRouteList returns directly, so callers get this same mutable instance
     * rather than a copy.
     */
    var list: MutableList<RouteData> = mutableListOf()

    fun getRouteList(): MutableList<RouteData> {
        // An empty list triggers a rebuild, so if every source failed before, the next call tries
        // again.
        if (list.isEmpty()) {
//            组件化以前的路由
            addRouteList("com.jalnoren.bbmodule.system.route.BBRouteTableManger")
            addRouteList("com.jalnoren.math.route.BBRouteTableManger")
            addRouteList("com.jalnoren.route.BBRouteTableManger")

//            组件化以后的路由
            addNewRouteList()

//            以组件的name进行排序
            if (list.size > 1) {
                // Groups are ordered by name only after both the old and the new sources have been
                // appended.
                list.sortBy { it.name }
            }
        }
        return list
    }

    /**
     * 获取组件化以前的路由表（全都存在在同一个路由表中）
     */
    @SuppressLint("PrivateApi")
    private fun addRouteList(className: String) {
        try {
            // Calls the class's static get method to obtain the instance that holds the private
            // routeTableList field.
            val routeTableMangerInstance =
                DsReflectUtil.invokeStaticMethod(className, "get")
            val routeTableList =
                routeTableMangerInstance.javaClass.getDeclaredField("routeTableList")
            routeTableList.isAccessible = true
            val list = routeTableList.get(routeTableMangerInstance) as List<Any>
            list.forEach {
                val data = RouteData()
                // Each entry's public classify field becomes the group name, and its declared
                // method names become the paths, apart from the two names excluded below.
                val classify = it.javaClass.getField("classify").get(it) as String
                data.name = classify

                val paths = mutableListOf<String>()
                it.javaClass.declaredMethods.forEach { method ->
                    LogUtil.e("routeTableManger:${it.javaClass.name} ${classify} ${method.name}")
                    if (method.name != "startMatchInteface" && method.name != "ajc\$preClinit") {
                        paths.add(method.name)
                    }
                }
//                    路由表需要进行排序
                if (paths.size > 1) {
                    paths.sortBy { it }
                }

                // The sorted set also drops duplicate names; for example, [b, a, b] becomes [a,
                // b].
                data.paths = paths.toSortedSet().toList()

                // Qualified because the local list above shadows the shared one.
                RouteManager.list.add(data)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 获取组件化后的新路由表（各组件都单独维护路由表）
     */
    @SuppressLint("PrivateApi")
    private fun addNewRouteList() {
        try {
            val BBRouteClass = Class.forName("com.ralbetec.jalnoren.base.route.BBRoute")
            val routeTables = BBRouteClass.getDeclaredField("routeTables")
            routeTables.isAccessible = true
            val routeList =
                routeTables.get(null) as Map<String, Map<String, Any>>
            val iterator = routeList.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val data = RouteData()
                val classify = entry.key
                data.name = classify

                val paths = mutableListOf<String>()
                val routeFuncitonList = entry.value
                routeFuncitonList.forEach {
                    paths.add(it.key)
                }

                //                    路由表需要进行排序
                if (paths.size > 1) {
                    paths.sortBy { it }
                }

                data.paths = paths.toSortedSet().toList()

                list.add(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e("addNewRouteList", Unit)
        }
    }

    /**
     * Tries the older system route, then the older math route, then the new route with a leading 0
     * argument; the first that succeeds wins, and an empty string means all three failed.
     */
    fun openProtocol(protocolUrl: String): String {
        return try {
            // 先查看老版本系统组件路由表
            val instance = Class.forName("com.jalnoren.bbmodule.system.jni.PlatformSystem")
            val method = instance.getMethod("openProtocol", String::class.java)
            method.invoke(null, protocolUrl) as String
        } catch (e: Exception) {
            e.printStackTrace()

            try {
                // 查看老版本数学组件路由表
                val instance = Class.forName("com.jalnoren.math.route.RouteUtil")
                val method = instance.getMethod("openProtocol", String::class.java)
                method.invoke(null, protocolUrl) as String
            } catch (e: Exception) {
                e.printStackTrace()

                try {
                    // 新版本路由
                    val instance = Class.forName("com.ralbetec.jalnoren.base.route.BBRoute")
                    val method = instance.getMethod(
                        "openProtocol",
                        Int::class.java,
                        String::class.java
                    )
                    method.invoke(null, 0, protocolUrl) as String
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
        }
    }

}
