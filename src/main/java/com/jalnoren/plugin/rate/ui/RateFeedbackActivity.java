/*
 * Collects a feedback description and a contact number, checks them, then either posts them
 * through FeedbackManager or, when the network is down, saves them locally through
 * FeedbackBean.saveContent, and closes via dismissRate. start() passes a source label as an intent
 * extra, and onCreate reports it with the feedback exposure event next to RateManager's source.
 * initBinding, initView and initListener fill the base-class hooks that build the layout and wire
 * the controls. The close button, the back key and a submit that reaches the network each report a
 * click event. Submit taps are debounced through Once instead of isClickThrottled.
 */
package com.jalnoren.plugin.rate.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jalnoren.plugin.rate.R;
import com.jalnoren.plugin.rate.bean.FeedbackBean;
import com.jalnoren.plugin.rate.databinding.RateLayoutActivityFeedbackBinding;
import com.jalnoren.plugin.rate.manager.FeedbackManager;
import com.jalnoren.plugin.rate.manager.RateAnalytics;
import com.jalnoren.plugin.rate.manager.RateManager;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.ToastUtil;
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;

import java.io.IOException;

import jonathanfinerty.once.Once;

/**
 * 描述：反馈页面
 */
public class RateFeedbackActivity extends RateBaseActivity<RateLayoutActivityFeedbackBinding> {
    /**
     * Intent extra key for the source label that start() writes and onCreate reads.
     */
    private static final String EXTRA_SOURCE_FROM = "SOURCE_FROM";

    /**
     * Once tag for the submit button; it is the same tag for every instance of this screen.
     */
    private static final String TAG_ONCE = "RateFeedbackActivity";

    public static void start(Activity activity, String source) {
        if (activity != null) {
            Intent intent = new Intent(activity, RateFeedbackActivity.class);
            intent.putExtra(EXTRA_SOURCE_FROM, source);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fromSource = getIntent().getStringExtra(EXTRA_SOURCE_FROM);
        // A missing extra gives a null fromSource, which is passed on unchanged.
        RateAnalytics.recordFeedbackDialogExposure(RateManager.getInstance().getSource(), fromSource);
    }

    @Override
    public void initBinding() {
        binding = RateLayoutActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.closeImage.setOnClickListener(v -> {
            if (isClickThrottled())
                return;
            dismissRate();
            RateAnalytics.recordFeedbackDialogClick(RateManager.getInstance().getSource(), "关闭");
        });
        binding.btnLayout.setOnClickListener(v -> {
            // Ignores the tap if the tag was marked in the last 1000 ms. The tag is marked before
            // validation runs, so a tap that fails validation also blocks a second tap made 500 ms
            // later.
            if (Once.beenDone(1000L, TAG_ONCE))
                return;
            Once.markDone(TAG_ONCE);
            submitFeedback();
        });
        binding.desEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateWordCount(s.length());
            }
        });
        // Sets the counter to 0/300 up front, because afterTextChanged only fires once the text
        // changes.
        updateWordCount(0);
    }

    private void updateWordCount(int count) {
        // Shows the current length against 300; a 12-character description reads 12/300字. This
        // method only displays the count and does not limit input.
        binding.numberWordsText.setText(count + "/300字");
    }

    @Override
    public void initView() {
        super.initView();
        ShapeBuilder.create().solid(R.color.rate_color_fb_et).stroke(1, R.color.rate_color_fb_stroke).radius(20).build(binding.contactLayout);
        ShapeBuilder.create().solid(R.color.rate_color_fb_et).stroke(1, R.color.rate_color_fb_stroke).radius(20).build(binding.desLayout);
        ShapeBuilder.create().radius(50)
                .solid(R.color.white)
                .build(binding.topView);
    }

    /**
     * 提交反馈数据
     */
    private void submitFeedback() {
        String desStr = binding.desEdit.getText().toString();
        String contactStr = binding.contactEdit.getText().toString();

        // The checks run in a fixed order: both fields empty, then an empty description, then the
        // contact. The contact passes only at exactly 11 characters, so a 10-character entry is
        // rejected.
        if (TextUtils.isEmpty(desStr) && TextUtils.isEmpty(contactStr)) {
            ToastUtil.toastShort("请提交您的反馈");
            return;
        }

        if (TextUtils.isEmpty(desStr)) {
            ToastUtil.toastShort("请填写您的反馈");
            return;
        }

        if (TextUtils.isEmpty(contactStr) || contactStr.length() != 11) {
            ToastUtil.toastShort("请填写正确的手机号");
            return;
        }

        // Offline submits save the entry and close without recording the submit click event.
        if (!NetUtil.isNetActive()){
            ToastUtil.showToastShort("网络未连接，您的反馈已保存，感谢您的支持~");
            FeedbackBean bean = new FeedbackBean();
            bean.content = binding.desEdit.getText().toString();
            bean.contract = contactStr;
            FeedbackBean.saveContent(bean);
            dismissRate();
            return;
        }
        RateAnalytics.recordFeedbackDialogClick(RateManager.getInstance().getSource(), "提交");
        // The callback shows the returned message whether or not the post succeeded, then closes.
        // It returns null to satisfy the callback's return type.
        FeedbackManager.getInstance().postFeedback(contactStr, binding.desEdit.getText().toString(), (success, message) -> {
            ToastUtil.showToastShort(message);
            dismissRate();
            return null;
        });

    }

    @Override
    public void onBackPressed() {
        // The base class handles back first, and the close event is recorded afterwards.
        super.onBackPressed();
        RateAnalytics.recordFeedbackDialogClick(RateManager.getInstance().getSource(), "关闭");
    }
}
