/*
 * Handles one recommended app as it is shown, clicked, continued, cancelled and closed. onClick
 * reports the click and decides whether the app is installed, already downloaded or still to be
 * fetched. It stores that as a click state on the bean, then either acts at once or hands a state
 * code to the callback. next later reads the same stored bean and state to launch, install,
 * download or open the market. onShow plays the bean's local sound through a shared AudioPlayer,
 * reports a view and updates the blacklist, and onClose stops and releases that player.
 */
package com.ralbetec.jalnoren.wmrecommend.core.impl;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.bbmarket.BBMarketSDKManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRApkUtil;
import com.ralbetec.jalnoren.wmrecommend.core.WMRCoreImpl;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DownloadBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.StatsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.SystemDownloadBean;
import com.ralbetec.jalnoren.wmrecommend.core.business.AudioPlayer;
import com.ralbetec.jalnoren.wmrecommend.core.business.RecommendClickHandler;
import com.ralbetec.jalnoren.wmrecommend.core.business.ReportManager;
import com.ralbetec.jalnoren.wmrecommend.core.business.SourceDataManager;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IRecommendsAppCallback;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;
import com.ralbetec.jalnoren.wmrecommend.core.util.DownloadUtil2;

import java.util.HashMap;

/**
 * @desc 推荐应用回调实现
 */
public class RecommendsCallbackImpl implements IRecommendsAppCallback {

    /**
     * Bean from the most recent onClick, stored even when that bean is null; cancel and next do
     * nothing while it is null.
     */
    private RecommendsBean curRecommendsBean;
    /**
     * Callback from the most recent onClick; next passes it on to install and download.
     */
    private IClickActionCallback curIClickActionCallback;
    /**
     * When true, onShow skips the blacklist update; set through the chained setter.
     */
    private boolean isIgnoreBlacklist;

    /** 上报取消操作 */
    @Override
    public void cancel() {
        // Only a recorded click can be cancelled, so a cancel before any onClick, or after one
        // with a null bean, reports nothing.
        if (curRecommendsBean == null) {
            return;
        }
        RecommendClickHandler.getInstance();
        WMRLog.i("WMR_点击", "cancel");
        StatsBean cancelStats = new StatsBean();
        StatsBean.AfterClick afterClick = new StatsBean.AfterClick();
        afterClick.setCancel(1);
        cancelStats.setAfterClick(afterClick);
        // A cancel is recorded as an after-click event with its cancel count set to 1.
        ReportManager.getInstance().addStatsInBackground(curRecommendsBean, cancelStats, false);
    }

    /** 下一步动作*/
    @Override
    public void next() {
        WMRLog.i("WMR_点击", "next");
        if(curRecommendsBean==null){
            return;
        }
        // The state read here is the one onClick wrote, so for example a click on an installed app
        // stores 3 and a following next launches it.
        switch (curRecommendsBean.getClickState()){
            case 1:
                /* 应用未安装，跳转商店*/
                RecommendClickHandler.getInstance().jumpMarket(curRecommendsBean);
                break;
            case 2:
                /* 应用已下载，安装Apk*/
                RecommendClickHandler.getInstance().install(curRecommendsBean,curIClickActionCallback);
                break;
            case 3: {
                /* 应用已安装，启动Apk*/
                RecommendClickHandler.getInstance();
                WMRLog.i("WMR_点击", "launch");
                // A launch is reported both as a top-level launch count and as an after-click
                // launch, the same pair onClick sends when it launches directly.
                StatsBean launchStats = new StatsBean();
                launchStats.setLaunch(1);
                StatsBean.AfterClick afterClick = new StatsBean.AfterClick();
                afterClick.setLaunch(1);
                launchStats.setAfterClick(afterClick);
                ReportManager.getInstance().addStatsInBackground(curRecommendsBean, launchStats, false);
                WMRApkUtil.launchApp(BBModuleManager.getContext().getApplicationContext(),
                        curRecommendsBean.getPackageNameKey());
                break;
            }
            case 4:
                /* 应用未安装，下载Apk*/
                RecommendClickHandler.getInstance().download(curRecommendsBean,curIClickActionCallback);
                break;
            // States 6 and 7 are only logged and lead to no action.
            case 6:
                WMRLog.i("WMR_点击", "下载完成");
                break;
            case 7:
                WMRLog.i("WMR_点击", "安装完成");
                break;
            default:
                WMRLog.i("WMR_点击", "状态不明");
                break;
        }

    }

