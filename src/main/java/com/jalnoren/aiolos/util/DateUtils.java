/*
 * Date helpers built around a lazily created shared instance. The start-of-day and end-of-day
 * methods format the current local date, append a fixed clock time and parse the result back into
 * epoch milliseconds, returning -1 if that fails. A static helper renders any timestamp as a
 * compact date in Shanghai time.
 */
package com.jalnoren.aiolos.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * @描述 日期工具
 */
public class DateUtils {

	private static final ThreadLocal<SimpleDateFormat> dateTimeFormatHolder = new ThreadLocal<SimpleDateFormat>() {
		@Override
		public SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	};

	private static final ThreadLocal<SimpleDateFormat> dateFormatHolder = new ThreadLocal<SimpleDateFormat>() {
		@Override
		public SimpleDateFormat initialValue() {
			return new SimpleDateFormat("yyyy-MM-dd");
		}
	};

	private static DateUtils instance = null;

	public SimpleDateFormat shortDateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public SimpleDateFormat usDateFormat = new SimpleDateFormat("MM/dd/yyyy");

	private DateUtils() {

	}

	/**
	 * DateUtils 实例
	 */
	public static DateUtils getInstance() {
		if (instance == null) {
			instance = new DateUtils();
		}
		return instance;
	}

	/**
	 * 今日零时时间
	 *
	 * @return -1代表出错 其他的为时间戳
	 */
	public long getStartOfDay() {
		long result = -1;
		try {
			String now = formatCurrentTime("yyyy-MM-dd");
			// Yields today's local midnight. The result stays -1 if parsing returns null or
			// anything throws.
			Date nowDate = parseDate(now + " 00:00:00", "yyyy-MM-dd HH:mm:ss");
			if (nowDate != null) {
				result = nowDate.getTime();
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 明日零时时间
	 *
	 * @return -1代表出错 其他的为时间戳
	 */
	public long getEndOfDay() {
		long result = -1;
		try {
			String now = formatCurrentTime("yyyy-MM-dd");
			// The default lenient parser rolls hour 24 over to 00:00 of the next day, which gives
			// tomorrow's midnight.
			Date nowDate = parseDate(now + " 24:00:00", "yyyy-MM-dd HH:mm:ss");
			if (nowDate != null) {
				result = nowDate.getTime();
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 转换日期
	 */
	public Date parseDate(String input, String pattern) {

		// A new format is built on each call, so no parser state is shared between calls. A
		// ParseException is printed and turned into a null result.
		DateFormat df = new SimpleDateFormat(pattern);
		Date result = null;
		try {
			result = df.parse(input);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;

	}

	/**
	 * 转换为固定的模式<br>
	 *
	 * @param pattern 转为的日期格式
	 * @return 转换异常则返回null，正常返回转换的格式 例如"yyyy-MM-dd"
	 */
	public String formatCurrentTime(String pattern) {
		String result = null;
		try {
			Calendar calendar = new GregorianCalendar();
			DateFormat df = new SimpleDateFormat(pattern);
			// Uses the JVM default time zone and locale.
			result = df.format(calendar.getTime()).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 根据时间戳转换成yyyyMMdd的格式的时间,例如:20170614
	 */
	public static String formatCompactDate(long timestamp) {
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		// The fixed zone makes the output independent of the JVM default. For example, timestamp 0
		// gives "19700101" because it is 08:00 in Shanghai.
		dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
		return dateFormat.format(new Date(timestamp));
	}
}
