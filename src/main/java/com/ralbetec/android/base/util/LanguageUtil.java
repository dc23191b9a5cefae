/*
 * Works out the app's language code and renders it in several forms: a server code, locale-style
 * tags, a numeric id and a Chinese display name. getAndroidLanguage is the common source. It reads
 * a string resource, falls back to a whitelisted default when the resource says "default", and
 * otherwise uses the device locale with Chinese split by country. Two static fields hold state set
 * by callers. mDefaultLanguage must be set before detection to matter, and sAppLanguage must be
 * set through setAppLanguage or refreshLanguage before the tag getters return anything but "".
 * Every method except the setters and refreshLanguage first asks PatchProxy whether a replacement
 * result is available.
 */
package com.ralbetec.android.base.util;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.baselibrary.R;

import java.util.Locale;

/**
 * <p>description：语言类型util </p>
 */
public class LanguageUtil {

    /**
     * Script-qualified Chinese prefixes; getAppLanguage and getAcceptAppLanguage append "-" and
     * the device country to them, for example "zh-Hans-CN".
     */
    public static final String HANS = "zh-Hans";
    public static final String HANT = "zh-Hant";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Only read when the bb_app_language resource equals "default"; getDefaultLanguage replaces
     * any value other than en, zh or zht, including null, with "en".
     */
    public static void setDefaultLanguage(String mDefaultLanguage) {
        LanguageUtil.mDefaultLanguage = mDefaultLanguage;
    }

    private static String mDefaultLanguage;

