/*
 * Builds ordered chains of member-center popup interceptors for several entry points (entering or
 * leaving the member center, pay cancel, pay success, the home page and the parent center). Each
 * entry method passes two parallel arrays, type codes and priorities, to addChainEvent, which
 * turns each code into a ChainEventInterceptor through createInterceptor and registers it on the
 * given manager. Interceptors share state through the ChainEvent: they skip themselves once the
 * flag under dialogShowStateKey is set, and the coupon, renewal, add-on and user-group ones set it
 * when they show. When their dialog closes, those interceptors continue, defer or interrupt the
 * chain. The object-level showDiscountDialog value is written by the coupon and user-group
 * interceptors and posted on RxBus when the chain ends, so it carries state across one chain run
 * and, for "首页", across runs.
 */
package com.ralbetec.jalnoren.membercenter.api

import android.text.TextUtils
import androidx.core.util.Consumer
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.chainevent.ChainEvent
import com.ralbetec.jalnoren.base.chainevent.ChainEventInterceptor
import com.ralbetec.jalnoren.base.chainevent.BaseChainEventManager
import com.ralbetec.jalnoren.base.chainevent.SequentialEventManager
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.membercenter.MemberCenterManagerImpl
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.bean.UserGroupDialogCallBackBean
import com.ralbetec.jalnoren.membercenter.core.listeners.IDialogBtnClick
import com.ralbetec.jalnoren.membercenter.core.manager.MemberExpireManager
import com.ralbetec.jalnoren.membercenter.core.manager.PayChainManager
import com.ralbetec.jalnoren.membercenter.core.manager.UnpaidReminderManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDialogManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.listeners.CouponShowListener
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponDialogManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponShowAction
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponShowWithLogAction
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponDialog
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseDialogManager
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.UnPayRemindDialog
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.VipValidHintDialog
import com.ralbetec.jalnoren.utils.RxBus

object MemberCenterChainEventHelper {
    /**
     * Chain-end state posted with "MEMBER_CENTER_START_DIALOG_CHAIN_FINISH": -1 is the reset
     * value, 0 is set when a user-group dialog shows for one of the four isShowEndAnime sources,
     * and 1 when a coupon dialog shows. Force-closes, leaving the member center with jumpNext, H5
     * jumps and pay jumps put it back to -1. postChainEndRx resets it after posting for every
     * source except "首页".
     */
    private var showDiscountDialog = -1

    private var interseptDiascountDialog = 0

    @JvmStatic
    fun addEnterMemberCenter(from: String, eventManager: SequentialEventManager, renewalPriority: Int) {
        if (renewalPriority == 3) {//不加入续费弹窗
            MemberCenterChainEventHelper.showLog("拦截续费引导弹窗")
            addChainEvent(from, eventManager,
                    intArrayOf(5, 0, 1, 2, 4, 999),
                    intArrayOf(700,  600, 500, 450, 350, 0))
        } else {
            addChainEvent(from, eventManager,
                    intArrayOf(5, 0, 1, 2, 3, 4, 999),
                    intArrayOf(700,  600, 500, 450, 400, 350, 0))
        }
    }

    @JvmStatic
    fun addExitMemberCenter(from: String, eventManager: SequentialEventManager) {
        // The exit chain is the only one that adds type 6, the unpaid reminder. The coupon and
        // user-group interceptors set UnpaidReminderManager.dialogShown for this source, so that
        // reminder is skipped after either of them has shown.
        addChainEvent(from, eventManager,
                intArrayOf(0, 1, 2, 6, 999),
                intArrayOf(700, 600, 500, 400, 0))
    }

    /**
     * 首页弹窗链，仅首次触发时展示。
     */
    @JvmStatic
    fun addHomePageChainEvent(from: String, eventManager: BaseChainEventManager) {
        // Passes isOnlyFirstShow true, so each interceptor except the unpaid reminder returns
        // false unless isFirst. No 999 marker is added, and no interceptor calls chainEnd for
        // "首页", so this chain posts no chain-end event from this helper.
        addChainEvent(from, eventManager,
                intArrayOf(0,  1, 2, 3, 4),
                intArrayOf(600, 500, 450, 400, 350), true)
    }

    @JvmStatic
    fun addParentCenterChainEvent(from: String, eventManager: BaseChainEventManager) {
        // Adds only renewal and coupon-expiry interceptors, with no end marker and no first-show
        // restriction.
        addChainEvent(from, eventManager,
                intArrayOf(3,  4),
                intArrayOf(400, 350))
    }

