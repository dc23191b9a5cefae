package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;

import java.util.List;

/**
 * 一组一起请求的位置及其请求状态：0 未请求，1 请求中，2 请求结束
 */
public final class PlaceRequestGroup {
    public volatile int requestState;
    public List<PlaceConfig> placeConfigs;
}
