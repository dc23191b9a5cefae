/*
 * Updates the description counter after every edit and removes typed text once the description
 * grows past the dialog's maxLength.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog

import android.text.Editable
import android.text.TextWatcher

class WordCountWatcher(private val dialog: FeedbackDialog) : TextWatcher {
    private var previousText: CharSequence? = null
    private var selectionStart = 0
    private var selectionEnd = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // This keeps the same CharSequence the EditText passes in, so afterTextChanged sees the
        // current text rather than a snapshot.
        previousText = s
    }

    override fun afterTextChanged(s: Editable) {
        val len = s.length
        dialog.binding.secondLabel.text = len.toString() + "/" + dialog.maxLength + "字"

        selectionStart = dialog.binding.secondInput.selectionStart
        selectionEnd = dialog.binding.secondInput.selectionEnd

        // Example: typing a 301st character with the cursor at 301 deletes range 300..301.
        // Assigning the text back triggers this watcher again, which refreshes the counter to 300.
        if (previousText!!.length > dialog.maxLength) {
            s.delete(selectionStart - 1, selectionEnd)
            val tempSelection = selectionEnd
            dialog.binding.secondInput.text = s
            dialog.binding.secondInput.setSelection(tempSelection)
        }
    }
}
