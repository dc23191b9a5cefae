package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.startToMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.plugin.magicview.R;
import com.jalnoren.plugin.magicview.insufficientspace.InsufficientSpaceActivity;
import com.jalnoren.plugins.pao.MagicViewPao;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.ralbetec.jalnoren.pc.main.activity.ParentCenterActivity;
import com.ralbetec.jalnoren.verify.ui.number.activity.NumberVerifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Welcome-page UI (MagicView), from the home page after the start. The home page takes
 * its widgets once a run, so the welcome page is checked in one test.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentWelcomePageTest {
    private ActivityController<Main> main;

    @Before
    public void start() throws Exception {
        main = startToMain();
    }

    /** The welcome page is on the home page with its parent-centre button, shown as the parent centre is in the app; a tap asks the parent (number form) and a right answer opens the parent centre; the low-storage window opens through MagicViewPao and "don't remind again" stores the choice and closes it. */
    @Test
    public void welcomePageAndLowStorageWindow() throws Exception {
        View button = main.get().findViewById(R.id.magic_view_parentcenter_btn);
        HomePageManager.getInstance().goBackToHomePage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        BaseVerifyManager.config().setVerifyType(4);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent form = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NumberVerifyActivity.class.getName(), form.getComponent().getClassName());
        ActivityController<NumberVerifyActivity> controller = Robolectric.buildActivity(NumberVerifyActivity.class, form).setup();
        NumberVerifyActivity gate = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ViewGroup question = gate.findViewById(com.jalnoren.R.id.ll_question);
        for (int i = 0; i < question.getChildCount(); i++) {
            int digit = "零壹贰叁肆伍陆柒捌玖".indexOf(((TextView) question.getChildAt(i)).getText().toString());
            gate.findViewById(gate.getResources().getIdentifier("verify_answer_number" + digit, "id", gate.getPackageName())).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(ParentCenterActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());

        MagicViewPao.openInsufficientSpaceActivity();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(InsufficientSpaceActivity.class.getName(), intent.getComponent().getClassName());
        InsufficientSpaceActivity window = Robolectric.buildActivity(InsufficientSpaceActivity.class, intent).setup().get();
        window.findViewById(R.id.insufficient_space_no_tips_btn).performClick();
        assertFalse(SpUtil.getBoolean("is_show_insufficient_space_windown", true));
        assertTrue(window.isFinishing());
    }
}
