/*
 * Keeps per-place configuration and extended data in maps keyed by place id, behind a lazily
 * created singleton. Neither map is assigned in this class, so both stay null until set from
 * outside. hasMultipleImageTypes reads placeConfigs to decide whether a place offers several image
 * styles.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsExtendedData;

import java.util.concurrent.ConcurrentHashMap;

/**
 * @类说明: 位置配置缓存类
 */
public final class PlaceConfigCache {
    public ConcurrentHashMap<Integer, PlaceConfig> placeConfigs;   // 位置配置
    public ConcurrentHashMap<Integer, RecommendsExtendedData> extendedDataMap;   // 扩展数据

    public static PlaceConfigCache instance;
    public static PlaceConfigCache getInstance() {
        if (instance == null) {
            synchronized(PlaceConfigCache.class){
                if (instance == null){
                    instance = new PlaceConfigCache();
                }
            }
        }
        return instance;
    }

    /**
     * 当前位置是否返回多种样式,通过图片类型列表的个数来判断是否是多图
     * @param placeID 位置id
     * @return 是否是多图
     */
    public final boolean hasMultipleImageTypes(int placeID){
        // An empty map, or a map with no entry for this id, gives false.
        if(WMRCollectionUtil.isEmpty(placeConfigs)||placeConfigs.get(placeID)==null){
            return false;
        }
        // Two or more image types count as multiple: a list with one type gives false and a list
        // with three gives true.
        return !WMRCollectionUtil.isEmpty(placeConfigs.get(placeID).getImageTypeList())&&placeConfigs.get(placeID).getImageTypeList().size()>=2;
    }

}
