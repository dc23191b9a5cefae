package com.ralbetec.jalnoren.account.base.interfaces;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.account.base.base.BaseUserData;
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean;
import com.ralbetec.jalnoren.account.base.bean.LoginAnalyticsBean;

/**
 * 关于单点登录回调的一些接口
 */
public abstract class IAccountListener {
    /**
     * Every callback has an empty body, so subclasses override only the events they need. The
     * three loginStateChange overloads are separate methods, so overriding one does not receive
     * calls made to another. Override each variant the caller may use.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 【回调】初始化用户信息回调
     */
    public void onInitAccountData(){}

    /**
     * 【回调】登录状态变化回调
     *
     * @param isLogin             是否登录
     * @param isLoginStatusChange 是否登录状态变化
     */
    public void loginStateChange(boolean isLogin, boolean isLoginStatusChange) {
    }

    /**
     * 登录状态变化回调
     *
     * @param isLogin             是否登录
     * @param isLoginStatusChange 是否登录状态变化
     * @param isUserInfoChange    是否用户信息变化
     */
    public void loginStateChange(boolean isLogin, boolean isLoginStatusChange, boolean isUserInfoChange) {
    }

    /**
     * 登录状态变化回调
     *
     * @param isLogin               是否登录
     * @param isLoginStatusChange   是否登录状态变化
     * @param isUserInfoChange      是否用户信息变化
     * @param isMembersStatusChange 是否会员状态变化
     */
    public void loginStateChange(boolean isLogin, boolean isLoginStatusChange, boolean isUserInfoChange, boolean isMembersStatusChange) {
    }

    /**
     * 【回调】用户数据变化回调
     *
     * @param baseUserData 用户Data
     */
    public void onChangeUserData(BaseUserData baseUserData) {
    }

    /**
     * 【回调】账号下线回调
     */
    public void onAccountOffline() {
    }

    /**
     * No data is passed with this event, so a listener has to read again any configuration it
     * depends on.
     */
    public void onChangeConfig() {
    }

    /**
     * 【回调】内购订单变化回调
     */
    public void onChangeInAppOrder() {
    }

    /**
     * 【回调】第三方帐号绑定变化回调
     */
    public void onChangeThirdAccount() {
    }

    /**
     * 【回调】小宝信息变化回调
     */
    public void onChangeBabyInfo(BabyInfoBean baseUserData) {
    }

    /**
     * 登录弹窗显示消息
     *
     * @param loginAnalyticsBean loginAnalyticsBean
     * @param ltType             ltType
     */
    public void onLoginDialogExposure(LoginAnalyticsBean loginAnalyticsBean, int ltType) {
    }

    /**
     * 登录协议弹窗弹出
     *
     * @param loginAnalyticsBean loginAnalyticsBean
     * @param ltType             ltType
     */
    public void onAgreementDialogExposure(LoginAnalyticsBean loginAnalyticsBean, int ltType) {
    }

    /**
     * 登录方式切换
     *
     * @param loginAnalyticsBean loginAnalyticsBean
     * @param ltType             ltType
     */
    public void onLoginMethodSwitch(LoginAnalyticsBean loginAnalyticsBean, int ltType) {
    }

    /**
     * 登录成功
     *
     * @param loginAnalyticsBean loginAnalyticsBean
     * @param ltType             ltType
     */
    public void onLoginSuccess(LoginAnalyticsBean loginAnalyticsBean, int ltType) {
    }

    /**
     * 登录失败
     *
     * @param loginAnalyticsBean loginAnalyticsBean
     * @param errorCode          errorCode
     * @param errorMsg           errorMsg
     */
    public void onLoginFail(LoginAnalyticsBean loginAnalyticsBean, int errorCode, String errorMsg) {
    }

    /**
     * 登录取消
     *
     * @param loginAnalyticsBean loginAnalyticsBean
     * @param ltType             ltType
     */
    public void onLoginCancel(LoginAnalyticsBean loginAnalyticsBean, int ltType) {
    }

    /**
     * 点击同意登录协议
     *
     * @param loginAnalyticsBean loginAnalyticsBean
     * @param ltType             ltType
     */
    public void onAgreementDialogClick(LoginAnalyticsBean loginAnalyticsBean, int ltType) {
    }

    /**
     * 取消同意登录协议
     *
     * @param loginAnalyticsBean loginAnalyticsBean
     * @param ltType             ltType
     */
    public void onAgreementDialogCancel(LoginAnalyticsBean loginAnalyticsBean, int ltType) {
    }
}
