/*
 * Counts calendar days between two dates in the default time zone, ignoring time of day; each call
 * first offers itself to PatchProxy.
 */
package com.ralbetec.jalnoren.pc.core.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

  /**
   * @Fields changeQuickRedirect : 补丁方法
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * <p>
   * Title: getGapCount
   * </p>
   * <p>
   * Description: 时间差
   * </p>
   *
   * @param startDate
   * @param endDate
   * @return
   */
  public static int getGapCount(Date startDate, Date endDate) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {
        startDate, endDate }, null, changeQuickRedirect, true, "getGapCount(Date,Date)", new Class[] { Date.class, Date.class }, int.class);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    Calendar fromCalendar = Calendar.getInstance();
    fromCalendar.setTime(startDate);
    // Clearing hour through millisecond pins both dates to local midnight, so 23:00 on one day and
    // 01:00 on the next are 1 day apart; neither date may be null.
    fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
    fromCalendar.set(Calendar.MINUTE, 0);
    fromCalendar.set(Calendar.SECOND, 0);
    fromCalendar.set(Calendar.MILLISECOND, 0);

    Calendar toCalendar = Calendar.getInstance();
    toCalendar.setTime(endDate);
    toCalendar.set(Calendar.HOUR_OF_DAY, 0);
    toCalendar.set(Calendar.MINUTE, 0);
    toCalendar.set(Calendar.SECOND, 0);
    toCalendar.set(Calendar.MILLISECOND, 0);

    // 毫秒差
    long overTimes = toCalendar.getTime().getTime() - fromCalendar.getTime().getTime();
    // Rounding rather than truncating keeps a 23- or 25-hour day across a daylight-saving change
    // counting as 1; an end before the start gives a negative count.
    long days = Math.round(overTimes / (1000d * 60 * 60 * 24));

    return (int) days;
  }
}
