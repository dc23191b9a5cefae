package com.jalnoren.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralbetec.android.account.base.bean.pay.OrderBean;
import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ISearchOrderStatusCallback;
import com.ralbetec.android.account.ordercenter.mvp.persent.VipModelPresenter;
import com.ralbetec.jalnoren.network.P03TestSignature;
import com.ralbetec.jalnoren.network.bean.ErrorEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import localserver.PayOrderService;
import localserver.StandInServer;

/**
 * The account SDK's order centre (VipModelPresenter over BaseOrderCenterPresenter): a member
 * package order made and searched against the billing stand-in, which leaves it unpaid; and the
 * order-error rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class OrderCentreTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Records what the order callbacks receive. */
    private static class Events implements ICreateOrderCallBack, ISearchOrderStatusCallback {
        final List<String> list = new CopyOnWriteArrayList<>();
        OrderBean order;

        public void createOrderSuccess(OrderBean orderBean) { order = orderBean; list.add("created"); }
        public void createOrderFail(String errMsg, String errType) { list.add("createFail " + errType + " " + errMsg); }
        public void alreadyPay(String msg) { list.add("alreadyPay " + msg); }
        public void paySuccess(OrderStatusBean bean, int retryTime) { list.add("paid"); }
        public void payFail(String tradeNo, String msg, int retryTime) { list.add("payFail " + tradeNo + " " + msg + " " + retryTime); }
        public void showLoadingDialog() { }
        public void hideLoadingDialog() { }
        public void fail(ErrorEntity error) { list.add("fail " + error.errType); }
        public void showToast(String msg) { }
        public void reLogin() { }
        public void needSmsCodeCheckLogin() { }
        public void onAfter() { }
    }

    /**
     * A member package order paid by WeChat: the order is made, then its status is searched
     * (1 s, then 2 to 3 s between searches) until the retries run out, since it stays unpaid.
     */
    @Test
    public void vipOrderIsSearchedUntilRetriesEndUnpaid() throws Exception {
        GameRouteCalls.startToMain();
        P03TestSignature.register();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            VipModelPresenter presenter = new VipModelPresenter(null);
            Events events = new Events();
            presenter.createVipPackageOrder(12, 1, events);
            idleUntil(clock, () -> events.order != null);
            assertEquals("T1", events.order.getTradeNo());
            assertEquals("Weixinpay", events.order.getProviderCode());
            assertEquals(12, server.service(PayOrderService.class).orders.get("T1").getInt("PackageID"));

            presenter.searchVipOrder(events.order.getTradeNo(), events.order.getMerchantNo(), events);
            idleUntil(clock, () -> events.list.size() > 1);
            assertEquals("[created, payFail T1 订单查询失败，请稍后再试 30]", events.list.toString());
            assertEquals(31, server.calls("/VipApi/SearchVipOrder").size());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /**
     * Order errors: activity and platform refusals go to createOrderFail (errMsg, else message),
     * an "already bought" message to alreadyPay, anything else to fail.
     */
    @Test
    public void orderErrorsReachTheirCallbacks() {
        VipModelPresenter presenter = new VipModelPresenter(null);
        Events events = new Events();
        presenter.onErrorProcess(new ErrorEntity("Join_Activity", "活动已参加"), events);
        presenter.onErrorProcess(new ErrorEntity("CreateFail", "", "下单失败"), events);
        presenter.onErrorProcess(new ErrorEntity("Other", "您已购买过该套餐"), events);
        presenter.onErrorProcess(new ErrorEntity("1004", "网络连接失败"), events);
        assertEquals("[createFail Join_Activity 活动已参加, createFail CreateFail 下单失败, alreadyPay 您已购买过该套餐, fail 1004]",
                events.list.toString());
    }

    /** Runs the main looper and the Rx clock (delays) until the condition holds. */
    private static void idleUntil(TestScheduler clock, GameRouteCalls.Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            clock.advanceTimeBy(3, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.holds());
    }
}
