/*
 * Builds and drives the home-page event entrance: the constructor registers with the home-page
 * lifecycle manager and inflates a vertical or landscape layout. If the channel allows the
 * entrance, it then sets the container's margins and creates an EventEntranceManager that supplies
 * the local entrance view. Display goes through returnHomeIfPending, which goBackToHomePage and
 * removeWelcomeDialog post to App.mHandler. It calls refreshEntrance, which fills the slots with
 * server content from AdBasePao, the local view, or both. The fields isShowing, showingLocalConfig
 * and loginStatusChanged carry state between refreshes, so a later refresh only re-shows unless
 * the account listener has flagged a change. Entering a game hides the container, resuming after a
 * login change rebuilds it, and destroying the home page releases the listeners and the
 * controller.
 */
package com.jalnoren.plugin.evententrance.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnoren.app.App;
import com.jalnoren.homepage.IHomePageWidget;
import com.jalnoren.plugin.evententrance.R;
import com.jalnoren.plugin.evententrance.common.ChannelEntranceChecker;
import com.jalnoren.plugin.evententrance.common.EntranceLayoutType;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.presenter.IWelcomeUIPresenter;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.account.base.AccountCallback;
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;
import com.ralbetec.jalnoren.baseservice.BBHomePageLifecycleManager;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBHomePageLifecycle;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil;
import com.superdo.magina.autolayout.util.LayoutUtil;

/**
 * Description：活动入口控制器
 */
