/*
 * Gives an input's surrounding layout a rounded, filled border that follows the EditText's focus:
 * setBorder draws the unfocused style once, then installs a focus listener that rebuilds the shape
 * on the layout every time focus changes.
 */
package com.ralbetec.jalnoren.account.babybusui.utils

import android.view.View
import android.widget.EditText

import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder

object EditTextAnimationUtil {
    /**
     * Both styles share the fill colour and the 20f radius and differ only in stroke: width 1f in
     * the unselected colour without focus, 3f in the selected colour with focus. The shape is
     * drawn on layout, not on editText itself.
     */
    fun setBorder(editText: EditText, layout: View) {
        // 设置edittext的背景色和边框
        ShapeBuilder.create()
            .solid(R.color.account_hqy_member_edittext_border_bg)
            .stroke(1f, R.color.account_hqy_member_edittext_border_un_select)
            .radius(20f)
            .build(layout)

        // 输入框获焦时，根据焦点状态改变边框颜色和粗细
        editText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    ShapeBuilder.create()
                        .solid(R.color.account_hqy_member_edittext_border_bg)
                        .stroke(3f, R.color.account_hqy_member_edittext_border_selected)
                        .radius(20f)
                        .build(layout)
                } else {
                    ShapeBuilder.create()
                        .solid(R.color.account_hqy_member_edittext_border_bg)
                        .stroke(1f, R.color.account_hqy_member_edittext_border_un_select)
                        .radius(20f)
                        .build(layout)
                }
            }
    }
}
