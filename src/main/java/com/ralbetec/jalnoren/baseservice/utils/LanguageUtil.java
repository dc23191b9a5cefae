/*
 * Reports the app's current language, numeric id, Chinese name and a group label, and keeps a
 * default language. The language getters delegate to the base LanguageUtil class of the same name.
 * setDefaultLanguage writes one value both to a local static field and to that base class;
 * getDefaultLanguage then reads only the local copy and narrows it to one of three accepted codes.
 * getLangGroup buckets the id from getLanguageInt into one of four fixed labels. Each method first
 * asks PatchProxy and returns its result when it reports the call as handled.
 */
package com.ralbetec.jalnoren.baseservice.utils;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 调用方法：<p>
 * 1.获取当前语言：{@link #getLanguage()} <p>
 * 2.获取中文语种名：{@link #getLanguageChinese()} <p>
 * 3.默认语言：{@link #getDefaultLanguage()} <p>
 * 4.语言id：{@link #getLanguageInt()} <p>
 * 5.语言分组：{@link #getLangGroup()}
 */

public class LanguageUtil {
    /**
     * Most getters pass through to com.ralbetec.android.base.util.LanguageUtil. Only the
     * default-language check uses the local field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 当前默认语言
     */
    private static String mDefaultLanguage;

    /**
     * 获取Android语言
     */
    public static String getAndroidLanguage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getAndroidLanguage()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return com.ralbetec.android.base.util.LanguageUtil.getAndroidLanguage();
    }

    /**
     * 获取BB语言
     */
    private static String getBBLanguage(String lan) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lan}, null, changeQuickRedirect, true, "getBBLanguage(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // TextUtils.equals tolerates null, so a null code passes through unchanged. Only "in" is
        // rewritten, to "id"; every other code is returned as given.
        if (TextUtils.equals(lan, Language.IN)) {
            //Android 的印尼语代码 in 转为 id
            return Language.IN_IOS;
        }
        return lan;
    }

    /**
     * 获取默认语言
     *
     * @return String
     */
    private static String getDefaultLanguage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getDefaultLanguage()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only en, zh and zht are kept. Anything else falls back to en, including null when
        // setDefaultLanguage was never called. For example, after setDefaultLanguage("ja") this
        // returns "en", while the base class still holds "ja".
        if (TextUtils.equals(mDefaultLanguage, Language.EN)
                || TextUtils.equals(mDefaultLanguage, Language.ZH)
                || TextUtils.equals(mDefaultLanguage, Language.ZHT)) {
            return mDefaultLanguage;
        }
        return Language.EN;//默认是英文版本
    }

    /**
     * 获取语言组
     */
    public static String getLangGroup() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getLangGroup()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Ids 2 to 6, 7 to 10 and 11 to 14 map to the three labelled groups; for example, 8 falls
        // in the second group and 14 in the third. Any id of 1 or less, or 15 or more, such as 0
        // or 20, gets the Thai/Simplified label.
        int languageInt = getLanguageInt();
        if (languageInt < 15 && languageInt > 1) {
            if (languageInt <= 6) {//第一组 2-6
                return "繁体_英语_日语_法语";
            } else if (languageInt <= 10) {//第二组 7-10
                return "俄语_韩语_阿语_葡语";
            } else if (languageInt <= 14) {//第三组 11-14
                return "西语_越南语_印度语_印尼语";
            }
        } else {
            return "泰语_简体";
        }
        return "";
    }

    /**
     * 获取语言,语种
     *
     * @return String 返回bb语言标识
     */

    public static String getLanguage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getLanguage()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return com.ralbetec.android.base.util.LanguageUtil.getLanguage();
    }

    /**
     * 获取语言中文
     *
     * @return 返回中文语言
     */

    public static String getLanguageChinese() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getLanguageChinese()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return com.ralbetec.android.base.util.LanguageUtil.getLanguageChinese();
    }

    /**
     * 获取语言
     */
    public static int getLanguageInt() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getLanguageInt()", new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return com.ralbetec.android.base.util.LanguageUtil.getLanguageInt();
    }

    /**
     * 设置默认语言
     */
    public static void setDefaultLanguage(String language) {
        if (PatchProxy.proxy(new Object[]{language}, null, changeQuickRedirect, true, "setDefaultLanguage(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both copies must be kept in step. getDefaultLanguage reads only this local field, while
        // getLanguage and the other getters read the base class. A null language is stored as
        // given.
        mDefaultLanguage = language;
        com.ralbetec.android.base.util.LanguageUtil.setDefaultLanguage(language);
    }

    /**
     * 语言代码常量
     */
    private interface Language {
        /**
         * 英语小写
         */
        final String EN = "en";
        /**
         * 中文小写
         */
        final String ZH = "zh";
        /**
         * 繁体中文
         */
        final String ZHT = "zht";
        /**
         * 印地语
         */
        final String HI = "hi";
        /**
         * 西班牙语
         */
        final String ES = "es";
        /**
         * 阿拉伯语
         */
        final String AR = "ar";
        /**
         * 法语
         */
        final String FR = "fr";
        /**
         * 德语
         */
        final String DE = "de";
        /**
         * 意大利语
         */
        final String IT = "it";
        /**
         * 日语
         */
        final String JA = "ja";
        /**
         * 韩语
         */
        final String KO = "ko";
        /**
         * 葡萄牙语
         */
        final String PT = "pt";
        /**
         * 印度尼西亚语
         */
        final String IN = "in";
        /**
         * 印度尼西亚语
         */
        final String IN_IOS = "id";
        /**
         * 土耳其语
         */
        final String TR = "tr";
        /**
         * 俄罗斯语
         */
        final String RU = "ru";
        /**
         * 越南语
         */
        final String VI = "vi";
        /**
         * 马来语
         */
        final String MS = "ms";
        /**
         * 波兰语
         */
        final String PL = "pl";
        /**
         * 泰语
         */
        final String TH = "th";
        /**
         * 默认
         */
        final String DEFAULT = "default";
    }
}
