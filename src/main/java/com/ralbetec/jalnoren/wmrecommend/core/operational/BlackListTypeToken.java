package com.ralbetec.jalnoren.wmrecommend.core.operational;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.wmrecommend.core.bean.BlackListBean;

import java.util.List;

/**
 * 黑名单缓存文件的类型
 */
public final class BlackListTypeToken extends TypeToken<List<BlackListBean>> {
}
