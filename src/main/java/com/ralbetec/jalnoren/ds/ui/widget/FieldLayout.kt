/*
 * A removable key/value row: a text field shows the value, with the key as its hint. The row turns
 * itself into a quoted "key":"value" pair through content, and can fill itself from one. Tapping
 * the close icon hands this view to funClose. An editor action on the field calls funChange.
 */
package com.ralbetec.jalnoren.ds.ui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.ralbetec.jalnoren.ds.core.databinding.DsLayoutFieldBinding

class FieldLayout(
    context: Context?,
    key: String,
    value: String,
    funChange: () -> Unit,
    funClose: (View) -> Unit
) : LinearLayout(context) {

    lateinit var binding: DsLayoutFieldBinding

    var key = key

    /**
     * The getter reads the field's current text each time. For example, key a with text 1 gives
     * "a":"1".
     */
    var content: String
        get() = "\"${key}\":\"${binding.tieView.text}\""
        set(content) {
            if (content.isEmpty()) return
            // Only input with exactly one colon is applied. For example, "a":"1" splits into two
            // parts, but a value that holds a colon gives three parts and leaves the row
            // unchanged.
            val split = content.split(":")
            if (split.size != 2) return
            // Every double quote is removed, not only the ones at the ends.
            val key = split[0].replace("\"", "")
            val value = split[1].replace("\"", "")
            this.key = key
            binding.tilView.hint = key
            binding.tieView.setText(value)
        }

    init {
        binding = DsLayoutFieldBinding.inflate(LayoutInflater.from(context), this, true)
        binding.tilView.hint = this.key
        binding.tieView.setText(value)
        binding.ivClose.setOnClickListener {
            funClose.invoke(this)
        }
        binding.tieView.setOnEditorActionListener { _, _, _ ->
            funChange.invoke()
            // Returning false lets the field's default action handling run after funChange.
            false
        }
    }
}
