/*
 * Screen for managing an auto-renew subscription. initListeners binds the lateinit views, so it
 * must run before any code that touches them. initViews picks Honor pay when supported and Alipay
 * otherwise, queries the subscriptions for that channel, and fills the screen from the first entry
 * or shows the empty layout. The close and cancel buttons share one 500 ms debounce key. Cancel
 * opens a PurchasesResultDialog wired to CancelSubscriptionListener, and every finish also syncs
 * account data.
 */
package com.ralbetec.jalnoren.business.pay.activity

import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.base.BaseAppActivity
import com.ralbetec.jalnoren.business.pay.dialog.PurchasesResultDialog
import com.ralbetec.jalnoren.business.pay.logic.PayHelper
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.internal.SubscriptionBean
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import jonathanfinerty.once.Once

/**
 * 自动续费管理
 */
class AutoRenewManagerActivity : BaseAppActivity() {
    private lateinit var emptyLayout: LinearLayout
    private lateinit var scrollContent: NestedScrollView
    private lateinit var closeView: View
    private lateinit var nameText: TextView
    private lateinit var repayTimeText: TextView
    private lateinit var payTypeText: TextView
    private lateinit var priceText: TextView
    private lateinit var cancelText: TextView
    /**
     * Set from the first subscription returned; stays null when the list is empty or a getter
     * throws before this assignment.
     */
    @JvmField var contractCode // 合约号
            : String? = null
    @JvmField var orderNo // 订单号
            : String? = null
    @JvmField var payType // 支付渠道
            : PayType? = null

    companion object{
        private const val JUDGE_CANCEL = 0
        private const val TAG = "AutoRenewManagerActivity"
    }


    override fun createContentView(): View {
        return View.inflate(this, R.layout.paybusiness_activity_auto_renew_manager, null)
    }

    override fun initViews() {
        payType = if (PayManager2.instance.isSupportHonorPay()) PayType.HONOR else PayType.ALIPAY
        PayHelper.querySubscriptionList(
            this,
            payType!!,
            true
        ) { data ->
            if (data == null || data.isEmpty()) {
                scrollContent.visibility = View.GONE
                emptyLayout.visibility = View.VISIBLE
            } else {
                scrollContent.visibility = View.VISIBLE
                emptyLayout.visibility = View.GONE
                // Only the first subscription is shown, even when several come back.
                val subscriptionBean: SubscriptionBean = data[0]
                // A throw from any getter stops the remaining assignments. For example, if
                // getRenewPayDate throws, the channel, price, contractCode and orderNo keep their
                // old values.
                try {
                    nameText.text = subscriptionBean.getContractName()
                    repayTimeText.setText(subscriptionBean.getRenewPayDate())
                    payTypeText.setText(subscriptionBean.getChannelType())
                    priceText.setText(subscriptionBean.getRenewPrice().toString())
                    contractCode = subscriptionBean.getContractCode()
                    orderNo = subscriptionBean.getOrderNo()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun initData() {
        BBAnimatorUtil.setClickSound(closeView)
        closeView.setOnClickListener(View.OnClickListener {
            // TAG is also the key used by onCancelClick, so a close tap within 500 ms of a cancel
            // tap is ignored, and the other way round.
            if (Once.beenDone(500L, TAG)) {
                return@OnClickListener
            }
            Once.markDone(TAG)
            finish()
        })
        // OR-ing the flag adds an underline while keeping the paint's existing flags.
        cancelText.paint.flags = cancelText.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        BBAnimatorUtil.setClickSound(cancelText)
        cancelText.setOnClickListener(this::onCancelClick)
    }

    private fun onCancelClick(view: View) {
        if (Once.beenDone(500L, TAG)) {
            return
        }
        // The event is recorded after the debounce check, so taps that get ignored are not
        // counted.
        AnalysisManager.recordEvent("K3FC474A5_B80C_47D0_BB1B_82A24CF28F6D", "取消自动续费")
        Once.markDone(TAG)
        if(BBHelper.isDebug()) LogUtil.d("bb_pay_business_tag", "showPurchasesResultDialog222 viewType =9")
        //show dialog then cancel
        val dialog = PurchasesResultDialog(this, 9, "", false)

        // 取消订阅点击事件
        dialog.listener = CancelSubscriptionListener(this)
        dialog.show()
    }

    /**
     * Every lateinit view is looked up here; reading any of them before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun initListeners() {
        emptyLayout = findViewById(R.id.llEmpty)
        scrollContent = findViewById(R.id.nsContent)
        closeView = findViewById(R.id.rlClose)
        nameText = findViewById(R.id.tvName)
        payTypeText = findViewById(R.id.tvPayType)
        repayTimeText = findViewById(R.id.tvRepayTime)
        priceText = findViewById(R.id.tvPrice)
        cancelText = findViewById(R.id.tvCancel)
    }

    override fun finish() {
        super.finish()
        // Runs on every finish, including the close button's, after the base finish has been
        // called.
        AccountManager.accountCore.synAccountData()
    }


}
