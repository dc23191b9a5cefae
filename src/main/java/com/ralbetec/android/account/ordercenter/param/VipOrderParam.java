/*
 * Holds the two inputs that open the VIP order center: a package type code and the name of the
 * business doing the purchase. The static build factory fills both at once, and the getters and
 * setters read or replace them afterward. Nothing checks that vipType is one of the codes declared
 * below.
 */
package com.ralbetec.android.account.ordercenter.param;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description : vip订单中心功能入口参数
 */
public class VipOrderParam {

    /**
     * Hook shared by the PatchProxy call in build; when that call reports isSupported, its result
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 默认vip包类型
     */
    public static final String TYPE_DEFAULT_VIP = "0";

    /**
     * jalnoren 超级会员
     */
    public static final String TYPE_JALNOREN_SUPER_VIP = "1";

    /**
     * 汉字宝宝vip包(年)
     */
    public static final String TYPE_HAN_ZI_VIP = "2";

    /**
     * 汉字宝宝vip包(永久)
     */
    public static final String TYPE_HAN_ZI_VIP_FOREVER = "3";

    /**
     * 拼音宝宝vip包(年)
     */
    public static final String TYPE_PIN_YIN_VIP = "4";

    /**
     * 拼音宝宝vip包(永久)
     */
    public static final String TYPE_PIN_YIN_VIP_FOREVER = "5";


    /**
     * vip类型请在常量区来定
     */
    private String vipType;
    /**
     * 购买vip业务名称
     */
    private String vipOrderName;

    public static VipOrderParam build(String vipType, String vipOrderName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vipType, vipOrderName}, null, changeQuickRedirect, true, "build(String,String)", new Class[]{String.class, String.class}, VipOrderParam.class);
        if (result.isSupported) {
            return (VipOrderParam) result.result;
        }
        // Both arguments are stored as given, including null, and no code ties vipType to the
        // declared constants.
        VipOrderParam param = new VipOrderParam();
        param.vipOrderName = vipOrderName;
        param.vipType = vipType;
        return param;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public String getVipOrderName() {
        return vipOrderName;
    }

    public void setVipOrderName(String vipOrderName) {
        this.vipOrderName = vipOrderName;
    }
}
