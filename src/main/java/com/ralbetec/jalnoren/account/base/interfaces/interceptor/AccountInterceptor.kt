package com.ralbetec.jalnoren.account.base.interfaces.interceptor

/**
 * 账号模块拦截器，例如游戏中抽卡、作品保存等功能，需要拦截，点击后先判断有没有登录，有没有开通会员等等，才能继续下一步
 */
interface AccountInterceptor {
    /**
     * Each function returns a key for the intercept params map, and the key text equals the
     * function name, e.g. isLogin() gives "isLogin".
     */
    companion object {
        //有没有登录的标志位
        fun isLogin() = "isLogin"

        //用户是否是会员的标志位
        fun isMembers() = "isMembers"

        //登录状态是否改变
        fun isLoginStatusChange() = "isLoginStatusChange"

        //个人信息是否改变
        fun isUserInfoChange() = "isUserInfoChange"

        //会员状态有没有改变
        fun isMembersStatusChange() = "isMembersStatusChange"
    }

    /**
     * 拦截方法
     * @param params Map<String, Any>?，参数的key值封装在伴生对象中，可以使用 [AccountInterceptor.isLogin]、[AccountInterceptor.isMembers]、[AccountInterceptor.isLoginStatusChange]
     * @param runEnd 继续执行下一步的回调
     * @return Boolean 是否是直接执行下一步，true是，false否
     */
    fun intercept(
        params: Map<String, Any>? = null,
        runEnd: () -> Unit
    ): Boolean

}
