package com.ralbetec.jalnoren.login;

/**
 * 登录结果回调：{@link BBLogin#login}、{@link BBLogin#autoLogin} 交给登录平台工厂，由平台实现回调
 */
public interface LoginCallback {
}
