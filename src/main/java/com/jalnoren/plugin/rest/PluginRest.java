/*
 * Runs the rest module as its own IRest implementation, plugged into the app through AppModule.
 * Once the SDK is initialised, it registers the rest debug page and, when the remote config
 * request succeeds, downloads any rest audio from "matrix_PC_DefaultRestTime" that is missing at
 * its local path. showRest opens the rest screen on the UI thread. It picks the ad version when an
 * ad rest resource is loaded and the normal version otherwise. Story work goes to RestDataManager,
 * StoryPlayer and RecommendStoryManager, and the static isInRest flag is shared by every caller.
 */
package com.jalnoren.plugin.rest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.bean.RestTimeBean;
import com.jalnoren.plugin.rest.activity.ADRestActivity;
import com.jalnoren.plugin.rest.activity.NormalRestActivity;
import com.jalnoren.plugin.rest.manager.RecommendStoryManager;
import com.jalnoren.plugin.rest.manager.RestDataManager;
import com.jalnoren.plugin.rest.manager.StoryPlayer;
import com.jalnoren.plugins.interfaces.IRest;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.plugins.pao.MusicAlbumPao;
import com.jalnoren.utils.ActivityPageUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.download.DownloadManager;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.DownloadListener;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

import java.io.File;

/**
 * getModuleImpl returns this, so callers reaching the module through AppModule get this same
 * object as their IRest.
 */
public class PluginRest extends AppModule<IRest> implements IRest {

    public PluginRest(Context context) {
        super(context);
    }

    @Override
    public String desc() {
        return "Rest";
    }

    @Override
    public String getModuleName() {
        return "Rest";
    }


    @Override
    public void afterSDKInit() {

        super.afterSDKInit();
        // Runs on every afterSDKInit call, and each call adds a debug page.
        RestDebugManager.register();
        showLog("preload audio resource");
        // The callback runs when a config request finishes; on failure it returns without touching
        // any audio.
        ConfigManager.getInstance().addRequestCallback(new IConfigManager.RequestCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (!isSuccess) {
                    return;
                }

                // The default is null, so a missing or unparsable config ends the preload here.
                RestTimeBean config = ConfigManager.getInstance().getConfig("matrix_PC_DefaultRestTime", null, RestTimeBean.class);
                if (config == null) {
                    return;
                }
                showLog("audio list size = " + config.getAudioList().size());
                for (int i = 0; i < config.getAudioList().size(); i++) {
                    RestTimeBean.RestAudioBean restAudioBean = config.getAudioList().get(i);
                    String url = restAudioBean.getAudio();
                    // Entries without a source URL or a target path are skipped, since the
                    // download needs both.
                    if (TextUtils.isEmpty(url)) {
                        continue;
                    }
                    String path = restAudioBean.getAudioPath();
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    File audioFile = new File(restAudioBean.getAudioPath());
                    // A file already at the path counts as cached, so repeated runs do not fetch
                    // it again.
                    if (audioFile.exists()) {
                        showLog("audio already exist, path = " + path);
                        continue;
                    }

                    // The download runs asynchronously; only completion is handled, and it just
                    // logs the saved path and URL.
                    DownloadManager.download(restAudioBean.getAudio(), path, new DownloadListener() {
                        @Override
                        public void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo) {
                            showLog("audio download completed, path = " + downloadInfo.getFilePath() + ", url = " + downloadInfo.getUrl());
                        }
                    });
                }
            }
        });

    }

    /**
     * Logs only when BBHelper reports a debug build; otherwise the message is dropped.
     */
    public void showLog(String msg) {
        if (BBHelper.isDebug()) {
            BBLogUtil.d(RestConstants.LOG_TAG, msg);
        }
    }

    @Override
    public void showRest() {
        // Posted to the UI thread because it starts an activity and sets its transition.
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long curTime = System.currentTimeMillis();
                // When ApkUtil.clickLock reports a lock for this time, the call is ignored and
                // lastTime stays unchanged.
                if (ApkUtil.clickLock(curTime)) {
                    return;
                }
                App.get().lastTime = curTime;
                App.get().isTriggerEvent = true;

                // Album music is stopped before the rest page opens.
                MusicAlbumPao.stopMusicPlay();

                AdBasePao.Companion companion = AdBasePao.Companion;
                //验证是否有视频广告缓存资源，有则显示视频广告版，没有显示普通版
                Class<?> toRest = companion.isAdRestLoaded() ? ADRestActivity.class : NormalRestActivity.class;
                Activity activity = App.get().getCurAct();
                Intent intent = new Intent(activity, toRest);
                // The play operation is shown unless the current activity is the audio play page,
                // e.g. false when opened over that page.
                intent.putExtra("key_show_play_operation", !ActivityPageUtil.isAudioPlayActivity(activity));
                // The request code is 9001 when the current activity is the main one and 9010
                // otherwise, so the result handler can tell where rest was opened from.
                int requestCode = ActivityPageUtil.isMainAct(App.get().getCurrentAct()) ? 9001 : 9010;
                App.get().getCurAct().startActivityForResult(intent, requestCode);
                // Must follow startActivityForResult so the fade-in applies to the activity just
                // launched.
                App.get().getCurAct().overridePendingTransition(R.anim.fade_in, R.anim.slide_null);
                // Runs after the rest page starts, closing the welcome insert activity.
                companion.closeWelcomeInsertActivity();
            }
        });

    }

    /**
     * 处理第一次休息时的首次动作
     */
    @Override
    public void firstToRest() {
        // Only marks story audio as pending in RestDataManager; nothing plays here.
        RestDataManager.INSTANCE.setStoryAudioPending(true);
    }

    /**
     * 获取当前是否处于休息状态
     *
     * @return true：休息  false：未休息
     */
    @Override
    public boolean isInRest() {
        // Reads the static field, so the answer is the same for every PluginRest instance.
        return isInRest;
    }

    /**
     * 处理程序进入后台的逻辑
     */
    @Override
    public void onAppBackground() {
        super.onAppBackground();
        // Base background handling runs first, then any story playback is stopped.
        StoryPlayer.INSTANCE.stop();
    }

    @Override
    public IRest getModuleImpl() {
        return this;
    }

    /**
     * 获取故事推荐数据
     */
    @Override
    public void downloadRestStory() {
        // Same call as the debug page's "请求下载地址" button.
        RecommendStoryManager.INSTANCE.initRecommendStoryData();
    }

    //是否处于休息页面
    public static boolean isInRest = false;
}
