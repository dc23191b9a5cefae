/*
 * Gathers the common request header sent with each API call into one object, whose fields Gson
 * serializes under their annotated JSON names. processBaseHeader fills almost every field in one
 * pass from the static AiolosConfig values, the device and app language, the current network type,
 * the default locale country and the time zone offset. Fields it does not set keep their current
 * value: headVerID keeps its field initializer, and isDebugModel and appLang are only written
 * under a condition. The setters let a caller overwrite single values before or after that pass.
 */
package com.jalnoren.aiolos.pojo;

import android.text.TextUtils;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.util.DeviceInfo;
import com.jalnoren.aiolos.util.NetworkUtils2;
import com.jalnoren.aiolos.util.TimeUtils;
import com.google.gson.annotations.SerializedName;
import com.ralbetec.android.base.util.LanguageUtil;

import java.util.Locale;

/**
 * 接口通用头部信息
 */
public class AiolosBaseHeader {

    @SerializedName("ProjectID")
    private String projectID;

    @SerializedName("ProductID")// 产品号
    private String productID;

    @SerializedName("Appkey")// appKey 值
    private String appKey;

    @SerializedName("PackageName")// 包名
    private String packageName;

    @SerializedName("CHCode")// 渠道
    private String chCode;

    @SerializedName("VerCode")// 整数版本号
    private String verCode;

    @SerializedName("VerID")// 版本
    private String verID;

    @SerializedName("IsDebug")// 是否调试版
    private String isDebugModel;

    @SerializedName("SdkVer")// sdk版本
    private String sdkVer;

    @SerializedName("SdkVerID")// sdkVerId
    private String sdkVerID;

    /**
     * 头部版本ID
     */
    @SerializedName("HeadVerID")
    private String headVerID = "20";

    @SerializedName("PlatForm")
    private String platform;

    @SerializedName("PlatForm2")
    private String platform2;

    @SerializedName("OSType")// 操作系统类型 (2:Android)
    private String osType;

    @SerializedName("Screen")// 屏幕宽*屏幕高
    private String screen;

    @SerializedName("DeviceLang")// 设备语言
    private String deviceLang;

    @SerializedName("AppLang")// app语言
    private String appLang;

    @SerializedName("Lang")// 语言
    private String lang;

    @SerializedName("OSVer")// 操作系统版本号
    private String osVer;

    @SerializedName("OSSdkVer")// 操作系统SDK版本号
    private String osSdkVer;

    @SerializedName("DeviceModel")// 产品型号
    private String deviceModel;

    @SerializedName("DeviceType")// 设备商名称
    private String deviceType;

    @SerializedName("Net")// 网络类型
    private String net;

    @SerializedName("Country")// 国家
    private String country;

    @SerializedName("TimeZone")// 时区
    private String timeZone;

    @SerializedName("MCC")// 移动网络代码
    private String mcc;

    // 处理通用头部信息
    public void processBaseHeader() {
        // Config values are read at call time, so calling processBaseHeader again after
        // AiolosConfig changes refreshes the header.
        setProjectID(AiolosConfig.projectId);
        setProductID(AiolosConfig.productId);
        setAppKey(AiolosConfig.appKey);
        setPackageName(AiolosConfig.packageName);
        setChCode(AiolosConfig.chCode);
        setVerCode(AiolosConfig.verCode);
        setVerID(AiolosConfig.verId);
        // In a non-debug build isDebugModel is left unchanged, null unless a setter ran earlier,
        // rather than being set to a false marker.
        if (AiolosConfig.isDebug) {
            setIsDebug("1");
        }
        setSdkVer("");
        setSdkVerID("");
        setPlatform(AiolosConfig.platform);
        setPlatform2(AiolosConfig.platform2);
        setOsType("2");
        // Width and height are joined with "*", so a width of 1080 and a height of 2340 give
        // "1080*2340".
        setScreen(AiolosConfig.screenWidth + "*" + AiolosConfig.screenHeight);
        setDeviceLang(DeviceInfo.getLocale());
        String appLang = LanguageUtil.getAppLanguage();
        // An empty app language leaves appLang at its earlier value instead of overwriting it with
        // an empty string.
        if (!TextUtils.isEmpty(appLang)){
            setAppLang(appLang);
        }
        setLang(LanguageUtil.getLanguage());
        setOsVer(AiolosConfig.osVer);
        setOsSdkVer(AiolosConfig.osSdkVer);
        setDeviceModel(AiolosConfig.deviceModel);
        setDeviceType(AiolosConfig.deviceType);
        // Needs the AiolosCore singleton to already hold its Application, because the network type
        // code is read through that context.
        setNet(NetworkUtils2.getNetworkTypeCode(AiolosCore.getInstance().getApplication()));
        // Country comes from the JVM default locale and can be an empty string when that locale
        // has no region.
        setCountry(Locale.getDefault().getCountry());
        setTimeZone(TimeUtils.getTimeZoneOffsetString());
        // Any exception from LanguageUtil.getMNC is printed and swallowed, so mcc keeps its
        // earlier value and the rest of the header is still usable.
        try {
            setMcc(LanguageUtil.getMNC());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppLang(String appLang) {
        this.appLang = appLang;
    }

    public void setChCode(String chCode) {
        this.chCode = chCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeviceLang(String deviceLang) {
        this.deviceLang = deviceLang;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIsDebug(String isDebugModel) {
        this.isDebugModel = isDebugModel;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public void setOsSdkVer(String osSdkVer) {
        this.osSdkVer = osSdkVer;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlatform2(String platform2) {
        this.platform2 = platform2;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public void setSdkVerID(String sdkVerID) {
        this.sdkVerID = sdkVerID;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
    }

    public void setVerID(String verID) {
        this.verID = verID;
    }

}
