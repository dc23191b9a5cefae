package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbetec.android.account.base.bean.DiscountCouponBean
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import com.ralbetec.jalnoren.account.base.manager.LoginAnalyticsManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData
import com.ralbetec.jalnoren.membercenter.api.MemberCenterManager
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.adapter.CouponAdapter
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.adapter.SingleCouponAdapter
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponEventBean
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.listeners.CouponShowListener
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponDialogManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponListUpdater
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2
import com.ralbetec.jalnoren.membercenter.databinding.RecyclerPanelBinding
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.utils.RxBus
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView
import rx.Subscription

/**
 * The coupon dialog of the member dialog chain: the coupons its page's helper (CouponDialogManager)
 * kept for this display type, each with its claim/use button and countdown, a title and hint from
 * the dialog config. A claim runs through ClaimCouponAction; the helper's listeners hear the answer.
 */
class CouponDialog(
    val activity: Activity,
    val pageName: String,
    val displayType: CouponDialogType,
    private val showListener: CouponShowListener?
) : BaseDialog(activity, R.style.MemberCenterCommon_Dialog) {

    /** NORMAL: coupons to claim or use; OVERDUE: the user's coupons about to expire. */
    enum class CouponDialogType {
        Normal, Overdue
    }

    /** What a coupon's button does in this dialog. */
    fun interface CouponClickListener : DialogCouponView.OnCouponClickListener

    var binding: RecyclerPanelBinding? = null

    /** Runs the one-second coupon timer (CouponTimerTask) while the dialog shows. */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    private val coupons = ArrayList<DiscountCouponResultBean>()

    /** Time the coupons were loaded: dynamic validity windows start from it. */
    private var loadTime: Long = 0

    private var claimingVoucherId: Long = 0

    private var closeReported = false

    private val timerTask = CouponTimerTask(this)

    /** New coupon data of the dialogs (CouponDialogDataCallback) refresh the list shown. */
    private var dataSubscription: Subscription? = null

    private val clickListener = CouponClickListener { state, item -> onCouponClick(state, item) }

    /** Answers of the claim (CouponCallbackDispatcher) reach the dialog through the helper. */
    private val claimListener = object : CouponManager.CouponUpdateListener {
        override fun onLoaded(bean: DiscountCouponBean) {
            log("领取成功 $claimingVoucherId")
            RxBus.get().post("RXBUS_COUPON_TIMER", CouponEventBean("ACTION_CLAIM_SUCCESS", claimingVoucherId))
            claimingVoucherId = 0
            // The member centre's coupons (its packages, "my coupons") are loaded with the claimed one.
            CouponManager2.loadCoupons()
        }

        // The helper's load errors reach this listener too; only a pending claim is told.
        override fun onError(error: ErrorEntity) {
            if (claimingVoucherId == 0L) return
            log("领取失败 ${error.errMsg}")
            ToastUtil.showToastLong("领取失败")
            claimingVoucherId = 0
        }

        override fun onToast(msg: String) {
            ToastUtil.showToastLong(msg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LayoutInflater.from(context).inflate(R.layout.member_dialog_coupon_list, null, false) as AutoRelativeLayout
        val title = root.findViewById<AutoTextView>(R.id.tvCouponTitle)
        val close = root.findViewById<ImageView>(R.id.ivCouponClose)
        val views = RecyclerPanelBinding(
            root, root.findViewById<AutoRelativeLayout>(R.id.rlCouponTitle), close,
            root.findViewById<AutoLinearLayout>(R.id.llCouponContent), title, root.findViewById(R.id.rvCoupon)
        )
        binding = views
        setContentView(root)
        setCancelable(false)

        val config = CouponDialogManager.getDialogConfig(displayType)
        title.text = config?.title ?: ""
        views.recyclerView.layoutManager = LinearLayoutManager(context)
        // The show action has just kept the coupons to show as the helper's voucherList.
        loadTime = MemberBusinessHelper.getCurrentTimeMillis()
        coupons.addAll(CouponDialogManager.getManager(activity).voucherList)
        // One coupon gets the single card; more get the list of smaller cards.
        views.recyclerView.adapter = if (coupons.size == 1) {
            SingleCouponAdapter(loadTime, coupons, clickListener)
        } else {
            CouponAdapter(loadTime, coupons, clickListener)
        }
        root.findViewById<AutoTextView>(R.id.tvCouponHint).text =
            if (coupons.size == 1) config?.getButtonHintForSingle() ?: "" else config?.getButtonHint() ?: ""
        close.setOnClickListener { closeWith(true) }
        setOnDismissListener { onDismissed() }
    }

    override fun onStart() {
        super.onStart()
        CouponDialogManager.getManager(activity).addListener(claimListener)
        handler.removeCallbacks(timerTask)
        handler.post(timerTask)
        if (dataSubscription == null) {
            val refresh = RefreshCouponAction(this)
            dataSubscription = RxBus.get().autoUnRegister("DIALOG_DATA_UPDATA", Int::class.javaObjectType)
                .subscribe { handler.post { refresh.invoke() } }
        }
    }

    /**
     * Takes again the coupons the page's helper finds for this page and type (CouponListUpdater keeps
     * them as the helper's voucherList); the adapter reads the same list, so a notify shows them.
     */
    fun reloadCoupons(pageName: String, displayType: CouponDialogType) {
        val helper = CouponDialogManager.getManager(activity)
        helper.pageName = pageName
        helper.displayType = displayType
        loadTime = MemberBusinessHelper.getCurrentTimeMillis()
        helper.loadCouponsForPage(helper.dialogConfig.getCouponIds(), null, CouponListUpdater(helper) {
            coupons.clear()
            coupons.addAll(helper.voucherList)
            log("reloadCoupons $pageName $displayType ${coupons.size}")
        })
    }

    private fun onCouponClick(state: CouponDialogView.ButtonState, item: DiscountCouponResultBean) {
        log("onCouponClick $state ${item.voucherID}")
        when (state) {
            CouponDialogView.ButtonState.ToClaim -> claim(item)
            CouponDialogView.ButtonState.ToUse -> use(item)
            CouponDialogView.ButtonState.ToEffect -> ToastUtil.showToastLong("优惠券尚未生效")
            CouponDialogView.ButtonState.NotAction -> {}
        }
    }

    /** Claims at once when signed in; otherwise after the sign-in, with the coupons reloaded first. */
    private fun claim(item: DiscountCouponResultBean) {
        claimingVoucherId = item.voucherID
        if (AccountManager.getUserData().isLogin) {
            ClaimCouponAction.requestVoucher(this, item.voucherID)
        } else {
            val action = ClaimCouponAction(this, item.voucherID)
            AccountManager.login().setStyle(2).setAnalytics(LoginAnalyticsManager.createLoginAnalytics("优惠券弹窗"))
                .setListener(object : ILoginListener() {
                    override fun success() {
                        super.success()
                        action.invoke()
                    }
                }).start(activity)
        }
    }

    /**
     * A coupon without a link, or with the member-centre link, is used in the member centre. Shown by
     * the member centre's own chain, the close alone uses it there: the chain's listener hears
     * jumpNext false and the page selects the package that takes the coupon.
     */
    private fun use(item: DiscountCouponResultBean) {
        val jumpUrl = item.jumpUrl
        if (TextUtils.isEmpty(jumpUrl) || jumpUrl.startsWith("jalnoren://account/toMemberCenter")) {
            val trace = PurchaseTraceData("优惠券弹窗", pageName)
            trace.getResult()["coupons_id"] = "" + item.voucherID
            if (activity !is MemberCenterActivity) MemberCenterManager.getInstance().toMemberCenter(activity, trace)
        } else {
            MemberBusinessHelper.businessImpl?.openProtocol(jumpUrl, "4")
        }
        closeWith(false)
    }

    /** jumpNext true: the user closed the dialog; false: the user went on to use a coupon. */
    private fun closeWith(jumpNext: Boolean) {
        if (!closeReported) {
            closeReported = true
            showListener?.onClose(jumpNext, false)
        }
        dismiss()
    }

    private fun onDismissed() {
        handler.removeCallbacks(timerTask)
        dataSubscription?.unsubscribe()
        dataSubscription = null
        CouponDialogManager.getManager(activity).updateListeners.remove(claimListener)
        // Dismissed without a tap (the page went away): the chain hears a forced close.
        if (!closeReported) {
            closeReported = true
            showListener?.onClose(true, true)
        }
    }

    /** Shows the dialog of a page and type; the chain's listener hears its close. */
    class Shower {
        fun show(activity: Activity, source: String, listener: CouponShowListener?, displayType: CouponDialogType) {
            if (activity.isFinishing) {
                log("show: activity finishing")
                return
            }
            CouponDialog(activity, source, displayType, listener).show()
        }
    }

    companion object {
        @JvmField
        val shower = Shower()

        @JvmStatic
        fun log(msg: String) {
            if (BBHelper.isDebug()) MemberCenterLogTag.showLog(msg, "优惠券弹窗")
        }
    }
}
