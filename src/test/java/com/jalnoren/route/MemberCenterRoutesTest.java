package com.jalnoren.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.managers.verify.VerifyCoreTest;
import com.jalnoren.plugin.membercenter.activity.RedeemCodeWebViewActivity;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.business.pay.activity.PayMethodMemberActivity;
import com.ralbetec.jalnoren.business.pay.dialog.SvipPayCancelDialog;
import com.ralbetec.jalnoren.business.pay.manager.PayState;
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity;
import com.ralbetec.jalnoren.membercenter.core.manager.MemberCenterEventManager;
import com.ralbetec.jalnoren.membercenter.core.ui.activity.MemberPlanPaySuccessActivity;
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.FeedbackSuccessDialog;
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.ProtocolDialog;
import com.ralbetec.jalnoren.network.P03TestSignature;
import com.ralbetec.jalnoren.verify.ui.number.activity.NumberVerifyActivity;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import localserver.FeedbackService;
import localserver.StandInServer;

/**
 * Member centre routes as the game starts them: each route opens its page through
 * MemberCenterPao, the member-centre plugin and MemberCenterManager, and the pages load from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MemberCenterRoutesTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * account/toMemberCenter opens the member centre, which shows the server's VIP packages
     * under the group line of its config.
     * At the start's screen (1280x720), the monthly package's tap asks the parents' gate, then the
     * agreement pop-up, whose confirm and close are shown at a finger's size; the confirm opens the
     * pay page of that package. Back from it unpaid, the pay-cancel pop-up shows its two buttons
     * and its close.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void toMemberCenterShowsServerPackages() throws Exception {
        Intent intent = opens("account/toMemberCenter?source=1", MemberCenterActivity.class);
        P03TestSignature.register();
        AccountManager.getBusiness().getLoginBusiness().login("13900139036", "abc12345", () -> null, msg -> null, () -> null);
        GameRouteCalls.idleUntil(() -> AccountManager.getUserData().isLogin());
        ActivityController<MemberCenterActivity> centre = Robolectric.buildActivity(MemberCenterActivity.class, intent).setup();
        Activity page = centre.get();
        GameRouteCalls.idleUntil(() -> texts(page.getWindow().getDecorView()).containsAll(List.of("年度会员", "198", "连续包月", "15")));
        assertTrue(server.calls.stream().anyMatch(c -> c.path.equals("/VipApi/GetVipPackageAndRightsInfo")));
        // The packages' group line is the member centre's group config (matrix_Member_Group_Config),
        // its core rights in the config's colour.
        TextView groupLine = page.findViewById(com.jalnoren.R.id.layMemberPlansDefault).findViewById(com.jalnoren.R.id.tvGroupName);
        GameRouteCalls.idleUntil(() -> groupLine.getText() instanceof Spanned
                && ((Spanned) groupLine.getText()).getSpans(0, groupLine.length(), ForegroundColorSpan.class).length == 1);
        assertEquals("SVIP会员畅享全部内容", groupLine.getText().toString());
        assertEquals(0xFFD9480F, ((Spanned) groupLine.getText()).getSpans(0, groupLine.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        // The directory button's animated form, loaded as a GIF, shows at the button's size.
        ImageView dirButton = page.findViewById(com.jalnoren.R.id.ivFloatButton);
        GameRouteCalls.idleUntil(() -> dirButton.getDrawable() != null && dirButton.getDrawable().getIntrinsicWidth() > 0);
        AdPayScreensTest.usable(dirButton);
        assertTrue(dirButton.getWidth() < 200);

        // The gate as the parent set it: the number form.
        BaseVerifyManager.config().setVerifyType(4);
        ArrayList<View> pay = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(pay, "连续包月", View.FIND_VIEWS_WITH_TEXT);
        ((View) pay.get(0).getParent().getParent()).findViewById(com.jalnoren.R.id.tvPay).performClick();
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        GameRouteCalls.idleUntil(() -> (asked[0] = asked[0] != null ? asked[0] : shadowOf(page).getNextStartedActivityForResult()) != null);
        centre.pause();
        ActivityController<NumberVerifyActivity> gate = Robolectric.buildActivity(NumberVerifyActivity.class, asked[0].intent).setup();
        centre.stop();
        GameRouteCalls.idleUntil(() -> gate.get().findViewById(com.jalnoren.R.id.ll_question).isShown());
        for (int digit : VerifyCoreTest.question(gate.get())) {
            VerifyCoreTest.tap(gate.get(), digit);
        }
        GameRouteCalls.idleUntil(gate.get()::isFinishing);
        gate.pause().stop().destroy();
        centre.restart().resume();

        GameRouteCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProtocolDialog);
        Dialog agreement = ShadowDialog.getLatestDialog();
        TextView confirm = agreement.findViewById(com.jalnoren.R.id.clickTv);
        assertEquals("同意并继续", confirm.getText().toString());
        GameRouteCalls.idleUntil(() -> confirm.isShown() && confirm.getWidth() > 0);
        AdPayScreensTest.usable(confirm, agreement.findViewById(com.jalnoren.R.id.closeIv));
        confirm.performClick();
        Intent[] paying = new Intent[1];
        GameRouteCalls.idleUntil(() -> {
            Intent next = shadowOf(App.get()).getNextStartedActivity();
            if (next != null && PayMethodMemberActivity.class.getName().equals(next.getComponent().getClassName())) {
                paying[0] = next;
            }
            return paying[0] != null;
        });
        assertEquals("连续包月", PayState.payMethod.getProductName());

        // Back from the pay page unpaid: the pay-cancel pop-up's buttons and close, which closes it.
        centre.pause();
        ActivityController<PayMethodMemberActivity> payPage = Robolectric.buildActivity(PayMethodMemberActivity.class, paying[0]).setup();
        centre.stop();
        payPage.get().onBackPressed();
        GameRouteCalls.idleUntil(payPage.get()::isFinishing);
        payPage.pause().stop().destroy();
        centre.restart().resume();
        GameRouteCalls.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SvipPayCancelDialog
                && ShadowDialog.getLatestDialog().findViewById(com.jalnoren.R.id.ivClose).isShown());
        Dialog cancel = ShadowDialog.getLatestDialog();
        AdPayScreensTest.usable(AdPayScreensTest.views(cancel.getWindow().getDecorView(),
                com.jalnoren.R.id.ivClose, com.jalnoren.R.id.iv_change_pay_style_btn, com.jalnoren.R.id.iv_pay_btn));
        cancel.findViewById(com.jalnoren.R.id.ivClose).performClick();
        GameRouteCalls.idleUntil(() -> !cancel.isShowing());
    }

    /** The member centre, once closed, leaves no purchase listener of its pay bar behind. */
    @Test
    public void closedMemberCenterLeavesNoPurchaseListener() throws Exception {
        Intent intent = opens("account/toMemberCenter?source=1", MemberCenterActivity.class);
        int before = MemberCenterEventManager.getInstance().listeners.size();
        Robolectric.buildActivity(MemberCenterActivity.class, intent).setup().pause().stop().destroy();
        assertEquals(before, MemberCenterEventManager.getInstance().listeners.size());
    }

    /**
     * The pay-success page when the bonus of a paid package failed: its customer-service entry
     * (no online service) opens the feedback form, which sends the description to the VIP feedback
     * service and shows the success dialog. Billing leaves every order unpaid, so the test opens
     * the page as the pay flow does after a payment.
     */
    @Test
    public void paySuccessFeedbackReachesService() throws Exception {
        GameRouteCalls.startToMain();
        P03TestSignature.register();
        Intent intent = new Intent(App.get(), MemberPlanPaySuccessActivity.class).putExtra("IS_MEMBER_INCREASE_ERROR", true);
        Activity page = Robolectric.buildActivity(MemberPlanPaySuccessActivity.class, intent).setup().get();
        page.findViewById(com.ralbetec.jalnoren.membercenter.R.id.llVipIncreaseErrorClick).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(com.ralbetec.jalnoren.membercenter.R.id.etDes)).setText("会员没有到账");
        form.findViewById(com.ralbetec.jalnoren.membercenter.R.id.tvSubmit).performClick();
        FeedbackService feedback = server.service(FeedbackService.class);
        GameRouteCalls.idleUntil(() -> !feedback.feedbacks().isEmpty() && ShadowDialog.getLatestDialog() != form);
        assertEquals("会员没有到账", feedback.feedbacks().get(0).get("discription"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof FeedbackSuccessDialog);
    }

    /** push/toConvertCode opens the redeem-code page. */
    @Test
    public void toConvertCodeOpensRedeemCodePage() throws Exception {
        opens("push/toConvertCode", RedeemCodeWebViewActivity.class);
    }

    /**
     * The coupon, coupon-expiry and renewal pop-up routes answer the game, but
     * MemberCenterPao's showCouponDialog, showCouponExpireDialog and showExpireDialog are empty and
     * canShowExpireDialog is always false, so no pop-up shows.
     */
    @Test
    public void couponAndRenewalRoutesShowNoPopUp() throws Exception {
        GameRouteCalls.startToMain();
        GameRouteCalls.data("business/showCouponDialog");
        GameRouteCalls.data("business/showCouponExpireDialog");
        GameRouteCalls.data("business/showVipRenewalDialog");
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** getVipTagInfo answers the purchase trace of the activity page the game opened last. */
    @Test
    public void vipTagInfoIsTheOpenedActivityPageTrace() throws Exception {
        GameRouteCalls.startToMain();
        GameRouteCalls.data("business/openActivePage?type=1&name=banner&param="
                + java.net.URLEncoder.encode("https://act.example/page?activityID=77", "UTF-8"));
        JSONObject tag = new JSONObject(GameRouteCalls.data("business/getVipTagInfo"));
        assertEquals(tag.toString(), "77", tag.getString("activity"));
        assertEquals(tag.toString(), "banner", tag.getString("name"));
    }

    static Intent opens(String route, Class<?> page) throws Exception {
        GameRouteCalls.startToMain();
        GameRouteCalls.data(route);
        List<Intent> started = new ArrayList<>();
        GameRouteCalls.idleUntil(() -> {
            Intent intent = shadowOf(App.get()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(page.getName())) {
                started.add(intent);
            }
            return !started.isEmpty();
        });
        return started.get(0);
    }

    /** The texts the page's views show. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
