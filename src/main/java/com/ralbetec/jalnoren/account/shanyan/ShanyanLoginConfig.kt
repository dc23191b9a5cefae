/*
 * Holds the Shanyan SDK result codes that OneKeyManager compares its callback codes against.
 */
package com.ralbetec.jalnoren.account.shanyan

object ShanyanLoginConfig {

    /**
     * sdk初始化成功
     */
    const val INIT_SUCCESS = 1022;

    /**
     * 拉起授权页成功 或 一键登录成功
     */
    const val LOGIN_AUTH_SUCCESS = 1000;

}
