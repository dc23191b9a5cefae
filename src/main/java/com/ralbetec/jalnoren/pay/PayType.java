/*
 * Enumerates the payment channels the module knows, each with a numeric channel index and a
 * Chinese display name. Static lookups map an index, a constant identifier or a display name back
 * to a constant; each scans values() linearly and returns null when nothing matches. Category
 * checks such as isCommonSDKPay or isQrcodePay group channels by comparing indices. Two methods
 * read the app's manifest meta-data through PackageManager. isSupportPayType tests whether a
 * channel's key holds a value, and getHuaweiPayType picks which of the three Huawei constants
 * applies.
 */
package com.ralbetec.jalnoren.pay;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public enum PayType {
    WECHAT(1, "微信支付"),
    ALIPAY(2, "支付宝"),
    OPPO(3, "OPPO支付"),
    VIVO(4, "VIVO支付"),
    XIAOMI(5, "小米支付"),
    HUAWEI(6, "华为支付"),
    GOOGLE(7, "Google Billing"),
    WECAHT_QRCODE(8, "微信二维码支付"),
    ALI_QRCODE(9, "支付宝二维码支付"),
    /**
     * Indices do not follow declaration order; for example, LENOVO_PAY uses 502 and LENOVO_QRCODE
     * uses 110. Channels must therefore be identified by index, not by ordinal().
     */
    LENOVO_PAY(502, "联想支付"),
    LENOVO_QRCODE(110, "联想二维码支付"),
    /**
     * HUAWEI, HUAWEI2 and HUAWEI3 share the display name 华为支付. A lookup by that name in
     * getPayTypeWithName therefore always returns HUAWEI, which is declared first.
     */
    HUAWEI2(10, "华为支付"),
    HUAWEI3(11, "华为支付"),
    WECHAT_APPLET(12, "微信小程序支付"),
    XIAODU(13, "小度支付"),
    XIAOAI(14, "小爱支付"),
    ALIGENIE(15, "天猫精灵支付"),
    UNIONPAY(16, "银联支付"),
    UNION_QRCODE(98, "二维码联合支付"),
    AGG_QRCODE(465, "聚合扫码支付"),

    HONOR(500, "荣耀支付"),

    /**
     * Shares its display name with UNION_QRCODE, which is declared earlier and so wins in
     * getPayTypeWithName. Index 99 is also absent from isQrcodePay.
     */
    @Deprecated
    TEST_UNION_QRCODE(99, "二维码联合支付"),
    ;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Channel number. All constants carry distinct values, so a match on index identifies exactly
     * one constant.
     */
    private int index;
    /**
     * Display name returned by getName(). It is separate from Enum.name(), which gives the
     * constant identifier used to build the meta-data keys.
     */
    private String name;

    PayType(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Checks BBS_SPECIAL_PAY_HUAWEI, then BBS_PAY_HUAWEI2, then BBS_PAY_HUAWEI3, and the first
     * non-empty value wins. For example, a manifest holding both BBS_SPECIAL_PAY_HUAWEI and
     * BBS_PAY_HUAWEI2 yields HUAWEI. With no meta-data bundle, no filled key or a failed package
     * lookup, the result falls through to HUAWEI3.
     */
    public static PayType getHuaweiPayType(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getHuaweiPayType(Context)", new Class[]{Context.class}, PayType.class);
        if (proxy.isSupported) {
            return (PayType) proxy.result;
        }

        try {
            // Flag 128 is PackageManager.GET_META_DATA; without it the metaData bundle is not
            // filled in.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            if (applicationInfo.metaData == null) {
                return HUAWEI3;
            }
            if (!TextUtils.isEmpty(applicationInfo.metaData.getString("BBS_SPECIAL_PAY_" + HUAWEI.name()))) {
                return HUAWEI;
            } else if (!TextUtils.isEmpty(applicationInfo.metaData.getString("BBS_PAY_" + HUAWEI2.name()))) {
                return HUAWEI2;
            } else if (!TextUtils.isEmpty(applicationInfo.metaData.getString("BBS_PAY_" + HUAWEI3.name()))) {
                return HUAWEI3;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return HUAWEI3;
    }

    /**
     * Returns the display name for a channel index, so 502 gives 联想支付. An index no constant
     * carries gives null.
     */
    public static String getName(int payChannel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(payChannel)}, null, changeQuickRedirect, true, "getName(int)", new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        for (PayType payType : PayType.values()) {
            if (payType.getIndex() == payChannel) {
                return payType.name;
            }
        }
        return null;
    }

    /**
     * Compares against the constant identifier, such as HONOR, case-sensitively. Null or unknown
     * input returns null.
     */
    public static PayType getPayTypeWithEnumName(String enumName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{enumName}, null, changeQuickRedirect, true, "getPayTypeWithEnumName(String)", new Class[]{String.class}, PayType.class);
        if (proxy.isSupported) {
            return (PayType) proxy.result;
        }
        for (PayType payType : PayType.values()) {
            if (payType.name().equals(enumName)) {
                return payType;
            }
        }
        return null;
    }

    public static PayType getPayTypeWithIndex(int payChannel) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(payChannel)}, null, changeQuickRedirect, true, "getPayTypeWithIndex(int)", new Class[]{Integer.TYPE}, PayType.class);
        if (proxy.isSupported) {
            return (PayType) proxy.result;
        }
        for (PayType payType : PayType.values()) {
            if (payType.getIndex() == payChannel) {
                return payType;
            }
        }
        return null;
    }

    /**
     * Returns the first constant in declaration order whose display name equals the argument. A
     * null argument returns null because equals(null) is false for every name.
     */
    public static PayType getPayTypeWithName(String payType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{payType}, null, changeQuickRedirect, true, "getPayTypeWithName(String)", new Class[]{String.class}, PayType.class);
        if (proxy.isSupported) {
            return (PayType) proxy.result;
        }
        for (PayType type : PayType.values()) {
            if (type.getName().equals(payType)) {
                return type;
            }
        }
        return null;
    }

    /**
     * True for the fourteen listed channels. HUAWEI, GOOGLE, the five QR-code constants and
     * TEST_UNION_QRCODE return false. payType must not be null, since its index is read directly.
     */
    public static boolean isCommonSDKPay(PayType payType) {
        if (WECHAT.index == payType.index
                || ALIPAY.index == payType.index
                || OPPO.index == payType.index
                || VIVO.index == payType.index
                || XIAOMI.index == payType.index
                || HUAWEI2.index == payType.index
                || HUAWEI3.index == payType.index
                || WECHAT_APPLET.index == payType.index
                || XIAODU.index == payType.index
                || XIAOAI.index == payType.index
                || ALIGENIE.index == payType.index
                || UNIONPAY.index == payType.index
                || HONOR.index == payType.index
                || LENOVO_PAY.index == payType.index) {
            return true;
        }
        return false;
    }

    public static boolean isGoogleOrHuaweiPay(PayType payType) {
        // Only the HUAWEI constant matches on the Huawei side; HUAWEI2 and HUAWEI3 give false.
        if (HUAWEI.index == payType.index||GOOGLE.index == payType.index) {
            return true;
        }
        return false;
    }

    public static boolean isGooglePay(PayType payType) {
        if (GOOGLE.index == payType.index) {
            return true;
        }
        return false;
    }
    public static boolean isHonor(PayType payType) {
        if (HONOR.index == payType.index) {
            return true;
        }
        return false;
    }

    public static boolean isHuaweiPay(PayType payType) {
        if (HUAWEI.index == payType.index) {
            return true;
        }
        return false;
    }

    public static boolean isLenovoPay(PayType payType) {
        if (LENOVO_PAY.index == payType.index) {
            return true;
        }
        return false;
    }

    public static boolean isMiPay(PayType payType) {
        if (XIAOMI.index == payType.index) {
            return true;
        }
        return false;
    }

    public static boolean isOppoPay(PayType payType) {
        if (OPPO.index == payType.index) {
            return true;
        }
        return false;
    }

    public static boolean isQrcodePay(PayType payType) {
        // Matches indices 8, 9, 110, 98 and 465. TEST_UNION_QRCODE, with index 99, is not
        // included.
        if (WECAHT_QRCODE.index == payType.index || ALI_QRCODE.index == payType.index || LENOVO_QRCODE.index == payType.index || UNION_QRCODE.index == payType.index || AGG_QRCODE.index == payType.index) {
            return true;
        }
        return false;
    }

    /**
     * A channel counts as supported when its meta-data key holds a non-empty string, for example
     * VIVO reads BBS_PAY_VIVO. HUAWEI2 and HUAWEI3 use the BBS_PAY_ prefix. A failed package
     * lookup or a manifest without meta-data reports false.
     */
    public static boolean isSupportPayType(Context context, PayType payType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, payType}, null, changeQuickRedirect, true, "isSupportPayType(Context,PayType)", new Class[]{Context.class, PayType.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            // Uses the same meta-data flag as getHuaweiPayType. metaData can still be null when
            // the manifest declares none, which the return line checks.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            // HUAWEI is configured under a separate meta-data prefix
            String prefix = "BBS_PAY_";
            if (payType == HUAWEI) {
                prefix = "BBS_SPECIAL_PAY_";
            }
            return bundle != null && !TextUtils.isEmpty(bundle.getString(prefix + payType.name()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getIndex() {
        return this.index;
    }

    public String getName() {
        return this.name;
    }
}
