/*
 * Shows a countdown either as separate hour, minute and second views (userGroup) or as one
 * combined text (coupon, memberIncrease). bindViews finds and styles the views and arms the
 * layout. Attaching then calls startCountdown, which builds one listener per layout and registers
 * it with the manager for countdownType. Managers hold the listener only through weak references,
 * so the countdownListener field keeps it alive. Detaching removes it from the coupon and
 * member-increase registries, drops it and disarms the layout.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupCountdownAction
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountPackageManager
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseCountdown
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseManager
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.RxBus
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView
import java.lang.ref.WeakReference

/**
 * 倒计时布局，按类型显示用户组、优惠券或会员升级的倒计时
 */
internal open class CountdownBgRelativeLayout : AutoRelativeLayout {
    /**
     * 是否开启倒计时
     */
    private var countdownActive = false

    /**
     * 倒计时监听
     */
    var countdownListener: UserGroupDiscountPackageManager.CountdownListener? = null

    /**
     * 倒计时开始时间
     */
    @JvmField var countdownStart: Long = 0L

    /**
     * Filled by bindViews. A userGroup tick dereferences the hour, minute and second views with
     * !!, so bindViews must run before such a tick. A null totalView just skips the combined text.
     */
    var hourView: AutoTextView? = null
    var minuteView: AutoTextView? = null
    var secondView: AutoTextView? = null
    var totalView: AutoTextView? = null

    enum class CountdownType {
        userGroup, coupon, memberIncrease
    }

    /**
     * 倒计时类型
     */
    @JvmField var countdownType: CountdownType = CountdownType.userGroup

