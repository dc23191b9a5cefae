/*
 * Builds and drives the welcome page's bottom-left cluster: a bus icon, a web bus entry, and up to
 * three promoted app icons. The constructor inflates one of four layouts chosen by LayoutMode,
 * binds views and listeners, and registers with the home-page lifecycle, activity-result and RxBus
 * channels. removeWelcomeDialog and goBackToHomePage call refreshContent. That method loads
 * entries from AdBasePao into weMediaList (refreshData), binds them to icon slots (refreshView)
 * and starts the entrance animations. Taps go through a shared 500 ms Once debounce and then to
 * the bus-icon flow or a per-entry WeMediaActionHandler kept in clickCallbacks. The static fields
 * clickEnabled, itemDisplayMode, webNavigated and webOpened carry state between calls, and
 * clickLocked blocks app-icon taps while the landscape domestic entrance plays.
 */
package com.jalnoren.plugin.welcomewemedia.manager;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.bean.MagicView4LogoBean;
import com.jalnoren.bean.MagicViewMessageBean;
import com.jalnoren.bean.WeMediaData;
import com.jalnoren.homepage.IHomePageWidget;
import com.jalnoren.managers.AppSwitchManager;
import com.jalnoren.managers.FlowVerifyLogic;
import com.jalnoren.managers.SchemeManager;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugin.welcomewemedia.PluginWelcomeWeMedia;
import com.jalnoren.plugin.welcomewemedia.bus.BusIconManager;
import com.jalnoren.plugin.welcomewemedia.common.CommonUnNetworkActivity;
import com.jalnoren.plugin.welcomewemedia.common.LayoutMode;
import com.jalnoren.plugin.welcomewemedia.common.WeMediaGate;
import com.jalnoren.plugin.welcomewemedia.imp.WeMediaActionHandler;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.plugins.pao.DuerosPao;
import com.jalnoren.plugins.pao.LittleFriendPao;
import com.jalnoren.plugins.pao.StartupViewPao;
import com.jalnoren.plugins.pao.VerifyPao;
import com.jalnoren.plugins.pao.WebViewPao;
import com.jalnoren.presenter.IWelcomeUIPresenter;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.BitmapUtil;
import com.jalnoren.utils.BusinessMarketUtil;
import com.jalnoren.utils.MediaPlayerUtil;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.verify.base.util.SoundUtil;
import com.jalnoren.utils.StringUtil;
import com.jalnoren.utils.ToastUtil;
import com.jalnoren.utils.UIUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;
import com.ralbetec.jalnoren.baseservice.BBActivityResultManager;
import com.ralbetec.jalnoren.baseservice.BBHomePageLifecycleManager;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityResult;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBHomePageLifecycle;
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil;
import com.ralbetec.jalnoren.utils.RxBus;
import com.ralbetec.jalnoren.verify.base.listener.IVerifySuccessListener;
import com.superdo.magina.autolayout.util.LayoutUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import jonathanfinerty.once.Once;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 描述: 首页首屏第一层左下角多个icon的Widget
 */
