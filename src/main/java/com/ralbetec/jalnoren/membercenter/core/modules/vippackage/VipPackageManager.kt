/*
 * Loads VIP packages through a lazily created data source, caches them, and builds the list of
 * packages to show. After a successful fetch, the package list is split into shown and hidden
 * packages. A user-group package matched from the hidden ones is put at the front of the shown
 * list. A filter driven by remote config may then narrow the list before it reaches the caller's
 * callback. The cache is written only by cacheVipPackages after a successful refresh, and
 * matchRightPackage reads from that cache, so a refresh has to come first.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.vippackage

import android.text.TextUtils
import androidx.core.util.Consumer
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.membercenter.core.manager.MutualPackageFilter
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDialogHelper
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountPackageManager
import com.ralbetec.jalnoren.membercenter.core.modules.increase.bean.MemberIncreaseBean
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.factory.VipPackageSingletons
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils

/**
 * 套餐加载管理
 */
object VipPackageManager {
    /**
     * The data source is created on the first getRepository call and reused after that.
     */
    private val repositoryLazy = lazy { VipPackageSingletons.getInstance().createDataSource() }
    /**
     * This stays null until the first successful refresh, and matchRightPackage treats null the
     * same as empty.
     */
    internal var cachedVipPackages: List<VipPackageInfoBean>? = null
    fun getRepository(): VipPackageDataSource = repositoryLazy.value

    /**
     * 缓存最新套餐
     */
    fun cacheVipPackages(b: Boolean) {
        // A failed fetch keeps the previous cache instead of clearing it.
        if (!b) return
        cachedVipPackages = getVipPackages()
    }

    /**
     * @description 加购列表ID 匹配套餐
     */
    fun matchRightPackage(bean: MemberIncreaseBean?): VipPackageInfoBean? {
        // Each failing case gives an error message. A match returns early from inside the else
        // branch, so reaching logMessage below always means no package was returned.
        val errMsg: String = when {
            null == bean -> {
                "匹配套餐信息错误,加购数据为空"
            }
            null == cachedVipPackages || cachedVipPackages!!.isEmpty() -> {
                "匹配套餐信息错误,套餐信息为空"
            }
            else -> {
                // Packages with isHide equal to 1 are left out. For example, three cached packages
                // with one hidden gives two candidates for getRightPackage.
                val temp = mutableListOf<VipPackageInfoBean>()
                for (p in cachedVipPackages!!) {
                    if (p.isHide != 1)
                        temp.add(p)
                }
                if (temp.isEmpty()) {
                    "匹配套餐信息错误,套餐数据都被隐藏了"
                } else {
                    bean.getRightPackage(temp)?.let { it ->
                        logMessage("匹配套餐信息成功")
                        return it
                    } ?: "匹配套餐信息错误,未匹配到对应套餐"
                }
            }
        }
        logMessage(errMsg)
        return null
    }


    /**
     * 刷新加载套餐
     */
    @JvmStatic
    fun refreshVipPackages() {
        // This only refreshes the cache and gives no list to any UI callback.
        getRepository().fetchVipPackages(Consumer {
            cacheVipPackages(it)
        })
    }

    private fun getVipPackages(): MutableList<VipPackageInfoBean> {
        // The homeland app and any package name containing the voicerecognition name read
        // allPackageInfoList. Every other app reads packageInfoList.
        return if (MemberStateUtils.isHomelandApp()) getRepository().allPackageInfoList
        else {
            val packageName = BBHelper.getApplication().packageName
            if (!TextUtils.isEmpty(packageName) && packageName.contains("com.ralbetec.jalnoren.voicerecognition")) {
                getRepository().allPackageInfoList
            } else
                getRepository().packageInfoList
        }
    }

    /**
     * fetch vip packages
     * @param f callback receiving the package list to show
     * @param consumer notified with false when the request fails
     */
    fun fetchVipPackages(f: Consumer<MutableList<VipPackageInfoBean>?>?, consumer: Consumer<Boolean>) {
        logMessage("套餐接口 请求")
       // Only exceptions thrown while starting the request are caught here. In that case neither
       // callback is called.
       try {
           getRepository().fetchVipPackages(Consumer<Boolean> {
               onPackagesLoaded(f, consumer, it)
           })
       }catch (e: java.lang.Exception){
           e.printStackTrace()
       }
    }

