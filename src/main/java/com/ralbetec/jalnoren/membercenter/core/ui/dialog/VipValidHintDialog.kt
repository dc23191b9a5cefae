/*
 * Shows a dialog that tells the signed-in user which membership they hold and until when, using
 * account data read when the dialog is created. Construction inflates the binding and wires the
 * close button, the customer-service button and the click-swallowing listeners. Callers then use
 * setConfirmButton to pick the confirm image and its action. onCreate turns the account's
 * membership flags into a numeric kind, then per kind sizes the content area, may show the white
 * rounded background and app image, and builds styled text with a masked phone number and
 * formatted end dates.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.extensions.spannablestring.BBSpannableStringHelp
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker
import com.ralbetec.jalnoren.membercenter.databinding.MemberDialogVipValidHintBinding
import com.ralbetec.jalnoren.membercenter.helper.MemberAppPackageHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberCustomServiceHelper
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Keeps the activity so the customer-service page can be opened from it.
 */
class VipValidHintDialog(val activity: Activity) : BaseDialog(activity, R.style.Common_Animation_Dialog) {

    private val TAG = "TAG_VipValidHintDialog"
    override fun isEnablePendingTransition(): Boolean {
        return true
    }
    /**
     * Assigned in initViews during construction, so it is ready before setConfirmButton, onCreate
     * or getDialogMainView read it.
     */
    private lateinit var binding: MemberDialogVipValidHintBinding

    // 仅调试模式下大于0时生效，覆盖根据账号计算出的会员类型
    private val vipType = -1

    /**
     * The views exist as soon as the constructor returns, so callers can call setConfirmButton
     * before showing the dialog.
     */
    init {
        initViews()
    }

    private fun initViews() {
        // Inflated with no parent and then set as the dialog's content, so the root is not
        // attached twice.
        binding = MemberDialogVipValidHintBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Back press and outside taps both close the dialog, independent of whether closeIv is
        // visible.
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        // The scale-and-sound effect is applied before the click listener is set on the same view.
        BBAnimatorUtil.setClickScaleAndSound(binding.contactCsIv)
        binding.contactCsIv.setOnClickListener {
            onCustomServiceClick(it)
        }

        // 防止穿透
        binding.maskView.setOnClickListener { onPlaceholderClick(it) }
        // The content container gets the same no-op handler, so taps on its blank areas are
        // consumed by it rather than falling through to views beneath.
        binding.contentRL.setOnClickListener { onPlaceholderClick(it) }

        // Only visible in the "to_pay" mode; setConfirmButton hides it for "i_know".
        binding.closeIv.setOnClickListener { onCloseClick(it) }
    }

    /**
     * 确认按钮
     */
    fun setConfirmButton(confirmType: String, okClickFun: () -> Unit) {
        // Only "i_know" and "to_pay" change the image and close visibility; any other string keeps
        // the layout's defaults, but okIv still gets the effect and the listener below.
        when {
            confirmType == "i_know" -> {
                binding.okIv.setImageResource(R.drawable.member_ic_vip_valid_hint_ok)
                binding.closeIv.visibility = View.GONE
            }
            confirmType == "to_pay" -> {
                binding.okIv.setImageResource(R.drawable.member_ic_vip_valid_hint_to_pay)
                binding.closeIv.visibility = View.VISIBLE
            }
        }
        BBAnimatorUtil.setClickScaleAndSound(binding.okIv)
        // The callback is run as given and the dialog is not dismissed here, so it stays open
        // unless okClickFun closes it.
        binding.okIv.setOnClickListener { onOkClick(okClickFun, it) }
    }

    /**
     * 显示提示浮层背景
     */
    fun showHintBackground() {
        binding.viewBg.visibility = View.VISIBLE
        // Paints viewBg solid white with rounded corners, two radii of 60 and two of 48, in the
        // corner order ShapeBuilder defines.
        val shapeBuilder =
            ShapeBuilder.create().radius(60f, 60f, 48f, 48f).solid(
                R.color.white
            )
        shapeBuilder.build(binding.viewBg)
    }

