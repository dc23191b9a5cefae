/*
 * Runs a digit-sequence check. Three distinct random digits are shown as Chinese numerals, and the
 * user must tap the matching digit buttons in the order displayed. Each correct tap highlights
 * that numeral and advances currentIndex, and the third correct tap closes with 1. A wrong tap
 * counts toward VerifyConfig's error limit: reaching it locks and closes with 0, and otherwise the
 * content shakes and a new round starts with fresh digits. Tapping close or the root view closes
 * with -1, and the VERIFY_TYPE extra picks the normal or the forget UI config.
 */
package com.ralbetec.jalnoren.verify.ui.number.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;
import com.ralbetec.jalnoren.verify.base.config.number.INumberUiConfig;
import com.ralbetec.jalnoren.verify.base.config.number.NumberBean;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResourceManager;
import com.ralbetec.jalnoren.verify.base.ui.ViewModelActivity;
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;
import com.ralbetec.jalnoren.verify.ui.number.R;
import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;

public class NumberVerifyActivity extends ViewModelActivity<NumberViewModel> implements View.OnClickListener {
    /**
     * Indexed directly by digit, so entry d is the numeral shown for digit d.
     */
    private String[] chineseNumerals = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    /**
     * Holds the three expected digits in display order; entry i is shown in questionLayout child
     * i.
     */
    private ArrayList<Integer> answerSequence = new ArrayList<>();
    /**
     * The position in answerSequence of the next expected digit, from 0 to 2.
     */
    private int currentIndex = 0;
    /**
     * Not reset by startRound, so wrong taps add up across rounds until the limit closes the
     * screen.
     */
    private int errorCount = 0;

    private View answerView1;
    private View answerView2;
    private View answerView3;
    private View answerView4;
    private View answerView5;
    private View answerView6;
    private View answerView7;
    private View answerView8;
    private View answerView9;
    private View answerView0;
    private View closeView;
    private View rootView;

    private INumberUiConfig uiConfig;
    private NumberBean config;

    private AutoLinearLayout questionLayout;
    private AutoLinearLayout answerLayout1;
    private AutoLinearLayout answerLayout2;

    private boolean passed = false;
    /**
     * A value of 4 selects getConfig in initialize; any other value selects getForgetConfig.
     */
    private int verifyType = 4;

    @Override
    public void handleIntent() {
        super.handleIntent();
        Intent intent = getIntent();
        // Falls back to 4 when the extra is missing; initialize branches on this value.
        verifyType = intent.getIntExtra("VERIFY_TYPE", 4);
    }

