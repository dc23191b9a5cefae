package com.ralbetec.jalnoren.account.babybusui.interfaces;

/**
 * 登录弹窗组接口
 */
public interface ILoginDialogGroup {
  /**
   * 展示二维码界面
   */
  void showQrcode();

  /**
   * 展示共享登录界面
   */
  void showShareLogin();

  /**
   * 展示自动登录界面
   */
  void showAutoLogin();

  /**
   * 展示登录界面
   */
  void showLogin();

  /**
   * 展示短信验证码登录界面
   */
  void showSmsLogin();

  /**
   * 展示忘记密码界面
   */
  void showForgetPassword();

  /**
   * 展示短信验证码校验界面
   */
  void showSmsCheck(String phone);

  /**
   * 展示一键登录绑定手机号
   */
  void showOneKeyLoginBind(String token);

  /**
   * 展示三方登录绑定手机号
   */
  void showThirdBind(String login_code);
}
