/*
 * Adapts a list of help topics for an expandable list view: each Answer is one group whose title
 * is the header row, and each of its answer strings is one child row. Both view methods inflate a
 * row only when no recycled view is offered, keeping a holder in the view tag so later binds skip
 * the lookups. Group rows change arrow, text color and background with the expanded state. Child
 * rows show plain text unless the answer ends with one of three known phrases, in which case a
 * builder makes that phrase a tappable, underlined link that runs its own checks before
 * navigating.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.adapter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.pc.core.manager.LoginManager
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.fragment.feedback.FeedbackUnit
import com.ralbetec.jalnoren.pc.fragment.feedback.R
import com.ralbetec.jalnoren.pc.fragment.feedback.analysis.ParentCenterAnalysis
import com.ralbetec.jalnoren.pc.fragment.feedback.common.LayoutUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

class CommonHelpAdapter(
        val context: Activity,
        answers: List<Answer>) : BaseExpandableListAdapter() {

    /**
     * Backing data for every lookup: group positions index this list, and child positions index
     * the answer list of that group.
     */
    var list: List<Answer> = arrayListOf()

    init {
        // Only the reference is stored, so the adapter reads whatever the caller's list holds at
        // the time of each call.
        list = answers
    }


    override fun getGroup(groupPosition: Int): Any {
        return list[groupPosition]
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * With no parent nothing can be inflated, so null is returned instead of a row.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View? {
        if (parent == null) {
            return null
        }
        val viewHolder: ViewGroupHolder
        val view: View
        if (convertView == null) {
            viewHolder = ViewGroupHolder()
            view = LayoutInflater.from(context).inflate(R.layout.item_group, parent, false)
            viewHolder.tvTitle = view.findViewById(R.id.tv_title)
            viewHolder.ivArrow = view.findViewById(R.id.iv_arrow)
            viewHolder.rlItem = view.findViewById(R.id.rl_item)
            viewHolder.llExGroup = view.findViewById(R.id.lin_ex_group)
            // Sizing through LayoutUtil runs only on inflate, so recycled rows keep the values set
            // here.
            LayoutUtil.initRelView(viewHolder.llExGroup, 0f, 110f, 0f, 30f, 0f, 0f)
            LayoutUtil.initLinView(viewHolder.ivArrow, 80f, 80f, 26f, 0f, 6f, 0f)
            LayoutUtil.initTs(viewHolder.tvTitle, 46)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ViewGroupHolder
        }
        // A failure while binding is printed and swallowed, and the row is returned with whatever
        // state it already had.
        try {
            viewHolder.tvTitle?.text = list[groupPosition].title

            if (isExpanded) {
                // Expanded groups show the arrow rotated by 90 degrees
                val matrix = Matrix()
                // The cast expects a bitmap resource; any other drawable type throws here and
                // lands in the catch below.
                val drawable = ResourcesCompat.getDrawable(parent.resources, R.drawable.iv_answer_arrow, null) as BitmapDrawable
                val bitmap = drawable.bitmap
                matrix.setRotate(90f)
                // A new rotated copy of the bitmap is made each time an expanded group is bound,
                // with filtering on.
                val newbitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                val bitmapDrawable = BitmapDrawable(newbitmap)
                viewHolder.ivArrow?.setBackgroundDrawable(bitmapDrawable)

                viewHolder.tvTitle?.setTextColor(context.resources.getColor(R.color.pc_comm_text_focus))
                viewHolder.llExGroup?.setBackgroundResource(R.drawable.bg_group_open)
            } else {
                // The collapsed branch must reset every property the expanded branch sets, because
                // a recycled row may still show the rotated arrow and focus styling.
                viewHolder.ivArrow?.setBackgroundResource(R.drawable.iv_answer_arrow)

                viewHolder.tvTitle?.setTextColor(context.resources.getColor(R.color.pc_comm_text_normal))
                viewHolder.llExGroup?.setBackgroundResource(R.drawable.bg_group_ont_open)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return view

    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // An answer list that is empty gives a group with no children.
        return list[groupPosition].answer.size
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Ids are positions within one group, so children of different groups share ids.
        return childPosition.toLong()
    }

    private inner class ViewChildHolder {
        var rlChild: RelativeLayout? = null
        var tvContext: TextView? = null
    }

    private inner class ViewGroupHolder {
        var rlItem: RelativeLayout? = null
        var llExGroup: LinearLayout? = null
        var tvTitle: TextView? = null
        var ivArrow: ImageView? = null
    }


    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        return list[groupPosition].answer[childPosition]
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val viewHolder: ViewChildHolder
        val view: View
        if (convertView == null) {
            viewHolder = ViewChildHolder()
            view = LayoutInflater.from(context).inflate(R.layout.item_child, parent, false).apply {
                viewHolder.tvContext = findViewById(R.id.tv_context)
                viewHolder.rlChild = findViewById(R.id.rel_child)
            }
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ViewChildHolder
        }

        // Unlike the group row, sizing is applied on every bind, not only on inflate.
        LayoutUtil.initRelMargins(viewHolder.tvContext, 110.0f, 30.0f, 30.0f, 30.0f)
        LayoutUtil.initTs(viewHolder.tvContext, 40, 34)
        try {
            val answer = list[groupPosition].answer[childPosition]
            // Answers ending with an action phrase turn that phrase into a clickable link
            when {
                answer.endsWith("注销账号") -> {
                    addCancellationAccountText(viewHolder.tvContext, answer)
                }
                answer.endsWith("申请退款") -> {
                    addRefundText(viewHolder.tvContext, answer)
                }
                answer.endsWith("广告个性化设置>>") -> {
                    addPersonalizedRecommendation(viewHolder.tvContext,answer)
                }else ->{
                    viewHolder.tvContext?.text = list[groupPosition].answer[childPosition]
                }
            }

            // The last child gets bg_child and the others bg_child_rect, e.g. with three children
            // only childPosition 2 gets bg_child.
            if (getChildrenCount(groupPosition) - 1 == childPosition) {
                viewHolder.rlChild?.setBackgroundResource(R.drawable.bg_child)
            } else {
                viewHolder.rlChild?.setBackgroundResource(R.drawable.bg_child_rect)
            }


        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return view
    }

    /**
     * The text gets a trailing space, so the span ends one character before the end of the string.
     */
    private fun addCancellationAccountText(view: TextView?, answer: String) {
        val ssb = SpannableStringBuilder()
        val s = answer + " "
        ssb.append(s)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }

            // Login is checked before network, and each failed check shows a toast and stops
            // before navigation.
            override fun onClick(widget: View) {
                BBSoundUtil.get().playClickSound()
                ParentCenterAnalysis.sendAccountPageClick("注销账号")
                if(!LoginManager.isLogin()){
                    ToastUtil.showToastShort("账号未登录!")
                    return
                }
                if(!NetUtil.isNetActive()){
                    ToastUtil.showToastShort("网络不畅，请重试")
                    return
                }
                FeedbackUnit.gotoLoginOutActivity()
            }
        }
        val colorSpan = ForegroundColorSpan(Color.parseColor("#ffffffff"))
        // The range covers the last four characters of the answer, the length of the matched
        // suffix: an answer of 20 characters gives s of 21 and a span from 16 to 20, that is,
        // characters 16 to 19.
        ssb.setSpan(clickableSpan, s.length - 5, s.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(colorSpan, s.length - 5, s.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan; without it
        // onClick never fires.
        view?.movementMethod = LinkMovementMethod.getInstance()
        view?.text = ssb
    }

    private fun addPersonalizedRecommendation(view: TextView?, answer: String) {
        // This runs each time the child row is bound, not when the link is tapped.
        FeedbackUnit.onPersonalizedRecommendationsPageExplore()

        val ssb = SpannableStringBuilder()
        val s = answer + " "
        ssb.append(s)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                // Taps that ClickUtils reports as a fast double click are dropped before any sound
                // or navigation.
                if(ClickUtils.isFastDoubleClick()){
                    return
                }
                BBSoundUtil.get().playClickSound()
                FeedbackUnit.showPersonalizedRecommendationsPage(context)
            }
        }
        val colorSpan = ForegroundColorSpan(Color.parseColor("#ffffffff"))
        // Here the span is nine characters long, matching the nine-character suffix, including the
        // two closing angle brackets: an answer of 30 characters gives a span from 21 to 30.
        ssb.setSpan(clickableSpan, s.length - 10, s.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(colorSpan, s.length - 10, s.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view?.movementMethod = LinkMovementMethod.getInstance()
        view?.text = ssb
    }


    private fun addRefundText(view: TextView?, answer: String) {
        val ssb = SpannableStringBuilder()
        val s = answer + " "
        ssb.append(s)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
            }

            // Checks run in the order double-click guard, click sound, network, then login, so the
            // sound plays even when a later check stops the tap.
            override fun onClick(widget: View) {
                if(ClickUtils.isFastDoubleClick()){
                    return
                }
                BBSoundUtil.get().playClickSound()
                if(!NetUtil.isNetActive()){
                    ToastUtil.showToastShort("当前无网络，请检查网络设置。")
                    return
                }
                if(!LoginManager.isLogin()){
                    // Not logged in starts the login flow instead of showing a toast, and the
                    // refund page is not opened afterwards by this code.
                    LoginManager.login(context,4)
                    return
                }
                LogUtil.e("跳转退款页面")
                FeedbackUnit.gotoRefundActivity()

            }
        }
        val colorSpan = ForegroundColorSpan(Color.parseColor("#ffffffff"))
        // Same five-from-end range as the cancellation link, covering the four-character suffix
        // matched in getChildView.
        ssb.setSpan(clickableSpan, s.length - 5, s.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(colorSpan, s.length - 5, s.length - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view?.movementMethod = LinkMovementMethod.getInstance()
        view?.text = ssb
    }


    override fun getGroupId(groupPosition: Int): Long {
        // Group ids equal positions, so a group's id changes if the list order changes.
        return groupPosition.toLong()
    }

    override fun getGroupCount(): Int {
       return list.size
    }

     /**
      * Holds one help topic: title is the group header text and answer holds the child texts in
      * display order.
      */
     data class Answer(var title: String, var answer: List<String>) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Objects of any other runtime class are never equal, even if they hold the same
            // fields.
            if (other?.javaClass != javaClass) return false

            other as Answer

            if (title != other.title) return false
            // List equality compares elements in order, so two answers with the same strings in a
            // different order differ.
            if (answer != other.answer) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // Combines the two field hashes with the factor 31, so objects that compare equal in
            // equals above get the same hash.
            result = 31 * result + answer.hashCode()
            return result
        }

    }
}
