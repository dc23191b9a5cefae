/*
 * Binds one order record per list row: convert reads an OrderInfoBean, builds its VipOrderParam,
 * and fills the name, VIP logo, price, purchase time, order number and payment channel views of
 * the row layout passed in as layoutId. The owning TransactionRecordsActivity is used only to
 * check whether the order's VIP type is supported, which decides whether a logo is shown.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity

import android.widget.ImageView
import android.widget.TextView

import com.ralbetec.android.account.ordercenter.bean.OrderInfoBean
import com.ralbetec.android.account.ordercenter.param.VipOrderParam
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundShadowView
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.core.bean.MemberAppPackageSourceBean
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.BaseAdapter
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.BaseViewHolder
import com.ralbetec.jalnoren.membercenter.helper.MemberAppPackageHelper
import com.ralbetec.jalnoren.membercenter.utils.TextFormatUtils
import com.superdo.magina.autolayout.widget.AutoLinearLayout

import java.text.SimpleDateFormat
import java.util.Date

import android.view.View

/**
 *  订单信息适配器
 */
class OrderRecordAdapter(
    private val activity: TransactionRecordsActivity,
    layoutId: Int
) : BaseAdapter<OrderInfoBean>(layoutId) {
    companion object {
        /**
         * 设置阴影高度
         */
        private fun adjustShadowHeight(roundShadowView: AutoRoundShadowView, rlContent: AutoLinearLayout) {
            val layoutParams = roundShadowView.layoutParams
            layoutParams.height = rlContent.height
            roundShadowView.layoutParams = layoutParams
        }
    }

    /**
     * Called once per row with the bound bean; each text view is assigned on every call and the
     * icon is set in both branches, so a reused holder never keeps values from an earlier bean.
     */
    override fun convert(holder: BaseViewHolder, bean: OrderInfoBean) {
        val tvName =
            holder.getView<TextView>(R.id.tvName)
        val ivVipIcon =
            holder.getView<ImageView>(R.id.ivVipIcon)
        val tvPrice =
            holder.getView<TextView>(R.id.tvPrice)
        val tvPayDate =
            holder.getView<TextView>(R.id.tvPayDate)
        val tvOrderNo =
            holder.getView<TextView>(R.id.tvOrderNo)
        val tvChannelTypeName =
            holder.getView<TextView>(R.id.tvChannelTypeName)
        val rlContent =
            holder.getView<View>(R.id.rlContent)
        val roundShadowView =
            holder.getView<View>(R.id.roundShadowView)

        // 设置会员名称与logo
        val param: VipOrderParam? = bean.assembleVipOrderParam()
        // Debug builds only: logs the assembled param as JSON together with the bean's group id.
        if (BBHelper.isDebug()) {
            LogUtil.e("Rowan", JsonUtil.toJson(param) + "groupId = " + bean.vipGroupID)
        }
        // A supported type gets the logo of the current app package source; if that source is null
        // the icon ends up empty, the same as in the unsupported branch.
        if (TransactionRecordsActivity.isSupportedVipType(activity, param!!)) {
            val appPackageSource: MemberAppPackageSourceBean? = MemberAppPackageHelper.getAppPackageSource()
            ivVipIcon.setImageDrawable(appPackageSource?.vipLogo)
        } else {
            ivVipIcon.setImageDrawable(null)
        }
        tvName.text = TextFormatUtils.removeSpaces(param.vipOrderName)
        // 价格
        tvPrice.text = "¥ " + bean.price
        // 购买时间
        tvPayDate.text = ("购买时间：" + SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(Date(bean.payDate)))
        // 订单编号
        tvOrderNo.text = ("订单编号：" + bean.orderNo)
        // 支付方式
        tvChannelTypeName.text = ("支付方式：" + bean.channelTypeName)
    }
}
