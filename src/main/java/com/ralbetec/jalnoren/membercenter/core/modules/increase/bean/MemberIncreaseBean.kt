/*
 * Carries one member campaign config: ids, dialog texts, display counters and a benefit period
 * whose yyyy-MM-dd strings are turned into epoch milliseconds. It also picks the VIP package to
 * highlight. getRightPackage walks a list and returns the first package that isMatchPackage
 * accepts. isMatchPackage checks the package id against getProductIdList, then the live-time type
 * against getProductTypeList; both lists are split from comma-separated fields and cached on first
 * use. Most methods and setters first ask PatchProxy, through the static changeQuickRedirect,
 * whether a patch handles the call, and return the patch's result if so.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.increase.bean

import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseManager
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class MemberIncreaseBean : Serializable {
    /**
     * 配置ID
     */
    var configId = ""
        set(value) {
            // When a patch in changeQuickRedirect claims this setter, the function returns before
            // field = value, so the old value stays. The other custom setters in this class,
            // endDate's included, use the same gate. benifitTimeValue and the counter Ints have no
            // setter body and store directly.
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, "setConfigId(String)",
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /**
     * 活动ID
     */
    var activityID = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, "setActivityID(String)",
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /**
     * 权益时长
     */
    var benifitTimeValue = 0

    /**
     * 时长类型
     */
    var benifitTimeType: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, "setBenifitTimeType(String)",
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /*** 高亮套餐id */
    var associatedProductId = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false,
                    "setAssociatedProductId(String)", arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /**
     * 高亮套餐类型
     */
    var associatedProductType = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false,
                    "setAssociatedProductType(String)", arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /**
     * 倒计时类型
     */
    var countdownType = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, "setCountdownType(String)",
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /**
     * 弹窗位置
     */
    var alertPosition = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, "setAlertPosition(String)",
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /**
     * 弹窗标题
     */
    var alertTitle = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, "setAlertTitle(String)",
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /**
     * 弹窗底部文案
     */
    var alertBottomText = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, "setAlertBottomText(String)",
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /**
     * 标签文字
     */
    var tagText = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, "setTagText(String)",
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /**
     * 显示次数
     */
    var showTimes = 0

    /**
     * 累计显示次数
     */
    var totalAlertShowNum = 0

    /**
     * 当天显示次数
     */
    var dayAlertShowNum = 0

    /**
     * 权益开始时间
     */
    private var startDate = ""

    /**
     * 权益结束时间
     * The JVM accessors of the date text carry other names, so they do not clash with
     * getEndDate(): Long and setEndDate(String): String below.
     */
    @get:JvmName("getEndDateText")
    @set:JvmName("setEndDateText")
    var endDate = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, "setEndDate(String)",
                    arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }

    /*** 推荐金额 */
    private var recommendAmount = 0

    private var recommendInterval = 0
    private var isShowDialog = false
    private var isPush = 0
    fun getEndDate(): Long {
        // The result is an epoch-millisecond moment at the end of the endDate day, or 0 when the
        // text is empty or parse returns null.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
            "getEndDate()", arrayOf<Class<*>>(), Long::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Long
        }
        // parse gives 00:00:00 of that day in the device's default time zone. Adding 1000*60*60*24
        // - 1000 = 86,399,000 ms moves it to 23:59:59, the last whole second of the same day. Text
        // that does not start with a yyyy-MM-dd date throws ParseException, which this method does
        // not catch.
        return if (TextUtils.isEmpty(endDate)) 0 else SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA).parse(endDate)?.time?.plus(1000 * 60 * 60 * 24.toLong() - 1000) ?: 0
    }

    private var curProductId: String? = null

    /*** 仅返回当前的结束日期字符串，不修改它 */
    fun setEndDate(endDate: String): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(endDate), this, changeQuickRedirect, false,
            "setEndDate(String)", arrayOf<Class<*>>(String::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return this.endDate
    }

    /*** 每个页面的位置数字 */
    fun getPositionNum(from: String?): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(from), this, changeQuickRedirect, false,
            "getPositionNum(String)", arrayOf<Class<*>>(String::class.java), String::class.java)
        // Maps the five Chinese screen labels to the digits "1" to "5": home page is 1, entering
        // the member centre 2, leaving it 3, payment cancelled 4 and payment success 5. Null and
        // any other text give "".
        return if (result.isSupported) {
            result.result as String
        } else
            when (from) {
                "进入会员中心" -> "2"
                "退出会员中心" -> "3"
                "首页" -> "1"
                "支付取消" -> "4"
                "支付成功" -> "5"
                else -> ""
            }
    }

    // 获取匹配的套餐id
    private var productIdList: List<String>? = null
    fun getProductIdList(): List<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
            "getProductIdList()", arrayOf<Class<*>>(), MutableList::class.java)
        if (result.isSupported) {
            return result.result as List<String>
        }
        // The list is built once and then kept. Later changes to associatedProductId are not seen
        // unless productIdList is set back to null, which nothing in this class does.
        if (productIdList == null) {
            MemberIncreaseManager.logDebug("productListStr:$associatedProductId")
            productIdList = ArrayList()
            // split keeps inner empty pieces and dropLastWhile removes trailing ones. "12,34,"
            // gives ["12","34"] and an empty string gives []. "12, 34" keeps " 34" with its space,
            // which an id of 34 will not match.
            productIdList = associatedProductId.split(",").dropLastWhile { it.isEmpty() }.toTypedArray().toList()
        }

        return productIdList!!
    }

    // 获取匹配的套餐类型
    private var productTypeList: List<String>? = null
    fun getProductTypeList(): List<String> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
            "getProductTypeList()", arrayOf<Class<*>>(), MutableList::class.java)
        if (result.isSupported) {
            return result.result as List<String>
        }
        // Uses the same build-once cache and splitting as getProductIdList, applied to
        // associatedProductType.
        if (productTypeList == null) {
            MemberIncreaseManager.logDebug("productListStr:$associatedProductType")
            productTypeList = ArrayList()
            productTypeList = associatedProductType.split(",").dropLastWhile { it.isEmpty() }.toTypedArray().toList()
        }
        return productTypeList!!
    }

    /*** 获取推荐金额 */
    fun getRecommendAmount(): Int {
        return 1
    }

    /**
     * 设置推荐金额
     */
    fun setRecommendAmount(recommendAmount: Int) {
        this.recommendAmount = recommendAmount
    }

    /**
     * 获取推荐间隔
     */
    fun getRecommendInterval(): Int {
        return recommendInterval
    }

    /**
     * 获取匹配的套餐
     */
    fun getRightPackage(unHideData: List<VipPackageInfoBean?>): VipPackageInfoBean? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(unHideData), this, changeQuickRedirect, false,
            "getRightPackage(List)", arrayOf<Class<*>>(MutableList::class.java), VipPackageInfoBean::class.java)
        if (result.isSupported) {
            return result.result as VipPackageInfoBean?
        }
        // Any exception thrown while matching is printed and turned into a null result, the same
        // answer as when nothing matches.
        try {
            MemberIncreaseManager.logDebug("当前套餐id是:${curProductId} 获取匹配套餐 ProductId = $associatedProductId Type = $associatedProductType")
            // List order decides: the first non-null package that isMatchPackage accepts is
            // returned, and later entries are not examined.
            unHideData.forEach {
                if (it == null) return@forEach
                if (isMatchPackage(it))
                    return it
            }
            return null


        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

    /**
     * 权益开始时间
     */
    fun getStartDate(): Long {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
            "getStartDate()", arrayOf<Class<*>>(), Long::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Long
        }
        // Unlike getEndDate, no offset is added, so the value is 00:00:00 of the start day in the
        // default time zone. Together the two give a window from the start of the first day to
        // 23:59:59 of the last. Empty text or a null parse gives 0, and unparsable text throws.
        return if (TextUtils.isEmpty(startDate)) 0 else SimpleDateFormat("yyyy-MM-dd",
            Locale.CHINA).parse(startDate)?.time ?: 0
    }

    /*** 仅返回当前的开始日期字符串，不修改它 */
    fun setStartDate(startDate: String): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(startDate), this, changeQuickRedirect, false,
            "setStartDate(String)", arrayOf<Class<*>>(String::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return this.startDate
    }

    /**
     * 判断是否是匹配的套餐
     * 1.如果套餐packageID 在productIdList id数组中，则返回true
     * 2.如果套餐subscribeLiveTimeType 在productTypeList type数组中，则返回true
     */
    fun isMatchPackage(vipPackageInfoBean: VipPackageInfoBean?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(vipPackageInfoBean), this,
            changeQuickRedirect, false, "isMatchPackage(VipPackageInfoBean)",
            arrayOf<Class<*>>(VipPackageInfoBean::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (vipPackageInfoBean == null) {
            return false
        }
        // The id test runs first and short-circuits the type test. Both compare strings exactly,
        // after toString on the package value, so a package matches if either its id or its
        // subscribe live-time type is listed.
        if (getProductIdList().contains(vipPackageInfoBean.getPackageID().toString())) {
            MemberIncreaseManager.logDebug("当前套餐id是:${vipPackageInfoBean.getPackageID()}")

            return true
        }

        if (getProductTypeList().contains(vipPackageInfoBean.getSubscribeLiveTimeType().toString())) {
            MemberIncreaseManager.logDebug("当前套餐id是:${vipPackageInfoBean.getPackageID()}")
            return true
        }

        return false
    }

    /**
     * isPush holds an Int, not a Boolean. It returns whatever setPush last stored (0 before any
     * call) without consulting PatchProxy.
     */
    fun isPush(): Int {
        return isPush
    }

    fun setPush(pushChannel: Int) {
        this.isPush = pushChannel
    }

    /**
     * 弹窗是否展示过
     */
    fun isShowDialog(): Boolean {
        return isShowDialog
    }

    /**
     * This is a plain flag with no PatchProxy gate; it starts false.
     */
    fun setShowDialog(showDialog: Boolean) {
        this.isShowDialog = showDialog
    }

    /**
     * 权益时长单位
     */
    object BenifitTimeType {
        /**
         * 按月
         */
        const val MONTH = "2"

        /**
         * 按天
         */
        const val DAY = "1"
    }

    /**
     * 倒计时展示范围
     */
    object CountdownType {
        /**
         * 实时
         */
        const val TIME = "1"

        /**
         * 年月日
         */
        const val DATE = "2"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
