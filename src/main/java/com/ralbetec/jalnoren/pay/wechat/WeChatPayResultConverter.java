/*
 * Turns the String map posted by the entry activities and WeChatPayImpl into a PayResult tagged
 * WECHAT. err_str becomes the message, and err_code, parsed as an int, becomes the code, which the
 * switch then maps to a status number.
 */
package com.ralbetec.jalnoren.pay.wechat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.internal.IPayResultConverter;
import com.ralbetec.jalnoren.pay.internal.PayResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Map;

public class WeChatPayResultConverter implements IPayResultConverter<PayResult> {

    /**
     * Sentinel code that WeChatPayImpl puts in err_code when WeChat is missing or too old; it maps
     * to status 10.
     */
    public static final int WEIXIN_VERSION_NOT_SUPPORT = -999;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public PayResult convert(Map<String, String> result) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, "convert(Map)", new Class[]{Map.class}, PayResult.class);
        if(proxyResult.isSupported) {
            return (PayResult)proxyResult.result;
        }
        PayResult payResult = new PayResult();
        // Type, raw map and message are set before parsing. If err_code is absent or not an
        // integer, the caught exception leaves those three filled and code and status unset by
        // this method.
        try {
            payResult.setPayType(PayType.WECHAT);
            payResult.setResult(result);
            payResult.setMessage(result.get("err_str"));
            payResult.setCode(Integer.parseInt(result.get("err_code")));
            switch (payResult.getCode()){
                case WEIXIN_VERSION_NOT_SUPPORT:
                    payResult.setStatus(10);
                    break;
                case BaseResp.ErrCode.ERR_OK: //支付成功
                    payResult.setStatus(1);
                    break;
                case BaseResp.ErrCode.ERR_COMM: //不可靠，支付结果需要查询
                    payResult.setStatus(2);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL: //支付取消
                    payResult.setStatus(3);
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED://认证失败
                    payResult.setStatus(8);
                    break;
                // Code 97 comes from JalnoRenWXEntryActivity after a mini program launch and is
                // passed through unchanged as status 97.
                case 97: //打开小程序
                    payResult.setStatus(97);
                    break;
                case BaseResp.ErrCode.ERR_SENT_FAILED: //发送失败
                    payResult.setStatus(7);
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT: //不支持错误
                    payResult.setStatus(9);
                    break;
                // Any code not listed above falls to status 6.
                default:
                    payResult.setStatus(6);
                    break;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return payResult;
    }

}
