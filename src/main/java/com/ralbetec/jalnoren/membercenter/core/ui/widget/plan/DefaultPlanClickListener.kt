/*
 * Handles callbacks from the default plan list inside MemberPlanGroupLayout. A package tap marks
 * this list clicked, clears the selection and tip of the individual list, and records the package
 * in MemberPayFloatLayout. After a 50 ms delay it resyncs the group height with argument 1. While
 * this list scrolls, touch on the individual list is disabled.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget.plan

import android.view.View
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans.OnGroupClickListener
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberPayFloatLayout
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

class DefaultPlanClickListener(private val groupLayout:MemberPlanGroupLayout):OnGroupClickListener{
    companion object{
        fun expandDefaultPlan(layout: MemberPlanGroupLayout){
            layout.syncGroupHeight(1)
        }
        fun expandDefaultPlanAfterClick(layout: MemberPlanGroupLayout){
            layout.syncGroupHeight(1)
        }
    }
    override fun onNoBuyClick() {
        // A no-buy tap here collapses the individual group, which is the opposite of the
        // individual listener's no-buy action.
        groupLayout.retractIndGroup()
    }

    /**
     * A retract tap from the default list is deliberately a no-op.
     */
    override fun onRetractClick() {

    }

    override fun onHandleDescribe() {
        val layout = groupLayout
        // The height resync is posted through HandlerUtil to run 50 ms later, not inline.
        HandlerUtil.postTaskDelay({
            expandDefaultPlan(layout)
        },50)
    }

    override fun onItemClick(position: Int, bean: VipPackageInfoBean) {
        val layout = groupLayout
        MemberPlanGroupLayout.logMessage("PlansDefault onItemClick position is $position")
        val binding = layout.binding
        binding.layMemberPlansDefault.hasClicked = true
        binding.layMemberPlansInd.run {
            // The `!!` throws if the individual list has no adapter yet. Clearing its click state
            // leaves only this list's package selected across the two lists.
            adapter!!.clearClickState()
            this.binding.tipView.visibility = View.GONE
            hasClicked = false
        }
        MemberPayFloatLayout.setNowClickPackage(bean)
        HandlerUtil.postTaskDelay({
            expandDefaultPlanAfterClick(layout)
        },50)
    }

    override fun onScrollStateChange(isScrolling: Boolean) {
        // The value is inverted: touch is off while isScrolling is true and comes back when false
        // arrives.
        groupLayout.binding.layMemberPlansInd.touchEnabled = !isScrolling
    }
}
