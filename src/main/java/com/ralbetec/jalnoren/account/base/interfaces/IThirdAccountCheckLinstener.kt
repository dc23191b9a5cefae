package com.ralbetec.jalnoren.account.base.interfaces

import com.ralbetec.jalnoren.account.base.bean.ThirdLoginDataBean

/**
 * 联运帐号授权结果回调
 */
interface IThirdAccountCheckLinstener {
    /**
     * 授权成功，回传联运平台的帐号数据
     */
    fun onSuccess(data: ThirdLoginDataBean)

    /**
     * 授权失败
     */
    fun onFail(errMsg: String)
}
