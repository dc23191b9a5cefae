package com.ralbetec.android.account.base.mode;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describe: 支付服务提供商
 */
public class PayProviderMode {

    //支付宝支付
    public static final String ALIPAY                   = "Alipay";

    //Apple支付
    public static final String APPLEPAY                 = "Applepay";

    //海信电视支付
    public static final String HISENSETVPAY             = "Hisensepay";

    //Xa支付
    public static final String XAPAY                    = "XApay";

    //百度支付
    public static final String BAIDUWALLET              = "BaiduWallet";

    //当贝支付
    public static final String DANGBEIPAY               = "Dangbeipay";

    //GooglePlay支付
    public static final String GOOGLEPAY                = "Googlepay";

    //金币支付
    public static final String GOLDPAY                  = "Goldpay";

    //华为支付
    public static final String HMSPAY                   = "Hmspay";

    //OPPO支付
    public static final String OPPOPAY                  = "OPPOpay";

    //Vivo支付
    public static final String VIVOPAY                  = "Vivopay";

    //财付通支付
    public static final String TENPAY                   = "Tenpay";

    //小米支付
    public static final String MiPAY                    = "MIpay";

    //联想支付
    public static final String LENOVOPAY                = "LenovoPay";

    //聚合支付
    public static final String AGGREGATESCANNING        = "AggregatePay";

    //原生支付
    public static final String NATIVEPAY                = "Nativepay";

    //微信支付
    public static final String WECHATPAY                = "Weixinpay";

    //联想SDK支付
    public static final String LENOVOSDKPAY             = "LenovoSDKPay";

    //天猫精灵支付
    public static final String ALIGENIEPAY              = "AliGeniepay";

    //华为IAP支付
    public static final String HMSIAPPAY              = "HmsIAPpay";

    //银联支付
    public static final String BANKUNIONPAY                 = "UnionPay";
    /**
     * 支付服务提供商
     */
    @StringDef(value = {
            ALIPAY,
            APPLEPAY,
            HISENSETVPAY,
            XAPAY,
            BAIDUWALLET,
            DANGBEIPAY,
            GOOGLEPAY,
            GOLDPAY,
            HMSPAY,
            OPPOPAY,
            VIVOPAY,
            TENPAY,
            MiPAY,
            LENOVOPAY,
            AGGREGATESCANNING,
            NATIVEPAY,
            WECHATPAY,
            LENOVOSDKPAY,
            ALIGENIEPAY,
            HMSIAPPAY,
            BANKUNIONPAY

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Channel {
    }

}
