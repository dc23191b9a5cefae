package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 已请求位置ID列表的类型
 */
public final class PlaceIdListType extends TypeToken<List<Integer>> {
}
