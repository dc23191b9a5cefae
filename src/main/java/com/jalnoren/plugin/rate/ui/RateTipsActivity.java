/*
 * Shows a prompt screen with two controls: a close button that calls dismissRate, and a button
 * that opens the feedback screen under a fixed source label and then finishes this screen. Both
 * controls go through isClickThrottled. start() launches the screen only from a non-null activity.
 */
package com.jalnoren.plugin.rate.ui;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.plugin.rate.R;
import com.jalnoren.plugin.rate.databinding.RateLayoutActivityTipsBinding;
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;

import java.io.IOException;

/**
 * 描述：反馈提示页面
 */
public class RateTipsActivity extends RateBaseActivity<RateLayoutActivityTipsBinding> {
    public static void start(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(activity, RateTipsActivity.class));
        }
    }

    @Override
    public void initBinding() {
        binding = RateLayoutActivityTipsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.closeImage.setOnClickListener(v -> {
            if (isClickThrottled())
                return;
            dismissRate();
        });
        binding.buttonLayout.setOnClickListener(v -> {
            if (isClickThrottled())
                return;
            RateFeedbackActivity.start(RateTipsActivity.this, "奖励失败弹窗");
            // Finishing after starting feedback takes this prompt off the back stack, so leaving
            // feedback does not return here.
            finish();
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The top view is found by id rather than through the binding and is given a white fill
        // with radius 50.
        ShapeBuilder.create().radius(50)
                .solid(R.color.white)
                .build(findViewById(R.id.viewTop));
    }
}
