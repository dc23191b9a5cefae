/*
 * Shows a list of membership plans as RecyclerView cards, giving each plan one of three layouts
 * and styling it by whether it is selected, recommended or a package product. setData copies the
 * list into dataSet and works out each plan's view type once, into dataTypeMap keyed by packageID.
 * getItemViewType reads that map, and onCreateViewHolder builds a PlanPriceHolder or
 * PlanIconHolder to match. onBindViewHolder runs its steps in a fixed order: background, top tag
 * and countdown, pay area and price, click wiring, holder-specific text or icon, border, then
 * exposure tracking. A click goes through setSelectPosition, which redraws the old and new rows,
 * and then through onItemClickListener.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.manager.CountDownManager2
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountPackageManager
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager2
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseCountdown
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseManager
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.MemberPlansBaseHolder
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.PlanIconHolder
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.PlanPriceHolder
import com.ralbetec.jalnoren.membercenter.core.modules.vippackage.VipPackageManager
import com.ralbetec.jalnoren.membercenter.helper.MemberAppPackageHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberBusinessHelper
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils
import com.ralbetec.jalnoren.utils.BBSoundUtil
import jonathanfinerty.once.Once
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Abstract adapter: the styling calls fitBg, fitPay, fitTag, fitCouponTag, fitColors, setBorder
 * and resizePay are not defined in this class, so a concrete adapter must supply them.
 */