public class EventEntranceManager2 implements IHomePageWidget
        , IBBHomePageLifecycle
        , IWelcomeUIPresenter {
    public static final String TAG = "EventEntranceManger";
    //是否已展示
    private boolean isShowing = false;
    /**
     * True when the last full refresh ended with the controller's local view displayed; only then
     * do early-return refreshes and hideEntrance call controller.show and controller.hide.
     */
    private boolean showingLocalConfig = false;
    private Context context;
    /**
     * Set once in initViews from the channel check and cleared by release; while false,
     * returnHomeIfPending and hideEntrance return early, and initViews creates the controller only
     * when this is true.
     */
    private boolean enabled = false;

    private View rootView;
    private RelativeLayout parentLayout;
    private RelativeLayout entranceOneLayout;
    private RelativeLayout entranceTwoLayout;
    /**
     * Set by the account listener and cleared at the start of a full refresh; it pushes
     * refreshEntrance past its early return and lets refreshIfLoginChanged rebuild on resume.
     */
    private boolean loginStatusChanged;

    private EventEntranceManager controller;

    /**
     * Becomes true the first time returnHomeIfPending runs while enabled and is not reset anywhere
     * here, so rebuilds on resume happen only after a first display.
     */
    private boolean pendingBackToHome = false;

    /**
     * Top margins passed to LayoutUtil in initViews when the parent center is shown: 129 + 188 =
     * 317 for domestic landscape, and 72 + 108 = 180 otherwise.
     */
    private final int largeTopMargin = 129 + 188;
    private final int smallTopMargin = 72 + 108;

    /**
     * Static, so the value set through setEnableToClick is shared by every instance.
     */
    public static boolean enableToClick = true;

    private IAccountListener accountListener;

    /**
     * Registration comes before initViews, so the listener is added even when no layout is
     * inflated or the entrance is disabled; release removes it.
     */
    public EventEntranceManager2() {
        BBHomePageLifecycleManager.getInstance().addListener(this);
        initViews();
    }

    /**
     * 刷新弹窗
     */
    private void refreshEntrance() {
        // The container becomes visible on every call, including the early return below, which
        // undoes the GONE set by initViews or hideEntrance.
        parentLayout.setVisibility(View.VISIBLE);

        log("刷新活动入口图片：isShow:" + isShowing + ", mIsLoginStatusChange:" + loginStatusChanged);
        // Already displayed and no account change: nothing is rebuilt, and the controller is
        // re-shown only if its local view is what fills the slots.
        if (isShowing && !loginStatusChanged) {
            if (showingLocalConfig) {
                controller.show();
            }
            return;
        }

        //非国内版横屏入口时，先展示
        if (!EntranceLayoutType.isDomesticLandscape()) {
            controller.show();
        }

        loginStatusChanged = false;
        isShowing = true;

        //刷新皮肤前，先隐藏掉视图
        controller.hide();

        // Whether server content for the entrance has loaded; this decides between AdBasePao's
        // view and the controller's local view.
        boolean isServerAsyncSuccess = AdBasePao.Companion.isLoadAdWelcomeActivity();

        if (EntranceLayoutType.isDomesticLandscape()) {
            //国内版横版入口
            parentLayout.removeAllViews();
            if (isServerAsyncSuccess) {
                //有服务端信息，添加一个服务端配置，用于展示
                log("展示服务端配置");
                showingLocalConfig = false;
                AdBasePao.Companion.showAdWelcomeActivity(App.get().mainActivity, parentLayout);
            } else {
                log("展示本地默认配置");
                showingLocalConfig = true;
                View skinView = controller.getView();
                parentLayout.addView(skinView);
                controller.show();
            }
        } else {
            //国外版横版入口
            entranceOneLayout.removeAllViews();
            entranceTwoLayout.removeAllViews();
            // With the member center, the local view goes into slot one and, when loaded, server
            // content into slot two, so showingLocalConfig ends true either way. Without the
            // member center, only server content can appear, in slot one; if nothing has loaded,
            // both slots stay empty.
            if (ApkUtil.isShowMemberCenter()) {
                if (isServerAsyncSuccess) {
                    //有服务端信息，添加一个服务端配置，用于展示
                    log("展示服务端配置");
                    showingLocalConfig = false;
                    AdBasePao.Companion.showAdWelcomeActivity(App.get().mainActivity, entranceTwoLayout);
                }
                log("展示会员中心");
                showingLocalConfig = true;
                View memberCenterSkinView = controller.getView();
                entranceOneLayout.addView(memberCenterSkinView);
                controller.show();
            } else {
                if (isServerAsyncSuccess) {
                    log("展示服务端配置");
                    showingLocalConfig = false;
                    AdBasePao.Companion.showAdWelcomeActivity(App.get().mainActivity, entranceOneLayout);
                }
            }
        }
    }


    /**
     * 如果切换了登录状态则回主页重新加载
     */
    public void refreshIfLoginChanged() {

        // Both flags are needed: pendingBackToHome means the entrance has been displayed at least
        // once, and loginStatusChanged means the account listener has fired since the last full
        // refresh.
        if (pendingBackToHome) {
            if (loginStatusChanged) {
                goBackToHomePage();
            }

        }
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public String getTag() {
        return "活动入口";
    }

    @Override
    public View getWidget(Context context) {
        return rootView;
    }


    @Override
    public void goBackToHomePage() {
        log("goBackToHomePage");

        // Posted to App.mHandler rather than run inline, so the refresh happens after the caller
        // returns.
        App.mHandler.post(() -> {

            returnHomeIfPending();

        });

    }

    /**
     * 刷新入口
     */
    public void returnHomeIfPending() {

        //入口未开启时不处理
        if (!enabled) {
            return;
        }

        pendingBackToHome = true;

        refreshEntrance();

    }


    @Override
    public void initHomePage() {
        log("initHomePage");
    }


    @Override
    public void intoGame() {
        log("intoGame");

        //进入游戏时隐藏活动入口
        hideEntrance();

    }


    @Override
    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {
        log("onHomePageCreate");
    }


    @Override
    public void onHomePageDestroy(Activity activity) {
        log("onHomePageDestroy");
        // The default interface method runs first, then release unregisters this listener and
        // tears down the controller.
        IBBHomePageLifecycle.super.onHomePageDestroy(activity);

        release();
    }


    @Override
    public void onHomePagePause(Activity activity) {
        log("onHomePagePause");
        IBBHomePageLifecycle.super.onHomePagePause(activity);
    }


    @Override
    public void onHomePageResume(Activity activity) {
        log("onHomePageResume");
        IBBHomePageLifecycle.super.onHomePageResume(activity);

        refreshIfLoginChanged();
    }

    @Override
    public void onHomePageStop(Activity activity) {
        IBBHomePageLifecycle.super.onHomePageStop(activity);

        if (controller != null) {
            // The controller is null when the layout type is unknown, the entrance is disabled, or
            // release has already run.
            controller.stopSound2();
        }
    }

    @Override
    public void onNotchUpdate(int left, int top, int right, int bottom) {

    }


    @Override
    public int getPriority() {
        return 0;
    }


    @Override
    public void removeWelcomeDialog() {
        log("removeWelcomeDialog");

        // Follows the same path as goBackToHomePage: returnHomeIfPending is deferred through
        // App.mHandler.
        App.mHandler.post(() -> {

            returnHomeIfPending();

        });

    }

    @Override
    public void setEnableToClick(boolean enable) {
        enableToClick = enable;
    }


    public void release() {
        log("onDestroy");

        // The lifecycle and account listeners are removed right away, while disabling the entrance
        // and releasing the controller are handed to HandlerUtil.runOnUiThread.
        BBHomePageLifecycleManager.getInstance().removeListener(this);

        if (accountListener != null) {
            AccountCallback.INSTANCE.removeAccountListener(accountListener);
            accountListener = null;
        }

        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                enabled = false;
                if (controller != null) {
                    controller.release();
                    controller = null;
                }


            }
        });


    }


    public void hideEntrance() {

        //进行游戏时隐藏活动入口
        if (!enabled) {
            return;
        }

        // The container is hidden whatever it holds; the controller is also hidden only when its
        // local view is the one displayed.
        parentLayout.setVisibility(View.GONE);

        if (showingLocalConfig) {
            controller.hide();
        }

    }


    private void initViews() {
        // Type 1 inflates the vertical layout and type 2 the landscape one; any other value leaves
        // rootView null, so the method returns with enabled false and no controller.
        int currentLayoutType = EntranceLayoutType.getLayoutType();

        switch (currentLayoutType) {
            case 1:
                //旧纵版入口
                rootView = View.inflate(App.get(), R.layout.view_event_entrance_vertical, null);
                parentLayout = rootView.findViewById(R.id.rlEventEntrance);
                // The vertical layout has one slot, so both entrances go into it.
                entranceOneLayout = parentLayout;
                entranceTwoLayout = parentLayout;
                break;
            case 2:
                //新横版入口
                rootView = View.inflate(App.get(), R.layout.view_event_entrance_landscape, null);
                // Landscape has a parent container plus two separate slots, which refreshEntrance
                // uses outside the domestic landscape case.
                parentLayout = rootView.findViewById(R.id.parenRL);

                entranceOneLayout = rootView.findViewById(R.id.rlEventEntranceOne);
                entranceTwoLayout = rootView.findViewById(R.id.rlEventEntranceTwo);

                break;
            default:
                break;
        }

        if (rootView == null) {
            return;
        }

        // A layout without the expected container disables the entrance, so later calls return
        // before they touch parentLayout or the controller.
        if (parentLayout == null) {
            log("paraParenRL为空");
            enabled = false;
            return;
        }

        // The notch checks and the controller use the inflated view's context.
        context = parentLayout.getContext();

        //默认不展示
        parentLayout.setVisibility(View.GONE);

        enabled = ChannelEntranceChecker.isEntranceAllowed();

        log("活动入口开关：" + enabled);

        if (!enabled) {
            return;
        }

        //监听登录状态。如果登录或注销则切换入口
        if (accountListener == null) {
            accountListener = new IAccountListener() {
                @Override
                public void loginStateChange(boolean isLogin, boolean isLoginStatusChange, boolean isUserInfoChange, boolean isMembersStatusChange) {
                    // Only the vertical layout reacts, and only when the login or the membership
                    // status changed. The server entrance is then dropped so the next refresh rebuilds it.
                    if (EntranceLayoutType.getLayoutType() == 1) {
                        if (isLoginStatusChange || isMembersStatusChange) {
                            loginStatusChanged = true;
                            controller.hide();
                            parentLayout.removeAllViews();
                        }
                    }
                }
            };
            AccountCallback.INSTANCE.addAccountListener(accountListener);
        }

        // Margins depend on three checks: whether the parent center is shown, whether there is a
        // notch, and whether the layout is domestic landscape. In domestic landscape with a notch,
        // the notch size goes into its own argument next to the top margin. Otherwise the notch
        // size is added to the top margin, so 180 plus a notch size of 40 gives 220.
        if (ApkUtil.isShowParentCenter()) {
            log("ShowParentCenter");

            if (NotchScreenUtil.hasNotch(context)) {
                if (EntranceLayoutType.isDomesticLandscape()) {
                    LayoutUtil.adapterView4RL(parentLayout, 0, 0, 0, NotchScreenUtil.getNotchUnitSize(context), largeTopMargin, 0);
                } else {
                    LayoutUtil.adapterView4RL(parentLayout, 0, 0, 0, 0, smallTopMargin + NotchScreenUtil.getNotchUnitSize(context), 0);
                }
            } else {
                if (EntranceLayoutType.isDomesticLandscape()) {
                    LayoutUtil.adapterView4RL(parentLayout, 0, 0, 0, 0, largeTopMargin, 0);
                } else {
                    LayoutUtil.adapterView4RL(parentLayout, 0, 0, 0, 0, smallTopMargin, 0);
                }
            }
        } else {
            // Without the parent center the base top margin is 0, so only the notch size, if there
            // is one, is applied.
            log("NoShowParentCenter");

            if (NotchScreenUtil.hasNotch(context)) {
                if (EntranceLayoutType.isDomesticLandscape()) {
                    LayoutUtil.adapterView4RL(parentLayout, 0, 0, 0, NotchScreenUtil.getNotchUnitSize(context), 0, 0);
                } else {
                    LayoutUtil.adapterView4RL(parentLayout, 0, 0, 0, 0, NotchScreenUtil.getNotchUnitSize(context), 0);
                }
            } else {
                if (EntranceLayoutType.isDomesticLandscape()) {
                    LayoutUtil.adapterView4RL(parentLayout, 0, 0, 0, 0, 0, 0);
                } else {
                    LayoutUtil.adapterView4RL(parentLayout, 0, 0, 0, 0, 0, 0);
                }
            }
        }


        // Created last, only after the entrance is found enabled, the account listener is
        // registered and the margins are set.
        controller = new EventEntranceManager(this.context);


    }


    /**
     * Every message goes to BBLogUtil at debug level under TAG.
     */
    private void log(String msg) {
        BBLogUtil.d(TAG, msg);
    }

}
