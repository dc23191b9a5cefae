package com.jalnoren.plugins.interfaces;

import android.content.Context;

/**
 * Describe：移动安全联盟设备标识插件
 */
public interface IMsaSdk {

    void initOaid(Context context);
}
