/*
 * Decides which bonus package config to show, records when each one is shown, ends, is bought or
 * is taken down, and keeps that history in SpUtil as JSON. loadLocalPackage reads the last shown
 * bean, from memory or from the "SP_MEMBER_INCREASE_PACKAGE" key, and passes it to
 * dispatchPackage. dispatchPackage fetches the global configs and hands both to
 * handleGlobalConfig. handleGlobalConfig reloads and prunes showHistory, then either keeps the
 * local bean as currentBean or rebuilds availableConfigs through loadFirstData. getCurrentData
 * later picks a config for a display place, and saveShowData writes each event back to the
 * history. All state lives in this object's mutable fields, and CountdownTimer shares currentBean
 * and the countdown fields with the rest of the object.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.increase.manager

import android.os.Handler
import android.text.TextUtils
import androidx.core.util.Consumer
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.android.base.util.SpUtil
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.manager.PayChainManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountManager
import com.ralbetec.jalnoren.membercenter.core.modules.increase.bean.MemberIncreaseBean
import com.ralbetec.jalnoren.membercenter.core.modules.increase.bean.ShowMemberIncreaseData
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipPackageManager
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.utils.CollectionUtils
import com.ralbetec.jalnoren.utils.RxBus
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * 会员加赠数据管理
 */
object MemberIncreaseManager {

    /**
     * Candidate configs. handleGlobalConfig replaces them with the fetched list and loadFirstData
     * filters them. They become an empty list once a config is matched or one was already shown
     * today, so getCurrentData cannot pick a second one.
     */
    private var availableConfigs: List<MemberIncreaseBean?>? = null

    /**
     * Config ids on the remote removal list. The field stays null until loadRemovedList first
     * runs, and after that it is never null, so the remote config is read only once.
     */
    private var removedConfigIds: List<String>? = null

    /**
     * In-memory copy of the bean stored under "SP_MEMBER_INCREASE_PACKAGE". forEachLocalPackage
     * fills it lazily and clearAllData resets it.
     */
    private var currentPackage: MemberIncreaseBean? = null

    /**
     * The config chosen for display. While it is non-null, getCurrentData skips matching and only
     * applies the dialog and package-page visibility rules; clearAllData and the end of the
     * countdown set it back to null.
     */
    var currentBean: MemberIncreaseBean? = null

    /**
     * The running countdown. CountdownTimer.run removes its callbacks and nulls this field when
     * the count drops below zero.
     */
    @JvmField
    var countdownTimer: CountdownTimer? = null

    /**
     * Milliseconds left on the countdown; each tick subtracts 1000.
     */
    @JvmField
    var countdownRemaining = 0L

    @JvmField
    var lastCheckTime = 0L

    /**
     * Built on first access by VipPackageFactoryProvider, so the data source is created only when
     * dispatchPackage first needs it.
     */
    @JvmField
    val vipPackageFactoryLazy = lazy(VipPackageFactoryProvider)

    /**
     * 本地存储的可展示并确认展示的套餐列表
     */
    private var showHistory: ArrayList<ShowMemberIncreaseData?> = ArrayList()

    /**
     * Resolved on the first getSp call to the SpUtil file named by SpUtilProvider.
     */
    private val spUtilLazy = lazy(SpUtilProvider)

    /**
     * 根据历史展示记录与下架名单，重新筛选可用的加赠套餐配置
     */
    private fun loadFirstData() {
        // If no history record shows a config shown or ended today, availableConfigs is rebuilt:
        // null entries, ids on the removal list and configs whose history record is isOver or
        // isShowEnd are dropped. Otherwise the list is emptied. Example: configs A, B and C,
        // removal list "B", and a history record for C with isShowEnd true leaves [A].
        logDebug("历史展示数据逻辑。")
        if (TextUtils.isEmpty(findTodayShownConfigId(showHistory))) {
            //历史展示记录中，并不存在今日展示记录，意味着，今日还没有展示过加赠套餐
            logDebug("获取新数据")
            if (CollectionUtils.isCollectionEmpty(availableConfigs)) {
                logDebug("loadFirstData CollectionUtil.isEmpty(curConfigList)!!!")
            } else {
                logDebug("遍历获取其他数据")
                val curConfigList = ArrayList<MemberIncreaseBean>()
                // The label lets the inner loops over removedConfigIds and showHistory skip the
                // whole config instead of only their own iteration.
                configLoop@ for (cur in availableConfigs!!) {
                    if (cur == null) {
                        continue
                    }
                    // Called once per config, but it queries ConfigManager only while
                    // removedConfigIds is still null.
                    loadRemovedList()
                    logDebug("检测商品下架逻辑")
                    if (!CollectionUtils.isCollectionEmpty(removedConfigIds)) {
                        for (s in removedConfigIds!!) {
                            if (TextUtils.equals(s, cur.configId)) {
                                logDebug("本地数据在后台已下架")
                                continue@configLoop
                            }
                        }
                    }
                    //说明本地数据不在后台的下架列表内
                    logDebug("本地数据在后台未下架")
                    if (CollectionUtils.isCollectionEmpty(showHistory)) {
                        logDebug("showHistoryList isEmpty")
                    } else {
                        // Only history records with the same configId matter; either the isOver or
                        // the isShowEnd flag removes the config from the candidates.
                        for (showMemberIncreasePackageData in showHistory) {
                            if (showMemberIncreasePackageData == null) {
                                continue
                            }
                            if (TextUtils.equals(
                                    cur.configId,
                                    showMemberIncreasePackageData.configId
                                )
                            ) {
                                if (showMemberIncreasePackageData.isOver) {
                                    //说明这个商品已经over，已经完结，后续不再展示
                                    logDebug("已经over")
                                    logDebug(
                                        "showData:" + JsonUtil.toJson(
                                            showMemberIncreasePackageData
                                        )
                                    )
                                    logDebug("packageData:" + JsonUtil.toJson(cur))
                                    continue@configLoop
                                } else if (showMemberIncreasePackageData.isShowEnd) {
                                    //说明这个商品已经展示结束
                                    continue@configLoop
                                }
                            }
                        }
                    }
                    curConfigList.add(cur)
                }
                var i = 1
                logDebug("当前可用配置为：")
                for (memberIncreasePackageData in curConfigList) {
                    logDebug(i++.toString() + "：" + JsonUtil.toJson(memberIncreasePackageData))
                }
                // Replaces the field with the filtered, null-free list, which getCurrentData then
                // scans in order.
                availableConfigs = curConfigList
            }
        } else {
            // An empty list rather than null, so getCurrentData takes its "nothing to match" path.
            availableConfigs = ArrayList()
            logDebug("今天有套餐展示过，不再选取新套餐进行展示")
        }
    }

