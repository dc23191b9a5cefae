package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.jalnoren.app.App;
import com.jalnoren.app.AppGlobal;
import com.jalnoren.app.C;
import com.jalnoren.plugin.videoview.activity.BoxVideoActivity;
import com.jalnoren.plugin.videoview.activity.SplashVideoActivity;
import com.jalnoren.plugin.videoview.manager.SplashVideoManager2;
import com.jalnoren.plugin.videoview.manager.VideoCacheUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.baseservice.manager.StartProcessManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Start-up video (VideoView), from the start steps and the game's route. */
@RunWith(RobolectricTestRunner.class)
public class ContentStartVideoTest {

    private static VideoView findVideo(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoView found = findVideo(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** With a start video downloaded, the VideoView step plays it before the start goes on; its end closes the page. */
    @Test
    public void startStepPlaysTheDownloadedStartVideo() throws Exception {
        File movie = new File(VideoCacheUtil.VIDEO_ROOT_PATH + "com.ralbetec.jalnoren/mov/" + UIUtil.getLanguage() + "/mov.mp4");
        assertTrue(movie.getParentFile().mkdirs() && movie.createNewFile());
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        idleUntil(AppModuleManager.get()::hasInitSDK);
        AppGlobal.preLoadEngine = false;

        // The launcher runs the start steps once the agreement and permissions are through.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        StartProcessManager.getInstance().startProcess(launcher, null);
        Intent video = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(movie.getPath(), video.getStringExtra(SplashVideoActivity.AUDIO_PATH_EXTRA));

        SplashVideoActivity page = Robolectric.buildActivity(SplashVideoActivity.class, video).setup().get();
        VideoView player = findVideo(page.getWindow().getDecorView());
        assertNotNull("no start video on the page", player);
        shadowOf(player).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals(null, findVideo(page.getWindow().getDecorView()));
    }

    /** The game's box movie opens the box video page on that file; a missing file opens nothing. */
    @Test
    public void boxMovieOpensTheBoxVideoPage() throws Exception {
        GameRouteCalls.startToMain();
        File movie = new File(App.get().getFilesDir(), "box.mp4");
        assertTrue(movie.createNewFile());
        data("util/playBoxMovie?{\"filePath\":\"" + movie.getPath() + "\"}");
        Intent box = shadowOf(App.get()).getNextStartedActivity();
        assertEquals(BoxVideoActivity.class.getName(), box.getComponent().getClassName());
        assertEquals(movie.getPath(), box.getStringExtra(BoxVideoActivity.FILE_PATH_EXTRA));
        Robolectric.buildActivity(BoxVideoActivity.class, box).setup();
        data("util/playBoxMovie?{\"filePath\":\"" + movie.getPath() + ".gone\"}");
        assertEquals(null, shadowOf(App.get()).getNextStartedActivity());
    }

    /** The splash material of this start is chosen from the data saved by the last one, skipping material past its end. */
    @Test
    public void savedMaterialInItsPeriodIsChosen() throws Exception {
        long now = System.currentTimeMillis();
        JSONArray saved = new JSONArray()
                .put(new JSONObject().put("resID", "ended").put("resType", 1).put("probability", 100)
                        .put("resUrl", "http://127.0.0.1/ended.mp4").put("startTime", 0).put("endTime", now - 60000))
                .put(new JSONObject().put("resID", "running").put("resType", 2).put("probability", 100)
                        .put("resUrl", "http://127.0.0.1/running.png").put("startTime", 0).put("endTime", now + 3600000));
        File data = new File(C.Path.SELF_PATH + "/splash/material/data/" + SplashVideoManager2.ASSEMBLED_DATA_FILE);
        assertTrue(data.getParentFile().mkdirs());
        Files.write(data.toPath(), saved.toString().getBytes(StandardCharsets.UTF_8));
        SplashVideoManager2.getInstance().initData();
        assertEquals(SplashVideoManager2.RES_TYPE_IMAGE, SplashVideoManager2.getInstance().getResType());
        assertEquals("running", SplashVideoManager2.getInstance().getCurrentResId());
        assertEquals(C.Path.SELF_PATH + "/splash/material/running.png", SplashVideoManager2.getInstance().getResName());
    }
}
