package com.jalnoren.plugin.videool.bean;

import java.util.List;

/**
 * 专辑媒体分页接口（AlbumInfo/GetAlbumMediaInfoPage）的数据：专辑中的媒体
 */
public class AlbumVideoItemBean {
    public List<AlbumMediaData> albumMediaData;

    public static class AlbumMediaData {
        public long mediaID;
        public String name;
        public String coverUrl;
        public String markTag;
        public int publishType;
        public double mediaPrice;
    }
}
