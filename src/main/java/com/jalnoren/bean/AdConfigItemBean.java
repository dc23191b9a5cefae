package com.jalnoren.bean;

import java.io.Serializable;

/**
 * 横幅广告管理插件的广告位配置项；由配置数据解析后原样交给 BannerManager 插件
 */
public class AdConfigItemBean implements Serializable {
}