    /**
     * Every click with a non-null bean is reported before branching. filterCallback then decides
     * who acts: when it returns true the handler launches, installs or downloads at once. When it
     * returns false the callback gets a state code and params through callbackActionState, and the
     * stored click state lets next perform the step later.
     */
    @Override
    public void onClick(RecommendsBean recommendsBean, IClickActionCallback iClickActionCallback) {
        // Stored before the null check, so a null bean also clears the state that cancel and next
        // read.
        this.curRecommendsBean = recommendsBean;
        this.curIClickActionCallback = iClickActionCallback;
        RecommendClickHandler handler = RecommendClickHandler.getInstance();
        WMRLog.i("WMR_点击", "onClick");
        if (recommendsBean == null) {
            WMRLog.i("WMR_点击", "clickAction recommendsBean == null");
            return;
        }
        StatsBean clickStats = new StatsBean();
        clickStats.setClick(1);
        // Only the click report passes true as the last argument; every other report here passes
        // false.
        ReportManager.getInstance().addStatsInBackground(recommendsBean, clickStats, true);

        int action;
        Context applicationContext = BBModuleManager.getContext().getApplicationContext();
        // Installation is checked first, so an installed app is launched even if its apk has also
        // been downloaded.
        if (WMRApkUtil.isInstalled(applicationContext, recommendsBean.getPackageNameKey())) {
            /* 应用已安装，启动Apk*/
            action = 3;
            recommendsBean.setClickState(3);
            // With no callback, the state is stored but nothing is launched or reported beyond the
            // click.
            if (iClickActionCallback == null) {
                return;
            }
            if (iClickActionCallback.filterCallback()) {
                WMRLog.i("WMR_点击", "launch");
                StatsBean launchStats = new StatsBean();
                launchStats.setLaunch(1);
                StatsBean.AfterClick afterClick = new StatsBean.AfterClick();
                afterClick.setLaunch(1);
                launchStats.setAfterClick(afterClick);
                ReportManager.getInstance().addStatsInBackground(recommendsBean, launchStats, false);
                WMRApkUtil.launchApp(BBModuleManager.getContext().getApplicationContext(),
                        recommendsBean.getPackageNameKey());
                return;
            }
        } else if (!RecommendClickHandler.isDownloaded(recommendsBean)) {
            // A direct download needs both the core's download mode and disableDownload equal to
            // 0; otherwise the market branch runs.
            if (WMRCoreImpl.getInstance().isDownloadAppMode() && SourceDataManager.getInstance().disableDownload == 0) {
                /* 应用未安装，下载Apk*/
                if (recommendsBean.getApkData() != null
                        && !TextUtils.isEmpty(recommendsBean.getApkData().getDownloadUrl())) {
                    // The callback is checked before the state is set, so without it the click
                    // state stays as it was.
                    if (iClickActionCallback == null) {
                        return;
                    }
                    recommendsBean.setClickState(4);
                    SystemDownloadBean downloadRequest = new SystemDownloadBean();
                    downloadRequest.setUniqueId(recommendsBean.getPackageNameKey());
                    downloadRequest.setName(recommendsBean.getAppName());
                    downloadRequest.setUrl(recommendsBean.getApkData().getDownloadUrl());
                    downloadRequest.setShowNotification(true);
                    Context downloadContext = BBModuleManager.getContext().getApplicationContext();
                    // This looks up the record of an earlier download of this app, using its
                    // type, unique id and URL. The download itself is started below.
                    DownloadBean downloadBean = RecordDao.getInstance().findDownload(
                            downloadRequest.getType(), downloadRequest.getUniqueId(), downloadRequest.getUrl());
                    // Without an earlier record, the request goes straight to a fresh download or
                    // the state-4 callback.
                    if (downloadBean != null) {
                        int status = DownloadUtil2.queryDownloadStatus(downloadContext, downloadBean.downloadId);
                        /* 已在下载队列中*/
                        if (status == 1 || status == 2) {
                            if (!iClickActionCallback.filterCallback()) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("appKey", recommendsBean.getPackageNameKey());
                                RecommendClickHandler.callbackActionState(5, iClickActionCallback, params);
                            }
                            return;
                        }
                    }
                    if (iClickActionCallback.filterCallback()) {
                        handler.download(recommendsBean, iClickActionCallback);
                        return;
                    }
                    HashMap<String, String> params = new HashMap<>();
                    params.put("appKey", recommendsBean.getPackageNameKey());
                    RecommendClickHandler.callbackActionState(4, iClickActionCallback, params);
                    return;
                }
                // Download mode with no apk data or an empty URL ends here after logging, with no
                // market fallback and the click state unchanged.
                WMRLog.i("WMR_下载App", "无法下载，可能是recommendsBean == null");
                WMRLog.i("WMR_下载App", "无法下载，可能是recommendsBean.getApkData() == null");
                WMRLog.i("WMR_下载App", "无法下载，可能是DownloadUrl == null");
                return;
            }
            /* 应用未安装，跳转商店*/
            SourceDataManager.getInstance();
            WMRLog.i("WMR_点击", "isDisableDownloadApk:true");
            WMRLog.i("WMR_点击", "recommendsBean.hasMarketTag():" + recommendsBean.hasMarketTag());
            WMRLog.i("WMR_点击", "recommendsBean.isExecuteOpenMarket():" + recommendsBean.isExecuteOpenMarket());
            SourceDataManager.getInstance();
            // State 1 is stored even without a callback, so a later next opens the market.
            recommendsBean.setClickState(1);
            if (iClickActionCallback != null) {
                // The host handles the market only when the bean names a market tag and the filter
                // returns false; any other case with a callback opens the market directly.
                if (!TextUtils.isEmpty(recommendsBean.getMarketTag()) && !iClickActionCallback.filterCallback()) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("marketTag", recommendsBean.getMarketTag());
                    params.put("appName", recommendsBean.getAppName());
                    params.put("appKey", recommendsBean.getPackageNameKey());
                    // The silent-download flag is added only when downloads are allowed. This
                    // branch is also reached when download mode is off, so the flag can be present
                    // here, set to 1 or 0 as the market SDK reports for the tag.
                    if (SourceDataManager.getInstance().disableDownload == 0) {
                        params.put("isSupportSilentDownload",
                                BBMarketSDKManager.get().isSupportSilentDownload(recommendsBean.getMarketTag())
                                        ? "1" : "0");
                    }
                    RecommendClickHandler.callbackActionState(1, iClickActionCallback, params);
                    return;
                }
                RecommendClickHandler.jumpMarket(recommendsBean);
            }
            return;
        } else {
            /* 应用已下载，安装Apk*/
            action = 2;
            recommendsBean.setClickState(2);
            if (iClickActionCallback == null) {
                return;
            }
            // A filtered callback installs at once, and install is given null so no state callback
            // follows.
            if (iClickActionCallback.filterCallback()) {
                handler.install(recommendsBean, null);
                return;
            }
        }
        // Reached from the installed and downloaded branches when filterCallback returns false;
        // action is then 3 or 2, and the params carry only the app key.
        HashMap<String, String> params = new HashMap<>();
        params.put("appKey", recommendsBean.getPackageNameKey());
        RecommendClickHandler.callbackActionState(action, iClickActionCallback, params);
    }

    /**
     * Stops playback only if it is running, but always releases a player that exists, then clears
     * the reference so onShow starts from a fresh one; any error is printed and ignored.
     */
    @Override
    public void onClose(RecommendsBean recommendsBean) {
        WMRLog.i("WMR_在线数据", "onClose");
        /* doAudioStop*/
        AudioPlayer player = getAudioPlayer();
        try {
            MediaPlayer mediaPlayer = player.mediaPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    player.mediaPlayer.stop();
                }
                player.mediaPlayer.release();
                player.mediaPlayer = null;
                WMRLog.i("WMR_音频播放", "停止播放");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Audio plays only when the bean has a local sound path; the view is reported and the
     * blacklist updated regardless, even for a null bean.
     */
    @Override
    public void onShow(RecommendsBean recommendsBean) {
        WMRLog.i("WMR_在线数据", "onShow");
        /* doAudioStart*/
        AudioPlayer player = getAudioPlayer();
        if (recommendsBean != null && !TextUtils.isEmpty(recommendsBean.getLocalSoundPath())) {
            try {
                // A player left from an earlier show is released first, so only one MediaPlayer is
                // held at a time.
                if (player.mediaPlayer != null) {
                    player.mediaPlayer.release();
                }
                player.mediaPlayer = new MediaPlayer();
                player.mediaPlayer.setDataSource(recommendsBean.getLocalSoundPath());
                // prepare is synchronous, so a slow file blocks here, and a bad one throws into
                // the catch, which only logs.
                player.mediaPlayer.prepare();
                player.mediaPlayer.start();
                WMRLog.i("WMR_音频播放", "播放音频");
            } catch (Exception e) {
                e.printStackTrace();
                WMRLog.i("WMR_音频播放", "音频播放异常");
            }
        } else {
            WMRLog.i("WMR_音频播放", "音频地址为空");
        }
        /* 增加广告显示*/
        StatsBean viewStats = new StatsBean();
        viewStats.setView(1);
        ReportManager.getInstance().addStatsInBackground(recommendsBean, viewStats, false);
        /* 更新黑名单数据库*/
        if (!isIgnoreBlacklist){
            WMRCoreManager.getInstance().updateBlackList(recommendsBean);
        }
    }

    /** 获取音频播放单例，不存在时创建 */
    private static AudioPlayer getAudioPlayer() {
        // Checked both outside and inside the lock on AudioPlayer.class, so two first calls
        // through this method do not both create an instance.
        if (AudioPlayer.instance == null) {
            synchronized (AudioPlayer.class) {
                if (AudioPlayer.instance == null) {
                    AudioPlayer.instance = new AudioPlayer();
                }
            }
        }
        return AudioPlayer.instance;
    }

    public boolean isIgnoreBlacklist() {
        return isIgnoreBlacklist;
    }

    /**
     * Returns the same object so the setter can be chained after construction.
     */
    public RecommendsCallbackImpl setIgnoreBlacklist(boolean ignoreBlacklist) {
        isIgnoreBlacklist = ignoreBlacklist;
        return RecommendsCallbackImpl.this;
    }
}