    @JvmStatic
    fun addPayCancel(eventManager: SequentialEventManager) {
        // This literal must match the strings the interceptors compare against. It selects the
        // interrupt-and-end branches and the package id and type read from PayChainManager.
        val from = "支付取消"
        addChainEvent(from, eventManager,
                intArrayOf(0, 1, 2, 999),
                intArrayOf(600, 500, 450, 0))
    }

    @JvmStatic
    fun addPaySuccess(eventManager: SequentialEventManager) {
        val from = "支付成功"
        // The pay-success chain holds only the user-group and coupon interceptors, followed by the
        // end marker at priority 0.
        addChainEvent(from, eventManager,
                intArrayOf(0, 1, 999),
                intArrayOf(600, 500, 0))
    }

    /**
     * 按 types 与 priorities 一一对应添加拦截器。
     *
     * @param from       位置
     * @param types      弹窗类型
     * @param priorities 弹窗优先级
     * @return 链式是否搭建成功
     */
    @JvmStatic
    fun addChainEvent(from: String, eventManager: BaseChainEventManager?, types: IntArray,
                      priorities: IntArray): Boolean {
        // Same as the five-argument overload with isOnlyFirstShow false.
        return addChainEvent(from, eventManager, types, priorities, false)
    }

    /**
     * 按 types 与 priorities 一一对应添加拦截器。
     *
     * @param from            位置
     * @param types           弹窗类型
     * @param priorities      弹窗优先级
     * @param isOnlyFirstShow 是否仅初次显示
     * @return 链式是否搭建成功
     */
    @JvmStatic
    fun addChainEvent(from: String, eventManager: BaseChainEventManager?, types: IntArray,
                      priorities: IntArray, isOnlyFirstShow: Boolean): Boolean {
        try {
            // A null manager or arrays of unequal length fail before any interceptor is added.
            if (eventManager == null || types.size != priorities.size) {
                return false
            }
            // Type codes that createInterceptor doesn't know produce null and are skipped
            // silently. The method still returns true when that happens.
            for (i in types.indices) {
                val interceptor = createInterceptor(from, types[i], priorities[i], isOnlyFirstShow)
                if (interceptor != null) {
                    eventManager.addInterceptor(interceptor)
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    /**
     * 内置类型（type）
     * 0：定向套餐
     * 1：优惠券弹窗
     * 2：会员加购
     * 3：会员续费
     * 4：优惠券即将过期
     * 5：VIP有效期
     * 6：未支付弹窗
     * 999：弹窗链结束标识
     */
    @JvmStatic
    fun createInterceptor(from: String, type: Int, priority: Int, isOnlyFirstShow: Boolean): ChainEventInterceptor? {
        // Each branch forwards from, priority and isOnlyFirstShow unchanged. The unpaid-reminder
        // and end-marker factories ignore isOnlyFirstShow.
        when (type) {
            0 -> return createUserGroupPackageDialogInterceptor(from, priority, isOnlyFirstShow)
            1 -> return createCouponDialogInterceptor(from, priority, isOnlyFirstShow)
            2 -> return createMemberIncreasePackageDialogInterceptor(from, priority, isOnlyFirstShow)
            3 -> return createMemberExpireDialogInterceptor(from, priority, isOnlyFirstShow)
            4 -> return createCouponExpireDialogInterceptor(from, priority, isOnlyFirstShow)
            5 -> return createVipValidHintDialogInterceptor(from, priority, isOnlyFirstShow)
            6 -> return createUnPayRemindDialogInterceptor(from, priority, isOnlyFirstShow)
            999 -> return endInterceptor(from, priority, isOnlyFirstShow)
            else -> return null
        }

    }

    /**
     * 优惠券弹窗
     *
     * @param from            标记来源
     * @param priority        优先级
     * @param isOnlyFirstShow 是否仅初次显示
     */
    private fun createCouponDialogInterceptor(from: String, priority: Int, isOnlyFirstShow: Boolean): ChainEventInterceptor {
        // Once past its two guards, this interceptor returns true whether or not checkShowable
        // lets the coupon load start. Resuming the chain is left to the listener's callbacks:
        // onShowFailed dispatches, and onClose dispatches, defers or interrupts.
        val interceptor = object : ChainEventInterceptor("优惠券弹窗", priority) {


            override fun onInterceptChainEvent(isFirst: Boolean, chainEvent: ChainEvent): Boolean {
                // Returning false lets the chain move on to the next interceptor without showing
                // anything.
                if (isOnlyFirstShow && !isFirst) {
                    return false
                }
                // Only one member-center dialog marks the shared ChainEvent flag. A later
                // interceptor sees it and steps aside.
                if (hasMemberCenterDialogShowed(chainEvent)) {
                    return false
                }

                showLog("优惠券弹窗,展示")
                val listener = object : CouponShowListener() {
                    override fun onShowSuccess() {
                        showLog("优惠券弹窗, onShowSuccess")
                        showLog("优惠券弹窗, onShowSuccess from = $from")
                        // Sets 1 only for the four sources that post the chain-end animation
                        // event. On the home page the value is left untouched.
                        if (isShowEndAnime(from)) {
                            showDiscountDialog = 1
                        }
                        // When leaving the member center, this flag makes the later
                        // unpaid-reminder interceptor (type 6 at 400) return false.
                        if (from == "退出会员中心") { //标记本次已有vip弹窗
                            UnpaidReminderManager.getInstance().dialogShown = true
                        }
                        //保存状态，标记已展示过。
                        setMemberCenterDialogShow(chainEvent)
                    }

                    override fun onShowFailed(reason: String) {
                        showLog("优惠券弹窗, onShowFailed：$reason")
                        // Passing desc hands control to the next interceptor after a failed load.
                        chainEvent.dispatch(desc)
                    }

                    // Example with from "进入会员中心" and jumpNext true: marks guide success,
                    // interrupts the chain and posts the chain end. With "退出会员中心" and jumpNext
                    // true: resets showDiscountDialog to -1 and dispatches onward. With jumpNext
                    // false, the four member-center and pay sources interrupt and end the chain,
                    // while any other source ("首页") resumes the chain only when the page is
                    // resumed.
                    override fun onClose(jumpNext: Boolean, isForceClose: Boolean) {
                        showLog("优惠券弹窗, onClose，jumpNext = $jumpNext")
                        if (from == "退出会员中心" && jumpNext) {
                            showDiscountDialog = -1
                        }
                        if (isForceClose) {
                            showDiscountDialog = -1
                        }
                        if (jumpNext) {
                            if (TextUtils.equals(from, "进入会员中心")
                                    || TextUtils.equals(from, "支付取消")
                                    || TextUtils.equals(from, "支付成功")) {
                                setMemberDialogGuideSuccess(chainEvent)
                                chainEvent.interrupt(desc) //chain结束
                                chainEnd(from)
                            } else {
                                chainEvent.dispatch(desc)
                            }
                        } else {
                            setMemberDialogGuideSuccess(chainEvent)
                            //退出、支付后、进入会员中心关闭弹窗不展示后续的组
                            if (TextUtils.equals(from, "退出会员中心")
                                    || TextUtils.equals(from, "进入会员中心")
                                    || TextUtils.equals(from, "支付取消")
                                    || TextUtils.equals(from, "支付成功")) {
                                chainEvent.interrupt(desc) //chain结束
                                chainEnd(from)
                            } else {
                                chainEvent.dispatchWhenResume(desc)
                            }
                        }

                        // Runs after chainEnd, which for non-home sources has already posted and
                        // reset showDiscountDialog. The logged value is therefore -1 on the
                        // interrupt paths.
                        if (isShowEndAnime(from)) {
                            CouponManager2.log("会员中心弹窗链结束 发送rxJava haveShowDiscountDialog = $showDiscountDialog")
                            RxBus.get().post("COUPON_DIALOG_SHOW_FINISH", true)
                        }
                    }
                }

                val activity = chainEvent.activity

                // The manager is fetched per activity and reconfigured on every run. Code 1 passed
                // to checkShowable is the same code createInterceptor maps to this interceptor.
                val builder = CouponDialogManager.getManager(activity)
                builder.displayType = CouponDialog.CouponDialogType.Normal
                builder.pageName = from

                if (builder.checkShowable(from, 1, listener)) {
                    builder.loadCouponsForPage(builder.dialogConfig.getCouponIds(), listener,
                            CouponShowWithLogAction(builder, listener, from, activity))
                }

                return true
            }

        }
        return interceptor
    }

    /**
     * 优惠券即将过期
     *
     * @param from            标记来源
     * @param priority        优先级
     * @param isOnlyFirstShow 是否仅初次显示
     */
    private fun createCouponExpireDialogInterceptor(from: String, priority: Int, isOnlyFirstShow: Boolean): ChainEventInterceptor {
        // Differs from the coupon interceptor in three ways: it uses the Overdue display type and
        // check code 4, it sets showDiscountDialog to 1 on any successful show regardless of
        // source, and its onClose never interrupts or ends the chain.
        val interceptor = object : ChainEventInterceptor("优惠券过期弹窗", priority) {


            override fun onInterceptChainEvent(isFirst: Boolean, chainEvent: ChainEvent): Boolean {
                if (isOnlyFirstShow && !isFirst) {
                    log("优惠券过期弹窗 isOnlyFirstShow  && !isFirst)")
                    return false
                }
                if (hasMemberCenterDialogShowed(chainEvent)) {
                    log("优惠券过期弹窗 hasMemberCenterDialogShowed")
                    return false
                }
                log("开始")

                val listener = object : CouponShowListener() {
                    override fun onShowSuccess() {
                        log("优惠券过期弹窗, onShowSuccess")
                        //保存状态，标记已展示过。
                        setMemberCenterDialogShow(chainEvent)
                        showDiscountDialog = 1
                    }

                    override fun onShowFailed(reason: String) {
                        val msg = "onShowFailed：$reason"
                        log(msg)
                        chainEvent.dispatch(desc)
                    }

                    override fun onClose(jumpNext: Boolean, isForceClose: Boolean) {
                        val msg = "优惠券过期弹窗, onClose，jumpNext = $jumpNext"
                        log(msg)
                        // Either branch keeps the chain going. jumpNext dispatches at once;
                        // otherwise guide success is recorded and dispatch waits for resume.
                        if (jumpNext) {
                            chainEvent.dispatch(desc)
                        } else {
                            setMemberDialogGuideSuccess(chainEvent)
                            chainEvent.dispatchWhenResume(desc)
                        }
                        if (from == "退出会员中心" && jumpNext) {
                            showDiscountDialog = -1
                        }
                        if (isForceClose) {
                            showDiscountDialog = -1
                        }

                        if (isShowEndAnime(from)) {
                            CouponManager2.log("会员中心弹窗链结束 发送rxJava haveShowDiscountDialog = $showDiscountDialog")
                            RxBus.get().post("COUPON_DIALOG_SHOW_FINISH", true)
                        }
                    }
                }

                val activity = chainEvent.activity

                val builder = CouponDialogManager.getManager(activity)
                // CouponShowAction is used here where the normal coupon dialog uses
                // CouponShowWithLogAction.
                builder.displayType = CouponDialog.CouponDialogType.Overdue
                builder.pageName = from

                if (builder.checkShowable(from, 4, listener)) {
                    builder.loadCouponsForPage(builder.dialogConfig.getCouponIds(), listener, CouponShowAction(builder, listener, from, activity))
                }

                return true
            }

            private fun log(msg: String) {
                // Logs unconditionally, unlike the object-level showLog, which only logs in debug
                // builds.
                MemberCenterLogTag.showLog(msg, "弹窗链", "优惠券过期弹窗")
            }

        }
        return interceptor
    }

    /**
     * 会员续费
     *
     * @param from            标记来源
     * @param priority        优先级
     * @param isOnlyFirstShow 是否仅初次显示
     */
    private fun createMemberExpireDialogInterceptor(from: String, priority: Int, isOnlyFirstShow: Boolean): ChainEventInterceptor {
        val interceptor = object : ChainEventInterceptor("会员续费弹窗", priority) {


            override fun onInterceptChainEvent(isFirst: Boolean, chainEvent: ChainEvent): Boolean {
                if (isOnlyFirstShow && !isFirst) {
                    return false
                }
                if (hasMemberCenterDialogShowed(chainEvent)) {
                    return false
                }

                // MemberExpireManager decides per source. A refusal lets the chain continue.
                if (!MemberExpireManager.getInstance().shouldShow(from)) {
                    log("不展示")
                    return false
                }

                // Without an activity there is nothing to show on, so the chain moves on.
                val activity = chainEvent.activity ?: return false

                log("展示")

                // The consumer receives jumpNext when the renewal dialog closes. It either
                // dispatches at once or records guide success and waits for resume; it never
                // interrupts.
                MemberExpireManager.getInstance().recordAndShow(activity, from, Consumer<Boolean> { jumpNext ->
                    val msg = "onClose，jumpNext = $jumpNext"
                    log(msg)
                    if (jumpNext) {
                        chainEvent.dispatch(desc)
                    } else {
                        setMemberDialogGuideSuccess(chainEvent)
                        chainEvent.dispatchWhenResume(desc)
                    }
                })

                // The shared flag is set as soon as recordAndShow returns, before the close
                // callback runs.
                setMemberCenterDialogShow(chainEvent)

                return true
            }

            private fun log(msg: String) {
                MemberCenterLogTag.showLog(msg, "弹窗链", "会员续费弹窗")
            }
        }
        return interceptor
    }

    /**
     * 会员加购
     *
     * @param from            标记来源
     * @param priority        优先级
     * @param isOnlyFirstShow 是否仅初次显示
     */
    private fun createMemberIncreasePackageDialogInterceptor(from: String, priority: Int, isOnlyFirstShow: Boolean): ChainEventInterceptor {
        val interceptor = object : ChainEventInterceptor("会员加购弹窗", priority) {


            override fun onInterceptChainEvent(isFirst: Boolean, chainEvent: ChainEvent): Boolean {
                if (isOnlyFirstShow && !isFirst) {
                    return false
                }
                if (hasMemberCenterDialogShowed(chainEvent)) {
                    return false
                }


                // Close handling: jumpNext dispatches. Otherwise guide success is recorded, and
                // "退出会员中心" interrupts the chain without calling chainEnd, while other sources
                // defer dispatch until resume.
                val callback = Consumer<Boolean> { jumpNext ->
                    showLog("会员加购弹窗，close，jumpNext=$jumpNext")
                    if (jumpNext) {
                        chainEvent.dispatch(desc)
                    } else {
                        setMemberDialogGuideSuccess(chainEvent)
                        //退出会员中心要求中断即可。
                        if (TextUtils.equals(from, "退出会员中心")) {
                            chainEvent.interrupt(desc) //chain结束
                        } else {
                            chainEvent.dispatchWhenResume(desc)
                        }
                    }

                    // Because && binds tighter than ||, this posts for entry, pay cancel and pay
                    // success whatever jumpNext is, and for leaving the member center only when
                    // jumpNext is false.
                    if (TextUtils.equals(from, "进入会员中心")
                            || TextUtils.equals(from, "支付取消")
                            || TextUtils.equals(from, "支付成功")
                            || TextUtils.equals(from, "退出会员中心")
                            && !jumpNext) {
                        RxBus.get().post("MEMBER_INCREASE_DIALOG_FINISH", true)
                    }
                }

                var result = false
                // Only these four sources are handled. Any other source, including "支付成功", leaves
                // result false, so the add-on dialog isn't offered and the chain continues.
                when (from) {
                    "进入会员中心" ->{
                        val activity = chainEvent.activity
                        val builder = MemberIncreaseDialogManager.Builder().setCallback(callback).setLocation("进入会员中心")
                        result = MemberIncreaseDialogManager.canShow(activity, builder)
                    }
                    "支付取消" ->{
                        val activity = chainEvent.activity
                        // Only the pay-cancel case passes the package id and type held by
                        // PayChainManager to the add-on check.
                        val packageId = PayChainManager.getInstance().packageId
                        val packageType = PayChainManager.getInstance().packageType
                        val builder = MemberIncreaseDialogManager.Builder().setLocation("支付取消")
                                .setPackageId(packageId)
                                .setPackageType(packageType)
                                .setCallback(callback)
                        result = MemberIncreaseDialogManager.canShow(activity, builder)
                    }
                    "首页" ->{
                        val activity = chainEvent.activity
                        val builder = MemberIncreaseDialogManager.Builder().setCallback(callback).setLocation("首页")
                        result = MemberIncreaseDialogManager.canShow(activity, builder)
                    }
                    "退出会员中心" ->{
                        val activity = chainEvent.activity
                        val builder = MemberIncreaseDialogManager.Builder().setCallback(callback).setLocation("退出会员中心")
                        result = MemberIncreaseDialogManager.canShow(activity, builder)
                    }

                }

                // The flag is set only when canShow accepted the dialog, so a refusal leaves later
                // interceptors free to show.
                if (result) {
                    //保存状态，标记已展示过。
                    setMemberCenterDialogShow(chainEvent)
                }

                showLog("会员加购弹窗，展示？$result")
                return result
            }
        }
        return interceptor
    }

    /**
     * 定向套餐
     *
     * @param from            标记来源
     * @param priority        优先级
     * @param isOnlyFirstShow 是否仅初次显示
     */
    private fun createUserGroupPackageDialogInterceptor(from: String, priority: Int, isOnlyFirstShow: Boolean): ChainEventInterceptor {
        val interceptor = object : ChainEventInterceptor("定向套餐弹窗", priority) {


            override fun onInterceptChainEvent(isFirst: Boolean, event: ChainEvent): Boolean {
                if (isOnlyFirstShow && !isFirst) {
                    return false
                }
                if (hasMemberCenterDialogShowed(event)) {
                    return false
                }


                val callback = Consumer<UserGroupDialogCallBackBean> { callBackBean ->
                    showLog("定向套餐弹窗，close，jumpNext=" + callBackBean.jumpNext + "jumpH5=" + callBackBean.jumpH5 + "jumpPay=" + callBackBean.jumpPay)
                    // Only the first matching case runs, and all three set -1. Because this
                    // callback runs after the show block may have set 0, a pay or H5 jump
                    // overrides it. Example: entering the member center, the dialog shows (0), and
                    // the user closes with no jump, so 0 is posted at chain end and then reset to
                    // -1. With jumpPay, -1 is posted instead.
                    if (from == "退出会员中心" && callBackBean.jumpNext) {//退出的不执行动画
                        showLog("退出会员中心，且不执行操作的不执行动画")
                        showDiscountDialog = -1
                    } else if (callBackBean.jumpH5) {
                        showLog("跳转H5的不执行动画")
                        showDiscountDialog = -1
                    } else if (callBackBean.jumpPay) {
                        showLog("跳转支付的不执行动画")
                        showDiscountDialog = -1
                    }
                    // Same routing as the coupon interceptor: for entry and pay sources, jumpNext
                    // ends the chain, and closing without jumpNext ends it for the four
                    // member-center and pay sources. Other sources dispatch or defer.
                    if (callBackBean.jumpNext) {
                        if (TextUtils.equals(from, "进入会员中心")
                                || TextUtils.equals(from, "支付取消")
                                || TextUtils.equals(from, "支付成功")) {
                            setMemberDialogGuideSuccess(event)
                            event.interrupt(desc) //chain结束
                            chainEnd(from)
                        } else {
                            event.dispatch(desc)
                        }
                    } else {
                        setMemberDialogGuideSuccess(event)
                        //退出、支付后、进入会员中心关闭弹窗不展示后续的组
                        if (TextUtils.equals(from, "退出会员中心")
                                || TextUtils.equals(from, "进入会员中心")
                                || TextUtils.equals(from, "支付取消")
                                || TextUtils.equals(from, "支付成功")) {
                            event.interrupt(desc) //chain结束
                            chainEnd(from)
                        } else {
                            event.dispatchWhenResume(desc)
                        }
                    }

                    // && binds tighter than ||, so "USER_GROUP_DIALOG_FINISH" is posted for entry
                    // and pay sources on any close, and for leaving only when jumpNext is false.
                    if (TextUtils.equals(from, "进入会员中心")
                            || TextUtils.equals(from, "支付取消")
                            || TextUtils.equals(from, "支付成功")
                            || TextUtils.equals(from, "退出会员中心")
                            && !callBackBean.jumpNext) {
                        RxBus.get().post("USER_GROUP_DIALOG_FINISH", true)
                    }
                }

                var result = false
                // Both pay sources pass PayChainManager's package id and type; the other three
                // pass only the location. An unlisted source leaves result false.
                when (from) {
                    "进入会员中心" -> result = UserGroupDialogManager.getInstance().canShow(event.activity, UserGroupDialogManager.DialogParams().setCallback(callback).setLocation("进入会员中心"))

                    "支付取消" ->

                        result = UserGroupDialogManager.getInstance().canShow(event.activity,
                                UserGroupDialogManager.DialogParams().
                                        setLocation("支付取消").
                                        setPackageId(PayChainManager.getInstance().packageId).
                                        setPackageType(PayChainManager.getInstance().packageType).
                                        setCallback(callback))


                    "首页" -> result = UserGroupDialogManager.getInstance().canShow(event.activity, UserGroupDialogManager.DialogParams().setCallback(callback).setLocation("首页"))
                    "支付成功" ->

                        result = UserGroupDialogManager.getInstance().canShow(event.activity,
                                UserGroupDialogManager.DialogParams().
                                        setLocation("支付成功").
                                        setPackageId(PayChainManager.getInstance().packageId).
                                        setPackageType(PayChainManager.getInstance().packageType).
                                        setCallback(callback))


                    "退出会员中心" -> result = UserGroupDialogManager.getInstance().canShow(event.activity, UserGroupDialogManager.DialogParams().setCallback(callback).setLocation("退出会员中心"))
                }

                // On a successful show: mark the shared flag, seed showDiscountDialog with 0 for
                // end-animation sources, and on exit block the unpaid reminder.
                if (result) {
                    //保存状态，标记已展示过。
                    setMemberCenterDialogShow(event)
                    if (isShowEndAnime(from)) {
                        showDiscountDialog = 0
                    }
                    if (from == "退出会员中心") { //标记本次已有vip弹窗
                        UnpaidReminderManager.getInstance().dialogShown = true
                    }
                }

                showLog("定向套餐弹窗，展示？$result")
                return result
            }
        }
        return interceptor
    }

    /**
     * vip有效期弹窗
     *
     * @param from            标记来源
     * @param priority        优先级
     * @param isOnlyFirstShow 是否仅初次显示
     */
    private fun createVipValidHintDialogInterceptor(from: String, priority: Int, isOnlyFirstShow: Boolean): ChainEventInterceptor {
        // This interceptor doesn't set the shared shown flag, so a later member-center interceptor
        // can still show in the same run.
        val interceptor = object : ChainEventInterceptor("vip有效期弹窗", priority) {


            override fun onInterceptChainEvent(isFirst: Boolean, event: ChainEvent): Boolean {
                if (isOnlyFirstShow && !isFirst) {
                    showLog("vip有效期弹窗,拦截 isOnlyFirstShow && !isFirst")
                    return false
                }
                if (hasMemberCenterDialogShowed(event)) {
                    return false
                }

                //是否需要vip有效期提示
                val vipHintHolder = MemberCenterManagerImpl.INSTANCE
                // needsVipHint acts as a one-shot request held by
                // MemberCenterManagerImpl.INSTANCE.
                if (!vipHintHolder.needsVipHint) {
                    return false
                }
                //重置标记
                vipHintHolder.needsVipHint = false

                val accountType = AccountManager.getMemberData()

                // Any of the three membership kinds qualifies, checked in this order only to pick
                // the log line. Every other account returns false.
                if (accountType.isMembers) {
                    showLog("vip有效期弹窗,展示")
                } else if (accountType.isAppForeverMember) {
                    showLog("永久会员,展示")
                } else if (accountType.isAppMembers) {
                    showLog("汉字会员,展示")
                } else {
                    return false
                }

                // show() is skipped when there is no activity. When shown, dismissing the dialog
                // dispatches the chain with this interceptor's desc.
                getVipValidHintDialog(event, desc)?.show()

                return true
            }
        }
        return interceptor
    }

    /**
     * 未支付提醒弹窗
     *
     * @param from            标记来源
     * @param priority        优先级
     * @param isOnlyFirstShow 是否仅初次显示
     */
    private fun createUnPayRemindDialogInterceptor(from: String, priority: Int, isOnlyFirstShow: Boolean): ChainEventInterceptor {
        // Guards run in order: shared flag, activity, pendingPay, dialogShown, package presence,
        // then the permanent-member case. Any failing guard returns false and the chain moves on.
        val interceptor = object : ChainEventInterceptor("未支付提醒弹窗", priority) {


            override fun onInterceptChainEvent(isFirst: Boolean, chainEvent: ChainEvent): Boolean {
                //未支付弹窗不要求确定是第一个链，只要绑定的弹窗都没展示，就会走到
                if (hasMemberCenterDialogShowed(chainEvent)) {
                    return false
                }

                val activity = chainEvent.activity ?: return false

                val unPayReminderManager = UnpaidReminderManager.getInstance()

                // pendingPay is set at the end of this method, so the reminder shows once until
                // something else clears it.
                if (unPayReminderManager.pendingPay) {//展示过就不展示了
                    UnpaidReminderManager.log("已经展示过")
                    return false
                }

                // Set by the coupon and user-group interceptors when leaving the member center, so
                // a VIP dialog already shown this time blocks the reminder.
                if (unPayReminderManager.dialogShown) {
                    UnpaidReminderManager.log("单次已有vip弹窗推送")
                    return false
                }
                val vipPackageInfoBean = unPayReminderManager.vipPackage
                if (vipPackageInfoBean == null) {
                    UnpaidReminderManager.log("isNeedToShowDialog vipPackageInfoBean == null")
                    return false
                }

                val forever = vipPackageInfoBean.isForever
                val appForeverMember = AccountManager.getMemberData().isAppForeverMember
                // Skips only when the package is flagged permanent (isForever == 1) and the
                // account already has a permanent membership.
                if (forever == 1 && appForeverMember) {
                    UnpaidReminderManager.log("isNeedToShowDialog 是永久会员并且套餐也是永久会员，不展示")
                    return false
                }

                val dialog = UnPayRemindDialog(activity)
                // Commit interrupts the chain without posting a chain end. Cancel dispatches to
                // the next interceptor. Close takes no chain action.
                dialog.dialogBtnClick = object : IDialogBtnClick {
                    override fun commit() {
                        chainEvent.interrupt(desc)
                    }

                    override fun cancel() {
                        chainEvent.dispatch(desc)
                    }

                    override fun close() {
                        //do nothing
                    }
                }
                dialog.show()
                // The analytics event is recorded before pendingPay is set.
                AnalysisManager.aiolos().recordEvent("T71A1BADA_42B7_23E3_676D_F31E2FF3A0DC")
                unPayReminderManager.pendingPay = true
                showLog("未支付提醒弹窗，展示")
                return true
            }

        }
        return interceptor
    }

    private fun endInterceptor(from: String, priority: Int, isOnlyFirstShow: Boolean): ChainEventInterceptor {
        // Used with priority 0, the smallest value in every array that includes 999.
        val interceptor = object : ChainEventInterceptor("弹窗链条结束标识", priority) {


            // Posts the chain end for its source and returns false so the manager is not held by
            // this marker.
            override fun onInterceptChainEvent(isFirst: Boolean, event: ChainEvent): Boolean {
                showLog(from + "弹窗链结束")
                chainEnd(from)
                return false
            }

        }
        return interceptor
    }

    /**
     * Shared by the end marker and the coupon and user-group interrupt paths.
     */
    private fun chainEnd(from: String) {
        showLog("会员中心弹窗链结束 ")
        postChainEndRx(from)
    }

    @JvmStatic
    fun chainEndByIntercept(from: String) {
        showLog("会员中心弹窗链被拦截 $from")

        postChainEndRx()
    }

    /**
     * Example: pay success with a coupon shown posts 1, then resets to -1. For "首页",
     * isShowEndAnime is false, so nothing is posted and the value survives into later runs.
     */
    private fun postChainEndRx(from: String) {
        showLog("会员中心弹窗链结束 发送rxJava haveShowDiscountDialog = $showDiscountDialog")
        if (isShowEndAnime(from)) {
            RxBus.get().post("MEMBER_CENTER_START_DIALOG_CHAIN_FINISH", showDiscountDialog)
        }
        //首页不重置状态
        if (from != "首页") {
            showDiscountDialog = -1
        }
    }

    private fun postChainEndRx() {
        showLog("会员中心弹窗链结束 直接发送rxJava haveShowDiscountDialog  ")
        RxBus.get().post("MEMBER_CENTER_START_DIALOG_CHAIN_FINISH", PayChainManager.getInstance().eventCode)
    }

    @JvmStatic
    val dialogShowStateKey: String
        get() = "MemberCenter_Dialog_ShowState"

    @JvmStatic
    fun hasMemberCenterDialogShowed(event: ChainEvent?): Boolean {
        if (event == null) {
            return false
        }
        val hasShowDialog = event.getBoolean(dialogShowStateKey)
        showLog("有展示过会员中心相关弹窗?: $hasShowDialog")
        return hasShowDialog
    }


    @JvmStatic
    fun setMemberCenterDialogShow(event: ChainEvent) {
        // Stored on the event, so the mark lasts only for that chain run.
        event.set(dialogShowStateKey, true)
    }

    @JvmStatic
    fun isMemberDialogGuideSuccess(event: ChainEvent): Boolean {
        return event.getBoolean("MemberCenter_Dialog_Guide_Result")
    }

    @JvmStatic
    fun setMemberDialogGuideSuccess(event: ChainEvent) {
        event.set("MemberCenter_Dialog_Guide_Result", true)
    }

    private fun showLog(msg: String) {
        // Debug-only logging. The coupon-expiry and renewal interceptors log through their own
        // helpers without this check.
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.showLog(msg, "弹窗链")
        }
    }

    /**
     * 获取vip有效期弹窗，关闭后继续分发弹窗链
     *
     * @param event
     * @param from
     * @return
     */
    private fun getVipValidHintDialog(event: ChainEvent, from: String): VipValidHintDialog? {
        // The dialog exists only when the event has an activity. The confirm button dismisses it,
        // and dismissal dispatches the chain with the passed tag.
        val activity = event.activity
        val dialog = if (activity == null) null else VipValidHintDialog(activity)
        dialog?.setConfirmButton("i_know") { dialog.dismiss() }
        dialog?.setOnDismissListener {
            event.dispatch(from)
        }
        return dialog
    }

    /**
     * The four sources whose chain end posts showDiscountDialog, resets it, and posts the coupon
     * finish event.
     */
    private fun isShowEndAnime(from: String): Boolean {

        when (from) {
            "进入会员中心", "支付取消", "支付成功", "退出会员中心" -> return true
            else -> return false
        }

    }

    // The dialog managers' parameters are plain fields; the chain fills them in the builder form.
    private fun MemberIncreaseDialogManager.Builder.setLocation(value: String) = apply { location = value }
    /**
     * Each setter returns its receiver through apply, so calls can be chained.
     */
    private fun MemberIncreaseDialogManager.Builder.setPackageId(value: String) = apply { packageId = value }
    private fun MemberIncreaseDialogManager.Builder.setPackageType(value: String) = apply { packageType = value }
    private fun MemberIncreaseDialogManager.Builder.setCallback(value: Consumer<Boolean>) = apply { callback = value }
    /**
     * The DialogParams setters accept nullable strings, while the add-on Builder setters require
     * non-null values.
     */
    private fun UserGroupDialogManager.DialogParams.setLocation(value: String?) = apply { location = value }
    private fun UserGroupDialogManager.DialogParams.setPackageId(value: String?) = apply { packageId = value }
    private fun UserGroupDialogManager.DialogParams.setPackageType(value: String?) = apply { packageType = value }
    private fun UserGroupDialogManager.DialogParams.setCallback(value: Consumer<UserGroupDialogCallBackBean>) = apply { callback = value }
}
