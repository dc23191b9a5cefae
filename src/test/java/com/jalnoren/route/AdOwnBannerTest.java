package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.plugin.adbase.R;
import com.jalnoren.plugin.adbase.banner.CloseBannerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import localserver.AdService;

/**
 * The banner filled by an own ad: ad/showBanner puts the banner on Main with the own ad of the banner
 * placement (17) in it, at a size, and reports the own ad seen; its close button opens the "close
 * ad" page (the placement's close action), whose "close ad" takes the banner away, while its
 * "remove ads" goes to the parents' verify gate first.
 */
public class AdOwnBannerTest extends AdOwnSlotBase {

    /** Runs the main looper with its clock moving until the condition holds (30 s of real time). */
    static void runUntil(GameRouteCalls.Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.holds());
    }

    @Test
    public void bannerShowsTheOwnAdAndClosesThroughTheClosePage() throws Exception {
        runUntil(() -> "true".equals(AdSlotRoutesTest.answer("custom/checkBanner")));
        assertEquals(1, status("ad/showBanner"));
        Activity main = App.get().mainActivity;
        runUntil(() -> {
            View close = main.findViewById(R.id.closeIv);
            return close != null && close.getVisibility() == View.VISIBLE;
        });
        ViewGroup content = main.findViewById(R.id.adContentRl);
        assertEquals(1, content.getChildCount());
        View ad = content.getChildAt(0);
        runUntil(() -> ad.getWidth() > 0 && ad.getHeight() > 0);
        runUntil(() -> server.service(AdService.class).reports.toString().contains("/AdReport/view?{adID=1701"));

        main.findViewById(R.id.closeIv).performClick();
        Intent page = nextPage();
        assertEquals(CloseBannerActivity.class.getName(), page.getComponent().getClassName());

        // "Remove ads" asks the parents' verify gate first.
        Activity removeAds = Robolectric.buildActivity(CloseBannerActivity.class, page).setup().get();
        View vip = removeAds.findViewById(R.id.vipLL);
        long now = SystemClock.uptimeMillis();
        vip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        vip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent gate = nextPage();
        assertTrue(gate.getComponent().getClassName(), gate.getComponent().getClassName().startsWith("com.ralbetec.jalnoren.verify."));
        assertTrue(removeAds.isFinishing());

        // "Close ad" answers 1, and the banner goes.
        Activity closeAd = Robolectric.buildActivity(CloseBannerActivity.class, page).setup().get();
        closeAd.findViewById(R.id.closeBannerTv).performClick();
        assertTrue(closeAd.isFinishing());
        shadowOf(main).receiveResult(page, shadowOf(closeAd).getResultCode(), null);
        runUntil(() -> main.findViewById(R.id.adRootRl) == null);
        assertTrue(AdSlotRoutesTest.engineCalled("BANNER_SHOW_STATE", "0"));
    }
}
