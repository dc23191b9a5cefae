/*
 * Process-wide holder for source and runtime data the SDK needs. initWithConfig copies ids,
 * environment and the personal-data switch from WMRConfig, records the start time, package name
 * and external files directory, and pushes the ad tag text to the host callback. The remaining
 * public fields are not set here.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRSPUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;

import java.util.HashMap;

public final class SourceDataManager {
   public static ChangeQuickRedirect changeQuickRedirect;
   public String lastError;
   public boolean enabled;
   public int pendingCount;
   public String packageName;
   public int retryCount;
   public int runEnvironment;
   public int lastState = -1;
   public int cacheCount;
   public int businessId;
   public String externalFilesDirPath;
   public long initTime;
   public boolean disablePersonalData;
   /**
    * Values taken from the first successful recommend response (RequestResultCallback).
    */
   public boolean initialized;
   public Integer templateId;
   public Integer trafficPlatformId;
   public String marketPackageNameData;
   /**
    * 上报间隔（分钟），服务端全局配置下发
    */
   public int reportInterval;
   /**
    * 是否禁用下载apk，服务端全局配置下发，0 为不禁用
    */
   public int disableDownload;

   /**
    * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
    * to other threads.
    */
   public static volatile SourceDataManager instance;

   public static SourceDataManager getInstance() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()", new Class[0],
              SourceDataManager.class);
      if (result.isSupported) {
         return (SourceDataManager) result.result;
      }
      // Checked again inside the lock so two threads that both pass the first check still create
      // only one instance.
      if (instance == null) {
         synchronized(SourceDataManager.class) {
            if (instance == null) {
               instance = new SourceDataManager();
            }
         }
      }
      return instance;
   }

   public final void initWithConfig(WMRConfig wmrConfig) {
      if (PatchProxy.proxy(new Object[]{wmrConfig}, this, changeQuickRedirect, false, "a(WMRConfig)",
              new Class[]{WMRConfig.class}, void.class).isSupported) {
         return;
      }
      this.businessId = wmrConfig.getBusinessId();
      WMRLog.i("WMR_源数据", "sourceAppId:" + this.businessId);
      // Wall-clock milliseconds at initialisation; calling initWithConfig again overwrites this
      // and the other copied values.
      this.initTime = System.currentTimeMillis();
      this.runEnvironment = wmrConfig.getRunEnvironment();
      wmrConfig.getChannel();
      this.packageName = BBModuleManager.getContext().getPackageName();
      this.disablePersonalData = wmrConfig.isDisablePersonalData();
      // The trailing slash lets callers append a file name directly.
      this.externalFilesDirPath = BBModuleManager.getContext().getExternalFilesDir(null) + "/";
      WMRLog.i("WMR_源数据", "externalFilesDirPath:" + this.externalFilesDirPath);

      // An exception from the package manager lookups, such as an unknown package, is caught and
      // printed; it skips the ad-tag update but keeps the fields already set above.
      try {
         int versionCode = BBModuleManager.getContext().getPackageManager().getPackageInfo(this.packageName, 0).versionCode;
         String versionName = BBModuleManager.getContext().getPackageManager().getPackageInfo(this.packageName, 0).versionName;
         String adTagText;
         // The ad tag is sent only when the stored flag allows it (default true) and a callback is
         // set; the text comes from preferences, with a built-in default.
         if (WMRSPUtil.getBoolean(BBModuleManager.getContext(), "babybuswmrsdk_config", "WMR_IS_SHOW_AD_TAG", true) && wmrConfig.getCallback() != null) {
            adTagText = WMRSPUtil.getString(BBModuleManager.getContext(), "babybuswmrsdk_config", "WMR_AD_TAG_TEXT", "广告");
            HashMap<String, String> uiData = new HashMap<>();
            uiData.put("adTagText", adTagText);
            wmrConfig.getCallback().updateUiData(uiData);
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
