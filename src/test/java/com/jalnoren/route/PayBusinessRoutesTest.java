package com.jalnoren.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.business.pay.R;
import com.ralbetec.jalnoren.business.pay.activity.AutoRenewManagerActivity;
import com.ralbetec.jalnoren.business.pay.activity.PayMethodMemberActivity;
import com.ralbetec.jalnoren.business.pay.activity.PayMethodNormalActivity;
import com.ralbetec.jalnoren.business.pay.activity.PayMethodPurchasingActivity;
import com.ralbetec.jalnoren.business.pay.activity.tablet.TablePayMethodNormalActivity;
import com.ralbetec.jalnoren.business.pay.activity.tablet.TabletPayMethodMemberActivity;
import com.ralbetec.jalnoren.business.pay.base.core.PayManager;
import com.ralbetec.jalnoren.business.pay.manager.PayState;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponDialogManager;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponDialog;
import com.ralbetec.jalnoren.network.P03TestSignature;
import com.ralbetec.jalnoren.pay.alipay.AliPayParams;
import com.ralbetec.jalnoren.pay.internal.LoadingDialog;
import com.ralbetec.jalnoren.pay.internal.PayGlobalController;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import localserver.InAppOrderService;
import localserver.PayOrderService;
import localserver.StandInServer;

