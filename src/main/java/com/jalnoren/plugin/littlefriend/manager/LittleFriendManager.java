/*
 * Plays an animated character from one SVGA file on the home page, clip by clip, with optional
 * sounds. Greetings chosen after the welcome dialog closes, on returns home, on taps and on RxBus
 * messages all go through addAnimationSet. It waits for the parse and for waitTime after
 * startViewTime, then on the UI thread replaces or extends the shared animationQueue.
 * StageCallback.onStep moves to the next queued clip at each end frame and refills with standby
 * clips when the queue empties. Shared flags such as isIntoGame, isOnPause, needRefresh and
 * isFastIntoGame decide whether the stage shows, whether a set is dropped and whether sound plays.
 */
package com.jalnoren.plugin.littlefriend.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.bean.MagicViewMessageBean;
import com.jalnoren.bean.WeMediaData;
import com.jalnoren.homepage.IHomePageWidget;
import com.jalnoren.managers.SchemeManager;
import com.jalnoren.plugin.littlefriend.PluginLittleFriend;
import com.jalnoren.plugin.littlefriend.R;
import com.jalnoren.plugin.littlefriend.appinfo.AppInfoAudio;
import com.jalnoren.plugin.littlefriend.common.AccompanyChecker;
import com.jalnoren.plugin.littlefriend.common.LittleFriendUtil;
import com.jalnoren.plugin.littlefriend.common.MagicViewSVGAAnimationBean;
import com.jalnoren.plugin.littlefriend.common.RecommendAppGiftAnimator;
import com.jalnoren.plugin.littlefriend.recommendapp.LittleFriendRecommendManager;
import com.jalnoren.plugin.littlefriend.recommendapp.LittleFriendRecommendView;
import com.jalnoren.plugins.pao.WelcomeWeMediaPao;
import com.jalnoren.presenter.IWelcomeUIPresenter;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.SVGAVideoSpriteEntity;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.MediaPlayerUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.ralbetec.jalnoren.analysis.AnalysisHelper;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.base.manager.ForegroundStateManager;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.baseservice.BBHomePageLifecycleManager;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBHomePageLifecycle;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.utils.RxBus;
import com.superdo.magina.autolayout.util.LayoutUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jonathanfinerty.once.Once;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Description：陪伴式奇奇
 */
