/*
 * Shows the self-media exit ad screen with a download button, an animated finger guide with an
 * optional sound, and a bus subscription that can close the screen from outside. onCreate sets
 * listeners and views, adds the AdBasePao ad view, starts the animation and subscribes, and any
 * exception exits through exitWithReason. onDestroy drops the subscription and clears
 * WeMediaExitManager.
 */
package com.jalnoren.plugin.shutdown.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.plugin.shutdown.R;
import com.jalnoren.plugin.shutdown.wemedia.WeMediaExitManager;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.verify.base.util.SoundUtil;
import com.ralbetec.jalnoren.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 自媒体退出广告页面
 */
public class BBWeMediaExitActivity extends BaseShutdownActivity implements View.OnClickListener {

    private TextView bt_play;
    private Subscription closeSubscription;

    @Override
    public View initContentView() {
        return View.inflate(this, isOrientationLandscape() ? R.layout.activity_exit_wemedia_landscape : R.layout.activity_exit_wemedia_portrait, null);
    }


    private void playGuideAnimation() {
        // The finger image in the layout must hold an AnimationDrawable, otherwise the cast throws
        // and the catch in onCreate exits the screen.
        ImageView ivGuideFingers = (ImageView) findView(R.id.iv_guide_fingers);
        ivGuideFingers.setRotation(-20);
        ivGuideFingers.setVisibility(View.VISIBLE);

        AnimationDrawable animationDrawable = (AnimationDrawable) ivGuideFingers.getDrawable();
        animationDrawable.start();



        //给小手指加一个音效
        //查看是否可以进行播放音乐
        if (!getIntent().getBooleanExtra("isPlayAudio", false)) {
            SoundUtil.get().playEffect(R.raw.zmtpy_tp);
        }

    }

    private void initMarkListener() {
        ((RelativeLayout) findView(R.id.rl_mark)).setOnClickListener(this);
    }

    /**
     * 初始化布局视图 显示退出按钮和跳转按钮
     */
    private void initViews() {

        //无论有无终端统一为退出广告
        View tvExit = findView(R.id.tv_exit);
        //复用下跳购按钮
        bt_play = (TextView) findView(R.id.tv_play);

        tvExit.setOnClickListener(this);



        // Here the play button is shown without any check on extras and is relabelled with the
        // download string.
        bt_play.setOnClickListener(this);
        bt_play.setText(R.string.go_to_download);
        bt_play.setVisibility(View.VISIBLE);

    }

    private void subscribeCloseEvent() {

        // The null check keeps repeated calls from stacking subscriptions to CLOSE_SHUTDOWN.
        if (closeSubscription == null) {
            closeSubscription = RxBus.get().autoUnRegister("CLOSE_SHUTDOWN", Boolean.class).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean isClose) {
                    // A true event closes the ad without the once flag and finishes the activity;
                    // false events are ignored.
                    if (isClose) {
                        exitShutdown(false);
                        finish();
                    }
                }
            });
        }


    }

    private void bindCloseListener() {
        ((RelativeLayout) findView(R.id.rl_close)).setOnClickListener(this);
    }

    private void initAdView() {
        // 点击内容区域不走终端
        ((RelativeLayout) findView(R.id.rl_content)).setOnClickListener(this);
        RelativeLayout rl_bbad_view = (RelativeLayout) findView(R.id.rl_wemedia_view);
        rl_bbad_view.setOnClickListener(this);

        List<ImageView> imageViews = new ArrayList<>();
        List<TextView> textViews = new ArrayList<>();
        // initViews must have run first so bt_play is non-null and passed with the ad view.
        if (bt_play != null) {
            textViews.add(bt_play);
        }
        rl_bbad_view.addView(AdBasePao.Companion.getShutdownView(imageViews, textViews));
    }

    @Override
    public void onBackPressed() {
        exitShutdown(false);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initMarkListener();
            initViews();
            initAdView();
            //播放小手指的动画
            playGuideAnimation();
            //点击关闭按钮
            bindCloseListener();
            //订阅关闭广告接口
            subscribeCloseEvent();
        } catch (Exception e) {
            //出错直接退出 停止广告显示
            exitWithReason(e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // tv_play, rl_content and rl_wemedia_view share this listener but have no branch, so their
        // clicks do nothing here.
        if (v.getId() == R.id.rl_close) { //关闭内容
            //统一退出不再展示
            exitShutdown(true);
        } else if (v.getId() == R.id.tv_exit) { //默认体验退出为终端行为
            // Exit first closes the ad through AdBasePao with the application context, then
            // confirms the exit.
            AdBasePao.Companion.closeShutdown(App.get());
            confirmExit();
        } else if (v.getId() == R.id.rl_mark) {
            exitShutdown(false);
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribing ends bus callbacks for this instance; nulling the field lets a later
        // subscribeCloseEvent create a fresh subscription.
        if (closeSubscription != null) {
            closeSubscription.unsubscribe();
            closeSubscription = null;
        }
        WeMediaExitManager.getInstance().clear();
        super.onDestroy();
    }

    private void exitShutdown(boolean onceClose) {
        closeShutdownAd(onceClose);
        dismissExitDialog(true);

    }


}
