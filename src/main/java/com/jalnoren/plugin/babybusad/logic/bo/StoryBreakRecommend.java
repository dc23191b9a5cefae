/*
 * Configures the base loader for place 10009 with image type 3 and its page code, keeping all base
 * behaviour.
 */
package com.jalnoren.plugin.babybusad.logic.bo;

import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;

/**
 * Desc: 休息一下故事页自媒体，推荐位：10009
 */
public class StoryBreakRecommend extends BaseRecommend{

    public StoryBreakRecommend() {
        placeConfig = new PlaceConfig();
        placeConfig.setImageType(3);
        placeConfig.setPageCodeStr("休息一下故事推荐");
        placeConfig.setPlaceId(10009);
    }

}
