/*
 * Downloads and unpacks the foreign-language voice pack into app storage, and reports where it
 * lives. prepareSoundResources checks channel, language, network, an existing unpacked folder and
 * bundled assets. It then asks the server for a pack URL for the current audio version and
 * language. On success it passes the URL to downloadAndUnzip on a worker thread. That method
 * clears other version folders, downloads a zip named after the URL's MD5, unzips it on a new
 * thread and records analytics. The public fields isDownloading, isGameWithoutAppVoice and
 * audioFileUrl are read by the plugin to choose loading-view and analytics behaviour.
 */
package com.jalnoren.plugin.googledownloadsound;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.jalnoren.analytics.AiolosAnalytics;
import com.jalnoren.app.App;
import com.jalnoren.channel.ChannelUtil;
import com.jalnoren.managers.BBThreadManager;
import com.jalnoren.plugin.googledownloadsound.api.GoogleDownloadSoundApiManage;
import com.jalnoren.plugin.googledownloadsound.api.GoogleDownloadSoundResponseBean;
import com.jalnoren.plugins.pao.DownloadManagerPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.ralbetec.jalnoren.utils.BBCollectionUtil;
import com.ralbetec.jalnoren.login.internal.MD5;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.ZipUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver;
import com.ralbetec.jalnoren.download.core.DownloadInfo;
import com.ralbetec.jalnoren.download.template.BaseDownloadTask;
import com.ralbetec.jalnoren.download.template.DownloadListener;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * Describ:外语语音的下载解压缩管理类
 *
 */
public class GoogleSoundResourceManager {
    /**
     * Built once when the class loads, so App.get() must already be usable. The trailing slash
     * lets later code append names directly.
     */
    private static final String SOUND_DIR = App.get().getFilesDir().getPath() + "/googlesound/";
    /**
     * Eager singleton, so every caller shares the same flags and URL.
     */
    private static GoogleSoundResourceManager INSTANCE = new GoogleSoundResourceManager();

    // 进游戏时发现，没有外语语音数据
    public boolean isGameWithoutAppVoice = false;

    // 是否正在下载
    public boolean isDownloading = false;

    /**
     * Empty until the server returns a usable URL. The plugin treats a non-empty value as meaning
     * a download has already been started.
     */
    public String audioFileUrl = "";


    /**
     * @return 资源库的版本号，默认值1000
     */
    private int getAudioVersion() {
        // Read from app meta-data "audio_version" with a default of 1000. It names the version
        // subfolder and is sent with the server request.
        return App.getMetaData().getInt("audio_version", 1000);
    }

    private GoogleSoundResourceManager() {
    }

