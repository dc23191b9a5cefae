package com.ralbetec.android.account.base.mode;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Describe: 支付渠道
 */
public class PayChannelMode {

    //原生支付
    public static final String NATIVEPAY                = "Nativepay";

    //原生支付宝支付
    public static final String ALI_NATIVE_PAY           = "AliNativepay";

    //原生微信支付
    public static final String WEIXIN_NATIVE_PAY        = "WeixinNativepay";

    //微信支付
    public static final String WECHATPAY                = "Weixinpay";

    //微信小程序支付
    public static final String WEIXINMINIPAY                = "WeixinMinipay";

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

    //联想原生支付
    public static final String LENOVONATIVEPAY          = "LenovoNativePay";

    //聚合扫码支付
    public static final String AGGREGATESCANNING        = "AggregateScanning";

    //聚合扫码支付宝支付
    public static final String AGGREGATESCANALIPAY      = "AggregateScanAlipay";

    //聚合扫码微信支付
    public static final String AGGREGATESCANWECHAT      = "AggregateScanWechat";

    //聚合订阅扫码支付
    public static final String AGGREGATESUBSCRIBESCANNING = "AggregateSubscribeScanning";

    //Gold支付
    public static final String Gold                     = "Gold";

    //银联支付
    public static final String UNIONPAY                 = "UnionPay";
    /**
     * 支付通道
     */
    @StringDef(value = {
            NATIVEPAY,
            ALI_NATIVE_PAY,
            WEIXIN_NATIVE_PAY,
            WECHATPAY,
            WEIXINMINIPAY,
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
            LENOVONATIVEPAY,
            AGGREGATESCANNING,
            AGGREGATESCANALIPAY,
            AGGREGATESCANWECHAT,
            AGGREGATESUBSCRIBESCANNING,
            Gold,
            UNIONPAY
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Channel {
    }

}
