/*
 * Binds one FAQ row: convert hands each VipQuestionBean to bindQuestion, which writes its question
 * and answer into two text views of the row layout given as layoutId.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.activity

import android.view.View
import android.widget.TextView

import com.ralbetec.jalnoren.autolayout.widget.AutoRoundShadowView
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.core.bean.VipQuestionBean
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.BaseAdapter
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.BaseViewHolder
import com.superdo.magina.autolayout.widget.AutoLinearLayout

/**
 *  会员问题列表适配器
 */
class VipQuestionAdapter(
    layoutId: Int
) : BaseAdapter<VipQuestionBean>(layoutId) {
    companion object {
        /**
         * Static helper that takes the holder explicitly. Both text fields are set on every call,
         * so a reused holder never keeps text from an earlier question.
         */
        private fun bindQuestion(holder: BaseViewHolder, bean: VipQuestionBean) {
            val rlContent = holder.getView<View>(R.id.rlContent)
            val tvQuestion = holder.getView<TextView>(R.id.tvQuestion)
            val tvAnswer = holder.getView<TextView>(R.id.tvAnswer)
            val roundShadowView = holder.getView<View>(R.id.roundShadowView)
            // 标题
            tvQuestion.text = bean.question
            // 答案
            tvAnswer.text = bean.answer
        }

        /**
         * 设置阴影高度
         */
        private fun adjustShadowHeight(shadowView: AutoRoundShadowView, rlContent: AutoLinearLayout) {
            val layoutParams = shadowView.layoutParams
            layoutParams.height = rlContent.height
            shadowView.layoutParams = layoutParams
        }
    }

    /**
     * Each bind is delegated entirely to bindQuestion, and the adapter itself keeps no per-row
     * state.
     */
    override fun convert(holder: BaseViewHolder, bean: VipQuestionBean) {
        bindQuestion(holder, bean)
    }
}
