package com.jalnoren.bean;

import android.text.TextUtils;

/**
 * 打开或下载一个应用的信息
 */
public class OpenAppBean {
    public String appKey;
    public String appName;
    /**
     * 来源类型
     */
    public String type;
    /**
     * ad、selfad 等
     */
    public String adType;
    /**
     * 使用移动网络时是否仍打开应用市场
     */
    public boolean isNetUseTrafficToOpenMarket;

    /**
     * 网页巴士统计里的描述：应用名，没有时用包名
     */
    public String getWebBoxDescribe() {
        return TextUtils.isEmpty(appName) ? appKey : appName;
    }
}
