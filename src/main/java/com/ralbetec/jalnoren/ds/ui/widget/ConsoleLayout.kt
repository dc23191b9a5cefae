/*
 * Inflates the console layout into this RelativeLayout as a child on construction and exposes the
 * generated binding so callers can reach its views.
 */
package com.ralbetec.jalnoren.ds.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ralbetec.jalnoren.ds.core.databinding.DsLayoutConsoleBinding

class ConsoleLayout(context: Context, attryibuteSet: AttributeSet?) :
    RelativeLayout(context, attryibuteSet) {

    val binding = DsLayoutConsoleBinding.inflate(LayoutInflater.from(context), this, true)

    fun show() {

    }

    fun hide() {

    }
}
