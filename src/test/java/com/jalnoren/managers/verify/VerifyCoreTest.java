package com.jalnoren.managers.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.jalnoren.managers.FlowVerifyLogic;
import com.jalnoren.plugin.verify.activity.FlowRemindSettingActivity;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.engine.EngineMessageManager;
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils;
import com.ralbetec.jalnoren.verify.base.core.VerifyFormHelper;
import com.ralbetec.jalnoren.verify.ui.multiple.activity.MultiVerifyActivity;
import com.ralbetec.jalnoren.verify.ui.multiple.activity.MultiVerifyViewModel;
import com.ralbetec.jalnoren.verify.ui.number.activity.NumberVerifyActivity;
import com.ralbetec.jalnoren.verify.ui.password.ui.PasswordVerifyActivity;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The verify gate through the verify plugin the start creates: the game's business/showVerify
 * opens the matrix core's form (chosen from BBS_VERIFY_matrix), a right answer passes
 * (VERIFY_CALLBACK 1), wrong answers fail it and lock the gate; a passed mobile-data check asks
 * the parent once how to protect traffic, and the answer decides later checks. The password form
 * (type 5) refuses another password and passes on the one the parent set.
 */
@RunWith(RobolectricTestRunner.class)
// The gate test ends locked (for a minute of real time), so it runs last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class VerifyCoreTest {
    private static final List<String> NUMERALS =
            Arrays.asList("零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖");

    private Main main;
    /**
     * Engine calls before this index came before the current check.
     */
    private static int mark;

    @Before
    public void start() throws Exception {
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        idleUntil(AppModuleManager.get()::hasInitSDK);
        main = Robolectric.buildActivity(Main.class, new Intent(App.get(), Main.class)).setup().get();
        // The keypads drop a tap on the key tapped last within 800 ms of real time, and that key
        // stays in ClickUtils' statics from the method before: start with no key tapped last.
        ClickUtils.isFastDoubleClick();
        // The number form (VerifyConfig type 4).
        BaseVerifyManager.config().setVerifyType(4);
    }

    @Test
    public void verifyGatePassesOnTheRightAnswerAndLocksAfterWrongOnes() throws Exception {
        ActivityController<NumberVerifyActivity> gate = showVerify(1);
        for (int digit : question(gate.get())) {
            tap(gate.get(), digit);
        }
        close(gate);
        assertEquals("1", lastVerifyCallback());

        // With the free window on, the gate passes without a form for a while after a pass.
        VerifyFormHelper.get("matrix").setAvoidVerify(true);
        mark = Cocos2dxEngine.getCalls().size();
        route("business/showVerify?{\"kind\":1,\"place\":\"test\"}");
        idle(200);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals("1", lastVerifyCallback());
        VerifyFormHelper.get("matrix").setAvoidVerify(false);

        // Wrong answers: the form stays open and asks again until the third, which fails the gate.
        gate = showVerify(1);
        // Each tap on another key: the keypad drops a second tap on one key within 800 ms.
        for (int i = 0; i < 3; i++) {
            assertFalse(gate.get().isFinishing());
            int wrong = (question(gate.get())[0] + 1) % 10;
            if (wrong == lastTapped) {
                wrong = (wrong + 1) % 10;
            }
            tap(gate.get(), wrong);
        }
        close(gate);
        assertEquals("0", lastVerifyCallback());
        assertTrue(BaseVerifyManager.isLocked());

        // While locked the gate fails at once without a form.
        mark = Cocos2dxEngine.getCalls().size();
        route("business/showVerify?{\"kind\":1,\"place\":\"test\"}");
        idle(200);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals("0", lastVerifyCallback());
    }

    @Test
    public void backDuringTheMultiplyCheckStaysACancel() throws Exception {
        BaseVerifyManager.config().setVerifyType(1);
        ActivityController<MultiVerifyActivity> gate = showVerify(1, MultiVerifyActivity.class);
        int[] q = gate.get().createViewModel(MultiVerifyViewModel.class).getQuestionLiveData().getValue();
        // The right pick, then back before its 300 ms check has run: the gate is cancelled (the
        // game gets a cancel as "0"), not passed.
        gate.get().checkAnswer(q[0] * q[1]);
        gate.get().onBackPressed();
        close(gate);
        assertEquals("0", lastVerifyCallback());
    }

    @Test
    public void passwordGatePassesOnThePasswordTheParentSet() throws Exception {
        // The settings' password option (type 5), with the password the set-password dialog stored.
        BaseVerifyManager.config().savePassword("1357");
        BaseVerifyManager.config().setVerifyType(5);
        ActivityController<PasswordVerifyActivity> gate = showVerify(1, PasswordVerifyActivity.class);
        // Another password is refused and the form asks again; the set one passes.
        for (int digit : new int[]{9, 8, 6, 4, 1, 3, 5, 7}) {
            assertFalse(gate.get().isFinishing());
            tap(gate.get(), digit);
        }
        close(gate);
        assertEquals("1", lastVerifyCallback());
    }

    @Test
    public void passwordInputShowsDigitsAfterItIsReattached() throws Exception {
        BaseVerifyManager.config().savePassword("1357");
        BaseVerifyManager.config().setVerifyType(5);
        ActivityController<PasswordVerifyActivity> gate = showVerify(1, PasswordVerifyActivity.class);
        ViewGroup input = gate.get().findViewById(com.jalnoren.R.id.verify_id_input_txt);
        ViewGroup parent = (ViewGroup) input.getParent();
        int index = parent.indexOfChild(input);
        parent.removeView(input);
        parent.addView(input, index);
        tap(gate.get(), 1);
        assertEquals("1", ((TextView) input.findViewById(com.jalnoren.R.id.verify_input_txt_1)).getText().toString());
        for (int digit : new int[]{3, 5, 7}) {
            tap(gate.get(), digit);
        }
        close(gate);
    }

    @Test
    public void trafficCheckAsksOnceAfterPassingAndTheChoiceHolds() throws Exception {
        assertEquals("\"1\"", route("business/getTrafficVerifyStrategyType").getString("data"));
        ActivityController<NumberVerifyActivity> gate = showVerify(3);
        for (int digit : question(gate.get())) {
            tap(gate.get(), digit);
        }
        close(gate);
        assertEquals("1", lastVerifyCallback());

        // The first passed check opens the settings page; "first time only" is kept.
        ShadowActivity.IntentForResult setting = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(FlowRemindSettingActivity.class.getName(), setting.intent.getComponent().getClassName());
        assertEquals(10011, setting.requestCode);
        FlowRemindSettingActivity page = Robolectric.buildActivity(FlowRemindSettingActivity.class, setting.intent).setup().get();
        page.findViewById(com.jalnoren.R.id.firstNeedVerifyTv).performClick();
        assertTrue(page.isFinishing());
        ShadowActivity shadowPage = shadowOf(page);
        shadowOf(main).receiveResult(setting.intent, shadowPage.getResultCode(), shadowPage.getResultIntent());
        idleUntil(() -> !FlowVerifyLogic.INSTANCE.isNeedVerifyWhenAppRestart());
        assertEquals("\"2\"", route("business/getTrafficVerifyStrategyType").getString("data"));

        // Later traffic checks pass without a form.
        mark = Cocos2dxEngine.getCalls().size();
        route("business/showVerify?{\"kind\":3,\"place\":\"test\"}");
        idle(200);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertEquals("1", lastVerifyCallback());
    }

    private ActivityController<NumberVerifyActivity> showVerify(int kind) throws Exception {
        return showVerify(kind, NumberVerifyActivity.class);
    }

    private <T extends Activity> ActivityController<T> showVerify(int kind, Class<T> form) throws Exception {
        idle(1000);
        mark = Cocos2dxEngine.getCalls().size();
        JSONObject r = route("business/showVerify?{\"kind\":" + kind + ",\"place\":\"test\"}");
        assertEquals(1, r.getInt("status"));
        idle(50);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("no verify form opened", started);
        assertEquals(form.getName(), started.intent.getComponent().getClassName());
        ActivityController<T> gate = Robolectric.buildActivity(form, started.intent).setup();
        idle(1100);
        return gate;
    }

    /**
     * The three numerals the form shows, as digits.
     */
    public static int[] question(Activity form) {
        ViewGroup row = form.findViewById(com.jalnoren.R.id.ll_question);
        int[] digits = new int[row.getChildCount()];
        for (int i = 0; i < digits.length; i++) {
            digits[i] = NUMERALS.indexOf(((TextView) row.getChildAt(i)).getText().toString());
        }
        return digits;
    }

    private static int lastTapped = -1;

    public static void tap(Activity form, int digit) {
        lastTapped = digit;
        int id = form.getResources().getIdentifier("verify_answer_number" + digit, "id", form.getPackageName());
        form.findViewById(id).performClick();
        idle(1000);
    }

    private static void close(ActivityController<? extends Activity> gate) {
        idle(500);
        assertTrue("the form did not close", gate.get().isFinishing());
        gate.pause().stop().destroy();
        idle(300);
    }

    private static JSONObject route(String path) throws Exception {
        return new JSONObject(EngineMessageManager.sendMessage("openProtocol", "jalnoren://" + path));
    }

    /**
     * The result of the last VERIFY_CALLBACK the game received, or null.
     */
    private static String lastVerifyCallback() {
        String result = null;
        List<String[]> calls = Cocos2dxEngine.getCalls();
        for (String[] call : calls.subList(mark, calls.size())) {
            String joined = String.join(" ", call);
            if (joined.contains("VERIFY_CALLBACK")) {
                result = call[call.length - 1];
            }
        }
        return result;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private interface Condition {
        boolean holds();
    }

    private static void idleUntil(Condition condition) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.holds() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.holds());
    }
}
