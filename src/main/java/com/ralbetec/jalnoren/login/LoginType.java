/*
 * Lists the supported login providers, each with a numeric index and a display name, and picks
 * which Huawei variant the app uses from its manifest meta-data.
 */
package com.ralbetec.jalnoren.login;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public enum LoginType {
    /**
     * Indices run from 1 to 12 without gaps, and the three Huawei constants share one display
     * name.
     */
    WECHAT(1,"微信"),
    HUAWEI(2,"华为"),
    OPPO(3,"OPPO"),
    VIVO(4,"VIVO"),
    XIAOMI(5,"XIAOMI"),
    HUAWEI2(6,"华为"),
    HUAWEI3(7,"华为"),
    SHANYAN(8,"闪验"),
    WECHAT_QR_CODE(9,"微信二维码"),
    XIAODU(10,"小度"),
    HONOR(11,"荣耀"),
    LENOVO(12,"联想");
    private int index;
    /**
     * This display text is what getName returns, while the built-in name() still gives the
     * constant identifier used in getHuaweiLoginType.
     */
    private String name;
    LoginType(int index,String name) {
        this.index = index;
        this.name = name;
    }
    public int getIndex() {
        return index;
    }
    public String getName() {
        return name;
    }
    /**
     * Scans values() in order and returns null for an index outside 1..12, for example getName(0).
     */
    public static String getName(int index){
        for (LoginType loginType : LoginType.values()) {
            if(loginType.getIndex()==index){
                return loginType.name;
            }
        }
        return null;
    }

    /**
     * A null Context throws NullPointerException, which is not caught here.
     */
    public static LoginType getHuaweiLoginType(Context context){
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);

            // Meta-data keys use the constant identifier, e.g. JALNOREN_LOGIN_HUAWEI2. HUAWEI2 is
            // checked first and wins if both are set. With neither set, or the package not found,
            // HUAWEI is returned.
            if(applicationInfo.metaData==null){
                return LoginType.HUAWEI;
            }
            if(!TextUtils.isEmpty(applicationInfo.metaData.getString("JALNOREN_LOGIN_"+LoginType.HUAWEI2.name()))){
                return LoginType.HUAWEI2;
            }else if(!TextUtils.isEmpty(applicationInfo.metaData.getString("JALNOREN_LOGIN_"+LoginType.HUAWEI3.name()))){
                return LoginType.HUAWEI3;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return LoginType.HUAWEI;
    }
}
