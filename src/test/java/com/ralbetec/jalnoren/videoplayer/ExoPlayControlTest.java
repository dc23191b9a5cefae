package com.ralbetec.jalnoren.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ralbetec.jalnoren.videoplayer.core.ExoPlayControl;
import com.ralbetec.jalnoren.videoplayer.core.exception.VideoException;
import com.ralbetec.jalnoren.videoplayer.core.interfaces.IVideoPlayCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The ExoPlayer control behind the video players: nothing plays before a player exists, and a
 * released control reports nothing more (a broken source's failure is VideoPlayLogicTest's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExoPlayControlTest {

    private final List<VideoException> failures = new ArrayList<>();
    private ExoPlayControl control;

    @Before
    public void setUp() {
        control = new ExoPlayControl(RuntimeEnvironment.getApplication(), new IVideoPlayCallback() {
            @Override
            public void onPlayFailed(int errorCode, VideoException exception) {
                failures.add(exception);
            }

            @Override
            public void onPlayStateChanged(boolean playerWhenReady, int playerState) {
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onConnectStateChanged() {
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
            }
        });
    }

    @After
    public void tearDown() {
        control.releasePlayer();
    }

    @Test
    public void nothingHappensBeforeThePlayerExists() {
        control.playPrepare("file:///nothing.mp4");
        control.playStart();

        assertFalse(control.isInitialized());
        assertFalse(control.isPlaying());
        assertEquals(0, control.getDuration());
        assertEquals(0, control.getCurrentPosition());
    }

    @Test
    public void aReleasedControlReportsNothingMore() {
        control.initPlayer(new PlayerView(RuntimeEnvironment.getApplication()));
        control.releasePlayer();
        assertFalse(control.isInitialized());

        control.onResume();
        assertTrue(control.isInitialized());
        control.playPrepare(Uri.fromFile(new File("/nonexistent/clip.mp4")));
        assertEquals(Player.STATE_BUFFERING, control.getPlaybackState());
        // The player fails on the missing file and falls back to idle.
        waitFor(() -> control.getPlaybackState() == Player.STATE_IDLE);
        assertEquals(Player.STATE_IDLE, control.getPlaybackState());
        assertTrue(failures.isEmpty());
    }

    @Test
    public void pausingAReleasedControlDoesNotCrash() {
        control.initPlayer(new PlayerView(RuntimeEnvironment.getApplication()));
        control.releasePlayer();
        control.onPause();
        assertFalse(control.isInitialized());
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
