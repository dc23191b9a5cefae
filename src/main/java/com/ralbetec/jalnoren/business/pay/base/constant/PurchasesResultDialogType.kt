/*
 * Lists the view type codes that IPayBusiness's result dialog methods take in their annotated
 * viewType parameter to pick which purchase result dialog to show. The @IntDef names all fifteen
 * constants, so lint flags an annotated Int outside 0 to 14 at call sites. The codes fall into
 * plain pay results, restore results, a purchasing family with its own success, fail, owned and
 * restore cases, and two lifetime membership codes at the end.
 */
package com.ralbetec.jalnoren.business.pay.base.constant

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 购买结果弹窗
 */
@IntDef(
    PurchasesResultDialogType.VIEW_TYPE_PAY_SUCCESS,
    PurchasesResultDialogType.VIEW_TYPE_PAY_FAIL,
    PurchasesResultDialogType.VIEW_TYPE_PAY_CANCEL,
    PurchasesResultDialogType.VIEW_TYPE_RESTORE_SUCCESS,
    PurchasesResultDialogType.VIEW_TYPE_RESTORE_FAIL,
    PurchasesResultDialogType.VIEW_TYPE_PURCHASING_SUCCESS,
    PurchasesResultDialogType.VIEW_TYPE_PURCHASING_FAIL,
    PurchasesResultDialogType.VIEW_TYPE_PURCHASING_OWNED,
    PurchasesResultDialogType.VIEW_TYPE_RESTORE_EMPTY,
    PurchasesResultDialogType.VIEW_TYPE_CANCEL_AUTO_RENEW,
    PurchasesResultDialogType.VIEW_TYPE_PURCHASING_RESTORE_SUCCESS,
    PurchasesResultDialogType.VIEW_TYPE_PURCHASING_RESTORE_FAIL,
    PurchasesResultDialogType.VIEW_TYPE_PURCHASING_RESTORE_EMPTY,
    PurchasesResultDialogType.VIEW_TYPE_PAY_CANCEL_APP_FOREVER,
    PurchasesResultDialogType.VIEW_TYPE_PAY_SUCCESS_APP_FOREVER
)
/**
 * SOURCE retention means the annotation only feeds lint and the compiler, so it cannot be read by
 * reflection at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PurchasesResultDialogType {

    companion object {
        /**
         * 支付成功
         */
        const val VIEW_TYPE_PAY_SUCCESS = 0

        /**
         * 支付失败
         */
        const val VIEW_TYPE_PAY_FAIL = 1

        /**
         * 支付取消
         */
        const val VIEW_TYPE_PAY_CANCEL = 2

        /**
         * 购买恢复成功
         */
        const val VIEW_TYPE_RESTORE_SUCCESS = 3

        /**
         * 购买恢复失败
         */
        const val VIEW_TYPE_RESTORE_FAIL = 4

        /**
         * 轻量购买成功
         */
        const val VIEW_TYPE_PURCHASING_SUCCESS = 5

        /**
         * 轻量购买失败
         */
        const val VIEW_TYPE_PURCHASING_FAIL = 6

        /**
         * 轻量购买已经购买过了
         */
        const val VIEW_TYPE_PURCHASING_OWNED = 7

        /**
         * 没有可恢复的商品
         */
        const val VIEW_TYPE_RESTORE_EMPTY = 8

        /**
         * 取消自动续订
         */
        const val VIEW_TYPE_CANCEL_AUTO_RENEW = 9

        /**
         * 轻量购买恢复成功
         */
        const val VIEW_TYPE_PURCHASING_RESTORE_SUCCESS = 10

        /**
         * 轻量购买恢复失败
         */
        const val VIEW_TYPE_PURCHASING_RESTORE_FAIL = 11

        /**
         * 轻量购买没有可恢复的商品
         */
        const val VIEW_TYPE_PURCHASING_RESTORE_EMPTY = 12

        /**
         * 终身会员支付取消
         */
        const val VIEW_TYPE_PAY_CANCEL_APP_FOREVER = 13

        /**
         * 终身会员支付成功
         */
        const val VIEW_TYPE_PAY_SUCCESS_APP_FOREVER = 14
    }

}
