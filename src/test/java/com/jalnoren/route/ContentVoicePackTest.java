package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.startToMain;
import static com.jalnoren.route.GameRouteCalls.text;
import static org.junit.Assert.assertEquals;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.network.P03TestSignature;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import localserver.StandInServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Content plugins (voice pack), from the start to the game's route. The pack is downloaded
 * over TLS (the download module moves http to https), which the stand-in server's JDK TLS answers
 * only without Robolectric's Conscrypt provider.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ContentVoicePackTest {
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
     * In a foreign app language the home page's start asks the server for the voice pack of
     * that language and audio version, downloads and unpacks it; the game's sound path is then the
     * unpacked pack.
     */
    @Test
    public void startFetchesTheVoicePackTheGameSoundPathNames() throws Exception {
        P03TestSignature.register();
        Locale.setDefault(Locale.CHINA);
        File pack = new File(App.get().getFilesDir(), "googlesound/1000/zh");
        File voice = new File(pack, "snd/voice/welcome.mp3");
        // The device has free storage, as the start's device (Robolectric's reports none): the
        // download module checks it before it sizes the pack's file.
        ShadowStatFs.registerStats("/", 1_000_000, 500_000, 500_000);
        startToMain();
        idleUntil(voice::isFile);
        StandInServer.Call call = server.calls("/AppData/GetAppDataLangFile").get(0);
        JSONObject asked = new JSONObject(server.decode(call, call.body));
        assertEquals("1000 zh", asked.getString("VerID") + " " + asked.getString("Langs"));
        assertEquals("placeholder: the welcome line in Chinese",
                new String(Files.readAllBytes(voice.toPath()), StandardCharsets.UTF_8));
        assertEquals(pack.getPath(), text("business/getSoundPath"));
    }
}
