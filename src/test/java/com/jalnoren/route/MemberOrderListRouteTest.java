package com.jalnoren.route;

import android.app.Activity;
import android.content.Intent;

import com.ralbetec.android.account.base.bean.pay.OrderBean;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.ICreateOrderCallBack;
import com.ralbetec.android.account.ordercenter.mvp.persent.VipModelPresenter;
import com.ralbetec.jalnoren.membercenter.core.ui.activity.TransactionRecordsActivity;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.List;

import localserver.PayOrderService;
import localserver.StandInServer;

/**
 * The order list as the game opens it. Its own class, as MemberCouponRouteTest: the
 * list opens from the activity that the app's foreground tracker holds, which is registered on
 * the first test's application only.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MemberOrderListRouteTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** account/toOrderList opens the order list, which lists the account's paid VIP order. */
    @Test
    public void toOrderListListsPaidOrders() throws Exception {
        GameRouteCalls.startToMain();
        P03TestSignature.register();
        String[] tradeNo = {null};
        ICreateOrderCallBack created = (ICreateOrderCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ICreateOrderCallBack.class}, (proxy, method, args) -> {
                    if (method.getName().equals("createOrderSuccess")) {
                        tradeNo[0] = ((OrderBean) args[0]).getTradeNo();
                    }
                    return null;
                });
        new VipModelPresenter(null).createVipPackageOrder(11, 1, created);
        GameRouteCalls.idleUntil(() -> tradeNo[0] != null);
        // Billing leaves every order unpaid: the test sets this one paid.
        server.service(PayOrderService.class).paid.put(tradeNo[0], System.currentTimeMillis());

        Intent intent = MemberCenterRoutesTest.opens("account/toOrderList", TransactionRecordsActivity.class);
        Activity page = Robolectric.buildActivity(TransactionRecordsActivity.class, intent).setup().get();
        GameRouteCalls.idleUntil(() -> MemberCenterRoutesTest.texts(page.getWindow().getDecorView())
                .containsAll(List.of("年度会员", "¥ 198", "订单编号：" + tradeNo[0], "支付方式：微信支付")));
    }
}
