package com.ralbetec.jalnoren.login;

/**
 * 退出登录结果回调：{@link BBLogin#logout} 交给登录平台工厂，由平台实现回调
 */
public interface LogoutCallback {
}
