/*
 * Defines the callback contract that pay flows use to report an outcome: success with the order
 * info, failure with an integer code plus optional failure info and pay-method data, a close, or a
 * cancel flagged by isVarietyPayment. Failure codes are the Int constants nested under ErrorCode.
 */
package com.ralbetec.jalnoren.business.pay.base.listener.payresult

import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData

/**
 * Desc 支付结果的回调，
 */
interface IBasePayResultListener {

    /**支付成功*/
    fun paySuccess(bbPayOrderInfo: BBPayOrderInfo)

    /**
     * 支付失败
     * @code:错误码,依次为客户端错误，网络错误，SDK错误，中台错误，已购买，限制支付次数,购买状态异常，二维码创建状态，二维码原生拉起状态
     */
    fun payFailure(code: Int, payFailInfo: BBPayFailInfo?, data: PayMethodData?)

    /**支付关闭*/
    fun payClose()

    /**
     * 支付取消
     */
    fun payCancel(isVarietyPayment: Boolean, data: PayMethodData?)

    /**
     * SOURCE retention keeps the annotation out of compiled classes; only its constants 0 to 8 are
     * used, in the order the payFailure doc lists them.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ErrorCode {
        companion object {
            /**客户端错误*/
            const val CLIENT = 0
            /**网络错误*/
            const val NET = 1
            /**SDK错误*/
            const val SDK = 2
            /**中台错误*/
            const val SERVICE = 3
            /**已购买*/
            const val PRODUCT_OWNED = 4
            /**限制支付次数*/
            const val LIMIT_PAY = 5
            /**购买状态异常*/
            const val PURCHASE_STATE_ERROR = 6
            /**二维码创建失败*/
            const val QRCODE_CREATE_FAIL = 7
            /**二维码原生拉起失败*/
            const val QRCODE_NATIVE_CHANGE_ERROR = 8
        }
    }
}
