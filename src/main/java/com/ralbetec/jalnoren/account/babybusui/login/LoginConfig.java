/*
 * Holds the resource ids and color values that login widgets read to style themselves, behind one
 * shared instance that getInstance creates lazily and setLoginConfig can replace. The base class
 * carries the first style's values. GoldenLoginConfig reassigns a subset of fields in its
 * constructor and overrides initButon to paint a gradient button. GeneralInputView reads
 * getInstance() fields each time one of its init methods runs, so a replacement only affects views
 * initialized after it is set.
 */
package com.ralbetec.jalnoren.account.babybusui.login;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.ralbetec.jalnoren.account.babybusui.R;
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;

/**
 * 登录dialog配置
 */
public class LoginConfig {
  /**
   * Shared instance. It stays null until getInstance or setLoginConfig assigns it.
   */
  private static LoginConfig loginConfig;
  /**
   * Most fields are Android resource ids (color, drawable or string) that consumers resolve
   * themselves. Subclasses change the style by reassigning them in their constructors.
   */
  public int titleColor = R.color.account_style1_title_color;
  public int titleLineColor = R.color.account_style1_title_line_color;
  public int inputBgResId = R.drawable.account_selector_style1_login_edit_bg;
  public int btnColor = R.color.account_style1_button_color;
  public int phoneIconResId = R.drawable.account_blue_phone;
  public int phoneHintResId = R.string.account_hint_phone;
  public int passwordIconResId = R.drawable.account_blue_password;
  public int passwordHintResId = R.string.account_hint_password;
  public int oldPasswordHintResId = R.string.account_hint_password_old;
  public int forgetPasswordTextResId = R.string.account_text_forget_password;
  public int forgetPasswordTextColor = R.color.account_style1_forget_password_color;
  public int newPasswordIconResId = R.drawable.account_blue_password_new;
  public int newPasswordHintResId = R.string.account_hint_password_new;
  public int codeIconResId = R.drawable.account_blue_code;
  public int codeHintResId = R.string.account_hint_code;
  public int codeTextResId = R.string.account_text_getcode;
  public int codeTextColor = R.color.account_style1_code_color;

  /**
   * Each icon id is paired with a text id of the same prefix.
   */
  public int huaweiIconResId = R.drawable.account_login_huawei;
  public int huaweiTextResId = R.string.account_login_huawei;
  public int xiaomiIconResId = R.drawable.account_login_xiaomi;
  public int xiaomiTextResId = R.string.account_login_xiaomi;
  public int honorIconResId = R.drawable.account_login_honor;
  public int honorTextResId = R.string.account_login_honor;
  public int lenovoIconResId = R.drawable.account_login_lenovo;
  public int lenovoTextResId = R.string.account_login_lenovo;
  public int smsIconResId = R.drawable.account_login_sms;
  public int smsTextResId = R.string.account_login_sms;
  public int pwdIconResId = R.drawable.account_login_pwd;
  public int pwdTextResId = R.string.account_login_pwd;
  public int qrcodeIconResId = R.drawable.account_login_qrcode;
  public int qrcodeTextResId = R.string.account_login_qrcode;
  /**
   * Unlike the fields above, these two are already-resolved ARGB ints. They must be applied
   * directly and not passed through getResources().getColor.
   */
  public int agreementTextColor1 = Color.parseColor("#FF333333");
  public int agreementTextColor2 = Color.parseColor("#FF10ADF7");

  /**
   * The first call with nothing stored builds a base-style config. After setLoginConfig(x), x is
   * returned instead. After setLoginConfig(null), the next call builds a fresh base config.
   */
  public static LoginConfig getInstance() {
    if (loginConfig == null) {
      loginConfig = new LoginConfig();
    }
    return loginConfig;
  }

  /**
   * Call this before the login views run their init methods, because they read the instance at
   * that moment.
   */
  public static void setLoginConfig(LoginConfig loginConfig) {
    LoginConfig.loginConfig = loginConfig;
  }

  /**
   * The base style uses fixed color resources here, not the btnColor field, so changing btnColor
   * alone does not change this button.
   */
  public void initButon(TextView btnLogin) {
    btnLogin.setTextColor(btnLogin.getResources().getColor(R.color.account_style1_button_text_color));
    btnLogin.setBackgroundColor(btnLogin.getResources().getColor(R.color.account_style1_button_color));
  }

  /**
   * The body is empty, so every base default applies.
   */
  public static class BlueLoginConfig extends LoginConfig {

  }

  /**
   * Only the title colors, input background, phone, password and code icons, and agreement colors
   * change; every other field keeps its base value.
   */
  public static class GoldenLoginConfig extends LoginConfig {
    public GoldenLoginConfig() {
      this.titleColor = R.color.account_style2_title_color;
      this.titleLineColor = R.color.account_style2_title_line_color;
      this.inputBgResId = R.drawable.account_selector_style2_login_edit_bg;
      this.phoneIconResId = R.drawable.account_golden_phone;
      this.passwordIconResId = R.drawable.account_golden_password;
      this.newPasswordIconResId = R.drawable.account_golden_password_new;
      this.codeIconResId = R.drawable.account_golden_code;
      this.agreementTextColor1 = Color.parseColor("#FF999999");
      this.agreementTextColor2 = Color.parseColor("#FF333333");
    }

    @Override
    public void initButon(TextView btnLogin) {
      // Replaces the button background with a top-left to bottom-right two-color gradient with
      // corner radius 53, then sets the style-2 text color.
      ShapeBuilder.create().gradient(GradientDrawable.Orientation.TL_BR, new int[]{
          Color.parseColor("#fddf96"),
          Color.parseColor("#ffd086")}, null).radius(53.0F).build(btnLogin);
      btnLogin.setTextColor(btnLogin.getResources().getColor(R.color.account_style2_button_text_color));
    }
  }
}
