/*
 * Holds string constants used as Umeng event keys; getUninstallAnalysisList puts the two uninstall
 * keys into the str1 field of the records it builds.
 */
package com.jalnoren.plugin.shutdown.analysis;

/**
 * Interface fields are implicitly public static final constants.
 */
public interface ShutdownUmKey {
    String EXPOSURE = "1ec6579cd39048719bab649e3dfd2e93";//曝光
    String VIEW_LOAD = "B31831BAB1CD0EA81E12D71A12B7FC59";  // 自有应用资源下载成功
    String DEFAULT_SELFAD_EXPLORE = "2FC9476BFA62A16B52704E7D581EFE96";//缺省自有应用播放
    String CLICK = "a987a02a4d1f484d822ce6ddd59b39f9";//点击
    String DOWNLOAD = "aeb35d2b061641c58cd7ae90d5d09b85";//自有应用开屏进入下载
    String INSTALL = "6d892f1805c24e87b1c2874fe9e11812";//自有应用开屏进入安装
    String DOWNLOAD_COMPLETE = "ce0cb2ba893141279cfd1b2037759d8f";//自有应用下载完成
    String INSTALL_COMPLETE = "0ac06b84f9db40af997102c13e6d0902";//自有应用安装完成

    /**
     * Paired with status 3 in getUninstallAnalysisList, and the next key with status 4.
     */
    String UNINSTALL_APK_INSTALL = "49B876962525378BA25379F88EF48708";//App卸载引导安装
    String UNINSTALL_APK_INSTALL_COMPLETE = "81AF1E18CC9868F5BF6958F135598538";//App卸载引导安装完成

    String LOCAL_APP_EXPOSURE = "6CA6572F50140D99ADC72C5A5BB838B7";  // 本地广告展示
    String LOCAL_APP_CLICK = "B1CA7D67729FB6CBF41DFC0D42D524DF";  // 本地广告点击

    String MARKET_EXPOSURE = "7464067C453F12E0326493C4F7D37F40";
    String MARKET_CLICK = "9614012520C7DF0539FA9A8335BE7F31";
}
