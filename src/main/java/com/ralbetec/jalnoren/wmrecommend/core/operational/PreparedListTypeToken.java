package com.ralbetec.jalnoren.wmrecommend.core.operational;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;

import java.util.List;

/**
 * 预备数据文件的类型
 */
public final class PreparedListTypeToken extends TypeToken<List<RecommendsBean>> {
}
