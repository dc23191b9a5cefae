/*
 * Holds one configuration entry as a code and value string pair, mapped by Gson to the keys
 * configCode and configValue, plus the known code names as constants. A caller matches
 * getConfigCode against a constant such as THREAD_POOL_OPTIMIZE to decide which setting
 * configValue carries. The value stays an unparsed string in this class.
 */
package com.ralbetec.jalnoren.ad.core.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/** 配置设置. */
public class ConfigSettingInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    /** AD强校验开关key. */
    public static final String AD_QUALITY_SDK_SWITCH = "AdQualitySDKSwitch";

    /** pdd_url key. */
    public final static String PDD_URL = "PddUrl";

    /** 批量上传配置 key. */
    public final static String BATCH_SEND_CONFIG = "BatchSendConfig";

    /** 采集安装应用key. */
    public final static String COLLECT_INSTALLED_APPS_ENABLED="QueryAllPackages";

    //错误信息key
    public final static String ERROR_INFO_FILTERS = "ErrorInfo_Filter";

    /** csj 是否禁用多进程配置key. */
    public final static String CSJ_DISABLE_MULTI_PROCESS = "CsjDisableMultiProcess";

    /** 素材采集配置key. */
    public final static String MATERIAL_COLLECT = "MaterialCollect";

    /** ADX接口adblock配置key. */
    public final static String ADX_API_ADBLOCK_SETTINGS = "adblocksettings";

    /** 横幅是否关闭重试. */
    public static final String BANNER_DISABLE_RETRY = "BANNER_DISABLE_RETRY";
    /** 横幅重试间隔. */
    public static final String BANNER_INTERVAL_BY_DISABLE_AUTOREFRESH = "BannerIntervalByDisableAutoRefresh";
    /** 插屏重试次数. */
    public static final String INTERSTITIAL_RETRY_NUMBER="INTERSTITIAL_RETRY_NUMBER";

    /** 是否开启线程池优化.*/
    public final static String THREAD_POOL_OPTIMIZE = "ThreadPoolOptimize";

    /** ConfigCode名 */
    @SerializedName("configCode")
    private String configCode;

    /** ConfigCode对应值 */
    @SerializedName("configValue")
    private String configValue;

    /** 获取ConfigCode名。
     * @return 成功则返回ConfigCode名，否则返回NULL */
    public String getConfigCode() {
        // Null until it is set or filled from JSON; an entry missing that key leaves it null.
        return configCode;
    }

    /** 获取ConfigCode对应值。
     * @return 成功则返回ConfigCode对应值，否则返回NULL */
    public String getConfigValue() {
        // Returned as the raw string; a numeric or boolean setting still has to be parsed by the
        // reader.
        return configValue;
    }

    /** 设置ConfigCode名。
     * @param configCode ConfigCode名称 */
    public void setConfigCode(String configCode) {
        this.configCode = configCode;
    }

    /** 设置ConfigCode对应值。
     * @param configValue ConfigCode对应值 */
    public void setConfigValue(String configValue) {
        // Stored without validation or type conversion.
        this.configValue = configValue;
    }
}
