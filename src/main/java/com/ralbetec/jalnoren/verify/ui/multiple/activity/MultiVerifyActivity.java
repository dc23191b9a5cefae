/*
 * Runs a multiplication check screen: the view model publishes two single-digit factors and six
 * answer choices, which this activity draws as digit images. A tap on a choice shows that number
 * and grades it 300 ms later. A correct answer closes with 1. Reaching the configured error limit
 * locks and closes with 0, and any other wrong answer asks the view model for a new question. The
 * busy flag is shared by the click handler, the delayed grading task and onResume, and drops taps
 * while a grade is pending. The close button, a back press and a tap on the content view all
 * cancel with -1.
 */
package com.ralbetec.jalnoren.verify.ui.multiple.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;
import com.ralbetec.jalnoren.verify.base.analytics.Analytics;
import com.ralbetec.jalnoren.verify.base.data.bean.VerifyColorBean;
import com.ralbetec.jalnoren.verify.base.manager.VerifyFeedbackManager;
import com.ralbetec.jalnoren.verify.base.ui.ViewModelActivity;
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;
import com.ralbetec.jalnoren.verify.ui.multiple.R;

public class MultiVerifyActivity extends ViewModelActivity<MultiVerifyViewModel> implements View.OnClickListener {
    public static final String TAG = "MultiVerifyActivity";
    public TextView titleView;
    public ImageView questionNumber1;
    public ImageView questionNumber2;
    public ImageView userResult1;
    public ImageView userResult2;
    public ImageView result1Number1;
    public ImageView result1Number2;
    public ImageView result2Number1;
    public ImageView result2Number2;
    public ImageView result3Number1;
    public ImageView result3Number2;
    public ImageView result4Number1;
    public ImageView result4Number2;
    public ImageView result5Number1;
    public ImageView result5Number2;
    public ImageView result6Number1;
    public ImageView result6Number2;
    public View closeButton;
    public View result1Layout;
    public View result2Layout;
    public View result3Layout;
    public View result4Layout;
    public View result5Layout;
    public View result6Layout;
    public RelativeLayout contentView;
    /**
     * Incremented once per graded answer and compared with VerifyConfig's maximum error count;
     * this class never resets it.
     */
    public int errorCount =0;
    public CharSequence title;
    public VerifyColorBean colorConfig;
    /**
     * True from a choice tap until the delayed grade has been handled; onClick ignores every tap
     * while it is set.
     */
    public boolean busy =false;
    /**
     * Created with no looper argument, so it posts to the thread that constructs the activity; the
     * close button and back press clear its queue.
     */
    public Handler handler =new Handler();
    public int verifyType;
    public int titleKind;
    public int requestCode;
    /**
     * The default of -1 means no override, because the view model only applies values above zero.
     */
    public int voiceId;
    public String placeholder = "";

    /**
     * Sets the title text resource. For titleKind 0 it writes to titleView, which initialize
     * assigns, so it must run after initialize. For kinds 1, 2 and 8 it looks up the same id
     * again. Any other nonzero kind returns and leaves the layout's title as it is.
     */
    public final void updateTitle(){
        TextView tw = null;
        if(titleKind !=0){
            tw = findViewById(R.id.verify_google_title);
            switch (titleKind) {
                case 1:
                case 2:
                case 8:break;
                default:return;
            }
        }else{
            tw = titleView;
        }

        tw.setText(R.string.verify_google_title_parent);
    }

