/*
 * Shows a two-factor multiplication question and takes the answer through ten digit buttons,
 * drawing every digit as an image from the view model's number array. Intent extras supply the
 * title, type, request code and voice options, and initData starts the view model, whose question
 * LiveData the observer draws. Each digit click adds to inputValue and tints the shown digits. It
 * then either waits for a second digit or schedules a check 300 ms later, while the inputEnabled
 * flag blocks clicks during a pending check and until 500 ms after resume. A correct answer closes
 * with 1, reaching the error limit locks and closes with 0, and the close button, a root tap or
 * back closes with -1; any other wrong answer brings a new question.
 */
package com.ralbetec.jalnoren.verify.ui.multiplespe.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;
import com.ralbetec.jalnoren.verify.base.analytics.Analytics;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyColorBean;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyTitleBean;
import com.ralbetec.jalnoren.verify.base.manager.VerifyFeedbackManager;
import com.ralbetec.jalnoren.verify.base.manager.VerifyShaJiaManager;
import com.ralbetec.jalnoren.verify.base.ui.ViewModelActivity;
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;
import com.ralbetec.jalnoren.verify.ui.multiplespe.R;
import com.superdo.magina.autolayout.AutoLayout;

/**
 * Description : 乘法验证
 */
public class MultiSpeVerifyActivity extends ViewModelActivity<MultipleSpeViewModel> implements View.OnClickListener {

    public static final String TAG = "MultiSpeVerifyActivity";
    public ImageView questionNumber1;
    public ImageView questionNumber2;
    public ImageView userResult1;
    public ImageView userResult2;
    /**
     * True means digit and root clicks are ignored. It starts true, is cleared 500 ms after
     * onResume, is set again when a check is scheduled and is cleared when that check finishes.
     */
    public boolean inputEnabled = true;
    /**
     * Digits typed so far as one decimal number. It is reset to 0 only after a wrong answer that
     * does not lock.
     */
    public int inputValue;
    public View closeButton;
    /**
     * Counts every check run by scheduleCheck, right or wrong, and is compared with VerifyConfig's
     * max error time to decide on locking.
     */
    public int errorCount = 0;
    public VerifyColorBean colorConfig;
    public View rootView;
    public ImageView multiImage;
    public RelativeLayout contentView;

    public String pageTag = "";

    /**
     * Carries the delayed answer checks; the close button and back press clear it so a pending
     * check can't run after closing.
     */
    public Handler handler = new Handler();

    public CharSequence title;
    public int verifyType;
    public int titleKind;
    public int requestCode;
    public boolean requestVoice;
    public int voiceId;

    @Override
    public void handleIntent() {
        super.handleIntent();
        // Defaults when an extra is absent: VERIFY_TYPE 1, TITLE_KIND 0, REQUEST_CODE 272,
        // REQUEST_VOICE true, VOICE_ID -1; these values are passed on to analytics and the view
        // model.
        title = getIntent().getCharSequenceExtra("TITLE");
        verifyType = getIntent().getIntExtra("VERIFY_TYPE", 1);
        titleKind = getIntent().getIntExtra("TITLE_KIND", 0);
        requestCode = getIntent().getIntExtra("REQUEST_CODE", 272);
        requestVoice = getIntent().getBooleanExtra("REQUEST_VOICE", true);
        voiceId = getIntent().getIntExtra("VOICE_ID", -1);
    }

    @Override
    public void initData() {
        viewModel.setSpeShow(requestVoice);
        viewModel.setOverrideSoundRes(voiceId);
        viewModel.selectNumber(titleKind);
        Analytics.get().onVerifyShow(verifyType, requestCode, titleKind);
        VerifyShaJiaManager.get().recordShow(pageTag);
    }