    /**
     * 请求接口拿url，下载资源，解压缩到指定文件夹
     */
    public void prepareSoundResources() {
        //国内渠道要区分中英文版本
        if (ChannelUtil.isXiaomi() || ChannelUtil.isSamsung() || ChannelUtil.isHuawei() || ChannelUtil.isOppo()) {
            // For these four channels a Chinese UI needs no pack. Other languages continue only if
            // the bundled res/i18n/<language> folder has entries. An exception from that listing
            // is swallowed and the flow goes on.
            if ("zh".equals(UIUtil.getLanguage())) {
                LogUtil.e(PluginGoogleDownloadSound.TAG, "UIUtil.getLanguage() == zh");
                return;
            } else {
                try {
                    String[] list = App.get().getAssets().list("res/i18n/" + UIUtil.getLanguage());
                    if (list.length == 0) {
                        LogUtil.e(PluginGoogleDownloadSound.TAG, "list.length == 0");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Without a network nothing is requested, and the next home-page creation will try again.
        if (!NetUtil.isNetActive()) {
            return;
        }

        // A non-empty path means the pack is already unpacked for this version and language, so
        // there is nothing to fetch.
        String cachePath = getSoundPath2();
        if (!TextUtils.isEmpty(cachePath)) {
            LogUtil.e(PluginGoogleDownloadSound.TAG, "getSoundPath():" + getSoundPath2());
            return;
        }
        try {
            AssetManager am = App.get().getAssets();
            //工厂特殊处理，如果资源文件夹里已有当前语言的语音，则不请求接口
            if (App.get().u3d) {
                // Under u3d only these two packages can go on to a request; every other package
                // returns at the else branch.
                if (App.get().getPackageName().equals("com.ralbetec.jalnoren.factory") || App.get().getPackageName().equals("com.ralbetec.jalnoren.automobilecity.train")) {
                    String[] list = am.list("app/assetBundle/Android/audio_master/automobilecity/$voice");
                    if (list.length > 0) {
                        //遍历数组，查看文件名，有当前语言前缀的就不请求接口
                        for (String fileName : list) {
                            // The prefix before the first underscore is compared with the
                            // lower-cased language. For language "FR", a bundled file "fr_xxx"
                            // matches and the request is skipped.
                            String[] split = fileName.split("_");
                            if (split.length > 0) {
                                if (split[0].equals(UIUtil.getLanguage().toLowerCase(Locale.ENGLISH))) {
                                    return;
                                }
                            }
                        }
                    }

                    String[] list2 = am.list("app/assetBundle/Android/audio_master/icecream/$voice");
                    if (list2.length > 0) {
                        //遍历数组，查看文件名，有当前语言前缀的就不请求接口
                        for (String fileName : list2) {
                            String[] split = fileName.split("_");
                            if (split.length > 0) {
                                if (split[0].equals(UIUtil.getLanguage().toLowerCase(Locale.ENGLISH))) {
                                    return;
                                }
                            }
                        }
                    }
                } else {
                    return;
                }
            } else {
                // In a non-u3d build, bundled sound effects for the current language mean the pack
                // is already shipped, so no request is made.
                String[] list = am.list("res/i18n/" + UIUtil.getLanguage() + "/snd/effect");
                if (list.length > 0) {
                    LogUtil.e(PluginGoogleDownloadSound.TAG, "list.length > 0");
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sends the audio version and language. The subscription runs on the RxJava io scheduler.
        GoogleDownloadSoundApiManage.get().getGoogleDownloadSoundInfo(GoogleDownloadSoundApiManage.getSoundInfoUrl(), getAudioVersion(), UIUtil.getLanguage())
                .subscribeOn(Schedulers.io())
                .subscribe(new BBResponseObserver<BBResponse<GoogleDownloadSoundResponseBean>>() {

                    @Override
                    public void onFail(Throwable e) {
                        super.onFail(e);
                        LogUtil.e(PluginGoogleDownloadSound.TAG, "语音----请求接口失败:" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(BBResponse<GoogleDownloadSoundResponseBean> s) {
                        super.onSuccess(s);
                        LogUtil.e(PluginGoogleDownloadSound.TAG, "语音----请求接口成功");
                        // Each early return below leaves audioFileUrl empty and isDownloading
                        // false, so the plugin sees no download in progress.
                        if (!s.isSuccess()) {
                            LogUtil.e(PluginGoogleDownloadSound.TAG, "返回码有问题");
                            return;
                        }

                        GoogleDownloadSoundResponseBean googleDownloadSoundModel = s.getData();
                        if (googleDownloadSoundModel == null) {
                            LogUtil.e(PluginGoogleDownloadSound.TAG, "data is empty");
                            return;
                        }

                        List<GoogleDownloadSoundResponseBean.AppLangFileDataBean> appLangFileDataBeanList = googleDownloadSoundModel.getAppLangFileData();
                        if (BBCollectionUtil.isEmpty(appLangFileDataBeanList)) {
                            LogUtil.e(PluginGoogleDownloadSound.TAG, "appLangFileDataList is empty");
                            return;
                        }

                        // Only the first list entry is used; any further entries are ignored.
                        GoogleDownloadSoundResponseBean.AppLangFileDataBean downloadUrlBean = appLangFileDataBeanList.get(0);
                        if (downloadUrlBean == null || TextUtils.isEmpty(downloadUrlBean.getAudioFileUrl().trim())) {
                            LogUtil.e(PluginGoogleDownloadSound.TAG, "downloadUrlBean is empty");
                            return;
                        }
                        // Stored before the download starts so that gameGetSoundPath can tell a
                        // URL was obtained even if unpacking is not finished.
                        audioFileUrl = downloadUrlBean.getAudioFileUrl().trim();
                        // 下载资源并解压缩
                        BBThreadManager.getInstance().run(new Runnable() {
                            @Override
                            public void run() {
                                LogUtil.e(PluginGoogleDownloadSound.TAG, "downloadSoundRes");
                                downloadAndUnzip(audioFileUrl);
                            }
                        });
                    }
                });

    }

    //返回语音路径(在使用前需要预先提供资源-->调用prepareSoundResources)
    public String getSoundPath2() {
        try {
            // Returns "" for languages served by the shared built-in voice: "zh" for a
            // domestic-channel international app, "en" otherwise.
            String languagetype = UIUtil.getLanguage();
            //国际渠道的国内渠道就用中文和word
            if (ApkUtil.isDomesticChannelInternationalApp()) {
                if ("zh".equals(languagetype)) {
                    //返回空后用全局的,因为只有中文和英文
                    return "";
                }
            } else {
                if ("en".equals(languagetype)) {
                    return "";
                }
            }

            // For example, with version 1000 and language "fr" this is
            // <filesDir>/googlesound/1000/fr.
            String resPath = SOUND_DIR + getAudioVersion() + "/" + languagetype;//如: googlesound/1000/en
            File file = new File(resPath);
            // The path is reported only when the folder holds at least one entry, so an empty
            // folder counts as not ready.
            if (file.exists() && file.listFiles().length > 0) {
                return resPath;
            } else {
                // Creates the missing folder tree but still returns "" below.
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Also the result when any exception is caught above.
        return "";
    }

    public static GoogleSoundResourceManager getInstance() {
        return INSTANCE;
    }

    /**
     * 下载并且解压缩
     */
    private void downloadAndUnzip(String downloadUrl) {
        // Any entry directly under SOUND_DIR whose name is not the current version is passed to
        // removeDirectory. With version 1000, a leftover "999" folder or an old zip is cleared
        // before the new download.
        File googleSoundDir = new File(SOUND_DIR);
        if (googleSoundDir.exists()) {
            File[] listFiles = googleSoundDir.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                if (!listFiles[i].getName().equals(getAudioVersion() + "")) {
                    BBFileUtil.removeDirectory(listFiles[i].getPath());
                }
            }

        } else {
            File file = new File(SOUND_DIR);
            file.mkdirs();
        }


        // The MD5 of the URL names the zip file. The unzip step rebuilds the same name, so both
        // must use this value.
        String md5 = MD5.MD5Encode(downloadUrl);
        // Set before the download is started. It is cleared only in onFailed or after the unzip
        // attempt finishes.
        isDownloading = true;
        // 开始下载
        DownloadManagerPao.startSimpleDownload(downloadUrl,
                DownloadManagerPao.getFilePath(downloadUrl, ".zip", md5, SOUND_DIR), false,
                new DownloadListener() {
                    @Override
                    public void onCompleted(BaseDownloadTask task, DownloadInfo downloadInfo) {
                        LogUtil.e(PluginGoogleDownloadSound.TAG, "语音----下载成功");
                        //下载成功，用户的网络类型，4g还是wifi
                        AiolosAnalytics.get().recordEvent(AnalyticsEventIds.DOWNLOAD_EVENT, getNetType(), "下载成功");
                        // Closes the download timer that onStart opened.
                        AiolosAnalytics.get().endEvent(AnalyticsEventIds.DOWNLOAD_TIMER_EVENT);
                        // Unzipping runs on its own thread instead of inside the listener
                        // callback.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                AiolosAnalytics.get().recordEvent(AnalyticsEventIds.UNZIP_EVENT, "开始解压");
                                // Both timers start here, but only one of them is ended below,
                                // depending on isGameWithoutAppVoice.
                                AiolosAnalytics.get().startEvent(AnalyticsEventIds.APP_VOICE_TIMER_EVENT);
                                AiolosAnalytics.get().startEvent(AnalyticsEventIds.UNZIP_TIMER_EVENT);
                                //开始解压
                                String sourcePath = SOUND_DIR + md5 + ".zip";
                                // The archive is unpacked into the version folder. getSoundPath2
                                // then looks for a <version>/<language> folder inside it.
                                String targetPath = SOUND_DIR + getAudioVersion();
                                try {
                                    ZipUtil.unzipFile(sourcePath, targetPath);
                                    AiolosAnalytics.get().recordEvent(AnalyticsEventIds.UNZIP_EVENT, "解压成功");
                                    // The zip is deleted only after a successful unzip.
                                    BBFileUtil.deleteFile(sourcePath);
                                    // gameGetSoundPath sets this flag when the game asked for a
                                    // path before the pack was ready. In that case the unzip timer
                                    // is ended; otherwise the app-voice timer is.
                                    if (isGameWithoutAppVoice) {
                                        AiolosAnalytics.get().endEvent(AnalyticsEventIds.UNZIP_TIMER_EVENT);
                                        LogUtil.e(PluginGoogleDownloadSound.TAG, "语音----进游戏，来不及应用语音");
                                    } else {
                                        AiolosAnalytics.get().endEvent(AnalyticsEventIds.APP_VOICE_TIMER_EVENT);
                                        LogUtil.e(PluginGoogleDownloadSound.TAG, "语音----进游戏，应用语音成功");
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Removes a partly unpacked language folder so getSoundPath2
                                    // does not report an incomplete pack.
                                    BBFileUtil.removeDirectory(targetPath + "/" + UIUtil.getLanguage());
                                    AiolosAnalytics.get().recordEvent(AnalyticsEventIds.UNZIP_EVENT, "解压失败");
                                }
                                // Cleared whether the unzip succeeded or failed, which stops
                                // isShowLoadingView from asking for the loading view.
                                isDownloading = false;
                            }
                        }).start();

                    }

                    @Override
                    public void onFailed(BaseDownloadTask task, DownloadInfo downloadInfo, int errorCode, String errorMsg) {
                        LogUtil.e(PluginGoogleDownloadSound.TAG, "语音----下载失败");
                        AiolosAnalytics.get().recordEvent(AnalyticsEventIds.DOWNLOAD_EVENT, getNetType(), "下载失败");
                        // A failed download clears the flag, so a later home-page creation can
                        // start a new attempt.
                        isDownloading = false;
                        String code = errorCode + "";
                        String msg = TextUtils.isEmpty(errorMsg) ? "" : errorMsg;
                        AiolosAnalytics.get().endEvent(AnalyticsEventIds.DOWNLOAD_TIMER_EVENT);
                    }

                    @Override
                    public void onStart(BaseDownloadTask task, DownloadInfo downloadInfo) {
                        LogUtil.e(PluginGoogleDownloadSound.TAG, "语音----开始下载");
                        AiolosAnalytics.get().recordEvent(AnalyticsEventIds.DOWNLOAD_EVENT, getNetType(), "开始下载");
                        // Started with the network type; ended in onCompleted or onFailed.
                        AiolosAnalytics.get().startEvent(AnalyticsEventIds.DOWNLOAD_TIMER_EVENT, getNetType());
                    }
                });
    }

    /**
     * @return 网络连接类型
     */
    private String getNetType() {
        // Any connection that is not using mobile traffic is reported as "wifi", including no
        // connection at all.
        return NetUtil.isUseTraffic() ? "4g" : "wifi";
    }
}