    /**
     * Tints the shown answer digits with the question color when correctNumber equals the product
     * of the current factors, and with the result color otherwise. For question {7, 4} and answer
     * 28 the digits get the question color. It returns without tinting when no question has been
     * published.
     */
    public final void applyResultColor(int correctNumber){
        int[] question = viewModel.getQuestionLiveData().getValue();
        if(question == null) return;
        if(question[0]*question[1] == correctNumber){
            userResult1.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyQuestionColor));
            userResult2.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyQuestionColor));
        }else {
            userResult1.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyResultColor));
            userResult2.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyResultColor));
        }
    }

    /**
     * Splits each of the six choices into a tens image and a units image. For example, 42 becomes
     * numberArray[4] and numberArray[2]. Each entry must therefore be 0..99, and res must hold at
     * least six values. A one-digit choice such as 9 uses numberArray[0] as its tens image.
     */
    public final void showResultNumbers(int[] res){
        result1Number1.setImageResource(viewModel.getNumberArray()[res[0] / 10]);
        result1Number2.setImageResource(viewModel.getNumberArray()[res[0] % 10]);
        result2Number1.setImageResource(viewModel.getNumberArray()[res[1] / 10]);
        result2Number2.setImageResource(viewModel.getNumberArray()[res[1] % 10]);
        result3Number1.setImageResource(viewModel.getNumberArray()[res[2] / 10]);
        result3Number2.setImageResource(viewModel.getNumberArray()[res[2] % 10]);
        result4Number1.setImageResource(viewModel.getNumberArray()[res[3] / 10]);
        result4Number2.setImageResource(viewModel.getNumberArray()[res[3] % 10]);
        result5Number1.setImageResource(viewModel.getNumberArray()[res[4] / 10]);
        result5Number2.setImageResource(viewModel.getNumberArray()[res[4] % 10]);
        result6Number1.setImageResource(viewModel.getNumberArray()[res[5] / 10]);
        result6Number2.setImageResource(viewModel.getNumberArray()[res[5] % 10]);
        // A new set of choices hides any previously chosen answer.
        userResult1.setVisibility(View.GONE);
        userResult2.setVisibility(View.GONE);
    }

    /**
     * Shows the tapped choice with the same tens/units split, then grades it.
     */
    public final void showSelectedAnswer(int answer){
        userResult1.setImageResource(viewModel.getNumberArray()[answer / 10]);
        userResult2.setImageResource(viewModel.getNumberArray()[answer % 10]);
        userResult1.setVisibility(View.VISIBLE);
        userResult2.setVisibility(View.VISIBLE);
        checkAnswer(answer);
    }

    /**
     * Tints the digits at once, then grades 300 ms later on the handler while busy blocks further
     * taps, so the pick stays visible before the screen closes or the question changes.
     */
    public final void checkAnswer(int answer) {
        applyResultColor(answer);
        busy = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The task can run after the tap's state has changed, so it returns without
                // grading if the view model or question is gone.
                if (viewModel == null) {
                    return;
                }
                int[] question = viewModel.getQuestionLiveData().getValue();
                if (question == null) {
                    return;
                }
                // Incremented before the comparison, so a correct answer also counts. A correct
                // answer closes the screen, though, so the limit is reached through wrong answers.
                errorCount++;
                if (question[0] * question[1] == answer) {
                    userResult1.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyQuestionColor));
                    userResult2.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyQuestionColor));

                    Analytics.get().onVerifySuccess(verifyType, requestCode, titleKind);
                    Analytics.get().onClickRight(verifyType, requestCode, titleKind);
                    // Request code 276 also reports a separate success event.
                    if (requestCode == 276) {
                        Analytics.get().trafficVerifySuccess();
                    }
                    // 1 is the success code passed to closeVerify; 0 below marks a lock and -1
                    // elsewhere marks a cancel.
                    closeVerify(1);
                } else {
                    userResult1.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyResultColor));
                    userResult2.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyResultColor));
                    // The failure toast appears only when the feedback manager returns false.
                    if(!VerifyFeedbackManager.feedBackCorrect(false)){
                        ToastUtil.showToastShort(R.string.verify_google_check_failed);
                    }

                    Analytics.get().onClickError(verifyType, requestCode, titleKind);
                    // With a limit of 3, for example, the third wrong answer locks through
                    // VerifyConfig.ipcLock and closes with 0 instead of showing a new question.
                    if (errorCount >= VerifyConfig.get().getMaxErrorTime()) {
                        Analytics.get().onLock(verifyType, requestCode, titleKind);
                        ToastUtil.showToastLong(BBHelper.getAppContext().getString(R.string.verify_fail_lock_tip));
                        VerifyConfig.ipcLock();
                        closeVerify(0);
                    } else {
                        // refreshQuestion publishes new factors and choices, and the observers
                        // redraw them.
                        if (viewModel != null)
                            viewModel.refreshQuestion();
                    }
                }
                busy = false;
            }
        }, 300);
    }

    @Override
    public int getVerifyType() {
        return 1;
    }

    /**
     * Reads the launch extras. Defaults are verify type 1, title kind 0, request code 272 and
     * voice id -1. verifyType later becomes the view model's level, where 2 selects the harder
     * question pool.
     */
    @Override
    public void handleIntent() {
        super.handleIntent();
        title = getIntent().getCharSequenceExtra("TITLE");
        verifyType = getIntent().getIntExtra("VERIFY_TYPE", 1);
        titleKind = getIntent().getIntExtra("TITLE_KIND",0);
        requestCode = getIntent().getIntExtra("REQUEST_CODE", 272);
        voiceId = getIntent().getIntExtra("VOICE_ID", -1);

    }

    /**
     * Sets level and sound override before the first question because fillCandidates reads level
     * when the pool is first built. The show event is reported afterwards.
     */
    @Override
    public void initData() {
        updateTitle();

        viewModel.setLevel(verifyType);
        viewModel.setSoundOverride(voiceId);
        viewModel.refreshQuestion();

        Analytics.get().onVerifyShow(verifyType, requestCode, titleKind);
    }

    @Override
    public void initObserve() {
        super.initObserve();
        viewModel.getQuestionLiveData().observe(this, new Observer<int[]>() {
            @Override
            public void onChanged(int[] question) {
                // Factors index numberArray directly with no digit split, so each must be a single
                // digit; the view model produces 3..9.
                questionNumber1.setImageResource(viewModel.getNumberArray()[question[0]]);
                questionNumber2.setImageResource(viewModel.getNumberArray()[question[1]]);
            }
        });
        viewModel.getResultLiveData().observe(this, new Observer<int[]>() {
            @Override
            public void onChanged(int[] res) {
                showResultNumbers(res);
            }
        });
    }

    /**
     * Binds views and listeners. colorConfig must be set here before any tint or grade uses it.
     */
    @Override
    public void initialize() {
        super.initialize();
        colorConfig = mResConfig.getColorConfig() ;
        closeButton = findViewById(R.id.verify_google_close);
        questionNumber1 = findViewById(R.id.verify_google_question_number1);
        questionNumber2 = findViewById(R.id.verify_google_question_number2);
        userResult1 = findViewById(R.id.verify_google_user_result1);
        userResult2 = findViewById(R.id.verify_google_user_result2);
        result1Number1 = findViewById(R.id.verify_google_result1_number1);
        result1Number2 = findViewById(R.id.verify_google_result1_number2);
        result2Number1 = findViewById(R.id.verify_google_result2_number1);
        result2Number2 = findViewById(R.id.verify_google_result2_number2);
        result3Number1 = findViewById(R.id.verify_google_result3_number1);
        result3Number2 = findViewById(R.id.verify_google_result3_number2);
        result4Number1 = findViewById(R.id.verify_google_result4_number1);
        result4Number2 = findViewById(R.id.verify_google_result4_number2);
        result5Number1 = findViewById(R.id.verify_google_result5_number1);
        result5Number2 = findViewById(R.id.verify_google_result5_number2);
        result6Number1 = findViewById(R.id.verify_google_result6_number1);
        result6Number2 = findViewById(R.id.verify_google_result6_number2);
        result1Layout = findViewById(R.id.verify_google_result1_layout);
        result2Layout = findViewById(R.id.verify_google_result2_layout);
        result3Layout = findViewById(R.id.verify_google_result3_layout);
        result4Layout = findViewById(R.id.verify_google_result4_layout);
        result5Layout = findViewById(R.id.verify_google_result5_layout);
        result6Layout = findViewById(R.id.verify_google_result6_layout);

        BBAnimatorUtil.setClickSound(result1Layout);
        BBAnimatorUtil.setClickSound(result2Layout);
        BBAnimatorUtil.setClickSound(result3Layout);
        BBAnimatorUtil.setClickSound(result4Layout);
        BBAnimatorUtil.setClickSound(result5Layout);
        BBAnimatorUtil.setClickSound(result6Layout);
        BBAnimatorUtil.setClickSound(closeButton);

        contentView = findViewById(R.id.verify_content_view);
        contentView.setOnClickListener(this);

        // A failure to resolve the configured colors is rethrown unchecked, so a bad color config
        // fails while the screen is being set up.
        try{
            questionNumber1.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyQuestionColor));
            questionNumber2.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyQuestionColor));
            userResult1.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyQuestionColor));
            userResult2.setColorFilter(ContextCompat.getColor(getApplicationContext(), colorConfig.verifyQuestionColor));
        }catch (Exception ne){
            throw new RuntimeException(ne);
        }

        // updateTitle writes to this view for titleKind 0.
        titleView = findViewById(R.id.verify_google_title);

        result1Layout.setOnClickListener(this);
        result2Layout.setOnClickListener(this);
        result3Layout.setOnClickListener(this);
        result4Layout.setOnClickListener(this);
        result5Layout.setOnClickListener(this);
        result6Layout.setOnClickListener(this);

        // Fast double taps are ignored. Pending grading is removed before closing, so a queued
        // grade cannot run after the cancel.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                Analytics.get().cancel(verifyType, requestCode, titleKind);
                handler.removeCallbacksAndMessages(null);
                closeVerify(-1);
            }
        });
    }

    /**
     * Same cancel path as the close button, but with no double-tap filter. super.onBackPressed is
     * not called; closing is left to closeVerify(-1).
     */
    @Override
    public void onBackPressed() {
        Analytics.get().cancel(verifyType, requestCode, titleKind);
        handler.removeCallbacksAndMessages(null);
        closeVerify(-1);
    }

    /**
     * Shared by the content view and the six choice layouts. Taps are dropped while busy or before
     * choices exist, and this also applies to the content-view cancel. Choice layouts are told
     * apart by id and map to res[0] through res[5] in order.
     */
    @Override
    public void onClick(View view) {
        if(busy) return;

        int[] res = viewModel.getResultLiveData().getValue();
        if(res == null) return;
        if(view==contentView){
            Analytics.get().cancel(verifyType, requestCode, titleKind);
            closeVerify(-1);
        }else if (view.getId() == R.id.verify_google_result1_layout) showSelectedAnswer(res[0]);
        else if (view.getId() == R.id.verify_google_result2_layout) showSelectedAnswer(res[1]);
        else if (view.getId() == R.id.verify_google_result3_layout) showSelectedAnswer(res[2]);
        else if (view.getId() == R.id.verify_google_result4_layout) showSelectedAnswer(res[3]);
        else if (view.getId() == R.id.verify_google_result5_layout) showSelectedAnswer(res[4]);
        else if (view.getId() == R.id.verify_google_result6_layout) showSelectedAnswer(res[5]);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.get().viewActivating("验证框");
        // Clears busy 500 ms after each resume so taps are accepted again. Nothing is posted
        // before initialize assigns titleView.
        if(titleView!=null)
            titleView.postDelayed(()->{
                busy = false;
            },500);
    }
}
