package com.ralbetec.jalnoren.account.core.interfaces;

import android.content.Context;

import com.ralbetec.jalnoren.account.base.bean.OneKeyLoginInfoBean;
import com.ralbetec.jalnoren.account.core.listener.IShanyanLoginAuthCallback;

/**
 * 一键登录（闪验）模块，由 shanyan 组件注册到 ModuleManager（"shanyanLogin"）
 */
public interface IShanyanLoginModule {

    /**
     * 取号结果（json），还未取到时为 null
     */
    String getPhoneInfo();

    /**
     * 可用于一键登录的本机号码信息，不可用时为 null
     */
    OneKeyLoginInfoBean getAutoLoginInfo();

    void checkPhoneNumber(String phone);

    void autoLogin(Context context, int type, boolean isBind, IShanyanLoginListener linstener);

    void loginAuth(IShanyanLoginAuthCallback callback);
}
