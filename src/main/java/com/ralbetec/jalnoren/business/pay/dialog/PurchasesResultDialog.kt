/*
 * Shows a payment result dialog whose look and buttons depend on an integer viewType: purchase or
 * restore success and failure, order not found, a member-privilege prompt (type 2) and an
 * auto-renew cancellation prompt (type 9). onCreate inflates the layout, checks that every
 * required child view exists and builds the binding, then initView fills in the chosen variant and
 * wires up the buttons. The two privilege variants also call setupPrivileges, which fills four
 * privilege slots with defaults and then replaces them with remote config entries. Button presses
 * are debounced and passed to the listener as positive or negative actions, any dismissal reports
 * onDismiss, and the window attach and detach hooks play the show and hide animations.
 */
package com.ralbetec.jalnoren.business.pay.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundImageView
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundShadowView
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.activity.StringConcatHelper
import com.ralbetec.jalnoren.business.pay.base.bean.UserEquityBean
import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener
import com.ralbetec.jalnoren.business.pay.databinding.PurchasesResultBinding
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView
import jonathanfinerty.once.Once

/**
 * Constructor arguments stay fixed for the dialog's life: viewType picks the branch in initView,
 * missionFailMessage is shown only by type 7, and changePaymentMode only changes type 2 and the
 * right button's callback for it.
 */