    /**
     * Call before attaching: isActive is what onAttachedToWindow checks, and a null view throws at
     * the !!. The three digit views share a square size, top gravity, no font padding and a
     * monospace face, so digits keep their width as they change.
     */
    fun bindViews(view: View?, isActive: Boolean) {
        countdownActive = isActive
        val countDown28 = LayoutUtil.unit2Px(40f)
        view!!.findViewById<AutoTextView>(R.id.tvCountdownHour).apply {
            hourView = this

            setWidth(countDown28)
            setHeight(countDown28)
            gravity = Gravity.TOP
            includeFontPadding = false
            typeface = Typeface.MONOSPACE
            //字体大小
            LayoutUtil.adapterTextSize(this, 30)
        }
        view.findViewById<AutoTextView>(R.id.tvCountdownMin).apply {
            minuteView = this

            setWidth(countDown28)
            setHeight(countDown28)
            gravity = Gravity.TOP
            includeFontPadding = false
            typeface = Typeface.MONOSPACE
            //字体大小
            LayoutUtil.adapterTextSize(this, 30)
        }
        view.findViewById<AutoTextView>(R.id.tvCountdownSecond).apply {
            secondView = this

            setWidth(countDown28)
            setHeight(countDown28)
            gravity = Gravity.TOP
            includeFontPadding = false
            typeface = Typeface.MONOSPACE
            //字体大小
            LayoutUtil.adapterTextSize(this, 30)
        }
        // tvCountdownAll is optional: an exception from the lookup or cast is printed, and
        // totalView keeps its earlier value.
        try {
            totalView = view.findViewById(R.id.tvCountdownAll)
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    /**
     * Only an armed layout unregisters, and its listener is then dropped so the next start builds
     * a new one. countdownActive is cleared in every case, so a reattach starts nothing until
     * bindViews arms the layout again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (countdownActive){
            UserGroupDiscountManager.log("CountdownBgRelativeLayout onDetachedFromWindow:$this")
            countdownListener?.let {
                //coupon remove listener
                CouponManager2.removeListener(it)
                //移除监听
                val listenerRefs = MemberIncreaseCountdown.listeners
                // Removes only the first matching reference and breaks at once, so shifted indices
                // are never read.
                for (i in 0 until listenerRefs.size) {
                    if (listenerRefs[i].get() == it) {
                        listenerRefs.removeAt(i)
                        break
                    }
                }
                countdownListener = null
            }
        }
        countdownActive = false
    }

    /**
     * An existing listener is first unregistered so the registration below does not add it twice;
     * otherwise a new one is built. The branch for the current type then registers it and makes
     * sure the shared timer runs.
     */
    private fun startCountdown() {
        countdownListener?.let { listener->
            //coupon remove listener
            CouponManager2.removeListener(listener)
            //移除监听
            val listenerRefs = MemberIncreaseCountdown.listeners
            for (i in 0 until listenerRefs.size) {
                if (listenerRefs[i].get() == listener) {
                    listenerRefs.removeAt(i)
                    break
                }
            }
        }?:kotlin.run {
            // 设置倒计时监听器
            countdownListener = UserGroupDiscountPackageManager.CountdownListener { hours, minutes, seconds ->
                val formattedTime = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                // countdownType is read on every tick, so a type change redirects logging and
                // display without rebuilding the listener. Hours 1, minutes 5, seconds 9 format as
                // 01:05:09.
                when (countdownType) {
                    CountdownType.userGroup -> {
                        UserGroupDiscountManager.log("layout formattedTime:$formattedTime")
                    }
                    CountdownType.coupon -> {
                        //coupon
                        CouponManager2.log("layout formattedTime:$formattedTime")
                    }
                    CountdownType.memberIncrease -> {
                        MemberIncreaseManager.logDebug("layout formattedTime:$formattedTime")
                    }
                }

                // 在UI线程中更新倒计时显示
                HandlerUtil.runOnUiThread(when (countdownType) {
                    CountdownType.userGroup -> {
                        Runnable {
                            hourView!!.text = String.format("%02d", hours)
                            minuteView!!.text = String.format("%02d", minutes)
                            secondView!!.text = String.format("%02d", seconds)
                        }
                    }
                    CountdownType.coupon , CountdownType.memberIncrease -> {
                        Runnable {
                            totalView?.let {
                                it.text = String.format("%02d:%02d:%02d 后失效", hours, minutes, seconds)
                            }
                        }
                    }
                })
            }
        }

        //开启倒计时
        when (countdownType) {
            CountdownType.userGroup -> {
                UserGroupDiscountPackageManager.instance.apply {
                    UserGroupDiscountManager.log("startCountdown")
                    val data = packageData
                    // With no package data nothing is registered or started.
                    if (data == null) {
                        UserGroupDiscountManager.log("startCountdown error userData is null")
                    } else {
                        val remainingMillis = calculateRemainingTime(data)
                        // A remaining time of zero or less registers nothing, and the views keep
                        // their last text.
                        if (remainingMillis > 0L) {
                            // A single listener slot, so the last layout to start replaces earlier
                            // ones. notifyCountdown gets whole seconds right away, e.g. 90500 ms
                            // gives 90.
                            listener = WeakReference(countdownListener)
                            notifyCountdown(remainingMillis / 1000L)
                            val manager = UserGroupDiscountManager.getInstance()
                            // The timer and its countdownMillis are set only when none exists, so
                            // later layouts join it rather than reset it.
                            if (manager.timer == null) {
                                val task = UserGroupDiscountManager.MyCountDownTimer(manager)
                                manager.timer = task
                                manager.countdownMillis = remainingMillis
                                task.post(task)
                            }
                            if (timerSubscription == null) {
                                timerSubscription = RxBus.get()
                                    .autoUnRegister("MEMBER_CENTER_USER_GROUP_COUNTDOWN", Long::class.javaObjectType)
                                    .subscribe(UserGroupCountdownAction(this))
                            }
                            // saveShowData runs only on the first successful start.
                            if (!started) {
                                started = true
                                UserGroupDiscountManager.getInstance().saveShowData(false, packageData, 0)
                            }
                        }
                    }
                }
            }
            CountdownType.coupon -> {
                countdownListener?.let {
                    //coupon
                    if (CouponManager2.timer == null) {
                        CouponManager2.log("coupon startCountdown")
                        val task = CouponManager2.CountdownTimer()
                        CouponManager2.timer = task
                        task.post(task)
                    }
                    CouponManager2.log("startCountdown")
                    val remainingTime = CouponManager2.getRemainingTime(countdownStart)
                    val listenerTimeMap = CouponManager2.endTimes
                    // Keyed by the listener's toString; an existing key leaves both the stored
                    // remaining time and the listener list unchanged.
                    if (listenerTimeMap.containsKey(it.toString())) {
                        CouponManager2.log("listener is exist")
                    } else {
                        CouponManager2.log("add listener")
                        listenerTimeMap[it.toString()] = remainingTime
                        CouponManager2.listeners.add(WeakReference(it))
                    }
                }
            }
            CountdownType.memberIncrease -> {
                countdownListener?.let {
                    //添加监听
                    MemberIncreaseCountdown.listeners.add(WeakReference(it))
                    //开启定时器
                    MemberIncreaseCountdown.startCountdown()
                }
            }
        }
    }



    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context,
        attrs
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Runs only when bindViews armed the layout.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (countdownActive){
            //用户组、优惠券、会员升级
            UserGroupDiscountManager.log("CountdownBgRelativeLayout onAttachedToWindow:$this")
            startCountdown()
        }
    }

    /**
     * Restarts the countdown for the type and start set on this layout (the plan item sets them
     * first).
     */
    fun refreshCountdown() {
        // Unlike onAttachedToWindow, this does not check countdownActive.
        startCountdown()
    }

    /**
     * 更新倒计时类型
     */
    fun setCountdownMemberIncreaseType(type: CountdownType){
        // Restarts even when not armed; the kept listener moves to the new type's registry.
        MemberIncreaseManager.logDebug("setCountdownMemberIncreaseType:$type")
        countdownType = type
        //重新倒计时
        startCountdown()
    }

}
