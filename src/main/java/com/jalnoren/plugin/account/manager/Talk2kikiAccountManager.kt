/*
 * Queries the server for in-app orders of the given goods for the logged-in user and reports every
 * outcome through PayGameCallback.callSysInAppOrder as a status code, a message and an optional
 * list. The request runs on the IO scheduler and the callback runs on the main thread. Status 3
 * means not logged in, 1 means success with data, and 0 means any server or network failure.
 */
package com.jalnoren.plugin.account.manager

import android.text.TextUtils
import com.jalnoren.app.App
import com.jalnoren.bean.BaseRespBean
import com.jalnoren.callback.PayGameCallback
import com.jalnoren.plugin.account.api.AccountManage
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean
import com.jalnoren.plugin.account.bean.PostSysInAppOrderBean
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

object Talk2kikiAccountManager {

    fun sysInAppOrder(goodIdent: MutableList<String>) {
        //未登录
        if (!AccountManager.getUserData().isLogin) {
            PayGameCallback.callSysInAppOrder("3", "未登录", null)
            // Returning here skips the network call, so logged-out users get status 3 without any
            // request being sent.
            return
        }
        //请求订单查询接口
        AccountManage.get().sysInAppOrder(NetUtil.createRequestBody(PostSysInAppOrderBean(goodIdent, ApkUtil.getAppName(), AccountManager.getUserData().phone ?: "", "2", App.get().channel)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BBResponseObserver<BaseRespBean<List<InAppOrderBean>>>() {

                override fun onSuccess(bodyBean: BaseRespBean<List<InAppOrderBean>>) {
                    super.onSuccess(bodyBean)

                    if (bodyBean.isSuccess()) {
                        PayGameCallback.callSysInAppOrder("1", bodyBean.getInfo(), bodyBean.getData())
                    } else {
                        // An empty server message is replaced with a fixed text, so callers never
                        // get blank failure info.
                        if (TextUtils.isEmpty(bodyBean.getInfo())) {
                            PayGameCallback.callSysInAppOrder("0", "未知错误", null)
                        } else {
                            PayGameCallback.callSysInAppOrder("0", bodyBean.getInfo(), null)
                        }
                    }
                }

                override fun onFail(body: Response<BaseRespBean<List<InAppOrderBean>>>?, throwable: Throwable) {
                    super.onFail(body, throwable)
                    // Transport failures reuse status 0, with the throwable's string form as the
                    // message.
                    PayGameCallback.callSysInAppOrder("0", throwable.toString(), null)
                }
            })
    }
}
