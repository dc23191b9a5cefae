/*
 * Shows a horizontal list of purchasable membership packages with a styled group header, picks
 * which package starts out selected, and runs the purchase path for a tapped package. Package
 * lists come in through setPlans or sendPlanExploreEvents, are filtered and ordered by sortPlans,
 * then go to setDataAndSelectFirst, which fills the adapter and picks a selection. A tap goes
 * through onPlanClick, checkToPay, payWithVerify, checkAndPay and finally startPay. Along the way
 * the selection is held in selectedBean, waitingLogin, isSubscribe, traceData and jumpedToH5. The
 * views are built in the constructor; initData must run before updateWidth can style the header,
 * and setActivity must run before any payment can start. Event-bus subscriptions are opened on
 * attach and released on detach.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget.plan

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.net.BBDomain
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.analysis.PurchaseTraceData
import com.ralbetec.jalnoren.membercenter.api.AccountSubCheckManager
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.bean.MemberPlanGroupStyleBean
import com.ralbetec.jalnoren.membercenter.core.listeners.IVerifyListener
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity
import com.ralbetec.jalnoren.membercenter.core.manager.MemberCenterEventManager
import com.ralbetec.jalnoren.membercenter.core.manager.UnpaidReminderManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDialogManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountPackageManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserProtocolManager
import com.ralbetec.jalnoren.membercenter.core.manager.VipGiftObserver
import com.ralbetec.jalnoren.membercenter.core.manager.PayFlowHelper
import com.ralbetec.jalnoren.membercenter.core.manager.PurchaseUrlUtils
import com.ralbetec.jalnoren.membercenter.core.manager.LoginToPayManager
import com.ralbetec.jalnoren.membercenter.core.manager.MemberCenterState
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseCountdown
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.MemberPlansBaseHolder
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.PlanPriceHolder
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans.FirstItemLeftMarginDecoration
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans.MemberPlansAdapter
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans.OnGroupClickListener
import com.ralbetec.jalnoren.membercenter.core.ui.anime.AnimeHelper
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.EnvelopeRainDialog
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.ProtocolDialog
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.VipValidHintDialog
import com.ralbetec.jalnoren.membercenter.databinding.MemberLayoutMemberPlanBinding
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPageJumpHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPayActionHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper
import com.ralbetec.jalnoren.membercenter.helper.ScreenHelper
import com.ralbetec.jalnoren.membercenter.network.MemberApiHolder
import com.ralbetec.jalnoren.membercenter.utils.CollectionUtils
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.utils.RxBus
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import jonathanfinerty.once.Once
import rx.Subscription
import rx.functions.Func0
import java.util.Collections

/**
 * 套餐布局
 *
 */
class MemberPlanJavaLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoRelativeLayout(context, attrs, defStyleAttr) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned by initViews during construction, so it is set before any public method runs; the
     * ?. calls on it always see a non-null value.
     */
    internal lateinit var binding: MemberLayoutMemberPlanBinding

    /**
     * Created by initAdapter during construction and attached to rvPlans there; setLogTag
     * dereferences it with !!.
     */
    @JvmField internal var adapter: MemberPlansAdapter? = null

    /**
     * The ordered list the adapter shows. Its indices match adapter positions, so the selection,
     * scroll and visible-holder code index it directly with those positions.
     */
    private var dataList: ArrayList<VipPackageInfoBean> = ArrayList()

    /**
     * Supplied through setActivity. checkAndPay returns early if it is null, finishing or
     * destroyed. showConfirmDialog runs nothing for members while it is null.
     */
    private var activity: Activity? = null

    /**
     * Refreshed from MemberPayActionHelper.getPurchaseTrace() on each plan tap, filled with the
     * tapped package's fields, then handed to the purchase and verification steps.
     */
    private var traceData: PurchaseTraceData? = null

    /**
     * This and the next four subscriptions are created in initRxBus on each attach.
     * onDetachedFromWindow unsubscribes and nulls them, so a re-attach never leaves two live
     * copies.
     */
    private var startDialogSub: Subscription? = null

    private var increaseDialogSub: Subscription? = null

    private var userGroupDialogSub: Subscription? = null

    private var couponDialogSub: Subscription? = null

    private var h5PayResultSub: Subscription? = null
    /**
     * Set by sortPlans to the number of pinned packages. Because the user-group package is placed
     * right after them, this is also its index, which refreshExcludingTop relies on.
     */
    private var topPackageCount = 0 //置顶的套餐个数

    /**
     * Receives (protocol already checked, package is a subscription, package is forever) whenever
     * the selection changes or a protocol dialog is confirmed.
     */
    var checkCallback: ((Boolean, Boolean, Boolean) -> Unit) ?= null

    /**
     * Subscription flag of the most recently selected package. checkAndPay reads it, not the
     * package passed in, to decide which protocol flag to test.
     */
    private var isSubscribe = false

    /**
     * Run 1000 ms after a purchase reports success, either from startPay's success consumer or
     * from an H5 pay result.
     */
    var payCallback: Func0<Void>? = null

    /**
     * Package the user last tapped. It is kept across a login so it can be paid afterwards, and
     * payForSelected pays it.
     */
    private var selectedBean: VipPackageInfoBean? = null

    /**
     * Stored by initData; updateWidth styles the header only once this is set.
     */
    private var groupStyle: MemberPlanGroupStyleBean? = null

    @JvmField
    var groupClickListener: OnGroupClickListener? = null

    /**
     * Appended to the log tag in logInfo so that several instances can be told apart in the logs.
     */
    private var logTag: String = ""

    /**
     * Starts as opaque red (ARGB 0xFFFF0000). initData replaces it with the parsed style colour,
     * and updateWidth uses it for the collapsed description.
     */
    private var coreColor = -0x10000

    /**
     * Set when a pay tap needs a login first. The next setDataAndSelectFirst restores the tapped
     * package and pays it. Cancelling the login clears the flag.
     */
    private var waitingLogin: Boolean = false

    /**
     * Set when a tap redirects to H5 payment. The H5_PAY_RESULT handler only runs the success work
     * while it is set, and it clears the flag on every result.
     */
    private var jumpedToH5: Boolean = false

    /**
     * When false, payWithVerify skips parent verification and pays directly.
     */
    private var needPayVerify: Boolean = true

    interface PlanListCallback {
        fun onDataLoaded(plans: List<VipPackageInfoBean>)
    }

    /**
     * Package ids already reported through callMealExplore, so each id is reported at most once
     * per instance, however often its card scrolls back into view.
     */
    internal val exploredPackageIds = HashSet<Long>()

    /**
     * Package ids already reported with the "点击套餐" purchase-start event, so each id is reported
     * once per instance.
     */
    internal val clickedPackageIds = HashSet<Long>()

    /**
     * While false, setDataAndSelectFirst stops after loading the data, and selectAndScroll returns
     * without selecting anything.
     */
    var hasClicked = false
    /**
     * When true, setExpanded toggles the expand and retract icons, and updateWidth reserves a
     * wider inset for them.
     */
    var iconsInitialized = false
    /**
     * When false, onInterceptTouchEvent takes every touch, so the plan list and the buttons
     * receive none.
     */
    var touchEnabled = true
    /**
     * Defaults to expanded. When it is collapsed and the style type is 0, updateWidth fits the
     * description onto one truncated line instead of using a marquee.
     */
    private var isExpanded = true

    init {

        // Builds the views and the adapter at construction time, so binding and adapter exist
        // before any caller reaches them.
        initViews()
    }

    /**
     * 设置数据并选中默认选项
     */
    private fun setDataAndSelectFirst(list: List<VipPackageInfoBean>) {
        logInfo("setDataAndSelectFirst")
        // Clears the list before copying into it. refreshData and refreshExcludingTop pass copies,
        // because clearing first would empty the argument if it were dataList itself.
        dataList.clear()
        dataList.addAll(list)

        if (dataList.isEmpty()) {
            binding?.ivErrorLogo?.visibility = View.VISIBLE
        } else {
            binding?.ivErrorLogo?.visibility = View.GONE
        }

        // The adapter normally already exists from initViews; this only creates it if it is
        // missing.
        if (adapter == null) {
            initAdapter()
        }
        adapter?.setData(dataList)

        adapter?.setOnItemClickListener(PlanItemClickHandler(this))

        // An empty list stops here: there is nothing to select, no callback fires, and the error
        // logo stays visible.
        if (CollectionUtils.isCollectionEmpty(dataList)) {
            return
        }

        logInfo("setDataAndSelectFirst list: ${list.size}")

        // Until a click has been recorded, the data is shown but no default selection, listener
        // call, scroll or protocol callback happens.
        if (!hasClicked) {
            return
        }

        var scrollToTargetIndex = false
        var currentSelectPosition: Int

        // 优先处理登录等待状态
        if (waitingLogin) {
            // The reloaded list may be ordered differently, so the tapped package is found again
            // by id. If it is gone, selectedBean becomes null, and the delayed payForSelected
            // below then shows the not-eligible toast.
            currentSelectPosition = indexOfSelectedBean()
            if (currentSelectPosition == -1) {
                selectedBean = null
                currentSelectPosition = 0
            } else {
                selectedBean = dataList[currentSelectPosition]
            }
        } else {
            // Without a pending login, the adapter's current selection is kept as the starting
            // point.
            currentSelectPosition = adapter!!.currentSelectPosition
        }

        logInfo("setDataAndSelectFirst findVipBean: $currentSelectPosition")

        // A position of 1 or -1 is re-resolved to the first pinned package, meaning one with a
        // non-empty iconUrl and isTop 1. Each later step only runs if the result is still
        // unresolved, so earlier rules win. Example: adapter at -1 and list [A pinned, B, C with
        // coupon] gives 0; with no pin and no group package, C's index 2 is chosen and scrolling
        // is enabled.
        if (currentSelectPosition == 1 || currentSelectPosition == -1) {
            currentSelectPosition = indexOfFirst {
                !TextUtils.isEmpty(
                    it.iconUrl
                ) && it.isTop == 1
            }
        }

        logInfo("setTopPackgeFirst findVipBean: $currentSelectPosition")

        // 分群套餐
        if (currentSelectPosition == 1 || currentSelectPosition == -1) {
            // Next preference: the first package that the user-group discount manager reports as
            // current.
            currentSelectPosition =
                indexOfFirst { UserGroupDiscountPackageManager.getInstance().isCurrentPackage(it.packageID) }
        }
        logInfo("setDataAndSelectFirst findUserGroupBean: $currentSelectPosition")

        // 选择有优惠券的套餐
        if (currentSelectPosition == -1) {
            currentSelectPosition =
                indexOfFirst { CouponManager2.instance.hasUnusedCoupon(it) }

            // The scroll flag is set only when the target is neither card 0 nor card 1. A miss
            // (-1) also sets it, so the later fallback to 0 still scrolls back to the start.
            scrollToTargetIndex =
                !(currentSelectPosition == 0 || currentSelectPosition == 1)
        }

        logInfo("setDataAndSelectFirst findCouponBean: $currentSelectPosition")

        // 加赠套餐
        if (currentSelectPosition == -1) {
            // Next preference: the first package with a bonus-duration right. It has the same
            // scroll rule as the coupon step.
            currentSelectPosition =
                indexOfFirst { MemberIncreaseCountdown.hasIncreaseRight(it) }
            if (!(currentSelectPosition == 0 || currentSelectPosition == 1)) {
                scrollToTargetIndex = true
            }
        }
        logInfo("setDataAndSelectFirst findIncreaseBean: $currentSelectPosition")

        // 推荐套餐 兜底
        if (currentSelectPosition == -1) {
            // Last rule: the first package marked isRecommend 1. If none is marked, the position
            // stays -1.
            for (i in dataList.indices) {
                if (dataList[i].isRecommend == 1) {
                    currentSelectPosition = i
                    break
                }
            }
            if (currentSelectPosition != 0 && currentSelectPosition != 1) {
                scrollToTargetIndex = true
            }
        }
        logInfo("setDataAndSelectFirst findRecommendBean: $currentSelectPosition")

        // 最终处理
        currentSelectPosition = if (currentSelectPosition == -1) 0 else currentSelectPosition

        // This guards against a position left outside the list. Example: a restored position of 5
        // in a 3-item list becomes 0.
        if (list.isEmpty() || currentSelectPosition < 0 || currentSelectPosition >= list.size) {
            logInfo("setDataAndSelectFirst checkIndex")
            currentSelectPosition = 0
        }

        logInfo("setDataAndSelectFirst finally currentSelectPosition: $currentSelectPosition")

        // The listener learns the final choice before the adapter shows it.
        groupClickListener?.onItemClick(currentSelectPosition, list[currentSelectPosition])

        adapter?.setSelectPosition(currentSelectPosition, false)
        // Scrolling only happens when the chosen card was found by the coupon, bonus or recommend
        // rules, or when all of them missed.
        if (scrollToTargetIndex) {
            (binding?.rvPlans?.layoutManager as? LinearLayoutManager?)?.scrollToPosition(
                currentSelectPosition
            )
        }

        // The chosen package decides isSubscribe, which in turn decides whether the subscription
        // or the VIP protocol flag is reported.
        this.isSubscribe = list[currentSelectPosition]?.subscribeType == 1
        val isForever = list[currentSelectPosition]?.isForever == 1
        checkCallback?.invoke(
            if (isSubscribe) {
                UserProtocolManager.checkSubProtocol()
            } else {
                LogUtil.d("UserProtocolManager", "isCheckVipProtocol : " + UserProtocolManager.vipProtocolChecked)
                UserProtocolManager.vipProtocolChecked
            }, isSubscribe, isForever)
        // Completes a pay tap that had to wait for a login. The flag is cleared first so the
        // refresh after this one does not pay again, and the payment is posted 100 ms later so it
        // runs after this refresh returns.
        if (waitingLogin) {
            waitingLogin = false
            HandlerUtil.postTaskDelay({
                logInfo("登录成功，套餐刷新好了")
                payForSelected()
            }, 100)
        }
    }

    /**
     * Linear search of dataList by packageID. It returns the first match, or -1 if the list is
     * empty, nothing is selected or the id is absent.
     */
    private fun indexOfSelectedBean(): Int {
        if (!CollectionUtils.isCollectionEmpty(dataList) && selectedBean != null) {
            for (i in dataList.indices) {
                if (dataList[i]?.packageID == selectedBean?.packageID)
                    return i
            }
        }

        return -1
    }

    /**
     * Returns the index of the first package in dataList that matches the predicate, or -1 when
     * the list is empty or nothing matches.
     */
    private inline fun indexOfFirst(predicate: (VipPackageInfoBean) -> Boolean): Int {
        if (!CollectionUtils.isCollectionEmpty(dataList)) {
            for (i in dataList.indices) {
                val bean = dataList[i]
                if (predicate(bean)) {
                    return i
                }
            }
        }

        return -1
    }

    /**
     * 动态设置容器的宽度且设置其他ui的参数
     */
    fun updateWidth(widthSize: Int) {
        // The root container takes exactly the given width; the header text width below is derived
        // from it.
        val layoutParams = binding?.rlRoot?.layoutParams
        layoutParams?.width = widthSize
        binding?.rlRoot?.layoutParams = layoutParams

        groupStyle?.let { groupStyle ->
            if (!TextUtils.isEmpty(groupStyle.lineColor)) {
                setBackground(groupStyle.lineColor)
            }
            // The text width is widthSize minus twice LayoutUtil.getUnitSize of an inset. That
            // inset is the unit size of 126 when the expand icons are initialised, and of 60
            // otherwise.
            val padding = LayoutUtil.getUnitSize(60).toFloat()
            val descWidth = (widthSize - (LayoutUtil.getUnitSize(
                if (iconsInitialized) LayoutUtil.getUnitSize(126).toFloat() else padding
            ) * 2f).toInt()).toFloat()
            LayoutUtil.adapterView4LL(binding?.tvGroupNameMarquee, descWidth, 0f)
            val localGroupStyle = groupStyle
            val coreColor = this.coreColor

            // In this branch the prefix, core and suffix are fitted onto one line by their
            // measured pixel widths, and whatever is cut is replaced with "...".
            if (!isExpanded && groupStyle.type == 0) {
                logInfo("收起状态不展示跑马灯和文案列表")
                val paint: TextPaint = binding!!.tvGroupName.paint
                var preRights = localGroupStyle.preRights
                var coreRights = localGroupStyle.coreRights
                var sufRights = localGroupStyle.sufRights

                val rightsLink = localGroupStyle.rightsLink
                val isLeft = localGroupStyle.orientation == 1

                val preWidth = paint.measureText(preRights)
                val coreWidth = paint.measureText(coreRights)
                val sufWidth = paint.measureText(sufRights)
                val preAndCoreWidth = preWidth + coreWidth

                // The parts are cut only when their combined width reaches the available width;
                // otherwise they are shown unchanged.
                if (descWidth <= sufWidth + preAndCoreWidth) {
                    //前缀+核心文案+后缀文案超过容器宽度
                    if (descWidth <= preAndCoreWidth) {
                        if (descWidth > preWidth) {
                            // 前缀放得下，截断核心文案
                            var endIndex = 0
                            // endIndex becomes the number of leading core characters that fit
                            // beside the prefix. It stays 0 if the loop finds no overflow.
                            for (i in coreRights.indices) {
                                if (paint.measureText(coreRights.substring(0, i + 1)) > descWidth - preWidth) {
                                    endIndex = i
                                    break
                                }
                            }
                            // Two more characters are dropped to make room for "...". Example: if
                            // 7 core characters fit, 5 are kept and the suffix becomes "...".
                            if (endIndex >= 2) {
                                coreRights = coreRights.substring(0, endIndex - 2)
                                sufRights = "..."
                            } else if (preRights.length + endIndex - 2 <= 0) {
                                preRights = ""
                                coreRights = ""
                                sufRights = "..."
                            } else {
                                // 核心文案不足截取时，从前缀末尾截取
                                preRights = preRights.substring(0, preRights.length + endIndex - 2)
                                coreRights = ""
                                sufRights = "..."
                            }
                        } else {
                            // 前缀也放不下，只保留截断后的前缀
                            var endIndex = 0
                            // When the prefix alone overflows, the same count is taken over the
                            // prefix alone, and endIndex minus 2 characters are kept.
                            for (i in preRights.indices) {
                                if (paint.measureText(preRights.substring(0, i + 1)) > descWidth) {
                                    endIndex = i
                                    break
                                }
                            }
                            preRights = if (endIndex < 2) "" else preRights.substring(0, endIndex - 2)
                            coreRights = ""
                            sufRights = "..."
                        }
                    } else {
                        // 前缀和核心文案放得下，截断后缀文案
                        var startIndex = 0
                        // The prefix and core fit, so startIndex counts the suffix characters that
                        // fit in the width left over.
                        for (i in sufRights.indices) {
                            if (paint.measureText(sufRights.substring(0, i + 1)) > descWidth - preWidth - coreWidth) {
                                startIndex = i
                                break
                            }
                        }

                        // Example: 6 suffix characters fit, so 4 are kept and "..." is appended.
                        if (startIndex >= 2) {
                            sufRights = "${sufRights.substring(0, startIndex - 2)}..."
                        } else {
                            // With fewer than two suffix characters fitting, the core loses the
                            // shortfall of 2 - startIndex characters. A core no longer than that
                            // is merged into the prefix, and the suffix is dropped without an
                            // ellipsis.
                            val leftLen =  2 - startIndex

                            if (coreRights.length <= leftLen) {
                                //核心文案小于2
                                preRights += coreRights
                                coreRights = ""
                                sufRights = ""
                            } else {
                                //核心文案从末尾截取
                                coreRights = coreRights.substring(0, coreRights.length - leftLen)
                                sufRights = "..."
                            }

                        }
                    }
                }


                setDescribe(preRights, coreRights, sufRights, coreColor, rightsLink, isLeft)

            } else if (localGroupStyle.rightsList.isNotEmpty()) {
                logInfo("存在文案列表播放跑马灯")
                setRightsMarquee(localGroupStyle)

            } else {
                // Without a list, the text stays static if it fits the width and otherwise falls
                // back to the marquee.
                val paint = binding!!.tvGroupName.paint
                if (descWidth > (paint.measureText(localGroupStyle.preRights) + paint.measureText(
                        localGroupStyle.coreRights
                    ) + paint.measureText(localGroupStyle.sufRights))
                ) {
                    logInfo("完整展示文案，无需滚动")
                    setDescribe(
                        localGroupStyle.preRights,
                        localGroupStyle.coreRights,
                        localGroupStyle.sufRights,
                        coreColor,
                        localGroupStyle.rightsLink,
                        localGroupStyle.orientation == 1
                    )

                } else {
                    logInfo("无法完整展示文案，滚动展示")
                    setRightsMarquee(localGroupStyle)
                }
            }
        }
    }

    /**
     * Inflates the layout without attaching it, adds it as the only child, and looks up each
     * required child. A missing id throws a NullPointerException that names the resource, before
     * the binding is built.
     */
    fun initViews() {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.member_layout_member_plan, this, false)
        addView(rootView)

        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val ivErrorLogo = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivErrorLogo)
            ?: throw missingView(R.id.ivErrorLogo)
        val ivExpand = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivExpand)
            ?: throw missingView(R.id.ivExpand)
        val ivRetract = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivRetract)
            ?: throw missingView(R.id.ivRetract)
        val ivTitle = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivTitle)
            ?: throw missingView(R.id.ivTitle)
        val rlRoot = rootView as AutoRelativeLayout
        val rlPlansContainer =
            ViewBindings.findChildViewById<AutoRoundRelativeLayout>(rootView, R.id.rlPlansContainer)
                ?: throw missingView(R.id.rlPlansContainer)
        val rvPlans = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvPlans)
            ?: throw missingView(R.id.rvPlans)
        val tvGroupName = ViewBindings.findChildViewById<AutoTextView>(rootView, R.id.tvGroupName)
            ?: throw missingView(R.id.tvGroupName)
        val tvGroupNameMarquee =
            ViewBindings.findChildViewById<AlwaysMarqueeTextView>(rootView, R.id.tvGroupNameMarquee)
                ?: throw missingView(R.id.tvGroupNameMarquee)
        val vTitlePlaceHolder = ViewBindings.findChildViewById<View>(rootView, R.id.vTitlePlaceHolder)
            ?: throw missingView(R.id.vTitlePlaceHolder)
        val vipPackageDescribeTv =
            ViewBindings.findChildViewById<AutoTextView>(rootView, R.id.vipPackageDescribeTv)
                ?: throw missingView(R.id.vipPackageDescribeTv)
        // The inflated root is passed both as the binding root and as rlRoot, so width changes and
        // root clicks act on the same view.
        binding = MemberLayoutMemberPlanBinding(
            rlRoot, ivErrorLogo, ivExpand, ivRetract, ivTitle, rlRoot, rlPlansContainer,
            rvPlans, tvGroupName, tvGroupNameMarquee, vTitlePlaceHolder, vipPackageDescribeTv
        )

        dataList = ArrayList()

        initAdapter()

        // All item animations are switched off, so selection changes and reloads redraw cards at
        // once instead of moving or cross-fading them.
        binding?.rvPlans?.itemAnimator?.let { animator ->
            if (animator is SimpleItemAnimator) {
                animator.addDuration = 0
                animator.removeDuration = 0
                animator.moveDuration = 0
                animator.changeDuration = 0
                animator.supportsChangeAnimations = false
            }
        }

        // Horizontal list; setHasFixedSize tells RecyclerView that item changes do not resize the
        // list itself.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.rvPlans?.layoutManager = layoutManager
        binding?.rvPlans?.setHasFixedSize(true)

        adapter?.setOnItemClickListener(PlanItemClickHandler(this))

        // Listeners are attached last because they use views looked up above.
        initListeners()
    }


    /**
     * 启动支付流程
     */
    fun startPay(bean: VipPackageInfoBean) {
        // Shared by both purchase paths. On a true result it waits 1000 ms, reloads user-group
        // data, sends app-specific game callbacks when the application package name contains a
        // fixed id, and runs payCallback. First-purchase is reported only if member data then
        // shows neither an active nor an expired membership.
        val paySuccessConsumer =
            Consumer<Boolean> { result ->
                if (result) {
                    // 延迟执行刷新任务
                    HandlerUtil.postTaskDelay({
                        UserGroupDialogManager.getInstance().loadData("")
                        if (!TextUtils.isEmpty(BBHelper.getApplication().packageName) && BBHelper.getApplication().packageName.contains("com.ralbetec.jalnoren.talk2kiki")) {
                            if (!AccountManager.getMemberData().isMembers
                                && !AccountManager.getMemberData().isMembersOverdue
                            ) {
                                MemberBusinessHelper.businessImpl?.gameCallback("FirstBuyVipSuccess", "")
                            }
                        }
                        if (!TextUtils.isEmpty(BBHelper.getApplication().packageName) && BBHelper.getApplication().packageName.contains("com.ralbetec.jalnoren.talk2kiki")) {
                            MemberBusinessHelper.businessImpl?.gameCallback("SubscribeSuccess", "")
                        }
                        payCallback?.call()

                    }, 1000)
                }
            }

        // Bonus path: PayFlowHelper.pendingUrl is set to the bonus length, "N个月" for time type "2"
        // and "N天" for "1", and left unchanged for other types. The bonus endpoint is then
        // requested with the activity id.
        if (MemberIncreaseCountdown.hasIncreaseRight(bean)) {
            val currentBean = MemberIncreaseCountdown.increaseBean
            val currentActivity = activity
            val currentTraceData = traceData

            var activityId = ""

            if (currentBean != null) {
                activityId = currentBean.activityID
                if (TextUtils.equals(currentBean.benifitTimeType, "2")) {
                    PayFlowHelper.pendingUrl = "${currentBean.benifitTimeValue}个月"
                } else if (TextUtils.equals(currentBean.benifitTimeType, "1")) {
                    PayFlowHelper.pendingUrl = "${currentBean.benifitTimeValue}天"
                }
            } else {
                PayFlowHelper.logPurchase("获取加赠接口 获取加赠数据为空")
            }
            PayFlowHelper.logPurchase("加赠天数为${PayFlowHelper.pendingUrl}")
            val packageId = bean.packageID
            val domain: BBDomain = PayFlowHelper.purchaseApiDomain
            PayFlowHelper.logPurchase("获取加赠接口 activityId $activityId vipDataID $packageId" + "url is " + domain.getUrl())
            val url : String = BBNetWorkHelper.concat(
                domain.getUrl(),
                "/Api/AttendPackageVipBonus?activityID=$activityId"
            )

            // The request runs on the io scheduler and is observed on the main thread; the result
            // goes to VipGiftObserver with the package, activity, trace and success consumer.
            MemberApiHolder.getApiService().getBaseResult(url).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VipGiftObserver(bean, currentActivity, currentTraceData, paySuccessConsumer, activityId))
            logInfo("购买存在加赠")

        } else {
            // 正常支付
            PayFlowHelper.startPurchase(
                bean, activity, traceData,
                paySuccessConsumer, false, "", ""
            )
            logInfo("购买不存在加赠")
        }
    }

    /**
     * 定位并选择包含有效优惠券的套餐
     */
    fun scrollToCoupon() {
        // 遍历套餐数据列表，寻找首个符合可用优惠券条件的套餐索引
        val targetIndex = indexOfFirst {
            CouponManager2.instance.hasUnusedCoupon(it)
        }

        logInfo("定位到优惠券的位置：$targetIndex 位")
        // 选择并根据需要滚动到目标位置
        selectAndScroll(targetIndex)
    }

    /**
     * 定位并选择可享受加赠的套餐
     */
    fun scrollToIncrease() {
        // 查找首个具有加赠权益的套餐位置（索引从0开始）
        val foundIncreaseIndex = indexOfFirst {
            MemberIncreaseCountdown.hasIncreaseRight(it)
        }

        logInfo("定位到加赠套餐的位置：$foundIncreaseIndex 位")

        //定位到带加赠的套餐
        selectAndScroll(foundIncreaseIndex)
    }

    /**
     * 定位并选择分群套餐
     */
    fun scrollToUserGroup() {
        // 查找首个分群套餐位置（索引从0开始）
        val foundIncreaseIndex = indexOfFirst {
            UserGroupDiscountPackageManager.getInstance().isCurrentPackage(it.packageID)
        }

        logInfo("定位到分群套餐的位置：$foundIncreaseIndex 位")

        //定位到分群套餐
        selectAndScroll(foundIncreaseIndex)
    }

    /**
     * Besides the bus subscriptions, it stops the countdown subscription of each holder that is
     * currently attached to rvPlans; holders that are detached or recycled are not visited.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        logInfo("onDetachedFromWindow")
        couponDialogSub?.unsubscribe()
        couponDialogSub = null
        userGroupDialogSub?.unsubscribe()
        userGroupDialogSub = null
        increaseDialogSub?.unsubscribe()
        increaseDialogSub = null
        startDialogSub?.unsubscribe()
        startDialogSub = null
        h5PayResultSub?.unsubscribe()
        h5PayResultSub = null
        // 遍历所有可见项，移除订阅
        for (i in 0 until binding!!.rvPlans.childCount) {
            val viewHolder = binding!!.rvPlans.getChildViewHolder(binding!!.rvPlans.getChildAt(i))
            if (viewHolder is MemberPlansBaseHolder) {
                val subscription = viewHolder.countdownSubscription
                if (subscription != null) {
                    subscription.unsubscribe()
                    viewHolder.countdownSubscription = null // 防止内存泄漏
                }
            }
        }
    }

    /**
     * Steps in order: the activity must be usable; a non-subscription package that needs no
     * protocol check pays at once; a protocol already checked pays at once; otherwise the protocol
     * dialog is shown. Callers must pass a non-null package, because each pay path dereferences it
     * with !!.
     */
    fun checkAndPay(packageInfoBean: VipPackageInfoBean?) {
        val isSubPackage = packageInfoBean?.subscribeType == 1
        val isForever = packageInfoBean?.isForever == 1
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed) {
            // Activity 无效，直接返回
            return
        }

        if (!MemberBusinessHelper.isNeedCheckProtocol() && !isSubPackage) {
            // 无需检查协议且不是连续包月
            startPay(packageInfoBean!!)
            return
        }

        val isCheck = if (isSubscribe) UserProtocolManager.checkSubProtocol()
        else {
            LogUtil.d("UserProtocolManager", "isCheckVipProtocol : " + UserProtocolManager.vipProtocolChecked)
            UserProtocolManager.vipProtocolChecked
        }
        // 如果协议已经勾选过了，直接走支付逻辑
        if (isCheck) {
            startPay(packageInfoBean!!)
            return
        }
        MemberCenterEventManager.getInstance().callPurchaseStart(packageInfoBean, "确认协议弹窗")
        // 没有勾选过协议，弹出勾选弹框
        try {
            val protocolDialog = ProtocolDialog(
                activity!!, isSubPackage, isForever
            )
            // Confirming a subscription protocol sets both the subscription and the VIP flags. The
            // checkbox owner is told the new state before the payment starts.
            protocolDialog.setConfirmListener {
                if (isSubPackage) {
                    LogUtil.d("UserProtocolManager", "setSubProtocol   true")
                    UserProtocolManager.subProtocolChecked = true
                    UserProtocolManager.vipProtocolChecked = true
                } else {
                    LogUtil.d("UserProtocolManager", "setVipProtocol   true")
                    UserProtocolManager.vipProtocolChecked = true
                }
                checkCallback?.invoke(
                    if (isSubscribe)
                        UserProtocolManager.checkSubProtocol()
                    else {
                        LogUtil.d("UserProtocolManager", "isCheckVipProtocol : " + UserProtocolManager.vipProtocolChecked)
                        UserProtocolManager.vipProtocolChecked
                    }, isSubPackage, isForever
                )
                startPay(packageInfoBean!!)
            }
            protocolDialog.show()
        } catch (e: java.lang.Exception) {
            MemberCenterLogTag.showLog(e)
        }
    }

    /**
     * Animates the price text from original_Price down to price. It only runs for the current
     * user-group package, and only when the current price is positive and below the original.
     * Example: 30 and 18 animate from 30 to 18 over 1000 ms.
     */
    private fun playDiscountAnim(holder: PlanPriceHolder, packageInfo: VipPackageInfoBean) {
        val voucherPrice = TextFormatUtils.parseDouble(packageInfo.price)
        val price = TextFormatUtils.parseDouble(packageInfo.original_Price)
        // 分群优惠套餐
        if (UserGroupDiscountPackageManager.getInstance().isCurrentPackage(packageInfo.packageID)) {
            if (UserGroupDiscountManager.getInstance()
                    .isCurrentPackage(packageInfo) && voucherPrice > 0 && voucherPrice < price
            ) {
                logInfo("弹窗链结束 展示价格滚动动画" + packageInfo.name + "有优惠可展示动画 price is " + voucherPrice + " originalPrice is " + price)
                // 执行降价动画
                holder.priceText.visibility = View.VISIBLE
                //展现降价滚动效果
                AnimeHelper.animateFloat(
                    holder.priceText, price.toFloat(), voucherPrice.toFloat(), 1000
                )
            } else {
                logInfo("弹窗链结束 展示价格滚动动画 " + packageInfo.name + "无优惠")
            }
        } else {
            logInfo(packageInfo.name + " 不是分群优惠套餐，不执行降价动画")
        }
    }

    /**
     * Selects and scrolls only after a recorded click. The protocol flag comes from isSubscribe,
     * which this method does not update, while the subscription and forever flags come from the
     * target package.
     */
    fun selectAndScroll(index: Int) {
        if (!hasClicked) {
            logInfo("未点击不滚动")
            return
        }
        adapter?.setSelectPosition(index, false)
        val layoutManager = binding?.rvPlans?.layoutManager as? LinearLayoutManager?
        // 触发回调并滚动到目标位置
        if (layoutManager != null) {
            layoutManager.scrollToPosition(index)
            try {
                val packageInfo = dataList[index]
                if (packageInfo != null) {
                    val isSubPackage = 1 == packageInfo.subscribeType
                    val isForever = packageInfo.isForever == 1
                    checkCallback?.invoke(
                        if (isSubscribe) UserProtocolManager.checkSubProtocol()
                        else {
                            LogUtil.d("UserProtocolManager", "isCheckVipProtocol : " + UserProtocolManager.vipProtocolChecked)
                            UserProtocolManager.vipProtocolChecked
                        }, isSubPackage, isForever)
                }
            } catch (throwable: Exception) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Sends one explore event for each package whose targetUrl yields an activity id, using a
     * fresh trace copied from the current name and source. Then it always hands the list to
     * setPlans, even when no trace exists or the list is null or empty.
     */
    fun sendPlanExploreEvents(
        dataList: ArrayList<VipPackageInfoBean>?,
        consumer: androidx.core.util.Consumer<Boolean>,
    ) {
        val originalTraceData = MemberPayActionHelper.getPurchaseTrace()
        if (!dataList.isNullOrEmpty() && originalTraceData != null) {
            for (bean in dataList) {
                if (bean == null) {
                    continue
                }
                val targetUrl = bean.targetUrl
                if (!TextUtils.isEmpty(targetUrl)) {
                    val activityId = PurchaseUrlUtils.getActivityId(targetUrl)
                    if (!TextUtils.isEmpty(activityId)) {
                        val explorePurchaseTraceData = PurchaseTraceData(
                            originalTraceData.name, originalTraceData.from
                        )
                        if (UserGroupDiscountPackageManager.getInstance()
                                .isCurrentPackage(bean.packageID)
                        ) {
                            // The user-group type takes precedence over the bonus type; other
                            // packages keep the trace's default type.
                            explorePurchaseTraceData.setVipType("vip优惠套餐")
                        } else if (MemberIncreaseCountdown.hasIncreaseRight(bean)) {
                            explorePurchaseTraceData.setVipType("vip加赠套餐")
                        }
                        explorePurchaseTraceData.setGoods(bean.packageID.toString() + "")
                        explorePurchaseTraceData.setActivity(activityId)
                        //埋点事件-套餐点击跳转H5支付
                        explorePurchaseTraceData.setNewName("套餐点击跳转H5支付")
                        explorePurchaseTraceData.sendExploreEvent()
                    }
                }
            }
        }
        setPlans(dataList, consumer)
    }

    /**
     * 支付当前选中的套餐
     */
    fun payForSelected() {
        // 检查是否有选中的套餐
        if (selectedBean == null) {
            // 没有选中的套餐，输出提示信息
            ToastUtil.showToastShort("您当前不符合活动套餐购买条件")
            val reminderManager = UnpaidReminderManager.getInstance()
            UnpaidReminderManager.log("清空存储的支付失败套餐信息")
            reminderManager.vipPackage = null
            // 显示确认对话框，告知用户当前状态
            showConfirmDialog("i_know") {
                null
            }
            return
        }

        logInfo("开始判断是否是二维码登录的")
        val payToLogin = LoginToPayManager.getInstance()
        if (LoginToPayManager.isPayLimitedAfterLogin() && payToLogin.countdownActive) {
            logInfo("限制了发起支付，启动倒计时")
            LoginToPayManager.getInstance().startCountdown()
            showConfirmDialog("i_know") {
                null
            }
            return
        }

        showConfirmDialog("to_pay") {
            checkToPay(selectedBean!!, false)
            null
        }
    }

    /**
     * Taps are ignored while MemberCenterState.initialized is true, which the login listener below
     * sets for the length of a login, and within 1200 ms of the previous accepted tap, measured
     * through Once. A tap that only selects stops after the trace update and protocol callback.
     */
    fun onPlanClick(position: Int, plan: VipPackageInfoBean?, fromSelector: Boolean) {
        if (plan == null) return

        if (MemberCenterState.getInstance().initialized) {
            return
        }
        if (Once.beenDone(1200L, "tag_item_click")) {
            return
        }
        Once.markDone("tag_item_click")

        groupClickListener?.onItemClick(position, plan)

        // The tapped package is the one to pay for: a pay tap pays it below (checkToPay, or
        // payForSelected after a login); a tap that only selects starts no payment.
        selectedBean = plan

        if (MemberPayActionHelper.getPurchaseTrace() != null) {
            //每次都从原始数据中获取
            traceData = MemberPayActionHelper.getPurchaseTrace()
        }

        // Goods type is a unit letter followed by the count and subscribeType. Example:
        // live_Time_Type 2, live_Time_Num 3 and subscribeType 1 give "M3-1"; an unknown unit gives
        // "".
        traceData?.let {
            it.setGoods(plan.packageID.toString() + "")
            it.setGoodsType(
                when(plan.live_Time_Type) {
                    1 -> "D"
                    2 -> "M"
                    3 -> "Y"
                    else -> ""
                }.let { b ->
                    if (TextUtils.isEmpty(b)) ""
                    else b + plan.live_Time_Num + "-" + plan.subscribeType
                }
            )
            it.setUserStatus(AccountManager.getUserData().isLogin)
            //加赠信息
            if (MemberIncreaseCountdown.hasIncreaseRight(plan)) {
                val bean = MemberIncreaseCountdown.increaseBean
                if (bean != null) {
                    if (bean.benifitTimeType == "2") {
                        it.setVipIncreaseMonths(bean.benifitTimeValue)
                    } else {
                        it.setVipIncreaseDays(bean.benifitTimeValue)
                    }
                }
            }
            // A failure while setting the price is printed and ignored so the start event is still
            // sent.
            try {
                traceData!!.setPayPrice(plan.price)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            // Type precedence is user-group discount, then bonus, then plain in-app purchase. The
            // first and last zero the bonus fields that the block above may have filled.
            if (UserGroupDiscountManager.getInstance().isCurrentPackage(plan)) {
                traceData!!.setVipType("vip优惠套餐")
                traceData!!.setVipIncreaseDays(0)
                traceData!!.setVipIncreaseMonths(0)
            } else if (MemberIncreaseCountdown.hasIncreaseRight(plan)) {
                traceData!!.setVipType("vip加赠套餐")
            } else {
                traceData!!.setVipType("内购vip")
                traceData!!.setVipIncreaseDays(0)
                traceData!!.setVipIncreaseMonths(0)
            }
            traceData!!.sendPurchaseStartEvent()
        }


        // The "点击套餐" purchase-start event is sent once per package id per instance, unlike the
        // trace event above, which is sent on every accepted tap.
        if (!clickedPackageIds.contains(plan.packageID)) {
            clickedPackageIds.add(plan.packageID)
            MemberCenterEventManager.getInstance().callPurchaseStart(plan, "点击套餐")
        }

        this.isSubscribe = plan.subscribeType == 1
        val isForever = plan.isForever == 1
        checkCallback?.invoke(
            if (isSubscribe) {
                UserProtocolManager.checkSubProtocol()
            } else {
                LogUtil.d("UserProtocolManager", "isCheckVipProtocol : " + UserProtocolManager.vipProtocolChecked)
                UserProtocolManager.vipProtocolChecked
            }, isSubscribe, isForever)
        // 无需发起支付时到此结束
        if (!fromSelector) return
        // 检查是否需要跳转h5支付
        val payByH5 = PayFlowHelper.payByH5Url(
            plan, traceData
        )
        // When PayFlowHelper handles the package by H5 redirect, jumpedToH5 makes the later
        // H5_PAY_RESULT run the success work.
        if (payByH5) {
            jumpedToH5 = true
            ToastUtil.showToastLong("跳转h5")
            return
        }

        // 判断是否为用户分群套餐，只有非分群套餐才设置未支付提醒
        if (plan.isHide == 1) {
            // 类型为用户分群套餐
            UnpaidReminderManager.getInstance()
            UnpaidReminderManager.log("当前是用户分群套餐，不设置「未支付提醒弹窗」")
        } else {
            // 正常套餐，设置支付失败套餐信息
            val reminderManager = UnpaidReminderManager.getInstance()
            reminderManager.vipPackage = plan
            UnpaidReminderManager.log("支付失败的套餐信息：" + JsonUtil.toJson(reminderManager.vipPackage))
        }
        // Without a network the tap ends with a toast and a network-error trace event; the unpaid
        // package stays stored.
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastLong("网络异常，请检查网络配置")

            traceData?.sendPurchaseErrorNetEvent()
            return
        }
        // 套餐选择状态管理
        selectedBean = null
        // 检查用户是否已登录，未登录则触发登录流程
        if (!AccountManager.getUserData().isLogin) {
            // selectedBean is restored only on this path, so the refresh after login can find the
            // package again and pay it.
            waitingLogin = true
            selectedBean = plan
            MemberCenterEventManager.getInstance().callPurchaseStart(plan, "弹登录")
            // The listener keeps MemberCenterState.initialized true from login start until end,
            // cancel or success, which blocks further plan taps meanwhile.
            AccountManager.login()
                .setQrWchatScene("vip_center_pay")
                .setAnalytics(LoginAnalyticsBean("套餐购买")).setStyle(2)
                .setListener(object : ILoginListener() {
                    override fun cancel() {
                        super.cancel()
                        logInfo("登录，cancel")
                        // 登录流程取消后，标记等待状态结束
                        waitingLogin = false
                        MemberCenterState.getInstance().initialized = false
                    }

                    override fun onEnd() {
                        super.onEnd()
                        logInfo("登录，onEnd")
                        MemberCenterState.getInstance().initialized = false
                    }

                    override fun onStart() {
                        super.onStart()
                        MemberCenterState.getInstance().initialized = true
                    }

                    override fun success() {
                        super.success()
                        logInfo("登录，成功")
                        traceData?.setUserStatus(true)
                        MemberCenterState.getInstance().initialized = false
                    }
                }).start(BBHelper.getCurActivity())
        } else {
            // 已登录状态，直接处理支付逻辑
            //家长验证
            val payActionImpl = MemberPayActionHelper.payActionImpl
            // Parent verification is requested unless the pay source name equals the
            // in-parent-centre entry; a missing source counts as not equal.
            checkToPay(plan, !"家长中心内入口".equals(payActionImpl?.getSourceName() ?: ""))
        }
    }

    /**
     * Pays directly when verification is not needed, when the page jump helper says to avoid it,
     * or when needPayVerify is false, and records a direct-pay event with the space-stripped
     * package name. Otherwise it shows verification, and only success continues to checkAndPay;
     * failure and cancel send trace events and stop.
     */
    private fun payWithVerify(
        isParent: Boolean,
        plan: VipPackageInfoBean
    ) {
        if (!isParent || MemberPageJumpHelper.pageJumpImpl?.isAvoidVerify == true || !needPayVerify
        ) {
            checkAndPay(plan)
            //直接付费-包月vip、套餐点击
            val content = TextFormatUtils.removeSpaces(
                plan.name
            )
            // The event id depends only on whether isSpecialApp reports true.
            val userName = if (!MemberCenterEventManager.getInstance().isSpecialApp()) {
                "LCCA5472B_228E_E7B8_D183_B6AE559FA1AC"
            } else {
                "KFD0EA03D_97D9_BC61_C1BB_8B1373C42F58"
            }
            AnalysisManager.aiolos().recordEvent(userName, content, "直接付费")
            return
        }
        MemberCenterEventManager.getInstance().callPurchaseStart(plan, "弹家长验证")
        val verifyListener: IVerifyListener = object : IVerifyListener {
            override fun verifyFailure(isCusVerify: Boolean) {
                //验证失败-包月vip、套餐点击
                traceData?.sendVerifyErrorEvent()
            }

            override fun verifyCancel() {
                //验证取消-包月vip、套餐点击
                traceData?.sendVerifyCancelEvent()
            }

            override fun verifySuccessful() {
                //验证成功-包月vip、套餐点击
                traceData?.sendVerifySuccessEvent()
                checkAndPay(plan)
            }
        }
        // If no page jump implementation is set, no verification is shown, but the event below is
        // still recorded.
        MemberPageJumpHelper.pageJumpImpl?.showVerify(verifyListener)
        //家长验证弹窗-包月vip、套餐点击
        val content = TextFormatUtils.removeSpaces(
            plan.name
        )
        val eventId: String
        val eventLabel = "弹出家长验证弹窗"
        if (!MemberCenterEventManager.getInstance().isSpecialApp()) {
            eventId = "LCCA5472B_228E_E7B8_D183_B6AE559FA1AC"
        } else {
            eventId = "KFD0EA03D_97D9_BC61_C1BB_8B1373C42F58"
        }
        AnalysisManager.aiolos().recordEvent(eventId, content, eventLabel)
    }


    /**
     * Orders packages by ascending sortIndex, then by rank (icon 3, package product 1, other 2)
     * with the higher rank first, then by ascending startDate. Example: equal sortIndex with A
     * having an icon and B being a package product gives 3 against 1, so A comes first.
     */
    private fun comparePlans(a: VipPackageInfoBean, b: VipPackageInfoBean): Int {
        val startDateResult: Int = a.sortIndex.compareTo(b.sortIndex)
        if (startDateResult != 0) {
            LogUtil.d(("sortNormalPackage"), "package1 id：" + a.packageID + "package2 id: " + b.packageID + " sortIndex: " + a.sortIndex + " " + b.sortIndex)
            return startDateResult
        }
        var aTypeIndex: Int =
            if (!TextUtils.isEmpty(a.iconUrl)) 3
            else if (a.isPackageProduct == 1) 1
            else 2
        var bTypeIndex: Int =
            if (!TextUtils.isEmpty(b.iconUrl)) 3
            else if (b.isPackageProduct == 1) 1
            else 2
        if (aTypeIndex != bTypeIndex) {
            aTypeIndex =  if (!TextUtils.isEmpty(a.iconUrl)) 3
            else if (a.isPackageProduct == 1) 1
            else 2
            bTypeIndex =  if (!TextUtils.isEmpty(b.iconUrl)) 3
            else if (b.isPackageProduct == 1) 1
            else 2
            LogUtil.d(("sortNormalPackage"), "package1 id：" + a.packageID + "package2 id: " + b.packageID + " typeIndex: " + aTypeIndex + " " + bTypeIndex)
            return bTypeIndex.compareTo(aTypeIndex)
        }
        LogUtil.d(("sortNormalPackage"), "package1 id：" + a.packageID + "package2 id: " + b.packageID + " time: " + a.startDate + " " + b.startDate)
        return a.startDate.compareTo(b.startDate)
    }

    /**
     * Animates the price text from price down to price minus the coupon value. Example: price 30
     * with a coupon of 5 goes from 30 to 25. A coupon value of zero or less, or one above the
     * price, skips the animation.
     */
    private fun playVoucherAnim(
        holder: PlanPriceHolder,
        packageInfo: VipPackageInfoBean
    ) {
        val voucherPrice = packageInfo.getVoucherPrice()
        val price = TextFormatUtils.parseDouble(packageInfo.price)
        // 判断是否符合降价条件：优惠券金额大于0且价格不低于优惠券金额
        if (voucherPrice <= 0.0) {
            logInfo(packageInfo.name + " 没有优惠券，不执行降价动画")
            return
        }
        if (price < voucherPrice) {
            logInfo("优惠价格异常 $price < $voucherPrice")
            return
        }

        logInfo("弹窗链结束 展示价格滚动动画 " + packageInfo.name + "有优惠券可展示动画 price is " + price + " voucherPrice is " + voucherPrice)
        // 执行降价动画
        holder.priceText.visibility = View.VISIBLE
        //展现降价滚动效果
        AnimeHelper.animateFloat(
            holder.priceText, price.toFloat(), (price - voucherPrice).toFloat(), 1000
        )
    }

    fun showRedPacketAnim(activity: Activity, debounceType: Int) {
        // When no pay business is set the region counts as mainland, so the animation may still
        // play.
        val isMainland = MemberPayHelper.getPayBusiness()?.isCny ?: true
        if (!isMainland) {
            logInfo("非大陆地区不展示动画 ")
            return
        }
        logInfo("会员中心弹窗链结束 弹窗类型为 $debounceType")
        var shouldShowRedPacket = true
        // For type 0 the animation needs a whole-unit discount on the user-group package, because
        // the difference is truncated to an Int. Example: 20.0 against 19.5 gives 0, so nothing
        // plays. Other types skip this check.
        if (debounceType == 0) {
            //判断分群套餐是否有优惠
            val userGroupDialogManager = UserGroupDialogManager.getInstance()
            var discountAmount = 0
            if (userGroupDialogManager.discountPackageData != null) { //优惠套餐
                if (MemberPayHelper.getPayBusiness()?.isCny == true) {
                    val originalPrice =
                        TextFormatUtils.parseDouble(userGroupDialogManager.packageInfo!!.original_Price)
                    val price =
                        TextFormatUtils.parseDouble(userGroupDialogManager.packageInfo!!.price)
                    if (originalPrice > price) {
                        discountAmount = (originalPrice - price).toInt()
                    }
                }
            }
            if (Integer.valueOf(discountAmount) > 0) {
                shouldShowRedPacket = true
            } else {
                logInfo("会员中心弹窗链结束 分群套餐无优惠 不展示动画 ")
                shouldShowRedPacket = false
            }
        }
        if (!shouldShowRedPacket) return
        // Type 1 plays coupon animations and type 0 plays discount animations; any other type
        // shows the rain dialog but then animates no prices.
        val runnable = Runnable {
            if (debounceType == 1) {
                playVoucherAnimations()
            } else if (debounceType == 0) {
                playDiscountAnimations()
            }
        }
        logInfo("会员中心弹窗链结束 展示红包动画 ")

        val businessImpl = MemberBusinessHelper.businessImpl
        // Devices that limit memory, and Android 8.1 or older, skip the rain dialog and only
        // animate prices.
        if (businessImpl != null && businessImpl.needLimitMemoryUsage()
            || (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1)
        ) {
            logInfo("低端设备不展示红包动画 只展示价格滚动动画")
            HandlerUtil.runOnUiThread(runnable)
        } else {
            // 创建红包雨弹窗
            val rainDialog = EnvelopeRainDialog(activity) // 传递当前 Activity
            // The price animation waits for the rain dialog to be dismissed.
            rainDialog.setOnDismissListener { dialog: DialogInterface? ->
                logInfo("会员中心弹窗链结束 展示价格滚动动画")
                // 只有动画播放后，才执行降价动画
                HandlerUtil.runOnUiThread(runnable)
            }
            logInfo("会员中心弹窗链结束 展示红包动画弹窗 ")
            // 显示动画
            HandlerUtil.runOnUiThread { rainDialog.show() }
        }
    }

    /**
     * Non-members run the action at once. Members must confirm in VipValidHintDialog, whose button
     * runs the action and then closes. With no activity set, nothing runs for members.
     */
    fun showConfirmDialog(type: String, function: () -> Unit?) {
        if(!AccountManager.getMemberData().isMembers){
            function.invoke()
            return
        }

        val activity = activity ?: return
        val vipValidHintDialog = VipValidHintDialog(activity)

        vipValidHintDialog.setConfirmButton(type) {
            function.invoke()
            vipValidHintDialog.dismiss()
        }
        vipValidHintDialog.show()
    }

    /**
     * 排序
     */
    fun sortPlans(dataList: List<VipPackageInfoBean>): ArrayList<VipPackageInfoBean> {
        val topMarkPlans = ArrayList<VipPackageInfoBean>()
        val sortedPlans = ArrayList<VipPackageInfoBean>()
        var userGroupBean: VipPackageInfoBean? = null

        // Packages with isHide 1 are taken out of the normal order; if several have it, only the
        // last one is kept.
        for (bean in dataList) {
            // 分群套餐单独处理
            if (bean.isHide == 1) {
                userGroupBean = bean
                continue
            }
            if (!TextUtils.isEmpty(bean.iconUrl) && bean.isTop == 1) {
                topMarkPlans.add(bean)
            } else {
                sortedPlans.add(bean)
            }
        }
        // 记录置顶的套餐个数
        topPackageCount = topMarkPlans.size
        logInfo("一共有" + topPackageCount + "个置顶的特惠推荐套餐")
        //置顶内部排序 按照时间降序排序
        topMarkPlans.sortWith { a: VipPackageInfoBean, b: VipPackageInfoBean ->
            b.startDate.compareTo(
                a.startDate
            )
        }
        sortPlansList(sortedPlans)

        // Final order: pinned packages with the newest startDate first, then the user-group
        // package, then the rest in comparePlans order.
        val resultPlans = ArrayList(topMarkPlans)
        // 用户分群套餐排在置顶套餐之后
        if (userGroupBean != null) {
            logInfo("存在用户分群套餐")
            resultPlans.add(userGroupBean)
        }
        resultPlans.addAll(sortedPlans)
        return resultPlans
    }

    /**
     * 设置边框背景
     *
     * @param lineColor 边框颜色
     */
    private fun setBackground(lineColor: String?) {
        logInfo("setBackground color is $lineColor")
        try {
            // 创建背景
            ShapeBuilder.create()
                .solid(R.color.white) // 设置填充色为白色
                .stroke(4f, lineColor) // 设置边框宽度为4
                .radius(75f) // 设置圆角半径为75
                .build(binding?.rlPlansContainer) // 应用到指定view
        } catch (ignored: java.lang.Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * 检查并支付
     */
    fun checkToPay(bean: VipPackageInfoBean, parent: Boolean) {
        logInfo("checkToPay " + bean.name)
        // 支付操作Runnable
        val payAction = Runnable { payWithVerify(parent, bean) }

        // 非连续包月直接执行支付
        if (1 != bean.subscribeType) {
            payAction.run()
        } else {
            logInfo("checkToPay 判断是否有订阅")
            //连续包月检查订阅状态
            AccountSubCheckManager.checkHasSub({ hasExistSub ->
                // 处理查询结果
                if (hasExistSub) {
                    // 已有订阅，根据支付类型提示
                    if (AccountManager.getMemberData().isMembers || MemberPayHelper.getPayBusinessObtainExternal() == null
                        || !MemberPayHelper.getPayBusinessObtainExternal()!!.isSupportHuaweiPay()
                    ) {
                        // The generic message is used for members, when no external pay business
                        // is set, or when that business reports no support for its special store
                        // payment; otherwise the store-specific string resource is shown.
                        logInfo("checkToPay 存在普通订阅")
                        ToastUtil.showToastLong("已在订阅有效期内，不可重复订阅")
                    } else {
                        logInfo("checkToPay 存在华为订阅")
                        ToastUtil.showToastLong(
                            BBHelper.getAppContext()
                                .getString(R.string.huawei_already_pay_tip)
                        )
                    }
                } else {
                    logInfo("checkToPay 不存在订阅")
                    // 无订阅，执行支付
                    payAction.run()
                }
            }, true)
        }
    }

    /**
     * 以跑马灯展示文案列表
     */
    fun setRightsMarquee(groupStyle: MemberPlanGroupStyleBean) {
        // 构建完整文案
        var rightsText = groupStyle.preRights + groupStyle.coreRights + groupStyle.sufRights
        for (i in 0 until groupStyle.rightsList.size) {
            val item = groupStyle.rightsList[i]
            rightsText = if (TextUtils.isEmpty(rightsText)) {
                item
            } else {
                rightsText + "\u205f\u205f\u205f\u205f\u205f|\u205f\u205f\u205f\u205f\u205f" + item
            }
        }

        // An all-empty result hides the marquee and leaves the static text view as it was.
        if (TextUtils.isEmpty(rightsText)) {
            // 无内容时隐藏列表
            binding!!.tvGroupNameMarquee.visibility = View.GONE
            return
        }

        // 设置列表内容和展示状态
        binding!!.tvGroupNameMarquee.text = rightsText
        binding!!.tvGroupNameMarquee.visibility = View.VISIBLE
        // Focus and the selected state are set so the marquee text view is allowed to scroll.
        binding!!.tvGroupNameMarquee.requestFocus()
        binding!!.tvGroupNameMarquee.isSelected = true
        // 异步触发重新绘制以启动滚动
        HandlerUtil.postTaskDelay({
            val onWindowFocusChanged = binding!!.tvGroupNameMarquee
            onWindowFocusChanged.focusChangedIntercept = false
            onWindowFocusChanged.onWindowFocusChanged(false)
            onWindowFocusChanged.focusChangedIntercept = true
            onWindowFocusChanged.onWindowFocusChanged(true)
        }, 200)

        // 隐藏普通描述，仅展示滚动列表
        binding!!.tvGroupName.visibility = View.GONE
        binding!!.tvGroupNameMarquee.isSelected = true
    }

    /**
     * Stores the callback and style, then sets the title image and text size (32 units with a
     * title image, 34 without), the border, the highlight colour and an initial one-part
     * description.
     */
    fun initData(groupStyle: MemberPlanGroupStyleBean, callback: Func0<Void>?) {
        logInfo("initData")
        this.payCallback = callback
        // 设置标题
        this.groupStyle = groupStyle

        if (!TextUtils.isEmpty(groupStyle.titleImg)) {
            setTitle(groupStyle.titleImg)
            binding!!.tvGroupName.setUnitTextSize(32F)
            binding!!.tvGroupNameMarquee.setUnitTextSize(32F)
        } else {
            binding!!.ivTitle.visibility = View.GONE
            binding!!.tvGroupName.setUnitTextSize(34F)
            binding!!.tvGroupNameMarquee.setUnitTextSize(34F)
        }

        // 设置背景颜色
        if (!TextUtils.isEmpty(groupStyle.lineColor)) {
            setBackground(groupStyle.lineColor)
        }
        var colorValue = -0x10000; // 默认红色作为 fallback
        // 设置描述文字
        try {
            logInfo("initData coreColor = " + groupStyle.coreColor)
            // Color.parseColor throws on a malformed or missing string; the catch keeps the red
            // fallback.
            colorValue = Color.parseColor(groupStyle.coreColor)
            logInfo("initData coreColor int = $colorValue")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        this.coreColor = colorValue

        // The whole description goes in as the first part with an empty middle, so it starts as
        // plain text without colour or link until updateWidth re-splits it.
        setDescribe(
            groupStyle.preRights + groupStyle.coreRights + groupStyle.sufRights,
            "",
            "",
            colorValue, groupStyle.rightsLink, groupStyle.orientation == 1

        )

        // 调整套餐描述的对齐和偏移
        if (groupStyle.type == 0) {
            logInfo("init vipPackageDescribeTv ")
            // Only type 0 styles get the extra offsets on the package description view.
            LayoutUtil.adapterView4LL(
                binding?.vipPackageDescribeTv,
                0f,
                0f,
                130f,
                0f,
                0f,
                17f
            )
        }
    }

    fun logInfo(s: String) {
        MemberCenterLogTag.showLog(s, "套餐", "套餐布局_$logTag")
    }

    /**
     * Always switches to the static text view. If all parts are empty it returns with the previous
     * text left in place; an empty middle gives plain text; otherwise the middle part is coloured,
     * and it is also clickable when a link is given. Example: "买", "会员", "送" span characters 1 to
     * 3.
     */
    fun setDescribe(
        firstPart: String, middlePart: String, lastPart: String,
        middleTextColor: Int, middleTextLink: String, isLeft: Boolean
    ) {
        logInfo("setDescribe firstPart:$firstPart middlePart:$middlePart lastPart:$lastPart middleTextColor:$middleTextColor")
        binding!!.tvGroupNameMarquee.visibility = View.GONE
        binding!!.tvGroupName.visibility = View.VISIBLE
        if (TextUtils.isEmpty(firstPart)
            && TextUtils.isEmpty(middlePart)
            && TextUtils.isEmpty(lastPart)
        ) {
            logInfo("setDescribe is empty dismiss")
            return
        }

        logInfo("show tvGroupName")

        val text = firstPart + middlePart + lastPart

        if (TextUtils.isEmpty(middlePart)) {
            binding!!.tvGroupName.text = text
            return
        }
        val spannableString = SpannableString(text)

        val start = firstPart.length
        val end = firstPart.length + middlePart.length
        logInfo("setDescribe middleTextColor: " + Integer.toHexString(middleTextColor))
        if (!TextUtils.isEmpty(middleTextLink)) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val groupName: String
                    // The analytics label is "独立会员框" for style type 1 and "默认会员框" for every other
                    // type or a missing style.
                    val sensorCurStatus = groupStyle?.type

                    if (sensorCurStatus == 1) {
                        groupName = "独立会员框"
                    } else {
                        groupName = "默认会员框"
                    }
                    AnalysisManager.aiolos().startEvent(
                        "T662C98A8_AA19_E28F_6C3E_8648EC678F73",
                        middlePart,
                        groupName
                    )
                    MemberPageJumpHelper.openWebView(isLeft, middleTextLink, 0)
                }

                override fun updateDrawState(tp: TextPaint) {
                    super.updateDrawState(tp)
                    tp.isUnderlineText = true // 添加下划线
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // LinkMovementMethod is needed for a ClickableSpan in a TextView to receive taps.
            binding!!.tvGroupName
                .movementMethod = LinkMovementMethod.getInstance()
        }
        spannableString.setSpan(
            ForegroundColorSpan(middleTextColor),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding!!.tvGroupName.text = spannableString
    }


    /**
     * 对 套餐进行排序
     */
    fun sortPlansList(dataList: ArrayList<VipPackageInfoBean>) {
        // Sorts in place; Collections.sort is stable, so packages that compare equal keep their
        // input order.
        Collections.sort(dataList, Comparator { a, b -> comparePlans(a, b) })
    }

    /**
     * 过滤、排序套餐后设置数据
     */
    fun setPlans(dataList: ArrayList<VipPackageInfoBean>?, consumer: androidx.core.util.Consumer<Boolean>) {
        if (!MemberPayHelper.isPayAvailable()) {
            return
        }
        val filteredPlans = ArrayList<VipPackageInfoBean>()
        val payBusiness = MemberPayHelper.getPayBusiness()
        if (MemberStateUtils.isHuaweiPayAvailable()) {
            logInfo("华为支付，信息调整")
            payBusiness?.obtainHuaweiProductInfo(dataList!!) { _ ->
                setDataAndSelectFirst(sortPlans(dataList!!))
                consumer.accept(true)
            }
            return
        }
        val external = MemberPayHelper.getPayBusinessObtainExternal()
        val sortedPlans: ArrayList<VipPackageInfoBean>
        if (external != null && external.needFilter()) {
            logInfo("联运渠道非联运设备，过滤订阅套餐")
            // In the filtering case, packages that the external business identifies as
            // union-market subscriptions are dropped before sorting.
            for (bean in dataList!!) {
                if (!external.isUnionSubMarket(bean.subscribeMarket, bean.subscribeType)) {
                    filteredPlans.add(bean)
                }
            }
            sortedPlans = sortPlans(filteredPlans)
        } else {
            logInfo("选择首个套餐和排序")
            sortedPlans = sortPlans(dataList!!)
        }
        setDataAndSelectFirst(sortedPlans)
        consumer.accept(true)
    }

    /**
     * Called on every attach. The dialog-chain subscription plays red-packet animations only when
     * the current activity is the member centre and the type is 0 or greater. The bonus, coupon
     * and user-group dialog subscriptions each post a jump to their matching package.
     */
    fun initRxBus() {
        logInfo("initRxBus：")
        startDialogSub = RxBus.get().autoUnRegister(
            "MEMBER_CENTER_START_DIALOG_CHAIN_FINISH",
            Int::class.java
        )
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe { debounceType: Int? ->
                logInfo("弹窗链结束 是否展示红包动画：" + debounceType.toString())
                // 只有当前页面是会员中心页面时才展示动画
                val currentActivity = BBHelper.getCurActivity()
                if (currentActivity !is MemberCenterActivity) {
                    logInfo("弹窗链结束 不是会员中心页面，不展示红包动画")
                    return@subscribe
                }
                if (debounceType!! >= 0) {
                    // 播放红包雨动画
                    showRedPacketAnim(BBHelper.getCurActivity(), debounceType)
                }
            }


        increaseDialogSub = RxBus.get().autoUnRegister(
            "MEMBER_INCREASE_DIALOG_FINISH",
            Boolean::class.javaObjectType
        ).subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                logInfo("会员加赠弹窗结束，刷新状态并滚动至第一个目标位置：")

                HandlerUtil.post {
                    scrollToIncrease()
                }
            }

        couponDialogSub = RxBus.get().autoUnRegister(
            "COUPON_DIALOG_SHOW_FINISH",
            Boolean::class.javaObjectType
        ).subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                logInfo("优惠券结束，刷新状态并滚动至第一个目标位置：")
                HandlerUtil.post {
                    scrollToCoupon()
                }
            }

        userGroupDialogSub = RxBus.get().autoUnRegister(
            "USER_GROUP_DIALOG_FINISH",
            Boolean::class.javaObjectType
        )
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                logInfo("分群套餐弹窗结束，刷新状态并滚动至第一个目标位置：")
                HandlerUtil.post {
                    scrollToUserGroup()
                }
            }

        // This subscription sets no schedulers of its own, so it runs on whatever thread posts the
        // result. The success work is delayed 1000 ms, and jumpedToH5 is cleared after every
        // result.
        h5PayResultSub = RxBus.get().autoUnRegister(
            "H5_PAY_RESULT",
            Boolean::class.javaObjectType
        ).subscribe { aBoolean ->
            logInfo("H5_PAY_RESULT: $aBoolean")
            if (aBoolean && jumpedToH5 == true) {
                // 延迟执行刷新任务
                HandlerUtil.postTaskDelay({
                    UserGroupDialogManager.getInstance().loadData("")
                    if (!TextUtils.isEmpty(BBHelper.getApplication().packageName) && BBHelper.getApplication().packageName.contains("com.ralbetec.jalnoren.talk2kiki")) {
                        if (!AccountManager.getMemberData().isMembers
                            && !AccountManager.getMemberData().isMembersOverdue
                        ) {
                            MemberBusinessHelper.businessImpl?.gameCallback("FirstBuyVipSuccess", "")
                        }
                    }
                    if (!TextUtils.isEmpty(BBHelper.getApplication().packageName) && BBHelper.getApplication().packageName.contains("com.ralbetec.jalnoren.talk2kiki")) {
                        MemberBusinessHelper.businessImpl?.gameCallback("SubscribeSuccess", "")
                    }
                    payCallback?.call()
                }, 1000)
            }
            jumpedToH5 = false
        }
    }

    fun initListeners() {
        // Retract and expand taps are debounced with ScreenHelper.isFastClick and play a click
        // sound; a tap on the root calls onNoBuyClick with neither.
        binding?.ivRetract?.setOnClickListener { v: View? ->
            if (ScreenHelper.isFastClick(v)) return@setOnClickListener
            BBSoundUtil.get().playClickSound()
            groupClickListener?.onRetractClick()
        }
        binding?.ivExpand?.setOnClickListener { v: View? ->
            if (ScreenHelper.isFastClick(v)) return@setOnClickListener
            BBSoundUtil.get().playClickSound()
            groupClickListener?.onNoBuyClick()
        }
        binding?.rlRoot?.setOnClickListener { v: View? ->
            groupClickListener?.onNoBuyClick()
        }

        binding!!.rvPlans.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag counts as a no-buy interaction and reports scrolling; returning
                // to idle reports that scrolling has stopped.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 拖动时触发，通知监听者
                    groupClickListener?.onNoBuyClick()
                    groupClickListener?.onScrollStateChange(true)
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    groupClickListener?.onScrollStateChange(false)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

            }
        })
    }

    /**
     * Re-runs the selection rules on a copy of the current list; an empty list does nothing.
     */
    fun refreshData() {
        if (dataList.isNotEmpty()) {
            val list =
                ArrayList(dataList)
            setDataAndSelectFirst(list)
        }
    }

    /**
     * Drops the package at index topPackageCount if it is still the current user-group package,
     * then re-runs the selection. Example: with 2 pinned packages, index 2 is checked.
     * topPackageCount itself is left unchanged.
     */
    fun refreshExcludingTop() {
        if (dataList.isNotEmpty()) {
            val list = ArrayList(dataList)
            if (topPackageCount < list.size && UserGroupDiscountPackageManager.getInstance()
                    .isCurrentPackage(list[topPackageCount].packageID)
            ) {
                list.removeAt(topPackageCount)
            }
            setDataAndSelectFirst(list)
        }
    }

    /**
     * Plays the coupon price animation on each visible price card.
     */
    fun playVoucherAnimations() {
        forEachVisibleHolder { holder, pkg ->
            playVoucherAnim(
                holder,
                pkg
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscriptions are opened on each attach to pair with their release in
        // onDetachedFromWindow.
        initRxBus()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true here sends every touch to this layout instead of its children.
        if (!touchEnabled) return true
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Skipped when the pay business reports non-mainland pricing; with no business set, it plays.
     */
    fun playDiscountAnimations() {
        val isCny = MemberPayHelper.getPayBusiness()?.isCny ?: true
        if (!isCny) {
            logInfo("非大陆地区不展示动画 ")
            return
        }

        forEachVisibleHolder { holder, pkg ->
            playDiscountAnim(
                holder, pkg
            )
        }
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /**
     * The adapter must already exist, which holds after construction, because it is dereferenced
     * with !!.
     */
    fun setLogTag(logTag: String) {
        adapter!!.setTAG(logTag)
        this.logTag = logTag
    }

    fun setNeedPayVerify(needPayVerify: Boolean) {
        this.needPayVerify = needPayVerify
    }


    /**
     * 设置标题图片
     */
    fun setTitle(titleImg: String) {
        // The placeholder and the title image are shown together; the loader falls back to the
        // default title drawable.
        binding!!.vTitlePlaceHolder.visibility = View.VISIBLE
        binding!!.ivTitle.visibility = View.VISIBLE
        MemberBusinessHelper.loadImage(
            binding!!.ivTitle,
            titleImg,
            R.drawable.member_ic_group_title_default
        )
    }

    /**
     * Runs the block for each visible card whose holder is a PlanPriceHolder, pairing it with
     * dataList at the same position. When nothing is visible, the range is -1 to -1 and the null
     * view is skipped. Any failure, such as a mismatched index, is caught and logged.
     */
    fun forEachVisibleHolder(block: (PlanPriceHolder, VipPackageInfoBean) -> Unit) {
        try {
            val layoutManager =
                binding!!.rvPlans.layoutManager as LinearLayoutManager?
            if (layoutManager == null) {
                logInfo("弹窗链结束 展示价格滚动动画 没有layoutManager")
                return
            }

            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            logInfo("弹窗链结束 展示价格滚动动画 可见区间 = $firstVisibleItem - $lastVisibleItem")
            for (position in firstVisibleItem..lastVisibleItem) {
                val view = layoutManager.findViewByPosition(position)
                val viewHolder =
                    if ((view != null)) binding!!.rvPlans.getChildViewHolder(view) else null
                if (viewHolder is PlanPriceHolder) {
                    logInfo("弹窗链结束 展示价格滚动动画 position is $position\u662fMemberPlanViewHolder 可执行动画")

                    block(viewHolder, dataList[position])
                } else {
                    logInfo("弹窗链结束 展示价格滚动动画 position is $position\u4e0d\u662fMemberPlanViewHolder 不可执行动画")
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            logInfo("弹窗链结束 展示价格滚动动画 error is $e")
        }
    }

    fun setExpanded(expanded: Boolean) {
        // The state is stored before the initialisation check, so updateWidth sees it even while
        // the icons are not set up.
        isExpanded = expanded
        if (!iconsInitialized) {
            logInfo("未初始化展开收起图标")
            return
        }
        if (expanded) {
            binding?.ivExpand?.visibility = GONE
            binding?.ivRetract?.visibility = VISIBLE
        } else {
            binding?.ivExpand?.visibility = VISIBLE
            binding?.ivRetract?.visibility = GONE
        }
    }

    /**
     * Idempotent: it only builds and attaches an adapter if none exists yet.
     */
    fun initAdapter() {
        if (adapter != null) return

        adapter = MemberPlansAdapter()
        // Reports each package id as explored the first time its card is shown; later showings
        // send nothing.
        adapter?.mOnViewShowListener = { pkg: VipPackageInfoBean? ->
            if (pkg != null) {
                if (!exploredPackageIds.contains(pkg.packageID)) {
                    exploredPackageIds.add(pkg.packageID)
                    MemberCenterEventManager.getInstance().callMealExplore(pkg)
                }
            }
        }
        // The first-item decoration is built with 41 layout units converted to pixels for both of
        // its arguments.
        binding?.rvPlans?.addItemDecoration(
            FirstItemLeftMarginDecoration(
                LayoutUtil.unit2Px(41f),
                LayoutUtil.unit2Px(41f)
            )
        )
        // Nested scrolling is off, so the horizontal list does not pass its scrolling on to a
        // parent that supports nested scrolling.
        binding?.rvPlans?.isNestedScrollingEnabled = false
        binding?.rvPlans?.adapter = adapter
    }
}
