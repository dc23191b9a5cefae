package com.jalnoren.plugin.devices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;

import com.jalnoren.app.App;
import com.jalnoren.interfaces.IAlbumPickListener;
import com.jalnoren.plugin.mathcustom.MathVideoActivity;
import com.jalnoren.plugin.scenepause.ScenePauseActivity;
import com.jalnoren.plugin.webgame.WebGameActivity;
import com.jalnoren.plugins.pao.AlbumPao;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.engine.EngineMessageManager;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Device plugins: the game's routes after the start with Main in front, through the
 * facades to the Vibrate, RecordNew, Album and Camera plugins that the manifest registers.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicePluginsTest {
    private ActivityController<Main> main;

    @Before
    public void start() {
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        for (int i = 0; i < 500 && !AppModuleManager.get().hasInitSDK(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        main = Robolectric.buildActivity(Main.class, new Intent(App.get(), Main.class)).setup();
    }

    private static JSONObject route(String url) throws Exception {
        return new JSONObject(EngineMessageManager.sendMessage("openProtocol", "jalnoren://" + url));
    }

    private static String data(String url) throws Exception {
        JSONObject answer = route(url);
        assertEquals(url + " " + answer, 1, answer.getInt("status"));
        return answer.getString("data");
    }

    /** Short and long vibration and their cancel. */
    @Test
    public void vibrateRoutesDriveTheVibrator() throws Exception {
        ShadowVibrator vibrator = shadowOf((Vibrator) App.get().getSystemService(Context.VIBRATOR_SERVICE));
        data("util/vibrate?{\"timing\":300,\"amplitude\":0.5}");
        assertTrue(vibrator.isVibrating());
        assertEquals(300, vibrator.getMilliseconds());
        data("util/vibrateCancel");
        assertFalse(vibrator.isVibrating());
        // Amplitudes that don't match the timings still vibrate the pattern, at default strength.
        data("util/vibrateLong?{\"timings\":\"[0,100,50,200]\",\"amplitudes\":\"[1]\",\"repeat\":true}");
        assertArrayEquals(new long[]{0, 100, 50, 200}, vibrator.getPattern());
        assertEquals(0, vibrator.getRepeat());
        // With no vibrator on the device nothing starts.
        data("util/vibrateCancel");
        vibrator.setHasVibrator(false);
        data("util/vibrate?{\"timing\":300}");
        assertFalse(vibrator.isVibrating());
    }

    /** Recording with the decibel samples, refused without the microphone permission. */
    @Test
    public void recordRoutesRecordAndSampleDecibels() throws Exception {
        assertEquals("false", data("hardware/canRecord"));
        assertEquals("false", data("record/startRecordDecibels?{\"audioFileName\":\"a.m4a\"}"));
        shadowOf(App.get()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertEquals("false", data("hardware/canRecord"));
        shadowOf(App.get().getPackageManager()).setSystemFeature(PackageManager.FEATURE_MICROPHONE, true);
        assertEquals("true", data("hardware/canRecord"));
        assertEquals("false", data("record/startRecordDecibels?{\"audioFileName\":\"\"}"));
        assertEquals("true", data("record/startRecordDecibels?{\"interval\":100,\"maxLength\":10,\"audioFileName\":\"a.m4a\"}"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertEquals(3, new JSONArray(data("record/getRecordDecibelsList")).length());
        String path = new JSONObject("{\"v\":" + data("record/stopRecordDecibels") + "}").getString("v");
        assertEquals(new File(App.get().getCacheDir(), "record/a.m4a").getAbsolutePath(), path);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, new JSONArray(data("record/getRecordDecibelsList")).length());
    }

    /** Opens the album through the facade and answers the pick: the path, or "" for a failure. */
    private String pickAnswer(int resultCode, Intent data) throws Exception {
        AtomicReference<String> answer = new AtomicReference<>();
        CountDownLatch answered = new CountDownLatch(1);
        AlbumPao.openAlbum(new IAlbumPickListener() {
            @Override
            public void onSucceed(String path) {
                answer.set(path);
                answered.countDown();
            }

            @Override
            public void onFail() {
                answer.set("");
                answered.countDown();
            }
        });
        Intent pick = shadowOf((Activity) main.get()).getNextStartedActivityForResult().intent;
        shadowOf((Activity) main.get()).receiveResult(pick, resultCode, data);
        assertTrue(answered.await(10, TimeUnit.SECONDS));
        return answer.get();
    }

    /** The album opens from the game and its pick is told to the game, a pick comes back as a file, a video is saved. */
    @Test
    public void albumRoutesPickAndSave() throws Exception {
        File picture = new File(App.get().getCacheDir(), "p.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        int calls = Cocos2dxEngine.getCalls().size();
        data("util/openAlbum");
        ShadowActivity.IntentForResult pick = shadowOf((Activity) main.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf((Activity) main.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        String told = "";
        for (int i = 0; i < 1000 && told.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
            List<String[]> now = Cocos2dxEngine.getCalls();
            for (String[] call : now.subList(calls, now.size())) {
                told = String.join(" ", call).contains("OpenAlbum") ? String.join(" ", call) : told;
            }
        }
        assertTrue(told, told.replace("\\/", "/").contains(new File(App.get().getCacheDir(), "album").getAbsolutePath()));
        assertEquals("", pickAnswer(Activity.RESULT_CANCELED, null));
        String picked = pickAnswer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(3, new File(picked).length());

        data("util/saveVideoToAlbum?{\"filePath\":\"" + picture.getAbsolutePath() + "\"}");
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(App.get().getContentResolver()).getInsertStatements();
        ShadowContentResolver.InsertStatement insert = inserts.get(inserts.size() - 1);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("p.jpg", insert.getContentValues().getAsString(MediaStore.Video.Media.DISPLAY_NAME));
    }

    /** Camera: the preview under the game, switching sides, and the framed front preview. */
    @Test
    public void cameraRoutesOpenSwitchAndClose() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        ViewGroup content = main.get().findViewById(android.R.id.content);
        int views = content.getChildCount();
        assertEquals("true", data("hardware/canSwitchCamera"));
        // Without the permission nothing opens.
        data("hardware/openCamera?{\"position\":1}");
        assertEquals(views, content.getChildCount());
        shadowOf(App.get()).grantPermissions(Manifest.permission.CAMERA);
        data("hardware/openCamera?{\"position\":1}");
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(content.getChildAt(0) instanceof SurfaceView);
        data("hardware/switchCamera?{\"position\":0}");
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertEquals(views + 1, content.getChildCount());
        data("hardware/closeCamera");
        assertEquals(views, content.getChildCount());

        assertEquals("true", data("camera/openFrontFacingCamera?{\"x\":10,\"y\":20,\"width\":120,\"height\":90,\"borderWidth\":4,\"borderColor\":\"#FF8800\"}"));
        View frame = content.getChildAt(content.getChildCount() - 1);
        assertEquals(120, frame.getLayoutParams().width);
        assertEquals(4, frame.getPaddingLeft());
        data("camera/closeFrontFacingCamera");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(views, content.getChildCount());
    }

    /** Crop: the picture goes to the system crop page; only a finished crop replaces it. */
    @Test
    public void imageCropRouteCropsIntoThePicture() throws Exception {
        File picture = new File(App.get().getFilesDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        String route = "util/imageCrop?{\"cropPath\":\"" + picture.getAbsolutePath() + "\",\"outputX\":200,\"outputY\":100}";
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            data(route);
            Intent crop = shadowOf((Activity) main.get()).getNextStartedActivityForResult().intent;
            assertEquals("com.android.camera.action.CROP", crop.getAction());
            assertEquals(200, crop.getIntExtra("outputX", 0));
            // The crop page writes the file the output uri names (in the cache).
            Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = new FileOutputStream(new File(App.get().getCacheDir(), output.getPath().substring("/cache/".length())))) {
                out.write(new byte[]{9, 9, 9, 9, 9});
            }
            shadowOf((Activity) main.get()).receiveResult(crop, result, null);
            assertEquals(result == Activity.RESULT_OK ? 5 : 3, picture.length());
        }
    }

    /** The H5 game: WebGL needs GLES 2; the game page loads the game, and reopens it by its id. */
    @Test
    public void webGameRouteOpensTheGamePage() throws Exception {
        assertEquals("false", data("game/isSupportWebGl"));
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x30000;
        shadowOf((ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles);
        assertEquals("true", data("game/isSupportWebGl"));
        String url = "https://games.example/pond/index.html";
        data("game/openH5Game?{\"programId\":\"g1\",\"name\":\"Pond\",\"orientation\":\"portrait\",\"url\":\"" + url + "\"}");
        WebGameActivity game = Robolectric.buildActivity(WebGameActivity.class, shadowOf(App.get()).getNextStartedActivity()).setup().get();
        WebView page = (WebView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, game.getRequestedOrientation());
        data("game/openH5Game?{\"programId\":\"g1\"}");
        Intent again = shadowOf(App.get()).getNextStartedActivity();
        game = Robolectric.buildActivity(WebGameActivity.class, again).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, game.getRequestedOrientation());
        page = (WebView) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    /** The screen capture is asked for; granted, the recording service runs until stopped. */
    @Test
    public void screenRecordRoutesStartAndStopTheRecordingService() throws Exception {
        for (int result : new int[]{Activity.RESULT_CANCELED, Activity.RESULT_OK}) {
            data("util/startScreenRecord?{\"isSupportRecordAudio\":true}");
            Intent ask = shadowOf((Activity) main.get()).getNextStartedActivityForResult().intent;
            shadowOf((Activity) main.get()).receiveResult(ask, result, new Intent());
        }
        Intent service = shadowOf(App.get()).getNextStartedService();
        assertEquals("com.jalnoren.plugin.screenrecord.ScreenRecordService", service.getComponent().getClassName());
        assertNull(shadowOf(App.get()).getNextStartedService());
        // Without the microphone permission only the picture is recorded.
        assertFalse(service.getBooleanExtra("screen_record_audio", true));
        data("util/stopScreenRecord");
        assertEquals(service.getComponent(), shadowOf(App.get()).getNextStoppedService().getComponent());
    }

    /** The math and music-box videos play full screen; the page closes when a video ends. */
    @Test
    public void customVideoRoutesPlayTheVideo() throws Exception {
        data("custom/playMathVideo?{\"path\":\"/sdcard/math/one.mp4\"}");
        Activity math = Robolectric.buildActivity(MathVideoActivity.class, shadowOf(App.get()).getNextStartedActivity()).setup().get();
        data("custom/playMusicBoxVideo?{\"path\":\"/sdcard/box/song.mp4\"}");
        Activity box = Robolectric.buildActivity(MathVideoActivity.class, shadowOf(App.get()).getNextStartedActivity()).setup().get();
        ShadowVideoView mathVideo = shadowOf((VideoView) ((ViewGroup) math.findViewById(android.R.id.content)).getChildAt(0));
        ShadowVideoView boxVideo = shadowOf((VideoView) ((ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("/sdcard/math/one.mp4", mathVideo.getVideoPath());
        assertEquals("/sdcard/box/song.mp4", boxVideo.getVideoPath());
        assertEquals(ShadowVideoView.START, mathVideo.getCurrentVideoState());
        boxVideo.getOnCompletionListener().onCompletion(null);
        assertTrue(box.isFinishing());
        assertFalse(math.isFinishing());
    }

    /** The game's pause scene covers the game until its continue button is tapped. */
    @Test
    public void pauseSceneRouteShowsThePausePage() throws Exception {
        data("game/showPauseScene");
        Intent pause = shadowOf(App.get()).getNextStartedActivity();
        ActivityController<ScenePauseActivity> page = Robolectric.buildActivity(ScenePauseActivity.class, pause).setup();
        assertFalse(page.get().isFinishing());
        page.get().findViewById(com.jalnoren.R.id.scene_pause_resume).performClick();
        assertTrue(page.get().isFinishing());
    }
}
