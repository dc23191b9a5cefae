/*
 * Shows an agreement page as two dialogs that hand off to each other, and reports OK or cancelled
 * to the caller. toActivity passes the bean as JSON under the "data" extra. onCreate decodes it
 * and shows the summary dialog first. The two dialogs' listeners share two flags, which decide
 * whether the other dialog opens or the page closes with a result.
 */
package com.ralbetec.jalnoren.agreement.core.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.ralbetec.jalnoren.agreement.core.R
import com.ralbetec.jalnoren.agreement.core.bean.AgreementInfoBean
import com.ralbetec.jalnoren.agreement.core.widget.ConfirmationDialog
import com.ralbetec.jalnoren.agreement.core.widget.SummaryDialog

internal open class AgreementConfirmationActivity : BaseAgreementActivity() {

    private var summaryDialog: SummaryDialog? = null

    private var confirmationDialog: ConfirmationDialog? = null

    private lateinit var mInfoBean: AgreementInfoBean

    companion object {
        fun toActivity(activity: Activity, bean: AgreementInfoBean) {
            val data = Gson().toJson(bean)
            // Orientation 2 opens this class; any other value opens the portrait subclass.
            val intent = if (bean.orientation == 2) {
                Intent(activity, AgreementConfirmationActivity::class.java)
            } else {
                Intent(activity, AgreementConfirmationPortraitActivity::class.java)
            }
            intent.putExtra("data", data)
            // A request code of 0 means the caller expects no result, so the page is started
            // plainly.
            if (bean.requestCode != 0) {
                activity.startActivityForResult(intent, bean.requestCode)
            } else {
                activity.startActivity(intent)
            }
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancelled is the default, so finishing early, including when the data extra is missing,
        // reports cancel.
        setResult(RESULT_CANCELED)
        val data = intent.getStringExtra("data")
        if (TextUtils.isEmpty(data)) {
            finish()
            return
        }
        mInfoBean = Gson().fromJson(data, AgreementInfoBean::class.java)
        setContentView(R.layout.agreement_activity_protocol)
        // Cancelling one dialog switches to the other one instead of closing the page
        var isSummaryCancel = false
        var isConfirmationCancel = false
        summaryDialog = SummaryDialog(this, mInfoBean).apply {
            setOnCancelListener {
                isSummaryCancel = true
            }
            // A cancel runs its listener before the dismiss, so the flag tells a back-out apart
            // from any other dismissal. A back-out switches to the confirmation dialog; any other
            // dismissal counts as acceptance.
            setOnDismissListener {
                if (isFinish) {
                    onResult(RESULT_CANCELED)
                } else if (isSummaryCancel) {
                    // Cleared before showing, so a cancel left over from an earlier round cannot
                    // close the page when the confirmation dialog is later dismissed normally.
                    isConfirmationCancel = false
                    confirmationDialog?.show()
                } else {
                    onResult(RESULT_OK)
                }
            }
            show()
        }
        confirmationDialog = ConfirmationDialog(this, mInfoBean).apply {
            setOnCancelListener {
                isConfirmationCancel = true
            }
            setOnDismissListener {
                if (isFinish) {
                    onResult(RESULT_CANCELED)
                } else if (isConfirmationCancel) {
                    onResult(RESULT_CANCELED)
                } else {
                    // Example: the summary is cancelled, then the confirmation is dismissed
                    // without a cancel. The stale summary flag is cleared here, so accepting the
                    // summary next yields RESULT_OK.
                    isSummaryCancel = false
                    summaryDialog?.show()
                }
            }
        }
    }

    private fun onResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes once the launched screen returns under the bean's request code.
        if (requestCode == mInfoBean.requestCode) {
            finish()
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
