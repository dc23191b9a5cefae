package com.jalnoren.plugins.interfaces;

/**
 * Describe：华为 DRM 校验插件
 */
public interface IHuaweiDrm {

    void check();
}
