package com.ralbetec.jalnoren.agreement.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.jalnoren.managers.WebAgreementManager;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.business.AppBusinessHelper;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The first-run privacy page as SplashAct opens it (request 10010): agreeing answers RESULT_OK and
 * opens the SDK gate; refusing, then leaving from the second confirmation, answers RESULT_CANCELED,
 * which SplashAct treats as exit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class PrivacyAgreementTest {

    @Before
    public void setUp() {
        AgreementManagerImpl.init(new AgreementConfig(new AgreementConfig.AppInfo("", "", ""),
                new AgreementConfig.PhoneInfo(1920, 1080), permission -> false));
        AppBusinessHelper.init();
    }

    @Test
    public void agreeingAnswersOkAndOpensTheSdkGate() throws Exception {
        Activity page = openPrivacyPage();
        View agree = ShadowDialog.getLatestDialog().findViewById(R.id.tv_have_read);
        agree.performClick();
        idle();
        playAnimationToEnd(agree);
        idle();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(AgreementManager.get().enableUserInfo());
        assertTrue(AppModuleManager.get().isAgreement());
    }

    @Test
    public void refusingTwiceAnswersCanceledAndKeepsTheGateShut() throws Exception {
        Activity page = openPrivacyPage();
        Dialog summary = ShadowDialog.getLatestDialog();
        summary.findViewById(R.id.tv_have_un_read).performClick();
        idle();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertNotSame(summary, confirmation);
        assertFalse(page.isFinishing());

        confirmation.findViewById(R.id.tv_check_exit).performClick();
        idle();

        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        assertFalse(AgreementManager.get().enableUserInfo());
    }

    /**
     * Asks for the privacy page as SplashAct does and starts the page it asked for.
     */
    private static Activity openPrivacyPage() throws ClassNotFoundException {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(WebAgreementManager.firstToPrivacyAgreement(splash));
        ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(WebAgreementManager.REQUEST_CODE_PRIVACY, request.requestCode);
        Class<? extends Activity> page = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(page, request.intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs the button's press animation to its end, as drawing frames would.
     */
    private static void playAnimationToEnd(View view) {
        Animation animation = view.getAnimation();
        if (animation == null) {
            return;
        }
        Transformation transformation = new Transformation();
        for (long time = 0; !animation.hasEnded() && time < 5000; time += 20) {
            animation.getTransformation(time, transformation);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
