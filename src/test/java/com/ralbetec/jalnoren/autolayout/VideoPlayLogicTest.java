package com.ralbetec.jalnoren.autolayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.view.View;

import com.ralbetec.jalnoren.autolayout.video.BBVideoConfig;
import com.ralbetec.jalnoren.autolayout.video.BBVideoOperationView;
import com.ralbetec.jalnoren.autolayout.video.BBVideoPlayLogic;
import com.ralbetec.jalnoren.autolayout.video.BBVideoView;
import com.ralbetec.jalnoren.base.BBHelper;
import com.superdo.magina.autolayout.AutoLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The play logic of the member-centre and rest videos: an address it cannot play shows the
 * error view, a playable one shows the loading view until the player answers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayLogicTest {

    private final List<String> events = new ArrayList<>();
    private View errorView;
    private View loadingView;
    private BBVideoPlayLogic logic;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BBHelper.init(activity.getApplication());
        AutoLayout.init(activity);
        BBVideoView playView = new BBVideoView(activity);
        errorView = new View(activity);
        errorView.setVisibility(View.GONE);
        loadingView = new View(activity);
        loadingView.setVisibility(View.GONE);
        logic = new BBVideoPlayLogic(activity) {
            @Override
            public BBVideoView getBBPlayView() {
                return playView;
            }

            @Override
            public BBVideoOperationView getPlayOperationView() {
                return null;
            }

            @Override
            public View getErrorView() {
                return errorView;
            }

            @Override
            public View getLoading() {
                return loadingView;
            }
        };
        logic.setMIPlayListener(new BBVideoPlayLogic.IPlayListener() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onError(String msg) {
                events.add("error:" + msg);
            }

            @Override
            public void onPlay() {
                events.add("play");
            }

            @Override
            public void onPause(boolean isPauseByUser) {
            }

            @Override
            public void onEnd() {
                events.add("end");
            }

            @Override
            public void onLoading() {
                events.add("loading");
            }

            @Override
            public boolean onReadyCheck() {
                return true;
            }
        });
        logic.init(new BBVideoConfig());
    }

    @After
    public void tearDown() {
        logic.onDestroy();
    }

    @Test
    public void anEmptyAddressShowsTheErrorView() {
        logic.setPlayUrl("");
        logic.play();

        assertEquals("error:播放地址为空", events.get(events.size() - 1));
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, loadingView.getVisibility());
    }

    @Test
    public void aSourceThePlayerCannotOpenGoesFromLoadingToError() {
        File missing = new File("/nonexistent/clip.mp4");
        logic.setPlayUrl(Uri.fromFile(missing).toString());
        logic.play();

        assertEquals("loading", events.get(events.size() - 1));
        assertEquals(View.VISIBLE, loadingView.getVisibility());

        long end = System.currentTimeMillis() + 10000;
        while (!events.contains("error:") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        assertTrue(events.contains("error:"));
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, loadingView.getVisibility());
    }
}