    /**
     * 真实的 语言
     * @return String 语言
     */
    public static String getLanguage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getLanguage()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Detection followed by server correction: with an empty resource and an Indonesian device
        // locale, getAndroidLanguage gives "in" and getServerCorrectLanguage turns it into "id".
        String language = getAndroidLanguage();
        return getServerCorrectLanguage(language);

    }
    private static String getDefaultLanguage(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getDefaultLanguage()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Whitelist check; for example a default of "fr" or null yields "en", while "zht" is
        // returned as is.
        if(!(TextUtils.equals(mDefaultLanguage,"en") || TextUtils.equals(mDefaultLanguage,"zh") || TextUtils.equals(mDefaultLanguage,"zht"))) {
            return "en";
        }
        return  mDefaultLanguage;
    }

    /**
     * Stays null until setAppLanguage or refreshLanguage runs; while it is null or empty both tag
     * getters return "".
     */
    private static String sAppLanguage;
    public static String getAppLanguage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getAppLanguage()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(sAppLanguage)){
            return "";
        }
        // The country is read from the current default Locale on every call and is not stored, so
        // a locale change is reflected right away. Examples: "zht" with "HK" gives "zh-Hant-HK",
        // "in" with "ID" gives "id-ID", and "fr" with "FR" gives "fr-FR".
        String country = Locale.getDefault().getCountry();
        String language = "";
        if(TextUtils.equals(sAppLanguage,"zht")|| TextUtils.equals(sAppLanguage,"zh")){
            // The outer test guarantees one of these two branches matches, so language is always
            // replaced here.
            if(TextUtils.equals(sAppLanguage,"zht")){
                language = LanguageUtil.HANT + "-" + country;
            }else if(TextUtils.equals(sAppLanguage,"zh")){
                language = LanguageUtil.HANS + "-" + country;
            }

        }else if(TextUtils.equals(sAppLanguage,"in")){// 印尼传 id-XX
            language = "id-" + country;
        }else {
            language = sAppLanguage + "-" + country;
        }
        return language;
    }

    public static void setAppLanguage(String appLanguage) {
        LanguageUtil.sAppLanguage = appLanguage;
    }

    /**
     * Detects the app language again (resource, default or device locale) and keeps it as the
     * app language that getAppLanguage and getAcceptAppLanguage report.
     */
    public static void refreshLanguage() {
        // The raw detected code is stored without server correction, so "in" stays "in" here and
        // is rewritten to "id-" only when the tags are built.
        setAppLanguage(getAndroidLanguage());
    }

    public static String getAcceptAppLanguage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getAcceptAppLanguage()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(sAppLanguage)){
            return "";
        }
        // Builds the same tag as getAppLanguage, followed by an HTTP Accept-Language quality
        // value; for example "en" with "US" gives "en-US;q=1".
        String country = Locale.getDefault().getCountry();
        String language= "";
        if(TextUtils.equals(sAppLanguage,"zht")|| TextUtils.equals(sAppLanguage,"zh")){
            if(TextUtils.equals(sAppLanguage,"zht")){
                language = LanguageUtil.HANT + "-" + country + ";q=1";
            }else if(TextUtils.equals(sAppLanguage,"zh")){
                language =  LanguageUtil.HANS + "-" + country + ";q=1";
            }

        }else if(TextUtils.equals(sAppLanguage,"in")){// 印尼传 id-XX
            language =   "id-" + country + ";q=1";
        }else {
            language =   sAppLanguage + "-" + country + ";q=1";
        }
        return language;
    }


    /**
     * App 本地的 语言 对应Android项目资源文件名 如:en zh
     * @return String 语言
     */
    public static String getAndroidLanguage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getAndroidLanguage()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Order of sources: the resource string, then the default when the resource is "default",
        // then the device locale. A missing resource is caught and logged, and the method then
        // falls through to the locale.
        String languageText = null;
        try {
            languageText = BBModuleManager.getContext().getResources().getString(R.string.bb_app_language);
            // getDefaultLanguage never returns an empty string, so the locale fallback below runs
            // only when the resource is empty or missing.
            if(TextUtils.equals("default",languageText)){
                languageText = getDefaultLanguage();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        if(TextUtils.isEmpty(languageText)) {
            // Java reports Indonesian as "in", which is why the Language constants keep both IN
            // and IN_IOS.
            languageText = Locale.getDefault().getLanguage();
            // Any failure in the Chinese split is swallowed, and the bare locale language is
            // returned unchanged.
            try{
                String country = Locale.getDefault().getCountry();
                languageText =getLanguageTransformZH(languageText,country);
            }catch(Throwable e){}
        }
        return languageText;
    }


    private static String getServerCorrectLanguage(String language){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{language}, null, changeQuickRedirect, true,
                "getServerCorrectLanguage(String)", new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Only "in" is rewritten; every other value, null included, passes through unchanged.
        if(TextUtils.equals(language,"in")){
            language = "id";
        }
        return language;
    }


    /**
     * 将zh根据国家 转为 zh / zht
     * @param language zh  国家zh  language 返回会根据不同的条件 转为 zth (eg: Hk/TW) 或者 zh (else)
     * @param country 国家
     * @return 转换的语言
     */
    public static String getLanguageTransformZH(String language,String country) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{language, country}, null, changeQuickRedirect, true,
                "getLanguageTransformZH(String,String)", new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Locale.SIMPLIFIED_CHINESE has country "CN", and the comparison ignores case. So zh with
        // "cn" gives "zh", while zh with "TW", "HK" or an empty country gives "zht".
        if (TextUtils.equals("zh", language)) {
            if (Locale.SIMPLIFIED_CHINESE.getCountry().equalsIgnoreCase(country))
                return "zh";
            return "zht";
        }
        return language;
    }

    /**
     * Returns the SIM operator code from TelephonyManager, or "" when the telephony service is
     * unavailable.
     */
    public static String getMNC() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getMNC()",
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Context context = BBModuleManager.getContext();
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null) {
            return manager.getSimOperator();
        }
        return "";
    }


    /**
     * @return 语言对应的数字编号
     */
    public static int getLanguageInt() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getLanguageInt()",
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts at 3, the same value as EN, so any language not listed maps to 3. getLanguage
        // normally turns "in" into "id", and both IN and IN_IOS are checked so that either one
        // yields 14. For example, "id" gives 14 and "sv" gives 3.
        int languageInt = 3;
        String language = LanguageUtil.getLanguage();
        if (Language.ZH.equals(language)) {
            languageInt = 1;
        } else if (Language.ZHT.equals(language)) {
            languageInt = 2;
        } else if (Language.EN.equals(language)) {
            languageInt = 3;
        } else if (Language.DE.equals(language)) {
            languageInt = 4;
        } else if (Language.JA.equals(language)) {
            languageInt = 5;
        } else if (Language.FR.equals(language)) {
            languageInt = 6;
        } else if (Language.RU.equals(language)) {
            languageInt = 7;
        } else if (Language.KO.equals(language)) {
            languageInt = 8;
        } else if (Language.AR.equals(language)) {
            languageInt = 9;
        } else if (Language.PT.equals(language)) {
            languageInt = 10;
        } else if (Language.ES.equals(language)) {
            languageInt = 11;
        } else if (Language.VI.equals(language)) {
            languageInt = 12;
        } else if (Language.HI.equals(language)) {
            languageInt = 13;
        } else if (Language.IN_IOS.equals(language) || Language.IN.equals(language)) {
            languageInt = 14;
        } else if (Language.TH.equals(language)) {
            languageInt = 15;
        } else if (Language.TR.equals(language)) {
            languageInt = 16;
        } else if (Language.IT.equals(language)) {
            languageInt = 18;
        } else if (Language.PL.equals(language)) {
            languageInt = 19;
        } else if (Language.MS.equals(language)) {
            languageInt = 22;
        }
        return languageInt;
    }

    /**
     * 根据语言获取简体/繁体/德语/法语/韩语/日语
     *
     * @return 简体/繁体/德语/法语/韩语/日语
     */
    public static String getLanguageChinese() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "getLanguageChinese()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Unlisted languages keep the English name, matching the fallback of 3 in getLanguageInt.
        String languageName = "英语";
        String language = LanguageUtil.getLanguage();
        if (Language.ZH.equals(language)) {
            languageName = "简体";
        } else if (Language.ZHT.equals(language)) {
            languageName = "繁体";
        } else if (Language.EN.equals(language)) {
            languageName = "英语";
        } else if (Language.DE.equals(language)) {
            languageName = "德语";
        } else if (Language.JA.equals(language)) {
            languageName = "日语";
        } else if (Language.FR.equals(language)) {
            languageName = "法语";
        } else if (Language.RU.equals(language)) {
            languageName = "俄语";
        } else if (Language.KO.equals(language)) {
            languageName = "韩语";
        } else if (Language.AR.equals(language)) {
            languageName = "阿拉伯语";
        } else if (Language.PT.equals(language)) {
            languageName = "葡萄牙语";
        } else if (Language.ES.equals(language)) {
            languageName = "西班牙语";
        } else if (Language.VI.equals(language)) {
            languageName = "越南语";
        } else if (Language.HI.equals(language)) {
            languageName = "印度语";
        } else if (Language.IN.equals(language) || Language.IN_IOS.equals(language)) {
            languageName = "印尼语";
        } else if (Language.TH.equals(language)) {
            languageName = "泰语";
        } else if (Language.TR.equals(language)) {
            languageName = "土耳其语";
        } else if (Language.IT.equals(language)) {
            languageName = "意大利语";
        } else if (Language.PL.equals(language)) {
            languageName = "波兰语";
        } else if (Language.MS.equals(language)) {
            languageName = "马来语";
        }
        return languageName;
    }


    /**
     * Codes compared against the result of getLanguage. ZHT is the app's own code produced by
     * getLanguageTransformZH, not a locale code.
     */
    private interface Language {
        /**
         * 日语
         */
        String JA = "ja";
        /**
         * 简体中文
         */
        String ZH = "zh";
        /**
         * 繁体中文
         */
        String ZHT = "zht";
        /**
         * 英语
         */
        String EN = "en";
        String DE = "de";
        String FR = "fr";
        String RU = "ru";
        String KO = "ko";
        String AR = "ar";
        String PT = "pt";
        String ES = "es";
        String VI = "vi";
        String HI = "hi";
        String TH = "th";
        String TR = "tr";
        String IT = "it";
        String PL = "pl";
        /**
         * 马来语
         */
        String MS = "ms";
        /**
         * Android 上印尼是返回 in
         */
        String IN = "in";

        /**
         * 苹果上 印尼是返回 id
         */
        String IN_IOS = "id";

        /**
         * app内部默认
         */
        String DEFAULT = "default";
    }
}
