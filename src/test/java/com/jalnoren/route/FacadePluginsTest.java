package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static com.jalnoren.route.GameRouteCalls.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.plugin.musicalbum.MusicPlayActivity;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;
import java.util.GregorianCalendar;

import localserver.StandInServer;

/**
 * The plugins written in the second round, from the game's routes: the music album and
 * the welcome audio album (MusicAlbum, AudioPlay) on the stand-in media-data service, and the baby's
 * age (AgeSetting) from the account.
 */
@RunWith(RobolectricTestRunner.class)
public class FacadePluginsTest {
    private static StandInServer server;

    /** One server for the class: the app's network keeps the address it first took. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void start() throws Exception {
        P03TestSignature.register();
        // The stand-in's audio files are no sound: the shadow player takes any source as 1 s long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        GameRouteCalls.startToMain();
    }

    private static ActivityController<MusicPlayActivity> openedPage() {
        Intent page = shadowOf(App.get()).getNextStartedActivity();
        assertEquals(MusicPlayActivity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(MusicPlayActivity.class, page).setup();
    }

    /**
     * The music page plays the album from the asked audio on until the game stops it; the
     * welcome page's album plays on the same page.
     */
    @Test
    public void musicAlbumsPlay() throws Exception {
        assertEquals(1, status("music/openMusicPlayPage?{\"albumId\":\"301\",\"albumName\":\"儿歌\",\"specifyId\":\"3012\"}"));
        ActivityController<MusicPlayActivity> page = openedPage();
        idleUntil(() -> playing().optBoolean("isPlaying"));
        assertEquals("3012", playing().getString("mediaId"));
        assertEquals("301", server.calls("/AlbumInfo/GetAlbumMediaInfoPage").get(0).query.get("AlbumID"));
        assertEquals(1, status("music/stopMusicPlay"));
        assertEquals("{\"isPlaying\":false}", text("music/isMusicPlaying"));
        assertTrue(page.get().isFinishing());
        // The welcome page's audio album opens on the same play page, from its first audio.
        assertEquals(1, status("music/openWelcomeAudioPlayPage?{\"albumId\":\"301\"}"));
        openedPage();
        idleUntil(() -> playing().optBoolean("isPlaying"));
        assertEquals("3011", playing().getString("mediaId"));
    }

    /** The game's own audio (util/playAudio, not the album page) plays the address it gives until util/stopAudio releases it. */
    @Test
    public void gameAudioPlaysUntilStopped() throws Exception {
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
        String url = server.url() + "/MediaStatic/3013.mp3";
        data("util/playAudio?" + new JSONObject().put("url", url));
        idleUntil(() -> player[0] != null && player[0].getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), player[0].getDataSource());
        data("util/stopAudio");
        assertEquals(ShadowMediaPlayer.State.END, player[0].getState());
    }

    /**
     * The age the game reads (business/getAge4Umeng) is the baby's, from the birthday in the account.
     * It goes up on the birthday itself, also for a baby born in a year whose leap day puts the
     * birthday on another day of the year than this year's date.
     */
    @Test
    public void ageIsTheBabysFromTheAccount() throws Exception {
        AccountManager.getBusiness().getLoginBusiness().login("13900139026", "abc12345", () -> null, msg -> null, () -> null);
        idleUntil(() -> AccountManager.getUserData().isLogin() && AccountManager.getBabyData().getBabyInfo() != null);
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -4);
        born.add(Calendar.DAY_OF_YEAR, -30);
        data("account/updateBabyInfo?name=果果&birthday=" + born.getTimeInMillis() + "&sex=2");
        idleUntil(() -> "果果".equals(AccountManager.getBabyData().getBabyInfo().getName()));
        assertEquals("4", text("business/getAge4Umeng"));

        GregorianCalendar now = new GregorianCalendar();
        int years = 5;
        while (now.isLeapYear(now.get(Calendar.YEAR) - years) == now.isLeapYear(now.get(Calendar.YEAR))) {
            years++;
        }
        born = (Calendar) now.clone();
        born.add(Calendar.YEAR, -years);
        setBirthday(born.getTimeInMillis());
        assertEquals(String.valueOf(years), text("business/getAge4Umeng"));
        born = (Calendar) now.clone();
        born.add(Calendar.DAY_OF_MONTH, 1);
        born.add(Calendar.YEAR, -years);
        setBirthday(born.getTimeInMillis());
        assertEquals(String.valueOf(years - 1), text("business/getAge4Umeng"));
    }

    private static void setBirthday(long birthday) throws Exception {
        data("account/updateBabyInfo?name=果果&birthday=" + birthday + "&sex=2");
        idleUntil(() -> AccountManager.getBabyData().getBabyInfo().getBirthday() == birthday);
    }

    private static String answer(String url) {
        try {
            return text(url);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static JSONObject playing() {
        try {
            return new JSONObject(answer("music/isMusicPlaying"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
