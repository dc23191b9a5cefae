package com.jalnoren.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo;
import com.ralbetec.jalnoren.business.pay.base.core.PayManager;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness;
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultVipPurchaseListener;
import com.ralbetec.jalnoren.utils.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * Web 页面购买会员（路由 business/buyVip）与原生支付结果（nativePay）回传给 js 的规则。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayLogicTest {

    private final List<String> posted = new ArrayList<>();
    private Observable<String> observable;
    private Subscription subscription;

    @Before
    public void setUp() {
        observable = RxBus.get().register("WEBVIEW_LOAD_JS", String.class);
        subscription = observable.subscribe(posted::add);
    }

    @After
    public void tearDown() {
        subscription.unsubscribe();
        RxBus.get().unregister("WEBVIEW_LOAD_JS", observable);
        PayManager.get().setPayBusiness(null);
    }

    @Test
    public void buyVipWithoutPayBusinessDoesNothing() {
        PayManager.get().setPayBusiness(null);

        new PayLogic().payVip("12", "onPay", null, "");

        assertFalse(PayManager.isEnable());
        assertTrue(posted.isEmpty());
    }

    @Test
    public void buyVipGoesToThePayBusinessAndItsResultReachesJs() {
        List<Object[]> calls = new ArrayList<>();
        IPayBusiness business = (IPayBusiness) Proxy.newProxyInstance(IPayBusiness.class.getClassLoader(),
                new Class[]{IPayBusiness.class}, (proxy, method, args) -> {
                    if (method.getName().equals("payVipByPackageId")) {
                        calls.add(args);
                    }
                    return null;
                });
        PayManager.get().setPayBusiness(business);

        new PayLogic().payVip("12", "onPay", null, "[]");

        assertEquals(1, calls.size());
        assertEquals("12", calls.get(0)[0]);
        assertEquals("[]", calls.get(0)[2]);
        IPayResultVipPurchaseListener listener = (IPayResultVipPurchaseListener) calls.get(0)[1];
        listener.payCancel(false, null);
        BBPayOrderInfo order = new BBPayOrderInfo();
        order.setMerchantNo("M1");
        order.setTradeNo("T1");
        listener.paySuccess(order);
        assertEquals("javascript:onPay('{\"TradeStatus\":\"2\"}')", posted.get(0));
        assertEquals("javascript:onPay('{\"MerchantNo\":\"M1\",\"TradeNo\":\"T1\",\"TradeStatus\":\"1\"}')", posted.get(1));
    }

    @Test
    public void nativePayStateMapsToTradeStatus() {
        PayLogic.NOTIFIER.onPayResult("cb", "M1", "T1", 0);
        PayLogic.NOTIFIER.onPayResult("cb", "M1", "T1", 1);
        PayLogic.NOTIFIER.onPayResult("cb", "M1", "T1", 2);
        PayLogic.NOTIFIER.onPayResult("", "M1", "T1", 0);

        assertEquals(3, posted.size());
        assertTrue(posted.get(0).endsWith("\"TradeStatus\":\"1\"}')"));
        assertTrue(posted.get(1).endsWith("\"TradeStatus\":\"0\"}')"));
        assertTrue(posted.get(2).endsWith("\"TradeStatus\":\"2\"}')"));
    }
}