abstract class BaseMemberPlansAdapter :
    RecyclerView.Adapter<MemberPlansBaseHolder>(),
    IAdapterUi {

    /**
     * Holds the three view-type codes stored in dataTypeMap. isClicked lives here, so every
     * adapter instance shares it.
     */
    companion object {
        const val VIEW_TYPE_NORMAL = 0      // 普通样式（没有logo）
        const val VIEW_TYPE_SPE = 1         // 普通样式（有logo）
        const val VIEW_TYPE_COUPON = 2      // 优惠券样式

        // 是否有套餐被点击过
        @JvmField
        var isClicked = false
    }

    /**
     * Only added to the log tag as a suffix. setTAG sets it, so logs from several adapters can be
     * told apart.
     */
    private var TAG = ""

    /**
     * -1 means no row is selected. The field is public, so outside code can write it without any
     * row being redrawn; setSelectPosition and clearClickState redraw the rows.
     */
    @JvmField
    var currentSelectPosition = -1

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Building any adapter resets the shared isClicked flag, even if another adapter had set it.
     */
    init {
        // 初始化
        isClicked = false
    }

    /**
     * 处理调试时的文本
     */
    private fun handleDebugStyle(e: MemberPlansBaseHolder, bean: VipPackageInfoBean) {
        // Shows the package ID only when the business implementation asks for debug style. Nothing
        // here sets the container back to hidden.
        val iMemberCenterBusiness = MemberBusinessHelper.businessImpl
        if (iMemberCenterBusiness != null && iMemberCenterBusiness.isDebugStyle) {
            e.debugMsgContainer.visibility = View.VISIBLE
            e.debugMsgText.text = "packageID:" + bean.packageID
        }
    }

    /**
     * 处理指定用户套餐的倒计时
     */
    private fun handleUserGroupCountdown(e: MemberPlansBaseHolder, bean: VipPackageInfoBean) {
        CouponManager2.log("showUserGroupCountdownUI")
        e.countdownLayout.visibility = View.VISIBLE
        e.countdownLayout.bindViews(e.rootView, true)
        // Here finalPrice is the amount saved, not a price: original "30" and price "25" give 5.0.
        // It is passed with no add-on time, type or tag text.
        val finalPrice =
            TextFormatUtils.parseDouble(bean.original_Price) - TextFormatUtils.parseDouble(bean.price)
        e.bindDiscountText(finalPrice, 0, "", "", "")
        e.updateCountdown(finalPrice, 0)
    }

    /**
     * tag样式
     *
     * @param e
     * @param bean
     */
    private fun intTagNormal(e: MemberPlansBaseHolder, bean: VipPackageInfoBean, isClick: Boolean) {
        // Chooses between the coupon countdown and the add-on countdown, then uses the time left
        // to decide whether the countdown shows or only the discount text.
        val finalPrice: Double = bean.voucherPrice
        val couponManager = CouponManager2
        val couponTime = couponManager.getRemainingTime(bean.userVoucherID)
        var addOnRemainTime: Long = -1
        var valueType = ""
        var tagText = ""
        var countdownType = ""
        var benifitTimeValue = 0
        var hasAddOn = false
        // Add-on data is read only when the plan has the increase right and current data exists.
        // Otherwise addOnRemainTime stays -1, which fails every later "later than now" check.
        if (MemberIncreaseCountdown.hasIncreaseRight(bean)) {
            val itemBean = MemberIncreaseManager.getCurrentData("", false)
            if (itemBean != null) {
                benifitTimeValue = itemBean.benifitTimeValue
                valueType = itemBean.benifitTimeType
                addOnRemainTime = MemberIncreaseCountdown.getRemainTime(itemBean)
                // getRemainTime gives a time span. Adding the current time turns it into an end
                // time in epoch milliseconds, the same form as couponTime, which is also compared
                // with currentTimeMillis.
                addOnRemainTime = (System.currentTimeMillis() + addOnRemainTime)
                tagText = itemBean.tagText
                countdownType = itemBean.countdownType
                // 存在加赠权益
                showLog("存在加赠套餐")
            }
        }
        // Only the coupon path below clears this, so isAddOn ends up true exactly when hasAddOn is
        // true.
        var isAddOn = true
        // 判断是否满足套餐
        if (addOnRemainTime > System.currentTimeMillis() &&
            couponTime > System.currentTimeMillis()
        ) {
            // 同时存在优惠券和加购套餐，比较倒计时
            showLog("同时存在优惠券和加购套餐，比较倒计时")
            // When both are running, the one that ends first is shown. A coupon ending in 10 h and
            // an add-on ending in 3 h shows the add-on. If the add-on ends later, hasAddOn stays
            // false and the coupon branch below runs.
            if (couponManager.getRemainingTime(bean.userVoucherID) > addOnRemainTime) {
                e.showMemberIncreaseCountdown()
                showLog("使用加赠套餐结束时间倒计时")
                hasAddOn = true
            }
        } else if (addOnRemainTime > System.currentTimeMillis()) {
            e.showMemberIncreaseCountdown()
            showLog("使用加赠套餐结束时间倒计时")
            hasAddOn = true
            isAddOn = true
        }
        // Reached when there is no running add-on, or when the coupon ends first.
        if (!hasAddOn) {
            e.showCouponCountdown(bean.userVoucherID)
            showLog("使用优惠券结束时间倒计时")
            // addOnRemainTime now holds the coupon's end time, so the limits below apply to
            // whichever countdown was chosen.
            addOnRemainTime = couponTime
            isAddOn = false
        }
        showLog("套餐，剩余时间 $addOnRemainTime${System.currentTimeMillis()}")
        // countdownType comes only from add-on data, so this rule never applies to coupons.
        // 24*60*60*1000 is 86,400,000 ms: a type "2" add-on ending in 30 h hides its countdown,
        // while any other type would still show it.
        if (isAddOn && TextUtils.equals(countdownType, "2") &&
            addOnRemainTime > System.currentTimeMillis() + 24 * 60 * 60 * 1000
        ) {
            // 起止时间类型，大于24小时不展示倒计时
            showLog("套餐，会员加购倒计时类型为起止时间，剩余时间大于24小时，不展示倒计时")
            e.countdownLayout.visibility = View.GONE
            e.bindDiscountText(finalPrice, benifitTimeValue, valueType, tagText, "")
        } else if (addOnRemainTime > System.currentTimeMillis() + 48 * 60 * 60 * 1000) {
            // 大于48小时 不展示倒计时
            showLog("套餐，剩余时间大于48小时，不展示倒计时")
            e.countdownLayout.visibility = View.GONE
            e.bindDiscountText(finalPrice, benifitTimeValue, valueType, tagText, "")
        } else if (addOnRemainTime > System.currentTimeMillis()) {
            showLog("套餐，剩余时间小于48小时，展示倒计时")
            // The discount text is rebound only when there is a price cut or bonus time. Otherwise
            // the text from an earlier bind of this holder stays.
            if (finalPrice > 0 || benifitTimeValue > 0) {
                e.bindDiscountText(finalPrice, benifitTimeValue, valueType, tagText, "")
            }
            e.updateCountdown(finalPrice, benifitTimeValue)
            // Passes 200 for an add-on end time and 400 for a coupon end time. The end time goes
            // to the shared CountDownManager2.
            val countDownType = if (isAddOn) 200 else 400
            CountDownManager2.setCountDownEndTime(addOnRemainTime, countDownType)
        } else {
            // The chosen end time has passed, or none was found (-1). The tag goes back to its
            // non-countdown coupon style.
            fitCouponTag(e, false, isClick)
            showLog("")
        }
        // isClick is the fillBox value from handleTopTag: it is true for the first special row or
        // the selected row, not only for the clicked row.
        e.discountText2.setTextColor(
            ContextCompat.getColor(
                BBHelper.getAppContext(),
                if (isClick) R.color.member_vip_package_recommend_tag_text_color else R.color.member_vip_package_normal_tag_text_color
            )
        )
        e.discountText1.setTextColor(
            ContextCompat.getColor(
                BBHelper.getAppContext(),
                if (isClick) R.color.member_vip_package_recommend_tag_text_color else R.color.member_vip_package_normal_tag_text_color
            )
        )
        e.countdownAllText?.setTextColor(
            ContextCompat.getColor(
                BBHelper.getAppContext(),
                if (isClick) R.color.member_vip_package_recommend_tag_text_color else R.color.member_vip_package_normal_tag_text_color
            )
        )
    }

    override fun onBindViewHolder(holder: MemberPlansBaseHolder, position: Int) {
        // Guards against a position from a layout pass that started before the list shrank.
        if (position >= itemCount) return
        // Reads from the copy-on-write list. The elvis return only covers a null element.
        val bean = dataSet[position] ?: return
        val isRecommend = bean.getIsRecommend() == 1
        // This local value hides the companion isClicked. It means "this row is the current
        // selection", not "some plan was clicked".
        val isClicked = currentSelectPosition == position && itemCount >= 1
        showLog("" + bean.name)
        // The row must be classed as a package product here and in the title, activity text,
        // origin price and border steps, so each step uses the same colour source.
        handleBg(holder, isRecommend, isClicked, bean.getIsPackageProduct() == 1)
        handleTopTag(holder, bean, position, isClicked)
        handlePay(
            holder,
            bean,
            isRecommend,
            isClicked,
            UserGroupDiscountPackageManager.getInstance().isCurrentPackage(bean.packageID)
        )
        handleClick(holder, bean, position)
        handleDebugStyle(holder, bean)
        // The holder type follows from the view type: normal and coupon rows get PlanPriceHolder
        // and carry text prices, while special rows get PlanIconHolder and only load an icon.
        if (holder is PlanPriceHolder) {
            handleTitle(holder, bean, isClicked, bean.getIsPackageProduct() == 1)
            handlePrice(holder, bean)
            handlePriceStyle(holder, isClicked)
            handleActivityText(holder, bean, isClicked, bean.getIsPackageProduct() == 1)
            handleOriginPriceStyle(holder, isClicked, bean.getIsPackageProduct() == 1)
            fitColors(holder, isRecommend)
        } else if (holder is PlanIconHolder) {
            MemberBusinessHelper.loadImage(
                holder.iconView,
                bean.iconUrl,
                R.drawable.member_ic_plan_default
            )
        }
        setBorder(holder, isClicked, isRecommend, bean.getIsPackageProduct() == 1)
        // 解决回收复用
        val positionTag = "$position"
        holder.parentLayout.apply {
            mTag = positionTag
            packageInfo = bean
            // On the first bind of this view, it marks the control as loaded. If the control is
            // already running with a tag but is not ready, it clears checked and refreshes so
            // exposure is checked again.
            mViewExposureControl.let { e ->
                if (!e.loaded) {
                    e.loaded = true
                    if (e.running) {
                        if (!TextUtils.isEmpty(e.tag) && !e.isReady) {
                            e.checked = false
                            e.refresh()
                        }
                    }
                }
            }
            // Runs only when the view now shows a different position. It retags the control and
            // re-arms it; binding the same position again leaves exposure state as it is.
            mViewExposureControl.let { e ->
                if (!TextUtils.equals(e.tag, positionTag)) {
                    e.tag = positionTag
                    e.checked = true
                    if (e.loaded) {
                        if (e.running) {
                            if (!e.isReady) {
                                e.checked = false
                                e.refresh()
                            }
                        }
                    }
                }
            }
            // The adapter's listener is read each time the callback fires, so setting
            // mOnViewShowListener after binding still works. Null beans are dropped.
            mOnViewShowListener = setMOnViewShowListener@{
                if (it == null) return@setMOnViewShowListener
                this@BaseMemberPlansAdapter.mOnViewShowListener?.invoke(it)
            }
        }
    }

    // 套餐控件曝光事件
    @JvmField
    var mOnViewShowListener: ((VipPackageInfoBean) -> Unit)? = null


    /**
     * Unsubscribes the holder's countdown so a recycled view stops getting ticks for the row it
     * used to show.
     */
    override fun onViewRecycled(holder: MemberPlansBaseHolder) {
        super.onViewRecycled(holder)
        showLog("onViewAttachedToWindow")
        holder.countdownSubscription?.let {
            it.unsubscribe()
            holder.countdownSubscription = null
        }
    }


    /**
     * Sets the view's click handler and also sizes the pay text, so each bind sets the pay text
     * once for every view passed in.
     */
    private fun clickView(e: MemberPlansBaseHolder, view: View, position: Int, bean: VipPackageInfoBean, click: Boolean) {
        view.setOnClickListener { v ->
            if (Once.beenDone(500L, v.id.toString())) {
                return@setOnClickListener
            }
            Once.markDone(v.id.toString())
            BBSoundUtil.get().playClickSound()
            isClicked = true
            // 设置选中状态
            setSelectPosition(position, !click)
            onItemClickListener?.onItemClick(position, bean, click)
        }
        val isLack = bean.subscribeType == 1
        // Pay text gets a width of 312 when a protocol check is needed or subscribeType is 1, and
        // 280 otherwise. The height is 80 either way.
        if (MemberBusinessHelper.isNeedCheckProtocol() || isLack) {
            // 更新文案
            val payText: String
            if (AccountManager.getMemberData().isMembers) {
                payText = ""
                e.payText.text = payText
            } else {
                payText = ""
                e.payText.text = payText
            }
            resizePay(e.payText, 312f, 80f)
        } else {
            // 更新文案
            val payText: String
            if (AccountManager.getMemberData().isMembers) {
                payText = ""
                e.payText.text = payText
            } else {
                payText = ""
                e.payText.text = payText
            }
            resizePay(e.payText, 280f, 80f)
        }
    }

    /**
     * 获取item的layout
     *
     * @param viewType
     * @return
     */
    @LayoutRes
    private fun getItemLayout(viewType: Int): Int {
        // Any code other than 0 or 1 gets the coupon layout.
        return if (viewType == VIEW_TYPE_NORMAL) {
            R.layout.member_recycler_item_plan_normal
        } else if (viewType==VIEW_TYPE_SPE){
            R.layout.member_recycler_item_plan_spe
        }else {
            R.layout.member_recycler_item_plan_coupon
        }
    }

    /**
     * 获取itemtype
     */
    private fun getItemViewType(bean: VipPackageInfoBean): Int {
        // Order of priority: icon URL, then current user-group package, then coupon or increase
        // right, then normal. A plan with both an icon and a coupon uses the special layout. Any
        // exception falls back to normal.
        try {
            // 普通样式
            if (VipPackageManager.hasIconUrl(bean)) {
                return VIEW_TYPE_SPE
            }
            // 指定用户
            if (UserGroupDiscountPackageManager.getInstance().isCurrentPackage(bean.packageID)) {
                return VIEW_TYPE_NORMAL
            }
            return if (CouponManager2.hasUnusedCoupon(bean) || MemberIncreaseCountdown.hasIncreaseRight(
                    bean
                )
            ) {
                VIEW_TYPE_COUPON
            } else VIEW_TYPE_NORMAL
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return VIEW_TYPE_NORMAL
    }

    /**
     * 处理新专属权益开头
     */
    private fun handleActivityText(
        e: PlanPriceHolder,
        bean: VipPackageInfoBean,
        isClicked: Boolean,
        isPackageProduct: Boolean
    ) {
        // The description field, not activityText, supplies this text.
        val activityText = bean.description
        e.activityText.text = activityText
        if (TextUtils.isEmpty(activityText)) {
            // INVISIBLE, not GONE, keeps the space of the text and divider in the layout when
            // there is no description.
            e.activityText.visibility = View.INVISIBLE
            e.lineView2.visibility = View.INVISIBLE
        } else {
            e.activityText.visibility = View.VISIBLE
            e.lineView2.visibility = View.VISIBLE
        }
        if (isClicked) {
            if (isPackageProduct) {
                val memberAppPackageSourceBean =
                    MemberAppPackageHelper.getAppPackageSource() ?: return
                e.activityText.setTextColor(
                    ContextCompat.getColor(
                        BBHelper.getAppContext(),
                        memberAppPackageSourceBean.productItem.productItemSelectedBottomDescColor
                    )
                )
            } else {
                e.activityText.setTextColor(
                    ContextCompat.getColor(
                        BBHelper.getAppContext(),
                        R.color.member_item_fill_text_color_select
                    )
                )
            }
        } else {
            e.activityText.setTextColor(
                ContextCompat.getColor(
                    BBHelper.getAppContext(),
                    R.color.member_item_fill_text_color
                )
            )
        }
    }

    /**
     * 处理边框样式
     */
    private fun handleBg(
        e: MemberPlansBaseHolder,
        isRecommend: Boolean,
        isClicked: Boolean,
        isPackageProduct: Boolean
    ) {
        fitBg(e, isRecommend, isClicked, isPackageProduct)
    }

    /**
     * 处理点击事件
     *
     * @param e
     * @param bean
     * @param position
     */
    private fun handleClick(e: MemberPlansBaseHolder, bean: VipPackageInfoBean, position: Int) {
        // A null or blank activityText (spaces and control characters are trimmed) counts as
        // empty. Only in that case does the top view pass click=true, like the pay views do.
        when (TextUtils.isEmpty(bean.activityText?.trim { it <= ' ' })) {
            true -> {
                clickView(e, e.topSelectView, position, bean, true)
                clickView(e, e.bottomPayView, position, bean, true)
            }
            false -> {
                clickView(e, e.topSelectView, position, bean, false)
                clickView(e, e.bottomPayView, position, bean, true)
            }
        }

        // The pay text always acts as a confirming click, whatever the activity text.
        clickView(e, e.payText, position, bean, true)
    }

    /**
     * 处理价格的文字样式
     */
    private fun handleOriginPriceStyle(
        e: PlanPriceHolder,
        isClicked: Boolean,
        isPackageProduct: Boolean
    ) {
        // Uses the same colour choice as handleActivityText, so the original price and the
        // description always match.
        if (isClicked) {
            if (isPackageProduct) {
                val memberAppPackageSourceBean =
                    MemberAppPackageHelper.getAppPackageSource() ?: return
                e.originalPriceText.setTextColor(
                    ContextCompat.getColor(
                        BBHelper.getAppContext(),
                        memberAppPackageSourceBean.productItem.productItemSelectedBottomDescColor
                    )
                )
            } else {
                e.originalPriceText.setTextColor(
                    ContextCompat.getColor(
                        BBHelper.getAppContext(),
                        R.color.member_item_fill_text_color_select
                    )
                )
            }
        } else {
            e.originalPriceText.setTextColor(
                ContextCompat.getColor(
                    BBHelper.getAppContext(),
                    R.color.member_item_fill_text_color
                )
            )
        }
    }

    /**
     * 处理支付部分的显示
     *
     * @param bean
     * @param isRecommend
     * @param isClicked
     * @param isCurrentPackage
     */
    private fun handlePay(
        e: MemberPlansBaseHolder,
        bean: VipPackageInfoBean,
        isRecommend: Boolean,
        isClicked: Boolean,
        isCurrentPackage: Boolean
    ) {
        // fitPay treats the current user-group package as selected, but the bottom pay view below
        // depends only on real selection.
        fitPay(e, isRecommend, isClicked || isCurrentPackage)
        if (isClicked) {
            e.showBottomPay()
        } else {
            e.hideBottomPay()
        }
        // onBindViewHolder also calls handlePrice for price rows, so the price is set twice on
        // each bind.
        if (e is PlanPriceHolder) {
            handlePrice(e, bean)
        }
    }

    /**
     * 价格设置
     *
     * @param e
     * @param bean
     */
    private fun handlePrice(e: PlanPriceHolder, bean: VipPackageInfoBean) {
        // With no pay available the price views are left as they were from the last bind.
        if (!MemberPayHelper.isPayAvailable()) return
        val business = MemberPayHelper.getPayBusiness()
        // With no business, or a CNY one, prices are parsed and formatted. Otherwise the raw price
        // string is shown and the unit is hidden.
        if (business == null || business.isCny) {
            showLog("")
            e.priceUnitText.visibility = View.VISIBLE
            val price = bean.price

            // 试用期处理
            val payPrice = if (2 == bean.trialType) bean.trialPrice.toString() + "" else price
            val voucherPrice = bean.voucherPrice
            showLog(voucherPrice.toString() + "")
            val finalPrice = TextFormatUtils.parseDouble(payPrice)
            // A current user-group plan never shows a voucher cut, even if it has a voucher price.
            if (UserGroupDiscountPackageManager.getInstance().isCurrentPackage(bean.packageID)) {
                showLog("")
                // 使用指定用户套餐，价格更新，其他信息按照正常流程走
                e.priceText.text = TextFormatUtils.formatDouble(finalPrice)
                e.originalPriceText.visibility = View.INVISIBLE
            } else if (voucherPrice > 0 && !isNoCoupon) {
                showLog("套餐，展示券后价")
                var price2 = finalPrice - bean.voucherPrice
                // Floors the price after the voucher at 0.01. A price of 20 with a voucher of 25
                // shows 0.01; 30 with 5 shows 25, with 30 as the original price.
                if (price2 < 0.01) {
                    price2 = 0.01
                }
                e.priceText.text = TextFormatUtils.formatDouble(price2)
                e.originalPriceText.visibility = View.VISIBLE
                e.originalPriceText.text = "" + TextFormatUtils.formatDouble(finalPrice)
            } else {
                showLog("套餐，不展示券后价")
                e.priceText.text = TextFormatUtils.formatDouble(finalPrice)
                e.originalPriceText.visibility = View.INVISIBLE
            }
        } else {
            showLog("")
            e.originalPriceText.visibility = View.INVISIBLE
            e.priceText.text = bean.price
            e.priceUnitText.visibility = View.GONE
        }
    }

    /**
     * 价格的文字样式
     */
    private fun handlePriceStyle(e: PlanPriceHolder, isClicked: Boolean) {
        // Price and unit always share a colour, so a selected row changes both together.
        if (isClicked) {
            e.priceText.setTextColor(
                ContextCompat.getColor(
                    BBHelper.getAppContext(),
                    R.color.member_item_price_text_color_select
                )
            )
            e.priceUnitText.setTextColor(
                ContextCompat.getColor(
                    BBHelper.getAppContext(),
                    R.color.member_item_price_text_color_select
                )
            )
        } else {
            e.priceText.setTextColor(
                ContextCompat.getColor(
                    BBHelper.getAppContext(),
                    R.color.member_item_price_text_color
                )
            )
            e.priceUnitText.setTextColor(
                ContextCompat.getColor(
                    BBHelper.getAppContext(),
                    R.color.member_item_price_text_color
                )
            )
        }
    }

    /**
     * 处理标题的显示
     *
     * @param bean
     * @param isClicked
     */
    private fun handleTitle(
        e: PlanPriceHolder,
        bean: VipPackageInfoBean,
        isClicked: Boolean,
        isPackageProduct: Boolean
    ) {
        // The name is wrapped using the view's current text size, so the size must be set before
        // binding.
        e.titleText.text = TextFormatUtils.wrapText(bean.name,e.titleText.textSize)
        if (isClicked) {
            if (isPackageProduct) {
                val memberAppPackageSourceBean =
                    MemberAppPackageHelper.getAppPackageSource() ?: return
                e.titleText.setTextColor(
                    ContextCompat.getColor(
                        BBHelper.getAppContext(),
                        memberAppPackageSourceBean.productItem.productItemSelectedTitleColor
                    )
                )
            } else {
                e.titleText.setTextColor(
                    ContextCompat.getColor(
                        BBHelper.getAppContext(),
                        R.color.member_item_title_text_click_color
                    )
                )
            }
        } else {
            e.titleText.setTextColor(
                ContextCompat.getColor(
                    BBHelper.getAppContext(),
                    R.color.member_item_title_text_color
                )
            )
        }
    }

    /**
     * 处理顶部的提示
     *
     * @param e
     * @param bean
     * @param position
     */
    private fun handleTopTag(e: MemberPlansBaseHolder, bean: VipPackageInfoBean, position: Int, isClicked: Boolean) {
        // With no pay business the method returns early, and the tag and countdown keep their
        // state from the last bind.
        val business = MemberPayHelper.getPayBusiness() ?: return
        // The first special row keeps a filled tag even when it is not selected.
        // getFirstSpePosition works out that row the first time it is called.
        val fillBox = position == getFirstSpePosition() || isClicked
        if (fillBox) {
            showLog(
                "$fillBox  firstSpePosition:${getFirstSpePosition()}  position:$position  isClicked:$isClicked"
            )
        }
        // Non-CNY rows never show a countdown, only the optional mark text.
        if (!business.isCny) {
            e.countdownContainer.visibility = View.GONE
            if (TextUtils.isEmpty(bean.markText)) {
                e.recommendText.visibility = View.GONE
            } else {
                e.recommendText.visibility = View.VISIBLE
                e.recommendText.text = bean.markText
                fitTag(e.recommendText, fillBox)
            }
        } else {
            // Icon rows under CNY follow the same tag-only rule.
            if (e is PlanIconHolder) {
                e.countdownContainer.visibility = View.GONE
                if (TextUtils.isEmpty(bean.markText)) {
                    e.recommendText.visibility = View.GONE
                } else {
                    e.recommendText.visibility = View.VISIBLE
                    e.recommendText.text = bean.markText
                    fitTag(e.recommendText, fillBox)
                }
            } else {
                // 指定用户
                if (bean.isHide == 1 &&
                    UserGroupDiscountPackageManager.getInstance().isCurrentPackage(bean.packageID)
                ) {
                    // Only hidden plans (isHide is 1) that are the current user-group package get
                    // the savings countdown.
                    e.countdownContainer.visibility = View.VISIBLE
                    e.recommendText.visibility = View.GONE
                    handleUserGroupCountdown(e, bean)
                } else if (CouponManager2.hasUnusedCoupon(bean) ||
                    MemberIncreaseCountdown.hasIncreaseRight(bean)
                ) {
                    showLog("bean " + bean.packageID + "have coupon or increase show tag")
                    e.recommendText.visibility = View.GONE
                    // Starts with the countdown coupon style. intTagNormal may then switch to the
                    // non-countdown style if the end time has passed.
                    fitCouponTag(e, true, fillBox)
                    intTagNormal(e, bean, fillBox)
                } else {
                    e.countdownContainer.visibility = View.GONE
                    if (TextUtils.isEmpty(bean.markText)) {
                        e.recommendText.visibility = View.GONE
                    } else {
                        e.recommendText.visibility = View.VISIBLE
                        e.recommendText.text = bean.markText
                        fitTag(e.recommendText, fillBox)
                    }
                }
            }
        }
    }

    // 套餐数据
    private val dataSet = CopyOnWriteArrayList<VipPackageInfoBean>()

    // 套餐ID对应的item类型
    private val dataTypeMap = HashMap<Long, Int>()

    /**
     * 初始化一下数据类型
     */
    private fun initDataType(list: List<VipPackageInfoBean>) {
        // Keyed by packageID: plans with the same ID share one entry, and the last one processed
        // sets it.
        for (bean in list) {
            dataTypeMap[bean.packageID] = getItemViewType(bean)
        }
    }

    /**
     * 重置数据，会直接刷新 recylerView
     *
     * @param data
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<VipPackageInfoBean>) {
        // The list is copied, so later changes to the caller's list are not seen.
        // currentSelectPosition is kept, so after a reset it may point at a different plan.
        dataSet.clear()
        dataSet.addAll(data)
        // -1 makes getFirstSpePosition search again. This has no effect once
        // setNoShowFirstSpeRecommend has locked the value at -2.
        setFirstSpePosition(-1)
        dataTypeMap.clear()
        initDataType(dataSet)
        notifyDataSetChanged()
    }

    /**
     * 置空选中状态
     */
    fun clearClickState() {
        // notifyItemChanged only schedules a rebind. By the time it runs the field below is -1, so
        // the row draws as unselected.
        if (currentSelectPosition != -1) notifyItemChanged(currentSelectPosition)
        currentSelectPosition = -1
    }

    // 存储第一项有推荐样式的项
    private var firstRecommendPosition = -1


    /**
     * 设置是否显示第一项样式－不显示
     */
    fun setNoShowFirstSpeRecommend() {
        // Switches off the filled tag for the first special row for good, and redraws that row if
        // it was within range.
        showLog("")
        val oldPosition = firstRecommendPosition
        setFirstSpePosition(-2)
        showLog("firstRecommendPosition = $firstRecommendPosition")
        if (oldPosition >= 0 && oldPosition < itemCount) {
            notifyItemChanged(oldPosition)
        }
    }

    /**
     * 请在第一次调用 getFirstSpePosition 前调用 设置第一项位置
     *
     * @param position position <=-2 不取数据，不做处理
     */
    private fun setFirstSpePosition(position: Int) {
        showLog("setFirstSpePosition position = $position")
        // -2 cannot be changed: after it, every later call, including the one in setData, is
        // ignored.
        if (firstRecommendPosition == -2) {
            showLog("dont show firstRecommendPosition = $firstRecommendPosition")
            return
        }
        firstRecommendPosition = position
    }

    /**
     * 获取样式中的 第一项
     *
     * @return position 负数 没有，反之有第一项
     */
    fun getFirstSpePosition(): Int {
        showLog("getFirstSpePosition firstRecommendPosition = $firstRecommendPosition")
        // -1 means not yet worked out. Writing -3 first means that when no special row exists the
        // result stays negative and the search does not run again. For types [0, 2, 1, 1] it
        // returns 2.
        if (firstRecommendPosition == -1) {
            val foucsPost = -3
            setFirstSpePosition(foucsPost)
            for (i in 0 until itemCount) {
                if (getItemViewType(i) == VIEW_TYPE_SPE) {
                    setFirstSpePosition(i)
                    break
                }
            }
        }
        return firstRecommendPosition
    }

    /**
     * Read once, when the adapter is built.
     */
    private var isNoCoupon: Boolean = MemberStateUtils.isUnionMember()

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Positions whose plan is missing from dataTypeMap fall back to the normal type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataTypeMap.containsKey(dataSet[position].packageID)) {
            dataTypeMap[dataSet[position].packageID]!!
        } else {
            VIEW_TYPE_NORMAL
        }
    }


    /**
     * Normal and coupon types get the price holder and special rows get the icon holder, matching
     * the checks in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberPlansBaseHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(getItemLayout(viewType), parent, false)
        if (viewType == VIEW_TYPE_NORMAL || viewType == VIEW_TYPE_COUPON) {
            return PlanPriceHolder(view)
        } else {
            return PlanIconHolder(view)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewAttachedToWindow(holder: MemberPlansBaseHolder) {
        super.onViewAttachedToWindow(holder)
        showLog("onViewAttachedToWindow")
    }

    /**
     * Hides the bottom pay view when the row leaves the window. The next bind shows it again if
     * the row is still selected.
     */
    override fun onViewDetachedFromWindow(holder: MemberPlansBaseHolder) {
        super.onViewDetachedFromWindow(holder)
        showLog("onViewDetachedFromWindow")
        holder.hideBottomPay()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * 设置指定位置为选中状态
     *
     * 1.将之前选中的进行还原
     * 2.将选中状态设置成新位置
     */
    fun setSelectPosition(position: Int, isColumbus: Boolean) {
        // Out-of-range positions are ignored. onHandleDescribe fires even when the same row is
        // picked again, before the early return. Moving from row 1 to row 3 redraws both rows and
        // sets the selection to 3.
        if (position < 0 || itemCount <= position) return
        onItemClickListener?.onHandleDescribe(dataSet[position],isColumbus)
        if (currentSelectPosition == position) return
        if (currentSelectPosition != -1) notifyItemChanged(currentSelectPosition)
        notifyItemChanged(position)
        currentSelectPosition = position
    }

    private fun showLog(msg: String) {
        // Logs only in debug builds, under a tag ending in the value from setTAG.
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.showLog(msg, "", "MemberPlansHomelandAdapter_$TAG")
        }
    }

    fun setTAG(TAG: String) {
        this.TAG = TAG
    }
}
