/*
 * Decides how the app exits when the user asks to quit. International or channel builds need a
 * second tap within 1500 ms, builds flagged for no splash ad exit at once, and the rest open an
 * exit screen. The exit screen is chosen from the preloaded shutdown ad: a third-party ad screen,
 * an own-ad screen or a self-media screen. The default screen is used instead when there is no
 * network, no loaded ad, or the launch throws. The static PluginShutdown.isDismiss flag gates
 * every screen launch: launches need it true and startDefaultExit sets it false, so later requests
 * return early until it is set back to true.
 */
package com.jalnoren.plugin.shutdown.manager;

import android.content.Intent;
import android.os.Bundle;

import com.jalnoren.app.App;
import com.jalnoren.app.AppGlobal;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.plugin.shutdown.PluginShutdown;
import com.jalnoren.plugin.shutdown.R;
import com.jalnoren.plugin.shutdown.activity.BBAdExitActivity;
import com.jalnoren.plugin.shutdown.activity.BBWeMediaExitActivity;
import com.jalnoren.plugin.shutdown.activity.DefaultExitActivity;
import com.jalnoren.plugin.shutdown.activity.ThirdAdExitActivity;
import com.jalnoren.plugin.shutdown.wemedia.WeMediaExitManager;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BusinessAdUtil;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;

import java.util.Date;

import jonathanfinerty.once.Once;

/**
 * 描述：退出管理类
 */
public class ShutdownExitManager {

    public static final String logTag = "ShutDown_TAG";
    private static ShutdownExitManager instance;

    /**
     * Lazily creates the single instance, checking again inside the class lock so that two racing
     * callers do not both construct it.
     */
    public static ShutdownExitManager getInstance() {
        if (instance == null) {
            synchronized (ShutdownExitManager.class) {
                if (instance == null) {
                    instance = new ShutdownExitManager();
                }
            }
        }
        return instance;
    }

    /**
     * 默认关闭
     */
    private void startDefaultExit() {
        // A false flag means an exit screen is already treated as open, so this request is
        // dropped.
        if (!isDismissed()) {
            return;
        }
        // Cleared before launching, so repeated exit requests return early at the gate above.
        PluginShutdown.isDismiss = false;
        //默认关闭
        Intent intent = new Intent();
        intent.setClass(App.get().getCurrentAct(), DefaultExitActivity.class);
        UIUtil.startActivityForResult(intent);
    }