public class WelcomeWeMediaWidget implements
        View.OnTouchListener,
        View.OnClickListener,
        IHomePageWidget,
        IBBHomePageLifecycle,
        IBBActivityResult,
        IWelcomeUIPresenter {

    // 不显示，一个icon，多个icon
    public static final int MODE_NONE = 0, MODE_TWO_ITEMS = 1, MODE_ONE_ITEM = 3;
    /**
     * Static, so every instance shares it; setEnableToClick writes it. While false, onClick and
     * the bus entry listener ignore taps, and onTouch consumes every event without scaling the
     * view.
     */
    public static boolean clickEnabled = true;
    // 最多显示的图标个数
    private static final int MAX_ITEMS = 3;
    /**
     * Asset path parsed by SVGAParser the first time a bubble plays; the parsed entity is then
     * cached in bubbleVideoEntity and reused.
     */
    private static final String bubbleSvgaPath = "svga/qipao_bones.svga";
    /**
     * Static and written only by refreshView: MODE_NONE for an empty list, MODE_TWO_ITEMS for
     * exactly one entry, MODE_ONE_ITEM for more than one. setupBusEntry, bindIconContent,
     * showIconsAnimated and playRandomIconShake branch on it, so it must be set before those run.
     */
    public static int itemDisplayMode = MODE_NONE;
    /**
     * webNavigated becomes true whenever the web navigator is opened from this widget. While it is
     * set, refreshData only replays the entrance and refreshView returns at once, so the previous
     * icons stay as they were. Resume, goBackToHomePage and a StartupViewPao refresh request clear
     * it; webOpened is set in the same places.
     */
    public static boolean webOpened, webNavigated;
    /**
     * Ids returned by MediaPlayerUtil.playSound for the offline prompt; all are stopped and the
     * list is cleared before a new prompt plays, so at most one id stays tracked.
     */
    private final List<Integer> soundIds = new LinkedList<>();
    /**
     * Once key shared by handleClick and onBusEntryClicked, so a tap on any icon or on the bus
     * entry blocks every other one for 500 ms; releaseResources clears it.
     */
    private final String clickCheckKey = "click_repetition_check";
    private final String busCallbackKey = "WELCOME_UI_BUS_CALLBACK";
    // 根布局
    private View rootView;
    /**
     * Holds the one-entry arrow icon; refreshView hides it on every refresh and shows it again
     * only for a single entry.
     */
    private View oneIconLayout; //显示一个图标的Layout
    private ImageView downArrow;
    private ImageView iconTag1, iconTag2, iconTag3, iconTag4;
    private ImageView downArrowTag; //显示一个图标的tag容器
    private ImageView appIcon1, appIcon2, appIcon3, appIcon4; // 四个图标
    private ViewGroup mainLayout; //左下角Layout
    private ImageView busIcon; //巴士图标
    /**
     * Bean behind the last tapped app icon. onActivityResult and the handlers below use it to look
     * up the WeMediaActionHandler after flow verification returns.
     */
    private MagicView4LogoBean selectedBean;
    /**
     * Position of the last ACTION_DOWN in onTouch, used to measure how far the finger moved before
     * ACTION_UP.
     */
    private float touchDownX, touchDownY;
    /**
     * True from the start of the landscape domestic entrance until its delayed unlock;
     * onIconClicked ignores taps while it is set.
     */
    private boolean clickLocked = false;
    private SVGAImageView bubbleSvgaView;
    /**
     * Parsed bubble animation, null until the first parse completes; once set, later bubbles skip
     * parsing.
     */
    private SVGAVideoEntity bubbleVideoEntity;
    private RelativeLayout appIconContainer1, appIconContainer2, appIconContainer3, appIconContainer4;
    // 下载标识
    private ImageView downloadImg1, downloadImg2, downloadImg3, downloadImg4;
    private RelativeLayout iconLayout1, iconLayout2, iconLayout3, iconLayout4;
    private View appIconBg;
    private LinearLayout fourIconLayout;
    /**
     * Single RxBus subscription; subscribeMessages creates it only when null, and releaseResources
     * unsubscribes it and sets it back to null.
     */
    private Subscription busSubscription;
    /**
     * Entries currently bound to the icons, capped at MAX_ITEMS and reversed for landscape
     * domestic by refreshData; refreshView reads it by index.
     */
    private List<MagicView4LogoBean> weMediaList = new ArrayList<>();
    /**
     * Maps appKey to the handler attached to that bean, rebuilt on each reload in refreshData.
     * With duplicate appKeys the later bean's handler replaces the earlier one.
     */
    private Map<String, WeMediaActionHandler> clickCallbacks;
    /**
     * Whichever of the two bus entry frames setupBusEntry last picked; null until setupBusEntry
     * first runs, and playBusEntryAnimation skips the animation while it is null.
     */
    private FrameLayout busEntryLayout;

    /**
     * refreshData uses this cap, so at most three entries are ever bound.
     */
    public static int getMaxDisplayCount() {
        return MAX_ITEMS;
    }

    /**
     * Created only when a layout was inflated; releaseResources cancels each task, clears the list
     * and then drops it.
     */
    private List<TaskDisposable> taskList;

    /**
     * Order matters here: initDatabase must run first because it sets rootView and mainLayout, and
     * the later steps look views up inside them. For a layout mode outside 1–4, rootView stays
     * null and the constructor returns before binding anything or registering any listener, so the
     * widget stays inert and getRootView returns null.
     */
    public WelcomeWeMediaWidget() {
        initDatabase();
        if (rootView == null) {
            return;
        }
        taskList = new ArrayList<>();
        bindViews();
        bindTouchListeners();
        adaptLayoutPadding();
        // 注册全局生命周期管理者
        BBHomePageLifecycleManager.getInstance().addListener(this);
        // 注册全局返回通知，检测流量验证页面返回
        BBActivityResultManager.getInstance().addListener(this);
        // 注册消息总线
        subscribeMessages();
    }

    //初始化布局文件
    private void initDatabase() {
        LogUtil.i("magic_view", "===========WelcomeWeMedia======getMagicViewKind==========start=========");
        // All inflation and listener registration with WelcomeWeMediaManager happens inside
        // inflateLayout; the log lines around it only mark start and end.
        inflateLayout();
        LogUtil.i("magic_view", "===========WelcomeWeMedia======getMagicViewKind==========end=========");
    }

    // 绑定视图
    private void bindViews() {
        // Without the cluster layout no field can be found, and every view field stays null.
        if (mainLayout == null) {
            return;
        }

        busIcon = mainLayout.findViewById(R.id.magic_view_bus_icon);
        // Only the portrait domestic layout has the four padded containers; they stay null in the
        // other modes and are used only in the portrait domestic padding branch.
        if (LayoutMode.isVerticalDomestic()) {
            appIconContainer1 = mainLayout.findViewById(R.id.magic_rl_view_app_icon_img1);
            appIconContainer2 = mainLayout.findViewById(R.id.magic_rl_view_app_icon_img2);
            appIconContainer3 = mainLayout.findViewById(R.id.magic_rl_view_app_icon_img3);
            appIconContainer4 = mainLayout.findViewById(R.id.magic_rl_view_app_icon_img4);
        }
        appIconBg = mainLayout.findViewById(R.id.magic_view_app_icon_bg);

        // Both domestic layouts share the one-icon and multi-icon views; international layouts
        // leave all of them null, so later code null-checks them or runs them only under a
        // domestic mode.
        if (LayoutMode.isHorizontalDomestic() || LayoutMode.isVerticalDomestic()) {
            oneIconLayout = mainLayout.findViewById(R.id.magic_view_app_icon_one_layout);
            fourIconLayout = mainLayout.findViewById(R.id.magic_view_app_icon_four_layout);
            downArrow = mainLayout.findViewById(R.id.magic_view_app_icon_img_down_arrow);
            iconLayout1 = mainLayout.findViewById(R.id.magic_view_app_icon_img1_layout);
            iconLayout2 = mainLayout.findViewById(R.id.magic_view_app_icon_img2_layout);
            iconLayout3 = mainLayout.findViewById(R.id.magic_view_app_icon_img3_layout);
            iconLayout4 = mainLayout.findViewById(R.id.magic_view_app_icon_img4_layout);
            appIcon1 = mainLayout.findViewById(R.id.magic_view_app_icon_img1);
            appIcon2 = mainLayout.findViewById(R.id.magic_view_app_icon_img2);
            appIcon3 = mainLayout.findViewById(R.id.magic_view_app_icon_img3);
            appIcon4 = mainLayout.findViewById(R.id.magic_view_app_icon_img4);
            iconTag1 = mainLayout.findViewById(R.id.magic_view_app_icon_img1_tag);
            iconTag2 = mainLayout.findViewById(R.id.magic_view_app_icon_img2_tag);
            iconTag3 = mainLayout.findViewById(R.id.magic_view_app_icon_img3_tag);
            iconTag4 = mainLayout.findViewById(R.id.magic_view_app_icon_img4_tag);
            downloadImg1 = mainLayout.findViewById(R.id.magic_view_app_icon_download_img1);
            downloadImg2 = mainLayout.findViewById(R.id.magic_view_app_icon_download_img2);
            downloadImg3 = mainLayout.findViewById(R.id.magic_view_app_icon_download_img3);
            downloadImg4 = mainLayout.findViewById(R.id.magic_view_app_icon_download_img4);
            downArrowTag = mainLayout.findViewById(R.id.magic_view_app_icon_img_down_arrow_tag);
        }
        // The bubble view exists only in the landscape domestic layout; showBubbleAnimation
        // returns early while it is null.
        if (LayoutMode.isHorizontalDomestic()) {
            bubbleSvgaView = mainLayout.findViewById(R.id.bubble_svga_image_view);
        }
        if (LayoutMode.isVerticalDomestic()) {
            // 解决阴影问题
            oneIconLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            fourIconLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // The same treatment is applied to the bus icon alone in portrait and to the whole cluster
        // in landscape.
        if (App.get().isScreenVertical) {
            // 解决阴影问题
            busIcon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            // 解决阴影问题
            mainLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    // 适配内边距和刘海屏
    private void adaptLayoutPadding() {
        // Values are in LayoutUtil's layout units, not pixels. The notch inset is added to a
        // different argument of adapterView4RL in landscape modes than in portrait modes, and it
        // goes to mainLayout in every mode except portrait domestic, where busIcon is shifted
        // instead.
        if (LayoutMode.isHorizontalDomestic()) {
            LayoutUtil.setViewPadding(downArrow, 24, 24, 24, 24);
            LayoutUtil.setViewPadding(appIcon1, 24, 24, 24, 24);
            LayoutUtil.setViewPadding(appIcon2, 24, 24, 24, 24);
            LayoutUtil.setViewPadding(appIcon3, 24, 24, 24, 24);
            LayoutUtil.setViewPadding(appIcon4, 24, 24, 24, 24);
            LayoutUtil.setViewPadding(iconTag1, 0, 0, 0, 115);
            LayoutUtil.setViewPadding(iconTag2, 0, 0, 0, 115);
            LayoutUtil.setViewPadding(iconTag3, 0, 0, 0, 115);
            LayoutUtil.setViewPadding(iconTag4, 0, 0, 0, 115);
            LayoutUtil.setViewPadding(downArrowTag, 0, 0, 0, 115);

            if (NotchScreenUtil.hasNotch(App.get())) {
                LayoutUtil.adapterView4RL(mainLayout, 0, 0, NotchScreenUtil.getNotchUnitSize(App.get()), 0, 0, 0);
            }
        } else if (LayoutMode.isVerticalDomestic()) {
            LayoutUtil.setViewPadding(busIcon, 21, 0, 0, 0);
            LayoutUtil.setViewPadding(downArrow, 0, 0, 0, 6);
            LayoutUtil.setViewPadding(appIconContainer1, 20, 35, 20, 20);
            LayoutUtil.setViewPadding(appIconContainer2, 20, 35, 20, 20);
            LayoutUtil.setViewPadding(appIconContainer3, 20, 35, 20, 20);
            LayoutUtil.setViewPadding(appIconContainer4, 20, 35, 20, 20);
            LayoutUtil.setViewPadding(iconTag1, 170, 0, 0, 140);
            LayoutUtil.setViewPadding(iconTag2, 170, 0, 0, 140);
            LayoutUtil.setViewPadding(iconTag3, 170, 0, 0, 140);
            LayoutUtil.setViewPadding(iconTag4, 170, 0, 0, 140);

            if (NotchScreenUtil.hasNotch(App.get())) {
                LayoutUtil.adapterView4RL(busIcon, 0, 0, 0, NotchScreenUtil.getNotchUnitSize(App.get()), 0, 0);
            }
        } else if (LayoutMode.isHorizontalInternational()) {
            if (NotchScreenUtil.hasNotch(App.get())) {
                LayoutUtil.adapterView4RL(mainLayout, 0, 0, NotchScreenUtil.getNotchUnitSize(App.get()), 0, 0, 0);
            }
        } else if (LayoutMode.isVerticalInternational()) {
            if (NotchScreenUtil.hasNotch(App.get())) {
                LayoutUtil.adapterView4RL(mainLayout, 0, 0, 0, NotchScreenUtil.getNotchUnitSize(App.get()), 0, 0);
            }
        }
    }

    // 巴士入口
    private void setupBusEntry() {
        // Single and multi modes use different frames, so the frame picked last time is hidden
        // first; otherwise a change of mode would leave the old entry showing next to the new one.
        if (busEntryLayout != null) {
            busEntryLayout.setVisibility(View.GONE);
        }

        ImageView busIconImg;
        // One entry (MODE_TWO_ITEMS) uses the frame next to the arrow icon; MODE_ONE_ITEM and
        // MODE_NONE use the "more" frame.
        if (itemDisplayMode == MODE_TWO_ITEMS) {
            busEntryLayout = mainLayout.findViewById(R.id.magic_view_web_bus_entry_fl);
            busIconImg = mainLayout.findViewById(R.id.magic_view_web_bus_entry_iv);
        } else {
            busEntryLayout = mainLayout.findViewById(R.id.magic_view_web_bus_entry_more_fl);
            busIconImg = mainLayout.findViewById(R.id.magic_view_web_bus_entry_more_iv);
        }

        // Dueros 版本不显示入口
        if (ApkUtil.isDuerosApp()) {
            busEntryLayout.setVisibility(View.GONE);
            return;
        }

        // The AppSwitchManager box switch decides the entry: visible with its image and a recorded
        // exposure when on, hidden when off.
        boolean isEntryEnabled = AppSwitchManager.get().isBoxOpen();
        if (isEntryEnabled) {
            busEntryLayout.setVisibility(View.VISIBLE);
            // 加载图标
            loadBusIconImage(busIconImg);
            AiolosAnalysisManager.getInstance().recordEvent("VDB7CF830_BD66_B92A_847E_A68183790076");

            // The listener is set again on every call and checks clickEnabled when the tap
            // arrives, not when the listener is bound.
            busEntryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickEnabled) {
                        onBusEntryClicked();
                    }
                }
            });
        } else {
            busEntryLayout.setVisibility(View.GONE);
        }
    }

    // 巴士入口点击
    private void onBusEntryClicked() {
        // Shares the debounce key with handleClick, so a bus entry tap within 500 ms of any icon
        // tap is dropped.
        if (Once.beenDone(500L, clickCheckKey)) {
            return;
        }
        Once.markDone(clickCheckKey);

        AiolosAnalysisManager.getInstance().recordEvent("cf9c91e3-2a3e-4ded-aaf6-02cf469e6989");
        BusIconManager.getInstance().reportClick();

        // Routing by network: on WiFi the page opens at once. On metered data it opens directly if
        // the market check passes; otherwise it opens after a successful flow verification when
        // FlowVerifyLogic asks for one, and directly when it does not. With neither WiFi nor
        // metered data it also opens directly.
        if (NetUtil.isWiFiActive()) {
            openWebPage();
        } else if (NetUtil.isUseTraffic()) {
            if (BusinessMarketUtil.checkDownloadMarket()) {
                openWebPage();
            } else {
                if (FlowVerifyLogic.INSTANCE.isShowVerify()) {
                    // Verification uses request code 10012, and only its success listener opens
                    // the page; a cancelled dialog leaves the widget unchanged.
                    BaseVerifyManager.verify()
                            .setTitleKind(6)
                            .setRequestVoice(false)
                            .setRequestCode(10012)
                            .setPlace("网页巴士车入口-欢迎页")
                            .addSuccessListener(new IVerifySuccessListener() {
                                @Override
                                public void onVerifySuccess(boolean isVerifyBack) {
                                    openWebPage();
                                }
                            })
                            .show(App.get().getCurAct());
                } else {
                    openWebPage();
                }
            }
        } else {
            openWebPage();
        }
    }

    /**
     * The arrow icon uses this class's onTouch, which returns true for every event, so its click
     * listener never receives the tap; onTouch calls handleClick itself. The app icons get a
     * scale-on-touch listener plus this class's click listener. If busIcon is null, the exception
     * is caught here and no listener is bound at all.
     */
    private void bindTouchListeners() {
        try {
            boolean isInternational = ApkUtil.isInternationalApp();
            if (!isInternational) {
                busIcon.setOnTouchListener(new BBAnimatorUtil.OnScaleTouchListener(1.1f, 100));
            }
            busIcon.setOnClickListener(this);
            if (null != downArrow) {
                downArrow.setOnTouchListener(this);
                downArrow.setOnClickListener(this);
            }

            if (null != appIcon1) {
                appIcon1.setOnTouchListener(new BBAnimatorUtil.OnScaleTouchListener(1.1f, 100));
                appIcon1.setOnClickListener(this);
            }

            if (null != appIcon2) {
                appIcon2.setOnTouchListener(new BBAnimatorUtil.OnScaleTouchListener(1.1f, 100));
                appIcon2.setOnClickListener(this);
            }

            if (null != appIcon3) {
                appIcon3.setOnTouchListener(new BBAnimatorUtil.OnScaleTouchListener(1.1f, 100));
                appIcon3.setOnClickListener(this);
            }

            if (null != appIcon4) {
                appIcon4.setOnTouchListener(new BBAnimatorUtil.OnScaleTouchListener(1.1f, 100));
                appIcon4.setOnClickListener(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 图标入场
    private void showIconsAnimated() {
        // In landscape domestic with a single entry, the bus entry slides in and the arrow layout
        // appears and is unlocked after 500 ms. Several entries get the staggered per-icon
        // entrance. Other layouts only show the arrow layout for a single entry, with no animation
        // and no lock.
        if (LayoutMode.isHorizontalDomestic()) {
            if (itemDisplayMode == MODE_TWO_ITEMS) {
                // 单图标
                playBusEntryAnimation();
                UIUtil.postTaskDelay(() -> {
                    oneIconLayout.setVisibility(View.VISIBLE);
                    clickLocked = false;
                }, 500);
            } else {
                // 多图标
                playIconEnterAnimations();
            }
        } else {
            // 单图标
            if (itemDisplayMode == MODE_TWO_ITEMS && oneIconLayout != null) {
                oneIconLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // 播放图标进入动画
    private void playIconEnterAnimations() {
        // Only slots whose icon carries a bean tag animate. Each one starts displaced down by the
        // screen width, moves up to place over 450 ms, then scales to 1.3 and to 0.77 for 150 ms
        // each. Staggered starts of 500, 800, 1000 and 1200 ms make the cascade. For the first
        // slot, the translate runs 500–950, scale1 950–1100 and scale2 1100–1250, so duration is
        // 1250.
        int duration = playBusEntryAnimation();
        if (null != appIcon1 && appIcon1.getTag() != null) {
            AnimationSet animationSet = new AnimationSet(true);
            // The argument order is X from, X to, Y from, Y to, so only Y moves: from the screen
            // width in pixels up to 0.
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, App.getPhoneConf().getWidth(), Animation.ABSOLUTE, 0);
            translateAnimation.setDuration(450);
            translateAnimation.setStartOffset(500);

            int offset = 500 + (int) translateAnimation.getDuration();
            ScaleAnimation scaleAnimation1 = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation1.setDuration(150);
            scaleAnimation1.setStartOffset(offset);

            offset += (int) scaleAnimation1.getDuration();
            ScaleAnimation scaleAnimation2 = new ScaleAnimation(1, 0.77f, 1, 0.77f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation2.setDuration(150);
            scaleAnimation2.setStartOffset(offset);
            // Ends up as the end time of the last tagged slot processed; with no tagged slot it
            // keeps the 1250 ms returned by playBusEntryAnimation.
            duration = offset + (int) scaleAnimation1.getDuration();

            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(scaleAnimation1);
            animationSet.addAnimation(scaleAnimation2);
            iconLayout1.startAnimation(animationSet);
        }

        if (null != appIcon2 && appIcon2.getTag() != null) {
            AnimationSet animationSet = new AnimationSet(true);
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, App.getPhoneConf().getWidth(), Animation.ABSOLUTE, 0);
            translateAnimation.setDuration(450);
            translateAnimation.setStartOffset(800);

            int offset = 800 + (int) translateAnimation.getDuration();
            ScaleAnimation scaleAnimation1 = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation1.setDuration(150);
            scaleAnimation1.setStartOffset(offset);

            offset += (int) scaleAnimation1.getDuration();
            ScaleAnimation scaleAnimation2 = new ScaleAnimation(1, 0.77f, 1, 0.77f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation2.setDuration(150);
            scaleAnimation2.setStartOffset(offset);
            duration = offset + (int) scaleAnimation1.getDuration();

            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(scaleAnimation1);
            animationSet.addAnimation(scaleAnimation2);
            iconLayout2.startAnimation(animationSet);
        }

        if (null != appIcon3 && appIcon3.getTag() != null) {
            AnimationSet animationSet = new AnimationSet(true);
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, App.getPhoneConf().getWidth(), Animation.ABSOLUTE, 0);
            translateAnimation.setDuration(450);
            translateAnimation.setStartOffset(1000);

            int offset = 1000 + (int) translateAnimation.getDuration();
            ScaleAnimation scaleAnimation1 = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation1.setDuration(150);
            scaleAnimation1.setStartOffset(offset);

            offset += (int) scaleAnimation1.getDuration();
            ScaleAnimation scaleAnimation2 = new ScaleAnimation(1, 0.77f, 1, 0.77f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation2.setDuration(150);
            scaleAnimation2.setStartOffset(offset);
            duration = offset + (int) scaleAnimation1.getDuration();

            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(scaleAnimation1);
            animationSet.addAnimation(scaleAnimation2);
            iconLayout3.startAnimation(animationSet);

        }

        if (null != appIcon4 && appIcon4.getTag() != null) {
            AnimationSet animationSet = new AnimationSet(true);
            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, App.getPhoneConf().getWidth(), Animation.ABSOLUTE, 0);
            translateAnimation.setDuration(450);
            translateAnimation.setStartOffset(1200);

            int offset = 1200 + (int) translateAnimation.getDuration();
            ScaleAnimation scaleAnimation1 = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation1.setDuration(150);
            scaleAnimation1.setStartOffset(offset);

            offset += (int) scaleAnimation1.getDuration();
            ScaleAnimation scaleAnimation2 = new ScaleAnimation(1, 0.77f, 1, 0.77f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation2.setDuration(150);
            scaleAnimation2.setStartOffset(offset);
            duration = offset + (int) scaleAnimation1.getDuration();

            animationSet.addAnimation(translateAnimation);
            animationSet.addAnimation(scaleAnimation1);
            animationSet.addAnimation(scaleAnimation2);
            iconLayout4.startAnimation(animationSet);

        }

        // Releases the click lock once the last entrance animation this method started has
        // finished.
        UIUtil.postTaskDelay(() -> clickLocked = false, duration);


    }

    private void inflateLayout() {
        // 1 and 2 are the domestic portrait and landscape layouts, 3 and 4 the international ones.
        // Any other value leaves rootView and mainLayout null and skips the manager registration.
        int mode = LayoutMode.getLayoutMode();
        switch (mode) {
            case 1:
                rootView = View.inflate(App.get(), R.layout.layout_welcome_page_wemedia_vertical, null);
                PluginWelcomeWeMedia.showLog("竖屏国内");
                break;
            case 2:
                rootView = View.inflate(App.get(), R.layout.layout_welcome_page_wemedia_landscape, null);
                PluginWelcomeWeMedia.showLog("横屏国内");
                break;
            case 3:
                rootView = View.inflate(App.get(), R.layout.layout_welcome_page_wemedia_foreign_vertical, null);
                PluginWelcomeWeMedia.showLog("竖屏国外");
                break;
            case 4:
                rootView = View.inflate(App.get(), R.layout.layout_welcome_page_wemedia_foreign_landscape, null);
                PluginWelcomeWeMedia.showLog("横屏国外");
                break;
        }
        if (rootView != null) {
            mainLayout = rootView.findViewById(R.id.magic_view_bus_and_4logo_layout);
            // WelcomeWeMediaManager gets this instance as its listener only after a layout was
            // inflated.
            WelcomeWeMediaManager.getInstance().setListener(this);
        }
        LogUtil.i("magic_view",
                "===========WelcomeWeMediaUtil.getMagicViewKind()===============:" + LayoutMode.getLayoutMode());
    }

    /**
     * Same sequence and timing as the first app icon: translate 500–950, scale up 950–1100, scale
     * down 1100–1250. It returns 1250 even when busEntryLayout is null and nothing is animated, so
     * callers can still schedule their unlock.
     */
    private int playBusEntryAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, App.getPhoneConf().getWidth(), Animation.ABSOLUTE, 0);
        translateAnimation.setDuration(450);
        translateAnimation.setStartOffset(500);

        int duration = 500 + (int) translateAnimation.getDuration();
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(1, 1.3f, 1, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(150);
        scaleAnimation1.setStartOffset(duration);

        duration += (int) scaleAnimation1.getDuration();
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1, 0.77f, 1, 0.77f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(150);
        scaleAnimation2.setStartOffset(duration);
        duration += (int) scaleAnimation1.getDuration();

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(scaleAnimation1);
        animationSet.addAnimation(scaleAnimation2);
        if (busEntryLayout != null) {
            busEntryLayout.startAnimation(animationSet);
        }
        return duration;
    }

    // 刷新图标和动画。具体分成：刷新数据和刷新界面
    private void refreshContent() {
        // Two separate gates: the install prompt gate drives the app icon data and layout, and the
        // WeMedia gate drives the bus icon. The cluster is shown if either one is open.
        boolean isBusIconShown = WeMediaGate.isInstallPromptEnabled();
        boolean isWeMediaDisplayed = WeMediaGate.isWeMediaEnabled();
        if (isBusIconShown) {
            // 小车内容刷新数据和刷新界面
            if (StartupViewPao.INSTANCE.isNeedRefreshData()) {
                webNavigated = false;
            }
            refreshData();
            refreshView();
        }

        if (isBusIconShown || isWeMediaDisplayed) {
            if (mainLayout != null) {
                mainLayout.setVisibility(View.VISIBLE); // 自媒体和小车刷新都需要mainLayout可见
            }
        }

        if (isWeMediaDisplayed) {
            // When recommended content exists, the bus icon shows it and the method returns here,
            // so neither the bus slide-in nor the icon entrance below runs, and clickLocked is
            // left as it was.
            if (WelcomeRecommendHelper.getInstance().loadRecommendBean() != null) {
                WelcomeRecommendHelper.log("有运营推荐数据");
                if (busIcon != null) {
                    busIcon.setVisibility(View.VISIBLE);
                    WelcomeRecommendHelper.getInstance().showBusIcon(busIcon);
                }
                return;
            }
            // Only international layouts load the bus image in this path.
            if (LayoutMode.isVerticalInternational() || LayoutMode.isHorizontalInternational()) {
                loadBusIconImage(busIcon);
            }
            playBusIconAnimation();
        }

        if (isBusIconShown) {
            //动画开始前画面锁住不能点击
            if (LayoutMode.isHorizontalDomestic()) {
                // The lock is set before the entrance starts; the delayed tasks in
                // showIconsAnimated and playIconEnterAnimations clear it again.
                clickLocked = true;
            }
            showIconsAnimated();
        }
    }

    /**
     * Message codes from the "MAGIC_VIEW" channel, delivered on the main thread: 1 plays the bus
     * icon pulse, 4 shakes a random app icon, and null beans, code 0 and all other codes are
     * ignored.
     */
    private void subscribeMessages() {
        if (busSubscription == null) {
            busSubscription = RxBus.get().autoUnRegister("MAGIC_VIEW", MagicViewMessageBean.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(busBean -> {
                        if (busBean == null) return;
                        if (busBean.messageCode == 0) return;
                        if (1 == busBean.messageCode) {
                            playIntroAnimation();
                        } else if (4 == busBean.messageCode) {
                            playRandomIconShake();
                        }

                    });
        }

    }

    /**
     * The bus icon becomes visible even when the animation is skipped. The slide starts 130 dp
     * left of its place, pushed further left by the notch in landscape domestic. It moves in over
     * 300 ms, then makes two 100 ms corrections starting at 300 and 400 ms, so the whole slide
     * ends at 500 ms.
     */
    private void playBusIconAnimation() {
        if (!WeMediaGate.isWeMediaEnabled()) return;

        if (busIcon != null) {
            busIcon.setVisibility(View.VISIBLE);
        }
        BusIconManager busIconManager = BusIconManager.getInstance();
        // 国际版的 gif 图标不播放动画
        if (busIconManager.isGifImage() && (LayoutMode.getLayoutMode() == 4 || LayoutMode.getLayoutMode() == 3)) {
            return;
        }
        AnimationSet animationSet = new AnimationSet(true);
        int startX = -UIUtil.dip2Px(130);
        if (LayoutMode.isHorizontalDomestic() && NotchScreenUtil.hasNotch(App.get())) {
            startX -= NotchScreenUtil.getNotchUnitSize(App.get());
        }
        TranslateAnimation f1 = new TranslateAnimation(startX, UIUtil.dip2Px(10), 0, 0);
        f1.setDuration(300);
        int duration = 0 + (int) f1.getDuration();
        TranslateAnimation f2 = new TranslateAnimation(0, -UIUtil.dip2Px(15), 0, 0);
        f2.setDuration(100);
        f2.setStartOffset(duration);
        duration += f2.getDuration();
        TranslateAnimation f3 = new TranslateAnimation(0, UIUtil.dip2Px(5), 0, 0);
        f3.setDuration(100);
        f3.setStartOffset(duration);

        animationSet.addAnimation(f1);
        animationSet.addAnimation(f2);
        animationSet.addAnimation(f3);
        if (busIcon != null) {
            busIcon.startAnimation(animationSet);
        }
    }

    // 是否多icon模式 | 多个图标
    public boolean isMultiIconMode() {
        return itemDisplayMode == MODE_ONE_ITEM;
    }

    /**
     * 巴士图标的缩放动画
     */
    public void playIntroAnimation() {
        // Three identical pulses start at 0, 1500 and 3000 ms; each lasts 600 ms (150 + 242 + 150
        // + 58), so the last one ends at 3600 ms.
        int mode = LayoutMode.getLayoutMode();
        //國際版不播放入場動畫
        if (mode == 4 || mode == 3) {
            return;
        }
        AnimationSet animationSet = new AnimationSet(true);
        List<Animation> frameList = buildScaleAnimations(0);
        for (Animation animation : frameList) {
            animationSet.addAnimation(animation);
        }
        frameList = buildScaleAnimations(1500);
        for (Animation animation : frameList) {
            animationSet.addAnimation(animation);
        }
        frameList = buildScaleAnimations(3000);
        for (Animation animation : frameList) {
            animationSet.addAnimation(animation);
        }
        if (busIcon != null) {
            busIcon.startAnimation(animationSet);
        }
    }

    // 是否单icon模式 | 一个图标
    public boolean isSingleIconMode() {
        // MODE_TWO_ITEMS is what refreshView sets when exactly one entry is bound.
        return itemDisplayMode == MODE_TWO_ITEMS;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public String getTag() {
        return "欢迎页自媒体";
    }

    @Override
    public View getWidget(Context context) {
        return rootView;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public void goBackToHomePage() {
        PluginWelcomeWeMedia.showLog("goBackToHomePage");
        webNavigated = false;
        //从浏览器的返回，也需要重新显示小车开关的数据
        refreshContent();
        AiolosAnalysisManager.getInstance().startEvent("L765E1135_3D40_0EBD_4786_2314C7E157A0");
    }

    /**
     * busIcon is not null-checked; if it is null, the exception is caught and none of the other
     * views are cleared.
     */
    public void clearAnimations() {
        try {
            busIcon.clearAnimation();
            if (null != appIcon1) {
                appIcon1.clearAnimation();
            }

            if (null != appIcon2) {
                appIcon2.clearAnimation();
            }

            if (null != appIcon3) {
                appIcon3.clearAnimation();
            }

            if (null != appIcon4) {
                appIcon4.clearAnimation();
            }

            if (null != downArrow) {
                downArrow.clearAnimation();
            }

            if (null != iconLayout1) {
                iconLayout1.clearAnimation();
            }

            if (null != iconLayout2) {
                iconLayout2.clearAnimation();
            }

            if (null != iconLayout3) {
                iconLayout3.clearAnimation();
            }

            if (null != iconLayout4) {
                iconLayout4.clearAnimation();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initHomePage() {
        PluginWelcomeWeMedia.showLog("initHomePage");
        AiolosAnalysisManager.getInstance().startEvent("L765E1135_3D40_0EBD_4786_2314C7E157A0");
    }

    @Override
    public void intoGame() {
        PluginWelcomeWeMedia.showLog("intoGame");
        try {
            mainLayout.setVisibility(View.GONE);
            if (null != downArrow) {
                downArrow.clearAnimation();
            }

            if (null != iconLayout1) {
                iconLayout1.clearAnimation();
            }

            if (null != iconLayout2) {
                iconLayout2.clearAnimation();
            }

            if (null != iconLayout3) {
                iconLayout3.clearAnimation();
            }

            if (null != iconLayout4) {
                iconLayout4.clearAnimation();
            }

            PluginWelcomeWeMedia.showLog("clearAnimation");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (!webNavigated) {
                AdBasePao.Companion.closeWeMediaWelcome(App.get().mainActivity);
            }
        }
        AiolosAnalysisManager.getInstance().endEvent("L765E1135_3D40_0EBD_4786_2314C7E157A0");
    }

    @Override
    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {
        PluginWelcomeWeMedia.showLog("onHomePageCreate");
    }

    /**
     * Clearing this lets the next refreshData and refreshView reload and rebind instead of keeping
     * the previous icons.
     */
    public void resetWebNavigated() {
        webNavigated = false;
    }

    /**
     * Does nothing when no icon was tapped or when the tapped appKey is missing from
     * clickCallbacks, for example after a reload dropped it.
     */
    public void openSelectedWeMedia() {
        MagicView4LogoBean bean = selectedBean;
        if (bean == null) return;
        WeMediaActionHandler handler = clickCallbacks == null ? null : clickCallbacks.get(bean.appKey);
        if (handler == null) return;
        handler.runPrimaryCallback();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Nothing is handled when no layout was inflated. For request 8003, result 0 (cancelled)
        // or -1 (OK) runs the selected entry's secondary callback. Result 1 marks flow
        // verification as done and runs the primary callback through a zero-delay posted task
        // rather than inline, then may open the flow reminder settings with request code 10011.
        if (rootView == null) return;

        if (8003 == requestCode && (resultCode == 0 || -1 == resultCode)) {
            closeSelectedWeMedia();
        } else if (1 == resultCode && 8003 == requestCode) {
            FlowVerifyLogic verifyLogic = FlowVerifyLogic.INSTANCE;
            verifyLogic.flowVerifySucceed();
            UIUtil.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    openSelectedWeMedia();
                }
            }, 0);
            if (verifyLogic.isShowVerifySetting()) {
                VerifyPao.showFlowRemindSetting(10011);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (clickEnabled) {
            handleClick(v);
        }
    }

    @Override
    public void onHomePageDestroy(Activity activity) {
        IBBHomePageLifecycle.super.onHomePageDestroy(activity);
        PluginWelcomeWeMedia.showLog("onHomePageDestroy");
        releaseResources();
    }

    @Override
    public void onHomePagePause(Activity activity) {
        IBBHomePageLifecycle.super.onHomePagePause(activity);
        PluginWelcomeWeMedia.showLog("onHomePagePause");
        clearAnimations();
    }

    @Override
    public void onHomePageResume(Activity activity) {
        // With isSplashNoAd set, webNavigated is cleared before intoGame, so intoGame's finally
        // block always closes the welcome screen on this path.
        IBBHomePageLifecycle.super.onHomePageResume(activity);
        PluginWelcomeWeMedia.showLog("onHomePageResume");
        if (SchemeManager.get().isSplashNoAd) {
            webNavigated = false;
            intoGame();
        } else {
            resetWebNavigated();
        }
    }

    @Override
    public void onNotchUpdate(int left, int top, int right, int bottom) {
        PluginWelcomeWeMedia.showLog("onNotchUpdate");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (!clickEnabled) {
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // 按下时放大并记录位置
            v.setScaleX(1.1f);
            v.setScaleY(1.1f);
            touchDownX = event.getX();
            touchDownY = event.getY();

        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // 松开时还原大小
            v.setScaleX(1.0f);
            v.setScaleY(1.0f);
            double d = Math.sqrt(Math.pow(event.getX() - touchDownX, 2) + Math.pow(event.getY() - touchDownY, 2));
            if (d < ViewConfiguration.get(App.get()).getScaledTouchSlop()) {
                //按下移动的距离小于系统最小值，触发点击事件
                handleClick(v);
            }

        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // 取消时还原大小
            v.setScaleX(1.0f);
            v.setScaleY(1.0f);
        }
        return true;
    }

    // 随机icon抖动
    public void playRandomIconShake() {
        int mode = LayoutMode.getLayoutMode();
        //國際版不播放icon抖動
        if (mode == 4 || mode == 3) {
            return;
        }
        List<View> iconVisibleList = new ArrayList<>(4);

        if (itemDisplayMode == MODE_TWO_ITEMS && LayoutMode.isHorizontalDomestic()) {
            if (downArrow != null && downArrow.getVisibility() == View.VISIBLE) {
                iconVisibleList.add(downArrow);
            }
        } else {
            if (appIcon1 != null && appIcon1.getVisibility() == View.VISIBLE) {
                iconVisibleList.add(appIcon1);
            }
            if (appIcon2 != null && appIcon2.getVisibility() == View.VISIBLE) {
                iconVisibleList.add(appIcon2);
            }
            if (appIcon3 != null && appIcon3.getVisibility() == View.VISIBLE) {
                iconVisibleList.add(appIcon3);
            }
            if (appIcon4 != null && appIcon4.getVisibility() == View.VISIBLE) {
                iconVisibleList.add(appIcon4);
            }
        }

        if (iconVisibleList.size() == 0) {
            return;
        }
        Collections.shuffle(iconVisibleList, new Random(System.currentTimeMillis()));
        ImageView imageView = (ImageView) iconVisibleList.get(0);
        if (imageView.getParent() == null) {
            // 不做处理
            return;
        }
        AnimationSet animationSet = new AnimationSet(true);
        List<Animation> animationList = buildRotateAnimations(0);
        for (Animation animation : animationList) {
            animationSet.addAnimation(animation);
        }
        animationList = buildRotateAnimations(1550);
        for (Animation animation : animationList) {
            animationSet.addAnimation(animation);
        }
        animationList = buildRotateAnimations(3100);
        for (Animation animation : animationList) {
            animationSet.addAnimation(animation);
        }
        ((View) imageView.getParent()).startAnimation(animationSet);
    }

    /**
     * Setting webNavigated freezes the icon cluster until resume or goBackToHomePage clears it.
     */
    public void openWebPage() {
        WebViewPao.openWebNavigator(1);
        webNavigated = true;
        webOpened = true;
    }

    @Override
    public void removeWelcomeDialog() {
        PluginWelcomeWeMedia.showLog("removeWelcomeDialog");
        refreshContent();
    }

    /**
     * After a web visit, the entrance plays again on the existing list with no reload. Otherwise,
     * a reload from AdBasePao rebuilds clickCallbacks and attaches a new handler to each bean;
     * when no reload is available, the list is cleared. The list is then cut to the first three
     * entries and reversed in landscape domestic. For example, data [A,B,C,D] becomes [A,B,C] and
     * then [C,B,A].
     */
    public void refreshData() {
        PluginWelcomeWeMedia.showLog("refreshData");
        if (webNavigated) {
            showIconsAnimated();
            return;
        }
        if (AdBasePao.Companion.isWeMediaWelcomeReLoaded()) {
            if (weMediaList == null) weMediaList = new ArrayList<>();
            if (clickCallbacks == null) clickCallbacks = new HashMap<>();
            // The map is cleared before the list is fetched, so when the fetch returns empty no
            // handlers remain and later callbacks find nothing.
            clickCallbacks.clear();
            weMediaList = AdBasePao.Companion.getWeMediaWelcomeReData();
            if (weMediaList.isEmpty()) {
                PluginWelcomeWeMedia.showLog("自媒体左下角无数据1");
                return;
            }
            for (MagicView4LogoBean bean : weMediaList) {
                bean.mIWeMediaClickCallback = new WeMediaActionHandler(bean);
                clickCallbacks.put(bean.appKey, (WeMediaActionHandler) bean.mIWeMediaClickCallback);
            }
        } else {
            if (weMediaList != null) {
                weMediaList.clear();
            }
            PluginWelcomeWeMedia.showLog("自媒体左下角无数据2");
        }

        if (weMediaList.size() == 0) {
            PluginWelcomeWeMedia.showLog("刷新左下角数据，个数：0");
            return;
        }
        int maxCount = getMaxDisplayCount();
        if (weMediaList.size() > maxCount) {
            // subList returns a view of the first maxCount elements, so the reverse below also
            // reorders those elements in the list it came from.
            weMediaList = weMediaList.subList(0, maxCount);
        }

        if (LayoutMode.isHorizontalDomestic()) {
            Collections.reverse(weMediaList);
        }

        PluginWelcomeWeMedia.showLog("刷新左下角数据，个数：" + weMediaList.size());
    }

    @Override
    public void setEnableToClick(boolean enableToClick) {
        clickEnabled = enableToClick;
    }

    /**
     * Returns at once after a web visit. The mode must be set before bindIconContent and
     * setupBusEntry run, because both read it. For one entry, the arrow gets the bean. For
     * several, the switch relies on fall-through to fill slots backwards from the highest one
     * needed. Landscape domestic fills appIcon4 down, so [C,B,A] lands as A, B, C in appIcon2,
     * appIcon3, appIcon4; portrait domestic fills appIcon1 up to appIcon3.
     */
    public void refreshView() {
        PluginWelcomeWeMedia.showLog("refreshView");
        if (webNavigated) return;
        StartupViewPao.INSTANCE.setNeedRefreshData(false);
        //界面重置
        if (oneIconLayout != null) {
            oneIconLayout.setVisibility(View.GONE);
        }
        if (fourIconLayout != null) {
            fourIconLayout.setVisibility(View.GONE);
        }
        if (weMediaList.size() == 0) {
            // 界面无数据显示个数0
            itemDisplayMode = MODE_NONE;
            if (appIconBg != null) {
                appIconBg.setVisibility(View.GONE);
            }
            return;
        }
        if (weMediaList.size() == 1) {
            // 如果有一个Item，显示成箭头式的
            itemDisplayMode = MODE_TWO_ITEMS;
            LittleFriendPao.setQiQiLocation();
            if (null != downArrow) {
                downArrow.setTag(weMediaList.get(0));
                bindIconContent(downArrow);
                //只有横版有箭头
                if (LayoutMode.isHorizontalDomestic()) {
                    // The tag is hidden first and then shown again by setIconTagImage only for tag
                    // values "1" and "2".
                    downArrowTag.setVisibility(View.GONE);
                    setIconTagImage(downArrowTag, weMediaList.get(0));
                    adjustOneIconLayout();
                }

                if (oneIconLayout != null) {
                    oneIconLayout.setVisibility(View.VISIBLE);
                }
            }
            if (appIconBg != null && appIconBg.getVisibility() != View.GONE) {
                appIconBg.setVisibility(View.GONE);
            }

            setupBusEntry();
        } else {
            // 多个Item
            itemDisplayMode = MODE_ONE_ITEM;
            LittleFriendPao.setQiQiLocation();

            if (appIconBg != null && appIconBg.getVisibility() != View.VISIBLE) {
                appIconBg.setVisibility(View.VISIBLE);
            }

            // All four icons are hidden first; bindIconContent makes each filled slot visible
            // again, so unused slots stay hidden.
            if (appIcon1 != null && appIcon2 != null && appIcon3 != null && appIcon4 != null) {
                appIcon1.setVisibility(View.GONE);
                appIcon2.setVisibility(View.GONE);
                appIcon3.setVisibility(View.GONE);
                appIcon4.setVisibility(View.GONE);
            }
            if (fourIconLayout != null) {
                fourIconLayout.setVisibility(View.VISIBLE);
            }
            // International layouts have none of these views, so in multi mode they only get the
            // layout shown, with no icons bound and no bus entry set up.
            if (LayoutMode.isHorizontalDomestic()) {
                iconTag1.setVisibility(View.GONE);
                iconTag2.setVisibility(View.GONE);
                iconTag3.setVisibility(View.GONE);
                iconTag4.setVisibility(View.GONE);

                // 下载标识
                downloadImg1.setVisibility(View.GONE);
                downloadImg2.setVisibility(View.GONE);
                downloadImg3.setVisibility(View.GONE);
                downloadImg4.setVisibility(View.GONE);

                switch (weMediaList.size()) {
                    case 4:
                        if (null != appIcon1) {
                            appIcon1.setTag(weMediaList.get(3));
                        }
                        bindIconContent(appIcon1);
                        setIconTagImage(iconTag1, weMediaList.get(3));
                        downloadImg1.setVisibility(View.VISIBLE);
                    case 3:
                        if (null != appIcon2) {
                            appIcon2.setTag(weMediaList.get(2));
                        }
                        bindIconContent(appIcon2);
                        setIconTagImage(iconTag2, weMediaList.get(2));
                        downloadImg2.setVisibility(View.VISIBLE);
                    case 2:
                        if (null != appIcon3) {
                            appIcon3.setTag(weMediaList.get(1));
                        }
                        bindIconContent(appIcon3);
                        setIconTagImage(iconTag3, weMediaList.get(1));
                        downloadImg3.setVisibility(View.VISIBLE);
                    case 1:
                        if (null != appIcon4) {
                            appIcon4.setTag(weMediaList.get(0));
                        }
                        bindIconContent(appIcon4);
                        setIconTagImage(iconTag4, weMediaList.get(0));
                        downloadImg4.setVisibility(View.VISIBLE);
                        break;
                }
                setupBusEntry();
            } else {

                if (LayoutMode.isVerticalDomestic()) {
                    iconTag1.setVisibility(View.GONE);
                    iconTag2.setVisibility(View.GONE);
                    iconTag3.setVisibility(View.GONE);
                    iconTag4.setVisibility(View.GONE);

                    // 下载标识
                    downloadImg1.setVisibility(View.GONE);
                    downloadImg2.setVisibility(View.GONE);
                    downloadImg3.setVisibility(View.GONE);
                    downloadImg4.setVisibility(View.GONE);

                    switch (weMediaList.size()) {
                        case 4:
                            if (null != appIcon4) {
                                appIcon4.setTag(weMediaList.get(3));
                            }
                            bindIconContent(appIcon4);
                            setIconTagImage(iconTag4, weMediaList.get(3));
                            downloadImg4.setVisibility(View.VISIBLE);
                        case 3:
                            if (null != appIcon3) {
                                appIcon3.setTag(weMediaList.get(2));
                            }
                            bindIconContent(appIcon3);
                            setIconTagImage(iconTag3, weMediaList.get(2));
                            downloadImg3.setVisibility(View.VISIBLE);
                        case 2:
                            if (null != appIcon2) {
                                appIcon2.setTag(weMediaList.get(1));
                            }
                            bindIconContent(appIcon2);
                            setIconTagImage(iconTag2, weMediaList.get(1));
                            downloadImg2.setVisibility(View.VISIBLE);
                        case 1:
                            if (null != appIcon1) {
                                appIcon1.setTag(weMediaList.get(0));
                            }
                            bindIconContent(appIcon1);
                            setIconTagImage(iconTag1, weMediaList.get(0));
                            downloadImg1.setVisibility(View.VISIBLE);
                            break;
                    }
                    setupBusEntry();
                }

            }
        }
        // Each icon goes to AdBasePao in its own one-element list. Landscape domestic passes
        // appIcon2–4, the slots the three entries fill; other layouts pass appIcon1–3. This also
        // runs in single-entry mode, and in international layouts, where these views are null and
        // nothing is passed.
        List<ImageView> widgetList1 = new ArrayList<>();
        List<ImageView> widgetList2 = new ArrayList<>();
        List<ImageView> widgetList3 = new ArrayList<>();

        if (LayoutMode.isHorizontalDomestic()) {
            if (appIcon2 != null) {
                widgetList1.add(appIcon2);
            }
            if (appIcon3 != null) {
                widgetList2.add(appIcon3);
            }
            if (appIcon4 != null) {
                widgetList3.add(appIcon4);
            }
        } else {
            if (appIcon1 != null) {
                widgetList1.add(appIcon1);
            }
            if (appIcon2 != null) {
                widgetList2.add(appIcon2);
            }
            if (appIcon3 != null) {
                widgetList3.add(appIcon3);
            }
        }
        if (!widgetList1.isEmpty()) {
            AdBasePao.Companion.showWeMediaWelcomeRe(widgetList1);
        }

        if (!widgetList2.isEmpty()) {
            AdBasePao.Companion.showWeMediaWelcomeRe(widgetList2);
        }

        if (!widgetList3.isEmpty()) {
            AdBasePao.Companion.showWeMediaWelcomeRe(widgetList3);
        }

    }

    /**
     * Counterpart of openSelectedWeMedia: the secondary callback of the last tapped entry, with no
     * effect when nothing is selected or its key is missing.
     */
    public void closeSelectedWeMedia() {
        if (this.selectedBean == null) return;
        WeMediaActionHandler handler = clickCallbacks == null ? null : clickCallbacks.get(this.selectedBean.appKey);
        if (handler == null) return;
        handler.runSecondaryCallback();
    }

    public void releaseResources() {
        // Clearing the key means a tap right after release is not dropped by a debounce left over
        // from before. taskList becomes null, so a second call skips the task loop.
        Once.clearDone(clickCheckKey);
        try {
            if (taskList != null) {
                for (TaskDisposable task : taskList) {
                    task.cancel();
                }
                taskList.clear();
                taskList = null;
            }

            if (busSubscription != null) {
                busSubscription.unsubscribe();
                busSubscription = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 500 毫秒内只响应一次点击
    private void handleClick(View v) {
        // Once.beenDone is true when the key was marked within the last 500 ms; the mark is only
        // written after the check passes. The bus icon is matched by id, and every other view, the
        // arrow included, counts as an app icon tap.
        if (Once.beenDone(500L, clickCheckKey)) {
            return;
        }
        Once.markDone(clickCheckKey);

        int viewId = v.getId();
        if (R.id.magic_view_bus_icon == viewId) {
            onBusIconClicked();
        } else {
            onIconClicked(v);
        }
    }

    /**
     * Recommended content takes priority over the web navigator. Unlike openWebPage, this path
     * does not set webNavigated.
     */
    public void onBusIconTapped() {

        // 有运营推荐时走推荐逻辑
        if (WelcomeRecommendHelper.getInstance().loadRecommendBean() != null) {
            WelcomeRecommendHelper.getInstance().onRecommendClick();
        } else {
            WebViewPao.openWebNavigator(1);
        }
    }

    /**
     * 使用气泡动画就要把启动图标的背景去掉
     */
    private void showBubbleAnimation(ImageView icon) {
        // Plays only in landscape domestic and only while the icon still has a background; the
        // animation removes that background, so the bubble does not play again until
        // bindIconContent restores it. The bubble is centred on the icon through its top-left
        // margins. For an icon at (100,600) sized 120×120 and a 300×300 bubble, the centre
        // (160,660) gives margins (10,510), minus the notch width on x.
        PluginWelcomeWeMedia.showLog("showQiPaoAnimation111");
        if (icon == null || !LayoutMode.isHorizontalDomestic()) return;
        if (icon.getBackground() == null) return;
        if (bubbleSvgaView == null) return;

        PluginWelcomeWeMedia.showLog("showQiPaoAnimation222");
        int[] positions = new int[2];
        icon.getLocationInWindow(positions);
        positions[0] += icon.getWidth() / 2;
        positions[1] += icon.getHeight() / 2;

        positions[0] -= bubbleSvgaView.getWidth() / 2;
        positions[1] -= bubbleSvgaView.getHeight() / 2;

        if (NotchScreenUtil.hasNotch(App.get())) {
            positions[0] -= NotchScreenUtil.getNotchUnitSize(App.get());
        }

        // The bubble must be a direct child of mainLayout with RelativeLayout params for this cast
        // and for updateViewLayout to work.
        ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) bubbleSvgaView.getLayoutParams();
        layoutParams.setMargins(positions[0], positions[1], 0, 0);
        mainLayout.updateViewLayout(bubbleSvgaView, layoutParams);
        if (bubbleVideoEntity != null) {
            bubbleSvgaView.setVideoItem(bubbleVideoEntity);
            bubbleSvgaView.setLoops(1);
            icon.setBackground(null);
            bubbleSvgaView.startAnimation();
        } else {
            // First use parses asynchronously, so the bubble starts only when parsing completes;
            // on error nothing plays and the icon keeps its background.
            SVGAParser parser = new SVGAParser(icon.getContext());
            parser.parse(bubbleSvgaPath, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(final SVGAVideoEntity videoItem) {
                    bubbleVideoEntity = videoItem;
                    bubbleVideoEntity.setAntiAlias(true);
                    bubbleSvgaView.setVideoItem(bubbleVideoEntity);
                    bubbleSvgaView.setLoops(1);
                    icon.setBackground(null);
                    bubbleSvgaView.startAnimation();
                    bubbleSvgaView.setCallback(new SVGACallback() {
                        @Override
                        public void onStep(int frame, double percentage) {

                        }

                        @Override
                        public void onFinished() {

                        }

                        @Override
                        public void onPause() {

                        }

                        @Override
                        public void onRepeat() {

                        }
                    });
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    // 巴士图标点击
    private void onBusIconClicked() {
        // International: report the click and open the web navigator when online. Offline,
        // Chinese-language devices get a toast and a sound, with earlier prompts stopped first;
        // other languages get CommonUnNetworkActivity, which needs FLAG_ACTIVITY_NEW_TASK because
        // it is started from the application context.
        if (ApkUtil.isInternationalApp()) {
            BusIconManager.getInstance().reportClick();
            if (NetUtil.isNetActive()) {
                WebViewPao.openWebNavigator(1);
                webNavigated = true;
                webOpened = true;
            } else {
                if ("zh".equals(UIUtil.getLanguage())) {
                    try {
                        ToastUtil.showToastShort(App.get().getApplicationContext().getString(R.string.setting_net));
                        for (Integer soundId : soundIds) {
                            MediaPlayerUtil.getInstance().stopSound(soundId);
                        }
                        soundIds.clear();
                        int id = MediaPlayerUtil.getInstance().playSound("sound/nowifi_we_re.mp3", false);
                        soundIds.add(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(App.get().getCurAct(), CommonUnNetworkActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.get().startActivity(intent);
                }
            }
        } else {
            AiolosAnalysisManager.getInstance().recordEvent("01C1F9B0-04AE-CD0F-417B-60312BE46E44");

            // Domestic offline taps stop here with a toast and a sound, before the analytics event
            // is ended.
            if (!NetUtil.isNetActive()) {
                ToastUtil.showToastShort(App.get().getString(R.string.setting_net));
                SoundUtil.get().playEffect(R.raw.no_wifi_qiqi);
                return;
            }

            AiolosAnalysisManager.getInstance().endEvent("L765E1135_3D40_0EBD_4786_2314C7E157A0");

            // On WiFi the tap proceeds directly. On any other connection it always goes through
            // verification with request code 8462, with no FlowVerifyLogic check as in the bus
            // entry.
            if (NetUtil.isWiFiActive()) {
                onBusIconTapped();
                return;
            }

            BaseVerifyManager.verify()
                    .setRequestVoice(false)
                    .setTitleKind(3)
                    .setRequestCode(8462)
                    .setPlace("巴士车")
                    .addSuccessListener(new IVerifySuccessListener() {
                        @Override
                        public void onVerifySuccess(boolean isVerifyBack) {
                            onBusIconTapped();
                        }
                    })
                    .show(App.get().getCurAct());
        }
    }


    // 自媒体左下角图标点击
    private void onIconClicked(View v) {
        // The selection is stored before the lock check, so a tap during the entrance still
        // changes which entry the activity-result handling acts on.
        selectedBean = (MagicView4LogoBean) v.getTag();
        if (selectedBean == null) {
            return;
        }
        if (clickLocked) {
            return;
        }
        // 气泡动画
        if (v instanceof ImageView) {
            showBubbleAnimation((ImageView) v);
        }
        // Dueros builds route the tap by bot id; all other builds hand the appKey to AdBasePao.
        if (ApkUtil.isDuerosApp()) {
            DuerosPao.clickAppWithDueros(selectedBean.botid);
        } else {
            AdBasePao.Companion.clickWeMediaWelcomeRe(selectedBean.appKey);
        }
    }

    // 单icon布局
    private void adjustOneIconLayout() {
        // Passing 0 to addRule removes that rule. With the bus icon shown, the arrow sits directly
        // above it with no bottom margin; otherwise it aligns to the parent bottom with a 40-unit
        // margin.
        if (oneIconLayout == null) return;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) oneIconLayout.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        // 显示巴士图标时放在其上方
        if (WeMediaGate.isWeMediaEnabled() && busIcon != null) {
            layoutParams.addRule(RelativeLayout.ABOVE, busIcon.getId());
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            layoutParams.bottomMargin = (int) LayoutUtil.getUnitSize(0);
        } else {
            layoutParams.addRule(RelativeLayout.ABOVE, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.bottomMargin = (int) LayoutUtil.getUnitSize(40);
        }
        oneIconLayout.setLayoutParams(layoutParams);
    }

    /**
     * Falls back to the default drawable, marking the icon as not exposed, when the cached path is
     * empty or fails BBFileUtil.checkFile. Otherwise the icon is marked exposed and loaded by
     * extension: Glide for ".gif", a decoded bitmap for ".png". Any other extension leaves the
     * current image in place while still marking the icon exposed.
     */
    private void loadBusIconImage(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        String localPath = BusIconManager.getInstance().getImagePath();
        if (TextUtils.isEmpty(localPath)) {
            // 本地图片不存在
            loadDefaultIcon(imageView, R.drawable.base_service_web_bus_default);
            return;
        }

        if (!BBFileUtil.checkFile(localPath)) {
            // 本地文件不可用
            loadDefaultIcon(imageView, R.drawable.base_service_web_bus_default);
            return;
        }

        BusIconManager.getInstance().setExposed(true);
        String imgType = StringUtil.getEndType(localPath);
        if (".gif".equalsIgnoreCase(imgType)) {
            RequestOptions requestOptions = new RequestOptions();
            Glide.with(App.get())
                    .asGif()
                    .load(localPath)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(requestOptions)
                    .into(imageView);
        } else if (".png".equalsIgnoreCase(imgType)) {
            imageView.setImageBitmap(BitmapUtil.getBitmapFromPath(localPath));
        }
    }

    /**
     * The bean must already be on the view's tag; without one, the view is left unchanged. In
     * landscape domestic, a downloaded or installed app gets no background; otherwise it gets the
     * arrow backdrop in single mode or the plain backdrop in multi mode. The image comes from
     * assets for "res/img/" paths, from Glide for ".gif", and from a file decode otherwise. With
     * an empty path the view becomes visible with no image.
     */
    private void bindIconContent(ImageView imageView) {
        if (imageView == null) return;

        // tag 中缓存了图标数据
        MagicView4LogoBean bean = null;
        try {
            bean = (MagicView4LogoBean) imageView.getTag();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bean == null) {
            return;
        }
        imageView.setImageBitmap(null);
        if (LayoutMode.isHorizontalDomestic()) {
            if (ApkUtil.isDownloaded(bean.appKey) || ApkUtil.isInstalled(bean.appKey)) {
                //下载或者安装的都清除背景图
                imageView.setBackground(null);
            } else {
                if (itemDisplayMode == MODE_TWO_ITEMS) {
                    //显示箭头，以及灰色底
                    imageView.setBackgroundResource(R.drawable.magic_view_app_icon_bg_down_arrow);
                } else {
                    //显示灰色底
                    imageView.setBackgroundResource(R.drawable.magic_view_app_icon_bg);
                }
            }
        }

        if (!TextUtils.isEmpty(bean.localImagePath)) {
            if (bean.localImagePath.startsWith("res/img/")) {
                imageView.setImageBitmap(BitmapUtil.getBitmapFromAssets(bean.localImagePath));
            } else if (bean.localImagePath.endsWith(".gif")) {
                // The tag is cleared around the Glide request and put back right after, so the
                // bean is on the view again once the request is issued.
                final MagicView4LogoBean currentBean = (MagicView4LogoBean) imageView.getTag();
                imageView.setTag(null);
                RequestOptions requestOptions = new RequestOptions();
                Glide.with(App.get())
                        .asGif()
                        .load(bean.localImagePath)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .apply(requestOptions)
                        .into(imageView);
                imageView.setTag(currentBean);
            } else {
                imageView.setImageBitmap(BitmapUtil.getBitmapFromPath(bean.localImagePath));
            }
        }
        imageView.setVisibility(View.VISIBLE);
    }

    private void loadDefaultIcon(ImageView imageView, int iconResId) {
        // The icon is marked as not exposed, and the drawable resource is loaded through Glide's
        // GIF pipeline.
        BusIconManager.getInstance().setExposed(false);
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(App.get())
                .asGif()
                .load(iconResId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(requestOptions)
                .into(imageView);

    }

    private void setIconTagImage(ImageView imageTag, MagicView4LogoBean bean) {
        // Tag "1" shows the new badge and "2" the hot badge; any other value, null included, hides
        // it.
        imageTag.setImageBitmap(null);
        if ("1".equals(bean.tag)) {
            imageTag.setImageResource(R.drawable.logo_new_icon);
            imageTag.setVisibility(View.VISIBLE);
        } else if ("2".equals(bean.tag)) {
            imageTag.setImageResource(R.drawable.logo_hot_icon);
            imageTag.setVisibility(View.VISIBLE);
        } else {
            imageTag.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a 100 ms linear ObjectAnimator on the view's rotation property from fromRotation to
     * toRotation.
     */
    private ObjectAnimator createRotationAnimator(View loIcon, int fromRotation, int toRotation) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(loIcon, "rotation", fromRotation, toRotation);
        rotation.setDuration(100);
        rotation.setInterpolator(new LinearInterpolator());
        return rotation;
    }

    /**
     * One pulse pivoting at the bottom centre: scale to 0.7 for 150 ms, to 1.5 for 242 ms, to 0.75
     * for 150 ms and to 1.27 for 58 ms, back to back. With offset 1500, the steps start at 1500,
     * 1650, 1892 and 2042 and end at 2100. Each step keeps its end state.
     */
    private List<Animation> buildScaleAnimations(int offset) {
        List<Animation> animationList = new ArrayList<>();
        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.7f, 1, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setDuration(150);
        scaleAnimation.setFillAfter(true);
        int startOffset = offset;
        scaleAnimation.setStartOffset(startOffset);
        startOffset += scaleAnimation.getDuration();

        ScaleAnimation enlargeAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        enlargeAnimation.setDuration(242);
        enlargeAnimation.setFillAfter(true);
        enlargeAnimation.setStartOffset(startOffset);
        startOffset += enlargeAnimation.getDuration();

        ScaleAnimation secondScaleAnimation = new ScaleAnimation(1, 0.75f, 1, 0.75f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        secondScaleAnimation.setDuration(150);
        secondScaleAnimation.setFillAfter(true);
        secondScaleAnimation.setStartOffset(startOffset);
        startOffset += secondScaleAnimation.getDuration();

        ScaleAnimation secondEnlargeAnimation = new ScaleAnimation(1, 1.27f, 1, 1.27f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
        secondEnlargeAnimation.setDuration(58);
        secondEnlargeAnimation.setFillAfter(true);
        secondEnlargeAnimation.setStartOffset(startOffset);

        animationList.add(scaleAnimation);
        animationList.add(enlargeAnimation);
        animationList.add(secondScaleAnimation);
        animationList.add(secondEnlargeAnimation);

        return animationList;
    }


    /**
     * 震动的动画
     */
    private List<Animation> buildRotateAnimations(int startOffset) {
        List<Animation> animationList = new ArrayList<>();
        Animation a1 = new RotateAnimation(0, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a1.setDuration(75);
        a1.setFillAfter(true);
        a1.setStartOffset(startOffset);
        startOffset += a1.getDuration();

        Animation a2 = new RotateAnimation(0, -30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a2.setDuration(150);
        a2.setFillAfter(true);
        a2.setStartOffset(startOffset);
        startOffset += a2.getDuration();

        Animation a3 = new RotateAnimation(0, 30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a3.setDuration(150);
        a3.setFillAfter(true);
        a3.setStartOffset(startOffset);
        startOffset += a3.getDuration();

        Animation a4 = new RotateAnimation(0, -30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a4.setDuration(150);
        a4.setFillAfter(true);
        a4.setStartOffset(startOffset);
        startOffset += a4.getDuration();

        Animation a5 = new RotateAnimation(0, 30, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a5.setDuration(150);
        a5.setFillAfter(true);
        a5.setStartOffset(startOffset);
        startOffset += a5.getDuration();

        Animation a6 = new RotateAnimation(0, -15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        a6.setDuration(75);
        a6.setFillAfter(true);
        a6.setStartOffset(startOffset);

        animationList.add(a1);
        animationList.add(a2);
        animationList.add(a3);
        animationList.add(a4);
        animationList.add(a5);
        animationList.add(a6);

        return animationList;
    }

    /**
     * Routes an update to the handler of its appKey: cancel runs the secondary callback and
     * anything else the primary one. Nothing happens for null data, an empty list or map, or an
     * unknown key.
     */
    public void onWeMediaDataUpdated(WeMediaData data) {
        if (data == null || weMediaList == null || weMediaList.isEmpty() || clickCallbacks == null || clickCallbacks.isEmpty()) {
            return;
        }

        WeMediaActionHandler clickCallback = clickCallbacks.get(data.getAppKey());
        if (clickCallback == null) return;

        if (data.isCancel()) {
            clickCallback.runSecondaryCallback();
        } else {
            clickCallback.runPrimaryCallback();
        }
    }

    /**
     * Runs the primary callback for the given appKey. An empty key, empty data or an unknown key
     * does nothing.
     */
    public void onWeMediaKeyUpdated(String key) {
        if (TextUtils.isEmpty(key)) return;
        if (weMediaList == null || weMediaList.isEmpty() || clickCallbacks == null || clickCallbacks.isEmpty()) {
            return;
        }
        WeMediaActionHandler clickCallback = clickCallbacks.get(key);
        if (clickCallback != null) {
            clickCallback.runPrimaryCallback();
        }
    }

}