    @Override
    public void initialize() {
        super.initialize();
        uiConfig = VerifyResourceManager.getNumberUiConfig();
        if(verifyType == 4){
            config = uiConfig.getConfig();
        }else{
            config = uiConfig.getForgetConfig();
        }

        questionLayout = findViewById(R.id.ll_question);
        answerLayout1 = findViewById(R.id.verify_answer_layout_1);
        answerLayout2 = findViewById(R.id.verify_answer_layout_2);

        answerView0 = findViewById(R.id.verify_answer_number0);
        answerView1 = findViewById(R.id.verify_answer_number1);
        answerView2 = findViewById(R.id.verify_answer_number2);
        answerView3 = findViewById(R.id.verify_answer_number3);
        answerView4 = findViewById(R.id.verify_answer_number4);
        answerView5 = findViewById(R.id.verify_answer_number5);
        answerView6 = findViewById(R.id.verify_answer_number6);
        answerView7 = findViewById(R.id.verify_answer_number7);
        answerView8 = findViewById(R.id.verify_answer_number8);
        answerView9 = findViewById(R.id.verify_answer_number9);

        rootView = findViewById(R.id.verify_id_root_view);
        closeView = findViewById(R.id.verify_id_close);

        // The digit buttons are made focusable for key navigation. answerView1 is made focusable
        // separately below and takes the initial focus.
        answerView0.setFocusable(true);
        answerView2.setFocusable(true);
        answerView3.setFocusable(true);
        answerView4.setFocusable(true);
        answerView5.setFocusable(true);
        answerView6.setFocusable(true);
        answerView7.setFocusable(true);
        answerView8.setFocusable(true);
        answerView9.setFocusable(true);

        // The root and content views are kept out of the focus chain so they do not take focus
        // away from the buttons.
        rootView.setFocusable(false);
        findViewById(R.id.verify_content_view).setFocusable(false);
        answerView1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focus) {
                VerifyLogUtils.logDebug("answer1焦点：" + focus);
            }
        });
        answerView2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focus) {
                VerifyLogUtils.logDebug("answer2焦点：" + focus);
            }
        });
        answerView1.setFocusable(true);
        answerView1.requestFocus();

        // Called after every view is found, because startRound binds listeners and writes into
        // questionLayout.
        startRound();
    }

    @Override
    public void initData() {
    }

    private void startRound() {
        generateAnswerSequence();
        bindClickListeners();
        currentIndex = 0;
        updateAnswerText();
    }

    private void generateAnswerSequence() {
        Random random = new Random();
        // The set drops repeated draws, so the loop ends with exactly three distinct digits. The
        // displayed order is the set's iteration order, not the draw order.
        HashSet<Integer> uniqueNumbers = new HashSet<>();
        while (uniqueNumbers.size() < 3) {
            uniqueNumbers.add(random.nextInt(10));
        }
        answerSequence.clear();
        for (int number : uniqueNumbers) {
            answerSequence.add(number);
        }
    }

    private void bindClickListeners() {
        answerView0.setOnClickListener(this);
        answerView1.setOnClickListener(this);
        answerView2.setOnClickListener(this);
        answerView3.setOnClickListener(this);
        answerView4.setOnClickListener(this);
        answerView5.setOnClickListener(this);
        answerView6.setOnClickListener(this);
        answerView7.setOnClickListener(this);
        answerView8.setOnClickListener(this);
        answerView9.setOnClickListener(this);
        // Runs again every round; setting the listener again simply replaces the previous one.
        closeView.setOnClickListener(this);
        rootView.setOnClickListener(this);
    }

    /**
     * Assumes each questionLayout child is an AutoTextView and that there are no more children
     * than the three entries. Each round resets the color to normalColor, which clears earlier
     * highlights. Text size is reset only when questionTxtSize is not -1, and it is scaled by the
     * unit size, e.g. 40 becomes 40 units in pixels.
     */
    private void updateAnswerText() {
        for (int i = 0; i < questionLayout.getChildCount(); i++) {
            AutoTextView answerView = (AutoTextView)questionLayout.getChildAt(i);
            answerView.setText(chineseNumerals[answerSequence.get(i)]);
            answerView.setTextColor(Color.parseColor(config.normalColor));
            if(config.questionTxtSize != -1){
                VerifyLogUtils.logDebug("字体大小：" + config.questionTxtSize);
                answerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AutoLayout.getUnitSize() *  config.questionTxtSize);
            }
        }
    }

    /**
     * 高亮当前数字
     */
    private void highlightCurrentAnswer() {
        try {
            // Called before currentIndex advances, so this marks the digit just matched.
            // Exceptions such as a malformed color string are caught and printed here.
            if (currentIndex < 0) return;
            AutoTextView answerView = (AutoTextView) questionLayout.getChildAt(currentIndex);
            if (answerView != null){
                if(config.needScale){
                    // 62 units is a fixed enlarged size, applied regardless of questionTxtSize.
                    answerView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 62 * AutoLayout.getUnitSize());
                }
                answerView.setTextColor(Color.parseColor(config.selectColor));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any sound, animation or answer check.
        if (ClickUtils.isFastDoubleClick(view)) {
            return;
        }
        // The sound and click animation run for every accepted tap, including close taps.
        BBSoundUtil.get().playClickSound();
        BBAnimatorUtil.clickAnimation(view);

        int answer = 0;
        if (view == answerView0) {
            answer = 0;
            checkAnswer(answer);
        } else if (view == answerView1) {
            answer = 1;
            checkAnswer(answer);
        } else if (view == answerView2) {
            answer = 2;
            checkAnswer(answer);
        } else if (view == answerView3) {
            answer = 3;
            checkAnswer(answer);
        } else if (view == answerView4) {
            answer = 4;
            checkAnswer(answer);
        } else if (view == answerView5) {
            answer = 5;
            checkAnswer(answer);
        } else if (view == answerView6) {
            answer = 6;
            checkAnswer(answer);
        } else if (view == answerView7) {
            answer = 7;
            checkAnswer(answer);
        } else if (view == answerView8) {
            answer = 8;
            checkAnswer(answer);
        } else if (view == answerView9) {
            answer = 9;
            checkAnswer(answer);
        }else if (view == closeView || view == rootView) {
            closeVerify(-1);
        }
    }

    private void checkAnswer(int answer) {
        if (isAnswerCorrect(currentIndex, answer)) {
            onCorrectAnswer();
        }else{
            onWrongAnswer();
        }
    }

    private boolean isAnswerCorrect(int currentIndex, int answer) {
        // currentIndex stays within 0 to 2, because onCorrectAnswer closes at 2 instead of
        // advancing past it.
        int target = answerSequence.get(currentIndex);
        return target == answer;
    }

    private void onWrongAnswer() {
        errorCount += 1;
        // Compared with >=, so with a limit of 3, the third wrong tap counted across all rounds
        // locks the check and closes with 0.
        if(errorCount >= VerifyConfig.get().getMaxErrorTime()){
            VerifyConfig.get().lock();
            ToastUtil.showToastShort(R.string.verify_fail_lock_tip);
            closeVerify(0);
        }else{
            //播放答错动画
            playWrongAnimation();
        }
    }

    private void onCorrectAnswer() {
        highlightCurrentAnswer();
        // Index 2 is the last of the three digits, so matching it completes the check.
        if(currentIndex == 2){
            passed = true;
            closeVerify(1);
        }else{
            currentIndex += 1;
        }
    }

    private void playWrongAnimation(){
        playShakeAnimation();
    }

    private void playShakeAnimation(){
        View contentView = findViewById(R.id.verify_content_view);
        // Shakes the content 10 px left, then 10 px right, then back to rest over 100 ms.
        ObjectAnimator objectAnimator =  ObjectAnimator.ofFloat(contentView, "translationX", -10, 10, 0);
        objectAnimator.setDuration(100);
        objectAnimator.addListener(new Animator.AnimatorListener(){

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The new round starts only once the shake ends. Taps during those 100 ms are
                // still checked against the old digits and position.
                startRound();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    @Override
    public int getVerifyType(){
        // Reports the value from the intent, which is 4 by default.
        return verifyType;
    }

    @Override
    public void onPause(){
        super.onPause();
    }

}