    /**
     * 当 APK是国际版 或 者 渠道版，双击退出游戏
     */
    public void handleDoubleClickExit() {
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                // 1500 毫秒内点2次退出
                Date lastTime = Once.lastDone("ShutdownexitGame4InternationalApp");
                // lastTime is null on the very first press. Example: a press at t=0 marks the time
                // and toasts; a press at t=1200 gives 1200 < 1500, so the app exits. A press at
                // t=2000 instead re-marks the time and toasts again, which restarts the window.
                if (lastTime != null && System.currentTimeMillis() - lastTime.getTime() < 1500) {
                    App.get().exit();
                } else {
                    Once.markDone("ShutdownexitGame4InternationalApp");
                    ToastUtil.showToastShort(UIUtil.getString(R.string.double_click_tips));
                }
            }
        });
    }

    /**
     * 展示退出界面
     */
    public void tryShowExit() {
        //如果是国际版或者渠道版，双击退出
        if (ApkUtil.isInternationalApp() || ApkUtil.isDomesticChannelInternationalApp()) {
            handleDoubleClickExit();
            return;
        }

        //不展示广告时直接退出
        if (AppGlobal.isSplashNoAd) {
            App.get().exitImmediately();
            return;
        }
        // The load time is recorded under SHUT_DOWN_LOAD only on the ad path, not for double-tap
        // or immediate exits.
        SpUtil.putLong("SHUT_DOWN_LOAD", System.currentTimeMillis());
        showShutdownAd();
    }

    /**
     * 展示关闭广告，或者默认关闭
     */
    private void showShutdownAd() {
        if (!NetUtil.isNetActive()) {
            // The flag is forced true so that startDefaultExit passes its own gate even if a
            // screen was marked open.
            PluginShutdown.isDismiss = true;
            startDefaultExit();
        } else {
            // Only an ad that is already loaded is used; nothing is loaded here. A loaded ad whose
            // info is null falls back to the default screen.
            if (AdBasePao.Companion.isShutdownLoaded()) {
                final ADMediaBean bean = AdBasePao.Companion.getShutdownAdInfo();
                if (bean == null) {
                    startDefaultExit();
                } else {
                    showAdExit(bean);
                }
            } else {
                startDefaultExit();
            }

        }
    }

    /**
     * 展示关闭逻辑
     */
    private void showAdExit(ADMediaBean bean) {
        // Same gate as startDefaultExit; the fallbacks below reset the flag to true so the default
        // screen can still pass it.
        if (!isDismissed()) {
            return;
        }
        if (bean == null) {
            PluginShutdown.isDismiss = true;
            startDefaultExit();
        } else {
            // The third-party check comes first, so a type matching both checks opens the
            // third-party screen. A type matching neither is treated as self-media.
            boolean isThird = BusinessAdUtil.isThirdAd(bean.getAdType());
            boolean isPinkMiao = BusinessAdUtil.isAd(bean.getAdType());
            if (isThird) {
                startThirdAdExitActivity(bean);
            } else if (isPinkMiao) {
                startAdExitActivity(bean);
            } else {// 自媒体
                startWeMediaExit(bean);
            }
        }
    }

    /**
     * 启动三方广告关闭界面
     */
    private void startThirdAdExitActivity(ADMediaBean bean) {
        // Any exception while building the intent or launching falls back to the default screen.
        try {
            Intent intent = new Intent();

            Bundle bundle = new Bundle();
            bundle.putBoolean("isDownApp", bean.isDownloadApp());
            intent.putExtras(bundle);

            intent.setClass(App.get().getCurAct(), ThirdAdExitActivity.class);
            UIUtil.startActivityForResult(intent);

        } catch (Exception e) {
            //跳转失败，使用默认的主题
            PluginShutdown.isDismiss = true;
            startDefaultExit();
        }
    }

    /**
     * 启动广告关闭界面
     */
    private void startAdExitActivity(ADMediaBean bean) {
        try {
            Intent intent = new Intent();

            Bundle bundle = new Bundle();
            // BBAdExitActivity receives the ad's open type, title and button text as string
            // extras.
            bundle.putString("openType", bean.getOpenType());
            bundle.putString("title", bean.getTitle());
            bundle.putString("btnText", bean.getBtnText());
            intent.putExtras(bundle);

            intent.setClass(App.get().getCurAct(), BBAdExitActivity.class);
            UIUtil.startActivityForResult(intent);

        } catch (Exception e) {
            //跳转失败，使用默认的主题
            PluginShutdown.isDismiss = true;
            startDefaultExit();
        }
    }

    /**
     * 检查是否被dismiss
     */
    private boolean isDismissed() {
        // True means no exit screen is currently marked as open.
        return PluginShutdown.isDismiss;
    }

    /**
     * 启动自媒体关闭界面
     */
    private void startWeMediaExit(ADMediaBean bean) {
        // The bean and its click callback are bound before the launch, and they stay bound even if
        // the launch then fails.
        WeMediaExitManager.getInstance().bindAdMediaBean(bean);
        try {
            Intent intent = new Intent();
            intent.setClass(App.get().getCurAct(), BBWeMediaExitActivity.class);
            // Audio plays only for a positive audio time; for example, 0 or -1 gives false.
            intent.putExtra("isPlayAudio", bean.getAudioTime() <= 0 ? false : true);
            UIUtil.startActivityForResult(intent);
        } catch (Exception e) {
            PluginShutdown.isDismiss = true;
            startDefaultExit();
        }
    }

}
