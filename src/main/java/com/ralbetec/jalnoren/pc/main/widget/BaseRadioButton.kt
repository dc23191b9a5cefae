/*
 * A base layout that forwards checked state and a change listener to a child RadioButton with id
 * radioButton. The child is looked up lazily on first use, because subclasses such as
 * MainMenuButton inflate it in their own init, which runs after this constructor.
 */
package com.ralbetec.jalnoren.pc.main.widget

import android.content.Context
import android.widget.CompoundButton
import android.widget.RadioButton
import com.ralbetec.jalnoren.pc.main.R
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * 单选按钮的基类
 */
open class BaseRadioButton(context: Context) : AutoRelativeLayout(context) {
    private var mRadioButton: RadioButton? = null

    @set:JvmName("setIsChecked")
    var isChecked: Boolean
        get() {
            if (mRadioButton == null) {
                mRadioButton = findViewById(R.id.radioButton)
            }
            // While no such child exists, the getter reads false and setter or listener calls are
            // silently dropped. The field stays null, so the next call retries the lookup.
            return mRadioButton?.isChecked ?: false
        }
        set(value) {
            if (mRadioButton == null) {
                mRadioButton = findViewById(R.id.radioButton)
            }
            mRadioButton?.isChecked = value
        }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        if (mRadioButton == null) {
            mRadioButton = findViewById(R.id.radioButton)
        }
        mRadioButton?.setOnCheckedChangeListener(listener)
    }
}
