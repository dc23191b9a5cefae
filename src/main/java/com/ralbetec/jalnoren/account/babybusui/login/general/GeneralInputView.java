/*
 * Builds one input row (icon, EditText, optional right-hand text and optional show-password
 * toggle) and configures it into a mode through one initXxx call after construction. Each mode
 * reads ids from the shared LoginConfig and passes them to the three-argument init, or to the
 * five-argument init, which also shows the right text and reserves padding for it once it is laid
 * out. The password modes mask text with PasswordTransformationMethod, and the eye checkbox swaps
 * transformations while keeping the selection. Modes only add settings and never clear earlier
 * ones (right text visibility, filters, checkbox), so a row should be configured once. Callers
 * read the value with getInputText or reach the EditText and right text view directly.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.ralbetec.jalnoren.account.babybusui.R;
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountViewGeneralInputBinding;
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig;
import com.ralbetec.jalnoren.account.core.utils.EditTextInputFilterUtil;
import com.superdo.magina.autolayout.AutoLayout;

/**
 * 通用输入View
 * 提供：手机号输入，验证码输入，密码输入，旧密码输入，新密码输入
 */
public class GeneralInputView extends RelativeLayout {
  AccountViewGeneralInputBinding binding;

  public GeneralInputView(Context context) {
    super(context);
    init();
  }

  public GeneralInputView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public GeneralInputView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Only inflates the layout. The constructors run it before any initXxx call, because every mode
   * dereferences binding.
   */
  public void init() {
    binding = AccountViewGeneralInputBinding.inflate(LayoutInflater.from(getContext()), this, true);
  }

  /**
   * 手机号输入
   */
  public void initPhone() {
    init(LoginConfig.getInstance().inputBgResId,
        LoginConfig.getInstance().phoneIconResId,
        LoginConfig.getInstance().phoneHintResId);
    // A plain number class shows a digit keyboard. IME_FLAG_NO_EXTRACT_UI keeps the real field on
    // screen instead of a full-screen extract editor.
    binding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
    binding.etContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

  }

  /**
   * 手机号验证
   */
  public void initPhoneCheck(String phone) {
    // A background id of 0 removes the input frame. The disabled field keeps the given phone text
    // but cannot be edited, while the code label still appears on the right.
    init(0,
        LoginConfig.getInstance().phoneIconResId,
        LoginConfig.getInstance().phoneHintResId,
        LoginConfig.getInstance().codeTextResId,
        LoginConfig.getInstance().codeTextColor);
    binding.etContent.setText(phone);
    binding.etContent.setEnabled(false);
  }

  /**
   * 设置新密码 手机号不可修改
   */
  public void initPhoneSetupPassword(String phone) {
    // Same locked phone row as initPhoneCheck, but without right text.
    init(0,
        LoginConfig.getInstance().phoneIconResId,
        LoginConfig.getInstance().phoneHintResId);
    binding.etContent.setText(phone);
    binding.etContent.setEnabled(false);
  }

  /**
   * 短信验证码输入 带获取验证码按钮
   */
  public void initCode() {
    // Same number keyboard setup as initPhone, plus the get-code label shown through the
    // five-argument init.
    init(LoginConfig.getInstance().inputBgResId,
        LoginConfig.getInstance().codeIconResId,
        LoginConfig.getInstance().codeHintResId,
        LoginConfig.getInstance().codeTextResId,
        LoginConfig.getInstance().codeTextColor);
    binding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
    binding.etContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
  }

  /**
   * 短信验证码校验
   */
  public void initPhoneCheckCode() {
    // Code entry without the right label.
    init(LoginConfig.getInstance().inputBgResId,
        LoginConfig.getInstance().codeIconResId,
        LoginConfig.getInstance().codeHintResId);
    binding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
    binding.etContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

  }

