package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.jalnoren.app.C;
import com.jalnoren.plugin.videoview.activity.SplashVideoActivity;
import com.jalnoren.plugin.videoview.manager.SplashVideoManager2;
import com.jalnoren.plugin.videoview.manager.SplashViewManager;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.SdUtil;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.baseservice.manager.StartProcessManager;
import com.ralbetec.jalnoren.network.P03TestSignature;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import localserver.StandInServer;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Start-up video: the start-up material from the server, shown at the next start.
 * The material is downloaded over TLS, which the stand-in server's JDK TLS answers only without
 * Robolectric's Conscrypt provider.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ContentStartMaterialTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * At the start the VideoView plugin asks the server for the start-up material, downloads
     * the video its device can decode (an AVC codec of 1080p here) and saves the list the next start
     * chooses from. On the start's device (API 35) the download module asks for the https form of
     * the address, which the stand-in answers on its TLS port. At the next start the plugin's init
     * chooses the material from that list, and its start step opens the start video page on the
     * downloaded video.
     */
    @Test
    public void startDownloadsTheServersStartVideoForTheNextStart() throws Exception {
        MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
        level.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
        level.level = MediaCodecInfo.CodecProfileLevel.AVCLevel51;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("avc.codec").setIsEncoder(false)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                        .setIsEncoder(false).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{level})
                        .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
                .build());
        P03TestSignature.register();
        File video = new File(C.Path.SELF_PATH + "/splash/material/start_2026.mp4");
        File saved = new File(C.Path.SELF_PATH + "/splash/material/data/" + SplashVideoManager2.ASSEMBLED_DATA_FILE);
        // C.Path is fixed at the sandbox's first start, so an earlier test's start may have left
        // its material there; this start begins as a fresh install.
        SdUtil.deleteFolderFile(C.Path.SELF_PATH + "/splash/material", true);
        // The device has room for the video, which the download module checks when the server
        // names its length.
        ShadowStatFs.registerStats("/", 1_000_000, 500_000, 500_000);
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        // The list is saved once the material's downloads are through.
        idleUntil(() -> read(saved).contains("start-2026"));
        assertEquals(1, server.calls("/MatrixOpenCartoon/GetOpenCartoonData").size());
        assertEquals(server.data("media/start_2026.mp4"), read(video));
        assertEquals("start-2026", new JSONArray(read(saved)).getJSONObject(0).getString("resID"));

        // The next start: PluginVideoView.initSDK reads the saved list first, then the start step runs.
        SplashVideoManager2.getInstance().initData();
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        StartProcessManager.getInstance().startProcess(launcher, null);
        Intent page = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashVideoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(SplashViewManager.SplashType.TYPE_VIDEO, page.getIntExtra(SplashVideoActivity.VIDEO_TYPE_EXTRA, -1));
        assertEquals(video.getPath(), page.getStringExtra(SplashVideoActivity.AUDIO_PATH_EXTRA));
    }

    private static String read(File file) {
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
