package com.ralbetec.jalnoren.pc.fragment.feedback

import android.app.Activity
import com.ralbetec.jalnoren.pc.core.BaseMenuUnit
import com.ralbetec.jalnoren.pc.core.ParentCenterMgr
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.fragment.feedback.interfaces.IFeedbackInitCallback
import com.ralbetec.jalnoren.pc.fragment.feedback.widget.FeedbackFragment

/**
 * Parent-centre menu page "help and feedback": keeps the host's callback and adds itself to the
 * parent centre at init, with the feedback form as its tab.
 */
class FeedbackUnit(tag: String) : BaseMenuUnit(tag) {

    companion object {

        private lateinit var callback: IFeedbackInitCallback

        /**
         * 初始化
         * @param callback 宿主提供的回调
         */
        fun init(callback: IFeedbackInitCallback) {
            this.callback = callback
            ParentCenterMgr.addFragment(FeedbackUnit("帮助反馈"))
        }

        fun getContactQrcodeData(): List<ContactQrcodeBean>? = callback.getContactQrcodeData()

        fun gotoLoginOutActivity() = callback.gotoLoginOutActivity()

        fun gotoRefundActivity() = callback.gotoRefundActivity()

        fun onPersonalizedRecommendationsPageExplore() = callback.onPersonalizedRecommendationsPageExplore()

        fun showPersonalizedRecommendationsPage(activity: Activity) =
            callback.showPersonalizedRecommendationsPage(activity)
    }

    init {
        addTabInfo(TabFragmentInfo("意见反馈", "feedback", FeedbackFragment::class.java))
    }

    override fun getIconResID(): Int {
        return R.drawable.pc_iv_rb_feedback
    }

    override fun getTitleResID(): Int {
        return R.string.rb_feedback
    }

    override fun getMenuID(): Int {
        return 4
    }
}
