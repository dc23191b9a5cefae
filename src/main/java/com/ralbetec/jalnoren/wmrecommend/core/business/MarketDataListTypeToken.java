package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsMarketData;

import java.util.List;

/**
 * 市场数据列表的类型
 */
public final class MarketDataListTypeToken extends TypeToken<List<RecommendsMarketData>> {
}
