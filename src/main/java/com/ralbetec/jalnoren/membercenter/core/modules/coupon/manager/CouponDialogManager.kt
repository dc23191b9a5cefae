/*
 * Decides whether the member-center coupon dialogs may be shown, and chooses which vouchers they
 * list. Two dialog kinds, Normal and Overdue, each have their own remote config and their own show
 * counters. The show counters are stored with Once tags, and the limits last seen are stored in
 * CocosPrefs. A caller gets a per-activity CouponDialogHelper from getManager, sets its pageName
 * and displayType, and calls checkShowable before loadCouponsForPage. The pending voucher beans
 * and the two object-wide loaded flags are shared by every helper, so one helper's home-page
 * filtering stops home-page filtering in all of them.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager

import android.app.Activity
import android.text.TextUtils
import com.ralbetec.android.account.base.bean.DiscountCouponBean
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.android.account.personalcenter.mvp.persent.DiscountCouponPersonalCenterPresenter
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.manager.PurchaseUrlUtils
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponDialogConfigBean
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.bean.CouponStatus
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.listeners.CouponShowListener
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager.CouponType
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager.CouponUpdateListener
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponDialog.CouponDialogType
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.utils.CocosPrefs
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import jonathanfinerty.once.Amount
import jonathanfinerty.once.Once
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 优惠券弹窗-管理类
 */
object CouponDialogManager {
    /**
     * Source bean that the home-page Normal branch filters. Step 3 of loadCouponsForPage also
     * falls back to it on any page whose helper has no cached list, and a null value there
     * triggers a fresh Normal request.
     */
    var pendingNormalCoupon: DiscountCouponBean? = null
    /**
     * Overdue counterpart of pendingNormalCoupon, read only by the home-page Overdue branch of
     * loadCouponsForPage.
     */
    var pendingOverdueCoupon: DiscountCouponBean? = null
    /** 首页普通优惠券是否已经筛选过，筛选过则不再重复筛选 */
    private var normalCouponLoaded = false
    /** 首页过期提示优惠券是否已经筛选过，筛选过则不再重复筛选 */
    private var overdueCouponLoaded = false

    /**
     * Keyed by activity class name, so every instance of the same Activity class shares one helper
     * and its cached couponList, listener and shown ids.
     */
    @JvmField val managersByActivity = LinkedHashMap<String, CouponDialogHelper>()


    /**
     * 优惠券弹窗：展示条件判断与优惠券筛选
     */
    class CouponDialogHelper : CouponManager() {

        override fun getSortType(): CouponType  = CouponType.VoucherById

        // The one listener this helper has added to updateListeners. Each load removes the
        // previous one before adding a new one, and the listener removes itself on its first
        // onUpdate, so onLoaded fires at most once per registration.
        var updateListener: CouponUpdateListener? = null

        // Recomputed by every filterVouchers call and true if any kept voucher has no jumpUrl, a
        // member-center link, or a webview link whose inner url gives an activity id. It never
        // removes a voucher from the result.
        var hasJumpTarget = false

        // Selects the config key, the pref and Once tags used for counting, and whether
        // filterVouchers applies the expiry-reminder check.
        var displayType: CouponDialogType = CouponDialogType.Normal
        var voucherList: List<DiscountCouponResultBean> = emptyList()

        // Replaced by each checkShowable call; loadCouponsForPage only reads its couponId for
        // failure messages.
        var dialogConfig: CouponDialogConfigBean = CouponDialogConfigBean()
        // Compared against the same Chinese page labels that checkShowable receives as position,
        // such as "首页" for the home-page branches.
        var pageName: String = ""
        // Collects the id of every voucher filterVouchers keeps, without duplicates, across all
        // calls; nothing in this object clears it.
        val shownVoucherIds = ArrayList<Long>()


