package com.jalnoren.plugin.videoview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.base.constants.StartProcessPriority;
import com.jalnoren.plugin.videoview.activity.BoxVideoActivity;
import com.jalnoren.plugin.videoview.activity.SplashVideoActivity;
import com.jalnoren.plugin.videoview.manager.SplashVideoManager2;
import com.jalnoren.plugin.videoview.manager.SplashViewManager;
import com.jalnoren.plugin.videoview.manager.VideoCacheUtil;
import com.jalnoren.plugins.interfaces.IVideoView;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.baseservice.manager.StartProcessManager;
import com.ralbetec.jalnoren.baseservice.template.IStartProcess;

/**
 * 启动视频插件：启动流程中（优先级 StartProcessPriority.VideoView）播放开屏素材或默认启动视频，
 * 并提供百宝箱视频播放（util/playBoxMovie）
 */
public class PluginVideoView extends AppModule<IVideoView> implements IVideoView {

    /**
     * 启动流程标记；开屏收起时 SplashViewManager 以它标记完成
     */
    public static final String TAG = "BB_VideoView";

    public PluginVideoView(Context context) {
        super(context);
    }

    @Override
    public IVideoView getModuleImpl() {
        return this;
    }

    @Override
    public String getModuleName() {
        return AppModuleName.VideoView;
    }

    @Override
    public String desc() {
        return "启动视频";
    }

    @Override
    public void initSDK() {
        super.initSDK();
        // 先读本地老数据选出本次开屏素材，同时请求新数据供下次启动
        SplashVideoManager2.getInstance().initData();
        StartProcessManager.getInstance().addProcess(new IStartProcess() {
            @Override
            public int getPriority() {
                return StartProcessPriority.VideoView;
            }

            @Override
            public String getTag() {
                return TAG;
            }

            @Override
            public boolean startProcess(Activity activity, Bundle savedInstanceState) {
                return showSplash(activity);
            }

            @Override
            public void stopProcess() {
            }
        });
    }

    @Override
    public void afterSDKInit() {
        super.afterSDKInit();
        // 默认启动视频：上次下载完成的换上，按频率检查配置 matrix_startMV 是否有新视频
        VideoCacheUtil.promoteDownloadedVideo(UIUtil.getLanguage());
        if (VideoCacheUtil.shouldCheckNow()) {
            SplashVideoManager2.getInstance().getDefaultData2();
        }
    }

    /**
     * 有开屏素材时打开启动视频页，返回 true 等它收起后继续启动流程；没有可播的文件时返回 false
     */
    private boolean showSplash(Activity activity) {
        SplashVideoManager2 manager = SplashVideoManager2.getInstance();
        int resType = manager.getResType();
        String resPath = manager.getResName();
        String defaultVideo = getDefaultVideoPath();
        BBLogUtil.startupFlow("PluginVideoView#showSplash resType = " + resType + ", res = " + resPath);
        if (resType == SplashVideoManager2.RES_TYPE_VIDEO && BBFileUtil.checkFile(resPath)) {
            return startSplashActivity(activity, SplashViewManager.SplashType.TYPE_VIDEO, resPath, null);
        }
        // 图片素材配默认启动视频的声音，声音播完收起
        if (resType == SplashVideoManager2.RES_TYPE_IMAGE && BBFileUtil.checkFile(resPath) && defaultVideo != null) {
            return startSplashActivity(activity, SplashViewManager.SplashType.TYPE_IMAGE, defaultVideo, resPath);
        }
        if (defaultVideo != null) {
            return startSplashActivity(activity, SplashViewManager.SplashType.TYPE_VIDEO, defaultVideo, null);
        }
        return false;
    }

    /**
     * 下载好的默认启动视频（配置 matrix_startMV），没有时为 null
     */
    private String getDefaultVideoPath() {
        String path = VideoCacheUtil.VIDEO_ROOT_PATH + "com.ralbetec.jalnoren/mov/" + UIUtil.getLanguage() + "/mov.mp4";
        return BBFileUtil.checkFile(path) ? path : null;
    }

    private boolean startSplashActivity(Activity activity, int videoType, String audioPath, String imagePath) {
        Context context = activity != null ? activity : App.get();
        Intent intent = new Intent(context, SplashVideoActivity.class);
        intent.putExtra(SplashVideoActivity.VIDEO_TYPE_EXTRA, videoType);
        intent.putExtra(SplashVideoActivity.AUDIO_PATH_EXTRA, audioPath);
        intent.putExtra(SplashVideoActivity.IMAGE_PATH_EXTRA, imagePath);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        StartProcessManager.getInstance().markStart(TAG);
        context.startActivity(intent);
        return true;
    }

    @Override
    public void playBoxMovie(String filePath) {
        if (TextUtils.isEmpty(filePath) || !BBFileUtil.checkFile(filePath)) {
            BBLogUtil.e(TAG, "playBoxMovie 文件不存在：" + filePath);
            return;
        }
        Activity activity = App.get().getCurAct();
        Context context = activity != null ? activity : App.get();
        Intent intent = new Intent(context, BoxVideoActivity.class);
        intent.putExtra(BoxVideoActivity.FILE_PATH_EXTRA, filePath);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
