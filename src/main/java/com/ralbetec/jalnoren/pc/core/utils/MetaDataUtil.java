/*
 * Reads the application's manifest meta-data once into a lazily built singleton and serves int
 * lookups from it. The nested holder class creates the instance on the first getInstance call. The
 * constructor fetches ApplicationInfo through BBHelper's context and package name. getInt falls
 * back to the caller's default whenever that read left METADATA null.
 */
package com.ralbetec.jalnoren.pc.core.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;

/**
 * <pre>
 *     desc   : Application配置信息管理
 * </pre>
 */
public class MetaDataUtil {

  /**
   * @Fields changeQuickRedirect : 补丁方法
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 数据
   */
  public Bundle METADATA;

  /**
   * 单例持有者
   * 
   */
  private static class SingletonHolder {
    /**
     * @Fields changeQuickRedirect : 补丁方法
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 单例
     */
    private static final MetaDataUtil instance = new MetaDataUtil();
  }

  /**
   * <p>Title: getInstance</p>
   * <p>Description: </p>
   * @return
   */
  public static MetaDataUtil getInstance() {
    // A patch registered in changeQuickRedirect can return its own instance instead of the
    // holder's.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, null, changeQuickRedirect, true,
        "getInstance()",
        new Class[] {}, MetaDataUtil.class);
    if (proxyResult.isSupported) {
      return (MetaDataUtil)proxyResult.result;
    }
    return SingletonHolder.instance;
  }

  private MetaDataUtil() {
    ApplicationInfo info = null;
    try {
      // Any failure, including a missing package, is caught and leaves METADATA null rather than
      // making getInstance throw.
      PackageManager pm = BBHelper.getAppContext().getPackageManager();
      if (pm == null) {
        return;
      }
      info = pm.getApplicationInfo(BBHelper.getPackageName(), PackageManager.GET_META_DATA);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (info == null) {
      return;
    }
    METADATA = info.metaData;
  }

  /**
   * <p>Title: getInt</p>
   * <p>Description: </p>
   * @param key
   * @param defaultValue
   * @return
   */
  public int getInt(String key, int defaultValue) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {key,new Integer(defaultValue)}, this, changeQuickRedirect, false,
        "getInt(String,int)",
        new Class[] {String.class,int.class}, int.class);
    if (proxyResult.isSupported) {
      return (int)proxyResult.result;
    }
    if (METADATA == null) {
      return defaultValue;
    }
    // Bundle.getInt also returns defaultValue when the key is absent or not mapped to an int.
    return METADATA.getInt(key, defaultValue);
  }

}
