/*
 * Singleton that decides whether the one-time app introduction audio should be offered, fetches
 * it, plays it once and records analytics events along the way. prepareAudio must run first. It
 * fixes the install version kept in preferences. For users at or above 9627000 who have not heard
 * the audio yet, it waits for the config request, reads the audio URL, and downloads the file
 * unless the file is already present. isAudioReady then gates playback on that version, the played
 * flag in preferences and the file on disk. playAudio, its completion callback and
 * interruptPlayback share the playStarted and playCompleted flags, and recordPlayFinished sets the
 * played flag.
 */
package com.jalnoren.plugin.littlefriend.appinfo;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.app.C;
import com.jalnoren.config.ConfigConstants;
import com.jalnoren.plugin.littlefriend.common.LittleFriendUtil;
import com.jalnoren.plugins.pao.DownloadManagerPao;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.MediaPlayerOnCompletionListener;
import com.jalnoren.utils.MediaPlayerUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.DownloadListener;

import jonathanfinerty.once.Once;

/**
 * App 信息介绍语音管理器
 * <p>
 * 管理奇奇的语音介绍功能，包括：
 * 1. 下载 App 介绍语音
 * 2. 管理语音的播放状态
 * 3. 通过 SpUtil 记录语音是否已播放
 * 4. 区分新用户和升级用户（版本号 < 9627000 的为升级用户）
 * 5. 提供时长、播放等接口
 */
public class AppInfoAudio {
    /**
     * Robust patch hook: in every method, when PatchProxy reports the call as supported, the
     * method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String logTag = "LittleFriends_AppInfoAudio";

    /**
     * Preference flag written true by recordPlayFinished; once set, isAudioReady returns false for
     * good, so the audio is offered only once.
     */
    private static final String playedSpKey = "LITTLE_FRIENDS_APP_INFO_AUDIO";

    /**
     * Stores the install version chosen by prepareAudio, so that choice is made once and reused on
     * later launches.
     */
    private static final String installVersionSpKey = "LITTLE_FRIENDS_APP_INSTALL_VERSION";

    public static final String audioFolder = "app_info_audio";

    /** 音频文件夹名称 */
    private static final String audioFolderName = "app_info_audio";

    /** 本地音频文件目录 */
    private static final String localAudioDir = C.Path.SDCARD_SELF_PATH + audioFolderName + "/";

    /**
     * Created eagerly at class load; every caller shares this one instance and its flags.
     */
    private static AppInfoAudio instance = new AppInfoAudio();

    /** 标记音频是否完整播放完成 */
    private boolean playCompleted;

    /** 标记音频是否已开始播放 */
    private boolean playStarted;

    /** MediaPlayer 返回的音频 ID */
    private int soundId;

    /** 本地音频文件路径 */
    private String localFilePath;

    /** 文件是否准备就绪 */
    private boolean fileReady = true;

    /** App 安装版本号 */
    private long installVersion;

    /**
     * Private so getInstance is the only way to reach the object.
     */
    private AppInfoAudio() {

    }

    /**
     * installVersion is 0 until prepareAudio runs, so before that every user counts as an upgrade
     * user and isAudioReady returns false.
     */
    private boolean isUpgradeUser() {
        return installVersion < 9627000L;
    }

