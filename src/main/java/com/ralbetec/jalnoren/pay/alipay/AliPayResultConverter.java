/*
 * Turns Alipay's raw result map into a PayResult. It stores the whole map, takes the message from
 * "memo", parses "resultStatus" as the code, and translates known codes into status numbers. If
 * "resultStatus" is missing or not an integer, or the map is null, the exception is printed and a
 * partly filled PayResult is returned. In that case code and status are never set.
 */
package com.ralbetec.jalnoren.pay.alipay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.internal.IPayResultConverter;
import com.ralbetec.jalnoren.pay.internal.PayResult;

import java.util.Map;

/**
 * <pre>
 *     desc   : 支付结果转换
 * </pre>
 */
public class AliPayResultConverter implements IPayResultConverter<PayResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public PayResult convert(Map<String, String> result) {
        Class[] clsArray = new Class[]{Map.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result},this,changeQuickRedirect,false,"convert(Map)",clsArray,PayResult.class);
        if (proxyResult.isSupported){
            return (PayResult) proxyResult.result;

        }
        com.ralbetec.jalnoren.pay.internal.PayResult payResult = new com.ralbetec.jalnoren.pay.internal.PayResult();
        try {
            payResult.setPayType(PayType.ALIPAY);
            payResult.setResult(result);
            // A missing "memo" key gives a null message, which is stored as is.
            payResult.setMessage(result.get("memo"));
            payResult.setCode(Integer.parseInt(result.get("resultStatus")));
            int code = payResult.getCode();


            int status;
            // Example: "9000" parses to 9000 and gives status 1, while both 4000 and 6004 give 2.
            // An unlisted code such as 8000 falls to the default and gives 6.
            switch(code) {
                case 4000:
                case 6004:
                    status = 2;
                    break;
                case 5000:
                    status = 4;
                    break;
                case 6001:
                    status = 3;
                    break;
                case 6002:
                    status = 5;
                    break;
                case 9000:
                    status = 1;
                    break;
                default:
                    status = 6;
            }

            payResult.setStatus(status);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always returns an object, even after a failure, so callers cannot rely on an exception
        // to detect bad input.
        return payResult;
    }
}