  /**
   * 密码输入 带忘记密码
   */
  public void initPwd() {
    init(LoginConfig.getInstance().inputBgResId,
        LoginConfig.getInstance().passwordIconResId,
        LoginConfig.getInstance().passwordHintResId,
        LoginConfig.getInstance().forgetPasswordTextResId,
        LoginConfig.getInstance().forgetPasswordTextColor);
    // Masking comes from the transformation method, not the input type, so the text is hidden even
    // though the variation is VISIBLE_PASSWORD. This mode has no eye toggle.
    binding.etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    binding.etContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    binding.etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
  }

  /**
   * 旧密码输入
   */
  public void initOldPwd() {
    init(LoginConfig.getInstance().inputBgResId,
        LoginConfig.getInstance().passwordIconResId,
        LoginConfig.getInstance().oldPasswordHintResId);
    // The mask for this mode is applied inside initCheckBox.
    binding.etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    binding.etContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    initCheckBox(R.drawable.account_selector_bule_eye);
  }

  /**
   * 新密码输入
   */
  public void initNewPwd() {
    init(LoginConfig.getInstance().inputBgResId,
        LoginConfig.getInstance().newPasswordIconResId,
        LoginConfig.getInstance().newPasswordHintResId);
    binding.etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    binding.etContent.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
    // setFilters replaces any existing filters, so the length filter from the utility becomes the
    // only limit on this field.
    binding.etContent.setFilters(new InputFilter[]{EditTextInputFilterUtil.getLengthFilter()});
    initCheckBox(R.drawable.account_selector_bule_eye);
  }

  public void init(@DrawableRes int bgResId, @DrawableRes int iconResId, @StringRes int hintResId) {
    // An icon id of 0 leaves the icon transparent instead of loading a drawable. bgResId goes
    // straight to setBackgroundResource, where 0 removes the background.
    if (iconResId == 0) {
      binding.ivIcon.setBackgroundColor(Color.TRANSPARENT);
    } else {
      binding.ivIcon.setBackgroundResource(iconResId);
    }
    binding.etContent.setBackgroundResource(bgResId);
    binding.etContent.setHint(hintResId);
  }

  public void init(@DrawableRes int bgResId, @DrawableRes int iconResId, @StringRes int hintResId, @StringRes int rightTextResId, @ColorRes int rightTextColor) {
    init(bgResId, iconResId, hintResId);
    // rightTextColor is resolved here as a color resource id, so it must not be a raw ARGB value.
    binding.tvRight.setTextColor(getResources().getColor(rightTextColor));
    binding.tvRight.setText(rightTextResId);
    binding.tvRight.setVisibility(VISIBLE);
    binding.tvRight.getPaint().setFlags(binding.tvRight.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    // post waits for layout so tvRight has a measured width. Right padding is 54 units plus that
    // width; for example, a unit of 2 px and a 120 px label give 228 px, which keeps typed text
    // out from under the label. This padding is set once and does not follow later text changes.
    binding.tvRight.post(() -> binding.etContent.setPadding(
        binding.etContent.getPaddingLeft(),
        binding.etContent.getPaddingTop(),
        (int) (AutoLayout.getUnitSize() * 54 + binding.tvRight.getWidth()),
        binding.etContent.getPaddingBottom()));
  }


  /**
   * 密码是否可见 checkBox
   */
  public void initCheckBox(int checkIconRes) {
    // Starts masked to match the unchecked box.
    binding.etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
    binding.checkBox.setBackgroundResource(checkIconRes);
    binding.checkBox.setVisibility(VISIBLE);
    binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // Swapping the transformation resets the cursor, so the selection is saved here and restored
      // afterwards.
      int start = binding.etContent.getSelectionStart();
      int end = binding.etContent.getSelectionEnd();
      // Checked shows the text unmasked; unchecked masks it again.
      if (isChecked) {
        binding.etContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      } else {
        binding.etContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
      }
      binding.etContent.setSelection(start, end);
    });
  }

  public String getInputText() {
    // Returns the raw text, untrimmed; an empty field gives an empty string.
    return binding.etContent.getText().toString();
  }

  public EditText getContentView() {
    return binding.etContent;
  }

  public TextView getRightView() {
    return binding.tvRight;
  }
}
