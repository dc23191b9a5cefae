/*
 * Module that connects the voice-pack manager to the app. It starts preparation when the home page
 * is created and returns the pack path to the game, recording whether the path was ready in time.
 * It also registers a startup step that shows a full-screen download view while a pack is still
 * downloading. All of its decisions read the state of the GoogleSoundResourceManager singleton.
 */
package com.jalnoren.plugin.googledownloadsound;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.StartProcessPriority;
import com.jalnoren.plugin.googledownloadsound.view.GoogleDownloadSoundLoadingView;
import com.jalnoren.plugins.interfaces.IGoogleDownloadSound;
import com.jalnoren.plugins.pao.StartupViewPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.manager.StartProcessManager;
import com.ralbetec.jalnoren.baseservice.template.IStartProcess;

public class PluginGoogleDownloadSound extends AppModule<IGoogleDownloadSound> implements IGoogleDownloadSound {
    /**
     * Also used as the log tag by GoogleSoundResourceManager and as the startup process tag.
     */
    public static String TAG = "GoogleDownloadSound";

    public PluginGoogleDownloadSound(Context context) {
        super(context);
    }

    @Override
    public IGoogleDownloadSound getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "GoogleDownloadSound";
    }

    @Override
    public String getModuleName() {
        return "GoogleDownloadSound";
    }

    @Override
    public void onHomePageCreate() {
        super.onHomePageCreate();
        // Runs on every home-page creation; the manager returns early when the pack is present or
        // not needed.
        GoogleSoundResourceManager.getInstance().prepareSoundResources();

    }

    @Override
    public String gameGetSoundPath() {
        // "Y" means the pack was ready or could still arrive; "N" means the game started without
        // it.
        String path = GoogleSoundResourceManager.getInstance().getSoundPath2();
        String type = "Y";
        // 非外语
        if ("en".equals(UIUtil.getLanguage())) {
            //英文不用下载音频，肯定走的通用语音

        } else {
            //进游戏的时候，发现没有外语语音数据
            if (TextUtils.isEmpty(path)) {
                // Later read by the unzip thread to choose which timer to end.
                GoogleSoundResourceManager.getInstance().isGameWithoutAppVoice = true;
                //无网络，或已拿到下载地址但资源还没就绪，则来不及
                if (!NetUtil.isNetActive() || !TextUtils.isEmpty(GoogleSoundResourceManager.getInstance().audioFileUrl)) {
                    type = "N";
                }
            }
        }
        AiolosAnalytics.get().recordEvent(AnalyticsEventIds.SOUND_PATH_EVENT, type, getNetAnalyticsStr());
        return path;
    }

    @Override
    public void initSDK() {
        super.initSDK();
        LogUtil.e(TAG, "addProcess");
        StartProcessManager.getInstance().addProcess(new IStartProcess() {
            @Override
            public int getPriority() {
                return StartProcessPriority.GoogleDownloadSoundLoading;
            }

            @Override
            public void stopProcess() {
            }

            @Override
            public String getTag() {
                return TAG;
            }

            @Override
            public boolean startProcess(Activity activity, Bundle savedInstanceState) {
                LogUtil.e(TAG, "startProcess");
                // Returns true only after the loading view has been shown, and false otherwise.
                if (isShowLoadingView()) {
                    LogUtil.e(TAG, "isShowLoadingView");
                    showLoadingView();
                    return true;
                } else {
                    LogUtil.e(TAG, "isShowLoadingView = false");
                    return false;
                }
            }
        });
    }

    @Override
    public boolean isShowLoadingView() {
        // True only when the network is on, no unpacked path exists and a download is running.
        // Even then it applies only to an international app with a non-English UI, or to a
        // domestic-channel international app.
        if (!NetUtil.isNetActive()) {
            return false;
        }
        String path = GoogleSoundResourceManager.getInstance().getSoundPath2();
        if (!TextUtils.isEmpty(path) || !GoogleSoundResourceManager.getInstance().isDownloading) {
            return false;
        }
        //语音包虽然没解压下来，但有正在下载
        if (TextUtils.isEmpty(path) && GoogleSoundResourceManager.getInstance().isDownloading) {
            //国际线，非英文，要显示下载进度条
            if (ApkUtil.isInternationalApp() && !"en".equals(UIUtil.getLanguage())) {
                return true;
                //国内渠道的国际线，都要显示下载进度条
            } else if (ApkUtil.isDomesticChannelInternationalApp()) {
                return true;
            }
        }
        return false;
    }


    /**
     * 显示外语语音下载页面
     */
    @Override
    public void showLoadingView() {
        // Marks this startup step as started under TAG before the view is attached.
        StartProcessManager.getInstance().markStart(TAG);
        GoogleDownloadSoundLoadingView view = new GoogleDownloadSoundLoadingView(App.get().mainActivity);
        view.startProgress();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view is added over the whole main activity content. The splash and startup views are
        // then removed so it is visible.
        App.get().mainActivity.addContentView(view, params);
        App.get().removeSplashView();
        //隐藏开屏页启动页
        StartupViewPao.INSTANCE.removeStartupView();
    }

    /**
     * @return 网络连接类型
     */
    private String getNetAnalyticsStr() {
        // Unlike the manager's getNetType, this reports "unnetwork" when there is no active
        // connection.
        if (NetUtil.isNetActive()) {
            if (NetUtil.isUseTraffic()) {
                return "4g";
            }
            return "wifi";
        }
        return "unnetwork";
    }

}
