package com.ralbetec.jalnoren.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.analysis.core.RecordEventManager;
import com.ralbetec.jalnoren.analysis.interfaces.IAiolosAnalysis;
import com.ralbetec.jalnoren.analysis.interfaces.IUmengAnalysis;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.analysis.proxy.UmengAnalysisManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.ModuleManager;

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
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Analytics: one event fanned out to the back ends, the per-channel managers, the cached
 * tag and message, and AiolosAnalysisManager's intercepted calls reaching the Aiolos module.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalysisDispatchTest {

    private AnalyticsRecorder aiolos;
    private AnalyticsRecorder umeng;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app, false);
        BBHelper.init(app);
        // The process is the main one, so intercepted calls run in place.
        IPCHelper.setContext(RuntimeEnvironment.getApplication());
        aiolos = new AnalyticsRecorder();
        umeng = new AnalyticsRecorder();
        ModuleManager.replaceModule("aiolosAnalysis", AnalyticsRecorder.module("aiolosAnalysis", aiolos.as(IAiolosAnalysis.class)));
        ModuleManager.replaceModule("umengAnalysis", AnalyticsRecorder.module("umengAnalysis", umeng.as(IUmengAnalysis.class)));
    }

    @After
    public void tearDown() {
        ModuleManager.releaseModule("aiolosAnalysis");
        ModuleManager.releaseModule("umengAnalysis");
    }

    @Test
    public void allChannelEventUsesTheSavedTagAndMessageOnce() {
        RecordEventManager.getInstance().saveEvent("e1", "tag", "msg");
        RecordEventManager.getInstance().recordEvent("e1", true);
        RecordEventManager.getInstance().recordEvent("e1", true);

        assertEquals(Arrays.asList("recordEvent[e1, tag, msg]", "recordEvent[e1]"), aiolos.calls);
        assertEquals(Arrays.asList("recordEvent[e1, tag, msg]", "recordEvent[e1]"), umeng.calls);
    }

    @Test
    public void savedMessageWithoutTagSendsNothing() {
        RecordEventManager.getInstance().saveEventMsg("e2", "msg");
        RecordEventManager.getInstance().recordEvent("e2", true);

        assertTrue(aiolos.calls.isEmpty());
        assertTrue(umeng.calls.isEmpty());
    }

    @Test
    public void channelManagersReachOnlyTheirOwnBackEnd() {
        AiolosAnalysisManager.getInstance().recordEvent("e3", "label");
        UmengAnalysisManager.getInstance().recordEvent("e4");

        assertEquals(Collections.singletonList("recordEvent[e3, label]"), aiolos.calls);
        assertEquals(Collections.singletonList("recordEvent[e4]"), umeng.calls);
    }

    @Test
    public void interceptedAiolosCallsRunTheirBodiesWithArgumentsAndResults() {
        Map<String, String> header = Collections.singletonMap("DeviceID", "d1");
        aiolos.answers.put("getDeviceInitInfo", "{\"deviceRegister\":\"1\"}");
        aiolos.answers.put("getTimeStamp", 123L);
        aiolos.answers.put("isABTestNeedReportNew", true);
        aiolos.answers.put("getAiolosHeader", header);
        AiolosAnalysisManager manager = AiolosAnalysisManager.getInstance();

        manager.startEvent("a", "b", "c");
        manager.loginAction("7", "3", 1, 10L, 20L);
        manager.calculateEvent("n", "l", "v");

        assertEquals(Arrays.asList("startEvent[a, b, c]", "loginAction[7, 3, 1, 10, 20]", "calculateEvent[n, l, v]"), aiolos.calls);
        assertEquals("{\"deviceRegister\":\"1\"}", manager.getDeviceInitInfo());
        assertEquals(123L, manager.getTimeStamp());
        assertTrue(manager.isABTestNeedReportNew("k", "x"));
        assertEquals(header, manager.getAiolosHeader());
    }

    @Test
    public void withoutAiolosModuleGettersFallBackAndExitStillCallsBack() {
        ModuleManager.releaseModule("aiolosAnalysis");
        AiolosAnalysisManager manager = AiolosAnalysisManager.getInstance();
        AtomicInteger exits = new AtomicInteger();

        manager.startEvent("a");
        manager.onExit(exits::incrementAndGet);

        assertEquals("", manager.getDeviceInitInfo());
        assertEquals(0L, manager.getTimeStamp());
        assertEquals(1, exits.get());
    }
}
