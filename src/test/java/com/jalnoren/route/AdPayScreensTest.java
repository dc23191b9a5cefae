package com.jalnoren.route;

import static com.jalnoren.route.AdOwnBannerTest.runUntil;
import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.R;
import com.jalnoren.app.App;
import com.jalnoren.plugin.adbase.banner.CloseBannerActivity;
import com.jalnoren.plugin.adbase.interstitial.InterstitialHelp;
import com.jalnoren.plugin.adbase.interstitial.NativeInterstitialActivity;
import com.jalnoren.plugin.adbase.rewardvideo.own.OwnRewardActivity;
import com.jalnoren.plugin.adbase.shutdown.ShutdownAdHelper;
import com.jalnoren.plugin.rest.activity.ADRestActivity;
import com.jalnoren.plugin.shutdown.activity.BBAdExitActivity;
import com.jalnoren.plugin.timer.manager.RestTimer;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.plugins.pao.TimerPao;
import com.ralbetec.jalnoren.business.pay.activity.PayMethodNormalActivity;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.MyCouponListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The ad, exit, rest, member-centre and pay pages at the start's screen (1280x720
 * landscape), each opened as the game or the user opens it: the controls a user needs are shown at
 * a finger's size (40 px or more each way) inside the screen, and the page goes by its close.
 * Native graphics, so that texts take their real size.
 */
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdPayScreensTest extends AdOwnSlotBase {

    /** Each view is shown, 40 px or more each way, inside the 1280x720 screen. */
    static void usable(View... views) {
        usable(40, views);
    }

    /** Each view shown, at least min px each way, and inside the 1280x720 screen. */
    static void usable(int min, View... views) {
        for (View v : views) {
            Rect r = new Rect();
            String name = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : String.valueOf(v);
            assertTrue(name + " shown", v.isShown() && v.getGlobalVisibleRect(r));
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            r.set(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
            assertTrue(name + " " + r, r.width() >= min && r.height() >= min && new Rect(0, 0, 1280, 720).contains(r));
        }
    }

    static View[] views(View root, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
        }
        return views;
    }

    /** The page the app started, as a page of that type, shown and laid out. */
    <T extends Activity> ActivityController<T> open(Class<T> type) throws Exception {
        Intent intent = nextPage();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Checks the page's needed controls, taps its close (the first) and lets the page go. */
    static void leaves(ActivityController<? extends Activity> page, int... ids) throws Exception {
        View root = page.get().getWindow().getDecorView();
        runUntil(() -> root.findViewById(ids[0]).isShown());
        usable(views(root, ids));
        root.findViewById(ids[0]).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
    }

    /** A finger's tap at the middle of the view, given to the whole window as the screen gives it. */
    static void tap(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachPageShowsItsControlsAndGoesByItsClose() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));

        // Banner: on Main at its banner size (not over the game); its close opens the close-ad page.
        runUntil(() -> "true".equals(AdSlotRoutesTest.answer("custom/checkBanner")));
        assertEquals(1, status("ad/showBanner"));
        Activity main = App.get().mainActivity;
        runUntil(() -> main.findViewById(R.id.closeIv) != null && main.findViewById(R.id.closeIv).isShown());
        View banner = main.findViewById(R.id.adContentRl);
        runUntil(() -> banner.getHeight() > 0);
        assertTrue(banner.getWidth() + "x" + banner.getHeight(), banner.getWidth() <= 640 && banner.getHeight() <= 100);
        usable(banner, main.findViewById(R.id.closeIv));
        main.findViewById(R.id.closeIv).performClick();
        leaves(open(CloseBannerActivity.class), R.id.closeFl, R.id.vipLL, R.id.closeBannerTv);

        // Interstitial: close, card and click button; the title stays off the click button.
        runUntil(InterstitialHelp.INSTANCE.getProvider()::isLoaded);
        assertEquals(1, status("ad/showInterstitial"));
        ActivityController<NativeInterstitialActivity> interstitial = open(NativeInterstitialActivity.class);
        View page = interstitial.get().getWindow().getDecorView();
        runUntil(() -> page.findViewById(R.id.titleTv).isShown());
        Rect title = new Rect(), click = new Rect();
        page.findViewById(R.id.titleTv).getGlobalVisibleRect(title);
        page.findViewById(R.id.clickTv).getGlobalVisibleRect(click);
        assertFalse(title + " " + click, Rect.intersects(title, click));
        leaves(interstitial, R.id.closeIv, R.id.contentView, R.id.clickParentLayout);

        // Reward video: the countdown "Ns | 关闭广告" while it plays (the page holds back while its ad
        // shows), then the end card's close and "关闭广告".
        runUntil(AdBasePao.Companion::isRewordVideoLoadedWithoutLoad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, status("business/showInspireVideo"));
        ActivityController<OwnRewardActivity> reward = open(OwnRewardActivity.class);
        View video = reward.get().getWindow().getDecorView();
        ArrayList<View> countdown = new ArrayList<>();
        runUntil(() -> {
            video.findViewsWithText(countdown, "关闭广告", View.FIND_VIEWS_WITH_TEXT);
            return !countdown.isEmpty() && countdown.get(0).isShown();
        });
        usable(countdown.get(0), video.findViewById(R.id.iv_mute), video.findViewById(R.id.btn_down));
        runUntil(() -> video.findViewById(R.id.rl_end).isShown());
        leaves(reward, R.id.tv_close, R.id.iv_end_card_close, R.id.btn_end_down);

        // Exit: the ad's area, exit and open, and the close.
        runUntil(() -> ShutdownAdHelper.INSTANCE.isLoaded() && ShutdownAdHelper.INSTANCE.getShutdownInfo() != null);
        assertEquals(1, status("game/showExitGameDialog"));
        leaves(open(BBAdExitActivity.class), R.id.rl_close, R.id.rl_bbad_view, R.id.tv_exit, R.id.tv_play);

        // Member centre: the top banner at its banner height.
        data("account/toMemberCenter?source=1");
        ActivityController<MemberCenterActivity> member = open(MemberCenterActivity.class);
        View centre = member.get().getWindow().getDecorView();
        runUntil(() -> centre.findViewById(R.id.vpBanner).isShown());
        assertTrue(centre.findViewById(R.id.vpBanner).getHeight() >= 150);
        leaves(member, R.id.rlBack, R.id.vpBanner);

        // Phone pay page: the pay button and the close on screen.
        data("account/showPay?{\"payPlansId\":\"31\",\"payPlansSku\":\"vip31\",\"payPlansPrice\":\"18\","
                + "\"payPlansName\":\"月度会员\",\"paySuccessTip\":\"ok\"}");
        ActivityController<PayMethodNormalActivity> pay = open(PayMethodNormalActivity.class);
        ViewGroup rows = pay.get().findViewById(R.id.channelListView);
        runUntil(() -> rows.getChildCount() > 0);
        leaves(pay, R.id.rlClose, R.id.tvPay);

        // My coupons: the empty list says so.
        data("account/toVoucherList");
        ActivityController<MyCouponListActivity> coupons = open(MyCouponListActivity.class);
        View list = coupons.get().getWindow().getDecorView();
        runUntil(() -> list.findViewById(R.id.llEmpty) != null && list.findViewById(R.id.llEmpty).isShown());
        assertTrue(((ViewGroup) list.findViewById(R.id.llEmpty)).getChildAt(0).getHeight() > 0);
        leaves(coupons, R.id.ivBack);

        // Parent-centre insert: the ad in its dialog with its close, which takes the dialog away.
        data("business/loadParentCenterInfix");
        runUntil(() -> "true".equals(AdSlotRoutesTest.answer("business/isParentCenterInfixLoad")));
        assertEquals("true", data("business/showParentCenterInfixPage"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog insert = ShadowDialog.getLatestDialog();
        View dialog = insert.getWindow().getDecorView();
        runUntil(() -> dialog.findViewById(R.id.closeRl) != null && dialog.findViewById(R.id.closeRl).isShown());
        usable(views(dialog, R.id.closeRl, R.id.adIv));
        dialog.findViewById(R.id.closeRl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(insert.isShowing());

        // Rest at the play-time limit: back, countdown and parent-centre entry over the rest ad; a
        // tap on the back reaches it and asks the parents' gate.
        runUntil(AdBasePao.Companion::isAdRestLoaded);
        TimerPao.outSleepRest();
        data("rest/setRestSwitch?{\"enable\":true}");
        TimerPao.startTime();
        RestTimer.getInstance().setUsedToLimit();
        ActivityController<ADRestActivity> rest = open(ADRestActivity.class);
        TimerPao.stopTime();
        View restPage = rest.get().getWindow().getDecorView();
        runUntil(() -> restPage.findViewById(R.id.adBanner) != null);
        usable(views(restPage, R.id.iv_rest_back, R.id.tv_rest_time, R.id.iv_rest_parentcenter));
        tap(restPage.findViewById(R.id.iv_rest_back));
        String gate = nextPage().getComponent().getClassName();
        assertTrue(gate, gate.startsWith("com.ralbetec.jalnoren.verify."));
    }
}
