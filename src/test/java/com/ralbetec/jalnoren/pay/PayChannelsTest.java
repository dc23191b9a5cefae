package com.ralbetec.jalnoren.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.pay.alipay.AliPayFactory;
import com.ralbetec.jalnoren.pay.alipay.AliPayParams;
import com.ralbetec.jalnoren.pay.http.util.PayUtils;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformVipGoodsResponseBean;
import com.ralbetec.jalnoren.pay.internal.AbstractPlatformFactory;
import com.ralbetec.jalnoren.pay.internal.PayGlobalController;
import com.ralbetec.jalnoren.pay.internal.PayResult;
import com.ralbetec.jalnoren.pay.wechat.WeChatFactory;
import com.ralbetec.jalnoren.pay.wechat.WeChatPayParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The pay SDK channels (BBSPay over the channel factories the manifest names), and the
 * channel rules the pay pages rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PayChannelsTest {

    /**
     * A WeChat payment built from the order's pay data: the SDK call is refused on a device
     * without WeChat, and the refusal comes back through the WeChat result converter.
     */
    @Test
    public void weChatPayWithoutWeChatReportsVersionNotSupported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<PayResult> results = new ArrayList<>();
        boolean started = BBSPay.getInstance(activity)
                .payType(PayType.WECHAT)
                .params("{\"appid\":\"wx-app\",\"partnerid\":\"p1\",\"prepayid\":\"pre-1\",\"package\":\"Sign=WXPay\","
                        + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}")
                .setOnPaymentListener(result -> results.add((PayResult) result))
                .start();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(started);
        assertTrue(BBSPay.getInstance().getPay() instanceof com.ralbetec.jalnoren.pay.wechat.WeChatPayImpl);
        Map<String, Object> extras = PayGlobalController.getInstance().getExtras();
        assertEquals("pre-1", extras.get(WeChatPayParams.KEY_PREPAYID));
        assertEquals(1, results.size());
        assertEquals(PayResult.STATUS_VERSION_NOT_SUPPORT, results.get(0).getStatus());
    }

    /**
     * The channels come from the BBS_PAY_* meta-data: WeChat and Alipay (with the QR channels)
     * are offered, a channel the manifest doesn't name is not; Alipay's order string goes through
     * unchanged.
     */
    @Test
    public void channelFactoriesFollowTheManifest() {
        assertTrue(AbstractPlatformFactory.factory(App.get(), PayType.WECHAT) instanceof WeChatFactory);
        assertTrue(AbstractPlatformFactory.factory(App.get(), PayType.ALIPAY) instanceof AliPayFactory);
        assertNull(AbstractPlatformFactory.factory(App.get(), PayType.VIVO));

        BBSPay.initializeInApplication(App.get(), new PayConfig.Builder().build());
        assertTrue(BBSPay.getPayTypeList().containsAll(java.util.Arrays.asList(PayType.WECHAT, PayType.ALIPAY, PayType.ALI_QRCODE)));
        assertFalse(BBSPay.getPayTypeList().contains(PayType.HUAWEI));

        String order = "app_id=1&biz_content=x&sign=abc";
        assertEquals(order, new AliPayParams().build(order).get(AliPayParams.KEY_ORDER_STR));
    }

    /**
     * Union-store rules: a subscription package of a union channel counts as a union
     * subscription; a union channel's packages are filtered on another vendor's device.
     */
    @Test
    public void unionChannelRules() {
        int subscribe = PlatformVipGoodsResponseBean.GoodsBean.PACKAGE_SUBSCRIBE_TYPE;
        assertTrue(PayUtils.isUnionSubScribeMarket("A023_SDK", subscribe));
        assertTrue(PayUtils.isUnionSubScribeMarket("C026", subscribe));
        assertFalse(PayUtils.isUnionSubScribeMarket("A001", subscribe));
        assertFalse(PayUtils.isUnionSubScribeMarket("A016", subscribe + 1));
        // Robolectric's device is no Huawei, OPPO, Xiaomi or Honor phone.
        assertTrue(PayUtils.needFilter("A023"));
        assertTrue(PayUtils.needFilter("A004"));
        assertFalse(PayUtils.needFilter("C026"));
        assertFalse(PayUtils.needFilter(null));
    }
}
