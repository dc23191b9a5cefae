/*
 * Shows a pause-screen ad in an overlay layout through AdBasePao. showPauseAd inflates the
 * full-size layout into the given parent on first use and starts a load. The load callbacks then
 * drive the state: onLoad hands the layout to AdBasePao for display, onShow marks it visible, and
 * onClose and onFail hide it. isShowing and pauseView are shared between the public methods and
 * these asynchronous callbacks. onResume and onPause forward activity lifecycle events to
 * AdBasePao.
 */
package com.jalnoren.plugin.videool.manager;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.plugin.videool.R;
import com.jalnoren.plugins.interfaces.IWeMediaCallback;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * Describe：
 * 暂停广告管理类
 */
public class MvPauseAdManager {

    private String TAG = "PauAdManagerTAG";
    /**
     * Must be set through setListener before an ad closes, because onClose calls it directly.
     */
    private CloseCallback listener;

    //广告布局
    private RelativeLayout pauseView;

    //是否正在显示
    private boolean isShowing = false;
    //是否加载后立即显示
    private boolean needShowOnLoad = true;

    //界面展示
    public void onResume(Activity activity) {
        // Forwards the activity's resume to the ad layer so the pause ad can follow the screen
        // lifecycle.
        AdBasePao.Companion.mvPauseOnResume(activity);

    }

    //界面暂停
    public void onPause(Activity activity) {
        AdBasePao.Companion.mvPauseOnPause(activity);
    }

    //广告是否正在显示，未显示时隐藏布局
    public boolean isShowing() {
        log("isShow");
        if (pauseView == null) {
            return false;
        } else {
            // Querying has a side effect: whenever the flag is false the layout is hidden as well.
            if (!isShowing) {
                hidePauseAd();
            }
            return isShowing;
        }
    }

    //隐藏广告
    public void hidePauseAd() {
        isShowing = false;
        if (pauseView != null) {
            log("hidePauView");
            pauseView.setVisibility(View.GONE);
        }
    }

    //关闭广告
    public void closeAd(Activity activity) {
        // Only clears the flag; the layout's visibility is changed by hidePauseAd, not here.
        isShowing = false;
        AdBasePao.Companion.closeMvPause(activity);
    }

    //设置广告监听
    public void setListener(CloseCallback listener) {
        this.listener = listener;
    }

    private void log(String msg) {
        if (BBHelper.isDebug()) {
            BBLogUtil.d(TAG, msg);
        }
    }

    //加载并展示暂停广告
    public void showPauseAd(ViewGroup parentView) {
        // Cleared before the permission check, so a refused load also reports not showing.
        isShowing = false;
        if (!AdBasePao.Companion.isAdMvPauseCanLoad()) {
            log("showPauView, 不允许加载");
            return;
        }
        if (pauseView == null) {
            // Inflated once with the application context and no root, then added to the first
            // parentView passed in; later calls reuse it and do not add it to their parentView.
            pauseView = (RelativeLayout) LayoutInflater.from(App.get()).inflate(R.layout.layout_video_pau_ad, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            parentView.addView(pauseView, params);
        }

        // Re-armed for each request so that onLoad shows the ad at most once per showPauseAd call.
        needShowOnLoad = true;

        AdBasePao.Companion.loadAdMvPause(new IWeMediaCallback() {
            @Override
            public void onRequest() {
                log("onRequest");
            }

            @Override
            public void onLoad(ADMediaBean adMediaBean) {
                log("onLoad");
                if (needShowOnLoad) {
                    needShowOnLoad = false;
                    AdBasePao.Companion.showAdMvPause(pauseView);
                }
            }

            @Override
            public void onClick(ADMediaBean adMediaBean) {
            }

            @Override
            public void onShow(ADMediaBean adMediaBean) {
                if (pauseView != null) {
                    log("onShow");
                    // The only place the flag becomes true, so isShowing stays false until the ad
                    // layer confirms display.
                    isShowing = true;
                    pauseView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onClose(ADMediaBean adMediaBean) {
                log("onClose");
                hidePauseAd();
                listener.onClosed();
            }

            @Override
            public void onFail(String s) {
                log("onFail");
                hidePauseAd();
            }
        });
    }


    public interface CloseCallback {
        void onClosed();
    }
}
