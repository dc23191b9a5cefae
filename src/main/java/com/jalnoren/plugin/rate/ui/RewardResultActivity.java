/*
 * Shows the result of a reward in one of two forms, coupon or VIP, chosen by an intent extra.
 * initView sets the action text, background and sub-layout for that form, and fills the title and
 * end time from RateManager's award bean. The main button leads to the member centre or posts a
 * RATE_GAIN_REWARD_TAG event on RxBus, and then closes. The close button only calls dismissRate.
 */
package com.jalnoren.plugin.rate.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnoren.analysis.PurchaseTraceData;
import com.jalnoren.app.App;
import com.jalnoren.plugin.rate.R;
import com.jalnoren.plugin.rate.databinding.RateLayoutActivityRewardBinding;
import com.jalnoren.plugin.rate.manager.RateManager;
import com.jalnoren.plugins.pao.MemberCenterPao;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.utils.RxBus;
import com.superdo.magina.autolayout.widget.AutoTextView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class RewardResultActivity extends RateBaseActivity<RateLayoutActivityRewardBinding> {
    /**
     * Intent extra key that carries the view type from start() to initData.
     */
    public static final String EXTRA_VIEW_TYPE = "RewardResultActivity_VIEW_TYPE";

    /**
     * Only VIEW_TYPE_COUPON gets its own branches; any other value, including 2, takes the VIP
     * branches in initView and in the button handler.
     */
    public static final int VIEW_TYPE_VIP = 2;
    public static final int VIEW_TYPE_COUPON = 5;

    private GradientStrokeTextView titleText;
    private AutoTextView timeText;

    /**
     * Filled in initData and read by initView and the button handler, so it must be set before
     * either runs.
     */
    private int viewType;

    private View rewardView;

    public static void start(Activity activity, int viewType) {
        if (activity != null) {
            Intent intent = new Intent(activity, RewardResultActivity.class);
            intent.putExtra(EXTRA_VIEW_TYPE, viewType);
            activity.startActivity(intent);
        }
    }

    @Override
    public void initBinding() {
        binding = RateLayoutActivityRewardBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra falls back to the coupon form.
        viewType = getIntent().getIntExtra(EXTRA_VIEW_TYPE, VIEW_TYPE_COUPON);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.buttonLayout.setOnClickListener(v -> {
            if (isClickThrottled())
                return;
            if (viewType == VIEW_TYPE_COUPON) {
                // Trace data has an empty first field, a fixed label, null and an empty map.
                PurchaseTraceData traceData = new PurchaseTraceData("", "奖励弹窗", null, new HashMap<>(0));
                // The most recent activity's class name decides the route. If it is already the
                // member centre, only the event is posted, so no second member centre is opened.
                // If anything in the try throws, the exception is printed and dismissRate is
                // skipped, so the screen stays open.
                Activity activity = App.get().getLastAct();
                try {
                    RateManager.getInstance().log(activity.getLocalClassName());
                    if (!"com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity".equals(activity.getLocalClassName())) {
                        MemberCenterPao.toMemberCenter(this, traceData);
                    }else {
                        logDebug("发送RX事件");
                        RxBus.get().post("RATE_GAIN_REWARD_TAG", true);
                    }
                    dismissRate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The VIP path posts the event before logging and closing; it has no try block.
                RxBus.get().post("RATE_GAIN_REWARD_TAG", true);
                logDebug("发送RX事件");
                dismissRate();
            }
        });
        binding.closeImage.setOnClickListener(v -> {
            if (isClickThrottled())
                return;
            dismissRate();
        });
    }

    @Override
    public void initView() {
        super.initView();

        if (viewType == VIEW_TYPE_COUPON) {
            binding.actionText.setStrokeText(R.string.rate_txt_reward_coupon);
            binding.contentLayout.setBackgroundResource(R.drawable.rate_bg_reward_coupon);
            rewardView = binding.couponBinding.getRoot();
        } else {
            binding.actionText.setStrokeText(R.string.rate_txt_reward_vip);
            binding.contentLayout.setBackgroundResource(R.drawable.rate_bg_reward_vip);
            rewardView = binding.vipBinding.getRoot();
        }

        // On tablets the content is centred on both axes, and on phones only horizontally. Each
        // branch removes the other branch's rule so the two rules never stay set together.
        if (UIUtil.isTablet()) {
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            contentParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            contentParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        // synUserInfo runs first. If it or any award-bean read throws, the exception is printed
        // and the remaining fields stay as the layout left them.
        try {
            AccountManager.getAccountCore().synUserInfo();
            rewardView.setVisibility(View.VISIBLE);
            titleText = rewardView.findViewById(R.id.rate_id_reward_title);
            timeText = rewardView.findViewById(R.id.rate_id_reward_time);

            // The end time is passed to Date as epoch milliseconds and formatted in the device's
            // default time zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            String time = format.format(new Date(RateManager.getInstance().getAwardBean().getEndTime()));
            // The award name is padded with one space on each side before the stroke text is set.
            titleText.setStrokeText(" " + RateManager.getInstance().getAwardBean().getAwardName() + " ");
            timeText.setText(getString(R.string.rate_txt_time, time));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
