package com.jalnoren.plugin.videool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnoren.app.App;
import com.jalnoren.plugin.videool.bean.VideoOlItemBean;
import com.jalnoren.plugin.videool.manager.VideoOlCache;
import com.jalnoren.plugin.videool.repository.VideoTagRepository;
import com.jalnoren.utils.NetUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Where the video list starts playing on WiFi (VideoOlRepository.loadVideoList). */
@RunWith(RobolectricTestRunner.class)
public class VideoOlListRulesTest {
    private final List<String> ids = new ArrayList<>();
    private int index;
    private long position;

    private static VideoOlItemBean item(String id) {
        VideoOlItemBean bean = new VideoOlItemBean();
        bean.setId(id);
        return bean;
    }

    private void load(List<VideoOlItemBean> fromServer) {
        new VideoTagRepository("com.jalnoren.nursery", "song").loadVideoList(fromServer, (list, playIndex, playPosition) -> {
            ids.clear();
            for (VideoOlItemBean bean : list) {
                ids.add(bean.getId());
            }
            index = playIndex;
            position = playPosition;
            return Unit.INSTANCE;
        });
    }

    private static void network(boolean wifi) {
        ConnectivityManager connectivity = (ConnectivityManager) App.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                wifi ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state));
        NetUtil.isNetActive(true);
    }

    /** On WiFi the same list as the cached one resumes at the video and position last played. */
    @Test
    public void wifiResumesTheLastPlayedVideo() {
        network(true);
        List<VideoOlItemBean> list = Arrays.asList(item("1"), item("2"), item("3"));
        VideoOlCache.getInstance().saveList("com.jalnoren.nursery_song", list);
        VideoOlCache.getInstance().saveLastPosition("com.jalnoren.nursery_song", "2", 5000L);
        load(list);
        assertEquals(Arrays.asList("1", "2", "3"), ids);
        assertEquals(1, index);
        assertEquals(5000L, position);
    }
}
