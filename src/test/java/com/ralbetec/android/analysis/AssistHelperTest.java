package com.ralbetec.android.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ralbetec.android.analysis.helper.AiolosAssistHelper;
import com.ralbetec.android.analysis.helper.UmengAssistHelper;
import com.ralbetec.android.analysis.interfaces.IBBAiolosAnalysis;
import com.ralbetec.android.analysis.interfaces.IBBUmengAnalysis;
import com.ralbetec.android.analysis.mode.AnalysisModuleTypeMode;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.analysis.AnalyticsRecorder;

import com.ralbetec.jalnoren.ipc.IPCHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/**
 * The BB analysis helpers find their module by name in the module registry; the device getters go
 * through IPCIntercept and the closures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssistHelperTest {

    @Before
    public void setUp() {
        BBModuleManager.init(RuntimeEnvironment.getApplication(), false);
        // The process is the main one, so intercepted calls run in place.
        IPCHelper.setContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        BBModuleManager.releaseModule("analysis_aiolos");
        BBModuleManager.releaseModule("analysis_umeng");
    }

    @Test
    public void helpersReachTheModuleRegisteredUnderTheirName() {
        AnalyticsRecorder aiolos = new AnalyticsRecorder();
        aiolos.answers.put("getDeviceInitInfo", "{\"globalRegister\":\"1\"}");
        aiolos.answers.put("getDeviceID", "bb-1");
        AnalyticsRecorder umeng = new AnalyticsRecorder();
        BBModuleManager.replaceModule("analysis_aiolos", AnalyticsRecorder.module("analysis_aiolos", aiolos.as(IBBAiolosAnalysis.class)));
        BBModuleManager.replaceModule("analysis_umeng", AnalyticsRecorder.module("analysis_umeng", umeng.as(IBBUmengAnalysis.class)));

        AiolosAssistHelper.eventPot("e", "label", AnalysisModuleTypeMode.AIOLOS);
        UmengAssistHelper.onPageStart("home");

        assertEquals("{\"globalRegister\":\"1\"}", AiolosAssistHelper.getDeviceInitInfo());
        assertEquals("bb-1", AiolosAssistHelper.getDeviceID());
        assertEquals(Arrays.asList("eventPot[e, label, [AIOLOS]]", "getDeviceInitInfo[]", "getDeviceID[]"), aiolos.calls);
        assertEquals(Collections.singletonList("onPageStart[home]"), umeng.calls);
    }

    @Test
    public void moduleThatIsNotAnAnalysisModuleIsIgnored() {
        BBModuleManager.replaceModule("analysis_aiolos", AnalyticsRecorder.module("analysis_aiolos", new StringBuilder("other")));

        assertNull(BBAnalysis.getInstance().getModuleInfo("analysis_aiolos"));
        assertEquals("", AiolosAssistHelper.getDeviceInitInfo());
        assertNull(BBAnalysis.getInstance().getModuleInfo("analysis_sharjah"));
    }
}