        /**
         * 检查优惠券弹窗是否可以展示（控制：展示次数，展示时机）
         * @param position 显示的位置
         * @param vipDialogType 会员弹窗类型
         * @param showListener 监听器
         * @return true：可以展示
         */
        fun checkShowable(
            position: String,
            vipDialogType: Int,
            showListener: CouponShowListener
        ): Boolean {
            //每个位置，在同一天只允许 展示一个 VIP类型的弹窗
            if (isChainEventDoneToday(vipDialogType, position)) {
                // Checks run in a fixed order: chain event, payment today, config, union channel,
                // position, daily limit, total limit. The first failure reports its reason and
                // returns false.
                showListener.onShowFailed("每天每个位置只能展示一种VIP类型弹窗，当前不展示该类型")
                return false
            }

            if (BBHelper.isDebug()) MemberCenterLogTag.showLog("checkDoneToday", "TimeUtil")
            //当天已有支付成功记录时不展示（支付成功位置除外）
            val payDateStr: String? = CocosPrefs.instance.getString("STATUS_PAY_SUCCESS", "")
            // Today as yyyy-MM-dd. A debug app uses the device clock; otherwise it uses
            // MemberBusinessHelper time, the same clock filterVouchers logs as server time.
            val now: String = SimpleDateFormat("yyyy-MM-dd").format(
                Date(
                    if (BBHelper.isDebugApp()) System.currentTimeMillis()  else MemberBusinessHelper.getCurrentTimeMillis()
                )
            )
            // STATUS_PAY_SUCCESS holds a yyyy-MM-dd string, so equality means a payment was
            // recorded today. The payment-success position is still allowed to show.
            if (TextUtils.equals(now, payDateStr)) {
                if(!TextUtils.equals(position, "支付成功")) {
                    showListener.onShowFailed("今日已有VIP付费,不展示")
                    return false
                }
            }
            // A missing config for the current displayType ends the check. Otherwise the config is
            // kept in dialogConfig for the later steps and for loadCouponsForPage messages.
            dialogConfig =  getDialogConfig(displayType) ?: run {
                showListener.onShowFailed("优惠券过期提示弹窗配置不存在")
                return false
            }
            //联运渠道不展示优惠券弹窗
            if(MemberStateUtils.isUnionMember()){
                showListener.onShowFailed("联运渠道不展示优惠券弹窗")
                return false
            }

            //判断是否在展示位置
            if (isPositionAllowed(position, dialogConfig.getPositions())) {
                //判断每日展示次数
                val dailyImpression = dialogConfig.dailyImpression
                // Null limits become 0. Both limit lookups run before either result is tested, so
                // a changed limit resets the Once records even when the call then fails on the
                // daily check.
                val isDayReached = isShownToday(dailyImpression ?: 0, displayType)
                //判断累计展示次数
                val impression = dialogConfig.impression
                val isCountReached = isShownCountReached(impression ?: 0, displayType)
                if (isDayReached) {
                    showListener.onShowFailed("达到当日展示上限「${dialogConfig.dailyImpression ?: -1}」")
                    return false
                }
                if (isCountReached) {
                    showListener.onShowFailed("达到展示上限「${dialogConfig.impression ?: -1}」")
                    return false
                }
            } else {
                // Reached both for page labels isPositionAllowed cannot map and for mapped pages
                // missing from the config's positions.
                showListener.onShowFailed("不在展示位置「${dialogConfig.position ?:""}」")
                return false
            }
            // Returning true records nothing. Show counts and markChainEventDone must be updated
            // separately by whoever actually shows the dialog.
            return true
        }

