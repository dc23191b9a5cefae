package com.jalnoren.plugin.videool.bean;

import java.util.List;

/**
 * 标签内容接口（Materials/GetMaterialsData）的数据：该标签下的素材（视频）
 */
public class ZTVideoTagBean {
    public List<MaterialsData> materialsData;

    public static class MaterialsData {
        public long id;
        public String title;
        public String picUrl;
        public String markTag;
    }
}
