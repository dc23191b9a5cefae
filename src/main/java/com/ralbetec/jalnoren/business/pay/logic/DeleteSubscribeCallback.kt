/*
 * Finishes an Alipay auto-renewal cancellation: both server outcomes are posted to the UI thread,
 * where the loading dialog is dismissed before callBack receives a user-facing message.
 * success(true) yields the success text; success(false) and any failure code other than 2 yield
 * the generic retry text, while code 2 reports that no auto-renewal item remains.
 */
package com.ralbetec.jalnoren.business.pay.logic

import androidx.core.util.Consumer
import com.ralbetec.jalnoren.business.pay.widget.PayTipDialog
import com.ralbetec.jalnoren.pay.http.IDeleteAliPaySubscribeCallback
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

class DeleteSubscribeCallback(private val tipDialog: PayTipDialog, private val callBack:Consumer<String>) : IDeleteAliPaySubscribeCallback {
    override fun success(success: Boolean) {
        postResult(success)
    }

    private fun postResult(result:Boolean){
        HandlerUtil.runOnUiThread {
            handleResult(tipDialog,result,callBack)
        }
    }

    override fun fail(code: Int, errorMsg: String) {
       HandlerUtil.runOnUiThread {
           handleFail(tipDialog,code,callBack)
       }
    }


    companion object{

        private fun handleFail(tipDialog:PayTipDialog,code:Int,callBack:Consumer<String>){
            tipDialog.dismiss()
            callBack.accept(if(code ==2) "取消失败，已无自动续费商品" else "取消失败，请重试")
        }

        private fun handleResult(tipDialog: PayTipDialog,success:Boolean,callBack: Consumer<String>){
            tipDialog.dismiss()
            callBack.accept(if (success) "取消成功" else "取消失败，请重试")
        }
    }
}
