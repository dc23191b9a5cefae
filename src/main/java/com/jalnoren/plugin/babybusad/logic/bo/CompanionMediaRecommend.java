/*
 * Configures the base loader for place 10007 with image type 3 and its page code, keeping all base
 * behaviour.
 */
package com.jalnoren.plugin.babybusad.logic.bo;

import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;

/**
 * Desc: 陪伴式自媒体，推荐位Id：10007
 */
public class CompanionMediaRecommend extends BaseRecommend {

    public CompanionMediaRecommend() {
        placeConfig = new PlaceConfig();
        placeConfig.setImageType(3);
        placeConfig.setPageCodeStr("陪伴式自媒体");
        placeConfig.setPlaceId(10007);
    }



}
