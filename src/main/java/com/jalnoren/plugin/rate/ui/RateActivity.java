/*
 * Shows a five-star rating screen and routes each star tap to an app-store rating, a tips screen,
 * a feedback screen or a login-then-reward path, depending on the reward configuration held by
 * RateManager. Opening the screen records an exposure event and plays the configured sound. The
 * title and subtitle come from string resources unless the config supplies non-empty values. A tap
 * lights the stars up to the chosen one. handleRating then decides whether a reward applies, with
 * a login first if needed, and showResult either sends the user to the store or opens a follow-up
 * screen and finishes. rewardPending carries the store call's result to the next onResume, which
 * hands it to RateManager.handleRate. The close button and the back key mark the dialog unrated.
 */
package com.jalnoren.plugin.rate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.jalnoren.plugin.rate.R;
import com.jalnoren.plugin.rate.databinding.RateLayoutActivityMainBinding;
import com.jalnoren.plugin.rate.manager.RateAnalytics;
import com.jalnoren.plugin.rate.manager.RateManager;
import com.jalnoren.plugin.rate.manager.RateSoundManager;
import com.ralbetec.jalnoren.pay.internal.LoadingDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;

import java.io.IOException;

/**
 * 5星评分弹窗
 */
public class RateActivity extends RateBaseActivity<RateLayoutActivityMainBinding> {


    private static final String TAG = "RateActivity";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Result of RateManager.rateOnStore, kept until onResume passes it to handleRate and clears
     * it; onCreate also resets it, so each new instance starts at false.
     */
    private boolean rewardPending = false;

