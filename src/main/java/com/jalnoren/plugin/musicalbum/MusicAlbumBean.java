package com.jalnoren.plugin.musicalbum;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页专辑音频
 */
public class MusicAlbumBean {

    @SerializedName("albumMediaData")
    public List<MusicBean> items = new ArrayList<>();

    /**
     * 一首音频：媒体 ID、名称、播放地址（专辑接口不给，播放前向媒体信息接口取）
     */
    public static class MusicBean {
        @SerializedName("mediaID")
        public String mediaId = "";
        public String name = "";
        public String url = "";
    }
}
