/*
 * Turns the device's default time zone ID into a continent or ocean label. An ID of up to three
 * characters is looked up in a fixed table of short zone codes. A longer ID yields its first
 * slash-separated segment. Null comes back for a null ID, an unlisted short code, an ID without a
 * slash, API levels below N, or any exception.
 */
package com.ralbetec.jalnoren.ad.apibase.util;

import android.icu.util.TimeZone;
import android.os.Build;

import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ZoneUtil {
    public static final String  ASIA = "Asia";
    public static final String  INDIA = "India";
    public static final String  EUROPE = "Europe";
    public static final String  AMERICA = "America";
    public static final String  AUSTRALIA = "Australia";
    public static final String  AFRICA = "Africa";
    public static final String  PACIFIC = "Pacific";
    /**
     * For example, "America/Argentina/Buenos_Aires" gives "America" and "PST" gives "America".
     * "EST5EDT" is longer than three characters and has no slash, so it gives null. A prefix is
     * returned as is, without checking it against the constants above.
     */
    public static String getContinentFromTimezone(String timezoneId) {
        if (timezoneId != null) {
            // The length check comes first, so a three-character ID is never split; an unlisted
            // code gets null from the map.
            if (timezoneId.length() <= 3) {
                return SHORTEN_TIMEZONE_AREA_MAP.get(timezoneId);
            }
            String[] substrings = timezoneId.split("/");
            if (substrings.length > 1) {
                return substrings[0];
            }
        }
        return null;
    }

    /**
     * Built once when the class loads, using an anonymous HashMap subclass. GMT and UTC map to
     * Europe, and IST maps to India rather than Asia.
     */
    public static final Map<String, String> SHORTEN_TIMEZONE_AREA_MAP = new HashMap<String, String>() {{
        put("MIT", PACIFIC);
        put("HST", AMERICA);
        put("AST", AMERICA);
        put("PST", AMERICA);
        put("MST", AMERICA);
        put("PNT", AMERICA);
        put("CST", AMERICA);
        put("EST", AMERICA);
        put("IET", AMERICA);
        put("PRT", AMERICA);
        put("CNT", AMERICA);
        put("AGT", AMERICA);
        put("BET", AMERICA);
        put("GMT", EUROPE);
        put("UTC", EUROPE);
        put("WET", EUROPE);
        put("ECT", EUROPE);
        put("ART", AFRICA);
        put("CAT", AFRICA);
        put("EET", EUROPE);
        put("EAT", AFRICA);
        put("MET", ASIA);
        put("NET", ASIA);
        put("PLT", ASIA);
        put("IST", INDIA);
        put("BST", ASIA);
        put("VST", ASIA);
        put("CTT", ASIA);
        put("JST", ASIA);
        put("ACT", AUSTRALIA);
        put("AET", AUSTRALIA);
        put("SST", PACIFIC);
        put("NST", PACIFIC);
    }};

    /**
     * 获取用户所在的洲或者海域
     */
    public static String getRegionOceanOrContinent(){
        // android.icu.util.TimeZone exists only from API 24 (N), which explains the version gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                TimeZone currentTimeZone = TimeZone.getDefault();
                return getContinentFromTimezone(currentTimeZone.getID());
            }catch (Exception e){
                // The error is logged through a lazy message supplier, and the method falls
                // through to return null.
                LogUtil.e(() -> e.getMessage());
            }
        }
        return null;
    }
}
