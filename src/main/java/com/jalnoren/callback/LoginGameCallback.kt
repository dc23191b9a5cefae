package com.jalnoren.callback

import com.jalnoren.managers.CommonLoginManager
import com.jalnoren.utils.GameCallbackManager

/**
 * 游戏发起的登录（account/login）的结果回给游戏，事件名与 CommonLoginManager 的相同
 */
object LoginGameCallback {

    /**
     * @param userInfoJson 登录后的用户信息
     */
    fun loginSuccess(userInfoJson: String?) {
        GameCallbackManager.gameCallback(CommonLoginManager.loginCallbackKey, userInfoJson ?: "", CommonLoginManager.successCallback)
    }

    fun loginCancel() {
        GameCallbackManager.gameCallback(CommonLoginManager.loginCallbackKey, CommonLoginManager.cancelCallback)
    }
}
