package com.jalnoren.plugin.membercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jalnoren.plugin.membercenter.activity.RedeemCodeWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The redeem-code page: the redeem-code web page opens on the VIP redeem address with the entry's
 * parameters joined on, and the coupon redeem page on its own address.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemCodePageTest {

    @Test
    public void redeemPageOpensOnTheRedeemAddressWithTheEntryParameters() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RedeemCodeWebViewActivity.startWithParams(host, "from=home&extra=12", false);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(RedeemCodeWebViewActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("URL_KEY");
        assertTrue(url, url.contains("redemption/global_redeemVip") && url.endsWith("?from=home&extra=12"));
        assertFalse(url, url.contains("??"));
        RedeemCodeWebViewActivity page = Robolectric.buildActivity(RedeemCodeWebViewActivity.class, intent).setup().get();
        assertFalse(page.isFinishing());

        RedeemCodeWebViewActivity.start(host);
        Intent coupon = shadowOf(host).getNextStartedActivity();
        assertTrue(coupon.getStringExtra("URL_KEY").contains("redemption/global_redeemCoupon"));
    }
}
