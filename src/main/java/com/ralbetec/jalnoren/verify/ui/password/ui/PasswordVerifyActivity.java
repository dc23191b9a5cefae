/*
 * A password screen with a ten-key pad. Each key appends a digit to VerifyInputTextView. When that
 * view reports input, the text is salted, hashed with MD5, uppercased and compared with the stored
 * password. A match closes the screen with 1. A mismatch resets the input and shakes the content
 * view; once the error count reaches the configured maximum, verification is locked and the screen
 * closes with 0. The close button or the root view closes it with -1, and "forget password" closes
 * it with 2. The title comes from the view model's LiveData, and analytics and show or click
 * records are logged along the way.
 */
package com.ralbetec.jalnoren.verify.ui.password.ui;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.ralbetec.jalnoren.login.internal.MD5;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;
import com.ralbetec.jalnoren.verify.base.analytics.Analytics;
import com.ralbetec.jalnoren.verify.base.config.IVerifyResConfig;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyTitleBean;
import com.ralbetec.jalnoren.verify.base.manager.VerifyShaJiaManager;
import com.ralbetec.jalnoren.verify.base.ui.ViewModelActivity;
import com.ralbetec.jalnoren.verify.base.ui.widget.VerifyInputTextView;
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;
import com.ralbetec.jalnoren.verify.ui.password.R;

/**
 * Description:纯数字的验证
 * <p/>
 */
public class PasswordVerifyActivity extends ViewModelActivity<PasswordVerifyViewModel> implements View.OnClickListener {

    private String password;

    /**
     * Defaults to 272 when the intent has no REQUEST_CODE; 276 also triggers the traffic success
     * event.
     */
    private int requestCode;// 请求码

    private int titleKind;// 标题的种类
    private CharSequence title;// 标题
    private TextView forgetPasswordView;// 忘记密码的按钮
    /**
     * Counts every input callback, successful or not, and is never reset in this class.
     */
    private int errorCount;// 错误的次数
    private VerifyInputTextView inputTextView;
    /**
     * Defaults to true; it is passed to the view model, where it lets the config's special show
     * voice replace the title-based sound.
     */
    private boolean requestVoice;
    /**
     * Defaults to -1, which means no override; any value above 0 wins over every other sound
     * choice in the view model.
     */
    private int voiceId;
    private String recordId = "";

    @Override
    public void handleIntent() {
        super.handleIntent();
        title = getIntent().getCharSequenceExtra("TITLE");
        titleKind = getIntent().getIntExtra("TITLE_KIND", 0);
        requestCode = getIntent().getIntExtra("REQUEST_CODE", 272);
        requestVoice = getIntent().getBooleanExtra("REQUEST_VOICE", true);
        voiceId = getIntent().getIntExtra("VOICE_ID", -1);
    }

    @Override
    public void initData() {
        // Uses the fields read in handleIntent, so it depends on handleIntent having run first.
        // Voice settings are pushed to the view model before loadTitle because loadTitle plays the
        // sound right away.
        password = VerifyConfig.get().getPassword();
        viewModel.setRequestVoice(requestVoice);
        viewModel.setVoiceId(voiceId);
        viewModel.loadTitle(titleKind);
        Analytics.get().onVerifyShow(getVerifyType(), requestCode, titleKind);
        //记录显示次数
        VerifyShaJiaManager.get().recordShow(recordId);
    }

    @Override
    public int getVerifyType() {
        return 5;
    }

    @Override
    public void initTitleView() {
        super.initTitleView();
        // Replaces the title view set by the base class with this layout's stroke text view, so
        // every later title call draws here.
        titleView = (AutoStrokeTextView) findViewById(R.id.verify_title);
    }

    private View number1View;

    private View number2View;

    private View number3View;

    private View number4View;

    private View number5View;

    private View number6View;

    private View number7View;

    private View number8View;

    private View number9View;

    private View number0View;

    private View closeView;

    private View idRootView;

    private IVerifyResConfig resConfig;

