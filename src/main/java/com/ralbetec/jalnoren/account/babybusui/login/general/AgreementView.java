/*
 * Shows an agree toggle, two underlined agreement links and a guide bubble (rlGuide) that prompts
 * the user to agree. isAgreed holds the state; tapping vClick flips it through clickAgreed, which
 * swaps the check drawable and, on agreeing, collapses the guide via stopAnimotion. startAnimation
 * shows a toast and pulses the guide. At most one animator is held in animation, and
 * cleanAnimotion cancels it before any new one starts and on detach. The link taps open either the
 * member or the title variant of each agreement page, depending on whether the current login's
 * style is 2.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.ralbetec.jalnoren.account.jalnoren.AccountCoreHelper;
import com.ralbetec.jalnoren.account.babybusui.AccountLogin;
import com.ralbetec.jalnoren.account.babybusui.R;
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountViewGeneralAgreementBinding;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;
import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;

/**
 * 协议提示View
 * 提供：隐私协议、用户协议UI展示、是否同意的选择
 */
public class AgreementView extends AutoRelativeLayout {
  AccountViewGeneralAgreementBinding binding;
  /**
   * The guide animator currently running, or null. Both start paths cancel the previous one first,
   * so two animators never drive rlGuide's scale at once.
   */
  ObjectAnimator animation;
  /**
   * Starts false. clickAgreed keeps it in step with the drawable, but the field is public and can
   * be assigned without updating the UI.
   */
  public boolean isAgreed = false;

  public AgreementView(Context context) {
    super(context);
    init();
  }

  public AgreementView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public void init() {
    // Without clipping, the guide can draw past this view's bounds while it is scaled up to 1.08
    // in startAnimation.
    setClipChildren(false);
    setClipToPadding(false);
    binding = AccountViewGeneralAgreementBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // OR-ing adds the underline while keeping the paint's existing flags.
    binding.tvPrivacyAgreement.getPaint().setFlags(binding.tvPrivacyAgreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    binding.tvUserAgreement.getPaint().setFlags(binding.tvUserAgreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    // Scaling pivots on a point 102 units from the left edge at the top. Scale 0 hides the guide
    // without touching its visibility.
    binding.rlGuide.setPivotX(AutoLayout.getUnitSize() * 102);
    binding.rlGuide.setPivotY(0);
    binding.rlGuide.setScaleX(0);
    binding.rlGuide.setScaleY(0);
    binding.vClick.setOnClickListener(v -> {
      clickAgreed(!isAgreed);
    });
    binding.tvPrivacyAgreement.setOnClickListener(v -> {
      BBSoundUtil.get().playClickSound();
      // With no login set, the tap plays the click sound but opens nothing. Style 2 opens the
      // member pages; any other style opens the title pages.
      if (AccountLogin.INSTANCE.getLogin() != null) {
        if (AccountLogin.INSTANCE.getLogin().getStyle() == 2) {
          AccountCoreHelper.INSTANCE.toPrivacyAgreementMember(AccountLogin.INSTANCE.getActivity());
        } else {
          AccountCoreHelper.INSTANCE.toPrivacyAgreementTitle(AccountLogin.INSTANCE.getActivity());
        }
      }
    });
    binding.tvUserAgreement.setOnClickListener(v -> {
      BBSoundUtil.get().playClickSound();
      if (AccountLogin.INSTANCE.getLogin() != null) {
        if (AccountLogin.INSTANCE.getLogin().getStyle() == 2) {
          AccountCoreHelper.INSTANCE.toUserAgreementMember(AccountLogin.INSTANCE.getActivity());
        } else {
          AccountCoreHelper.INSTANCE.toUserAgreementTitle(AccountLogin.INSTANCE.getActivity());
        }
      }
    });
  }

  /**
   * 直接调用选中
   */
  public void checkAgreed() {
    // Lets callers agree from code; this also collapses the guide through clickAgreed.
    isAgreed = true;
    clickAgreed(true);
  }

  /**
   * 点击是否同意
   *
   * @param agreed true=同意，false=不同意
   */
  private void clickAgreed(boolean agreed) {
    // Unchecking only swaps the drawable. The guide reappears only when startAnimation is called.
    isAgreed = agreed;
    if (agreed) {
      binding.ivAgreed.setBackgroundResource(R.drawable.account_agreement_check);
      stopAnimotion();
    } else {
      binding.ivAgreed.setBackgroundResource(R.drawable.account_agreement_uncheck);
    }
  }

  /**
   * 清除当前动画
   */
  private void cleanAnimotion() {
    // Cancelling before dropping the reference stops the old animator from writing more scale
    // values.
    if (animation != null) {
      animation.cancel();
      animation = null;
    }
  }

  /**
   * 停止引导动画
   */
  public void stopAnimotion() {
    cleanAnimotion();
    // The guide is fully collapsed, so there is nothing to animate. If a pulse was cancelled
    // midway, for example at scale 1.08, the collapse still runs from there.
    if (binding.rlGuide.getScaleX() == 0 && binding.rlGuide.getScaleY() == 0) {
      return;
    }
    // Starting from the current scale lets an interrupted pulse shrink to 0 over 300 ms without a
    // jump.
    animation = ObjectAnimator.ofPropertyValuesHolder(
        binding.rlGuide, PropertyValuesHolder.ofFloat("scaleX", binding.rlGuide.getScaleX(), 0)
        , PropertyValuesHolder.ofFloat("scaleY", binding.rlGuide.getScaleY(), 0));
    animation.setDuration(300);
    animation.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        binding.rlGuide.setVisibility(VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
    animation.start();
  }

  /**
   * 开启引导动画
   */
  public void startAnimation() {

    // The toast appears on every call, even while the guide is already showing.
    ToastUtil.showToastShort("请先同意隐私政策");

    cleanAnimotion();
    // Five keyframes, for example 0, 1.08, 1, 1.08, 1, split the 1000 ms into four equal-fraction
    // segments. The guide ends at scale 1 and stays shown until stopAnimotion runs.
    animation = ObjectAnimator.ofPropertyValuesHolder(
        binding.rlGuide, PropertyValuesHolder.ofFloat("scaleX", binding.rlGuide.getScaleX(), 1.08F, 1f, 1.08f, 1f)
        , PropertyValuesHolder.ofFloat("scaleY", binding.rlGuide.getScaleY(), 1.08F, 1f, 1.08f, 1f));
    animation.setDuration(1000);
    animation.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        binding.rlGuide.setVisibility(VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animation.start();
  }

  @Override
  public void onDetachedFromWindow() {
    // Cancelling on detach stops the animator from updating a view that is no longer shown.
    cleanAnimotion();
    super.onDetachedFromWindow();
  }
}