        /**
         * 加载当前页面可展示的优惠券，完成后通过 onLoaded 回调
         */
        fun loadCouponsForPage(position: String, showListener: CouponShowListener? , onLoaded: (List<DiscountCouponResultBean>?) -> Unit) {
            // Home-page Normal and Overdue dialogs filter their pending bean once per process and
            // then wait for onUpdate. Every other case delivers the cached couponList at once or
            // loads again and waits.
            logMessage("checkData")
            //1. 首页-》普通优惠券弹窗，已筛选过则不重复筛选
            if ("首页" == pageName && displayType == CouponDialogType.Normal) {
                // The flag is object-wide: after any helper has filtered the home Normal coupon,
                // later calls on any helper skip to step 3 and use that helper's own couponList.
                if( !normalCouponLoaded) {
                    if( pendingNormalCoupon == null){
                        showListener?.onShowFailed("首页-优惠券不匹配1111${dialogConfig.couponId?:""}")
                        return
                    } else {
                        pendingNormalCoupon?.let{
                            // filterVouchers never returns null, so the emptiness check below only
                            // fails when no voucher passed the filters.
                            couponList = filterVouchers(it)
                        }
                        if(couponList.isNullOrEmpty()) {
                            showListener?.onShowFailed("首页-优惠券不匹配22222${dialogConfig.couponId?:""}")
                            return
                        } else {
                            // Marked loaded before onLoaded runs, so a later call does not filter
                            // again even if this update never arrives.
                            normalCouponLoaded = true
                            updateListener?.let { updateListeners.remove(it) }
                            // onLoaded is deferred until the base class calls onUpdate. The
                            // listener is added before loadCouponsOfBean runs, so a notification
                            // raised during that call can reach it.
                            updateListener = object : CouponUpdateListener{
                                override fun onUpdate() {
                                    logMessage("onRefresh 1")
                                    updateListener?.let { updateListeners.remove(it) }
                                    onLoaded(couponList)
                                }
                            }
                            updateListener?.let { updateListeners.add(it) }
                            pendingNormalCoupon?.let{
                                loadCouponsOfBean(it)
                            }
                            return
                        }
                    }
                } else {
                    //已经筛选完数据，不进行重复筛选
                }
            }
            //2. 首页-》【会员到期】优惠券弹窗，已筛选过则不重复筛选
            if ("首页" == pageName && displayType == CouponDialogType.Overdue) {
                // Mirrors the Normal branch, using pendingOverdueCoupon and overdueCouponLoaded.
                if( !overdueCouponLoaded) {
                    if( pendingOverdueCoupon == null){
                        showListener?.onShowFailed("首页-优惠券过期弹窗不匹配3333 ${dialogConfig.couponId?:""}")
                        return
                    } else {
                        pendingOverdueCoupon?.let{
                            couponList = filterVouchers(it)
                        }
                        if(couponList.isNullOrEmpty()) {
                            showListener?.onShowFailed("首页-优惠券过期弹窗不匹配4444 ${dialogConfig.couponId?:""}")
                            return
                        } else {
                            overdueCouponLoaded = true
                            updateListener?.let { updateListeners.remove(it) }
                            updateListener = object : CouponUpdateListener{
                                override fun onUpdate() {
                                    logMessage("onRefresh 2")
                                    updateListener?.let { updateListeners.remove(it) }
                                    onLoaded(couponList)
                                }
                            }
                            updateListener?.let { updateListeners.add(it) }
                            pendingOverdueCoupon?.let{
                                loadCouponsOfBean(it)
                            }
                            return
                        }
                    }
                } else {
                    //已经筛选完数据，不进行重复筛选
                }
            }
            //3.其他位置，直接使用 缓存
            if ("退出会员中心" == pageName || "进入会员中心" == pageName) {
            }
            // Step 3 for all remaining cases. A non-empty cached list is handed to onLoaded
            // synchronously, with no listener registered.
            if (!couponList.isNullOrEmpty()) {
                onLoaded(couponList)
            } else {
                updateListener?.let { updateListeners.remove(it) }
                updateListener = object : CouponUpdateListener{
                    override fun onUpdate() {
                        logMessage("onRefresh 3")
                        updateListener?.let { updateListeners.remove(it) }
                        onLoaded(couponList)
                    }
                }
                updateListener?.let { updateListeners.add(it) }
                CouponManager2.log("loadCouponsOfCache")
                // Uses the Normal pending bean whatever displayType is, then waits for onUpdate.
                pendingNormalCoupon?.let{
                    loadCouponsOfBean(it)
                }?: run{
                    // With no pending bean the cache is cleared, listeners are notified, and
                    // onError is sent to every registered listener, including the one just added.
                    // Then the Normal vouchers are requested again.
                    val errorEntity = ErrorEntity("无缓存", "无缓存")
                    CouponManager2.log("优惠卷加载失败 " + errorEntity.errMsg)
                    couponList = null
                    notifyListeners()
                    for (listener in updateListeners) {
                        listener.onError(errorEntity)
                    }
                    //无缓存时重新请求普通优惠券数据
                    val errorCallback = CouponDialogDataCallback(CouponDialogType.Normal)
                    // Requests vouchers using the Normal config's coupon ids, which are null when
                    // that config is missing.
                    DiscountCouponPersonalCenterPresenter(null).getUserVoucherInfoList(getDialogConfig(CouponDialogType.Normal)?.getCouponIds(), errorCallback)
                }
                return
            }

        }
        /**
         * 过滤符合条件 的 优惠券列表
         */
        override fun filterVouchers(data: DiscountCouponBean): ArrayList<DiscountCouponResultBean> {
            // Reset so the flag reflects only this call's vouchers.
            hasJumpTarget = false
            val validVouchers = ArrayList<DiscountCouponResultBean>()
            val currentTimestamp: Long = MemberBusinessHelper.getCurrentTimeMillis()
            logMessage("服务器时间：$currentTimestamp")
            val vouchers = data.voucherList
            if (vouchers != null) {
                // Vouchers are sorted first, and kept ones are appended in that order, so the
                // returned list keeps the comparator order.
                val vvc: Comparator<DiscountCouponResultBean> =
                    VoucherValueThenEndDateComparator(VoucherValueComparator())
                val sortedVouchers = vouchers.sortedWith(vvc)
                for (coupon in sortedVouchers) {
                    logMessage("检查优惠券：id=${coupon.voucherID}")
                    // A voucher is dropped at the first failing check: expired, sold out, used,
                    // then (Overdue only) outside the reminder window.
                    if (CouponStatus.isExpired(coupon, currentTimestamp, coupon.endDate)) {
                        logMessage("不展示，因为已过期")
                        continue
                    }
                    if (CouponStatus.isLootAll(coupon)) {
                        logMessage("不展示，因为已抢光")
                        continue
                    }
                    if (CouponStatus.isUsed(coupon)) {
                        logMessage("不展示，因为已使用")
                        continue
                    }
                    if (displayType == CouponDialogType.Overdue) {
                        logMessage("当前筛选类型：优惠券过期提示弹窗")
                        if (!CouponStatus.isOverdueTips(coupon)) {
                            logMessage("不展示，因为不在过期提醒天数内")
                            continue
                        } else {
                            logMessage("展示，因为在过期提醒天数内")
                        }
                    } else {
                        logMessage("展示，符合条件")
                    }
                    // The jump checks only set hasJumpTarget. Every voucher that reached this
                    // point is added below, whatever its link.
                    if( !TextUtils.isEmpty(coupon.jumpUrl)) {
                        //优惠券 是 会员优惠券
                        var jumpUrl: String = coupon.jumpUrl ?: ""
                        if(!TextUtils.isEmpty(jumpUrl) && jumpUrl.startsWith("jalnoren://account/toMemberCenter")) {
                            hasJumpTarget = true
                        }//优惠券 是 活动专属优惠券
                        else if(!TextUtils.isEmpty(jumpUrl) && jumpUrl.startsWith("jalnoren://util/openWebView")) {
                            val bbb = PurchaseUrlUtils.JalnorenLink(jumpUrl)
                            val params: JSONObject? = bbb.params
                            // A params object without a "url" key makes get throw JSONException,
                            // which is treated as no inner url.
                            val smallJumpUrl  = try {  params?.get("url")  } catch (e: JSONException) {
                                e.printStackTrace()
                                null
                            }
                            // Example: an openWebView link whose params url is non-empty but gives
                            // an empty activity id leaves hasJumpTarget unchanged.
                            if( !TextUtils.isEmpty(smallJumpUrl?.toString()) && !TextUtils.isEmpty(PurchaseUrlUtils.getActivityId(smallJumpUrl?.toString()))){
                                hasJumpTarget = true
                            }
                        }
                    } else {
                        // A voucher with no jumpUrl counts as having a jump target.
                        hasJumpTarget = true
                    }
                    val voucherId = coupon.voucherID
                    if (!shownVoucherIds.contains(voucherId)) {
                        shownVoucherIds.add(voucherId)
                    }
                    validVouchers.add(coupon)
                }
            }
            // Empty when the bean has no voucherList.
            return validVouchers
        }

    }

