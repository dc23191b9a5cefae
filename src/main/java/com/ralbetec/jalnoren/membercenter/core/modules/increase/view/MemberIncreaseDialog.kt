/*
 * Shows a bonus-membership offer dialog. onCreate fills the layout from increaseBean, starts or
 * reuses the shared countdown held in MemberIncreaseManager, and builds a PurchaseTraceData from
 * fromPage for analytics. increaseBean has to be set before the dialog is created, because
 * onCreate dereferences it with !!. showCountdown takes remaining-time updates and closes the
 * dialog once the time reaches zero. Close, back, backdrop and countdown end pass true to
 * dismissCallback, while the buy button opens the member center when needed and passes false.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.increase.view

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.util.Consumer
import androidx.viewbinding.ViewBindings
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundTextView
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.analytics.AnalyticsDataBean
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData
import com.ralbetec.jalnoren.membercenter.api.MemberCenterManager
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity
import com.ralbetec.jalnoren.membercenter.core.manager.MemberExpireManager
import com.ralbetec.jalnoren.membercenter.core.manager.PayChainManager
import com.ralbetec.jalnoren.membercenter.core.modules.increase.bean.MemberIncreaseBean
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseCountdown
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseDialogManager
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseManager
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipPackageManager
import com.ralbetec.jalnoren.membercenter.databinding.CouponItemBinding
import com.ralbetec.jalnoren.membercenter.helper.MemberPayActionHelper
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.RxBus
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class MemberIncreaseDialog(mContext: Activity) :
    BaseDialog(mContext, R.style.Common_Animation_Dialog) {

    /**
     * Kept separately because onBuyClicked declares a local activity that shadows this one; this
     * instance is what toMemberCenter receives.
     */
    private val activity: Activity = mContext
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Package whose packageID goes into the trace goods field and the click event; trackClick
     * reads it with !!.
     */
    var vipPackage: VipPackageInfoBean? = null
    /**
     * Offer data driving titles, benefit type and value, countdown type and end date; onCreate,
     * populateContent and trackClick all read it.
     */
    var increaseBean: MemberIncreaseBean? = null
    /**
     * Called with true when the dialog closes by close button, backdrop, back key or countdown
     * end, and with false after the buy button; exceptions it throws are caught and printed.
     */
    var dismissCallback: Consumer<Boolean>? = null

    /**
     * Entry page label; it picks the trace name and source, blocks backdrop dismissal for "退出会员中心"
     * and skips the countdown refresh for "首页".
     */
    var fromPage: String? = null
    private val bindingLazy = lazy {
        val view = layoutInflater.inflate(R.layout.member_activity_dialog_increase, null, false)
        val rootLayout = view as AutoRelativeLayout
        // id of the view that is checked next; reported when it is missing
        var id = R.id.close_btn
        // The block either returns a finished binding from the lazy or breaks out early, leaving
        // id on the first view that was not found. Two of the views it checks (contentView and
        // rl_increase_day_container) are required but not passed to the binding.
        run {
            val closeBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.contentView
            ViewBindings.findChildViewById<AutoLinearLayout>(view, id) ?: return@run
            id = R.id.increase_dialog_bottom_hint
            val bottomHint = ViewBindings.findChildViewById<AutoTextView>(view, id) ?: return@run
            id = R.id.increase_expired_hour
            val expiredHour = ViewBindings.findChildViewById<AutoRoundTextView>(view, id) ?: return@run
            id = R.id.increase_expired_minute
            val expiredMinute = ViewBindings.findChildViewById<AutoRoundTextView>(view, id) ?: return@run
            id = R.id.increase_expired_second
            val expiredSecond = ViewBindings.findChildViewById<AutoRoundTextView>(view, id) ?: return@run
            id = R.id.ivBtn
            val ivBtn = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.price_expired_time_box
            val expiredTimeBox = ViewBindings.findChildViewById<AutoLinearLayout>(view, id) ?: return@run
            id = R.id.rl_increase_day_container
            ViewBindings.findChildViewById<AutoRelativeLayout>(view, id) ?: return@run
            id = R.id.tv_expired
            val tvExpired = ViewBindings.findChildViewById<AutoTextView>(view, id) ?: return@run
            id = R.id.tv_increase_day
            val tvIncreaseDay = ViewBindings.findChildViewById<AutoTextView>(view, id) ?: return@run
            id = R.id.tv_increase_day_hint
            val tvIncreaseDayHint = ViewBindings.findChildViewById<AutoTextView>(view, id) ?: return@run
            id = R.id.tv_increase_month_hint
            val tvIncreaseMonthHint = ViewBindings.findChildViewById<AutoTextView>(view, id) ?: return@run
            id = R.id.tv_increase_title
            val tvIncreaseTitle = ViewBindings.findChildViewById<AutoTextView>(view, id) ?: return@run
            return@lazy CouponItemBinding(
                rootLayout, rootLayout, closeBtn, bottomHint, expiredHour, expiredMinute,
                expiredSecond, ivBtn, expiredTimeBox, tvExpired, tvIncreaseDay,
                tvIncreaseDayHint, tvIncreaseMonthHint, tvIncreaseTitle
            )
        }
        // Reached only after a break from the run block, so the message names the view that is
        // missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    private val binding by bindingLazy
    /**
     * Holds the placeholder "error" values until onCreate replaces it with real trace data.
     */
    var traceData: PurchaseTraceData? = PurchaseTraceData("error", "error")

    /**
     * Prefix that buildTraceName joins to the page-specific part with a hyphen.
     */
    private val tracePrefix = "会员加赠权益弹窗"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.member_dialog_user_package);
        populateContent();

        // Countdown type "2" is date-based. A positive day count shows "N天后结束" and hides the price
        // box. Otherwise it uses the same millisecond countdown as every other type.
        val countdownType = increaseBean?.countdownType
        if (countdownType == "2") {
            MemberIncreaseManager.logDebug("会员加赠弹窗 不展示倒计时 到期类型为DATE")
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            // endDate is parsed as yyyy-MM-dd, so a missing or malformed date throws here before
            // any view is updated.
            val daysRemaining: Int = MemberExpireManager.daysBetween(Date(System.currentTimeMillis()), sdf.parse(increaseBean!!.endDate))
            if (daysRemaining > 0) {
                binding.priceText.text = "${daysRemaining}天后结束"
                binding.priceBox.visibility = View.GONE
            } else {
                // The remaining time is shown at once; a timer is started only when none is stored
                // in MemberIncreaseManager, so a timer already running is reused and is not seeded
                // again.
                val cacheTime: Long = MemberIncreaseCountdown.getRemainTime(increaseBean)
                showCountdown(cacheTime)
                if (MemberIncreaseManager.countdownTimer == null) {
                    val timer = MemberIncreaseManager.CountdownTimer()
                    // countdownRemaining is seeded before the timer is posted so that its first
                    // tick starts from the cached value.
                    MemberIncreaseManager.countdownRemaining = cacheTime
                    timer.post(timer)
                    MemberIncreaseManager.countdownTimer = timer
                }
            }
        } else {
            val cacheTime: Long = MemberIncreaseCountdown.getRemainTime(increaseBean)
            showCountdown(cacheTime)
            if (MemberIncreaseManager.countdownTimer == null) {
                val timer = MemberIncreaseManager.CountdownTimer()
                MemberIncreaseManager.countdownRemaining = cacheTime
                timer.post(timer)
                MemberIncreaseManager.countdownTimer = timer
            }
        }

        if (vipPackage == null) {
            logDialog("弹窗 数据为空 ")
        }
        logDialog("弹窗 存在数据 sendVipSharjahExploreEvent ")

        // 设置埋点信息
        if (TextUtils.equals(fromPage, "首页")) {
            val name = buildTraceName(fromPage)
            traceData = PurchaseTraceData(name, "首页")
        } else {
            if (MemberPayActionHelper.getPurchaseTrace() == null) {
                val name = buildTraceName(fromPage)
                traceData = PurchaseTraceData(name, when (fromPage) {
                    "首页" -> "首页"
                    "进入会员中心" -> "会员中心"
                    "支付取消" -> "会员中心-支付取消"
                    "支付成功" -> "会员中心-支付成功"
                    "退出会员中心" -> "会员中心退出"
                    else -> "首页"
                })
            } else {
                val data = PurchaseTraceData(MemberPayActionHelper.getPurchaseTrace().name, MemberPayActionHelper.getPurchaseTrace().from)
                data.newName = buildTraceName(fromPage)
                traceData = data
            }
        }

        // Benefit type "2" counts in months; any other value is recorded as days.
        traceData!!.vipType = "vip加赠套餐"
        if (increaseBean!!.benifitTimeType == "2") {
            traceData!!.setVipIncreaseMonths(increaseBean!!.benifitTimeValue)
        } else {
            traceData!!.setVipIncreaseDays(increaseBean!!.benifitTimeValue)
        }
        vipPackage?.let { traceData!!.goods = "${it.packageID}" }
        traceData!!.sendExploreEvent()

        logDialog("弹窗 埋点数据  $traceData ")

        // Outside the home page, the countdown data is refreshed and an RxBus event is posted with
        // the value 2 under the countdown-finish key.
        if ("首页" != fromPage) {
            MemberIncreaseCountdown.increaseBean = MemberIncreaseManager.getCurrentData("", false)
            MemberIncreaseManager.logDebug("套餐 laodData :" + JsonUtil.toJson(MemberIncreaseCountdown.increaseBean))
            RxBus.get().post("MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN_FINISH", Integer.valueOf(2))
        }
    }

    private fun populateContent() {
        // Accessing binding here runs the lazy inflation, so a missing view surfaces as the
        // NullPointerException built above.
        setContentView(binding.root)

        binding.icon.setOnClickListener { onCloseClicked(it) }
        binding.content.setOnClickListener { onBackdropCloseClicked(it) }
        val model = increaseBean
        if (model != null) {
            if (!TextUtils.isEmpty(model.alertTitle)) {//顶部标题
                binding.hintText.text = model.alertTitle
            }
            if (!TextUtils.isEmpty(model.alertBottomText)) {//赠送内容
                binding.titleText.text = model.alertBottomText
            } else {
                // With no alertBottomText, the cached packages are filtered. Hidden ones (isHide
                // == 1) are skipped, and a package matches when its subscribeLiveTimeType is in
                // the product type list or its packageID is in the product id list.
                val matchList = mutableListOf<VipPackageInfoBean>()
                val cachePackages: List<VipPackageInfoBean>? = VipPackageManager.cachedVipPackages

                if (!cachePackages.isNullOrEmpty()) {
                    if (MemberIncreaseDialogManager.memberIncreaseData == null) {
                        MemberIncreaseManager.logDebug("匹配到的会员套餐：无加购数据")
                    } else {
                        MemberIncreaseManager.logDebug("匹配到的会员套餐：有加购数据 ID:${MemberIncreaseDialogManager.memberIncreaseData?.getProductIdList()} Type:${MemberIncreaseDialogManager.memberIncreaseData?.getProductTypeList()}")
                        for (p in cachePackages) {
                            if (p.isHide != 1) {
                                val increaseData = MemberIncreaseDialogManager.memberIncreaseData
                                if (increaseData != null) {
                                    if (increaseData.getProductTypeList().contains("${p.subscribeLiveTimeType}") || increaseData.getProductIdList().contains(p.packageID.toString())) {
                                        matchList.add(p)
                                    } else {
                                        MemberIncreaseManager.logDebug("匹配到的会员套餐：" + p.name + " id :" + p.packageID + " 不匹配")
                                    }
                                }
                            }
                        }
                        matchList.forEach {
                            MemberIncreaseManager.logDebug("匹配到的会员套餐：" + it.name + " id :" + it.packageID)
                        }
                    }
                } else {
                    MemberIncreaseManager.logDebug("匹配到的会员套餐：无套餐数据")
                }

                // Exactly one match names that package in the title; zero or several matches fall
                // back to the fixed generic text.
                if (matchList.size == 1) {
                    binding.titleText.text = "购买" + TextFormatUtils.removeSpaces(matchList.first().name) + "套餐可得"
                } else {
                    binding.titleText.text = "购买星河乐园指定会员套餐可得"
                }
            }
            // Month benefits show descText and hide originalPrice; day benefits (and any other
            // type) do the reverse.
            if (model.benifitTimeType == "2") { //套餐有效期类型  1-天  2-月
                binding.descText.visibility = View.VISIBLE
                binding.originalPrice.visibility = View.GONE
            } else {
                binding.descText.visibility = View.GONE
                binding.originalPrice.visibility = View.VISIBLE
            }
            binding.priceUnit.text = "${model.benifitTimeValue}"
        }


        binding.badgeIcon.setOnClickListener { onBuyButtonClicked(it) }
    }

    /**
     * Both branches switch to the UI thread, so it can be called from the timer's thread. Zero or
     * negative time ends the dialog.
     */
    internal fun showCountdown(time: Long) {
        MemberIncreaseManager.logDebug("dialog get time $time")
        if (time <= 0L) {
            HandlerUtil.runOnUiThread { onCountdownFinished() }
        } else {
            HandlerUtil.runOnUiThread { updateCountdown(time) }
        }
    }

    private fun updateCountdown(time: Long) {
        val remainingTime = time / 1000
        // Anything of a day or more is capped at 24:00:00. For example, 3723500 ms becomes 3723 s,
        // which gives hour 1, minute 2 and second 3, shown as "01", "02" and "03".
        if (remainingTime >= 24 * 60 * 60) {
            binding.tagOne.text = "24"
            binding.tagTwo.text = "00"
            binding.tagThree.text = "00"
        } else {
            val hour = (remainingTime / (60 * 60)).toInt() // 计算小时
            val minute = ((remainingTime % (60 * 60)) / 60).toInt() // 计算分钟
            val second = (remainingTime % 60).toInt() // 计算秒

            val timeText = String.format("%02d:%02d:%02d", hour, minute, second) // 将时间格式化为字符串

            logDialog("弹窗:$timeText")
            binding.tagOne.text = String.format("%02d", hour)
            binding.tagTwo.text = String.format("%02d", minute)
            binding.tagThree.text = String.format("%02d", second)
        }
    }

    /**
     * Calls super.dismiss directly, so the close is not tracked as a click.
     */
    private fun onCountdownFinished() {
        if (dismissCallback != null) {
            logDialog("弹窗 倒计时结束")
            try {
                dismissCallback?.accept(true)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        super.dismiss()
    }

    override fun show() {
        super.show()
        // Records the showing after super.show and then reloads the countdown data from
        // MemberIncreaseManager.
        MemberIncreaseManager.saveShowData(true, increaseBean, 0, null)
        MemberIncreaseCountdown.increaseBean = MemberIncreaseManager.getCurrentData("", false)
        MemberIncreaseManager.logDebug("套餐 laodData :" + JsonUtil.toJson(MemberIncreaseCountdown.increaseBean))
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Only notifies dismissCallback with true; this method does not call super.dismiss.
     */
    override fun onBackPressed() {
        if (dismissCallback != null) {
            logDialog("弹窗  点击了关闭、取消、返回")
            try {
                dismissCallback?.accept(true)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Maps a page label to a trace suffix. For example, "进入会员中心" gives "会员加赠权益弹窗-会员页进入", while
     * null or an unknown page gives an empty string without the prefix.
     */
    private fun buildTraceName(page: String?): String {
        val name: String = when (page) {
            "首页" -> "首页"
            "进入会员中心" -> "会员页进入"
            "支付取消" -> "支付取消"
            "支付成功" -> "支付成功"
            "退出会员中心" -> "会员页退出"
            else -> ""
        }
        return if (!TextUtils.isEmpty(name)) "$tracePrefix-$name" else name
    }

    private fun onCloseClicked(
        view: View
    ) {
        // Dismisses first and then tracks the click and notifies the callback, so both run after
        // the dialog is gone.
        super.dismiss()
        trackClick("点击关闭弹窗")
        if (dismissCallback != null) {
            logDialog("弹窗  点击了关闭、取消、返回")
            try {
                dismissCallback?.accept(true)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    private fun onBackdropCloseClicked(
        view: View
    ) {
        // When opened on leaving the member center, a backdrop tap does nothing; only the close
        // button, back key, buy button or countdown end can close it.
        if ("退出会员中心" == fromPage) {
            return
        }
        super.dismiss()
        trackClick("点击关闭弹窗")
        if (dismissCallback != null) {
            logDialog("弹窗  点击了关闭、取消、返回")
            try {
                dismissCallback?.accept(true)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    private fun onBuyButtonClicked(
        view: View
    ) {
        HandlerUtil.runOnUiThread { onBuyClicked() }
    }

    private fun onBuyClicked() {
        // Records event type 2 with fromPage before navigating.
        PayChainManager.getInstance().recordEventType(2, fromPage)
        val activity: Activity? = BBHelper.getCurActivity()
        // The member center is opened only when the current activity is not already
        // MemberCenterActivity. The dialog is closed either way.
        if (activity !is MemberCenterActivity) {
            MemberCenterManager.getInstance().toMemberCenter(this.activity, traceData)
        }
        super.dismiss()
        trackClick("点击购买")
        if (dismissCallback != null) {
            logDialog("点击了去支付、去会员中心")
            try {
                dismissCallback?.accept(false)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Builds one event from the trace data and offer fields. The home page uses a fixed name, and
     * other pages send name and new_name. Any exception, including one from a null vipPackage,
     * traceData or increaseBean, is caught and printed, and then no event is recorded.
     */
    private fun trackClick(clickAction: String) {
        try {
            val hashMap = HashMap<String, String>(1)
            hashMap["click_action"] = clickAction
            hashMap["from"] = traceData!!.from

            if ("首页" == fromPage) {
                hashMap["name"] = "会员加购权益弹窗-首页"
            } else {
                hashMap["name"] = traceData!!.name
                hashMap["new_name"] = traceData!!.newName
            }
            hashMap["goods"] = "${vipPackage!!.packageID}"
            hashMap["vip_type"] = "vip加赠套餐"
            // Here type "1" means days and every other value means months.
            val key = if (increaseBean!!.benifitTimeType == "1") {
                "vip_increase_day"
            } else {
                "vip_increase_month"
            } //套餐有效期类型  1-天  2-月
            hashMap[key] = "${increaseBean!!.benifitTimeValue}"
            val analyticsDataBean = AnalyticsDataBean()
            analyticsDataBean.eventName = "会员加购权益弹窗点击行为"
            analyticsDataBean.customExtras = hashMap
            AnalysisManager.sharjah().recordEvent(analyticsDataBean)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    companion object {
        /**
         * Writes the log only in debug builds, as reported by BBHelper.isDebug.
         */
        private fun logDialog(message: String) {
            if (BBHelper.isDebug()) {
                MemberCenterLogTag.showLog(message, "会员加赠弹窗", "dialog")
            }
        }
    }
}
