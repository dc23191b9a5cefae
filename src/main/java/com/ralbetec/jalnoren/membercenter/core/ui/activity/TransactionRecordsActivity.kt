/*
 * Lists the member's VIP orders fetched over the network, with a left pane that closes the page
 * and an error layout bound to the right pane. onCreate builds the binding by hand and attaches
 * the order adapter. It shows a loading dialog and requests the order list with a
 * TransactionRecordsCallback that holds this activity. Tapping the error layout repeats the same
 * dialog-and-request sequence, throttled by an 800 ms window. The activity keeps at most one
 * loading dialog reference and dismisses it on destroy.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ralbetec.android.account.ordercenter.bean.OrderInfoBean
import com.ralbetec.android.account.ordercenter.mvp.persent.VipModelPresenter
import com.ralbetec.android.account.ordercenter.param.VipOrderParam
import com.ralbetec.jalnoren.baseservice.template.BaseActivity
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.BaseAdapter
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseErrorLayout
import com.ralbetec.jalnoren.membercenter.core.ui.widget.LoadingDialog2
import com.ralbetec.jalnoren.membercenter.databinding.FourPaneBinding
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterInitHelper
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import jonathanfinerty.once.Once

/**
 * 描述：会员中心-交易记录
 */
class TransactionRecordsActivity : BaseActivity() {
    private lateinit var binding: FourPaneBinding

    /**
     * Null when businessImpl is null or bindErrorLayout returns null; in that case no retry click
     * handler is installed.
     */
    var errorLayout: BaseErrorLayout? = null
    lateinit var orderAdapter: BaseAdapter<OrderInfoBean>

    /**
     * Single dialog reference. dismissLoadingDialog clears it, so each create-and-show pair
     * replaces rather than stacks dialogs.
     */
    var loadingDialog: LoadingDialog2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.member_activity_transaction_records, null, false)
        // 依次校验布局中必需的子View，缺失时报告对应的ID
        var missingId = R.id.ivClose
        var inflated: FourPaneBinding? = null
        // Each lookup sets missingId first, so the exception names the first absent view in the
        // order ivClose, rlClose, rlContent, rvContent. ivClose is only checked for presence and
        // is not passed to the binding.
        if (ViewBindings.findChildViewById<ImageView>(root, missingId) != null) {
            missingId = R.id.rlClose
            val rlClose = ViewBindings.findChildViewById<AutoRelativeLayout>(root, missingId)
            if (rlClose != null) {
                missingId = R.id.rlContent
                val rlContent = ViewBindings.findChildViewById<AutoRelativeLayout>(root, missingId)
                if (rlContent != null) {
                    missingId = R.id.rvContent
                    val rvContent = ViewBindings.findChildViewById<RecyclerView>(root, missingId)
                    if (rvContent != null) {
                        inflated = FourPaneBinding(root as AutoLinearLayout, rlClose, rlContent, rvContent)
                    }
                }
            }
        }
        if (inflated == null) {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        binding = inflated
        setContentView(binding.root)

        AiolosEventTracker.trackValueEvent("\u4ea4\u6613\u8bb0\u5f55", "\u9875\u9762\u66dd\u5149")
        LayoutUtil.setViewPadding(binding.recyclerView, 0f, 40f, 0f, 40f)
        binding.recyclerView.layoutManager = LinearLayoutManager(this@TransactionRecordsActivity)
        orderAdapter = OrderRecordAdapter(this, R.layout.member_adapter_transaction_records).apply {
            binding.recyclerView.adapter = this
        }
        // The back view of the error layout is hidden because the left pane already closes the
        // page.
        errorLayout = MemberBusinessHelper.businessImpl?.bindErrorLayout(binding.rightPane)?.apply { hideBackView() }
        // 网络请求loading
        dismissLoadingDialog()
        createLoadingDialog()
        loadingDialog?.show()
        // The callback receives this activity, so the result is delivered back to this page.
        VipModelPresenter(null).getAppVipOrderList(TransactionRecordsCallback(this))
        setupClickListeners()

        // SDK是否异常，异常重启app
        if (!MemberCenterInitHelper.hasInnit()) {
            MemberBusinessHelper.businessImpl?.restartApp()
        }
    }

    fun setupClickListeners() {
        BBAnimatorUtil.setClickScaleAndSound(binding.leftPane)
        binding.leftPane.setOnClickListener { finish() }
        errorLayout?.setOnClick {
            // 记录操作状态，每隔800ms可以进行下一步操作。
            if (!Once.beenDone(800L, "TransactionRecordsActivityErrorLayout")) {
                Once.markDone("TransactionRecordsActivityErrorLayout")
                dismissLoadingDialog()
                createLoadingDialog()
                loadingDialog?.show()
                VipModelPresenter(null).getAppVipOrderList(TransactionRecordsCallback(this))
            }
        }
    }

    override fun registerOrientationEventListener(): Boolean =true

    override fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
        super.onNotchUpdate(left, top, right, bottom)
        binding.leftPane.translationX = left.toFloat()
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.let {
            it.dismiss()
            // Cleared after dismissing, so a second call does nothing.
            loadingDialog = null
        }
    }

    private fun createLoadingDialog() {
        // Outside taps do not close the dialog. messageView is looked up only after
        // setContentView, because before that the dialog has no views to find.
        loadingDialog = LoadingDialog2(this, R.style.MemberCenterDialog).apply {
            setCanceledOnTouchOutside(false)
            setContentView(R.layout.member_dialog_loading)
            messageView = findViewById(R.id.tv)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // 不调用父类实现
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog window is removed while the activity's
        // window still exists.
        dismissLoadingDialog()
        super.onDestroy()
    }

    companion object Launcher {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, TransactionRecordsActivity::class.java))
            activity.overridePendingTransition(0, 0)
        }

        /**
         * 判断VipType类型是否在此支持的类型里，若是则返回true，表明支持对应的VipType功能类型
         */
        fun isSupportedVipType(activity: TransactionRecordsActivity, bean: VipOrderParam): Boolean {
            // Returns true only when vipType equals exactly "2", "3", "4" or "5". TextUtils.equals
            // handles null, so a null vipType, "1" or " 2" gives false.
            return TextUtils.equals(bean.vipType, "2") ||
                    TextUtils.equals(bean.vipType, "3") ||
                    TextUtils.equals(bean.vipType, "4") ||
                    TextUtils.equals(bean.vipType, "5")
        }
    }
}
