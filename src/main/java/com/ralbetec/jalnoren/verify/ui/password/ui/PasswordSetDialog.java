/*
 * A two-step dialog for setting or changing a numeric password. Digit buttons feed characters into
 * inputView, and when it reports a finished entry the first one is held in pendingPassword and the
 * second must match it. A match saves the password, reports analytics, then signals verify success
 * and dismisses 100 ms later; a mismatch clears only the second entry and shakes the panel.
 * onCreate must run initViews before bindListeners, because the listeners use the views it looks
 * up. The close button and the back key both cancel verification.
 */
package com.ralbetec.jalnoren.verify.ui.password.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.ralbetec.jalnoren.baseservice.template.BaseDialog;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.ralbetec.jalnoren.verify.base.analytics.Analytics;
import com.ralbetec.jalnoren.verify.base.config.password.IPwdUiConfig;
import com.ralbetec.jalnoren.verify.base.manager.VerifyBusinessManager;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResultManager;
import com.ralbetec.jalnoren.verify.base.ui.widget.VerifyInputTextView;
import com.ralbetec.jalnoren.verify.base.util.AutoLayoutBuilder;
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;
import com.ralbetec.jalnoren.verify.ui.password.R;
import com.superdo.magina.autolayout.widget.AutoTextView;

/**
 * @Package: com.ralbetec.jalnoren.verify.ui.password.ui
 * @Description: 密码设置对话框
 */
public class PasswordSetDialog extends BaseDialog implements View.OnClickListener {

    public Activity activity;
    public View rootView;
    public View contentView;
    public View closeView;
    public View numberButton0;
    public View numberButton1;
    public View numberButton2;
    public View numberButton3;
    public View numberButton4;
    public View numberButton5;
    public View numberButton6;
    public View numberButton7;
    public View numberButton8;
    public View numberButton9;
    public AutoStrokeTextView titleView;
    public VerifyInputTextView inputView;
    public AutoTextView hintView;
    public IPwdUiConfig uiConfig;
    /**
     * Holds the first finished entry; empty means the first stage, and both the input listener and
     * the hint click branch on that emptiness.
     */
    public String pendingPassword;
    public boolean isFirstSet;
    /**
     * pwdSetOrModify selects the mode: 0 shows the set title and any other value the modify title.
     * A value of 2 also skips the success toast and takes the reset path on a match.
     */
    public final IVerifyForm.Builder formBuilder;

    public PasswordSetDialog(Activity activity, IVerifyForm.Builder builder) {
        super(activity, R.style.Verify_Animation_Dialog);
        this.activity = activity;
        uiConfig = VerifyResourceManager.getPwdUiConfig();
        pendingPassword = "";
        formBuilder = builder;
    }

    /**
     * Looks up the content view lazily in case this runs before initViews, then slides it to -10,
     * +10 and back to 0 along X over 100 ms.
     */
    public final void shakeContent() {
        if (contentView == null) {
            contentView = findViewById(R.id.verify_content_view);
        }

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(contentView, "translationX", -10f, 10f, 0f);
        objectAnimator.setDuration(100);
        objectAnimator.start();
    }

    /**
     * Returns to the first stage by clearing the held entry and the field, restoring the title
     * initViews chose and removing the underline added when the confirm stage began.
     */
    public final void reset() {
        pendingPassword = "";
        inputView.resetInput();

        if (formBuilder.pwdSetOrModify == 0) {
            titleView.setStrokeText(uiConfig.getTitle().setTxt);
        } else {
            titleView.setStrokeText(uiConfig.getTitle().modTxt);
        }
        hintView.setText(uiConfig.getTitle().hintText);
        TextPaint paint = hintView.getPaint();
        paint.setUnderlineText(false);
    }

