/*
 * Renders a ChoiceWidget as a group of options under a header built from the widget's resources.
 * Each value string becomes one item view, laid out side by side with equal widths or stacked with
 * divider lines between them. A click first asks the widget through onStartTracking whether the
 * change may go ahead, then reports it through onValueChange and redraws the selection locally.
 * Each item's root view carries its holder as a tag, which is how changeValue finds the items
 * among the dividers. A widget with no values hides the whole layout.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralbetec.jalnoren.pc.core.utils.UIUtil
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomGroupBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.drawable.ChoiceDrawable
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.ChoiceWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * 选项类UI
 */
class ChoiceLayout(context: Context, val widget: ChoiceWidget) : BaseCustomLayout(context, widget) {

    /**
     * The layout is inflated and attached to this view, so the binding's views are its children.
     */
    private val binding = PcSettingLayoutCustomGroupBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initNormalBackground(binding.layoutRoot)
        binding.layoutHead.run {
            initHeadView(this, widget.iconResId, widget.titleResId, widget.desResId)
        }
        initContentView()
    }

    private fun initContentView() {
        // The container is cleared first so a rebuild never appends items twice.
        binding.layoutContent.removeAllViews()
        val strings = widget.getValueStrings()
        // An empty value list hides the header too, not just the content.
        if (strings.isEmpty()) {
            visibility = View.GONE
            return
        }
        binding.layoutContent.orientation = widget.orientation
        // Only horizontal groups get 114-unit left and right padding; vertical groups keep the
        // layout's own.
        if (widget.orientation == LinearLayout.HORIZONTAL) {
            LayoutUtil.unit2Px(114f).apply {
                binding.layoutContent.setPadding(this, 0, this, 0)
            }

        }

        // The selection is matched against positions, so an index that matches no position leaves
        // every item unselected.
        val selectIndex = widget.getSelectIndex()
        strings.forEachIndexed { index, s ->
            if (widget.orientation == LinearLayout.VERTICAL && binding.layoutContent.childCount != 0) {
                addLineView()
            }
            addItemView(s, index, index == selectIndex)
        }
    }

    private fun addItemView(value: String, index: Int, isSelect: Boolean) {
        ItemViewHolder(context, value, index, widget.orientation) {
            // If onStartTracking returns false, neither the widget nor the views change.
            if (!widget.onStartTracking(it)) return@ItemViewHolder
            widget.onValueChange(it)
            changeValue(it)
        }.apply {
            setSelectState(isSelect)
            binding.layoutContent.addView(root)
        }
    }

    //分割线
    private fun addLineView() {
        // The divider is 1 unit high and full width, indented 60 units on the left.
        val view = View(context)
        view.setBackgroundResource(R.color.pc_common_border_stroke_color)
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutUtil.unit2Px(1F)).apply {
            setMargins(LayoutUtil.unit2Px(60F), 0, 0, 0)
            binding.layoutContent.addView(view, this)
        }
    }

    /**
     * The value is an item index; divider views have no tag and are skipped, the matching item is
     * selected and every other item is cleared.
     */
    private fun changeValue(value: Int) {
        binding.layoutContent.run {
            for (i in 0 until childCount) {
                val tag = getChildAt(i).tag
                if (tag != null && tag is ItemViewHolder) {
                    tag.setSelectState(tag.index == value)
                }
            }
        }
    }

    private class ItemViewHolder(
        context: Context,
        value: String,
        val index: Int,
        orientation: Int,
        onClick: (Int) -> Unit
    ) {
        /**
         * Horizontal items have zero width and weight 1, so they share the row equally; vertical
         * items are inflated without a parent and take the container's default params when added.
         */
        val root =
            if (orientation == LinearLayout.HORIZONTAL) {
                View.inflate(context, R.layout.pc_setting_layout_custom_choice_h, null).apply {
                    layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1F
                    }
                }
            } else {
                View.inflate(context, R.layout.pc_setting_layout_custom_choice, null)
            }

        private val ivChoice = root.findViewById<View>(R.id.ivChoice)
        private val tvChoiceTitle = root.findViewById<TextView>(R.id.tvChoiceTitle)

        private val choiceDrawable: ChoiceDrawable

        init {
            tvChoiceTitle.text = value
            root.setOnClickListener {
                BBSoundUtil.get().playClickSound()
                onClick(index)
            }
            // The tag lets changeValue get back from a child view to its holder.
            root.tag = this
            // Each item has its own drawable, so selecting one does not affect the others.
            choiceDrawable = ChoiceDrawable()
            ivChoice.background = choiceDrawable
        }

        fun setSelectState(isSelect: Boolean) {
            choiceDrawable.setSelectState(isSelect)
            tvChoiceTitle.setTextColor(
                if (isSelect) {
                    COLOR_TEXT_SELECT
                } else {
                    COLOR_TEXT_UN_SELECT
                }
            )
        }


        companion object {
            /**
             * Both colors are read once, when the companion is first used, and are shared by all
             * items.
             */
            val COLOR_TEXT_SELECT = UIUtil.getColor(R.color.pc_comm_text_focus)
            val COLOR_TEXT_UN_SELECT = UIUtil.getColor(R.color.pc_comm_text_normal)
        }
    }
}
