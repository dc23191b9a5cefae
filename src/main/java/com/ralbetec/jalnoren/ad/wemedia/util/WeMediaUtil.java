/*
 * Converts core-layer self-media ad parameters into the recommendation layer's PlaceConfig, either
 * one at a time or as a list. BeanPropertiesUtil copies the properties, and the UI callback is
 * handled apart through a forwarding IPlaceUiCallback.
 */
package com.ralbetec.jalnoren.ad.wemedia.util;

import com.ralbetec.jalnoren.ad.core.WeMediaAdParam;
import com.ralbetec.jalnoren.ad.core.internal.util.BeanPropertiesUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IPlaceUiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe : 自媒体工具类
 */
public class WeMediaUtil {
    private static final String TAG = "WeMediaUtil";

    /**
     * 参数转换
     * 主要是将Core层的封装成具体聚合层的PlaceConfig
     */
    public static PlaceConfig convertConfig(WeMediaAdParam param) {
        PlaceConfig config = new PlaceConfig();
        // The callback property is kept out of the generic copy and set by hand below, and only
        // when the param has one.
        BeanPropertiesUtil.copyPropertiesExclude(param, config, new String[]{"IPlaceUiCallback"});
        if (param.getIPlaceUiCallback() != null) {
            config.setIPlaceUiCallback(new IPlaceUiCallback() {
                @Override
                public void updateUiData(Map<String, String> map) {
                    // The param's callback is looked up again on every update rather than captured
                    // when the config is converted.
                    param.getIPlaceUiCallback().updateUiData(map);
                }
            });
        }
        return config;
    }

    public static List<PlaceConfig> convertConfigList(List<WeMediaAdParam> paramList) {
        // A null list gives null and an empty list gives a new empty list; otherwise there is one
        // config per param, in the same order.
        if (paramList == null) {
            return null;
        }
        List<PlaceConfig> list = new ArrayList<>();
        if (paramList.isEmpty()) {
            return list;
        }
        for (WeMediaAdParam param : paramList) {
            list.add(convertConfig(param));
        }
        return list;
    }
}
