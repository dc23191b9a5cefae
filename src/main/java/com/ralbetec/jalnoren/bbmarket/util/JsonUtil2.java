package com.ralbetec.jalnoren.bbmarket.util;

import com.google.gson.Gson;

/**
 * 跳转市场SDK共用的Gson：各处按用途取名（日志打印、头信息、读写源产品数据），是同一个实例
 */
public final class JsonUtil2 {
    public static final Gson gson = new Gson();
    public static final Gson parser = gson;
    public static final Gson JsonSerializer = gson;
    public static final Gson writeGson = gson;
    public static final Gson readGson = gson;
}
