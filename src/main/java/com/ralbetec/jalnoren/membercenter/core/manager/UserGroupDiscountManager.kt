/*
 * Chooses which user-group discount package to show, and when, from remote configs, the package
 * stored on the device, a remote sold-out list and a per-config show history, all kept in one
 * SpUtil store. The usual path is loadLocalData, then loadGlobalConfig, then onGlobalConfigLoaded,
 * which either keeps the stored package as curData or falls back to loadFirstData to filter
 * curConfigList. matchPackage later picks a candidate for a display position and decides what the
 * dialog view and the package view get. saveShowData writes shows, consumptions, purchases and
 * removals into the history, and MyCountDownTimer counts a showing down and consumes it at the
 * end. The shared state lives in the singleton's public fields, and most methods first let
 * PatchProxy take over the call and return early when its redirect handles it.
 */
package com.ralbetec.jalnoren.membercenter.core.manager

import android.os.Handler
import android.text.TextUtils
import androidx.core.util.Consumer
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.android.base.util.SpUtil
import com.ralbetec.jalnoren.account.base.AccountCallback
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.bean.ShowUserGroupPackageData
import com.ralbetec.jalnoren.membercenter.core.bean.UserGroupDiscountPackageData
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipConfigCallback
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipPackageManager
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipPackageRepository
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.factory.VipPackageSingletons
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.utils.CollectionUtils
import com.ralbetec.jalnoren.utils.RxBus
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale

/**
 * All state is kept in public fields of the singleton from getInstance, and the nested timer and
 * saveShowData go back through getInstance, so this class is reached through that accessor rather
 * than built directly.
 */
class UserGroupDiscountManager {

    /**
     * loadGlobalConfig uses this repository's discountPackages as a cache of the remote config
     * list.
     */
    @JvmField
    val vipPackageStore: VipPackageRepository

    /**
     * The result of VipPackageSingletons.getInstance() is discarded. The call runs before
     * getRepository is read.
     */
    init {
        VipPackageSingletons.getInstance()
        vipPackageStore = VipPackageSingletons.getRepository()
    }

    // 当前展示的配置列表
    @JvmField
    var curConfigList: MutableList<UserGroupDiscountPackageData?>? = null


    // sp中存储的当前展示的数据
    @JvmField
    var localData: UserGroupDiscountPackageData? = null

    // 当前展示数据
    @JvmField
    var curData: UserGroupDiscountPackageData? = null

    // 展示记录历史名单
    @JvmField
    var showHistoryList: MutableList<ShowUserGroupPackageData?>? = null

    // 倒计时
    @JvmField
    var timer: MyCountDownTimer? = null
    /**
     * Remaining time of the current showing in milliseconds. MyCountDownTimer lowers it by 1000 on
     * each tick and sets it back to 0 when the countdown ends.
     */
    @JvmField
    var countdownMillis: Long = 0

    @JvmField
    var pendingTimestamp: Long = 0

    // 下架名单
    @JvmField
    var soldOutConfigIds: List<String>? = null