    /**
     * Handles the result of the package request
     * @param f callback receiving the package list to show
     * @param consumer notified with false when the request fails
     * @param it representative of request data success or not
     */
    private fun onPackagesLoaded(
        f: Consumer<MutableList<VipPackageInfoBean>?>?,
        consumer: Consumer<Boolean>,
        it: Boolean
    ) {
        // On success only f is called, with the list. On failure only consumer is called, with
        // false.
        if (it) {
            val listTemp = getVipPackages()
            // Because lis starts empty, a null or empty package list still calls f with an empty
            // list.
            var lis = mutableListOf<VipPackageInfoBean>()//任何情况返回的都是 lis

            if (!listTemp.isNullOrEmpty()) {
                val showData = ArrayList<VipPackageInfoBean>()
                val hideData = mutableListOf<VipPackageInfoBean>()
                for (item in listTemp) {
                    if (item.isHide == 1) {
                        MutualPackageFilter.log("隐藏的套餐id：${item.packageID}")
                        MutualPackageFilter.log("隐藏的套餐类型：${item.subscribeLiveTimeType}")
                        hideData.add(item)
                    } else {
                        MutualPackageFilter.log("显示套餐id：${item.packageID}")
                        MutualPackageFilter.log("显示套餐类型：${item.subscribeLiveTimeType}")
                        showData.add(item)
                    }
                }

                //用户分群套餐：从隐藏套餐中匹配
                val packageBean = if (hideData.isNotEmpty()) {//有隐藏套餐
                    // A packageId of 0 means no user-group package has been matched yet, so
                    // packageData is loaded from UserGroupDiscountManager. Once a match stores its
                    // id below, later loads skip this lookup and reuse packageData.
                    var packageManager = UserGroupDiscountPackageManager.getInstance()
                    if (packageManager.packageId == 0L) {
                        packageManager.packageData = UserGroupDiscountManager.getInstance().matchPackage("",false)
                        UserGroupDialogHelper.log("套餐 laodData :${JsonUtil.toJson(packageManager.packageData)}")
                    }
                    packageManager = UserGroupDiscountPackageManager.getInstance()
                    if (hideData.isEmpty()) {
                        UserGroupDialogHelper.log("hideData为空")
                        null
                    } else if (packageManager.packageData != null) {
                        // The user-group package is looked for only among hidden packages, so it
                        // can appear even though the server hides it.
                        packageManager.packageData.getRightPackage(hideData)?.also {
                            packageManager.packageId = it.packageID
                        }
                    } else {
                        UserGroupDialogHelper.log("无数据进行检测")
                        null
                    }
                } else {
                    UserGroupDialogHelper.log("无隐藏套餐列表")
                    null
                }

                if (packageBean == null) {
                    UserGroupDialogHelper.log("无用户分群套餐")
                } else {
                    UserGroupDialogHelper.log("用户分群套餐 = ${GsonUtils.toJson(packageBean)}")
                    UserGroupDialogHelper.log("添加到showData的第一项中做接下来的互斥过滤逻辑")
                    // The package is put at index 0 so it shows first and is among the ids the
                    // mutual filter checks.
                    showData.add(0, packageBean)
                }
                // lis points to showData, so if filtering is skipped or fails, the caller gets the
                // shown packages plus any user-group package.
                lis = showData

                // 对showData进行过滤
                MutualPackageFilter.getInstance().let { filter ->
                    try {
                        // Each branch that skips filtering gives a reason string. The filtering
                        // branch gives null, so the let below logs only skip reasons.
                        filter.run {
                            if (showData.isEmpty()) {
                                "showData异常，返回原数据"
                            } else {
                                val productStr = ConfigManager.getInstance()
                                    .getConfig("matrix_Package_Mutual", "productId", "")
                                if (productStr.isNullOrEmpty()) {
                                    "主推套餐数据为空，不进行接下来互斥逻辑的筛选，正常展示套餐"
                                } else {
                                    MutualPackageFilter.log("主推套餐数据为：$productStr")
                                    // Java split semantics: trailing empty entries are dropped
                                    productList = productStr.split(",").dropLastWhile { it.isEmpty() }
                                    if (productList!!.isEmpty()) {
                                        "主推套餐list为空，可能是数据格式不对，需要确认，不进行接下来互斥逻辑的筛选，正常展示套餐"
                                    } else {
                                        // Filtering goes ahead only if at least one shown package
                                        // id, compared as a string, is in the configured product
                                        // list.
                                        if (showData.firstOrNull {
                                                productList!!.contains(it.packageID.toString())
                                            } == null) {
                                            "showData里面不存在主推数据，不进行接下来互斥逻辑的筛选，正常展示套餐"
                                        } else {
                                            MutualPackageFilter.log("showData里面存在主推数据，进行接下来互斥逻辑的筛选")
                                            // Both loaders always run, and filtering needs at
                                            // least one of them to report data.
                                            val hasMutualIds = loadProductIds()
                                            val hasMutualTypes = loadProductTypes()
                                            if (!hasMutualIds && !hasMutualTypes) {
                                                "互斥套餐id和类型信息都为空，不进行接下来互斥逻辑的筛选，正常展示套餐"
                                            } else {
                                                // Only this assignment replaces lis. Any exception
                                                // before it leaves lis as showData.
                                                lis = filter.filter(
                                                    showData,
                                                    productList as List<String>?
                                                )
                                                null
                                            }
                                        }
                                    }
                                }
                            }
                        }?.let {
                            MutualPackageFilter.log(it)
                        }
                    } catch (e: Exception) {
                        // A failure in the filtering step is logged, and the unfiltered list is
                        // still delivered below.
                        e.printStackTrace()
                        MutualPackageFilter.log("互斥逻辑出现异常，返回原始列表")
                    }
                }
            }
            // f is optional. When it is null, the built list is thrown away.
            f?.accept(lis)
        } else {
            try {
                // Exceptions thrown by the caller's failure callback are caught and printed, so
                // they do not spread back into the repository callback.
                consumer.accept(false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    fun logMessage(msg: String) {
        LogUtil.d("TAG_VipPackageManager", msg)
    }

    /**
     * 该套餐是否有icon url
     * @param bean package bean
     */
    fun hasIconUrl(bean: VipPackageInfoBean): Boolean {
        // A null or empty iconUrl returns false.
        return !TextUtils.isEmpty(bean.iconUrl)
    }
}