    @Override
    public void initObserve() {
        super.initObserve();
        // An exception thrown while registering is only printed, and any observer after it is then
        // not registered.
        try {
            // Each question is a pair of digits used both as indices into the number image array
            // and as the factors multiplied in inputDigit and scheduleCheck; a new question hides
            // any previous answer digits.
            viewModel.getQuestionLiveData().observe(this, question -> {
                questionNumber1.setImageResource(viewModel.getNumberArray()[question[0]]);
                questionNumber2.setImageResource(viewModel.getNumberArray()[question[1]]);
                resetResultViews();
            });
            viewModel.getTitleLiveData().observe(this, this::updateTitle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initialize() {
        super.initialize();
        // colorConfig is read first because the tinting below and the colour choices in inputDigit
        // and scheduleCheck all use it.
        colorConfig = mResConfig.getColorConfig();
        closeButton = findViewById(R.id.verify_id_close);
        questionNumber1 = findViewById(R.id.question_number1);
        questionNumber2 = findViewById(R.id.question_number2);
        userResult1 = findViewById(R.id.user_result1);
        userResult2 = findViewById(R.id.user_result2);
        answerNumber0 = findViewById(R.id.verify_answer_number0);
        answerNumber1 = findViewById(R.id.verify_answer_number1);
        answerNumber2 = findViewById(R.id.verify_answer_number2);
        answerNumber3 = findViewById(R.id.verify_answer_number3);
        answerNumber4 = findViewById(R.id.verify_answer_number4);
        answerNumber5 = findViewById(R.id.verify_answer_number5);
        answerNumber6 = findViewById(R.id.verify_answer_number6);
        answerNumber7 = findViewById(R.id.verify_answer_number7);
        answerNumber8 = findViewById(R.id.verify_answer_number8);
        answerNumber9 = findViewById(R.id.verify_answer_number9);
        // Each digit button and the close button get the shared click sound; the digit buttons
        // also send their clicks to onClick, which maps the view to its digit.
        BBAnimatorUtil.setClickSound(answerNumber0);
        BBAnimatorUtil.setClickSound(answerNumber1);
        BBAnimatorUtil.setClickSound(answerNumber2);
        BBAnimatorUtil.setClickSound(answerNumber3);
        BBAnimatorUtil.setClickSound(answerNumber4);
        BBAnimatorUtil.setClickSound(answerNumber5);
        BBAnimatorUtil.setClickSound(answerNumber6);
        BBAnimatorUtil.setClickSound(answerNumber7);
        BBAnimatorUtil.setClickSound(answerNumber8);
        BBAnimatorUtil.setClickSound(answerNumber9);
        BBAnimatorUtil.setClickSound(closeButton);
        rootView = findViewById(R.id.verify_id_root_view);
        contentView = findViewById(R.id.verify_content_view);
        multiImage = findViewById(R.id.ivMulti);

        // ContextCompat.getColor throws for an unknown colour resource, so the lookups are wrapped
        // and a failure is only logged, leaving the views untinted.
        try {
            questionNumber1.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyQuestionColor));
            questionNumber2.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyQuestionColor));
            userResult1.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyQuestionColor));
            userResult2.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyQuestionColor));
            multiImage.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyMultiColor));
        } catch (Exception e) {
            VerifyLogUtils.logException(e);
        }
        // 0-9数字点击事件
        answerNumber1.setOnClickListener(this);
        answerNumber2.setOnClickListener(this);
        answerNumber3.setOnClickListener(this);
        answerNumber4.setOnClickListener(this);
        answerNumber5.setOnClickListener(this);
        answerNumber6.setOnClickListener(this);
        answerNumber7.setOnClickListener(this);
        answerNumber8.setOnClickListener(this);
        answerNumber9.setOnClickListener(this);
        answerNumber0.setOnClickListener(this);
        // 根布局点击事件关闭验证
        rootView.setOnClickListener(this);
        // 内容布局阻止事件传递
        contentView.setOnClickListener(v -> { /* 阻止事件传递 */ });
        // 关闭按钮点击事件
        closeButton.setOnClickListener(v -> {
            // 使用统一的快速点击拦截器
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            Analytics.get().cancel(verifyType, requestCode, titleKind);
            VerifyShaJiaManager.get().recordClick("关闭弹窗", pageTag);
            // Pending checks are dropped before closing so a delayed check can't run after the
            // screen is closed with -1.
            handler.removeCallbacksAndMessages(null);
            closeVerify(-1);
        });
    }

    @Override
    public void initTitleView() {
        super.initTitleView();
        // 设置标题颜色
        titleView = findViewById(R.id.verify_title);
        // The title text colour always comes from colorConfig; the rounded background below is
        // only built when titleDrawColor is non-empty.
        titleView.setTextColor(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyTitleColor));
        // 设置标题背景
        if (!TextUtils.isEmpty(colorConfig.titleDrawColor)) {
            GradientDrawable background = new GradientDrawable();
            // 为 shape 类型，默认值，可不主动设置
            background.setShape(GradientDrawable.RECTANGLE);
            // 设置边框圆角
            background.setCornerRadius(AutoLayout.getUnitSize() * 30f);
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, and
            // nothing here catches it.
            background.setColor(Color.parseColor(colorConfig.titleDrawColor));
            titleView.setBackground(background);
        }
    }

    /**
     * 数字点击事件
     *
     * @param clickNumber 点击
     */
    public final void inputDigit(int clickNumber) {
        try {
            // Digits accumulate in decimal: pressing 5 then 6 gives 5*10+6 = 56.
            inputValue = inputValue * 10 + clickNumber;
            // Entries above 90 return before anything is drawn or checked, though inputValue keeps
            // the larger value.
            if (inputValue > 90) {
                return;
            }

            // 显示输入的十位和个位
            if (viewModel == null) {
                return;
            }
            // The entry is split into tens and units, e.g. 56 gives 5 and 6, and 7 gives 0 and 7.
            int inputTen = inputValue / 10;
            int inputUnit = inputValue % 10;
            // 十位为0时隐藏第一位，显示出第二位
            if (inputTen > 0) {
                userResult1.setImageResource(viewModel.getNumberArray()[inputTen]);
                userResult1.setVisibility(View.VISIBLE);
            } else {
                userResult1.setImageResource(viewModel.getNumberArray()[0]);
                userResult1.setVisibility(View.GONE);
            }
            userResult2.setImageResource(viewModel.getNumberArray()[inputUnit]);
            userResult2.setVisibility(View.VISIBLE);

            //验证颜色
            int[] question = viewModel.getQuestionLiveData().getValue();
            if (question == null) {
                return;
            }
            int resultValue = question[0] * question[1];
            int resultTen = resultValue / 10;
            int resultUnit = resultValue % 10;

            // With two digits, both images take the question colour when the whole entry matches
            // and the result colour otherwise. With one digit, that digit is compared with the
            // product's tens digit, so typing 5 for 56 shows the question colour.
            if (inputTen != 0) {
                //如果十位上已经为数字
                userResult1.setColorFilter(ContextCompat.getColor(getApplicationContext(), resultValue == inputValue ? colorConfig.verifyQuestionColor : colorConfig.verifyResultColor));
                userResult2.setColorFilter(ContextCompat.getColor(getApplicationContext(), resultValue == inputValue ? colorConfig.verifyQuestionColor : colorConfig.verifyResultColor));
            } else {
                userResult2.setColorFilter(ContextCompat.getColor(getApplicationContext(), inputUnit == resultTen ? colorConfig.verifyQuestionColor : colorConfig.verifyResultColor));
            }

            // A one-digit entry equal to the product's tens digit waits for a second digit, and
            // any other entry is checked. For 7*8=56, 5 waits, 56 is checked and 3 is checked at
            // once. For 2*3=6 the tens digit is 0, so typing 6 is checked straight away while 0
            // keeps waiting.
            if (inputValue < 10 && inputUnit == resultValue / 10) {
                //存在一位数的情况下 数字输出相同会进入2次判断，所以加上inputValue的限制；两位数的判断进入一次
            } else {
                scheduleCheck(inputValue);
            }
        } catch (Exception ignored) {

        }
    }

    public View answerNumber1;
    public View answerNumber2;
    public View answerNumber3;
    public View answerNumber4;
    public View answerNumber5;
    public View answerNumber6;
    public View answerNumber7;
    public View answerNumber8;
    public View answerNumber9;
    public View answerNumber0;

    /**
     * 数字按钮输入，点击根布局关闭验证
     */
    @Override
    public void onClick(View v) {
        // Every click handled here, including the root tap that closes, is ignored while
        // inputEnabled is true.
        if (inputEnabled) {
            return;
        }
        if (v == answerNumber1) {
            inputDigit(1);
        } else if (v == answerNumber2) {
            inputDigit(2);
        } else if (v == answerNumber3) {
            inputDigit(3);
        } else if (v == answerNumber4) {
            inputDigit(4);
        } else if (v == answerNumber5) {
            inputDigit(5);
        } else if (v == answerNumber6) {
            inputDigit(6);
        } else if (v == answerNumber7) {
            inputDigit(7);
        } else if (v == answerNumber8) {
            inputDigit(8);
        } else if (v == answerNumber9) {
            inputDigit(9);
        } else if (v == answerNumber0) {
            inputDigit(0);
        } else if (v == rootView) {
            // 使用统一的快速点击拦截器
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            // A root tap counts as a cancel and closes with -1 once it passes the fast
            // double-click filter.
            Analytics.get().cancel(verifyType, requestCode, titleKind);
            VerifyShaJiaManager.get().recordClick("关闭弹窗", pageTag);
            closeVerify(-1);
        }
    }

    /**
     * 规定还原初始值
     */
    public final void resetResultViews() {
        // Only visibility is reset; inputValue and the colour filters set by inputDigit stay as
        // they are until changed.
        userResult1.setVisibility(View.GONE);
        userResult2.setVisibility(View.GONE);
    }

    public final void updateTitle(VerifyTitleBean titleBean) {
        // Hands the title bean, together with the intent's TITLE and TITLE_KIND, to the base class
        // to render.
        super.dealTitleView(titleBean, title, titleKind);
    }

    @Override
    public int getVerifyType() {
        // This screen reports 2, while MultipleVerifyHelper reports 1 for its target.
        return 2;
    }

    /**
     * clickNumber is the full entry to judge; input stays blocked from here until the delayed
     * check finishes.
     */
    public final void scheduleCheck(int clickNumber) {
        inputEnabled = true;
        // For 300 ms the typed digits stay visible with their colour before the check runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the view model or the question is missing, the runnable returns early and
                // inputEnabled stays true, so clicks stay ignored.
                if (viewModel == null || viewModel.getQuestionLiveData() == null) {
                    return;
                }
                int[] question = viewModel.getQuestionLiveData().getValue();
                if (question == null) {
                    return;
                }

                // The count goes up before judging, so a correct answer is counted too.
                errorCount++;
                //相等代表正确
                int results = question[0] * question[1];
                if (results == clickNumber) { //答对
                    Analytics.get().onVerifySuccess(verifyType, requestCode, titleKind);
                    // Request code 276 additionally reports a traffic verify success.
                    if (requestCode == 276) {
                        Analytics.get().trafficVerifySuccess();
                    }
                    // Success closes with result code 1.
                    closeVerify(1);
                    VerifyShaJiaManager.get().recordClick("验证成功", pageTag);
                } else {
                    userResult1.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyResultColor));
                    userResult2.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyResultColor));
                    // The failure toast is shown only when feedBackCorrect(false) returns false.
                    boolean isSendFeedBack = VerifyFeedbackManager.feedBackCorrect(false);
                    if (!isSendFeedBack) {
                        ToastUtil.showToastShort(R.string.verify_google_check_failed);
                    }
                    Analytics.get().onClickError(verifyType, requestCode, titleKind);
                    // Reaching the limit, e.g. the third check with a max of 3, shows the lock
                    // tip, calls VerifyConfig.ipcLock and closes with 0.
                    if (errorCount >= VerifyConfig.get().getMaxErrorTime()) {
                        ToastUtil.showToastLong(getString(R.string.verify_fail_lock_tip));
                        Analytics.get().onLock(verifyType, requestCode, titleKind);
                        //更新进程锁定时间
                        VerifyConfig.ipcLock();
                        VerifyShaJiaManager.get().recordClick("验证失败", pageTag);
                        closeVerify(0);
                    } else {
                        if (viewModel != null) {
                            // Otherwise the entry is cleared and a new question is requested; the
                            // question observer then hides the old answer images.
                            inputValue = 0;
                            viewModel.nextQuestion();
                        }
                    }
                }
                // This is reached after every judged check, closeVerify included, and it reopens
                // input.
                inputEnabled = false;
            }
        }, 300);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Input is unblocked 500 ms after each resume; this task is posted through HandlerUtil
        // rather than the handler field.
        HandlerUtil.postTaskDelay(new Runnable() {

            @Override
            public void run() {
                inputEnabled = false;
            }
        }, 500);

        Analytics.get().viewActivating("验证框");
    }

    @Override
    public void onBackPressed() {
        // Back closes with -1 and clears pending checks like the close button, but skips the fast
        // double-click filter and does not call super.onBackPressed.
        Analytics.get().cancel(verifyType, requestCode, titleKind);
        handler.removeCallbacksAndMessages(null);
        closeVerify(-1);
    }

}
