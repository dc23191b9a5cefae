package com.ralbetec.jalnoren.pc.core.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * <pre>
 *     desc   : 判断双击工具类
 * </pre>
 */
public final class ClickUtils {

  /**
   * @Fields changeQuickRedirect : 补丁方法
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Two clicks on the same view id less than this many milliseconds apart count as a double click.
   */
  private static final long DEFAULT_INTERVAL_MILLIS = 800;

  private static long         sLastClickTime  = 0;

  private static int          sLastClickViewId;

  private ClickUtils() {
    throw new UnsupportedOperationException("u can't instantiate me...");
  }

  /**
   * Return whether is fast double click.
   *
   * @return {@code true}: yes<br>
   *         {@code false}: no
   */
  public static boolean isFastDoubleClick() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, null, changeQuickRedirect, true, "isFastDoubleClick()", new Class[] {}, boolean.class);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    // A null view is treated as id 0, so every view-less call shares one slot.
    return isFastDoubleClick(null);
  }

  /**
   * Return whether is fast double click.
   *
   * @param v
   * @return {@code true}: yes<br>
   *         {@code false}: no
   */
  public static boolean isFastDoubleClick(View v) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
        v }, null, changeQuickRedirect, true, "isFastDoubleClick(View)", new Class[] { View.class }, boolean.class);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    return isFastDoubleClick(v, DEFAULT_INTERVAL_MILLIS);
  }

  /**
   * Return whether is fast double click.
   *
   * @param v
   * @param intervalMillis The interval of millis.
   * @return {@code true}: yes<br>
   *         {@code false}: no
   */
  public static boolean isFastDoubleClick(View v, long intervalMillis) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
        v, new Long(intervalMillis) }, null, changeQuickRedirect, true, "isFastDoubleClick(View,long)", new Class[] { View.class, long.class }, boolean.class);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    long time = System.currentTimeMillis();
    int viewId = 0;
    if (v != null) {
      viewId = v.getId();
    }
    long timeD = time - sLastClickTime;
    // A rejected click leaves the stored time unchanged, so the window always runs from the last
    // accepted click. A gap of zero or less, as with the same millisecond or a clock set back, is
    // accepted.
    if (0 < timeD && timeD < intervalMillis && viewId == sLastClickViewId) {
      return true;
    } else {
      sLastClickTime = time;
      sLastClickViewId = viewId;
      return false;
    }
  }

  /**
   * Record the current time as the last click time.
   */
  public static void upFastDoubleClick() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, null, changeQuickRedirect, true, "upFastDoubleClick()", new Class[] {}, void.class);
    if (proxyResult.isSupported) {
      return;
    }
    // Only the time is refreshed and the view id is kept. The next click on the last accepted view
    // within the interval is therefore reported as a double click.
    sLastClickTime = System.currentTimeMillis();
  }
}
