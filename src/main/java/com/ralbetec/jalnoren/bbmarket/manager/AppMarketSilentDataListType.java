package com.ralbetec.jalnoren.bbmarket.manager;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.bbmarket.bean.AppMarketSilentData;

import java.util.List;

/**
 * 市场直投/静默下载列表的类型
 */
public final class AppMarketSilentDataListType extends TypeToken<List<AppMarketSilentData>> {
}
