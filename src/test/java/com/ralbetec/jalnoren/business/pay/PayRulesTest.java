package com.ralbetec.jalnoren.business.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalnoren.plugin.payview.business.MerchandisePurchaseManager;
import com.ralbetec.jalnoren.business.pay.manager.QrPayCallback;
import com.ralbetec.jalnoren.pay.http.PayBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Rules the pay jobs rest on: how a QR-pay failure is reported to the pay page, and
 * which users get limit-free in-app goods without paying.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PayRulesTest {

    private static List<String> qrFailure(int code, String message) {
        List<String> reported = new ArrayList<>();
        new QrPayCallback(new PayBean(), () -> Unit.INSTANCE, () -> Unit.INSTANCE, info -> Unit.INSTANCE,
                list -> Unit.INSTANCE, (errorCode, msg) -> {
                    reported.add(errorCode + " " + msg);
                    return Unit.INSTANCE;
                }).onFail(code, message);
        return reported;
    }

    @Test
    public void qrPayFailuresMapToPageCodes() {
        // No result yet (2), unless the platform says the pay status doesn't exist (8).
        assertEquals(List.of("2 暂未查询到您的支付结果"), qrFailure(2, "timeout"));
        assertEquals(List.of("8 暂未查询到您的支付结果"), qrFailure(2, "payStatus is not exist"));
        // QR code not made: once-per-account goods (5), any other reason (7), empty text gets the default.
        assertEquals(List.of("5 每个账号只能购买1次"), qrFailure(3, "每个账号只能购买1次"));
        assertEquals(List.of("7 付款码生成失败"), qrFailure(3, ""));
        assertEquals(List.of("8 "), qrFailure(4, "x"));
        assertEquals(List.of("2 "), qrFailure(9, "x"));
    }

    @Test
    public void limitFreeGoodsDependOnTheUser() {
        MerchandisePurchaseManager goods = MerchandisePurchaseManager.INSTANCE;
        // Not signed in: free for everyone ("1") and for non-paying users ("3"), not for payers ("2").
        assertTrue(goods.isFreeForUser(true, "1"));
        assertFalse(goods.isFreeForUser(true, "2"));
        assertTrue(goods.isFreeForUser(null, "3"));
        assertFalse(goods.isFreeForUser(true, "9"));
        // Goods not marked limit-free are never free.
        assertFalse(goods.isFreeForUser(false, "1"));
    }
}