public class LittleFriendManager implements IWelcomeUIPresenter,
        ForegroundStateManager.ForegroundStateChangeListener,
        IHomePageWidget,
        IBBHomePageLifecycle {

    /**
     * Once tags whose last-done time records the day each open greeting was shown; shouldShowToday
     * compares that day with today, so each of these greetings plays at most once per calendar
     * day.
     */
    private static final String withinThreeDayAnimationKey = "show_within_three_day_animation_time";
    private static final String exceedThreeDayAnimationKey = "show_exceed_three_day_animation_time";
    private static final String festivalAnimationTimeKey = "show_festival_animation_time";
    private static final String birthdayAnimationTimeKey = "show_birthday_animation_time";
    /**
     * Once tag re-marked on each counted app open; its previous timestamp gives playOpenAnimation
     * the gap since the last open.
     */
    private static final String openAnimationKey = "show_open_animation";
    /**
     * Milliseconds after the welcome dialog closes before queued sets start, used when no
     * QQ_WAIT_SHOW_TIME value is stored; showUI also uses it as a fixed window that keeps the
     * shuohua_2 clips from being cut off.
     */
    private static final int defaultWaitTime = 3000;
    /**
     * Asset path of the single SVGA file that holds every clip; each clip is a frame range inside
     * it.
     */
    private static final String svgaResourcePath = "svga/qjqiqi_bones.svga";
    /**
     * Public so other code can read or mark the first-open flag; here it is marked when the
     * first-open audio set is queued.
     */
    public static final String newUserFirstOpenAnimationKey = "show_new_user_first_open_animation";

    /**
     * Static and set only in the parse callback, so once any instance has loaded the file it stays
     * true for the rest of the process; worker threads poll it through awaitLoadSvga2.
     */
    private static boolean svgaLoaded;

    /**
     * Blocks the calling thread in 500 ms sleeps until the parse finishes or 120 tries have
     * passed, about 60 seconds; an interrupted sleep is printed and still counts as a try. Each
     * caller here runs it from a ThreadManager.run worker, not the UI thread.
     */
    public static boolean awaitLoadSvga2() {
        //重试500毫秒 60秒 120次 后不抛出异常
        int retryCount = 60 * 2;
        while (!svgaLoaded && retryCount > 0) {
            try {
                Thread.sleep(500L);
            } catch (Exception e) {
                e.printStackTrace();
            }
            retryCount--;
        }
        return svgaLoaded;
    }

    /**
     * When the accompany check fails, or inflateView finds no layout for the screen mode, the
     * constructor returns before any view is bound, listener registered or parse started, so
     * rootView and stageLayout stay null.
     */
    public LittleFriendManager() {
        if (!AccompanyChecker.shouldShowAccompany()) {
            LittleFriendUtil.logDebug("不展示陪伴式");
            return;
        }
        inflateView();
        if (rootView == null) {
            return;
        }
        powerManager = (PowerManager) App.get().getSystemService(Context.POWER_SERVICE);
        bindViews();

        // waitTime both delays every queued set after the welcome dialog closes and decides in
        // intoGame whether an entry counts as fast.
        waitTime = SpUtil.getInt("QQ_WAIT_SHOW_TIME", defaultWaitTime);

        // With both listeners registered, this object receives page create, pause, resume and
        // destroy plus app foreground changes for its whole life.
        BBHomePageLifecycleManager.getInstance().addListener(this);
        ForegroundStateManager.getInstance().addForegroundStateChangeListener(this);

        // 注册监听
        subscribeBus();

        // Parsing starts last; the completion callback only stores the entity, and addStage
        // attaches it to the view later, once svgaLoaded is seen.
        loadSvga();
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public String getTag() {
        return "陪伴式奇奇";
    }

    /**
     * Ignores the context, because rootView was already inflated with the application context;
     * returns null when construction stopped early.
     */
    @Override
    public View getWidget(Context context) {
        return rootView;
    }

    // 进入游戏与返回首页的计数
    private int backToHomeCount = 0;

    /**
     * intoGame moves the count from 0 to 1 on the first entry, and the first return here moves 1
     * to 2, the exact value showUI needs for the first-game-return clip. Later calls only
     * increment, so enter, return, enter, return gives 1, 2, 3, 4 while the stage stays visible.
     */
    @Override
    public void goBackToHomePage() {
        LittleFriendUtil.logDebug("goBackToHomePage");
        PluginLittleFriend.isGoBackToHomePage = true;
        isBackToHome = true;

        if (LittleFriendUtil.isOne(backToHomeCount)) {
            backToHomeCount = 2;
            LittleFriendUtil.logDebug("第一次goBackToHomePage");
        } else {
            backToHomeCount++;
            LittleFriendUtil.logDebug("后续的goBackToHomePage");
        }
        showUI();
    }

    @Override
    public void initHomePage() {
        LittleFriendUtil.logDebug("initHomePage");
    }

    /**
     * After the first entry, an entry while the stage is already gone returns before the count,
     * the fast flag and hideStage are touched, though isIntoGame is still set.
     */
    @Override
    public void intoGame() {
        // Set before any early return, so playSound2 and showAnimationByType stay blocked for the
        // whole game visit.
        isBackToHome = false;
        isIntoGame = true;
        PluginLittleFriend.isGoBackToHomePage = false;
        if (LittleFriendUtil.isZero(backToHomeCount)) {
            backToHomeCount = 1;
            LittleFriendUtil.logDebug("第一次intoGame");
        } else {
            if (stageLayout.getVisibility() == View.GONE) {
                return;
            }
            backToHomeCount++;
            LittleFriendUtil.logDebug("后续的intoGame");
        }
        LittleFriendUtil.logDebug("startViewTime = " + startViewTime);
        LittleFriendUtil.logDebug("waitTime = " + waitTime);
        // Example: with waitTime 3000, entering 1200 ms after the welcome dialog closed sets
        // isFastIntoGame, so the next addAnimationSet drops its set instead of showing the stage.
        if (System.currentTimeMillis() - startViewTime < waitTime) {
            isFastIntoGame = true;
        }
        LittleFriendUtil.logDebug("isFastIntoGame = " + isFastIntoGame);
        hideStage();
    }

    @Override
    public void onAppForegroundStateChange(boolean foreground) {
        if (foreground) {
            returnToForeground();
        } else {
            enterBackground();
        }
    }

    @Override
    public void onProcessForegroundStateChange(boolean foreground) {
    }

    @Override
    public void onNotchUpdate(int notchLeft, int notchTop, int notchRight, int notchBottom) {

    }

    @Override
    public void setEnableToClick(boolean enabled) {

    }

    /**
     * Prepares the app info audio so that showUI's later isAudioReady check can pass; skipped when
     * ApkUtil reports the international build.
     */
    @Override
    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {
        if (!ApkUtil.isInternationalApp()) {
            AppInfoAudio.getInstance().prepareAudio();
        }
    }

    /**
     * Releases both bus subscriptions; subscribeBus is only called from the constructor, so after
     * the home page is destroyed this object ignores bus messages for the rest of its life.
     */
    @Override
    public void onHomePageDestroy(Activity activity) {
        IBBHomePageLifecycle.super.onHomePageDestroy(activity);
        //主页面生命周期结束时取消订阅
        if (welcomeClickSubscription != null) {
            welcomeClickSubscription.unsubscribe();
            welcomeClickSubscription = null;
        }
        if (magicViewSubscription != null) {
            magicViewSubscription.unsubscribe();
            magicViewSubscription = null;
        }
    }

    @Override
    public void onHomePagePause(Activity activity) {
        IBBHomePageLifecycle.super.onHomePagePause(activity);
        // Pausing hides the stage and sets isOnPause, which keeps addStage and addAnimationSet
        // from showing anything until handleResume clears it.
        handlePause();
    }

    @Override
    public void onHomePageResume(Activity activity) {
        IBBHomePageLifecycle.super.onHomePageResume(activity);
        handleResume();
    }

    @Override
    public void onHomePageStart(Activity activity) {
        IBBHomePageLifecycle.super.onHomePageStart(activity);
        logStart();
    }

    @Override
    public void onHomePageStop(Activity activity) {
        IBBHomePageLifecycle.super.onHomePageStop(activity);
        logStop();
    }

    @Override
    public int getPriority() {
        return 200;
    }

    /**
     * Records when the welcome dialog closed; addAnimationSet measures waitTime from
     * startViewTime, and handleResume ignores resumes while it is still 0.
     */
    @Override
    public void removeWelcomeDialog() {
        LittleFriendUtil.logDebug("removeWelcomeDialog");
        // 记录广告后的时间
        startViewTime = System.currentTimeMillis();
        isBackToHome = true;
        showUI();
    }

    /**
     * Shows the stage, then picks the greeting on a worker once the SVGA is parsed. A pending
     * welcome click only restarts standby. Otherwise the queue is emptied and one choice is made:
     * the first-game-return clip, the first-open audio set while its Once tag is not done, the app
     * info audio set when ready, the daily open greeting, or standby.
     */
    private void showUI() {
        LittleFriendUtil.logDebug("showUI");
        isIntoGame = false;
        // Rechecked on every show, so when the feature is turned off the stage is hidden here
        // directly, not through hideStage, and a pending welcome click is dropped.
        if (!AccompanyChecker.shouldShowAccompany()) {
            welcomeClicked = false;
            // 不展示陪伴式奇奇
            stageLayout.setVisibility(View.GONE);
            return;
        }
        addStage();
        // 首次打开时不展示打断动画
        if (!isFirstOpen) {
            addAnimationSet(LittleFriendAnimationManager.getInstance().getStandbyAnimations());
        }
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                // Primes the sprite frames for whatever is already queued before the possibly long
                // wait for the parse.
                refreshSvgaFrames();
                if (!awaitLoadSvga2()) {
                    return;
                }
                // welcomeClicked comes from WELCOME_CLICK_BUS; clearing it only 500 ms later means
                // showUI calls within that window also take this branch.
                if (welcomeClicked) {
                    needRefresh = true;
                    addAnimationSet(LittleFriendAnimationManager.getInstance().getStandbyAnimations());
                    ThreadManager.delay(new Runnable() {
                        @Override
                        public void run() {
                            welcomeClicked = false;
                        }
                    }, 500);
                    return;
                }

                // needRefresh makes the next addAnimationSet replace the queue and start its first
                // clip at once instead of appending.
                needRefresh = true;
                animationPending = true;
                animationQueue.clear();

                // All three conditions must hold; on any later return the count is above 2 and the
                // else branch runs.
                if (BBAppHelper.getAppStartInfo().isFirstInstall()
                        && BBAppHelper.getAppStartInfo().isFirstStartCurVersion()
                        && backToHomeCount == 2) {
                    LittleFriendUtil.logDebug("第一次goBackToHomePage，需要显示陪伴式边走路边推荐自媒体动画");
                    showFirstGameBackAnimation();
                } else {
                    LittleFriendUtil.logDebug("不添加陪伴式边走路边推荐自媒体动画");
                    // isFirstOpen is cleared on the first pass through this branch, so the
                    // first-open checks below run at most once per manager.
                    if (isFirstOpen) {
                        isFirstOpen = false;
                        // Returning here keeps the first-open audio set from being followed by the
                        // app info audio or the open greeting on the same call.
                        if (!Once.beenDone(0, newUserFirstOpenAnimationKey)) {
                            addAnimationSet(LittleFriendAnimationManager.getInstance().getFirstOpenAppToPlayAudioAnimations());
                            Once.markDone(newUserFirstOpenAnimationKey);
                            LittleFriendUtil.logDebug("非首次打开");
                            return;
                        }
                        //校验音频是否准备好
                        if (AppInfoAudio.getInstance().isAudioReady()) {
                            addAnimationSet(LittleFriendAnimationManager.getInstance().getPlayAppInfoAudioAnimations());
                            LittleFriendUtil.logDebug("播放陪伴式语音");
                        } else {
                            LittleFriendUtil.logDebug("第一次打开应用逻辑");
                            playOpenAnimation();
                        }
                    } else {
                        // 不是第一次打开应用
                        // 前语音说完后还没有等特定时间，不打断当前正在播放的2号语音
                        if (System.currentTimeMillis() - startViewTime < defaultWaitTime
                                && currentAnimation != null) {
                            if ("qiqi_pt_shuohua_2".equals(currentAnimation.animationName)) {
                                return;
                            }
                            if ("qiqi_gx_shuohua_2".equals(currentAnimation.animationName)) {
                                return;
                            }
                            if ("qiqi_wq_shuohua_2".equals(currentAnimation.animationName)) {
                                return;
                            }

                        }
                        addAnimationSet(LittleFriendAnimationManager.getInstance().getStandbyAnimations());
                    }
                }
            }
        });
    }

    /**
     * 等待SVGA加载完成后显示奇奇
     */
    private void addStage() {
        LittleFriendUtil.logDebug("addLittleFriendsQiQi1111");
        // Waits for the parse on a worker, then on the UI thread attaches the parsed entity to the
        // image view only when it has no drawable yet, and shows or hides the stage by the
        // accompany check. Does nothing while paused or when the parse did not finish within the
        // wait.
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                if (!awaitLoadSvga2()) {
                    LittleFriendUtil.logDebug("!awaitLoadSvga()");
                    return;
                }
                LittleFriendUtil.logDebug("run");
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (svgaVideoEntity == null) {
                            LittleFriendUtil.logDebug("svgaQiQi == null");
                            return;
                        }
                        if (isOnPause) {
                            LittleFriendUtil.logDebug("addLittleFriendsQiQi isOnPause true");
                            return;
                        }
                        if (svgaImageView.getDrawable() == null) {
                            svgaImageView.setVideoItem(svgaVideoEntity);
                        }
                        LittleFriendUtil.logDebug("addLittleFriendsQiQi setLittleFriendVisibilityOrGone");
                        updateStageVisibility();
                    }
                });
            }
        });
    }

    /**
     * Description：订阅消息
     */
    private void subscribeBus() {
        // Each subscription is created only when absent, so a repeat call does not subscribe
        // twice; WELCOME_CLICK_BUS values go straight into welcomeClicked for showUI.
        if (welcomeClickSubscription == null) {
            welcomeClickSubscription = RxBus.get().autoUnRegister("WELCOME_CLICK_BUS", Boolean.class)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            welcomeClicked = aBoolean;
                        }
                    });
        }
        if (magicViewSubscription == null) {
            // MAGIC_VIEW messages are observed on the main thread and handled by code: 0 and 12
            // are ignored, 5 and 6 start and clear the landscape slide, 13 shows the
            // recommendation with type 25, 14 restarts standby, and 7 to 11 map to types 11 to 15,
            // but only when a tag is present.
            magicViewSubscription = RxBus.get().autoUnRegister("MAGIC_VIEW", MagicViewMessageBean.class).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bean -> {
                        if (bean == null) {
                            return;
                        }
                        int messageCode = bean.messageCode;
                        if (messageCode == 0) {
                            return;
                        }
                        if (5 == messageCode) {
                            if (rootView != null && stageLayout != null) {
                                if (LittleFriendUtil.isLandscapeMode()) {
                                    // Slides the whole stage left by the game width over 13000 ms,
                                    // only in landscape mode.
                                    Animation translateAnimation = new TranslateAnimation(0, -App.getGameConf().getWidth(), 0, 0);
                                    translateAnimation.setInterpolator(new Interpolator() {
                                        @Override
                                        public float getInterpolation(float input) {
                                            // 在这里定义动画的速率变化
                                            // input 表示动画进度从0到1
                                            // 返回与之对应的插值，控制每一帧的速率
                                            if (input < 0.7f) {
                                                return input;
                                            } else {
                                                // Linear up to 0.7, then steeper: the output is
                                                // input plus (input − 0.7) × 13.333333 × 0.08, so
                                                // 0.7 stays 0.7, while 1.0 gives 1.0 + 0.3 × 1.0667
                                                // = 1.32, ending the slide about 1.32 widths to the
                                                // left.
                                                float switchSpeed = (input - 0.7f) * 13.333333f;
                                                return input + switchSpeed * 0.08f;
                                            }
                                        }
                                    });
                                    translateAnimation.setDuration(13000);
                                    stageLayout.startAnimation(translateAnimation);
                                }
                            }
                            return;
                        }

                        if (6 == messageCode) {
                            // Clearing the view animation ends a slide started by code 5 and puts
                            // the stage back at its laid-out position.
                            HandlerUtil.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (rootView != null && stageLayout != null) {
                                        stageLayout.clearAnimation();
                                    }
                                }
                            });
                            return;
                        }
                        if (12 == messageCode) {
                            return;
                        }
                        if (13 == messageCode) {
                            recommendAppHolder.displayRecommend();
                            showAnimationByType(25, "");
                            return;
                        }
                        if (14 == messageCode) {
                            showAnimationByType(1, "");
                            return;
                        }
                        // The tag is checked only after the codes that don't need one, so codes 7
                        // to 11 are dropped when it is empty; 8 and 10 pass it on to choose the
                        // uninstall or open-app clips.
                        String tag = bean.tag;
                        if (TextUtils.isEmpty(tag)) {
                            return;
                        }
                        if (7 == messageCode) {
                            showAnimationByType(11, tag);
                            return;
                        }
                        if (8 == messageCode) {
                            showAnimationByType(12, tag);
                            return;
                        }
                        if (9 == messageCode) {
                            showAnimationByType(13, tag);
                            return;
                        }
                        if (10 == messageCode) {
                            showAnimationByType(14, tag);
                            return;
                        }
                        if (11 == messageCode) {
                            showAnimationByType(15, tag);
                        }
                    });
        }
    }

    public void handlePause() {
        LittleFriendUtil.logDebug("=======onPause========");
        isOnPause = true;
        hideStage();
    }

    public void handleResume() {
        LittleFriendUtil.logDebug("=======onResume========");
        // Resumes before the welcome dialog closes are ignored. needRefresh is set even when the
        // stage is already visible, so the next set replaces what plays. Only a resume with the
        // stage gone clears the pause flag, and only after a return home does it reshow the stage
        // with standby.
        if (startViewTime == 0) {
            return;
        }
        needRefresh = true;
        if (stageLayout.getVisibility() == View.VISIBLE) {
            return;
        }
        if (isOnPause) {
            isOnPause = false;
        }
        if (isBackToHome) {
            addStage();
            addAnimationSet(LittleFriendAnimationManager.getInstance().getStandbyAnimations());
        }
    }


    public void enterBackground() {
        LittleFriendUtil.logDebug("进入后台");
        // Only sounds are stopped here; playSound2 stays silent until returnToForeground clears
        // the flag.
        isOnBackground = true;
        stopAllSounds();
    }

    public void returnToForeground() {
        LittleFriendUtil.logDebug("返回前台");
        // Restarts nothing; sound comes back with the next clip that starts after this.
        isOnBackground = false;
    }

    private final String repetitionCheckKey = "little_friends_manger_click_repetition_check";

    private void logStart() {
        LittleFriendUtil.logDebug("=======onStart=======");
    }

    private void logStop() {
        LittleFriendUtil.logDebug("=======onStop========");
    }

    /**
     * 加载SVGA动画
     */
    public void loadSvga() {
        // Parses the asset asynchronously. On success it stores the entity, turns on
        // anti-aliasing, publishes the frame rate to
        // LittleFriendAnimationManager.FRAMES_PER_SECOND and only then sets svgaLoaded, so waiters
        // see a ready entity. On error only a log line is written and svgaLoaded is left
        // unchanged.
        SVGAParser svgaParser = new SVGAParser(App.get());
        svgaParser.parse(svgaResourcePath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                LittleFriendManager.this.svgaVideoEntity = svgaVideoEntity;
                LittleFriendManager.this.svgaVideoEntity.setAntiAlias(true);
                LittleFriendAnimationManager.FRAMES_PER_SECOND = LittleFriendManager.this.svgaVideoEntity.getFps();
                svgaLoaded = true;
                LittleFriendUtil.logDebug("load svga success");
            }

            @Override
            public void onError() {
                LittleFriendUtil.logDebug("load svga onError");
            }
        }, true);
    }

    /**
     * Year, month and day of month are compared, in the default time zone. With no earlier record
     * the result is true.
     */
    private boolean shouldShowToday(String key) {
        boolean shouldShow = true;
        Date lastDone = Once.lastDone(key);
        long lastTime = 0;
        if (lastDone != null) {
            lastTime = lastDone.getTime();
        }
        // A stored time of 0 counts as no record. Example: shown at 23:50 yesterday and checked at
        // 00:10 gives different days, so the greeting shows again after only 20 minutes.
        if (lastTime != 0) {
            Calendar lastCalendar = Calendar.getInstance();
            lastCalendar.setTime(new Date(lastTime));
            int lastYear = lastCalendar.get(Calendar.YEAR);
            int lastMonth = lastCalendar.get(Calendar.MONTH) + 1;
            int lastDayOfMonth = lastCalendar.get(Calendar.DAY_OF_MONTH);

            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTime(new Date(System.currentTimeMillis()));
            int currentYear = currentCalendar.get(Calendar.YEAR);
            int currentMonth = currentCalendar.get(Calendar.MONTH) + 1;
            int currentDayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH);
            if (lastYear == currentYear && lastMonth == currentMonth && lastDayOfMonth == currentDayOfMonth) {
                LittleFriendUtil.logDebug("今天显示过了，不要再显示了");
                shouldShow = false;
            }
        }
        LittleFriendUtil.logDebug("显示节日动画");
        return shouldShow;
    }

    /**
     * 首次打开游戏动画
     */
    private void playOpenAnimation() {
        // lastTime defaults to now, so when the tag has no earlier mark the gap below is about 0
        // and the time-of-day branch runs.
        long lastTime = System.currentTimeMillis();
        // Once.beenDone with 2 gates the whole greeting. When it reports not done, the previous
        // mark is read first, then cleared and re-marked, so the tag holds the latest counted
        // open.
        if (!Once.beenDone(2, openAnimationKey)) {
            Date lastDone = Once.lastDone(openAnimationKey);
            if (lastDone != null) {
                lastTime = lastDone.getTime();
            }
            Once.clearDone(openAnimationKey);
            Once.markDone(openAnimationKey);
            // 节日逻辑
            if (LittleFriendUtil.isBirthdayToday() && shouldShowToday(birthdayAnimationTimeKey)) {
                Once.markDone(birthdayAnimationTimeKey);
                addAnimationSet(LittleFriendAnimationManager.getInstance().getBirthdayAnimations());
            } else {
                int dayType = LittleFriendUtil.getDayType();
                if (dayType != 0 && shouldShowToday(festivalAnimationTimeKey)) {
                    Once.markDone(festivalAnimationTimeKey);
                    addAnimationSet(LittleFriendAnimationManager.getInstance().getFestivalAnimations(dayType));
                } else {
                    // 超时3天逻辑
                    if (System.currentTimeMillis() - lastTime > 3 * 24 * 60 * 60 * 1000 && shouldShowToday(exceedThreeDayAnimationKey)) {
                        Once.markDone(exceedThreeDayAnimationKey);
                        addAnimationSet(LittleFriendAnimationManager.getInstance().getExceedThreeDayAppAnimations());
                    } else if (System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000) {
                        if (shouldShowToday(withinThreeDayAnimationKey)) {
                            Once.markDone(withinThreeDayAnimationKey);
                            addAnimationSet(LittleFriendAnimationManager.getInstance().getWithinThreeDayAppAnimations());
                        }
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(new Date(System.currentTimeMillis()));
                        int hour = calendar.get(Calendar.HOUR_OF_DAY); // 0..23
                        // 早晨
                        if (hour >= 6 && hour < 9) {
                            // Example: 07:45 gives the morning set; 11:05 and 12:30 give the noon
                            // set; 09:00 and 12:31 give the other-time set.
                            addAnimationSet(LittleFriendAnimationManager.getInstance().getMorningOpenAppAnimations());
                        } else {
                            // 中午午餐
                            int minutes = calendar.get(Calendar.MINUTE);
                            if (hour == 11 || (hour == 12 && minutes <= 30)) {
                                addAnimationSet(LittleFriendAnimationManager.getInstance().getNoonOpenAppAnimations());
                            } else {
                                addAnimationSet(LittleFriendAnimationManager.getInstance().getOtherTimeOpenAppAnimations());
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * 隐藏奇奇
     */
    public void hideStage() {
        // The GONE check runs on the caller's thread, so a call while already hidden does nothing;
        // the teardown itself is posted to the UI thread.
        if (stageLayout.getVisibility() == View.GONE) {
            return;
        }
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (svgaImageView != null) {
                    // Stops the clip and empties the queue, then recomputes sprite frames from the
                    // empty queue, so the sprites get an empty frame list. The root background is
                    // reset to transparent, as showFirstGameBackAnimation also does after its
                    // delay, and clearAnimation ends any landscape slide.
                    svgaImageView.stopAnimation();
                    animationQueue.clear();
                    refreshSvgaFrames();
                }
                rootView.setBackgroundColor(Color.TRANSPARENT);
                stopAllSounds();
                stageLayout.clearAnimation();
                LittleFriendUtil.logDebug("removeLittleFriendsQiQi littleFriendsStageLayout.setVisibility(View.GONE)");
                stageLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 竖屏时根据欢迎页单独logo调整奇奇底部边距
     */
    public void updateStageMargin() {
        // Portrait only. With a single welcome logo the bottom margin drops to 0. Without one it
        // is set to 244 layout units, but only when it is currently 0, so any other nonzero margin
        // is kept.
        if (isPortrait) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) stageLayout.getLayoutParams();
            if (WelcomeWeMediaPao.isExistSingleLogo()) {
                layoutParams.bottomMargin = 0;
                stageLayout.setLayoutParams(layoutParams);
            } else if (layoutParams.bottomMargin == 0) {
                layoutParams.bottomMargin = (int) LayoutUtil.getUnitSize(244);
                stageLayout.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 停止所有声音
     */
    private void stopAllSounds() {
        // Stops every recorded sound id, interrupts the app info audio and then forgets the ids;
        // with no ids it returns without touching the app info audio.
        if (soundIds.isEmpty()) {
            return;
        }
        for (Integer soundId : soundIds) {
            MediaPlayerUtil.getInstance().stopSound(soundId);
            AppInfoAudio.getInstance().interruptPlayback();
        }
        soundIds.clear();
    }

    /**
     * Clips waiting to play after currentAnimation. The UI thread adds and polls, while
     * refreshSvgaFrames iterates it on a worker; LinkedBlockingQueue iterators are weakly
     * consistent, so that iteration does not throw when the queue changes.
     */
    private final BlockingQueue<MagicViewSVGAAnimationBean> animationQueue = new LinkedBlockingQueue<>();

    /**
     * 获取到数据后播放
     */
    public void addAnimationSet(final List<MagicViewSVGAAnimationBean> animationSet) {
        // Null or empty sets return before needRefresh is read, so a pending refresh stays on for
        // the next non-empty set.
        if (animationSet == null || animationSet.size() == 0) {
            return;
        }
        LittleFriendUtil.logDebug("addAnimationSet list:" + animationSet.size());
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                // 预加载帧
                initSpriteFrames(animationSet);
                // initSpriteFrames just above runs before this wait and leaves the sprites alone
                // while the entity is not parsed yet.
                if (!awaitLoadSvga2()) {
                    return;
                }
                // 等待特定时间
                while (System.currentTimeMillis() - startViewTime < waitTime) {
                    Thread.yield();
                }
                // The spin above holds this worker until waitTime has passed since startViewTime;
                // while startViewTime is still 0 the elapsed time is huge and it falls straight
                // through. The 200 ms sleep follows it.
                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Checked off the UI thread: a hidden stage drops the set, so nothing is queued
                // while in a game or paused.
                if (stageLayout != null && stageLayout.getVisibility() == View.GONE) {
                    LittleFriendUtil.logDebug("littleFriendsStageLayout is GONE");
                    return;
                }
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (svgaVideoEntity == null) {
                            return;
                        }
                        LittleFriendUtil.logDebug("addLittleFriendsQiQi isFastIntoGame:" + isFastIntoGame);
                        // A fast game entry consumes exactly one set here, then clears the flag.
                        if (isFastIntoGame) {
                            LittleFriendUtil.logDebug("快速进入");
                            isFastIntoGame = false;
                            return;
                        }
                        if (isOnPause) {
                            LittleFriendUtil.logDebug("addAnimationSet isOnPause true");
                            return;
                        }
                        if (svgaImageView.getDrawable() == null) {
                            svgaImageView.setVideoItem(svgaVideoEntity);
                        }
                        LittleFriendUtil.logDebug("addLittleFriendsQiQi addAnimationSet");
                        updateStageVisibility();
                        // With needRefresh, sounds and the clip stop and the queue is emptied; the
                        // set is added and its first clip polled and started with
                        // stepToFrame(start, true), which also plays it. Without it the set goes
                        // behind the queue. Example: queue [A] and set [B, C] give [A, B, C], or
                        // with refresh B playing with [C] queued.
                        if (needRefresh) {
                            if (svgaImageView != null) {
                                stopAllSounds();
                                svgaImageView.stopAnimation();
                            }
                            animationQueue.clear();
                        }
                        animationQueue.addAll(animationSet);

                        if (needRefresh) {
                            currentAnimation = animationQueue.poll();
                            if (currentAnimation == null) {
                                return;
                            }
                            svgaImageView.stepToFrame(currentAnimation.startFrame, true);
                            // 声音
                            if (!TextUtils.isEmpty(currentAnimation.getSoundName())) {
                                playSound2(currentAnimation.getSoundName());
                            }
                            needRefresh = false;
                        }
                        // Recomputes sprite frames on a worker from the queue as it now stands.
                        refreshSvgaFrames();
                    }
                });
            }
        });
    }

    private void inflateView() {
        // Screen mode 2 inflates the landscape layout and 1 the vertical one, which also sets
        // isPortrait; any other mode leaves rootView null, which stops the constructor. Both
        // layouts must contain the stage and recommend-app views looked up below.
        switch (LittleFriendUtil.getScreenMode()) {
            case 2:
                rootView = View.inflate(App.get(), R.layout.layout_little_friend_landscape, null);
                LittleFriendUtil.logDebug("横屏国内");
                break;
            case 1:
                rootView = View.inflate(App.get(), R.layout.layout_little_friend_vertical, null);
                LittleFriendUtil.logDebug("竖屏国内");
                isPortrait = true;
                break;
            default:
                break;
        }
        if (rootView != null) {
            rootView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            stageLayout = rootView.findViewById(R.id.little_friends_stage_layout);
            recommendAppHolder = new LittleFriendRecommendView(rootView.findViewById(R.id.little_friends_recommend_app_layout));
        }
    }

    private void bindViews() {
        // Must run after inflateView, since both views are looked up under stageLayout; the
        // callback set here drives clip sequencing through StageCallback.onStep.
        svgaImageView = stageLayout.findViewById(R.id.little_friends_svga_image_view);
        View clickView = stageLayout.findViewById(R.id.little_friends_svga_image_click_view);
        svgaImageView.setCallback(new StageCallback());
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 防止重复点击
                if (Once.beenDone(500L, "little_friends_manger_click_repetition_check")) {
                    return;
                }
                Once.markDone("little_friends_manger_click_repetition_check");
                if (RecommendAppGiftAnimator.isActive) {
                    return;
                }
                // Taps count only while a clip is animating. A tap on a gift clip whose
                // description starts with 13 goes through MAGIC_VIEW code 13 to show the
                // recommendation and records a click event for the recommended package; any other
                // tap queues a random idle set.
                if (svgaImageView.isAnimating()) {
                    if (isGiftAnimation(currentAnimation) && currentAnimation.animationDesc.startsWith("13")) {
                        RxBus.get().post("MAGIC_VIEW", new MagicViewMessageBean(13, ""));
                        WeMediaData weMediaData = LittleFriendRecommendManager.getInstance().getRecommendData();
                        if (weMediaData != null) {
                            AnalysisHelper.getAiolosAnalysis().recordEvent("940630debaf24a74a1fc3017d068f43f",
                                    "zmt",
                                    weMediaData.getJumpMarketPackageName());
                        }
                        return;
                    }
                    showAnimationByType(21, "");
                }
            }
        });
    }

    /**
     * Called on the UI thread from addStage and addAnimationSet, so the accompany check is
     * re-evaluated each time the stage is shown.
     */
    private void updateStageVisibility() {
        if (AccompanyChecker.shouldShowAccompany()) {
            LittleFriendUtil.logDebug("littleFriendsStageLayout.setVisibility(View.VISIBLE)");
            stageLayout.setVisibility(View.VISIBLE);
        } else {
            LittleFriendUtil.logDebug("littleFriendsStageLayout.setVisibility(View.GONE)");
            stageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only onStep is used; pause, finish and repeat are ignored, so sequencing depends entirely on
     * frame steps.
     */
    private class StageCallback implements SVGACallback {

        @Override
        public void onPause() {

        }

        @Override
        public void onFinished() {

        }

        @Override
        public void onRepeat() {

        }

        @Override
        public void onStep(int frame, double percentage) {
            // With no current activity the stage is torn down; when the stage is already gone,
            // hideStage returns at once, so the step only returns without advancing.
            if (App.get() == null || App.get().getCurAct() == null || stageLayout.getVisibility() == View.GONE) {
                LittleFriendUtil.logDebug("onStep 出现异常情况，隐藏陪伴式奇奇");
                hideStage();
                return;
            }
            if (currentAnimation != null) {
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Once the step frame reaches endFrame, the clip's end callback runs and
                        // the next clip is polled. An empty queue is refilled with standby, and if
                        // that is empty too the stage is hidden. Example: a clip with frames 40 to
                        // 60 ends on step 60, and the next clip starts from its startFrame.
                        if (frame >= currentAnimation.endFrame) {
                            // 当前动画结束， 执行对应结束操作
                            currentAnimation.executeAnimationEndCallback();

                            currentAnimation = animationQueue.poll();
                            if (animationPending) {
                                animationPending = false;
                            }
                            if (currentAnimation == null) {
                                animationQueue.addAll(LittleFriendAnimationManager.getInstance().getStandbyAnimations());
                                currentAnimation = animationQueue.poll();
                            }
                            if (currentAnimation == null) {
                                // 隐藏陪伴式奇奇
                                hideStage();
                                return;
                            }
                            svgaImageView.stepToFrame(currentAnimation.startFrame, true);
                            if (!TextUtils.isEmpty(currentAnimation.getSoundName())) {
                                LittleFriendUtil.logDebug("qiQiAnimationBean.getSoundName() " + currentAnimation.getSoundName());
                                playSound2(currentAnimation.getSoundName());
                            }
                            // 礼物动画推荐自媒体时记录展示
                            if ("qiqi_liwu1".equals(currentAnimation.animationName)
                                    && "13gift".equals(currentAnimation.animationDesc)) {
                                WeMediaData weMediaData = LittleFriendRecommendManager.getInstance().getRecommendData();
                                if (weMediaData != null) {
                                    String countKey = "show_little_friends_recommend_app";
                                    //记录展示时间
                                    SpUtil.putString(countKey, System.currentTimeMillis() + "");
                                    //记录自媒体展示事件
                                    AiolosAnalysisManager.getInstance().recordEvent("6413e2b9aa764465b54d5aff41b9cf03",  //事件ID
                                            "zmt",  //比较维度
                                            weMediaData.getJumpMarketPackageName()); //比较维度值
                                }
                            }

                            return;
                        }
                    }
                });
            } else {
                // Any step while currentAnimation is null refills the queue with standby and
                // starts its first clip, or hides the stage if standby is empty.
                HandlerUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 当前动画结束， 执行对应结束操作
                        animationQueue.addAll(LittleFriendAnimationManager.getInstance().getStandbyAnimations());
                        currentAnimation = animationQueue.poll();
                        if (currentAnimation == null) {
                            // 隐藏陪伴式奇奇
                            hideStage();
                            return;
                        }
                        svgaImageView.stepToFrame(currentAnimation.startFrame, true);

                        // 声音
                        if (!TextUtils.isEmpty(currentAnimation.getSoundName())) {
                            playSound2(currentAnimation.getSoundName());
                        }
                    }
                });
            }
        }
    }

    private void playSound2(String assetsName) {
        // Sound is skipped when the screen is off, the app is in the background, the stage is
        // hidden or a game is running. app_info_audio plays through AppInfoAudio, and other names
        // map to sound/<name>.mp3. Each returned id is kept for stopAllSounds; any exception is
        // logged and swallowed, so the clip keeps playing without its sound.
        if (!powerManager.isScreenOn()) {
            LittleFriendUtil.logDebug("播放声音 暗屏不播放声音");
            return;
        }
        if (isOnBackground) {
            LittleFriendUtil.logDebug("播放声音 isOnBackground");
            return;
        }
        try {
            if (stageLayout.getVisibility() == View.GONE) {
                LittleFriendUtil.logDebug("播放声音 littleFriendsStageLayout View.GONE");
                return;
            }
            if (isIntoGame) {
                LittleFriendUtil.logDebug("播放声音 isIntoGameScene：true");
                return;
            }
            LittleFriendUtil.logDebug("播放声音 assetsName：" + assetsName);
            int id;
            if (TextUtils.equals("app_info_audio", assetsName)) {
                id = AppInfoAudio.getInstance().playAudio();
            } else {
                id = MediaPlayerUtil.getInstance().playSound(
                        "sound/" + assetsName + ".mp3",
                        false
                );
            }
            soundIds.add(id);
        } catch (Exception e) {
            LittleFriendUtil.logDebug("声音播放异常");
            e.printStackTrace();
        }
    }

    private void refreshSvgaFrames() {
        // Collects every frame covered by queued clips, both ends included, into a sorted set
        // without duplicates, and passes it to each sprite through initFramesContent. Example:
        // clips 10–12 and 11–14 give 10, 11, 12, 13, 14. With an empty queue the list is empty;
        // with no parsed entity nothing is passed.
        ThreadManager.run(new Runnable() {
            @Override
            public void run() {
                Set<Integer> frames = new TreeSet<>();
                for (MagicViewSVGAAnimationBean animation : animationQueue) {
                    for (int i = animation.startFrame; i <= animation.endFrame; i++) {
                        frames.add(i);
                    }
                }
                if (svgaVideoEntity != null) {
                    // toArray returns Object[], so each element is cast to build the Integer[] the
                    // sprite call takes.
                    Object[] objects = frames.toArray();
                    Integer[] frameIntegers = new Integer[objects.length];
                    for (int i = 0; i < objects.length; i++) {
                        frameIntegers[i] = (Integer) objects[i];
                    }
                    for (SVGAVideoSpriteEntity videoSpriteEntity : svgaVideoEntity.getSprites()) {
                        videoSpriteEntity.initFramesContent(frameIntegers);
                    }
                }
            }
        });
    }

    private void initSpriteFrames(List<MagicViewSVGAAnimationBean> animationSet) {
        // Same frame collection as refreshSvgaFrames, but only for the incoming set, run on the
        // caller's thread and passed through unRemoveOldFrameInitFramesContent instead of
        // initFramesContent.
        Set<Integer> frames = new TreeSet<>();
        for (MagicViewSVGAAnimationBean animation : animationSet) {
            for (int i = animation.startFrame; i <= animation.endFrame; i++) {
                frames.add(i);
            }
        }
        if (svgaVideoEntity != null) {
            Object[] objects = frames.toArray();
            Integer[] frameIntegers = new Integer[objects.length];
            for (int i = 0; i < objects.length; i++) {
                frameIntegers[i] = (Integer) objects[i];
            }
            for (SVGAVideoSpriteEntity videoSpriteEntity : svgaVideoEntity.getSprites()) {
                videoSpriteEntity.unRemoveOldFrameInitFramesContent(frameIntegers);
            }
        }
    }

    public void showAnimationByType(int type, String tag) {
        // Ignored while in a game. Each accepted call sets needRefresh, so the chosen set replaces
        // the queue and starts at once. A type not listed still sets the flags but queues nothing,
        // leaving needRefresh on for the next set. Types 12 and 14 pass the tag to the animation
        // manager.
        if (isIntoGame) {
            return;
        }
        needRefresh = true;
        animationPending = true;
        switch (type) {
            case 1:
                addAnimationSet(LittleFriendAnimationManager.getInstance().getStandbyAnimations());
                break;
            case 8:
                addAnimationSet(LittleFriendAnimationManager.getInstance().getFirstGameBackIntroduceAnimations());
                break;
            case 9:
                addAnimationSet(LittleFriendAnimationManager.getInstance().getTreasureBoxIntoAnimations());
                break;
            case 10:
                addAnimationSet(LittleFriendAnimationManager.getInstance().getTreasureBoxBackAnimations());
                break;
            case 11:
                addAnimationSet(LittleFriendAnimationManager.getInstance().getUnDownloadAnimations());
                break;
            case 12:
                addAnimationSet(LittleFriendAnimationManager.getInstance().getUnInstallAnimations(tag));
                break;
            case 13:
                addAnimationSet(LittleFriendAnimationManager.getInstance().getSilentDownloadingAnimations());
                break;
            case 14:
                addAnimationSet(LittleFriendAnimationManager.getInstance().getOpenAppAnimations(tag));
                break;
            case 15:
                addAnimationSet(LittleFriendAnimationManager.getInstance().getUnNetworkAnimations());
                break;
            case 21:
                addAnimationSet(LittleFriendAnimationManager.getInstance().getRandomIdleAnimations());
                break;
            case 25:
                addAnimationSet(LittleFriendAnimationManager.getInstance().getLittleFriendsRecommendAppOpenAnimations());
                break;
            case 26:
                addAnimationSet(LittleFriendAnimationManager.getInstance().getLittleFriendsAwardOpenAnimations());
                break;
            default:
                break;
        }
    }

    private boolean isGiftAnimation(MagicViewSVGAAnimationBean animationBean) {
        // True for exactly five names: qiqi_liwu1, qiqi_liwu2, qiqi_liwu3, qiqi_liwu4 and
        // qiqi_liwu6.
        String type = animationBean.animationName;
        if ("qiqi_liwu1".equals(type)) {
            return true;
        }
        if ("qiqi_liwu2".equals(type)) {
            return true;
        }

        if ("qiqi_liwu3".equals(type)) {
            return true;
        }
        if ("qiqi_liwu6".equals(type)) {
            return true;
        }
        return "qiqi_liwu4".equals(type);
    }

    private boolean welcomeClicked; // 是否点击欢迎页
    private boolean isIntoGame; // 是否已进入游戏场景
    private boolean isBackToHome; // 是否从其他页面回来
    private boolean isFastIntoGame; // 标识快速进入游戏场景，即主页闪现
    private boolean isOnPause;
    private boolean isOnBackground;
    private long startViewTime; // 标识奇奇开始出现主页时间
    private boolean isPortrait; // 是否是竖屏 默认横屏
    private SVGAVideoEntity svgaVideoEntity; // svgaQiQi
    private int waitTime; // 陪伴式奇奇等待打断
    /**
     * When true, the next addAnimationSet that reaches the UI thread replaces the queue and starts
     * its first clip, then clears the flag.
     */
    private boolean needRefresh;
    /**
     * Set with needRefresh when a new set is requested, and cleared by onStep when a clip ends.
     */
    private boolean animationPending;

    //记录声音，用来在 暂停或者后台 的时候停止播放
    private final List<Integer> soundIds = new LinkedList<>();
    //判断是不是第一次启动
    private boolean isFirstOpen = true;
    /**
     * Both subscriptions are created in subscribeBus and released in onHomePageDestroy.
     */
    private Subscription magicViewSubscription;
    private Subscription welcomeClickSubscription;

    /**
     * The clip now playing. addAnimationSet and onStep replace it on the UI thread, while showUI's
     * worker and the tap handler read it.
     */
    private MagicViewSVGAAnimationBean currentAnimation;
    /**
     * Lets playSound2 stay silent while the screen is off.
     */
    private PowerManager powerManager;
    private View rootView;
    private LinearLayout stageLayout;
    private SVGAImageView svgaImageView;
    private LittleFriendRecommendView recommendAppHolder; // 推荐应用

    public void showFirstGameBackAnimation() {
        // Runs only when SchemeManager's isSplashNoAd is false, a welcome logo exists and no game
        // is running. It queues the type 8 introduction set, then after 30 * 500 = 15000 ms posts
        // the background reset to the UI thread, where the view can be changed.
        if (!SchemeManager.get().isSplashNoAd) {
            LittleFriendUtil.logDebug("showFirstGameBackAnimation，!SchemeManager.get().isSplashNoAd");
            boolean hasLogoWelcome = LittleFriendUtil.hasWelcomeLogo();
            if (hasLogoWelcome) {
                if (isIntoGame) { // 已进入游戏则不播放
                    return;
                }
                showAnimationByType(8, "");
                LittleFriendUtil.logDebug("showFirstGameBackAnimation，gotoLittleFriendsAnimation(QiQiAnimationResourceManger.FIST_GAME_BACK_INTRODUCE");
                //15s 后还原背景
                ThreadManager.delayComputation(new Runnable() {
                    @Override
                    public void run() {
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rootView.setBackgroundColor(Color.TRANSPARENT);
                            }
                        });
                    }
                }, 30 * 500);
            }
        }
    }
}