class PurchasesResultDialog constructor(
        context: Context,
        private val viewType: Int,
        missionFailMessage: String?,
        changePaymentMode: Boolean,
): BaseDialog(context, R.style.Common_Dialog) {
    /**
     * Receives the button and dismiss callbacks. While it is null, presses are still debounced and
     * recorded, but nothing is notified.
     */
    var listener: IPurchasesResultDialogListener? = null

    private val message = missionFailMessage
    private val changePaymentMode = changePaymentMode

    /**
     * Assigned only in onCreate. initView, setupPrivileges and both window hooks read it, so
     * touching it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PurchasesResultBinding

    /**
     * Order matters here: the binding must exist before initView runs, because every branch of
     * initView writes through it.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.paybusiness_dialog_purchases_result, null, false)
        //缺少必需的子控件时抛出
        fun missing(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each lookup stops with the resource name of the missing view. A layout edit that drops
        // or renames one of these ids therefore crashes here, not later inside initView.
        val contentRL = ViewBindings.findChildViewById<AutoRelativeLayout>(view, R.id.contentRL) ?: missing(R.id.contentRL)
        val ivCloseCancel = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCloseCancel) ?: missing(R.id.ivCloseCancel)
        val ivCloseNormal = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCloseNormal) ?: missing(R.id.ivCloseNormal)
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivIcon) ?: missing(R.id.ivIcon)
        val ivPrivilege1 = ViewBindings.findChildViewById<ImageView>(view, R.id.ivPrivilege1) ?: missing(R.id.ivPrivilege1)
        val ivPrivilege2 = ViewBindings.findChildViewById<ImageView>(view, R.id.ivPrivilege2) ?: missing(R.id.ivPrivilege2)
        val ivPrivilege3 = ViewBindings.findChildViewById<ImageView>(view, R.id.ivPrivilege3) ?: missing(R.id.ivPrivilege3)
        val ivPrivilege4 = ViewBindings.findChildViewById<ImageView>(view, R.id.ivPrivilege4) ?: missing(R.id.ivPrivilege4)
        val ivTopBg = ViewBindings.findChildViewById<AutoRoundImageView>(view, R.id.ivTopBg) ?: missing(R.id.ivTopBg)
        val ivTopPayCancel = ViewBindings.findChildViewById<ImageView>(view, R.id.ivTopPayCancel) ?: missing(R.id.ivTopPayCancel)
        val llContentRoot = ViewBindings.findChildViewById<AutoLinearLayout>(view, R.id.llContentRoot) ?: missing(R.id.llContentRoot)
        val maskView = ViewBindings.findChildViewById<View>(view, R.id.maskView) ?: missing(R.id.maskView)
        val rootLayout = view as AutoRelativeLayout
        // rlBottom and rlContent are only checked for existence. Their views are not kept or
        // passed to the binding.
        ViewBindings.findChildViewById<AutoRelativeLayout>(view, R.id.rlBottom) ?: missing(R.id.rlBottom)
        val rlClose = ViewBindings.findChildViewById<AutoRelativeLayout>(view, R.id.rlClose) ?: missing(R.id.rlClose)
        ViewBindings.findChildViewById<AutoLinearLayout>(view, R.id.rlContent) ?: missing(R.id.rlContent)
        val rlLeft = ViewBindings.findChildViewById<AutoRoundShadowView>(view, R.id.rlLeft) ?: missing(R.id.rlLeft)
        val rlMemberPrivilege = ViewBindings.findChildViewById<AutoLinearLayout>(view, R.id.rlMemberPrivilege) ?: missing(R.id.rlMemberPrivilege)
        val rlTopNormal = ViewBindings.findChildViewById<AutoRelativeLayout>(view, R.id.rlTopNormal) ?: missing(R.id.rlTopNormal)
        val rlTopPayCancel = ViewBindings.findChildViewById<AutoRelativeLayout>(view, R.id.rlTopPayCancel) ?: missing(R.id.rlTopPayCancel)
        val roundIv = ViewBindings.findChildViewById<View>(view, R.id.roundIv) ?: missing(R.id.roundIv)
        val tvDes = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvDes) ?: missing(R.id.tvDes)
        val tvLeft = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvLeft) ?: missing(R.id.tvLeft)
        val tvPrivilege1 = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvPrivilege1) ?: missing(R.id.tvPrivilege1)
        val tvPrivilege2 = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvPrivilege2) ?: missing(R.id.tvPrivilege2)
        val tvPrivilege3 = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvPrivilege3) ?: missing(R.id.tvPrivilege3)
        val tvPrivilege4 = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvPrivilege4) ?: missing(R.id.tvPrivilege4)
        val tvRight = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvRight) ?: missing(R.id.tvRight)
        val tvRightShadow = ViewBindings.findChildViewById<AutoRoundShadowView>(view, R.id.tvRightShadow) ?: missing(R.id.tvRightShadow)
        val tvTitle = ViewBindings.findChildViewById<AutoTextView>(view, R.id.tvTitle) ?: missing(R.id.tvTitle)
        val vSpaceBottom = ViewBindings.findChildViewById<View>(view, R.id.vSpaceBottom) ?: missing(R.id.vSpaceBottom)
        val vSpaceTop = ViewBindings.findChildViewById<View>(view, R.id.vSpaceTop) ?: missing(R.id.vSpaceTop)
        // Argument order must match the binding constructor's parameters exactly. The root layout
        // appears twice in this list.
        binding = PurchasesResultBinding(rootLayout,
                contentRL, ivCloseCancel, ivCloseNormal, ivIcon, ivPrivilege1,
                ivPrivilege2, ivPrivilege3, ivPrivilege4, ivTopBg, ivTopPayCancel,
                llContentRoot, maskView, rootLayout, rlClose,
                rlLeft, rlMemberPrivilege, rlTopNormal, rlTopPayCancel,
                roundIv, tvDes, tvLeft, tvPrivilege1, tvPrivilege2,
                tvPrivilege3, tvPrivilege4, tvRight, tvRightShadow, tvTitle,
                vSpaceBottom, vSpaceTop)
        setContentView(rootLayout)
        // A dim amount of zero means the window adds no shade of its own behind the dialog
        // content.
        window?.setDimAmount(0f)
        initView()
    }

    /**
     * Each branch only turns on the views and text its variant needs, on top of the inflated
     * defaults. A viewType outside 0..12 matches no branch and keeps the layout as inflated, but
     * it still gets the listeners and the gold button shape below.
     */
    private fun initView() {
        // The message string is built on every call, but it is logged only in debug builds.
        val msg = "PurchasesResultDialog initView viewType = $viewType"
        if (BBHelper.isDebug()) {
            LogUtil.d("bb_pay_business_tag", StringConcatHelper.concat("", msg))
        }
        when (viewType) {
            //购买成功
            0 -> {
                binding.rlTopNormal.visibility=View.VISIBLE
                binding.ivTopBg.setImageResource(R.mipmap.paybusiness_bg_pay_success)
                binding.ivIcon.setImageResource(R.mipmap.paybusiness_pay_success_icon)
                binding.llContentRoot.visibility=View.VISIBLE
                binding.tvTitle.text="购买成功!"
                binding.tvRight.text="确定"
            }
            //购买失败
            1 -> {
                binding.rlTopNormal.visibility=View.VISIBLE
                binding.ivTopBg.setImageResource(R.mipmap.paybusiness_bg_pay_fail)
                binding.ivIcon.setImageResource(R.mipmap.paybusiness_pay_fail_icon)
                binding.llContentRoot.visibility=View.VISIBLE
                binding.tvTitle.text="购买失败!"
                binding.tvDes.visibility=View.VISIBLE
                // The description is replaced only when the network is down. Otherwise tvDes is
                // shown with whatever text the layout provides.
                if(!NetUtil.isNetActive()){
                    binding.tvDes.text="请检查网络后重试"
                }
                binding.tvRight.text="重试"
                binding.rlClose.visibility=View.VISIBLE
            }
            //特权弹框
            2 -> {
                binding.rlTopPayCancel.visibility=View.VISIBLE
                binding.rlMemberPrivilege.visibility=View.VISIBLE
                // With changePaymentMode, the right button offers a payment switch and the left
                // button continues. Without it, a single right button continues. The click handler
                // below routes both "continue" buttons to onNegativeAction.
                if(changePaymentMode){
                    binding.tvRight.text="更换支付方式"
                    binding.rlLeft.visibility=View.VISIBLE
                    binding.tvLeft.text="继续购买"
                }else{
                    binding.tvRight.text="继续购买"
                }
                setupPrivileges()
            }
            //恢复购买成功
            3 -> {
                binding.rlTopNormal.visibility=View.VISIBLE
                binding.ivTopBg.setImageResource(R.mipmap.paybusiness_bg_pay_success)
                binding.ivIcon.setImageResource(R.mipmap.paybusiness_pay_success_icon)
                binding.llContentRoot.visibility=View.VISIBLE
                binding.tvTitle.text = "恢复购买成功"
                binding.tvRight.text = "确定"
            }
            //恢复购买失败
            4 -> {
                binding.rlTopNormal.visibility=View.VISIBLE
                binding.ivTopBg.setImageResource(R.mipmap.paybusiness_bg_restore_fail)
                binding.ivIcon.setImageResource(R.mipmap.paybusiness_restore_fail_icon)
                binding.llContentRoot.visibility=View.VISIBLE
                binding.tvTitle.text = "恢复购买失败"
                binding.tvRight.text = "确定"
                if (!TextUtils.isEmpty(null)) {
                    binding.tvDes.visibility=View.VISIBLE
                    binding.tvDes.text = null
                }
            }
            //购买成功
            5 -> {
                binding.rlTopNormal.visibility=View.VISIBLE
                binding.ivTopBg.setImageResource(R.mipmap.paybusiness_bg_pay_success)
                binding.ivIcon.setImageResource(R.mipmap.paybusiness_purchasing_success_icon)
                binding.llContentRoot.visibility=View.VISIBLE
                binding.tvTitle.text = "购买成功!"
                binding.tvRight.text = "确定"
            }

            //购买失败，提示检查网络
            6 -> {
                binding.rlTopNormal.visibility=View.VISIBLE
                binding.ivTopBg.setImageResource(R.mipmap.paybusiness_bg_pay_fail)
                binding.ivIcon.setImageResource(R.mipmap.paybusiness_pay_fail_icon)
                binding.llContentRoot.visibility=View.VISIBLE
                binding.tvTitle.text = "购买失败!"
                binding.tvDes.visibility=View.VISIBLE
                binding.tvDes.text = "请检查网络后重试"
                binding.tvRight.text = "重试"
                binding.rlClose.visibility=View.VISIBLE
            }

            //购买失败，展示传入的信息
            7 -> {
                binding.rlTopNormal.visibility=View.VISIBLE
                binding.ivTopBg.setImageResource(R.mipmap.paybusiness_bg_pay_fail)
                binding.ivIcon.setImageResource(R.mipmap.paybusiness_pay_fail_icon)
                binding.llContentRoot.visibility=View.VISIBLE
                binding.tvTitle.text="购买失败!"
                binding.tvDes.visibility=View.VISIBLE
                // message may be null, in which case tvDes is visible but shows no text.
                binding.tvDes.text = message
                binding.tvRight.text="确定"
            }
            //未查询到订单
            8 -> {
                binding.rlTopNormal.visibility=View.VISIBLE
                binding.ivTopBg.setImageResource(R.mipmap.paybusiness_bg_restore_fail)
                binding.ivIcon.setImageResource(R.mipmap.paybusiness_restore_fail_icon)
                binding.llContentRoot.visibility=View.VISIBLE
                binding.tvTitle.text = "未查询到订单"
                binding.tvRight.text = "确定"
                if (!TextUtils.isEmpty(null)) {
                    binding.tvDes.visibility=View.VISIBLE
                    binding.tvDes.text = null
                }
            }
            //取消自动续费
            9 -> {
                // Reuses the privilege panel to list what cancelling gives up. The right button
                // ("think again") reports a positive action and the left ("continue cancelling") a
                // negative one.
                binding.rlTopPayCancel.visibility=View.VISIBLE
                binding.rlMemberPrivilege.visibility=View.VISIBLE
                binding.ivTopPayCancel.setBackgroundResource(R.drawable.paybusiness_ic_cancel_auto_renew)
                binding.tvRight.text="我再想想"
                binding.rlLeft.visibility=View.VISIBLE
                binding.tvLeft.text="继续取消"
                binding.llContentRoot.visibility=View.VISIBLE
                binding.tvDes.text="若取消订阅，会员到期后将不再为您自动续费，同时您将失去以下权益"
                binding.tvDes.setTextColor(Color.parseColor("#666666"))
                binding.tvDes.setUnitTextSize(40f)
                binding.tvDes.visibility=View.VISIBLE

                // With the title gone, the left-aligned description becomes the top text.
                // setupPrivileges then applies the shared privilege styling, including the button
                // sizes and shapes.
                binding.tvTitle.visibility=View.GONE
                setupPrivileges()

                binding.rlMemberPrivilege.setPadding(0, 10, 0,0)

                // These size adjustments apply only to the cancellation variant; every other
                // variant keeps the inflated sizes for the content, description and spacer views.
                LayoutUtil.adapterView4LL(binding.llContentRoot,812f,0f)
                LayoutUtil.adapterView4LL(binding.tvDes,812f,0f)
                LayoutUtil.adapterView4LL(binding.tvDes,812f,0f)
                LayoutUtil.adapterView4LL(binding.vSpaceBottom,0f,15f)
                LayoutUtil.adapterView4LL(binding.vSpaceTop,0f,30f)

                // Other variants keep the layout's own gravity for tvDes.
                binding.tvDes.gravity=Gravity.START
            }
            //恢复购买成功
            10 -> {
                binding.rlTopNormal.visibility=View.VISIBLE
                binding.ivTopBg.setImageResource(R.mipmap.paybusiness_bg_pay_success)
                binding.ivIcon.setImageResource(R.mipmap.paybusiness_purchasing_success_icon)
                binding.llContentRoot.visibility=View.VISIBLE
                binding.tvTitle.text = "恢复购买成功"
                binding.tvRight.text = "确定"
            }
            //恢复购买失败
            11 -> {
                binding.rlTopNormal.visibility=View.VISIBLE
                binding.ivTopBg.setImageResource(R.mipmap.paybusiness_bg_restore_fail)
                binding.ivIcon.setImageResource(R.mipmap.paybusiness_restore_fail_icon)
                binding.llContentRoot.visibility=View.VISIBLE
                binding.tvTitle.text = "恢复购买失败"
                binding.tvRight.text = "确定"
                if (!TextUtils.isEmpty(null)) {
                    binding.tvDes.visibility=View.VISIBLE
                    binding.tvDes.text = null
                }
            }
            //未查询到订单
            12 -> {
                binding.rlTopNormal.visibility=View.VISIBLE
                binding.ivTopBg.setImageResource(R.mipmap.paybusiness_bg_restore_fail)
                binding.ivIcon.setImageResource(R.mipmap.paybusiness_restore_fail_icon)
                binding.llContentRoot.visibility=View.VISIBLE
                binding.tvTitle.text = "未查询到订单"
                binding.tvRight.text = "确定"
                if (!TextUtils.isEmpty(null)) {
                    binding.tvDes.visibility=View.VISIBLE
                    binding.tvDes.text = null
                }
            }
        }
        BBAnimatorUtil.setClickScaleAndSound(binding.tvRight)
        // Debounce keyed on the view id: a press within 800 ms of the last accepted press is
        // ignored, and markDone records the time only for accepted presses. Example: taps at 0,
        // 500 and 900 ms run the action at 0 and 900, since 500 is within 800 of 0 and is not
        // recorded.
        binding.tvRight.setOnClickListener { v ->
            if (!Once.beenDone(
                    800L,
                    binding.tvRight.id.toString()
                )
            ) {
                Once.markDone(binding.tvRight.id.toString())
                // Type 2 without changePaymentMode sends its single "continue" button to
                // onNegativeAction, the same as the left "continue" button in the other mode.
                // Every other type sends the right button to onPositiveAction. Neither path
                // dismisses the dialog here; the listener gets the dialog itself to act on.
                if(viewType== 2){
                    if(changePaymentMode){
                        listener?.onPositiveAction(this)
                    }else{
                        listener?.onNegativeAction(this)
                    }
                }else{
                    listener?.onPositiveAction(this)
                }
            }
        }

        BBAnimatorUtil.setClickScaleAndSound(binding.rlLeft)
        // The left button is visible only in type 2 with changePaymentMode and in type 9, but the
        // listener is set for every type. Its press always reports onNegativeAction.
        binding.rlLeft.setOnClickListener { v ->
            if (!Once.beenDone(
                    800L,
                    binding.rlLeft.id.toString()
                )
            ) {
                Once.markDone(binding.rlLeft.id.toString())
                listener?.onNegativeAction(this)
            }
        }

        // Types 2 and 9 skip this restyle because setupPrivileges has already given tvRight its
        // orange gradient and roundIv a 48 radius. Running these builders would overwrite that
        // styling.
        if(viewType == 2 ||
                viewType== 9){
            //不改变shape，用默认的
        }else{
            // Gold gradient with four stops from bottom to top and radius 53 on the right button,
            // followed by a white shape with radius 30 on roundIv.
            ShapeBuilder.create()
                    .gradient(
                            GradientDrawable.Orientation.BOTTOM_TOP,
                            intArrayOf(
                                    Color.parseColor("#F7C575"),
                                    Color.parseColor("#F2BF6B"),
                                    Color.parseColor("#FFD086"),
                                    Color.parseColor("#FDDF96")
                            ),
                            null
                    )
                    .radius(53f)
                    .build(binding.tvRight)
            ShapeBuilder.create()
                    .solid(R.color.white)
                    .radius(30f)
                    .build(binding.roundIv)
        }

        BBAnimatorUtil.setClickScaleAndSound(binding.rlClose)
        // Close only dismisses. That triggers onDismiss below, but not a positive or negative
        // action. The close button is visible in types 1, 6, 2 and 9.
        binding.rlClose.setOnClickListener({ dismiss() })

        // Fires on every path that dismisses the dialog, including the close button and any
        // dismiss the listener calls from its action callbacks.
        setOnDismissListener { i ->
            listener?.onDismiss()
        }
    }
    //动态加载特权
    private fun setupPrivileges() {
        // Sets fixed defaults for all four slots first, so any slot the config does not cover
        // still shows a label and icon. It then overwrites the slots in order from the config
        // list. Only types 2 and 9 call it, and it also makes the close button and the button
        // shadow visible.
        binding.ivCloseNormal.visibility=View.GONE
        binding.ivCloseCancel.visibility=View.VISIBLE
        binding.tvPrivilege1.text="解锁精品内容"
        binding.tvPrivilege2.text="双端通用"
        binding.tvPrivilege3.text="实体绘本订阅"
        binding.tvPrivilege4.text="会员专属活动"
        binding.tvPrivilege1.setUnitTextSize(30f)
        binding.tvPrivilege2.setUnitTextSize(30f)
        binding.tvPrivilege3.setUnitTextSize(30f)
        binding.tvPrivilege4.setUnitTextSize(30f)
        binding.tvRight.setUnitTextSize(42f)
        binding.tvLeft.setUnitTextSize(42f)
        binding.tvPrivilege1.setTextColor(Color.parseColor("#868686"))
        binding.tvPrivilege2.setTextColor(Color.parseColor("#868686"))
        binding.tvPrivilege3.setTextColor(Color.parseColor("#868686"))
        binding.tvPrivilege4.setTextColor(Color.parseColor("#868686"))
        binding.ivPrivilege1.setImageResource(R.mipmap.paybusiness_icon_privilege_default2)
        binding.ivPrivilege2.setImageResource(R.mipmap.paybusiness_icon_privilege_default5)
        binding.ivPrivilege3.setImageResource(R.mipmap.paybusiness_icon_privilege_default3)
        binding.ivPrivilege4.setImageResource(R.mipmap.paybusiness_icon_privilege_default1)
        ShapeBuilder.create()
                .gradient(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                                Color.parseColor("#FFFF9703"),
                                Color.parseColor("#FFFF711C")
                        ),
                        null
                )
                .radius(53f)
                .build(binding.tvRight)
        ShapeBuilder.create()
                .solid(R.color.white)
                .radius(48f)
                .build(binding.roundIv)
        LayoutUtil.adapterView4RL(binding.tvRight,406f,96f)
        LayoutUtil.adapterView4LL(binding.rlLeft,406f,96f)
        binding.tvRight.setTextColor(Color.parseColor("#FFFFFF"))

        binding.tvRightShadow.visibility=View.VISIBLE
        binding.rlClose.visibility=View.VISIBLE

        // The list may be null, empty, shorter than four or contain null entries; each case keeps
        // the defaults for the slots it does not fill. Example: two entries fill slots 1 and 2,
        // slots 3 and 4 keep their defaults, and any entries after the fourth are ignored.
        val value: List<UserEquityBean?>? = ConfigManager.getInstance().getAllConfig(
                "matrix_VIP_Cancel_Purchases",
                UserEquityBean::class.java
        )
        // Returning here also skips recordShowEvent, so a show event is recorded only when config
        // entries exist.
        if (value.isNullOrEmpty()) {
            return
        }
        // An exception stops filling the remaining slots but keeps those already set, and the
        // dialog still shows.
        try {
            ConfigManager.getInstance().recordShowEvent("matrix_VIP_Cancel_Purchases")
            val bean1 = value[0]
            bean1?.let {
                // If mBusiness is null, the icon keeps the default set above while the label is
                // still replaced by the entry's name.
                PayManager2.mBusiness?.loadImage(
                        binding.ivPrivilege1,
                        it.img,
                        R.mipmap.paybusiness_icon_privilege_default2
                )
                binding.tvPrivilege1.text = it.name
            }
            if (value.size > 1) {
                val bean2 = value[1]
                bean2?.let {
                    PayManager2.mBusiness?.loadImage(
                            binding.ivPrivilege2,
                            it.img,
                            R.mipmap.paybusiness_icon_privilege_default5
                    )
                    binding.tvPrivilege2.text = it.name
                }
            }
            if (value.size > 2) {
                val bean3 = value[2]
                bean3?.let {
                    PayManager2.mBusiness?.loadImage(
                            binding.ivPrivilege3,
                            it.img,
                            R.mipmap.paybusiness_icon_privilege_default3
                    )
                    binding.tvPrivilege3.text = it.name
                }
            }
            if (value.size > 3) {
                val bean4 = value[3]
                bean4?.let {
                    PayManager2.mBusiness?.loadImage(
                            binding.ivPrivilege4,
                            it.img,
                            R.mipmap.paybusiness_icon_privilege_default1
                    )
                    binding.tvPrivilege4.text = it.name
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs when the window attaches, which needs the binding built in onCreate. It animates
        // the content and mask views in.
        BBAnimatorUtil.dialogShowAnimation(binding.contentRL, binding.maskView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The hide animation starts after the superclass detach call, on the view held as rlRoot
        // in the binding.
        BBAnimatorUtil.dialogDismissAnimation(binding.rlRoot)
    }

}