    @Override
    public void initBinding() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "for()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Supplies the binding that RateBaseActivity.initContentView returns as the content view.
        binding = RateLayoutActivityMainBinding.inflate(getLayoutInflater());
    }

    public static void launch() {
        if (PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, "else()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts from whatever activity BBHelper reports as current, so callers pass no Context.
        Intent ctlgCityIntent = new Intent(BBHelper.getCurActivity(), RateActivity.class);
        BBHelper.getCurActivity().startActivity(ctlgCityIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        rewardPending = false;

        // Exposure is recorded under RateManager's current source, the same value the click events
        // below use.
        RateAnalytics.recordRateDialogExposure(RateManager.getInstance().getSource());

        // Sound plays only when a config exists and names a non-empty sound; onStop pauses it,
        // onResume resumes it, and a star tap or onDestroy stops it.
        if (RateManager.getInstance().getRateConfig() != null && !TextUtils.isEmpty(RateManager.getInstance().getRateConfig().getSound())) {
            RateSoundManager.INSTANCE.playAudio(RateManager.getInstance().getRateConfig().getSound());
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initView()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // The default title fills the app name into rate_txt_main_title; a non-empty config title
        // or subtitle below replaces the default.
        String title = this.getString(R.string.rate_txt_main_title, this.getString(R.string.app_name));
        binding.titleText.setText(title);
        binding.subTitleText.setText(R.string.rate_txt_main_subtitle);

        RateManager manager = RateManager.getInstance();
        if (manager.getRateConfig() != null) {
            if (!TextUtils.isEmpty(manager.getRateConfig().getTitle())) {
                binding.titleText.setText(manager.getRateConfig().getTitle());
            }
            if (!TextUtils.isEmpty(manager.getRateConfig().getSubTitle())) {
                binding.subTitleText.setText(manager.getRateConfig().getSubTitle());
            }
        }
    }

    @Override
    public void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initListener()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initListener();
        // Adds the shared click-scale and sound feedback to the close button.
        BBAnimatorUtil.setClickScaleAndSound(binding.closeImage);

        // 5星玩法每个星级按钮事件
        for (int i = 0; i < binding.rateLayout.getChildCount(); i++) {
            // Each child of rateLayout counts as one star in order, so child i stands for i+1
            // stars; the try around each child keeps one failing child from stopping the rest
            // being wired.
            try {
                // Copied to a final local so each listener captures its own position.
                final int index = i;
                View childView = binding.rateLayout.getChildAt(index);
                if (childView != null) {
                    childView.setOnClickListener(v -> {
                        if (PatchProxy.proxy(new Object[]{index, v}, this, changeQuickRedirect, false, "do(int,View)", new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A tap inside the shared throttle window of the last accepted tap is
                        // dropped before anything changes.
                        if (isClickThrottled()) {
                            return;
                        }
                        // Stars are lit before handleRating, so the choice shows even if the
                        // screen is then hidden or closed; analytics gets a 1-based label, e.g.
                        // index 2 is sent as 3星.
                        updateStars(index);
                        handleRating(index);
                        // 记录弹窗点击
                        RateAnalytics.recordRateDialogClick(RateManager.getInstance().getSource(), (index + 1) + "星");
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        binding.closeImage.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, "do(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (isClickThrottled()) {
                return;
            }
            // 记录弹窗点击
            RateAnalytics.recordRateDialogClick(RateManager.getInstance().getSource(), "关闭");
            // Close records the click, marks the dialog unrated, then ends the flow through
            // dismissRate.
            RateManager.getInstance().markUnrated();
            dismissRate();
        });
    }


    /**
     * Lights every ImageView child at position idx or lower and darkens the rest: in a five-star
     * row, idx 2 lights children 0 to 2 and darkens 3 and 4, and -1 darkens all of them. Children
     * that are not ImageViews are left alone.
     */
    private void updateStars(int idx) {
        if (PatchProxy.proxy(new Object[]{idx}, this, changeQuickRedirect, false, "for(int)", new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            for (int i = 0; i < binding.rateLayout.getChildCount(); i++) {
                View childView = binding.rateLayout.getChildAt(i);
                if (childView instanceof ImageView) {
                    ((ImageView) childView).setImageResource(i <= idx ? R.drawable.rate_ic_rate_light : R.drawable.rate_ic_rate_dark);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * currentRating is the zero-based star index. With a valid reward config, a logged-in user
     * goes straight to grantReward and a logged-out user goes through login first. Without one,
     * the result is shown with no reward and the rating is marked done at once.
     */
    private void handleRating(int currentRating) {
        if (PatchProxy.proxy(new Object[]{currentRating}, this, changeQuickRedirect, false, "if(int)", new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (RateManager.getInstance().isRewardConfigValid()) {
            logDebug("评分-有活动");
            if (AccountManager.getUserData().isLogin()) {
                grantReward(currentRating);
            } else {
                // Login uses style 2; the listener hides this screen while login runs and restores
                // it if login is cancelled.
                AccountManager.login().setStyle(2).setListener(new ILoginListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void success() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "success()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        super.success();
                        try {
                            // After login, the reward config is reloaded before granting, with a
                            // loading dialog shown until the reload callback runs.
                            LoadingDialog loadingDialog = new LoadingDialog.Builder().create(RateActivity.this);
                            loadingDialog.show();
                            RateManager.getInstance().loadRateConfig(o -> {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{loadingDialog, currentRating, o}, this, changeQuickRedirect, false, "do(LoadingDialog,int,Object)", new Class[]{LoadingDialog.class, Integer.TYPE, Object.class}, Object.class);
                                if (result.isSupported) {
                                    return result.result;
                                }
                                // Dismissing the dialog and granting are posted to the UI thread,
                                // whatever thread the callback arrives on; the callback itself
                                // returns null.
                                HandlerUtil.runOnUiThread(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                                            return;
                                        }
                                        loadingDialog.dismiss();
                                        grantReward(currentRating);
                                    }
                                });
                                return null;
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onStart()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        super.onStart();
                        // Alpha 0 hides the rating UI without finishing the activity, so the flow
                        // can go on after login.
                        hideContent();
                    }

                    @Override
                    public void cancel() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "cancel()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        super.cancel();
                        // A cancelled login restores the UI and clears the lit stars, so the user
                        // can choose again.
                        showContent();
                        resetStars();
                    }
                }).start(RateActivity.this);
            }
        } else {
            logDebug("评分-无活动");
            showResult(false, currentRating);
            RateManager.getInstance().markRated();
        }
        // Reached on both branches, so the dialog sound stops once a star is chosen.
        RateSoundManager.INSTANCE.stop();
    }

    /**
     * If the award was already claimed, a toast explains it and the flow ends; otherwise the
     * result is shown with the reward. Either way, the rating is marked done.
     */
    public void grantReward(int currentRating) {
        if (PatchProxy.proxy(new Object[]{currentRating}, this, changeQuickRedirect, false, "do(int)", new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (RateManager.getInstance().isAwardFinished()) {
            ToastUtil.showToastShort("您已参加过活动，不可重复领取奖励，感谢您的支持");
            dismissRate();
        } else {
            showResult(true, currentRating);
        }
        RateManager.getInstance().markRated();
    }

    /**
     * isRateLimitReached judges the zero-based rating. If it passes, rateOnStore runs, its boolean
     * is kept in rewardPending for onResume, and this screen stays open. If not, the tips screen
     * (reward case) or the feedback screen (no reward, tagged 好评弹窗) opens and this screen
     * finishes.
     */
    private void showResult(boolean hasReward, int currentRating) {
        if (PatchProxy.proxy(new Object[]{hasReward, currentRating}, this, changeQuickRedirect, false, "do(boolean,int)", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 判断星级是否达标
        if (RateManager.getInstance().isRateLimitReached(currentRating)) {
            logDebug(hasReward ? "有活动-星级达标" : "无活动-星级达标");
            rewardPending = RateManager.getInstance().rateOnStore(this);
        } else {
            logDebug(hasReward ? "有活动-星级不达标" : "无活动-星级达达标");
            if (hasReward) {
                RateTipsActivity.start(RateActivity.this);
            } else {
                RateFeedbackActivity.start(RateActivity.this, "好评弹窗");
            }
            finish();
        }
    }

    /**
     * 重置星级显示
     */
    private void resetStars() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "new()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // -1 is below every child index, so every star goes dark.
        updateStars(-1);
    }

    private void hideContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "try()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Alpha 0 keeps the views laid out and the activity alive while nothing is visible;
            // showContent undoes it with alpha 1.
            binding.getRoot().setAlpha(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showContent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "case()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            binding.getRoot().setAlpha(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onResume()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        logDebug("onResume时，判断是否可以有奖励");
        // After the base onResume, the pending store result goes to RateManager and is cleared, so
        // each rateOnStore result is handed over at most once; the first resume after onCreate
        // passes false.
        RateManager.getInstance().handleRate(this, rewardPending);
        RateSoundManager.INSTANCE.resume();
        rewardPending = false;
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onStop()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Pauses rather than stops, so onResume can carry the sound on.
        RateSoundManager.INSTANCE.pause();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDestroy()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        RateSoundManager.INSTANCE.stop();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onBackPressed()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base onBackPressed has already ended the rate flow; the close click is then recorded
        // and the dialog marked unrated, as with the close button.
        super.onBackPressed();
        // 记录返回按钮点击
        RateAnalytics.recordRateDialogClick(RateManager.getInstance().getSource(), "关闭");
        RateManager.getInstance().markUnrated();
    }

}