    /**
     * 在同一天是否已展示过其他 VIP类型的弹窗
     *
     * @param vipDialogType VIP类型
     * @param position      每日展示弹窗位置
     * @return true：今天已展示过其他类型的弹窗，false：可以展示
     */
    fun isChainEventDoneToday(vipDialogType: Int, position: String?): Boolean {
        //传入位置参数值为空字符串，那么这个位置的展示规则 是不受影响的 ，不需要做判断
        if (position != null && position.length == 0) {
            // An empty position is exempt. A null position skips this exemption and is checked
            // like any other.
            return false
        }
        // SharedPreference 如果取不到指定key对应的值，那么会赋value「默认值」
        val value: String? = CocosPrefs.instance.getString("sp_key_pre_chain_event_today_", "")

        // Nothing marked yet means no conflict.
        if (value == null || value.length == 0) {
            return false
        }
        logMessage(
            "checkChainEventTodayDone, chainEvent=" + position + " vipDialogType=" + vipDialogType
                    + "  key=sp_key_pre_chain_event_today_  value=" + value
        )
        // Built with the same clock rule as markChainEventDone, so both sides agree on what today
        // is.
        val today: String = SimpleDateFormat("yyyy-MM-dd").format(
            Date(
                if (BBHelper.isDebugApp()) System.currentTimeMillis() else MemberBusinessHelper.getCurrentTimeMillis()
            )
        )
        //第一部分：日期；第二部分：vip弹窗类型
        val list: List<String> = value.split("_")
        // The stored value is "<date>_<type>". A value that does not split into at least two parts
        // never blocks.
        if (list.size >= 2) {
            val todayStr: String = list[0]
            if (todayStr == today) {
                //今天,且 之前展示的类型 不等于 本次要展示的类型，那么就是今日已展示过，不再展示
                if ( list[1]!= vipDialogType.toString()) {
                    return true
                }
            } else {
                return false
            }
        }
        return false
    }

