package com.ralbetec.jalnoren.wmrecommend.core.defaultdata.util;

import java.util.List;
import java.util.Map;

/**
 * 默认图资源信息：按位置ID保存从 assets 读到的资源文件列表
 */
public final class DefaultDataCache {
    public static Map<Integer, List<String>> resourceMap;
    /**
     * 是否已经通过 loadResourceInfoFromAssets 读取过资源信息
     */
    public static boolean loaded;
}