    /**
     * 刷新应用背景图
     */
    fun refreshAppBackground() {
        logVipType("refreshAppBg")
        // When there is no package source or it returns no background, hintBg keeps its layout
        // size and image.
        MemberAppPackageHelper.getAppPackageSource()?.getLoginSuccessDialogBg()?.let {
            // The view is sized to a 1024 by 278 design size before the drawable is set.
            LayoutUtil.adapterView4RL(binding.hintBg, 1024f, 278f)
            binding.hintBg.setImageDrawable(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1:SVIP 2:应用会员 3:应用终身会员 4:SVIP+应用会员 5:SVIP+应用终身会员 -1:非会员
        var vipType = this.vipType
        // The field override is used only in a debug build with a value above 0. Otherwise the
        // kind is derived: with the super flag, forever wins over app member, so super plus both
        // app flags gives 5. Without it, forever gives 3, app member gives 2 and neither gives -1.
        if (!BBHelper.isDebug() || vipType <= 0) {
            val isAppMembers = AccountManager.getMemberData().isAppMembers
            val isAppForeverMember = AccountManager.getMemberData().isAppForeverMember
            vipType = if (AccountManager.getMemberData().isSuperMembers) {
                if (isAppForeverMember) {
                    5
                } else if (isAppMembers) {
                    4
                } else {
                    1
                }
            } else if (isAppForeverMember) {
                3
            } else if (isAppMembers) {
                2
            } else {
                -1
            }
        }

        // Any value outside 1 to 5, including -1, matches no branch, so the title and sizes keep
        // their layout defaults.
        when (vipType) {
            1 -> {
                logVipType("vipType:SVIP")
                // This kind does not call showHintBackground or refreshAppBackground, so viewBg
                // and hintBg stay as the layout sets them.
                LayoutUtil.adapterView4RL(binding.wrapRL, 1024f, 690f)
                BBSpannableStringHelp(binding.titleTv).apply {
                    append("尊贵的宝宝巴士SVIP会员：")
                    setSpan(StyleSpan(Typeface.BOLD))
                    append("\n")
                    append("您的账号（")
                    var phone = AccountManager.getUserData().phone
                    // An 11-character phone keeps characters 0 to 2 and 7 to 10, so "13812345678"
                    // becomes "138****5678". Numbers of any other length are shown as stored.
                    if (!phone.isNullOrEmpty() && phone.length == 11) {
                        phone = StringBuilder().apply {
                            append(phone!!.substring(0, 3))
                            append("****")
                            append(phone!!.substring(7, 11))
                        }.toString()
                    }
                    append(phone.toString())
                    setSpan(ForegroundColorSpan(Color.parseColor("#0000FF")))
                    // The pattern uses the default locale and time zone, and Date reads vipEndTime
                    // as epoch milliseconds, so 0 formats as 1970/01/01 in a UTC zone.
                    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
                    val date = Date(AccountManager.getMemberData().vipEndTime)
                    append("）会员有效期至 " + simpleDateFormat.format(date) + "。")
                    append("\n")
                    append("若您在SVIP使用中遇到任何问题，请联系在线客服！")
                    build()
                }
            }

            2 -> {
                logVipType("vipType:APP_MEMBER")
                // Taller than the SVIP-only case to leave room for the app image and the extra
                // name and date text.
                LayoutUtil.adapterView4RL(binding.wrapRL, 1024f, 744f)
                showHintBackground()
                refreshAppBackground()

                BBSpannableStringHelp(binding.titleTv).apply {
                    append("尊敬的宝宝巴士会员：")
                    setSpan(StyleSpan(Typeface.BOLD))
                    append("\n")
                    append("您的账号（")
                    var phone = AccountManager.getUserData().phone
                    if (!phone.isNullOrEmpty() && phone!!.length == 11) {
                        phone = StringBuilder().apply {
                            append(phone!!.substring(0, 3))
                            append("****")
                            append(phone!!.substring(7, 11))
                        }.toString()
                    }
                    append(phone.toString())
                    setSpan(ForegroundColorSpan(Color.parseColor("#0000FF")))
                    append("）已开通")
                    // Falls back to the literal "vip" when there is no package source or it
                    // returns no name.
                    append(
                        MemberAppPackageHelper.getAppPackageSource()?.getVipName() ?: "vip"
                    )
                    // Inside this branch vipType is 2, so the app membership end time is the one
                    // shown.
                    val endTime = if (vipType == 2) {
                        AccountManager.getMemberData().appVipEndTime
                    } else {
                        AccountManager.getMemberData().vipEndTime
                    }
                    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
                    val date = Date(endTime)
                    append("（有效期至" + simpleDateFormat.format(date) + "）")
                    setSpan(ForegroundColorSpan(Color.parseColor("#FF7817")))
                    append("。若您在会员使用中遇到任何问题，请联系在线客服！")
                    build()
                }
            }

            3 -> {
                logVipType("vipType:APP_FOREVER_MEMBER")
                // A lifetime membership has no end date, so the text carries only the lifetime
                // name, which falls back to its literal when no source is available.
                LayoutUtil.adapterView4RL(binding.wrapRL, 1024f, 725f)
                showHintBackground()
                refreshAppBackground()

                BBSpannableStringHelp(binding.titleTv).apply {
                    append("尊敬的宝宝巴士会员：")
                    setSpan(StyleSpan(Typeface.BOLD))
                    append("\n")
                    append("您的账号（")
                    var phone = AccountManager.getUserData().phone
                    if (!phone.isNullOrEmpty() && phone!!.length == 11) {
                        phone = StringBuilder().apply {
                            append(phone!!.substring(0, 3))
                            append("****")
                            append(phone!!.substring(7, 11))
                        }.toString()
                    }
                    append(phone.toString())
                    setSpan(ForegroundColorSpan(Color.parseColor("#0000FF")))
                    append("）已开通")
                    append(
                        MemberAppPackageHelper.getAppPackageSource()?.getVipAllLifeName() ?: "终身vip"
                    )
                    append("，权益终身有效。若您在会员使用中遇到任何问题，请联系在线客服！")
                    build()
                }
            }

            4 -> {
                logVipType("vipType:SVIP_AND_APP_VIP")
                // The tallest layout height, because this text carries two dates: SVIP from
                // vipEndTime and the app membership from appVipEndTime, each formatted separately.
                LayoutUtil.adapterView4RL(binding.wrapRL, 1024f, 810f)
                refreshAppBackground()
                showHintBackground()

                BBSpannableStringHelp(binding.titleTv).apply {
                    append("尊敬的宝宝巴士会员：")
                    setSpan(StyleSpan(Typeface.BOLD))
                    append("\n")
                    append("您的账号（")
                    var phone = AccountManager.getUserData().phone
                    if (!phone.isNullOrEmpty() && phone!!.length == 11) {
                        phone = StringBuilder().apply {
                            append(phone!!.substring(0, 3))
                            append("****")
                            append(phone!!.substring(7, 11))
                        }.toString()
                    }
                    append(phone.toString())
                    setSpan(ForegroundColorSpan(Color.parseColor("#0000FF")))
                    append("）已开通SVIP（")
                    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
                    val date = Date(AccountManager.getMemberData().vipEndTime)
                    append("有效期至 " + simpleDateFormat.format(date))
                    setSpan(ForegroundColorSpan(Color.parseColor("#FF7817")))
                    append("）和")
                    append(
                        MemberAppPackageHelper.getAppPackageSource()?.getVipName() ?: "vip"
                    )
                    append("（")
                    val simpleDateFormat2 = SimpleDateFormat("yyyy/MM/dd")
                    val date2 = Date(AccountManager.getMemberData().appVipEndTime)
                    append("有效期至 " + simpleDateFormat2.format(date2))
                    setSpan(ForegroundColorSpan(Color.parseColor("#FF7817")))
                    append("）服务。若您在会员使用中遇到任何问题，请联系在线客服！")
                    build()
                }
            }

            5 -> {
                logVipType("vipType:SVIP_AND_APP_FOREVER_VIP")
                // Only the SVIP date is formatted here; the lifetime app membership is named
                // without a date.
                LayoutUtil.adapterView4RL(binding.wrapRL, 1024f, 744f)
                refreshAppBackground()
                showHintBackground()

                BBSpannableStringHelp(binding.titleTv).apply {
                    append("尊敬的宝宝巴士会员：")
                    setSpan(StyleSpan(Typeface.BOLD))
                    append("\n")
                    append("您的账号（")
                    var phone = AccountManager.getUserData().phone
                    if (!phone.isNullOrEmpty() && phone!!.length == 11) {
                        phone = StringBuilder().apply {
                            append(phone!!.substring(0, 3))
                            append("****")
                            append(phone!!.substring(7, 11))
                        }.toString()
                    }
                    append(phone.toString())
                    setSpan(ForegroundColorSpan(Color.parseColor("#0000FF")))
                    append("）已开通SVIP（")
                    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd")
                    val date = Date(AccountManager.getMemberData().vipEndTime)
                    append("有效期至 " + simpleDateFormat.format(date))
                    setSpan(ForegroundColorSpan(Color.parseColor("#FF7817")))
                    append("）和")
                    append(
                        MemberAppPackageHelper.getAppPackageSource()?.getVipAllLifeName() ?: "终身vip"
                    )
                    append("服务。若您在会员使用中遇到任何问题，请联系在线客服！")
                    build()
                }
            }
        }
    }

    /**
     * 关闭按钮
     */
    fun onCloseClick(view: View) {
        // Rapid repeat taps on the same view return early, so dismiss runs once per deliberate
        // tap.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        // Calls BaseDialog's dismiss directly; the override below only delegates to it, so the
        // effect is the same.
        super.dismiss()
    }

    /**
     * 确定/去支付按钮
     */
    fun onOkClick(okClickFun: () -> Unit, view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        okClickFun()
    }

    /**
     * 在线客服
     */
    fun onCustomServiceClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        // With no customer-service implementation registered, the tap does nothing and no event is
        // tracked.
        val csi = MemberCustomServiceHelper.customServiceImpl
        if (csi != null) {
            // The exposure event is recorded just before the page is opened from the stored
            // activity.
            AiolosEventTracker.trackValueEvent("在线客服","页面曝光")
            csi.showCustomServicePage(activity)
        }
    }

    /**
     * 占位方法,防止点击穿透
     */
    fun onPlaceholderClick(view: View) {

    }

    private fun logVipType(msg: String) {
        LogUtil.d(TAG, msg)
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * Gives BaseDialog wrapRL, the container whose size onCreate sets per membership kind, as the
     * dialog's main view.
     */
    override fun getDialogMainView(): View {
        return binding.wrapRL
    }
}