    /**
     * A missing preference reads as false, so a fresh install counts as not yet played.
     */
    private boolean isAlreadyPlayed() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "new()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (SpUtil.getBoolean(playedSpKey, Boolean.FALSE)) {
            LittleFriendUtil.logDebug("已播放");
            return true;
        }
        LittleFriendUtil.logDebug("未播放");
        return false;
    }

    /**
     * 播放 App 介绍语音
     * 从本地文件播放介绍语音，播放完成后自动标记为已播放状态
     *
     * @return 音频 ID，如果播放失败返回默认 ID
     */
    public int playAudio() {
        // playStarted is set before playSound so that the completion callback or interruptPlayback
        // can record the outcome through recordPlayFinished. The method returns the sound id from
        // playSound; if playback throws, soundId keeps its previous value, which is 0 when no
        // earlier playback succeeded.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "else()", new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        try {
            LittleFriendUtil.logDebug("播放");
            AnalysisManager.aiolos().recordEvent("C33C4BA52_A209_1587_B46B_D00F8B7F067A", "开始播放");
            playStarted = true;
            soundId = MediaPlayerUtil.getInstance().playSound(localFilePath, false, new MediaPlayerOnCompletionListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompletion() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onCompletion()", new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    LittleFriendUtil.logDebug("播放完成");
                    // Guards against a repeated completion callback recording "完整播放" a second
                    // time; playCompleted is only ever set to true.
                    if (playCompleted) {
                        return;
                    }
                    playCompleted = true;
                    recordPlayFinished(true);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LittleFriendUtil.logDebug("播放异常");
            // Marks the audio as played and logs an interrupted play, but only if playStarted was
            // already set before the exception.
            recordPlayFinished(false);
            AnalysisManager.aiolos().recordEvent("H65617B2B_D880_3608_A83E_F5D6D425869E", sanitizeMessage(e.getMessage()));
        }
        return soundId;
    }

    /** 记录安装版本，并在需要时通过配置获取地址下载介绍语音 */
    public void prepareAudio() {
        // New users whose first-open animation is not yet marked done get the current version
        // code. For example, a new install at 9627000 stores 9627000 and is not an upgrade user. A
        // user who already saw the animation but has no stored version gets 9626000, counts as an
        // upgrade user and never downloads.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "goto()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        installVersion = SpUtil.getLong(installVersionSpKey, 0L);
        if (!Once.beenDone(0, "show_new_user_first_open_animation")) {
            if (installVersion == 0) {
                installVersion = App.getAppInfo().getVersionCode();
                SpUtil.putLong(installVersionSpKey, installVersion);
            }
        } else if (installVersion == 0) {
            installVersion = 9626000L;
            SpUtil.putLong(installVersionSpKey, installVersion);
        }
        LittleFriendUtil.logDebug("version:" + installVersion);
        if (isUpgradeUser()) {
            LittleFriendUtil.logDebug("版本小于9627000，属于升级用户");
        } else if (!isAlreadyPlayed()) {
            // The URL is read only after the config request reports back. isSuccess is not
            // checked; an empty URL logs a failed download-result event and stops.
            ConfigManager.getInstance().addRequestCallback(new IConfigManager.RequestCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(boolean isSuccess) {
                    if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "onResult(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    String appInfoAudioUrl = ConfigManager.getInstance().getConfig(ConfigConstants.QIQI_INTRODUCTION_AUDIO, "data", "", String.class);
                    if (TextUtils.isEmpty(appInfoAudioUrl)) {
                        LittleFriendUtil.logDebug("下载地址为空");
                        AnalysisManager.aiolos().recordEvent("M9FAE9731_BA0D_8586_9EFE_C7620639A07A", "失败", "下载地址为空");
                        return;
                    }
                    // downloadAudio computes the same path from the same URL, so the downloaded
                    // file lands exactly where playAudio and isAudioReady look for it.
                    localFilePath = DownloadManagerPao.getFilePath(appInfoAudioUrl, null, audioFolderName, localAudioDir);
                    LittleFriendUtil.logDebug("localFilePath:" + localFilePath);
                    if (!BBFileUtil.checkFile(localFilePath)) {
                        downloadAudio(appInfoAudioUrl);
                    } else {
                        // The file is already on disk, so no download is started.
                        fileReady = true;
                    }
                }
            });
        }
    }

    public void interruptPlayback() {
        // Records an interrupted play and marks the audio as played. It does nothing if playback
        // never started or was already recorded.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "this()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        recordPlayFinished(false);
    }

    public boolean isAudioReady() {
        // Returns true only for a non-upgrade user who has not heard the audio, when fileReady is
        // set and the file at localFilePath exists. fileReady starts true, so in practice the file
        // check decides.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "try()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (isUpgradeUser()) {
            LittleFriendUtil.logDebug("版本小于9627000，属于升级用户");
            return false;
        }
        if (!isAlreadyPlayed()) {
            if (fileReady && BBFileUtil.checkFile(localFilePath)) {
                return true;
            }
            LittleFriendUtil.logDebug("文件不存在");
        }
        return false;
    }

    /**
     * Returns the eager singleton; there is no lazy creation.
     */
    public static AppInfoAudio getInstance() {
        return instance;
    }

    public float getDuration() {
        // Converts the player's duration from milliseconds to seconds and adds one second. For
        // example, 4500 ms gives 4.5 + 1 = 5.5. If the duration query throws, it returns 0.0.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "if()", new Class[0], Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        float duration = 0.0f;
        try {
            duration = (MediaPlayerUtil.getInstance().getSoundDuration(localFilePath) / 1000.0f) + 1.0f;
        } catch (Exception e) {
            e.printStackTrace();
        }
        LittleFriendUtil.logDebug("duration = " + duration);
        return duration;
    }

    /**
     * 下载 App 介绍语音
     * 从指定 URL 下载音频文件到本地存储
     * 下载完成后更新文件准备状态
     *
     * @param url 音频文件下载地址
     */
    private void downloadAudio(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, "do(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // onCompleted sets fileReady and logs success. onFailed leaves fileReady unchanged and
        // logs the trimmed error message, so a failed download leaves no file and isAudioReady
        // stays false.
        DownloadManagerPao.startSimpleDownload(url, DownloadManagerPao.getFilePath(url, null, audioFolderName, localAudioDir), false, new DownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(BaseDownloadTask task, DownloadInfo info) {
                if (PatchProxy.proxy(new Object[]{task, info}, this, changeQuickRedirect, false, "onStart(BaseDownloadTask,DownloadInfo)", new Class[]{BaseDownloadTask.class, DownloadInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(task, info);
                LittleFriendUtil.logDebug("开始下载");
                AnalysisManager.aiolos().recordEvent("L2A3349AC_6CDF_0AC2_B81C_AF4E15197C96");
            }

            @Override
            public void onCompleted(BaseDownloadTask task, DownloadInfo info) {
                if (PatchProxy.proxy(new Object[]{task, info}, this, changeQuickRedirect, false, "onCompleted(BaseDownloadTask,DownloadInfo)", new Class[]{BaseDownloadTask.class, DownloadInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                fileReady = true;
                LittleFriendUtil.logDebug("下载完毕");
                AnalysisManager.aiolos().recordEvent("M9FAE9731_BA0D_8586_9EFE_C7620639A07A", "成功", "未定义");
            }

            @Override
            public void onFailed(BaseDownloadTask task, DownloadInfo info, int state, String errMsg) {
                if (PatchProxy.proxy(new Object[]{task, info, new Integer(state), errMsg}, this, changeQuickRedirect, false, "onFailed(BaseDownloadTask,DownloadInfo,int,String)", new Class[]{BaseDownloadTask.class, DownloadInfo.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFailed(task, info, state, errMsg);
                LittleFriendUtil.logDebug("下载失败：" + errMsg);
                AnalysisManager.aiolos().recordEvent("M9FAE9731_BA0D_8586_9EFE_C7620639A07A", "失败", sanitizeMessage(errMsg));
            }
        });
    }

    private void recordPlayFinished(boolean isCompleted) {
        // Acts only while playStarted is true and clears it at once, so a second call reports
        // nothing. For example, interruptPlayback after a finished play adds no event.
        if (PatchProxy.proxy(new Object[]{new Byte(isCompleted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "do(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (playStarted) {
            playStarted = false;
            // Interrupted plays also set the played flag, so a partly heard audio is not offered
            // again.
            SpUtil.putBoolean(playedSpKey, Boolean.TRUE);
            LittleFriendUtil.logDebug("设置 isPlayed = true");
            if (isCompleted) {
                AnalysisManager.aiolos().recordEvent("C33C4BA52_A209_1587_B46B_D00F8B7F067A", "完整播放");
            } else {
                AnalysisManager.aiolos().recordEvent("C33C4BA52_A209_1587_B46B_D00F8B7F067A", "中断播放");
            }
        }
    }

    private String sanitizeMessage(String message) {
        // Empty or null messages become "未定义", and messages longer than 128 characters are cut to
        // their first 128. For example, a 200-character error is reported as 128 characters.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, "if(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(message)) {
            return "未定义";
        }
        return message.length() > 128 ? message.substring(0, 128) : message;
    }
}
