/*
 * Mirrors the default listener for the individual plan list. It resyncs with argument 2, and its
 * clear-selection and scroll-lock steps act on the default list. Its no-buy tap expands the
 * individual group rather than collapsing it. The indGroupExpanded flag guards the expansion,
 * which collapses the default list and widens the layout only when the expanded width is larger
 * than the retracted one.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget.plan

import android.view.View
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.plans.OnGroupClickListener
import com.ralbetec.jalnoren.membercenter.core.ui.widget.MemberPayFloatLayout
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

class IndividualPlanClickListener(private val groupLayout:MemberPlanGroupLayout):OnGroupClickListener{
    companion object{
        fun expandIndividualPlan(layout:MemberPlanGroupLayout){
            layout.syncGroupHeight(2)
        }
        fun expandIndividualPlanAfterClick(layout:MemberPlanGroupLayout){
            layout.syncGroupHeight(2)
        }
    }
    override fun onNoBuyClick() {
        groupLayout.run {
            MemberPlanGroupLayout.logMessage("expandIndGroup")
            // This guard makes expansion happen once: a repeat tap only logs and returns, until
            // something clears indGroupExpanded.
            if (indGroupExpanded) {
                MemberPlanGroupLayout.logMessage("expandIndGroup isShowIndGroupExpand is true")
                return
            }
            // The flag is set before the width check, so the group counts as expanded even when no
            // resize follows.
            indGroupExpanded = true
            binding.layMemberPlansDefault.setExpanded(false)
            // Example: with expand 600 and retract 400, the layout is resized to 600 and the list
            // is marked expanded. With 400 and 400, only the default list collapses.
            if (indGroupExpandWidth > indGroupRetractWidth) {
                MemberPlanGroupLayout.logMessage("expandIndGroup indGroupRetractWidth is $indGroupRetractWidth")
                initLayMemberPlansViewSize(indGroupExpandWidth)
                binding.layMemberPlansInd.setExpanded(true)
            }
        }
    }

    override fun onRetractClick() {
        // Shares the retract path that the default listener uses for its no-buy tap.
        groupLayout.retractIndGroup()
    }

    override fun onHandleDescribe() {
        val layout = groupLayout
        HandlerUtil.postTaskDelay({
            expandIndividualPlan(layout)
        },50)
    }

    override fun onItemClick(position: Int, bean: VipPackageInfoBean) {
        val layout = groupLayout
        MemberPlanGroupLayout.logMessage("PlansInd onItemClick position is $position")
        val binding = layout.binding
        binding.layMemberPlansInd.hasClicked = true
        binding.layMemberPlansDefault.run {
            // The `!!` throws if the default list has no adapter. Clearing it keeps a single
            // selection across both lists.
            adapter!!.clearClickState()
            this.binding.tipView.visibility = View.GONE
            hasClicked = false
        }
        MemberPayFloatLayout.setNowClickPackage(bean)
        HandlerUtil.postTaskDelay({
            expandIndividualPlanAfterClick(layout)
        },50)
    }

    override fun onScrollStateChange(isScrolling: Boolean) {
        // While this list scrolls, touch on the default list is disabled, and it is restored when
        // scrolling stops.
        groupLayout.binding.layMemberPlansDefault.touchEnabled = !isScrolling
    }
}