    private fun dispatchPackage(packageData: MemberIncreaseBean?) {
        logDebug("全局配置逻辑。")
        // The fetched list goes to handleGlobalConfig together with the local bean; the list is
        // asserted non-null, so a null callback value throws.
        vipPackageFactoryLazy.value.fetchMemberIncreases { memberIncreaseBeans ->
            handleGlobalConfig(packageData, memberIncreaseBeans!!)
        }
    }

    /**
     * 本地获取可展示的套餐数据
     */
    @JvmStatic
    fun loadLocalPackage() {
        // The consumer receives the bean, or null, exactly once, and onLocalPackageLoaded then
        // starts the global-config step.
        forEachLocalPackage(object : Consumer<MemberIncreaseBean?> {

            override fun accept(bean: MemberIncreaseBean?) {
                onLocalPackageLoaded(bean)
            }

        })
    }

    /**
     * 清空指定配置的展示记录与本地缓存
     *
     * @param plcName
     */
    fun clearAllData(plcName: String) {
        logDebug("清空数据")
        // plcName is a configId. Its key holds the window start time, and -1 is the value
        // isShowEnded and handleGlobalConfig read as "not shown yet".
        getSp().set(plcName, -1L) //及重置套餐第一次展示时间
        currentPackage = null
        currentBean = null
        // Also drops the values cached in MemberIncreaseDataCache and MemberIncreaseHolder, so
        // nothing computed for the old selection survives.
        MemberIncreaseDataCache.cachedData = null
        MemberIncreaseDataCache.isLoaded = false
        MemberIncreaseHolder.current = null
        logDebug("重置数据与展示次数")
        // The daily dialog counter key carries a yyyy-MM-dd suffix built from the device clock, so
        // only today's counter is reset.
        getSp().set(
            "MemberIncreaseDialogManager_KEY_SP_TODAY_SHOWED_TIME" + SimpleDateFormat(
                "yyyy-MM-dd"
            ).format(Date()), 0
        )
        getSp().set("MemberIncreaseDialogManager_KEY_SP_TOTAL_SHOWED_TIME", 0)
        // An empty string makes the next forEachLocalPackage find no local package, because
        // currentPackage was also nulled above.
        getSp().set("SP_MEMBER_INCREASE_PACKAGE", "")
        logDebug("清空本地的缓存数据")
    }