    public final void bindListeners() {
        inputView.setOnInputListener(new VerifyInputTextView.OnInputListener() {
            @Override
            public void onInputText(boolean finish, String inputText) {
                // Partial input is ignored; only a finished entry moves the flow on.
                if (!finish) {
                    return;
                }

                // First finished entry: keep it, clear the field for the confirmation and switch
                // to the confirm title with an underlined hint, which onClick then treats as the
                // way back.
                if (TextUtils.isEmpty(pendingPassword)) {
                    inputView.resetInput();
                    titleView.setStrokeText(uiConfig.getTitle().confirmTxt);
                    hintView.setText(uiConfig.getTitle().lastStepTxt);
                    TextPaint paint = hintView.getPaint();
                    paint.setUnderlineText(true);
                    pendingPassword = inputText;

                } else if (pendingPassword.equals(inputText)) {
                    // The second entry matched. With mode 2 the toast and set-success event are
                    // skipped, and the change is reported as a reset to the business manager.
                    if (formBuilder.pwdSetOrModify != 2) {
                        ToastUtil.showToastShort("密码设置成功");
                    }

                    if (formBuilder.pwdSetOrModify != 2) {
                        Analytics.get().onSetPasswordSuccess(isFirstSet);

                    } else {
                        Analytics.get().onResetPassword();
                        VerifyBusinessManager.get().onPasswordChange(inputText);
                    }

                    // Saved before the delayed callback, so the password is stored even if the
                    // dialog closes within the 100 ms.
                    VerifyConfig.get().savePassword(inputText);
                    HandlerUtil.postTaskDelay(new Runnable() {
                        @Override
                        public void run() {
                            VerifyResultManager.onVerifySuccess();
                            dismiss();
                        }
                    }, 100);

                } else {
                    // On a mismatch only the second entry is cleared. pendingPassword is kept, so
                    // the user retries the confirmation rather than starting over.
                    inputView.resetInput();
                    shakeContent();
                    ToastUtil.showToastShort(uiConfig.getTitle().invalidTxt);
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps rejected by the fast-double-click check are dropped before the sound and
                // the cancel.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                BBSoundUtil.get().playClickSound();
                cancelVerify();
            }
        });

        // 拦截根布局的点击
        rootView.setOnClickListener(v -> {
        });
    }

    public final void initViews() {
        // Read once, before any save, so the show event and the success event both see the stored
        // state from when the dialog opened.
        isFirstSet = TextUtils.isEmpty(VerifyConfig.get().getPassword());

        titleView = findViewById(R.id.verify_title);
        if (formBuilder.pwdSetOrModify == 0) {
            titleView.setStrokeText(uiConfig.getTitle().setTxt);
        } else {
            titleView.setStrokeText(uiConfig.getTitle().modTxt);
        }
        inputView = findViewById(R.id.verify_id_input_txt);
        closeView = findViewById(R.id.verify_id_close);
        contentView = findViewById(R.id.verify_content_view);
        hintView = findViewById(R.id.verify_id_hint);
        rootView = findViewById(R.id.verify_id_root_view);

        numberButton1 = findViewById(R.id.verify_answer_number1);
        numberButton2 = findViewById(R.id.verify_answer_number2);
        numberButton3 = findViewById(R.id.verify_answer_number3);
        numberButton4 = findViewById(R.id.verify_answer_number4);
        numberButton5 = findViewById(R.id.verify_answer_number5);
        numberButton6 = findViewById(R.id.verify_answer_number6);
        numberButton7 = findViewById(R.id.verify_answer_number7);
        numberButton8 = findViewById(R.id.verify_answer_number8);
        numberButton9 = findViewById(R.id.verify_answer_number9);
        numberButton0 = findViewById(R.id.verify_answer_number0);

        numberButton0.setOnClickListener(this);
        numberButton1.setOnClickListener(this);
        numberButton2.setOnClickListener(this);
        numberButton3.setOnClickListener(this);
        numberButton4.setOnClickListener(this);
        numberButton5.setOnClickListener(this);
        numberButton6.setOnClickListener(this);
        numberButton7.setOnClickListener(this);
        numberButton8.setOnClickListener(this);
        numberButton9.setOnClickListener(this);
        hintView.setOnClickListener(this);
        // This handler on rootView is replaced by the empty one that bindListeners sets, since
        // onCreate calls it after initViews.
        rootView.setOnClickListener(this);
        // Registering contentView makes it consume taps on the panel; onClick returns early for
        // it.
        contentView.setOnClickListener(this);

        Analytics.get().onSetDialogShow(isFirstSet);
    }

    /**
     * Reports cancellation to the result manager and closes the dialog.
     */
    public final void cancelVerify() {
        VerifyResultManager.onVerifyCancel();
        dismiss();
    }

    @Override
    public void onBackPressed() {
        cancelVerify();
    }

    @Override
    public void onClick(View v) {
        // Clicks rejected by the fast-double-click check with 200 are dropped before any sound or
        // input.
        if (ClickUtils.isFastDoubleClick(v, 200)) {
            return;
        }

        if (v == contentView) {
            return;
        }

        // Each digit button plays the click sound and appends its digit. inputView decides when
        // the entry is finished and calls the listener set in bindListeners.
        if (v == numberButton0) {
            BBSoundUtil.get().playClickSound();
            inputView.input("0");

        } else if (v == numberButton1) {
            BBSoundUtil.get().playClickSound();
            inputView.input("1");

        } else if (v == numberButton2) {
            BBSoundUtil.get().playClickSound();
            inputView.input("2");

        } else if (v == numberButton3) {
            BBSoundUtil.get().playClickSound();
            inputView.input("3");

        } else if (v == numberButton4) {
            BBSoundUtil.get().playClickSound();
            inputView.input("4");

        } else if (v == numberButton5) {
            BBSoundUtil.get().playClickSound();
            inputView.input("5");

        } else if (v == numberButton6) {
            BBSoundUtil.get().playClickSound();
            inputView.input("6");

        } else if (v == numberButton7) {
            BBSoundUtil.get().playClickSound();
            inputView.input("7");

        } else if (v == numberButton8) {
            BBSoundUtil.get().playClickSound();
            inputView.input("8");

        } else if (v == numberButton9) {
            BBSoundUtil.get().playClickSound();
            inputView.input("9");

        } else if (v == hintView) {
            // The hint acts only in the confirm stage; while pendingPassword is empty the click
            // does nothing.
            if (!TextUtils.isEmpty(pendingPassword)) {
                // 说明已输入了密码, 恢复到第一级密码输入阶段
                BBSoundUtil.get().playClickSound();
                reset();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a UI config no layout is set and both setup calls are skipped, so every view
        // field stays null.
        if (uiConfig == null) {
            return;
        }

        // The layout id is chosen by whether the auto-layout helper reports the activity as
        // landscape.
        setContentView(uiConfig.getSetModPwdLayoutId(AutoLayoutBuilder.get().isOrientationLandscape(activity)));
        // Outside taps don't dismiss, so leaving always goes through the close button or the back
        // key, which report cancellation.
        setCanceledOnTouchOutside(false);

        initViews();
        bindListeners();
    }
}