    /**
     * 记录今天已展示的 vip弹窗类型
     * @param vipDialogType
     */
    fun markChainEventDone(vipDialogType: Int) {
        // Overwrites the single pref, so only the last type marked today is remembered.
        val builder = StringBuilder()
        val today: String = SimpleDateFormat("yyyy-MM-dd").format(
            Date(
                if (BBHelper.isDebugApp()) System.currentTimeMillis() else MemberBusinessHelper.getCurrentTimeMillis()
            )
        )
        val value =  builder.append(today).append('_').append(vipDialogType).toString()

        CocosPrefs.instance.putString("sp_key_pre_chain_event_today_",value)
        logMessage("makeChainEventTodayDone, vipDialogType=" + vipDialogType + "  key=sp_key_pre_chain_event_today_  value=" + value)
    }

    /**
     * 累计展示次数是否已达到上限
     * @param totalCount 累计展示上限
     * @param type
     * @return isCountReached
     */
    fun isShownCountReached(totalCount: Int, type: CouponDialogType): Boolean {
        // The pref remembers the last limit used, and the -1 default makes the first call reset.
        // Any change clears both the total and daily Once tags for that type, so changing either
        // limit restarts both counters.
        return when (type) {
            CouponDialogType.Normal -> {
                //累计展示上限改变后，重置展示记录
                val countValue: Int = CocosPrefs.instance.getInt("CouponDialog.Count", -1)
                if (countValue != totalCount) {
                    CocosPrefs.instance.putInt("CouponDialog.Count", totalCount)
                    Once.clearDone("CouponDialog.Show")
                    Once.clearDone("CouponDialog.DailyShow")
                }
                // moreThan(totalCount - 1) means done at least totalCount times. Example: a limit
                // of 3 checks moreThan(2), which becomes true after three marks of
                // CouponDialog.Show.
                Once.beenDone(0, "CouponDialog.Show", Amount.moreThan(totalCount - 1))
            }

            CouponDialogType.Overdue -> {
                val countValue: Int = CocosPrefs.instance.getInt("CouponOverdueDialog.Count", -1)
                if (countValue != totalCount) {
                    CocosPrefs.instance.putInt("CouponOverdueDialog.Count", totalCount)
                    Once.clearDone("CouponOverdueDialog.Show")
                    Once.clearDone("CouponOverdueDialog.DailyShow")
                }
                // Same logic for Overdue, with its own pref key and Once tags.
                Once.beenDone(0, "CouponOverdueDialog.Show", Amount.moreThan(totalCount - 1))
            }
        }
    }