    /**
     * 获取当前可展示的数据
     *
     * @param place 展示位置
     * @param fromDialog 是否为弹窗使用
     */
    fun getCurrentData(place: String, fromDialog: Boolean): MemberIncreaseBean? {
        logDebug("获取当前数据")
        // If a config was already shown or ended today, the candidates are dropped so that only an
        // existing currentBean can still be returned.
        val findTodayShownConfigId = findTodayShownConfigId(showHistory)
        if (!TextUtils.isEmpty(findTodayShownConfigId)) {
            logDebug("今日已经有套餐展示过，不再选取新套餐")
            availableConfigs = ArrayList()
        }
        // isPush 1 means the config belongs to both the dialog and the package page. The dialog
        // always gets it, but the page gets it only after isShowDialog is true, which saveShowData
        // sets for a dialog show. With any other isPush value the dialog gets null and the page
        // gets the bean.
        if (currentBean != null) {
            //说明之前已经确定了具体一条数据 进行返回的时候需要做每个前端自己的，要求展示的配置的判断逻辑
            if (fromDialog) {
                logDebug("弹窗需要数据")
                if (currentBean!!.isPush() == 1) {
                    logDebug("返回当前数据")
                    return currentBean
                } else {
                    logDebug("该数据配置了不在弹窗展示，返回空数据")
                    return null
                }
            } else {
                logDebug("套餐需要数据")
                if (currentBean!!.isPush() == 1) {
                    logDebug("该数据弹窗和套餐都要展示")
                    if (currentBean!!.isShowDialog()) {
                        logDebug("已经在弹窗展示过了，返回当前数据")
                        return currentBean
                    } else {
                        logDebug("未在弹窗展示过，返回空数据")
                        return null
                    }
                } else {
                    logDebug("该数据只在套餐上展示，返回当前数据")
                    return currentBean
                }
            }
        } else {
            logDebug("开始匹配数据")
            var curData: MemberIncreaseBean? = null
            //逻辑一：判断position是否为取消购买
            //逻辑二：判断是否存在可用套餐
            if (availableConfigs != null && !availableConfigs!!.isEmpty()) {
                if (!TextUtils.isEmpty(place)) {
                    if (availableConfigs != null) {
                        var i = 0
                        for (packageData in availableConfigs!!) {
                            i++
                            if (packageData == null) {
                                logDebug("$i 数据为空，跳过")
                                continue
                            }
                            if (!TextUtils.isEmpty(packageData.alertPosition) && !TextUtils.isEmpty(place)) {
                                logDebug(
                                    "位置数据不为空, form is $place ,code is ${packageData.getPositionNum(place)} , alertPosition is ${packageData.alertPosition}"
                                )
                                if (packageData.alertPosition!!.contains(
                                        packageData.getPositionNum(place)
                                    )
                                ) {
                                    // On a payment-cancel place, the package in
                                    // VipPackageManager's cache whose packageID string equals
                                    // PayChainManager's packageId is looked up. If no package
                                    // matches, packageBean stays null and isMatchPackage receives
                                    // null.
                                    if (TextUtils.equals(place, "支付取消")) {
                                        logDebug("$i 位置为取消购买，进行精准匹配")
                                        val packageList = VipPackageManager.cachedVipPackages
                                        val packageId =
                                            PayChainManager.getInstance().packageId
                                        var packageBean: VipPackageInfoBean? = null
                                        if (packageList != null) {
                                            for (cachedPackage in packageList) {
                                                if (TextUtils.equals(
                                                        cachedPackage.packageID.toString(),
                                                        packageId
                                                    )
                                                ) {
                                                    packageBean = cachedPackage
                                                    break
                                                }
                                            }
                                        }
                                        val match = packageData.isMatchPackage(packageBean)
                                        if (!match) {
                                            logDebug("$i 位置为取消购买，精准匹配失败");
                                            continue
                                        } else {
                                            curData = packageData
                                            //找到了商品直接出循环
                                            break
                                        }
                                    } else {
                                        // Any other place accepts the config as soon as
                                        // VipPackageManager finds a package for it.
                                        val onePackage =
                                            VipPackageManager.matchRightPackage(packageData)
                                        if (onePackage != null) {
                                            logDebug("$i 存在可用套餐 ，匹配成功 ")
                                            curData = packageData
                                            break
                                        } else {
                                            logDebug("$i 不存在可用套餐 ，匹配失败");
                                            continue
                                        }
                                    }
                                }
                            } else {
                                logDebug("位置数据为空111111")
                            }
                            // Reached only when the position does not match or alertPosition is
                            // empty; a successful match leaves the loop with break, and a failed
                            // package check skips to the next config with continue.
                            logDebug("$i 位置不匹配，跳过")
                        }
                    }
                    if (curData == null) {
                        logDebug("无匹配项")
                    }
                } else {
                    logDebug("位置数据为空")
                }
            } else {
                logDebug("匹配数据为空")
            }

            if (curData != null) {
                // Countdown type "1" caps the window at 24 hours; for example, a showTimes of 48
                // becomes 24.
                if (curData.countdownType == "1" && curData.showTimes > 24) {
                    curData.showTimes = 24
                }
                logDebug("匹配成功 后清空列表，防止再次匹配")
                availableConfigs = ArrayList()
                currentBean = curData
                logDebug("所有逻辑都确认过，接下来用此数据进行套餐和弹窗的业务逻辑：" + JsonUtil.toJson(currentBean))
                // With currentBean now set, this second call goes straight to the visibility rules
                // above, so the recursion is only one level deep.
                return getCurrentData("", fromDialog)
            }

            logDebug("getCurData，return null")
        }
        return null
    }