/**
 * The pay business as the game starts it, registered at start by the PayView plugin: the purchase
 * (business/buyVip, phone and tablet; account/showPay), the subscriptions (account/toSubscriptions) and the in-app goods
 * (account/getSkuDetails, account/inAppPurchase), against the billing stand-in, which leaves every purchase unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PayBusinessRoutesTest {
    private static final String PHONE = "13900139037";
    private static final String SHOW_PAY = "account/showPay?{\"payPlansId\":\"31\",\"payPlansSku\":\"vip31\","
            + "\"payPlansPrice\":\"18\",\"payPlansName\":\"月度会员\",\"paySuccessTip\":\"ok\"}";
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void start() throws Exception {
        GameRouteCalls.startToMain();
        P03TestSignature.register();
        assertTrue("pay business registered at start", PayManager.isEnable());
    }

    /** Each test starts with no order on the shared stand-in, whatever an earlier one left. */
    @After
    public void clearOrders() {
        server.service(PayOrderService.class).orders.clear();
    }

    private static <T extends Activity> T openStarted(Class<T> page) throws Exception {
        Intent[] started = new Intent[1];
        GameRouteCalls.idleUntil(() -> {
            Intent next = started[0] == null ? shadowOf(App.get()).getNextStartedActivity() : null;
            if (next != null && page.getName().equals(next.getComponent().getClassName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return Robolectric.buildActivity(page, started[0]).setup().get();
    }

    /** The package is looked up in the order centre and the pay-method page lists its channels. */
    @Test
    public void buyVipOpensPayMethodPage() throws Exception {
        AccountManager.getBusiness().getLoginBusiness().login(PHONE, "abc12345", () -> null, msg -> null, () -> null);
        GameRouteCalls.idleUntil(() -> AccountManager.getUserData().isLogin());

        GameRouteCalls.data("business/buyVip?packageId=11&callbackName=vipCallback");
        PayMethodMemberActivity page = openStarted(PayMethodMemberActivity.class);
        assertEquals("年度会员", PayState.payMethod.getProductName());
        ViewGroup rows = page.findViewById(R.id.channelListView);
        GameRouteCalls.idleUntil(() -> rows.getChildCount() > 0);
        assertTrue(server.calls.stream().anyMatch(c -> c.path.endsWith("/VipApi/GetVipPackageAndRightsInfo")));
        assertTrue("no order is paid", server.service(PayOrderService.class).orders.isEmpty());
    }

    /**
     * A purchase from the game's own plan (account/showPay, no listener of its own): the pay-method page
     * opens on it; paying by Alipay, the order's answer comes on the main thread, as on a device, and
     * the Alipay SDK is called with the order, whose result is unpaid.
     */
    @Test
    public void showPayPaysTheGamesPlanByAlipay() throws Exception {
        GameRouteCalls.data(SHOW_PAY);
        PayMethodNormalActivity page = openStarted(PayMethodNormalActivity.class);
        assertEquals("月度会员", PayState.payMethod.getProductName());
        payByAlipay(page);
        PayOrderService orders = server.service(PayOrderService.class);
        // The Alipay SDK gets the order's string, and the page shows its unpaid answer (failed or
        // cancelled, as the SDK decides here).
        GameRouteCalls.idleUntil(() -> orders.orders.keySet().stream().anyMatch(t -> ("order://stand-in/" + t).equals(
                PayGlobalController.getInstance().getExtras().get(AliPayParams.KEY_ORDER_STR))) && unpaid(ShadowToast.getTextOfLatestToast()));
        page.finish();
    }

    /**
     * The auto-renew page asks the pay platform for the contracts, showing the pay SDK's
     * loading dialog meanwhile; with none it shows its empty state.
     */
    @Test
    public void toSubscriptionsOpensAutoRenewPage() throws Exception {
        GameRouteCalls.data("account/toSubscriptions");
        AutoRenewManagerActivity page = openStarted(AutoRenewManagerActivity.class);
        GameRouteCalls.idleUntil(() -> page.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertTrue(server.calls.stream().anyMatch(c -> c.path.contains("/Subscription/")));
        assertTrue("pay loading dialog shown", payLoadingShown());
    }

    /** On a tablet (large screen, QR channels on offer): the same purchase opens the tablet pay page. */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void buyVipOnTabletOpensTabletPayPage() throws Exception {
        AccountManager.getBusiness().getLoginBusiness().login(PHONE, "abc12345", () -> null, msg -> null, () -> null);
        GameRouteCalls.idleUntil(() -> AccountManager.getUserData().isLogin());

        GameRouteCalls.data("business/buyVip?packageId=11&callbackName=vipCallback");
        TabletPayMethodMemberActivity page = openStarted(TabletPayMethodMemberActivity.class);
        assertEquals("年度会员", PayState.payMethod.getProductName());
        assertTrue("no order is paid", server.service(PayOrderService.class).orders.isEmpty());
        page.finish();
    }

    /**
     * On a tablet from the game's plan, a subscription: without Alipay the page pays by QR
     * code, and the Alipay subscription order's QR code (payData a plain text) is drawn on the page
     * instead of failing the cast of the order answer.
     */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void showPayOnTabletShowsTheSubscriptionQrCode() throws Exception {
        GameRouteCalls.data(SHOW_PAY);
        TablePayMethodNormalActivity page = openStarted(TablePayMethodNormalActivity.class);
        GameRouteCalls.idleUntil(() -> page.findViewById(R.id.tvPay).isEnabled());
        // A quick second tap (the user taps twice) starts no second order.
        page.findViewById(R.id.tvPay).performClick();
        page.findViewById(R.id.tvPay).performClick();
        GameRouteCalls.idleUntil(() -> page.findViewById(R.id.tvAliPay).getVisibility() == View.GONE
                && page.findViewById(R.id.linAliQrcode).getVisibility() == View.VISIBLE);
        assertTrue(server.service(PayOrderService.class).orders.values().stream().anyMatch(o -> o.optInt("IsQrCode") == 1));
        assertEquals(1, server.service(PayOrderService.class).orders.size());
        page.finish();
    }

    /**
     * Coupons: entering the member centre offers the pop-up's coupons to claim; on the
     * pay page the claimed one is usable (the coupon line says so, as the list does) and shows its end
     * date (endDate in ms), the unclaimed one is not, and the chosen one's id goes with the order. At
     * the start's screen (1280x720) the claim button the user taps is shown at a finger's size.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void claimedCouponGoesWithTheOrder() throws Exception {
        AccountManager.getBusiness().getLoginBusiness().login(PHONE, "abc12345", () -> null, msg -> null, () -> null);
        GameRouteCalls.idleUntil(() -> AccountManager.getUserData().isLogin());
        // The pop-up's config comes with the start's remote config (sent here before the test's
        // signature was in place); its coupons are loaded as the config's first answer does.
        ConfigManager.getInstance().requestData();
        GameRouteCalls.idleUntil(() -> ConfigManager.getInstance().containKey("matrix_Membership_Coupon"));
        CouponDialogManager.INSTANCE.loadCoupons();
        GameRouteCalls.idleUntil(() -> CouponDialogManager.INSTANCE.getPendingNormalCoupon() != null);
        GameRouteCalls.data("account/toMemberCenter");
        MemberCenterActivity centre = openStarted(MemberCenterActivity.class);
        GameRouteCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CouponDialog);
        ViewGroup offered = ShadowDialog.getLatestDialog().findViewById(com.jalnoren.R.id.rvCoupon);
        GameRouteCalls.idleUntil(() -> offered.getChildCount() == 2);
        for (int i = 0; i < offered.getChildCount(); i++) {
            if ("VIP 10 off".contentEquals(((TextView) offered.getChildAt(i).findViewById(com.jalnoren.R.id.coupon_title)).getText())) {
                View claim = offered.getChildAt(i).findViewById(com.jalnoren.R.id.coupon_btn);
                AdPayScreensTest.usable(claim);
                claim.performClick();
            }
        }
        GameRouteCalls.idleUntil(() -> server.calls.stream().anyMatch(c -> c.path.endsWith("/GetVoucher") && c.answered == 200));
        centre.finish();

        GameRouteCalls.data("business/buyVip?packageId=11&callbackName=vipCallback");
        PayMethodMemberActivity page = openStarted(PayMethodMemberActivity.class);
        GameRouteCalls.idleUntil(() -> page.getCoupons() != null);
        assertEquals("有可用优惠券", ((TextView) page.findViewById(R.id.tvCouponDesc)).getText().toString());
        page.findViewById(R.id.couponEntry).performClick();
        ViewGroup list = ShadowDialog.getLatestDialog().findViewById(R.id.rvContent);
        GameRouteCalls.idleUntil(() -> list.getChildCount() == 2);
        DiscountCouponResultBean claimed = null;
        for (DiscountCouponResultBean coupon : page.getCoupons()) {
            View row = list.getChildAt(page.getCoupons().indexOf(coupon));
            String action = ((TextView) row.findViewById(R.id.tvAction)).getText().toString();
            assertEquals(coupon.getVoucherName(), coupon.getUserVoucherID() != 0 ? "" : "不可用", action);
            if (coupon.getUserVoucherID() != 0) {
                claimed = coupon;
                assertEquals("有效期至" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(coupon.getEndDate())),
                        ((TextView) row.findViewById(R.id.tvDesc)).getText().toString());
                row.findViewById(R.id.rlContent).performClick();
            }
        }
        assertEquals("VIP 10 off", claimed.getVoucherName());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        payByAlipay(page);
        String voucherId = String.valueOf(claimed.getUserVoucherID());
        GameRouteCalls.idleUntil(() -> server.service(PayOrderService.class).orders.values().stream()
                .anyMatch(o -> voucherId.equals(o.optString("UserVoucherID"))));
        page.finish();
    }

    /**
     * The goods come from the goods service; a priced module opens the purchasing page and
     * stays unpaid, a free one unlocks and is synced to the account as an in-app order; the game's
     * own sync of two goods (account/sysInAppOrder) reaches the order service and the game gets the
     * account's orders.
     */
    @Test
    public void inAppGoodsArePurchasedOrSynced() throws Exception {
        AccountManager.getBusiness().getLoginBusiness().login(PHONE, "abc12345", () -> null, msg -> null, () -> null);
        GameRouteCalls.idleUntil(() -> AccountManager.getUserData().isLogin());

        String skus = gameCallback("account/getSkuDetails", "PAY_CALLBACK_GET_SKU_DETAILS");
        assertTrue(skus, skus.contains("inapp_m1"));

        GameRouteCalls.data("account/inAppPurchase?moduleId=m1&isVerify=false&name=cb");
        openStarted(PayMethodPurchasingActivity.class).finish();
        assertTrue("pay loading dialog shown", payLoadingShown());
        assertEquals("恐龙乐园", PayState.payMethod.getProductName());
        assertTrue("no order is paid", server.service(PayOrderService.class).orders.isEmpty());

        String unlocked = gameCallback("account/inAppPurchase?moduleId=m2&isVerify=false&name=cb", "CAMERA_CALLBACK_PAY_SUCCEED");
        assertTrue(unlocked, unlocked.contains("paySType"));
        long accountId = AccountManager.getUserData().getAccountId();
        GameRouteCalls.idleUntil(() -> !server.service(InAppOrderService.class).orders.getOrDefault(accountId, List.of()).isEmpty());
        assertTrue(server.service(InAppOrderService.class).orders.get(accountId).get(0).toString().contains("海洋世界"));

        String synced = gameCallback("account/sysInAppOrder?{\"data\":[\"m1\",\"m2\"]}", "PAY_CALLBACK_SYS_IN_APP_ORDER");
        assertTrue(synced, synced.contains("\"status\":\"1\"") && synced.contains("恐龙乐园") && synced.contains("海洋世界"));
        StandInServer.Call sync = server.calls.stream().filter(c -> c.path.endsWith("/sysInAppOrder")).reduce((a, b) -> b).get();
        assertEquals("[\"m1\",\"m2\"]", new JSONObject(sync.body).getJSONArray("GoodIdent").toString());
    }

    /** Picks the Alipay row of a phone pay page and taps pay. */
    private static void payByAlipay(Activity page) throws Exception {
        ViewGroup rows = page.findViewById(R.id.channelListView);
        GameRouteCalls.idleUntil(() -> rows.getChildCount() > 1);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("支付宝支付".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText())) {
                rows.getChildAt(i).performClick();
            }
        }
        page.findViewById(R.id.tvPay).performClick();
    }

    /**
     * The pay SDK's loading dialog was shown with its own layout: its R (first commit) names the
     * layout, its text and its style by number, which public.xml pins.
     */
    private static boolean payLoadingShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog
                && d.findViewById(com.ralbetec.jalnoren.pay.R.id.pb) instanceof ProgressBar
                && d.findViewById(com.ralbetec.jalnoren.pay.R.id.tv) instanceof TextView);
    }

    private static boolean unpaid(String shown) {
        return "订单支付失败".equals(shown) || "支付取消".equals(shown) || shown != null && shown.startsWith("失败信息：");
    }

    /** Routes the call and waits for the game callback it leads to. */
    private static String gameCallback(String url, String callback) throws Exception {
        int before = Cocos2dxEngine.getCalls().size();
        GameRouteCalls.data(url);
        GameRouteCalls.idleUntil(() -> Cocos2dxEngine.getCalls().subList(before, Cocos2dxEngine.getCalls().size()).stream()
                .anyMatch(c -> String.join("|", c).contains(callback)));
        return Cocos2dxEngine.getCalls().subList(before, Cocos2dxEngine.getCalls().size()).stream()
                .map(c -> String.join("|", c)).filter(c -> c.contains(callback)).findFirst().get();
    }
}
