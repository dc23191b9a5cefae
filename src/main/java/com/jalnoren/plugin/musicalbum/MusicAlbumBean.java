package com.jalnoren.plugin.musicalbum;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页专辑音频
 */
public class MusicAlbumBean {

    public List<MusicBean> items = new ArrayList<>();

    /**
     * 一首音频：媒体 ID、名称、播放地址
     */
    public static class MusicBean {
        public String mediaId = "";
        public String name = "";
        public String url = "";
    }
}
