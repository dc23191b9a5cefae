package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.startToMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.plugin.magicview.R;
import com.jalnoren.plugin.magicview.insufficientspace.InsufficientSpaceActivity;
import com.jalnoren.plugins.pao.MagicViewPao;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Part P19 welcome-page UI (MagicView), from the home page after the start. The home page takes
 * its widgets once a run, so the welcome page is checked in one test.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentWelcomePageTest {
    private ActivityController<Main> main;

    @Before
    public void start() throws Exception {
        main = startToMain();
    }

    /** Job 15: the welcome page is on the home page with its parent-centre button, hidden while this app has no parent-centre module; the low-storage window opens through MagicViewPao and "don't remind again" stores the choice and closes it. */
    @Test
    public void welcomePageAndLowStorageWindow() throws Exception {
        View button = main.get().findViewById(R.id.magic_view_parentcenter_btn);
        assertFalse(ApkUtil.isShowParentCenter());
        HomePageManager.getInstance().goBackToHomePage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, button.getVisibility());

        MagicViewPao.openInsufficientSpaceActivity();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(InsufficientSpaceActivity.class.getName(), intent.getComponent().getClassName());
        InsufficientSpaceActivity window = Robolectric.buildActivity(InsufficientSpaceActivity.class, intent).setup().get();
        window.findViewById(R.id.insufficient_space_no_tips_btn).performClick();
        assertFalse(SpUtil.getBoolean("is_show_insufficient_space_windown", true));
        assertTrue(window.isFinishing());
    }
}
