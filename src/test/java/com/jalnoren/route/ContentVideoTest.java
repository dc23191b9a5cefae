package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnoren.app.App;
import com.jalnoren.plugin.videool.R;
import com.jalnoren.plugin.videool.activity.FullScreenVideoActivity;
import com.jalnoren.plugin.videool.activity.VideoOlActivity;
import com.jalnoren.plugin.videool.adapter.VideoOlAdapter;
import com.jalnoren.plugin.videool.model.VideoOlFullScreenViewModel;
import com.jalnoren.plugin.videool.model.VideoOlViewModel;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.network.P03TestSignature;

import localserver.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Online video, from the game's routes after the start, on WiFi. */
@RunWith(RobolectricTestRunner.class)
public class ContentVideoTest {
    private static StandInServer server;
    private ActivityController<Main> main;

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
        server.calls.clear();
        P03TestSignature.register();
        main = GameRouteCalls.startToMain();
        ConnectivityManager connectivity = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** playSpecifiedVideo opens the full-screen player on the package tag's video list from the server and plays its first video's address. */
    @Test
    public void specifiedVideoPlaysTheTagListFromTheServer() throws Exception {
        data("video/playSpecifiedVideo?{\"appKey\":\"com.jalnoren.nursery\",\"category\":\"song\"}");
        Intent started = nextStarted();
        assertEquals(FullScreenVideoActivity.class.getName(), started.getComponent().getClassName());
        FullScreenVideoActivity page = Robolectric.buildActivity(FullScreenVideoActivity.class, started).setup().get();
        VideoOlFullScreenViewModel model = new ViewModelProvider(page).get(VideoOlFullScreenViewModel.class);
        idleUntil(() -> model.getUrlLiveData().getValue() != null);
        assertEquals("song", server.calls("/Materials/GetMaterialsData").get(0).query.get("TagCode"));
        assertEquals("1001", server.calls("/MediaInfo/GetPlayUrl").get(0).query.get("MediaID"));
        assertEquals(server.url() + "/MediaStatic/1001.mp4", model.getUrlLiveData().getValue());
    }

    /** videoAlbum opens the video list page, which lists the album's videos from the server and readies the first one's address. */
    @Test
    public void videoAlbumListsTheAlbumFromTheServer() throws Exception {
        ActivityController<VideoOlActivity> page = listPage("video/videoAlbum?{\"albumId\":\"88\"}");
        assertEquals("88", server.calls("/AlbumInfo/GetAlbumMediaInfoPage").get(0).query.get("AlbumID"));
        assertEquals(2, adapter(page).getItemCount());
        assertEquals("两只老虎", adapter(page).getItem(0).getName());
        assertEquals(server.url() + "/MediaStatic/1002.mp4", model(page).getUrlLiveData().getValue());
    }

    /** playMv lists a product's videos (its function data) on the list page and readies the first one's address. */
    @Test
    public void mvListsTheProductsVideosFromTheServer() throws Exception {
        ActivityController<VideoOlActivity> page = listPage("video/playMv?{\"productID\":\"5001\"}");
        assertEquals("5001", server.calls("/Function/GetFunctionData").get(0).query.get("targetProductID"));
        assertEquals("拔萝卜", adapter(page).getItem(0).getName());
        assertEquals(server.url() + "/MediaStatic/1003.mp4", model(page).getUrlLiveData().getValue());
    }

    /** ottAlbumVideo lists the OTT album's videos from the server (the default network's address follows the server setting) and readies the first one's address. */
    @Test
    public void ottAlbumListsItsVideosFromTheServer() throws Exception {
        ActivityController<VideoOlActivity> page = listPage("video/ottAlbumVideo?{\"albumId\":\"77\"}");
        assertEquals(2, adapter(page).getItemCount());
        assertEquals("小熊过河", adapter(page).getItem(0).getName());
        assertEquals(server.url() + "/MediaStatic/7001.mp4", model(page).getUrlLiveData().getValue());
    }

    /** The list page a route opened, once its first video's address is ready. */
    private ActivityController<VideoOlActivity> listPage(String route) throws Exception {
        data(route);
        Intent started = nextStarted();
        assertEquals(VideoOlActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<VideoOlActivity> page = Robolectric.buildActivity(VideoOlActivity.class, started).setup();
        idleUntil(() -> model(page).getUrlLiveData().getValue() != null);
        return page;
    }

    private static VideoOlViewModel model(ActivityController<VideoOlActivity> page) {
        return new ViewModelProvider(page.get()).get(VideoOlViewModel.class);
    }

    private static VideoOlAdapter adapter(ActivityController<VideoOlActivity> page) {
        return (VideoOlAdapter) ((RecyclerView) page.get().findViewById(R.id.rvVideoList)).getAdapter();
    }

    private Intent nextStarted() throws Exception {
        Intent[] started = new Intent[1];
        idleUntil(() -> started[0] != null || (started[0] = shadowOf(main.get()).getNextStartedActivity()) != null);
        return started[0];
    }
}
