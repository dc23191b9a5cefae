/*
 * Shows dialogs one at a time. Each dialog passed to show is queued by weak reference, and when no
 * live current dialog exists, the queue head is polled and shown. A dialog's dismiss handler
 * advances to the next queued one.
 */
package com.ralbetec.jalnoren.pc.core.manager

import android.app.Dialog
import android.content.DialogInterface
import java.lang.ref.WeakReference
import java.util.LinkedList

object DialogMgr {

    //被弹出的Dialog
    private var mCurDialog:WeakReference<Dialog> ?=null

    //Dialog 队列，处理Dialog同时出现的冲突
    private val mDialogQueue = LinkedList<WeakReference<Dialog>>()

    /**
     * Dialog消失以后 展示下一个Dialog
     */
    private fun showNext() {
        mCurDialog = null
        show(null)
    }

    fun destroy() {
        mCurDialog = null
        mDialogQueue.clear()
    }

    fun dismissCurrentDialog() {
        mCurDialog?.get()?.dismiss()
    }

    fun show(dialog: Dialog?, onDismissListener: DialogInterface.OnDismissListener ?= null) {
        dialog?.let {
            // This replaces any dismiss listener already set on the dialog, so callers pass theirs
            // here; it runs before the queue advances.
            it.setOnDismissListener { d ->
                onDismissListener?.onDismiss(d)
                showNext()
            }
            val firstDialog = if (mDialogQueue.isEmpty()) null else mDialogQueue.first?.get()
            // Only the queue head is compared, so a dialog already waiting deeper in the queue
            // gets queued again.
            if (firstDialog != it) {
                val weakReference = WeakReference(dialog)
                mDialogQueue.offer(weakReference)
            }
        }
        if (mCurDialog?.get() == null) {
            if (mDialogQueue.isNotEmpty()) {
                mCurDialog = mDialogQueue.poll()
                val curDialog = mCurDialog?.get()
                // A reference already cleared by GC is skipped by recursing, once per dead entry.
                if (null == curDialog) {
                    showNext()
                } else {
                    if (!curDialog.isShowing) {
                        curDialog.show()
                    }
                }
            }
        }
    }
}