    @Override
    public void initialize() {
        // Looks up the views and wires them; onClick tells them apart by identity, so each field
        // must hold the exact view that got this listener.
        super.initialize();
        number1View = findViewById(R.id.verify_answer_number1);
        number2View = findViewById(R.id.verify_answer_number2);
        number3View = findViewById(R.id.verify_answer_number3);
        number4View = findViewById(R.id.verify_answer_number4);
        number5View = findViewById(R.id.verify_answer_number5);
        number6View = findViewById(R.id.verify_answer_number6);
        number7View = findViewById(R.id.verify_answer_number7);
        number8View = findViewById(R.id.verify_answer_number8);
        number9View = findViewById(R.id.verify_answer_number9);
        number0View = findViewById(R.id.verify_answer_number0);
        idRootView = findViewById(R.id.verify_id_root_view);

        number0View.setOnClickListener(this);
        number1View.setOnClickListener(this);
        number2View.setOnClickListener(this);
        number3View.setOnClickListener(this);
        number4View.setOnClickListener(this);
        number5View.setOnClickListener(this);
        number6View.setOnClickListener(this);
        number7View.setOnClickListener(this);
        number8View.setOnClickListener(this);
        number9View.setOnClickListener(this);
        // 拦截内容区域的点击，避免传到根布局而关闭弹窗
        findViewById(R.id.verify_content_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        forgetPasswordView = (TextView) findViewById(R.id.verify_forget_password);
        // Underlines the label by changing its paint flag rather than its text.
        forgetPasswordView.getPaint().setUnderlineText(true);

        inputTextView = (VerifyInputTextView) findViewById(R.id.verify_id_input_txt);
        closeView = findViewById(R.id.verify_id_close);
        closeView.setOnClickListener(this);

        idRootView.setOnClickListener(this);

        forgetPasswordView.setOnClickListener(this);
        if (!VerifyConfig.get().isShowForget()) {
            // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift.
            forgetPasswordView.setVisibility(View.INVISIBLE);
        }

        inputTextView.setOnInputListener(new VerifyInputTextView.OnInputListener() {
            @Override
            public void onInputText(boolean completed, String text) {
                // Counted before the compare, so a correct entry also increments the count, though
                // it no longer matters once the screen closes.
                errorCount++;
                // Example: input "1234" becomes MD5("1234" + SALT) uppercased, and this must equal
                // the stored value exactly; TextUtils.equals returns false when the stored
                // password is null.
                String inputPwd = MD5.MD5Encode(text + VerifyConfig.SALT).toUpperCase();
                if (TextUtils.equals(inputPwd, password)) {
                    Analytics.get().onVerifySuccess(getVerifyType(), requestCode, titleKind);
                    if (requestCode == 276) {
                        Analytics.get().trafficVerifySuccess();
                    }
                    // The screen is closed before the click record is written.
                    closeVerify(1);
                    //记录像数：点击
                    VerifyShaJiaManager.get().recordClick("验证成功", recordId);
                } else {
                    inputTextView.resetInput();
                    shakeContentView();
                    Analytics.get().onClickError(getVerifyType(), requestCode, titleKind);
                    // Example: if getMaxErrorTime returns 3, the first two wrong entries show the
                    // short toast, and the third shows the lock tip, locks and closes.
                    if (errorCount >= VerifyConfig.get().getMaxErrorTime()) {
                        ToastUtil.showToastLong(getString(R.string.verify_fail_lock_tip));
                        Analytics.get().onLock(getVerifyType(), requestCode, titleKind);
                        VerifyConfig.ipcLock();
                        //记录像数：点击
                        VerifyShaJiaManager.get().recordClick("验证失败", recordId);
                        closeVerify(0);
                    } else {
                        ToastUtil.showToastShort("密码输入错误");
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Returns early when ClickUtils reports a repeat click within the 200 window, before any
        // sound or input.
        if (ClickUtils.isFastDoubleClick(v, 200)) {
            return;
        }
        BBSoundUtil.get().playClickSound();
        if (v == number0View) {
            inputTextView.input("0");
        } else if (v == number1View) {
            inputTextView.input("1");
        } else if (v == number2View) {
            inputTextView.input("2");
        } else if (v == number3View) {
            inputTextView.input("3");
        } else if (v == number4View) {
            inputTextView.input("4");
        } else if (v == number5View) {
            inputTextView.input("5");
        } else if (v == number6View) {
            inputTextView.input("6");
        } else if (v == number7View) {
            inputTextView.input("7");
        } else if (v == number8View) {
            inputTextView.input("8");
        } else if (v == number9View) {
            inputTextView.input("9");
        } else if (v == closeView || v == idRootView) {
            Analytics.get().cancel(getVerifyType(), requestCode, titleKind);
            //记录像数：点击
            VerifyShaJiaManager.get().recordClick("关闭弹窗", recordId);
            closeVerify(-1);
        } else if (v == forgetPasswordView) {
            closeVerify(2);
        }
    }

    @Override
    public void initObserve() {
        super.initObserve();
        try {
            // Passes a method reference, so each new title value goes to dealTitleView together
            // with the intent title and kind.
            viewModel.getTitleLiveData().observe(this,this::applyTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyTitle(VerifyTitleBean bean) {
        super.dealTitleView(bean, title, titleKind);
    }

    private void showNetTitle(VerifyTitleBean bean) {
        setTextSize(titleView, bean.getNetTxtSize());
        titleView.setStrokeText(bean.getRes());
        adjustTitleSize(bean);
    }

    private void showParentTitle(VerifyTitleBean bean) {
        titleView.setStrokeText(bean.getRes());
        setTextSize(titleView, bean.getParentCenterTxtSize());
        adjustTitleSize(bean);
    }

    private void showBannerTitle2(VerifyTitleBean bean) {
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.verify_title_pay_banner);
            setTextSize(titleView, bean.getBannerTxtSize());
        }
        titleView.setStrokeText(title);
        adjustTitleSize(null);
    }

    /**
     * Resizing runs only when the bean asks for it; any exception, including one from a null bean,
     * is logged instead of thrown.
     */
    private void adjustTitleSize(VerifyTitleBean bean) {
        try {
            if (bean.isNeedResize()) {
                // Posted so the line count is read after the text has been laid out. If the title
                // wraps to two or more lines, it switches to the V2 text, unit size 36 and the
                // double-line size.
                titleView.post(() -> {
                    if (titleView.getLineCount() >= 2) {
                        titleView.setTextUnitSize(36);
                        titleView.setStrokeText(bean.getResV2());
                        setTextSize(titleView, bean.getDoubleLineTxtSize());
                    }
                });
            }
        } catch (Exception e) {
            VerifyLogUtils.logException(e);
        }
    }

    private void shakeContentView() {
        // Moves the content left 10, then right 10, and ends at 0, so after the 100 ms shake the
        // view rests at its original place.
        ObjectAnimator animator = ObjectAnimator.ofFloat(findViewById(R.id.verify_content_view), "translationX", -10F, 10F, 0F);
        animator.setDuration(100);
        animator.start();
    }

}
