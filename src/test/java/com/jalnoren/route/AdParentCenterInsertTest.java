package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.jalnoren.plugin.parentcenterinsert.dialog.AdMediaDialog;
import com.ralbetec.jalnoren.network.P03TestSignature;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import localserver.AdService;
import localserver.StandInServer;

/**
 * The parent-centre interstitial from the game's side: it (slot 16) is asked for, reported
 * not loaded while the server's placements hold no unit for it, and its page still opens on the
 * game page when the game asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdParentCenterInsertTest {
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start();
        server.service(AdService.class).setPlaces(AdSlotRoutesTest.PLACES);
        P03TestSignature.register();
        GameRouteCalls.startToMain();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void parentCenterInterstitialFromTheGame() throws Exception {
        assertEquals(1, status("business/loadParentCenterInfix"));
        assertEquals("false", data("business/isParentCenterInfixLoad"));
        assertEquals("true", data("business/showParentCenterInfixPage"));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page instanceof AdMediaDialog);
        assertTrue(page.isShowing());
        page.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isShowing());
    }
}