    /**
     * 判断今天是否存在展示过的套餐
     * 如果存在，不能在去选取别的套餐了
     */
    private fun findTodayShownConfigId(showDataList: ArrayList<ShowMemberIncreaseData?>?): String {
        // An empty string means "nothing today"; callers test the result with TextUtils.isEmpty.
        var configId: String? = ""
        if (CollectionUtils.isCollectionEmpty(showDataList)) {
            logDebug("历史记录为空，今天还没有套餐展示")
            return configId!!
        }
        val timeStamp = currentTime
        // Today's date is formatted as yyyy-MM-dd in the device's default time zone; it must match
        // the strings saveShowData stores.
        val inf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.showLog("timeStamp:$timeStamp", "TimeUtil")
        }
        val dateStr = inf.format(Date(timeStamp))
        for (showMemberIncreasePackageData in showDataList!!) {
            if (showMemberIncreasePackageData == null) {
                continue
            }
            // A record counts if today is in its showDate list, or if today equals its showEndDate
            // while showDate is non-empty; the first such record wins.
            if (!CollectionUtils.isCollectionEmpty(showMemberIncreasePackageData.showDate)
                && showMemberIncreasePackageData.showDate!!.contains(dateStr)
            ) {
                logDebug("今天已经存在展示过的套餐，套餐的全局配置id是：" + showMemberIncreasePackageData.configId)
                return showMemberIncreasePackageData.configId!!
            }
            if (!CollectionUtils.isCollectionEmpty(showMemberIncreasePackageData.showDate)
                && TextUtils.equals(dateStr, showMemberIncreasePackageData.showEndDate)
            ) {
                logDebug("今天已经存在结束的套餐，套餐的全局配置id是：" + showMemberIncreasePackageData.configId)
                return showMemberIncreasePackageData.configId!!
            }
        }
        logDebug("遍历历史数据后，今天还没有套餐展示或结束")
        return configId!!
    }


    /**
     * true means the bean should be released; a null bean counts as ended. Countdown type "2"
     * compares against the bean's absolute end date. Other types use the stored start time plus
     * showTimes hours; for example, start T with showTimes 3 ends at T + 10,800,000 ms.
     */
    private fun isShowEnded(bean: MemberIncreaseBean?): Boolean {
        logDebug("判断该套餐是否展示结束")
        val timeStamp = currentTime
        if (bean == null) {
            logDebug("isShowEndLogic data == null")
            return true
        }
        //个性化加赠起末时间 逻辑处理
        if (bean.countdownType == "2") {
            return if (timeStamp >= bean.getEndDate()) {
                UserGroupDiscountManager.log("超过客户端的生效时间")
                true
            } else {
                UserGroupDiscountManager.log("未超过客户端的生效时间")
                false
            }
        }
        //展示时间
        val endShowTime: Long
        //展示开始时间，为本地格式化的长整型
        val showStartTime = getSp().get(bean.configId, -1L)
        // -1 is both the default and the value clearAllData writes, so a config that was never
        // shown or was just reset is still live.
        if (showStartTime == -1L) {
            logDebug("该套餐第一次展示")
            return false
        } else {
            logDebug("showStartTime:$showStartTime")
            logDebug("data.getShowTimes():" + bean.showTimes)
            endShowTime = showStartTime + bean.showTimes * 3600000L
            logDebug("endShowTime:$endShowTime")
            if (timeStamp >= endShowTime) {
                logDebug("超过总展示小时数的结束时间,接下来判断展示次数")
                //说明超过了总的展示结束时间
                if (bean.countdownType == "2") {
                    UserGroupDiscountManager.log("加赠起止时间配置不使用推荐次数逻辑，只推荐一次设置为消耗")
                    val inf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    if (BBHelper.isDebug()) {
                        MemberCenterLogTag.showLog("timeStamp:$endShowTime", "TimeUtil")
                    }
                    val dateStr = inf.format(Date(endShowTime))
                    saveShowData(false, bean, 1, dateStr)
                    return true
                }
                // The recommend amount is decremented only in this local variable, never on the
                // bean. An amount of 1 reaches 0, so the config is marked ended with its window's
                // end day; an amount of 3 leaves 2 and returns false.
                var changLeft = bean.getRecommendAmount()
                changLeft--
                if (changLeft <= 0) {
                    //说明展示次数耗尽
                    logDebug("展示次数已经耗尽，设置为消耗")
                    val inf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    if (BBHelper.isDebug()) {
                        MemberCenterLogTag.showLog("timeStamp:$endShowTime", "TimeUtil")
                    }
                    val dateStr = inf.format(Date(endShowTime))
                    saveShowData(false, bean, 1, dateStr)
                    return true
                } else {
                    logDebug("展示次数都还有效，不设置为消耗 剩余次数为 $changLeft")
                }
            }
            return false
        }
    }

    /**
     * 全局配置返回后的处理逻辑
     *
     * @param localMemberIncreaseBean
     * @param list
     */
    fun handleGlobalConfig(
        localMemberIncreaseBean: MemberIncreaseBean?,
        list: List<MemberIncreaseBean?>
    ) {
        // An empty fetch keeps the previous availableConfigs. Processing stops only when there is
        // no local bean either.
        if (CollectionUtils.isCollectionEmpty(list)) {
            logDebug("全局配置未获取到数据")
            if (localMemberIncreaseBean == null) {
                //本地也无数据，代表整个加赠套餐无效
                logDebug("本地无数据，中止接下来逻辑")
                return
            }
        } else {
            logDebug("全局配置获取到数据:" + JsonUtil.toJson(list))
            availableConfigs = list
        }
        // The history is restored from SharedPreferences only while the in-memory list is empty,
        // so data already in memory is never overwritten by older stored data.
        if (CollectionUtils.isCollectionEmpty(showHistory)) {
            val sp = getSp()
            val showMemberIncreasePackageDataListString =
                sp["SP_SHOW_MEMBER_INCREASE_PACKAGE", ""]
            if (!TextUtils.isEmpty(showMemberIncreasePackageDataListString)) {
                val showMemberIncreasePackageDataList =
                    JsonUtil.fromJson<ArrayList<ShowMemberIncreaseData?>>(
                        showMemberIncreasePackageDataListString,
                        ShowMemberIncreaseDataListType().getType()
                    )
                showHistory =
                    showMemberIncreasePackageDataList as ArrayList<ShowMemberIncreaseData?>
                logDebug("getMemberIncreasePackageShowHistory " + JsonUtil.toJson(showHistory))
            }
        }
        logDebug("历史记录中的下架名单释放逻辑 start")
        // Releases sold-out records. With no removal list, every sold-out record is dropped.
        // Otherwise only those still on the list are kept; for example, history A(sold out),
        // B(sold out), C with removal list "A" keeps A and C.
        loadRemovedList()
        if (CollectionUtils.isCollectionEmpty(showHistory)) {
            logDebug("无历史记录")
        } else if (CollectionUtils.isCollectionEmpty(removedConfigIds)) {
            //说明后台不存在下架的商品，但是本地历史数据可能存在下架的商品了
            logDebug("无下架名单，需要将历史记录中之前被下架的释放出来")
            val showMemberIncreasePackageDataList: MutableList<ShowMemberIncreaseData?> =
                ArrayList<ShowMemberIncreaseData?>()
            for (showData in showHistory) {
                if (showData == null) {
                    continue
                }
                if (!showData.isSoldOut) {
                    //说明这个数据不是下架的，那可以保留在名单中
                    logDebug("非下架的记录，保留在名单中")
                    showMemberIncreasePackageDataList.add(showData)
                }
            }
            showHistory.clear()
            showHistory.addAll(showMemberIncreasePackageDataList)
            //名单修正完毕后，放入本地 注意覆盖原有数据
            logDebug("历史记录中的下架名单释放逻辑 end：" + JsonUtil.toJson(showHistory))
            getSp().set("SP_SHOW_MEMBER_INCREASE_PACKAGE", JsonUtil.toJson(showHistory))
        } else {
            val showMemberIncreasePackageDataList: MutableList<ShowMemberIncreaseData?> =
                ArrayList<ShowMemberIncreaseData?>()
            for (showData in showHistory) {
                if (showData == null) {
                    continue
                }
                if (!showData.isSoldOut) {
                    //说明这个数据不是下架的，那可以保留在名单中
                    logDebug("非下架的记录，保留在名单中")
                    showMemberIncreasePackageDataList.add(showData)
                    continue
                }
                if (showData.isSoldOut) {
                    //说明本地记录和下架名单有冲突
                    logDebug("已下架 configID：" + showData.configId)
                    //循环这个名单找这个套餐ID
                    var existSoldOutList = false
                    for (s in removedConfigIds!!) {
                        if (TextUtils.equals(s, showData.configId)) {
                            existSoldOutList = true
                            break
                        }
                    }
                    if (existSoldOutList) {
                        //说明存在下架名单内,不进行释放
                        logDebug("在下架名单内，不进行释放，configID：" + showData.configId)
                        showMemberIncreasePackageDataList.add(showData)
                    } else {
                        //说明这个已经下架的套餐不在下架名单内，则进行释放
                        logDebug("不在下架名单内，进行释放，configID：" + showData.configId)
                        continue
                    }
                }
            }
            showHistory.clear()
            showHistory.addAll(showMemberIncreasePackageDataList)
            //名单修正完毕后，放入本地 注意覆盖原有数据
            logDebug("历史记录中的下架名单释放逻辑 end：" + JsonUtil.toJson(showHistory))
            getSp().set("SP_SHOW_MEMBER_INCREASE_PACKAGE", JsonUtil.toJson(showHistory))
        }

        // Releases bought and ended records. Sold-out records are kept, and records bought or
        // ended today are kept. Records bought or ended on an earlier day are dropped and their
        // config is reset through clearAllData, which also resets the shared counters and the
        // current selection.
        logDebug("历史记录中的购买记录释放逻辑 start")
        //历史记录中的购买记录释放逻辑
        if (showHistory.isEmpty()) {
            logDebug("无历史记录")
        } else {

            val showMemberIncreasePackageDataList: MutableList<ShowMemberIncreaseData?> =
                ArrayList<ShowMemberIncreaseData?>()
            for (showMemberIncreasePackageData in showHistory) {
                if (showMemberIncreasePackageData == null) {
                    continue
                }
                if (showMemberIncreasePackageData.isSoldOut) {
                    //说明这个商品是下架的
                    logDebug("因为下架，保留")
                    showMemberIncreasePackageDataList.add(showMemberIncreasePackageData)
                    continue
                } else if (!TextUtils.isEmpty(showMemberIncreasePackageData.payDate)) {
                    //说明这个商品购买了
                    logDebug("因为购买原因")
                    //判断是不是当日购买的
                    val timeStamp = currentTime
                    val date = Date(timeStamp)
                    val simpleDateFormat: SimpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    if (BBHelper.isDebug()) {
                        MemberCenterLogTag.showLog("timeStamp:$timeStamp", "TimeUtil")
                    }
                    val currentDate = simpleDateFormat.format(date)
                    if (TextUtils.equals(currentDate, showMemberIncreasePackageData.payDate)) {
                        //说明就是当日的
                        logDebug("单日购买，保留")
                        showMemberIncreasePackageDataList.add(showMemberIncreasePackageData)
                        continue
                    } else {
                        //说明是过期的数据了
                        logDebug("不是当日购买，释放")
                        clearAllData(showMemberIncreasePackageData.configId!!)
                        continue
                    }
                } else if (showMemberIncreasePackageData.isShowEnd) {
                    //说明被展示结束了
                    logDebug("因为展示原因,到期日期为 " + showMemberIncreasePackageData.showEndDate)
                    val timeStamp = currentTime
                    val date = Date(timeStamp)
                    val simpleDateFormat: SimpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    if (BBHelper.isDebug()) {
                        MemberCenterLogTag.showLog("timeStamp:$timeStamp", "TimeUtil")
                    }
                    val currentDate = simpleDateFormat.format(date)
                    if (TextUtils.equals(currentDate, showMemberIncreasePackageData.showEndDate)) {
                        //说明是当日结束的数据
                        logDebug("今日结束，保留")
                        showMemberIncreasePackageDataList.add(showMemberIncreasePackageData)
                        continue
                    } else {
                        //否则就是那种以前的数据了，到期失效
                        logDebug("不是今日结束，释放")
                        clearAllData(showMemberIncreasePackageData.configId!!)
                        continue
                    }
                } else {
                    logDebug("因为其他原因下架，保留在名单中")
                    showMemberIncreasePackageDataList.add(showMemberIncreasePackageData)
                    continue
                }
            }
            showHistory.clear()
            showHistory.addAll(showMemberIncreasePackageDataList)
            //名单修正完毕后，放入本地 注意覆盖原有数据
            logDebug("历史记录中的购买记录释放逻辑 end：" + JsonUtil.toJson(showHistory))
            getSp().set("SP_SHOW_MEMBER_INCREASE_PACKAGE", JsonUtil.toJson(showHistory))
        }

        // A removed local bean is recorded as sold out (type 3 already runs clearAllData), cleared
        // and replaced by a fresh selection. A bean whose window or recommend count is used up is
        // cleared and replaced the same way.
        if (localMemberIncreaseBean != null) {
            //有本地数据
            loadRemovedList()
            logDebug("检测商品下架逻辑")
            var flag = false
            if (!CollectionUtils.isCollectionEmpty(removedConfigIds)) {
                for (s in removedConfigIds!!) {
                    if (TextUtils.equals(s, localMemberIncreaseBean.configId)) {
                        flag = true
                        break
                    }
                }
            }
            if (flag) {
                logDebug("本地数据在后台已下架")
                //说明本地数据在后台的下架列表内
                //触发清空逻辑
                saveShowData(false, localMemberIncreaseBean, 3, null)
                clearAllData(localMemberIncreaseBean.configId!!)
                //重新进行数据初始化
                loadFirstData()
            } else {
                logDebug("本地数据在后台未下架")
                //说明本地数据不在后台的下架列表内--
                //判断是否到达终点
                if (isShowEnded(localMemberIncreaseBean)) {
                    logDebug("缓存数据已到期")
                    //到达了  清空数据 然后重新来过
                    clearAllData(localMemberIncreaseBean.configId!!)
                    loadFirstData()
                } else {
                    logDebug("缓存数据未到期")
                    //接下来逻辑就逻辑判断它在展示间隔里：展示一次后，需要等多久再展示下一次
                    logDebug("判断该套餐是否在展示间隔内")
                    //展示开始时间，为本地格式化的长整型
                    val showStartTime = getSp().get(localMemberIncreaseBean.configId, -1L)
                    if (showStartTime == -1L) {
                        logDebug("该套餐第一次展示")
                    } else {
                        val endShowTime =
                            showStartTime + localMemberIncreaseBean.showTimes * 3600000L
                        logDebug("endShowTime:$endShowTime")

                        val endShowSimpleDateFormat: SimpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        if (BBHelper.isDebug()) {
                            MemberCenterLogTag.showLog("timeStamp:$endShowTime", "TimeUtil")
                        }
                        val endShowDate = endShowSimpleDateFormat.format(Date(endShowTime))

                        val nowTime = currentTime
                        val currentTimeDate = Date(nowTime)
                        val currentTimeSimpleDateFormat: SimpleDateFormat =
                            SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        if (BBHelper.isDebug()) {
                            MemberCenterLogTag.showLog("timeStamp:$nowTime", "TimeUtil")
                        }
                        val currentTimeDateStr = currentTimeSimpleDateFormat.format(currentTimeDate)

                        logDebug("endShowDate:$endShowDate")
                        if (currentTime >= endShowTime) {
                            //如果是在结束当天内，不进行重置
                            if (TextUtils.equals(endShowDate, currentTimeDateStr)) {
                                //如果是在结束当天内，不进行扣减，直接返回
                                logDebug("在结束当天，当前不展示")
                                return
                            } else {
                                logDebug("触发重制逻辑")
                                //说明现在已经不是结束那天了，可以触发重制逻辑了
                                localMemberIncreaseBean.setRecommendAmount(localMemberIncreaseBean.getRecommendAmount() - 1)
                                logDebug("触发重制逻辑 现在剩余次数 " + localMemberIncreaseBean.getRecommendAmount())
                                logDebug("保存数据到本地")
                                getSp().set(
                                    "SP_MEMBER_INCREASE_PACKAGE",
                                    JsonUtil.toJson(localMemberIncreaseBean)
                                )
                                logDebug("重置数据与展示次数")
                                getSp().set(
                                    "MemberIncreaseDialogManager_KEY_SP_TODAY_SHOWED_TIME" + SimpleDateFormat(
                                        "yyyy-MM-dd"
                                    ).format(Date()), 0
                                )
                                getSp().set(
                                    "MemberIncreaseDialogManager_KEY_SP_TOTAL_SHOWED_TIME", 0
                                )
                                getSp().set(
                                    localMemberIncreaseBean.configId,
                                    -1L
                                )
                                logDebug("不在结束当天，重置展示开始时间")
                            }
                        }
                        logDebug("在结束时间内")
                    }
                    // Reached for a first show, inside the window, or after a reset; the local
                    // bean becomes the selection for both the dialog and the package page.
                    currentBean = localMemberIncreaseBean
                    logDebug("所有逻辑都确认过，接下来用此数据进行套餐和弹窗的业务逻辑：" + JsonUtil.toJson(currentBean))
                }
            }
        } else {
            // Without a local bean, a new candidate list is built from the fetched configs and the
            // history.
            loadFirstData()
        }
    }

    /**
     * 保存展示数据
     *
     * @param fromDialog
     * @param bean
     * @param type       0表示展示，1表示展示结束，2表示购买，3表示下架
     */
    fun saveShowData(
        fromDialog: Boolean,
        bean: MemberIncreaseBean?,
        type: Int,
        endShowDate: String?
    ) {
        // Builds a new record for bean.configId and then merges it into showHistory by configId.
        // Non-show events first reset all of that config's stored state.
        logDebug("saveShowData：fromDialog = $fromDialog，type：$type")
        if (bean == null) {
            logDebug("saveShowData：userGroupDiscountPackageData == null")
            return
        }
        val showMemberIncreasePackageData = ShowMemberIncreaseData()
        showMemberIncreasePackageData.configId = bean.configId
        if (type != 0) {
            clearAllData(bean.configId!!)
        }
        // A show event records today's date and marks the dialog flag when it comes from the
        // dialog. The bean is stored as the local package, so the next loadLocalPackage resumes
        // it.
        if (type == 0) {
            val showDateList: MutableList<String> = ArrayList<String>()
            val timeStamp = currentTime
            val inf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            if (BBHelper.isDebug()) {
                MemberCenterLogTag.showLog("timeStamp:$timeStamp", "TimeUtil")
            }
            showDateList.add(inf.format(Date(timeStamp)))
            showMemberIncreasePackageData.showDate = showDateList
            if (fromDialog) {
                bean.setShowDialog(true)
                logDebug("记录-套餐的弹窗展示")
            }
            logDebug("记录-套餐展示")
            logDebug("保存数据到本地")
            getSp().set("SP_MEMBER_INCREASE_PACKAGE", JsonUtil.toJson(bean))
        } else {
            when (type) {
                1 -> {
                    showMemberIncreasePackageData.isShowEnd = true
                    //如果自带 展示结束时间 则存储自带时间
                    if (!TextUtils.isEmpty(endShowDate)) {
                        showMemberIncreasePackageData.showEndDate = endShowDate
                    } else {
                        //否则获取现在的时间当作展示结束日期
                        val timeStamp = currentTime
                        val inf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                        if (BBHelper.isDebug()) {
                            MemberCenterLogTag.showLog("timeStamp:$timeStamp", "TimeUtil")
                        }
                        val datestr = inf.format(Date(timeStamp))
                        showMemberIncreasePackageData.showEndDate = datestr
                    }
                    logDebug("记录-消耗-展示结束 日期 " + showMemberIncreasePackageData.showEndDate)
                }

                2 -> {
                    val timeStamp = currentTime
                    val inf: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                    if (BBHelper.isDebug()) {
                        MemberCenterLogTag.showLog("timeStamp:$timeStamp", "TimeUtil")
                    }
                    val datestr = inf.format(Date(timeStamp))
                    showMemberIncreasePackageData.payDate = datestr
                    logDebug("记录-购买日期")
                }

                3 -> {
                    showMemberIncreasePackageData.isSoldOut = true
                    logDebug("记录-消耗-下架")
                }
            }
        }
        logDebug("开始保存展示数据到历史记录中")
        val timeStamp = currentTime
        val date = Date(timeStamp)
        val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.showLog("timeStamp:$timeStamp", "TimeUtil")
        }
        val currentDate = simpleDateFormat.format(date)

        // For an existing record, a show event adds today's date once. Any other event copies
        // isShowEnd, isSoldOut, payDate and showEndDate from the new record, so fields this type
        // does not set take the new record's values.
        if (!showHistory.isEmpty()) {
            var existInOldShowData = false
            for (showData in showHistory) {
                if (showData == null) {
                    continue
                }
                logDebug("bean.getConfigId():" + showData.configId)
                logDebug("showMemberIncreasePackageData.getConfigId():" + showMemberIncreasePackageData.configId)
                if (TextUtils.equals(showData.configId, showMemberIncreasePackageData.configId)) {
                    existInOldShowData = true
                    if (type == 0) {
                        if (CollectionUtils.isCollectionEmpty(showData.showDate)) {
                            showData.showDate = mutableListOf(currentDate)
                        } else if (!showData.showDate!!.contains(currentDate)) {
                            showData.showDate!!.add(currentDate)
                        }
                        logDebug("type ==show，展示日期更新")
                    } else {
                        showData.isShowEnd = showMemberIncreasePackageData.isShowEnd
                        showData.isSoldOut = showMemberIncreasePackageData.isSoldOut
                        showData.payDate = showMemberIncreasePackageData.payDate
                        showData.showEndDate = showMemberIncreasePackageData.showEndDate
                        logDebug("type：$type,其他状态更新")
                    }
                    break
                }
            }
            // Only show events create new history records; an end, purchase or removal for a
            // config not already in the history is not recorded.
            if (!existInOldShowData && type == 0 && currentDate != null) {
                //历史记录中没有该套餐，新增一条展示记录
                val showDateList: MutableList<String> = ArrayList<String>()
                showDateList.add(currentDate)
                showMemberIncreasePackageData.showDate = showDateList
                showHistory.add(showMemberIncreasePackageData)
            }
            getSp().set("SP_SHOW_MEMBER_INCREASE_PACKAGE", JsonUtil.toJson(showHistory))
            return
        } else if (type == 0) {
            logDebug("type = =show，创建历史数据")
            showHistory = ArrayList<ShowMemberIncreaseData?>()
            if (currentDate != null) {
                val showDateList: MutableList<String> = ArrayList<String>()
                showDateList.add(currentDate)
                showMemberIncreasePackageData.showDate = showDateList
                showHistory.add(showMemberIncreasePackageData)
            }
            getSp().set("SP_SHOW_MEMBER_INCREASE_PACKAGE", JsonUtil.toJson(showHistory))
            logDebug("保存到sp中")
        }
    }

    /**
     * 获取接口校准时间
     * 如果没有 则获取本地时间
     */
    @JvmStatic
    val currentTime: Long
        get() {

            // Debug builds use the device clock. Release builds use MemberBusinessHelper's time
            // and fall back to the device clock when that value is zero or negative.
            if (BBHelper.isDebug()) {
                return System.currentTimeMillis()
            } else {
                var timeStamp =
                    MemberBusinessHelper.getCurrentTimeMillis()
                if (timeStamp <= 0L) {
                    timeStamp = System.currentTimeMillis()
                }
                return timeStamp
            }
        }

    /**
     * 展示日志
     *
     * @param logInfo
     */
    @JvmStatic
    fun logDebug(logInfo: String?) {
        // Logs only in debug builds; the message is asserted non-null.
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.showLog(logInfo!!, "会员加赠弹窗", "会员加购权益")
        }
    }

    /**
     * Each tick schedules the next one a second later, subtracts 1000 and posts the remaining time
     * to two RxBus tags. Once the value drops below zero, it runs isShowEnded for its side
     * effects, drops currentBean and cancels the timer stored in countdownTimer. Example: 2500 ms
     * ticks to 1500, 500 and then -500, which ends the countdown, so subscribers receive the
     * negative value once.
     */
    class CountdownTimer : Handler(), Runnable {
        override fun run() {
            postDelayed(this, 1000)
            countdownRemaining -= 1000
            RxBus.get().post(
                "MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN",
                countdownRemaining
            )
            RxBus.get().post(
                "MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN_DIALOG",
                countdownRemaining
            )
            if (countdownRemaining < 0) {
                val curData = currentBean
                logDebug("timeEndLogic")
                if (curData == null) {
                    logDebug("timeEndLogic curData == null")
                } else {
                    isShowEnded(curData)
                    // 单日拉黑 直接清空当前数据
                    currentBean = null
                    logDebug("展示次数配置弃用，单日拉黑")
                }
                if (countdownTimer != null) {
                    countdownTimer!!.removeCallbacksAndMessages(null)
                    countdownTimer = null
                    logDebug("clearTimer")
                }
                // Reset so the next countdown starts from a clean value.
                countdownRemaining = 0
                logDebug("timer onFinish")
            }
        }
    }

    /**
     * 遍历本地获取可展示的套餐数据
     *
     * @param consumer
     */
    private fun forEachLocalPackage(consumer: Consumer<MemberIncreaseBean?>) {

        // Memory is checked first. Otherwise the stored JSON is parsed once and cached in
        // currentPackage, so later calls skip parsing.
        var localPackage: MemberIncreaseBean? = null
        val nullableCurrentPackage = currentPackage
        if (nullableCurrentPackage == null) {
            //内存没有 则去sp中获取
            val curRetentionDiscountPackageDataString = getSp()["SP_MEMBER_INCREASE_PACKAGE", ""]
            if (!TextUtils.isEmpty(curRetentionDiscountPackageDataString)) {
                val curRetentionDiscountPackageData = JsonUtil.fromJson(
                    curRetentionDiscountPackageDataString,
                    MemberIncreaseBean::class.java
                )
                //赋值给内存
                currentPackage = curRetentionDiscountPackageData
                if (curRetentionDiscountPackageData != null) {
                    localPackage = curRetentionDiscountPackageData
                }
            }
        } else {
            localPackage = nullableCurrentPackage
        }

        consumer.accept(localPackage)
    }

    fun getSp(): SpUtil {
        return spUtilLazy.value
    }

    /**
     * Logs the bean and continues with the global-config fetch, whether or not a local bean
     * exists.
     */
    fun onLocalPackageLoaded(bean: MemberIncreaseBean?) {
        logDebug(if (bean == null) "本地无正在展示套餐" else "本地获取的数据为：" + JsonUtil.toJson(bean))
        dispatchPackage(bean)
    }

    /**
     * 加载下架配置
     */
    private fun loadRemovedList() {
        // The comma-separated list is split with trailing empty entries removed; for example,
        // "a,b," becomes [a, b]. An empty value or any exception yields an empty list, and the
        // field is then non-null, so no later call reads the config again.
        if (MemberIncreaseManager.removedConfigIds == null) {
            try {
                // 获取配置
                val removalExtraBenefits = ConfigManager.getInstance().getConfig(
                    "matrix_Removal_Extra_Benefits_Config",
                    "list",
                    ""
                )
                logDebug("获取到的下架名单：$removalExtraBenefits")
                val separator = ","
                var strings: List<String>?
                strings = if (!TextUtils.isEmpty(removalExtraBenefits)) {
                    listOf(*removalExtraBenefits.split(separator.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray())
                } else {
                    ArrayList<String>()
                }
                MemberIncreaseManager.removedConfigIds = strings
            } catch (e: Exception) {
                e.printStackTrace()
                MemberIncreaseManager.removedConfigIds = ArrayList<String>()
            }
        }
    }

}
