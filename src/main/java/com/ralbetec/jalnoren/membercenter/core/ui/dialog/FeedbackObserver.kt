/*
 * Handles the reply to a feedback submit. A successful result logs an event, dismisses the form
 * and shows the success dialog. A rejected result or a failed request keeps the form open and
 * shows a toast, so the user can submit again.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog

import android.text.TextUtils
import com.ralbetec.jalnoren.membercenter.analysis.AiolosEventTracker
import com.ralbetec.jalnoren.membercenter.network.base.BBListResponse
import com.ralbetec.jalnoren.membercenter.network.base.BBResponseObserver
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import retrofit2.Response

class FeedbackObserver(private val dialog: FeedbackDialog) : BBResponseObserver<BBListResponse<Any>>() {
    override fun onSuccess(response: BBListResponse<Any>?) {
        // A null response makes this non-null cast throw before the base handler runs.
        val baseResultBean = response as BBListResponse<Any>
        super.onSuccess(baseResultBean)
        baseResultBean.let {
            if (it.isSuccess) {
                // 处理响应
                AiolosEventTracker.trackClickEvent("提交成功")
                dialog.dismiss()
                FeedbackSuccessDialog(dialog.context).show()

            } else {
                // 处理错误响应
                val errorMsg = it.resultMessage.takeIf { !TextUtils.isEmpty(it) } ?: "提交反馈失败"
                ToastUtil.showToastShort(errorMsg)
                AiolosEventTracker.trackClickEvent("提交失败")
            }
        }
    }

    /**
     * Transport or HTTP failures end up here and leave the form open.
     */
    override fun onFail(response: Response<BBListResponse<Any>>?, e: Throwable) {
        super.onFail(response, e)
        ToastUtil.showToastShort("提交反馈失败")
        AiolosEventTracker.trackClickEvent("提交失败")
    }
}
