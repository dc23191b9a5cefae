/*
 * Fetches a WeChat mini program login QR code, then fetches the login result for that code's id.
 * Both calls go through one presenter kept in a shared field and created on first use. loadData
 * turns the presenter's callback into either a success lambda, given the code and id, or a failure
 * lambda, given a message. cancel destroys the presenter and clears the field, so the next call
 * builds a new one.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import android.text.TextUtils
import com.ralbetec.android.account.base.bean.LoginQRCodeBean
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.OnGetLoginQRCodeCallback
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter
import com.ralbetec.android.util.GsonUtils
import com.ralbetec.jalnoren.account.base.AccountConfig
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LoginCallback
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.BBAppHelper
import com.ralbetec.jalnoren.network.bean.ErrorEntity

object QrCodeBusiness {
    var loginPersonalCenterPresenter: LoginPersonalCenterPresenter? = null

    /**
     *@description: 获取微信小程序二维码
     */
    fun loadData(qrWchatPages: String?,scene: String?,funSuccess: (String,String) -> Unit, funFail: (String) -> Unit) {
        // Debug builds send 2 as the version value and "1" as miniProgramType. Other builds send 0
        // and null.
        var envVersion = if (BBHelper.isDebugApp()) {
            2
        } else {
            0
        }
        var miniProgramType = if (BBHelper.isDebugApp()) {
            "1"
        } else {
            null
        }

        // This is null on the first call and after cancel, so the presenter is created here only
        // in those cases.
        if (loginPersonalCenterPresenter == null) {
            loginPersonalCenterPresenter = LoginPersonalCenterPresenter(null)
        }

        // A null or empty page falls back to the default path; for example, "" becomes
        // "pages/newScanCodeLogin/index".
        var pages = if (qrWchatPages.isNullOrEmpty()) "pages/newScanCodeLogin/index" else qrWchatPages
        LogUtil.e("QrCodeBusiness", "pages:$pages")

        val paramsMap = mutableMapOf<String, Any>()
        paramsMap["action"] = "mini_program_login"
        // A null or empty scene is sent as "normal", so b_scene is always present in the JSON.
        if (!scene.isNullOrEmpty()) {
            paramsMap["b_scene"] = scene
        }else{
            paramsMap["b_scene"] = "normal"
        }
        val channel = BBAppHelper.getChannel()
        paramsMap["b_chcode"] = channel
        paramsMap["b_support_union_pay"] = AccountConfig.isSupportUnionPay
        paramsMap["b_productid"] = AccountConfig.productid
        paramsMap["b_verid"] = "${BBAppHelper.getVersionCode()}"
        paramsMap["b_platform"] = "11"
        paramsMap["b_support_login_to_pay"] = "1"
        // The map mixes strings and other values and is sent as one JSON string in the bParam
        // argument.
        val bParam = GsonUtils.toJson(paramsMap)

        loginPersonalCenterPresenter!!.getWeChatLoginQrCode(pages,105,envVersion,miniProgramType,bParam
        , object : OnGetLoginQRCodeCallback{
                override fun onSuccess(loginQRCodeBean: LoginQRCodeBean?) {
                    // Success needs both qrCode and id to be non-empty; a null bean or a blank
                    // field goes to funFail instead.
                    if (loginQRCodeBean == null || TextUtils.isEmpty(loginQRCodeBean.qrCode) || TextUtils.isEmpty(loginQRCodeBean.id)) {
                        funFail("数据异常")
                    } else {
                        funSuccess(loginQRCodeBean.qrCode ,loginQRCodeBean.id)
                    }
                }

                override fun needSmsCodeCheckLogin() {

                }

                // Only onFail and onSuccess reach the lambdas. fail(error), reLogin and showToast
                // are empty, so those outcomes call neither lambda.
                override fun onFail() {
                    funFail("请求超时")
                }

                override fun onAfter() {

                }

                override fun showToast(msg: String?) {

                }

                override fun reLogin() {

                }

                override fun showLoadingDialog() {

                }

                override fun hideLoadingDialog() {

                }

                override fun fail(error: ErrorEntity) {

                }

        })
    }

    /**
     * The id is the one loadData passed to funSuccess. Success fires on allDataUpdateSuccess, and
     * failure only through seviceDeleting with its message.
     */
    fun getQRCodeLoginResult(id: String, funSuccess: () -> Unit, funFail: (String?) -> Unit) {
        if (loginPersonalCenterPresenter == null) {
            loginPersonalCenterPresenter = LoginPersonalCenterPresenter(null)
        }
        loginPersonalCenterPresenter!!.getQRCodeLoginResult(id,object :LoginCallback(){

            override fun allDataUpdateSuccess(userBean: UserBean) {
                funSuccess.invoke()
            }

            override fun seviceDeleting(errMsg: String) {
                funFail.invoke(errMsg)
            }
        })
    }

    /**
     * After this, loadData or getQRCodeLoginResult builds a new presenter.
     */
    fun cancel(){
        loginPersonalCenterPresenter?.onDestroy(null)
        loginPersonalCenterPresenter = null
    }
}