    /**
     * 获取历史展示数据
     */
    fun loadFirstData() {
        // PatchProxy guard: when changeQuickRedirect handles this signature, the body is skipped.
        // The same pattern opens most methods below.
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                "a()",
                arrayOfNulls<Class<*>>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        log("历史展示数据逻辑。")
        // 历史数据
        var configId = ""
        // Looks for any history record whose showDate list holds today's date. A match means a
        // package was already shown today. The date is formatted as yyyy-MM-dd from
        // getCurrentTimeMillis, in the device's default time zone.
        if (!CollectionUtils.isCollectionEmpty(showHistoryList)) {
            val timeMillis: Long = getCurrentTimeMillis()
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd", Locale.CHINA
            )
            val timeStampLog = "timeStamp:$timeMillis"
            if (BBHelper.isDebug()) {
                MemberCenterLogTag.showLog(timeStampLog, "TimeUtil")
            }
            val d = Date(timeMillis)
            val todayDateString = sdf.format(d)
            var found = false
            // The first matching record wins. Its configId is used only as a "shown today" flag,
            // not to look the package up.
            for (bean in showHistoryList!!) {
                if (bean == null) {
                    continue
                }
                if (!CollectionUtils.isCollectionEmpty(bean.showDate)
                    && bean.showDate.contains(todayDateString)
                ) {
                    // 存在今天显示过的数据
                    log("今天已经存在展示过的套餐，套餐的全局配置id是：" + bean.configId)
                    configId = bean.configId
                    found = true
                    break
                }
            }
            if (!found) {
                log("遍历历史数据后，今天还没有套餐展示")
            }
        } else {
            log("历史记录为空，今天还没有套餐展示")
        }
        // When a package was already shown today, curConfigList is replaced with an empty list, so
        // matchPackage finds no candidate and at most one new package is chosen per day.
        if (!TextUtils.isEmpty(configId)) {
            // 查询出了data数据
            curConfigList = ArrayList()
            log("今天有套餐展示过，不再选取新套餐进行展示")
        } else {
            // 正常展示
            log("获取新数据")
            // With no candidates there is nothing to filter, so curConfigList is left as it is.
            if (CollectionUtils.isCollectionEmpty(curConfigList)) {
                log("loadFirstData CollectionUtil.isEmpty(curConfigList)!!!")
                return
            }
            val list: MutableList<UserGroupDiscountPackageData?> = ArrayList()
            var num = 0
            log("遍历获取其他数据")
            // The label lets a hit in the inner sold-out loop skip straight to the next candidate.
            configLoop@ for (data in curConfigList!!) {
                num++
                if (data == null) {
                    log("数据 " + num + " 为null")
                    continue
                }
                // loadSoldOutList only fetches while soldOutConfigIds is null, so calling it once
                // per candidate costs one fetch in total.
                loadSoldOutList()
                log("检测商品下架逻辑")
                if (!CollectionUtils.isCollectionEmpty(soldOutConfigIds)) {
                    for (configIds in soldOutConfigIds!!) {
                        // This is an exact string match on configId, and TextUtils.equals also
                        // counts two nulls as equal. For example, with sold-out list [x, y], a
                        // candidate with configId "y" is dropped.
                        if (TextUtils.equals(configIds, data.configId)) {
                            log("本地数据在后台已下架")
                            log("数据 " + num + " 在下架名单中")
                            continue@configLoop
                        }
                    }
                }
                log("本地数据在后台未下架")
                log("数据 " + num + " 为可用数据")
                // 剥离出可用数据
                list.add(data)
            }
            log("当前可用配置为：")
            for (i in list.indices) {
                log(i.toString() + JsonUtil.toJson(list[i]))
            }
            // The filtered list keeps the original order and drops null entries. matchPackage
            // takes the first fitting entry, so earlier configs take priority.
            curConfigList = list
        }
    }

    /**
     * 获取远程全局配置信息
     *
     * @param localGroupPackage
     */
    fun loadGlobalConfig(localGroupPackage: UserGroupDiscountPackageData?) {
        // PatchProxy guard; a handled call skips loading the configs entirely.
        if (PatchProxy.proxy(
                arrayOf<Any?>(localGroupPackage),
                this,
                changeQuickRedirect,
                false,
                "b(UserGroupDiscountPackageData)",
                arrayOf<Class<*>?>(UserGroupDiscountPackageData::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        log("全局配置逻辑。")
        val repository = vipPackageStore
        // Captures the stored package so onGlobalConfigLoaded receives it together with whichever
        // config list arrives.
        val consumer = Consumer<MutableList<UserGroupDiscountPackageData?>?> {
            onGlobalConfigLoaded(
                localGroupPackage,
                it
            )
        }
        // A cached list, even an empty one, is handed over at once on the calling thread. Any
        // exception thrown anywhere down the onGlobalConfigLoaded chain is caught and printed
        // here.
        val cachedConfigs = repository.discountPackages
        if (cachedConfigs != null) {
            try {
                consumer.accept(cachedConfigs)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The cache is set to an empty list before the request callback is added. Until
            // something replaces it, later calls see a non-null list and take the cached branch
            // with no configs, so no second callback is registered.
            repository.discountPackages = ArrayList()
            ConfigManager.getInstance().addRequestCallback(VipConfigCallback(repository, consumer))
        }
    }


    /**
     * 获取本地数据
     */
    fun loadLocalData() {
        // PatchProxy guard; a handled call skips reading the stored package.
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                "f()",
                arrayOfNulls<Class<*>>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // localData acts as a memo: SharedPreferences is read and parsed only while it is null.
        var dataCache = localData
        if (dataCache == null) {
            // A missing key gives the empty default, which becomes null and means no stored
            // package. clearData writes the empty string to clear it.
            val dataString = getSp().get("SP_USER_GROUP_PACKAGE", "")
            dataCache = if (!TextUtils.isEmpty(dataString)) {
                JsonUtil.fromJson(
                    dataString,
                    UserGroupDiscountPackageData::class.java
                )
            } else {
                null
            }
            localData = dataCache
        }
        // The Consumer is built and accepted immediately, so loadGlobalConfig runs at once on this
        // thread with the cached or parsed package, possibly null.
        Consumer { data: UserGroupDiscountPackageData? ->
            if (PatchProxy.proxy(
                    arrayOf<Any?>(data),
                    this,
                    changeQuickRedirect,
                    false,
                    "a(UserGroupDiscountPackageData)",
                    arrayOf<Class<*>?>(
                        UserGroupDiscountPackageData::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return@Consumer
            }
            if (data == null) {
                log("本地无正在展示套餐")
            } else {
                log("本地获取的数据为：" + JsonUtil.toJson(data))
            }
            loadGlobalConfig(data)
        }.accept(dataCache)
    }

    // 清空数据
    fun clearData(configId: String?) {
        // PatchProxy guard; a handled call leaves all state untouched.
        if (PatchProxy.proxy(
                arrayOf<Any?>(configId),
                this,
                changeQuickRedirect,
                false,
                "a(String)",
                arrayOf<Class<*>?>(
                    String::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        log("清空数据")
        // -1 under the configId key is the "not yet started" value that onGlobalConfigLoaded reads
        // as a first showing.
        getSp()[configId] = -1L
        localData = null
        curData = null

        // 清空其他管理器中的数据
        val packageManager = UserGroupDiscountPackageManager.getInstance()
        packageManager.packageData = null
        packageManager.packageId = 0L
        packageManager.started = false

        // Drops the dialog manager's package and unregisters its account listener before nulling
        // it, so the listener doesn't stay registered with AccountCallback.
        val dialogManager = UserGroupDialogManager.getInstance()
        dialogManager.discountPackageData = null
        val accountListener = dialogManager.accountListener
        if (accountListener != null) {
            AccountCallback.removeAccountListener(accountListener)
            dialogManager.accountListener = null
        }
        dialogManager.packageInfo = null

        UserGroupDialogManager.getInstance()
        log("重置数据与展示次数")
        // No locale is given here, unlike the history code, so this uses the default locale and
        // time zone. Only today's daily counter key is reset, plus the total counter.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val todayDate = dateFormat.format(Date())
        getSp()["UserGroupDialogManager_KEY_SP_TODAY_SHOWED_TIME" + todayDate] = 0
        getSp()["UserGroupDialogManager_KEY_SP_TOTAL_SHOWED_TIME"] = 0
        // sp中的数据清空
        getSp()["SP_USER_GROUP_PACKAGE"] = ""
        log("清空本地的缓存数据")
    }

    /**
     * 是否为当前套餐数据
     *
     * @param bean
     * @return
     */
    fun isCurrentPackage(bean: VipPackageInfoBean?): Boolean {
        // Returns true only when curData is set, a bean is given, and curData.checkCurProductId
        // accepts the bean's packageID as a string. A null bean or no current package gives false.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(bean),
            this,
            changeQuickRedirect,
            false,
            "a(VipPackageInfoBean)",
            arrayOf<Class<*>?>(
                VipPackageInfoBean::class.java
            ),
            Boolean::class.javaPrimitiveType
        )
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            curData != null && bean != null && curData!!.checkCurProductId(
                bean.packageID.toString()
            )
        }
        // 如果当前套餐id = 配置套餐id,则为true
    }

    /**
     * 匹配本地数据
     *
     * @param positionId 展示位置名称
     * @param doShow     是否是对话框
     * @return 待展示对象
     */
    fun matchPackage(
        positionId: String?,
        doShow: Boolean
    ): UserGroupDiscountPackageData? {
        // PatchProxy guard; the boolean is passed as a byte, 1 for true and 0 for false.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(positionId, (if (doShow) 1 else 0).toByte()),
            this,
            changeQuickRedirect,
            false,
            "a(String,boolean)",
            arrayOf<Class<*>?>(
                String::class.java,
                Boolean::class.javaPrimitiveType
            ),
            UserGroupDiscountPackageData::class.java
        )
        if (result.isSupported) {
            return result.result as UserGroupDiscountPackageData?
        }
        // Works in two phases. While curData is null it picks a candidate from curConfigList. Once
        // curData is set, it only decides whether the caller's view may show it.
        if (curData == null) {
            log("开始匹配数据")
            val dataList = curConfigList
            if (dataList == null || dataList.isEmpty()) {
                log("匹配数据为空")
            } else {
                // An empty position can never match, so no candidate is selected. This is also why
                // the recursive call below passes "" without risk of selecting again.
                if (TextUtils.isEmpty(positionId)) {
                    log("位置数据为空")
                } else {
                    // 挑选匹配数据
                    var data: UserGroupDiscountPackageData? = null
                    var num = 0
                    for (temp in dataList) {
                        num++
                        if (temp == null) {
                            log("$num 数据为空，跳过")
                            continue
                        }
                        // A candidate matches when its alertPosition text contains the value
                        // getPositionNum gives for the requested position.
                        if (!TextUtils.isEmpty(temp.alertPosition)
                            && !TextUtils.isEmpty(positionId)
                            && temp.alertPosition.contains(temp.getPositionNum(positionId))
                        ) {
                            // The two payment positions need an exact match. The package whose ID
                            // equals PayChainManager's packageId must satisfy
                            // isMatchPackage; every other position matches on alertPosition alone.
                            if (!TextUtils.equals(positionId, "支付取消")
                                && !TextUtils.equals(positionId, "支付成功")
                            ) {
                                log("$num 存在可用套餐 ，匹配成功")
                                data = temp
                                break
                            } else {
                                log("$num 位置为取消购买和购买成功，进行精准匹配")
                                // Finds the cached package whose ID string equals
                                // PayChainManager's packageId. When none matches, or the cache is
                                // null, packageBean stays null and isMatchPackage is asked about
                                // null.
                                val packageBeanList: List<VipPackageInfoBean>? =
                                    VipPackageManager.cachedVipPackages
                                val payedPackage = PayChainManager.getInstance().packageId
                                var packageBean: VipPackageInfoBean? = null
                                // orEmpty makes a null cached list behave like an empty one.
                                for (bean in packageBeanList.orEmpty()) {
                                    if (TextUtils.equals(
                                            bean.packageID.toString(),
                                            payedPackage
                                        )
                                    ) {
                                        packageBean = bean
                                        break
                                    }
                                }
                                if (temp.isMatchPackage(packageBean)) {
                                    data = temp
                                    break
                                } else {
                                    log("$num 位置为取消购买和购买成功，精准匹配失败")
                                }
                            }
                        } else {
                            log("$num 位置不匹配，跳过")
                        }
                    }
                    if (data == null) {
                        log("无匹配项")
                    } else {
                        // The chosen package becomes curData, and clearing the list below stops
                        // any further selection until the configs are reloaded.
                        curData = data
                        log("所有逻辑都确认过，接下来用此数据进行套餐和弹窗的业务逻辑：" + JsonUtil.toJson(
                                curData
                            ))
                        // 匹配成功后清空列表
                        curConfigList!!.clear()
                        // Calls itself again now that curData is set, so the else branch decides
                        // what this view gets. For example, a new match with isPush 1 requested
                        // with doShow false returns null, because the dialog hasn't shown it yet.
                        return matchPackage(
                            "",
                            doShow
                        )
                    }
                }
            }
        } else {
            // The dialog view receives the package only when isPush is 1; any other value means
            // the package is shown only in the package view.
            if (doShow) {
                log("弹窗需要数据")
                if (curData!!.isPush == 1) {
                    log("返回当前数据")
                    return curData
                } else {
                    log("该数据配置了不在弹窗展示，返回空数据")
                }
            } else {
                // In the package view, an isPush 1 package is returned only after the dialog has
                // shown it (isShowDialog, set by saveShowData). Packages with any other isPush
                // value are returned directly.
                log("套餐需要数据")
                if (curData!!.isPush == 1) {
                    log("该数据弹窗和套餐都要展示")
                    if (curData!!.isShowDialog) {
                        // 返回当前
                        log("已经在弹窗展示过了，返回当前数据")
                        return curData
                    } else {
                        log("未在弹窗展示过，返回空数据")
                    }
                } else {
                    log("该数据只在套餐上展示，返回当前数据")
                    return curData
                }
            }
        }
        // Reached when nothing matched or the view may not show the current package.
        return null
    }

    // 全局配置展示逻辑
    private fun onGlobalConfigLoaded(
        localData: UserGroupDiscountPackageData?,
        globalDiscountPackageConfigs: MutableList<UserGroupDiscountPackageData?>?
    ) {
        // PatchProxy guard; a handled call skips all selection logic.
        if (PatchProxy.proxy(
                arrayOf<Any?>(localData, globalDiscountPackageConfigs),
                this,
                changeQuickRedirect,
                false,
                "a(UserGroupDiscountPackageData,List)",
                arrayOf<Class<*>?>(
                    UserGroupDiscountPackageData::class.java,
                    MutableList::class.java
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // 全局配置
        if (CollectionUtils.isCollectionEmpty(globalDiscountPackageConfigs)) {
            log("全局配置未获取到数据")
            if (localData == null) {
                log("本地无数据，中止接下来逻辑")
                return
            }
        } else {
            log("全局配置获取到数据:" + JsonUtil.toJson(globalDiscountPackageConfigs))
            // A non-empty remote list replaces the candidate list that loadFirstData later
            // filters.
            curConfigList = globalDiscountPackageConfigs
        }
        // 历史记录
        if (CollectionUtils.isCollectionEmpty(showHistoryList)) {
            val signSp = getSp()[SHOW_USER_GROUP_PACKAGE, ""]
            if (!TextUtils.isEmpty(signSp)) {
                showHistoryList = JsonUtil.fromJson<MutableList<ShowUserGroupPackageData?>>(
                    signSp,
                    object : TypeToken<List<ShowUserGroupPackageData>?>() {}.type
                )
                log("getMemberGroupPackageShowHistory " + JsonUtil.toJson(showHistoryList))
            }
        }
        // 历史记录中下架名单的释放逻辑
        log("历史记录中的下架名单释放逻辑 start")
        // 获取远程下架名单
        loadSoldOutList()
        // When there is no history, there are no sold-out records to release.
        if (CollectionUtils.isCollectionEmpty(showHistoryList)) {
            log("无历史记录")
        } else {
            // An empty remote sold-out list releases every record marked isSoldOut by removing it
            // from the history, and keeps all other records.
            if (CollectionUtils.isCollectionEmpty(soldOutConfigIds)) {
                log("无下架名单，需要将历史记录中之前被下架的释放出来")
                val showList: MutableList<ShowUserGroupPackageData?> =
                    java.util.ArrayList()
                for (bean in showHistoryList!!) {
                    if (bean == null) {
                        continue
                    }
                    if (!bean.isSoldOut) {
                        log("非下架的记录，保留在名单中")
                        showList.add(bean)
                    } else {
                        log("释放已经下架的数据，configID：" + bean.configId)
                    }
                }
                // The list is cleared and refilled in place, so the same list object stays in
                // showHistoryList, and the result is saved back to SharedPreferences.
                showHistoryList!!.clear()
                showHistoryList!!.addAll(showList)
                log("历史记录中的下架名单释放逻辑 end：" + JsonUtil.toJson(showHistoryList))
                getSp()[SHOW_USER_GROUP_PACKAGE] = JsonUtil.toJson(
                    showHistoryList
                )
            } else {
                val showList: MutableList<ShowUserGroupPackageData?> =
                    java.util.ArrayList()
                // A sold-out record is kept only while its configId is still on the remote list.
                // For example, a sold-out record for x with list [y] is removed, and with list [x]
                // it is kept.
                for (bean in showHistoryList!!) {
                    if (bean == null) {
                        continue
                    }
                    if (bean.isSoldOut) {
                        log("已下架 configID：" + bean.configId)
                        // A是下架名单中，B是历史记录
                        var showSoldOut = false // B在下架名单中
                        for (configId in soldOutConfigIds!!) {
                            if (TextUtils.equals(configId, bean.configId)) {
                                log("在下架名单内，不进行释放，configID：" + bean.configId)
                                showSoldOut = true
                                break
                            }
                        }
                        if (!showSoldOut) {
                            log("不在下架名单内，进行释放，configID：" + bean.configId)
                            continue
                        }
                        showList.add(bean)
                    } else {
                        log("非下架的记录，保留在名单中")
                        showList.add(bean)
                    }
                }
                showHistoryList!!.clear()
                showHistoryList!!.addAll(showList)
                log("历史记录中的下架名单释放逻辑 end：" + JsonUtil.toJson(showHistoryList))
                getSp()[SHOW_USER_GROUP_PACKAGE] = JsonUtil.toJson(
                    showHistoryList
                )
            }
        }
        // Without a stored package, a new one must be chosen from the remote configs.
        if (localData == null) {
            // 无本地数据，请求全新数据
            loadFirstData()
        } else {
            // 判断本地数据是否被下架了
            loadSoldOutList()
            log("检测商品下架逻辑")
            if (!CollectionUtils.isCollectionEmpty(soldOutConfigIds)) {
                for (configId in soldOutConfigIds!!) {
                    if (TextUtils.equals(configId, localData.configId)) {
                        log("本地数据在后台已下架")
                        // 进行记录
                        saveShowRecord(
                            false,
                            localData,
                            3
                        )
                        // 开始寻找新套餐
                        clearData(localData.configId)
                        loadFirstData()
                        return
                    }
                }
            }
            log("本地数据在后台未下架")
            log("判断该套餐是否展示结束")
            // The value stored under the configId key is the start time of the current showing
            // window, and -1 means it hasn't started yet.
            val startShowTime = getSp()[localData.configId, -1L]
            if (startShowTime == -1L) {
                log("该套餐第一次展示")
            } else {
                log("showStartTime:$startShowTime")
                log("data.getShowTimes():" + localData.showTimes)
                // The window lasts showTimes hours from its start. For example, a start of 0 with
                // showTimes 24 gives an endShowTime of 86400000.
                val endShowTime =
                    startShowTime + localData.showTimes.toLong() * 60 * 60 * 1000L
                log("endShowTime:$endShowTime")
                if (getCurrentTimeMillis() >= endShowTime) {
                    log("超过此次展示的结束时间,接下来判断展示次数逻辑")
                    // recommendAmount counts the remaining showings including the current one. A
                    // value of 1 or less means this was the last, so the package is recorded as
                    // consumed (status 1).
                    if (localData.recommendAmount - 1 <= 0) {
                        log("展示次数已经耗尽，设置为消耗")
                        saveShowRecord(
                            false,
                            localData,
                            1
                        )
                        // 清空当前套餐，进入下一套餐的执行
                        log("缓存数据已到期")
                        clearData(localData.configId)
                        loadFirstData()
                        return
                    } else {
                        // Start of the next showing window: the next midnight at UTC+8 after
                        // endShowTime. For
                        // example, endShowTime = 266400000 (day 3, 02:00 UTC) gives 266400000 +
                        // 86400000 - 36000000 = 316800000, which is day 3 at 16:00 UTC,
                        // or day 4 at 00:00 UTC+8. If that start is past the package's endTime, no
                        // further window fits, so the package is marked as used up.
                        val endTime: Long =
                            endShowTime + 86400000L - (endShowTime + 1000 * 60 * 60 * 8) % 86400000L
                        if (endTime > localData.endTime) {
                            log("下一次展示时间超过客户端生效时间，设置为消耗")
                            saveShowRecord(
                                false,
                                localData,
                                1
                            )
                            // 清空当前套餐，进入下一套餐的执行
                            log("缓存数据已到期")
                            clearData(localData.configId)
                            loadFirstData()
                            return
                        } else {
                            log("展示次数还有效，不设置为消耗")
                        }
                    }
                }
            }
            log("缓存数据未到期")
            log("判断该套餐是否在展示间隔内")
            // Reads the same key again. It still holds the value read above, because every path
            // that changes it has already returned.
            val startShowTime2 = getSp()[localData.configId, -1L]
            if (startShowTime2 == -1L) {
                // 首次展示
                log("该套餐第一次展示")
            } else {
                // 非第一次展示
                // 获取展示的结束时间与下次开始时间
                val endShowTime =
                    startShowTime2 + localData.showTimes.toLong() * 60 * 60 * 1000L
                log("endShowTime:$endShowTime")
                // Same next-midnight-at-UTC+8 calculation as the earlier window start.
                val nextShowTime: Long =
                    endShowTime + 86400000L - (endShowTime + 1000 * 60 * 60 * 8) % 86400000L
                log("nextShowTime:$nextShowTime")
                // Applies only after the window has ended and while a next window still starts
                // before endTime. When the window is still running, the package is simply kept.
                if (getCurrentTimeMillis() >= endShowTime && nextShowTime < localData.endTime) {
                    // Between the end of a window and the next midnight, the method returns
                    // without setting curData, so nothing is shown during the gap.
                    if (getCurrentTimeMillis() < nextShowTime) {
                        log("展示间隔内，当前不展示")
                        return
                    } else {
                        // Once the next day has begun, one showing is used up and saved. The
                        // dialog's daily and total counters are reset, and the start key goes back
                        // to -1, so the next showing opens a fresh window.
                        localData.recommendAmount -= 1
                        log("保存数据到本地")
                        getSp()["SP_USER_GROUP_PACKAGE"] = JsonUtil.toJson(
                                localData
                            )
                        UserGroupDialogManager.getInstance()
                        log("重置数据与展示次数")
                        val dateFormat = SimpleDateFormat(
                            "yyyy-MM-dd"
                        )
                        val todayDate = dateFormat.format(Date())
                        getSp()["UserGroupDialogManager_KEY_SP_TODAY_SHOWED_TIME" + todayDate] =
                            0
                        getSp()["UserGroupDialogManager_KEY_SP_TOTAL_SHOWED_TIME"] = 0
                        getSp()[localData.configId] = -1L
                        log("不在展示间隔内，展示次数-1,重置展示开始时间")
                    }
                }
                // This line is logged both after the gap branch and when the window is still
                // running.
                log("不在展示间隔内")
            }
            // Reached for a first showing, a window still in progress, or a window just renewed.
            // matchPackage then serves this package.
            curData = localData
            log("所有逻辑都确认过，接下来用此数据进行套餐和弹窗的业务逻辑：" + JsonUtil.toJson(
                    curData
                ))
        }
    }

    /**
     * 存储展示数据,将数据存入sp与移除当前数据
     *
     * @param doShow            是否来自弹窗
     * @param localGroupPackage 展示数据
     * @param curShowStatus     展示的状态
     */
    fun saveShowData(
        doShow: Boolean,
        localGroupPackage: UserGroupDiscountPackageData?,
        curShowStatus: Int
    ) {
        // Unlike the other public methods, this one has no PatchProxy guard. saveShowRecord
        // provides the guarded entry point.
        log("saveShowData：fromDialog = $doShow，type：$curShowStatus")
        // Without a package there is nothing to record.
        if (localGroupPackage == null) {
            log("saveShowData：userGroupDiscountPackageData == null")
            return
        }
        // A new history record for this configId is built. Its fields are merged into any existing
        // record further down.
        val data = ShowUserGroupPackageData()
        data.configId = localGroupPackage.configId
        // Status 0 means a showing: today's date is recorded. When the showing came from the
        // dialog, isShowDialog is set, which matchPackage checks, and the package is saved again
        // so the flag is kept.
        if (curShowStatus == 0) {
            // 展示
            // 展示日期记录
            val dateList: MutableList<String> = java.util.ArrayList()
            val timeMillis: Long = getCurrentTimeMillis()
            val sdf = SimpleDateFormat(
                "yyyy-MM-dd", Locale.CHINA
            )
            val timeStampLog = "timeStamp:$timeMillis"
            if (BBHelper.isDebug()) {
                MemberCenterLogTag.showLog(timeStampLog, "TimeUtil")
            }
            val d = Date(timeMillis)
            val todayDateString = sdf.format(d)
            dateList.add(todayDateString)
            data.showDate = dateList
            if (doShow) {
                localGroupPackage.isShowDialog = true
                log("记录-套餐的弹窗展示")
            }
            log("记录-套餐展示")
            log("保存数据到本地")
            getSp()["SP_USER_GROUP_PACKAGE"] = JsonUtil.toJson(
                    localGroupPackage
                )
        } else {
            // 消耗
            clearData(localGroupPackage.configId)
            when (curShowStatus) {
                1 -> {
                    // 展示结束
                    data.isShowEnd = true
                    log("记录-消耗-展示结束")
                }

                // Status 2 stores the purchase date as yyyy-MM-dd from getCurrentTimeMillis.
                2 -> {
                    // 记录购买时间
                    val timeMillis: Long = getCurrentTimeMillis()
                    val sdf = SimpleDateFormat(
                        "yyyy-MM-dd", Locale.CHINA
                    )
                    val timeStampLog = "timeStamp:$timeMillis"
                    if (BBHelper.isDebug()) {
                        MemberCenterLogTag.showLog(timeStampLog, "TimeUtil")
                    }
                    data.payDate = sdf.format(
                        Date(
                            timeMillis
                        )
                    )
                    log("记录-购买日期")
                }

                3 -> {
                    // 记录是否下架
                    data.isSoldOut = true
                    log("记录-消耗-下架")
                }

                else -> {}
            }
        }

        log("开始保存展示数据到历史记录中")
        getInstance()
        val now: Long = getCurrentTimeMillis()
        // 已存在历史数据、检测是否有当前configId的历史记录
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val timeStampLog = "timeStamp:$now"
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.showLog(timeStampLog, "TimeUtil")
        }
        val d = Date(now)
        val todayDateString = sdf.format(d)
        // With an existing history, the first record with the same configId is updated. A showing
        // adds today's date at most once, so repeated shows on one day leave a single entry.
        if (showHistoryList != null) {
            var hasFind = false
            for (bean in showHistoryList!!) {
                if (bean == null) {
                    continue
                }
                log("bean.getConfigId():" + bean.configId)
                log("showUserGroupPackageData.getConfigId():" + data.configId)
                if (TextUtils.equals(bean.configId, data.configId)) {
                    // 能找到,追加展示日期/更新购买日期
                    hasFind = true
                    var msg = ""
                    if (curShowStatus == 0) {
                        if (CollectionUtils.isCollectionEmpty(bean.showDate)) {
                            // 展示日期记录
                            val dateList: MutableList<String> =
                                java.util.ArrayList()
                            dateList.add(todayDateString)
                            bean.showDate = dateList
                        } else {
                            if (!bean.showDate.contains(todayDateString)) {
                                bean.showDate.add(todayDateString)
                            }
                        }
                        msg = "type ==show，展示日期更新"
                    } else {
                        // For non-show statuses, all three fields are copied from the new record.
                        // Fields that the new record didn't set therefore replace earlier values,
                        // for example a status 3 call overwrites a stored payDate.
                        bean.isShowEnd = data.isShowEnd
                        bean.isSoldOut = data.isSoldOut
                        // 更新购买日期
                        bean.payDate = data.payDate
                        msg = "type：$curShowStatus,其他状态更新"
                    }
                    log(msg)
                    break
                }
            }
            // 找不到时追加展示记录
            if (!hasFind && curShowStatus == 0) {
                val dateList: MutableList<String> = java.util.ArrayList()
                dateList.add(todayDateString)
                data.showDate = dateList
                showHistoryList!!.add(data)
            }

            getSp()[SHOW_USER_GROUP_PACKAGE] = JsonUtil.toJson(
                showHistoryList
            )
            return
        }
        // 不存在历史记录,创建记录
        // 展示
        if (curShowStatus == 0) {
            log("type = =show，创建历史数据")
            showHistoryList = ArrayList()
            // 展示日期记录
            val dateList: MutableList<String> = java.util.ArrayList()
            dateList.add(todayDateString)
            data.showDate = dateList
            // 创建展示记录
            showHistoryList!!.add(data)
            getSp()[SHOW_USER_GROUP_PACKAGE] = JsonUtil.toJson(
                showHistoryList
            )
            log("保存到sp中")
        }
    }

    /**
     * 保存展示记录,将数据存入sp与移除当前数据
     *
     * @param doShow        是否来自弹窗
     * @param curShowStatus 展示的状态
     * 展示：type=0
     * 下架：type=3
     * 消耗：type=1
     */
    fun saveShowRecord(
        doShow: Boolean,
        localGroupPackage: UserGroupDiscountPackageData?,
        curShowStatus: Int
    ) {
        // PatchProxy guard, then a straight delegate to saveShowData. Callers in this file pass
        // status 0 for a showing, 1 for consumed and 3 for sold out. saveShowData also handles 2
        // for a purchase.
        if (PatchProxy.proxy(
                arrayOf<Any?>((if (doShow) 1 else 0).toByte(), localGroupPackage, curShowStatus),
                this,
                changeQuickRedirect,
                false,
                "a(boolean,UserGroupDiscountPackageData,int)",
                arrayOf<Class<*>?>(
                    Boolean::class.javaPrimitiveType,
                    UserGroupDiscountPackageData::class.java,
                    Int::class.javaPrimitiveType
                ),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        saveShowData(
            doShow,
            localGroupPackage,
            curShowStatus
        )
    }

    /**
     * 下架名单
     */
    fun loadSoldOutList() {
        // PatchProxy guard; a handled call leaves soldOutConfigIds as it is.
        if (PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                this,
                changeQuickRedirect,
                false,
                "e()",
                arrayOfNulls<Class<*>>(0),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // The list is fetched only while the field is null, so every later call reuses the first
        // result, including an empty one.
        if (soldOutConfigIds == null) {
            try {
                val soldOutConfigId = ConfigManager.getInstance().getConfig(
                        "matrix_Removal_User_Group_Discount_Package", "list", ""
                    )
                log("获取到的下架名单：$soldOutConfigId")
                // The value is split on commas, with trailing empty pieces dropped. For example,
                // "x,y," gives [x, y], while "x,,y" keeps an empty middle entry. The result of
                // Arrays.asList is a fixed-size list.
                soldOutConfigIds = if (!TextUtils.isEmpty(soldOutConfigId)) {
                    Arrays.asList(*soldOutConfigId.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray())
                } else {
                    ArrayList()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed read gives an empty list, so the lookup isn't retried and nothing
                // counts as sold out.
                soldOutConfigIds = ArrayList()
            }
        }
    }

    /**
     * 倒计时，每秒递减并在结束时处理当前套餐
     */
    class MyCountDownTimer(private val manager: UserGroupDiscountManager) : Handler(), Runnable {

        /**
         * Each tick re-posts itself before doing any work, so ticking continues every second until
         * the end branch removes the callbacks.
         */
        override fun run() {
            if (PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    this,
                    changeQuickRedirect,
                    false,
                    "run()",
                    arrayOfNulls<Class<*>>(0),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            postDelayed(this, 1000L)
            // The value is lowered and then posted on RxBus, so subscribers see one negative value
            // at the end. For example, starting at 2000, they receive 1000, 0 and -1000, and the
            // end branch runs on the -1000 tick.
            manager.countdownMillis -= 1000L
            RxBus.get().post("MEMBER_CENTER_USER_GROUP_COUNTDOWN", manager.countdownMillis)
            if (manager.countdownMillis < 0L) {
                val data = manager.curData
                log("timeEndLogic")
                if (data == null) {
                    log("timeEndLogic curData == null")
                } else {
                    // Ending a countdown uses up one showing, and the lowered count is saved to
                    // SharedPreferences.
                    data.recommendAmount = data.recommendAmount - 1
                    log("保存数据到本地")
                    getSp()["SP_USER_GROUP_PACKAGE"] = JsonUtil.toJson(data)
                    // No showings left means the package is recorded as consumed with status 1,
                    // which also clears it through clearData.
                    if (data.recommendAmount <= 0) {
                        log("展示次数已经用尽")
                        manager.saveShowRecord(false, data, 1)
                    } else {
                        val now = getCurrentTimeMillis()
                        // Checks whether the next UTC+8 midnight after now, with 28800000 ms being
                        // eight hours, falls past endTime. If it does, no further window fits and
                        // the package is consumed.
                        if (now + 86400000L - (now + 28800000L) % 86400000L > data.endTime) {
                            log("展示时间超出结束时间")
                            manager.saveShowRecord(false, data, 1)
                        }
                        // With showings left, only the in-memory current package and the dialog
                        // state are dropped. The stored package stays, so the next loadLocalData
                        // run can apply the waiting-gap logic to it.
                        getInstance().curData = null
                        log("clearCurData")
                        val dialogManager = UserGroupDialogManager.getInstance()
                        dialogManager.discountPackageData = null
                        val accountListener = dialogManager.accountListener
                        if (accountListener != null) {
                            AccountCallback.removeAccountListener(accountListener)
                            dialogManager.accountListener = null
                        }
                        dialogManager.packageInfo = null
                    }
                }
                // Removing the callbacks stops the self re-post made at the start of run, and
                // nulling the field releases the timer.
                val countDownTimer: Handler? = manager.timer
                if (countDownTimer != null) {
                    countDownTimer.removeCallbacksAndMessages(null)
                    manager.timer = null
                    log("clearTimer")
                }
                // Resets the remaining time so the next countdown starts from zero instead of a
                // negative value.
                manager.countdownMillis = 0L
                log("timer onFinish")
            }
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null



        /**
         * SharedPreferences key that holds the JSON show history, which is read in
         * onGlobalConfigLoaded and written after every history change.
         */
        private const val SHOW_USER_GROUP_PACKAGE = "SP_SHOW_USER_GROUP_PACKAGE" //历史展示记录

        /**
         * Volatile so the double-checked locking in getInstance sees a fully built instance.
         */
        @Volatile
        @JvmField
        var singleton: UserGroupDiscountManager? = null

        /**
         * Lazily created by getSp and reused after that.
         */
        @JvmField
        var spUtil: SpUtil? = null

        /** The singleton as a property, the form some callers read; its JVM getter is renamed so it does not clash with getInstance(). */
        val instance: UserGroupDiscountManager
            @JvmName("instanceValue") get() = getInstance()

        /**
         * Double-checked locking: the lock is taken only while singleton is null, and the second
         * check stops two threads from both creating an instance.
         */
        @JvmStatic
        fun getInstance(): UserGroupDiscountManager
            {
                val result: PatchProxyResult = PatchProxy.proxy(
                    arrayOfNulls<Any>(0),
                    null,
                    changeQuickRedirect,
                    true,
                    "c()",
                    arrayOfNulls<Class<*>>(0),
                    UserGroupDiscountManager::class.java
                )
                return if (result.isSupported) {
                    result.result as UserGroupDiscountManager
                } else {
                    if (singleton == null) {
                        synchronized(
                            UserGroupDiscountManager::class.java
                        ) {
                            if (singleton == null) singleton =
                                UserGroupDiscountManager()
                        }
                    }
                    singleton!!
                }
            }


        /**
         * Returns the shared store named UserGroupPackage_SP, creating it on first use. Every key
         * in this class lives in this one store.
         */
        @JvmStatic
        fun getSp(): SpUtil {
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                null,
                changeQuickRedirect,
                true,
                "d()",
                arrayOfNulls<Class<*>>(0),
                SpUtil::class.java
            )
            return if (result.isSupported) {
                result.result as SpUtil
            } else {
                if (spUtil == null) {
                    spUtil = SpUtil.getInstance("UserGroupPackage_SP")
                }
                spUtil!!
            }
        }

        /**
         * 日志记录
         *
         * @param msg
         */
        @JvmStatic
        fun log(msg: String) {
            // Messages are written only in debug builds.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(msg),
                    null,
                    changeQuickRedirect,
                    true,
                    "b(String)",
                    arrayOf<Class<*>?>(
                        String::class.java
                    ),
                    Void.TYPE
                ).isSupported
            ) {
                return
            }
            if (BBHelper.isDebug()) {
                MemberCenterLogTag.showLog(msg, "优惠券", "用户分群套餐")
            }
        }

        /**
         * 获取当前时间
         *
         * @return
         */
        @JvmStatic
        fun getCurrentTimeMillis(): Long {
            // Debug builds use the device clock. Release builds use MemberBusinessHelper's time
            // and fall back to the device clock when that time is zero or negative. Every show
            // window, date and expiry check in this class depends on this value.
            val result: PatchProxyResult = PatchProxy.proxy(
                arrayOfNulls<Any>(0),
                null,
                changeQuickRedirect,
                true,
                "b()",
                arrayOfNulls<Class<*>>(0),
                Long::class.javaPrimitiveType
            )
            if (result.isSupported) {
                return result.result as Long
            }
            if (BBHelper.isDebug()) {
                return System.currentTimeMillis()
            } else {
                val timeMillis: Long =
                    MemberBusinessHelper.getCurrentTimeMillis()
                return if (timeMillis <= 0) System.currentTimeMillis() else timeMillis
            }
        }
    }
}
