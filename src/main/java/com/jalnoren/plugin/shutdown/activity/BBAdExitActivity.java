/*
 * Shows the exit-time ad screen in a landscape or portrait layout, fills the title and action text
 * from intent extras and embeds the ad view returned by AdBasePao. onCreate wires listeners, views
 * and the ad in order, and any exception ends the screen through exitWithReason. Back, close, mask
 * and cancel all leave through exitShutdown, while the exit button confirms the exit. onPause
 * notifies AdBasePao.
 */
package com.jalnoren.plugin.shutdown.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnoren.plugin.shutdown.R;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.utils.BusinessAdUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 退出广告页面
 */
public class BBAdExitActivity extends BaseShutdownActivity implements View.OnClickListener {


    private TextView bt_play;

    @Override
    public View initContentView() {
        return View.inflate(this, isOrientationLandscape() ? R.layout.activity_exit_bbad_landscape : R.layout.activity_exit_bbad_portrait, null);
    }

    private void initMarkListener() {
        ((RelativeLayout) findView(R.id.rl_mark)).setOnClickListener(this);
    }

    /**
     * 初始化布局视图 如果是无终端直接隐藏运行按钮并显示取消退出
     */
    private void initViews() {
        // getExtras returns null when the intent carries no extras; the exception that follows is
        // caught in onCreate and the screen exits.
        Bundle bundle = getIntent().getExtras();
        String openType = bundle.getString("openType");
        String title = bundle.getString("title");
        String btnText = bundle.getString("btnText");

        //无论有无终端统一为退出广告
        View tvExit = findView(R.id.tv_exit);
        bt_play = (TextView) findView(R.id.tv_play);
        View tvCancelExit = findView(R.id.tv_exit_cancel);
        TextView tvTitle = (TextView) findView(R.id.tv_title);

        if (!TextUtils.isEmpty(title)) {
            // Titles are cut to 12 characters, e.g. a 15-character title keeps its first 12;
            // button text is cut to 4 the same way.
            title = title.length() >= 12 ? title.substring(0, 12) : title;
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(btnText)) {
            btnText = btnText.length() >= 4 ? btnText.substring(0, 4) : btnText;
            bt_play.setText(btnText);
        }

        bt_play.setOnClickListener(this);
        tvExit.setOnClickListener(this);
        tvCancelExit.setOnClickListener(this);

        //无终端隐藏运行
        if (BusinessAdUtil.isNoAction(openType)) {
            bt_play.setVisibility(View.GONE);
            //直接显示取消退出
            tvCancelExit.setVisibility(View.VISIBLE);
        } else {
            //有终端显示运行按钮 隐藏取消退出
            bt_play.setVisibility(View.VISIBLE);
            tvCancelExit.setVisibility(View.GONE);
        }

    }

    private void bindCloseListener() {
        ((RelativeLayout) findView(R.id.rl_close)).setOnClickListener(this);
    }

    private void initAdView() {
        // 点击内容区域不走终端
        ((RelativeLayout) findView(R.id.rl_content)).setOnClickListener(this);
        RelativeLayout rl_bbad_view = (RelativeLayout) findView(R.id.rl_bbad_view);
        rl_bbad_view.setOnClickListener(this);

        List<ImageView> imageViews = new ArrayList<>();
        List<TextView> textViews = new ArrayList<>();
        // bt_play is set in initViews, so initAdView must run after it for the button to be passed
        // along with the ad view.
        if (bt_play != null) {
            textViews.add(bt_play);
        }
        // The image list goes in empty; only the play button is in the text list.
        rl_bbad_view.addView(AdBasePao.Companion.getShutdownView(imageViews, textViews));

    }

    @Override
    public void onBackPressed() {
        //退出不在展示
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
            //关闭广告区域
            bindCloseListener();
        } catch (Exception e) {
            //出错直接退出 停止广告显示
            exitWithReason(e.getMessage());
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // tv_play, rl_content and rl_bbad_view also use this listener but have no branch, so their
        // clicks do nothing in this method.
        if (v.getId() == R.id.rl_close) { //关闭内容
            //退出不再展示
            exitShutdown(true);
        } else if (v.getId() == R.id.tv_exit) { //默认体验退出为终端行为
            confirmExit();
        } else if (v.getId() == R.id.rl_mark) {
            //退出不在展示
            exitShutdown(false);
        } else if (v.getId() == R.id.tv_exit_cancel) { //退出取消关闭窗口
            //退出不在展示
            exitShutdown(false);
        }
    }

    /**
     * Closes the ad, passing true only from the close button, then dismisses the exit dialog.
     */
    private void exitShutdown(boolean onceClose) {
        closeShutdownAd(onceClose);
        dismissExitDialog(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        AdBasePao.Companion.shutdownOnPause(this);
    }

}
