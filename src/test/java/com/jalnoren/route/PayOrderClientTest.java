package com.jalnoren.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Pair;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.network.P03TestSignature;
import com.ralbetec.jalnoren.pay.PayConfig;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.PriceType;
import com.ralbetec.jalnoren.pay.http.BBPayHttpApi;
import com.ralbetec.jalnoren.pay.http.IGetChannelCallback;
import com.ralbetec.jalnoren.pay.http.IPayCallback;
import com.ralbetec.jalnoren.pay.http.PayBean;
import com.ralbetec.jalnoren.pay.http.PayChannelBean;
import com.ralbetec.jalnoren.pay.http.PayHttpConfig;
import com.ralbetec.jalnoren.pay.http.PayOrderInfoBean;
import com.ralbetec.jalnoren.pay.http.PayServer;
import com.ralbetec.jalnoren.pay.http.internal.Callback;
import com.ralbetec.jalnoren.pay.http.server.platform.PlatformHeader;
import com.ralbetec.jalnoren.pay.http.server.platform.PlatformHeaderHelper;
import com.ralbetec.jalnoren.pay.http.server.platform.PlatformServer;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderResponseBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.PayOrderService;
import localserver.StandInServer;

/**
 * The pay order client (BBPayHttpApi -> BBPayHttp -> PlatformServer), against the billing
 * stand-in: channels listed, a QR-code order made, and the order confirmed as unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PayOrderClientTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void idleUntil(GameRouteCalls.Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.holds());
    }

    @Test
    public void qrCodeOrderIsAnsweredUnpaid() throws Exception {
        Activity activity = GameRouteCalls.startToMain().get();
        P03TestSignature.register();
        BBPayHttpApi.initializeInApplication(App.get(), new PayConfig.Builder().build());
        BBPayHttpApi.initPayHttpConfig(new PayHttpConfig.Builder(activity).setPayServer(PayServer.PLATFORM).setChannel("A001").setAppProductId("1").build());

        List<PayChannelBean> channels = new CopyOnWriteArrayList<>();
        BBPayHttpApi.getPayChannel(activity, false, new IGetChannelCallback() {
            @Override
            public void onSuccess(List<PayChannelBean> list) {
                channels.addAll(list);
            }

            @Override
            public void onFail(String msg) {
                throw new AssertionError(msg);
            }
        });
        idleUntil(() -> !channels.isEmpty());

        List<String> events = new CopyOnWriteArrayList<>();
        PayBean bean = new PayBean();
        bean.setPayType(PayType.ALI_QRCODE);
        bean.setGoodsId("101");
        bean.setPriceType(PriceType.CONSUMABLE);
        BBPayHttpApi.pay(activity, bean, new IPayCallback() {
            public void onRequestSuccess() { events.add("requestSuccess"); }
            public void onRequestFail() { events.add("requestFail"); }
            public void onSuccess(PayType type, PayOrderInfoBean data) { events.add("success"); }
            public void onFail(int status, String msg) { events.add("fail " + status + " " + msg); }
            public void onServerFail(String msg) { events.add("serverFail"); }
            public void onServerSuccess(PayType type, PayOrderInfoBean data) { events.add("serverSuccess"); }
            public void onCancel() { events.add("cancel"); }
            public void onProductOwned() { events.add("owned"); }
            public void onQrcode(List<Pair<PayType, String>> list) { events.add("qrcode " + list.get(0).second); }
            public void onQrCodeCancel() { events.add("qrcodeCancel"); }
        });
        idleUntil(() -> events.stream().anyMatch(e -> e.startsWith("fail")));

        assertTrue(events.toString(), events.contains("qrcode qr://stand-in/T1/4"));
        assertEquals(1, server.service(PayOrderService.class).orders.size());
        assertTrue(server.calls.stream().anyMatch(c -> c.path.endsWith("/Payment/Confirm")));
        assertFalse(events.toString(), events.contains("success") || events.contains("serverSuccess"));
    }

    /** The demo headers set again after logout carry no login or member header of the account before. */
    @Test
    public void demoHeadersAfterLogoutDropTheAccountBefore() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PlatformHeaderHelper.initNetwork(app, new PayHttpConfig.Builder(app).setLoginSignature("sig").setVipType("1").build());
        PlatformHeaderHelper.initNetwork(app, new PayHttpConfig.Builder(app).build());
        Map<String, String> headers = new HashMap<>();
        new PlatformHeader().appendOrEditParam(headers);
        assertFalse(headers.toString(), headers.containsKey("LoginSignature") || headers.containsKey("VipType"));
    }

    @Test
    public void orderOfAnUnhandledPayTypeFailsOnce() {
        PlatformOrderResponseBean.DataBean order = new PlatformOrderResponseBean.DataBean();
        order.setPayData(Collections.<String, Object>singletonMap("sign", "s"));
        List<String> fails = new CopyOnWriteArrayList<>();
        new PlatformServer().dealPlatformOrderInfo(RuntimeEnvironment.getApplication(), order, new PayBean(), PayType.GOOGLE,
                new Callback<Map<String, String>>() {
                    public void success(Map<String, String> result) { fails.add("success"); }
                    public void fail(String msg) { fails.add(msg); }
                });
        assertEquals(fails.toString(), 1, fails.size());
    }
}
