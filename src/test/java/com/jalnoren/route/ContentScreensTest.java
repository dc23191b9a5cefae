package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.R;
import com.jalnoren.app.App;
import com.jalnoren.plugin.rate.manager.RateManager;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.network.P03TestSignature;

import java.io.File;
import java.time.Duration;

import localserver.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The video, box, rate and web pages at the start's screen (1280x720 landscape), each
 * opened as the game opens it: the controls a user needs have a finger's size and sit on screen,
 * and the page's close or back leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ContentScreensTest {
    private static final int FINGER = 88;
    private StandInServer server;
    private ActivityController<Main> main;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        P03TestSignature.register();
        main = GameRouteCalls.startToMain();
        ConnectivityManager connectivity = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void pagesShowTheirControlsAndCanBeLeft() throws Exception {
        // Rate the app (scene 3): close and the five stars; three stars open the feedback page.
        idleUntil(() -> RateManager.getInstance().getRateConfig() != null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<?> rate = open("business/openAppReview?{\"scene\":\"3\",\"from\":\"home\"}");
        ViewGroup stars = rate.get().findViewById(R.id.llRate);
        fits(rate, R.id.ivClose);
        fits(stars.getChildAt(0), stars.getChildAt(4));
        stars.getChildAt(2).performClick();
        ActivityController<?> feedback = build(started());
        fits(feedback, R.id.ivClose, R.id.etDes, R.id.etContact, R.id.llBtn);
        assertEquals("提交", ((TextView) feedback.get().findViewById(R.id.tvBtn)).getText().toString());
        leaves(feedback, R.id.ivClose);
        leaves(build(rate.get().getIntent()), R.id.ivClose);

        // Video list: back, and the list's first two items side by side on screen.
        ActivityController<?> list = open("video/playMv?{\"productID\":\"5001\"}");
        ViewGroup items = list.get().findViewById(R.id.rvVideoList);
        idleUntil(() -> items.getChildCount() > 1);
        fits(items.getChildAt(0), items.getChildAt(1));
        leaves(list, R.id.ivBack);

        // Video player: its close; a video that can't play shows the retry button and picture.
        ActivityController<?> player = open("video/playSpecifiedVideo?{\"appKey\":\"com.jalnoren.nursery\",\"category\":\"song\"}");
        fits(player, R.id.ivBtnRight);
        // The player runs on the clock; the stand-in's media files are no video.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return player.get().findViewById(R.id.btnError).isShown();
        });
        fits(player, R.id.btnError, R.id.ivError);
        // The player takes no close in its first 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        leaves(player, R.id.ivBtnRight);

        // Box movie: its close.
        File movie = new File(App.get().getFilesDir(), "box.mp4");
        assertTrue(movie.createNewFile());
        leaves(open("util/playBoxMovie?{\"filePath\":\"" + movie.getPath() + "\"}"), R.id.ivClose);

        // Web box: its back.
        leaves(open("business/openWebNavigator"), R.id.box_img_back);

        // Redeem page: when the page doesn't load (10 s), the error page's back.
        ActivityController<?> redeem = open("push/toConvertCode?{\"from\":\"home\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        leaves(redeem, R.id.rlBack);

        // Push web page: no layer over the page; back leaves it.
        ActivityController<?> push = open("push/openWebView?{\"url\":\"" + server.url() + "/x\",\"landscape\":true}");
        assertFalse(push.get().findViewById(R.id.rootView).isShown());
        push.get().onBackPressed();
        assertTrue(push.get().isFinishing());
    }

    private ActivityController<?> open(String route) throws Exception {
        data(route);
        return build(started());
    }

    private Intent started() throws Exception {
        Intent[] next = new Intent[1];
        idleUntil(() -> next[0] != null || (next[0] = shadowOf(App.get()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static ActivityController<?> build(Intent intent) throws Exception {
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<?> controller = Robolectric.buildActivity(page, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void fits(ActivityController<?> page, int... ids) {
        for (int id : ids) {
            fits(page.get().findViewById(id));
        }
    }

    /** Shown, a finger's size, and inside the 1280x720 screen. */
    private static void fits(View... views) {
        AdPayScreensTest.usable(FINGER, views);
    }

    /** Taps the page's way out until it takes the tap (the rate pages drop taps 500 ms apart); the page closes. */
    private void leaves(ActivityController<?> page, int id) throws Exception {
        View out = page.get().findViewById(id);
        fits(out);
        idleUntil(() -> out.performClick() && page.get().isFinishing());
        page.pause().stop().destroy();
        main.pause().resume();
    }
}
