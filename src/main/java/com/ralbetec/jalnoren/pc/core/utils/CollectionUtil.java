/*
 * Null-safe emptiness check for any Collection, after the usual PatchProxy hook.
 */
package com.ralbetec.jalnoren.pc.core.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collection;

/**
 * 描述：集合工具类
 */
public class CollectionUtil {
  /**
   * @Fields changeQuickRedirect : 补丁方法
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 如果集合不为空
   * 
   * @Title: isNoEmpty
   * @param list
   * @return
   */
  public static boolean isNoEmpty(Collection list) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
        list }, null, changeQuickRedirect, true, "isNoEmpty(Collection)", new Class[] { Collection.class }, boolean.class);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    // Null counts as empty, so the result is true only for a non-null collection holding at least
    // one element.
    return (list != null) && (!list.isEmpty());
  }
}