    /**
     * 当日展示次数是否已达到上限
     * @param dayCount 每日展示上限
     * @param type
     * @return
     */
    fun isShownToday(dayCount: Int, type: CouponDialogType): Boolean {
        // Shares the reset rule with isShownCountReached, but keyed on the daily limit pref. A
        // change here also clears the total Show tag.
        return when (type) {
            CouponDialogType.Normal -> {
                val value: Int = CocosPrefs.instance.getInt("CouponDialog.DailyCount",-1)
                if ( value != dayCount) {
                    CocosPrefs.instance.putInt("CouponDialog.DailyCount",dayCount)
                    Once.clearDone("CouponDialog.Show")
                    Once.clearDone("CouponDialog.DailyShow")
                }
                // todayBeenDone counts only marks of the DailyShow tag made today. Example: a
                // limit of 2 checks moreThan(1) and turns true after the second mark today.
                Once.todayBeenDone("CouponDialog.DailyShow", Amount.moreThan(dayCount - 1))
            }

            CouponDialogType.Overdue -> {
                val countValue: Int = CocosPrefs.instance.getInt("CouponOverdueDialog.DailyCount",-1)
                if (countValue != dayCount) {
                    CocosPrefs.instance.putInt("CouponOverdueDialog.DailyCount",dayCount)
                    Once.clearDone("CouponOverdueDialog.Show")
                    Once.clearDone("CouponOverdueDialog.DailyShow")
                }
                Once.todayBeenDone("CouponOverdueDialog.DailyShow", Amount.moreThan(dayCount - 1))
            }
        }
    }

    /**
     * 位置参数判断
     * @param pageName
     * @return true：需要显示，false：不需要显示
     */
    fun isPositionAllowed(pageName: String, positions: List<String>): Boolean {
        // Turns a caller's page label into the identifier used in the config's positions list.
        val position: String = when (pageName) {
            "首页" -> {
                "HomePage"
            }

            "进入会员中心" -> {
                "OpenVipPage"
            }

            "家长中心" -> {
                "ParentCenterPage"
            }

            "退出会员中心" -> {
                "CloseVipPage"
            }

            "支付成功" -> {
                "PaySuccess"
            }

            "支付取消" -> {
                "PayCanceled"
            }

            else -> {
               // Unknown labels are never allowed.
               return false
            }
        }
        // An exact, case-sensitive match against the configured identifiers.
        return positions.contains(position)
    }

    /**
     * 加载普通优惠券弹窗和过期提示弹窗的优惠券信息
     */
    fun loadCoupons() {
        // Sends up to two voucher requests, one per dialog type that has a config. Each result
        // goes to a CouponDialogDataCallback for that type.
        val couponListType = CouponDialogType.Normal
        val couponDialogBean: CouponDialogConfigBean? = getDialogConfig(couponListType)
        if (couponDialogBean != null) {
            val couponDialogHelper = CouponDialogHelper()
            val couponIds: String? = couponDialogBean.getCouponIds()
            DiscountCouponPersonalCenterPresenter(null).getUserVoucherInfoList(couponIds, CouponDialogDataCallback(couponListType))
        }
        val couponOverdueListType =  CouponDialogType.Overdue
        val couponOverdueDialogBean: CouponDialogConfigBean? = getDialogConfig(couponOverdueListType)
        if (couponOverdueDialogBean != null) {
            val couponOverdueHelper = CouponDialogHelper()
            val couponOverdueIds: String? = couponOverdueDialogBean.getCouponIds()
            DiscountCouponPersonalCenterPresenter(null).getUserVoucherInfoList(couponOverdueIds, CouponDialogDataCallback(couponOverdueListType))
        }
    }

    /**
     * 获取优惠券弹窗配置
     *
     * @return 优惠券弹窗配置
     */
    fun getDialogConfig(type: CouponDialogType): CouponDialogConfigBean? {
        // Each dialog type has its own remote config key.
        val key = when (type) {
            CouponDialogType.Normal -> "matrix_Membership_Coupon"
            CouponDialogType.Overdue -> "matrix_Membership_Overdue_Coupon"
        }
        // Whatever ConfigManager returns for the key, parsed as CouponDialogConfigBean, with null
        // passed as the default argument.
        return  ConfigManager.getInstance().getConfig(key, null, CouponDialogConfigBean::class.java)
    }

    /**
     * Creates the helper on first use for an activity class and returns the same instance
     * afterwards.
     */
    fun getManager(activity: Activity): CouponDialogHelper {
        val key = activity.javaClass.name
        if (managersByActivity[key] == null) {
            managersByActivity[key] = CouponDialogHelper()
        }

         // Non-null because the entry is inserted above when missing.
         return managersByActivity[key]!!
    }


    /**
     * 日志使用
     * @param msg
     */
    fun logMessage(msg:String) {
        // Logs only in debug builds, under the coupon-dialog tag.
        if (BBHelper.isDebug() ) MemberCenterLogTag.showLog(msg, "优惠券弹窗")
    }
}
