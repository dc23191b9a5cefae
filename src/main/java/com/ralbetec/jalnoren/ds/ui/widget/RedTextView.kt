/*
 * A text view that, while ConfigManager.isTheRed is set, colours each case-insensitive match of
 * every selected label name in DebugSystemConfig.labelList red by wrapping it in an HTML font tag
 * before display.
 */
package com.ralbetec.jalnoren.ds.ui.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.ralbetec.jalnoren.ds.DebugSystemConfig
import com.ralbetec.jalnoren.ds.manager.ConfigManager

class RedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {
    override fun setText(text: CharSequence, type: TextView.BufferType) {
        if (ConfigManager.isTheRed) {
            if (text.isNotEmpty()) {
                var content = text.toString()
                for (data in DebugSystemConfig.labelList) {
                    if (data.isSelected) {
                        val key = data.name
                        if (key != null) {
                            // Matches ignore case, but the key is inserted as written: key "id"
                            // turns "ID: 5" into a red "id" followed by ": 5".
                            content =
                                content.replace(key, "<font color=#FF0000>$key</font>", true)
                        }
                    }
                }
                // HTML is parsed only when a replacement happened; otherwise the original
                // CharSequence passes through unchanged.
                if (content != text.toString()) super.setText(Html.fromHtml(content), type) else super.setText(
                    text,
                    type
                )
            } else {
                super.setText(text, type)
            }
        } else {
            super.setText(text, type)
        }
    }
}
