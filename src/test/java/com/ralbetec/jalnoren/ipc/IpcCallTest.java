package com.ralbetec.jalnoren.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.ralbetec.jalnoren.ipc.core.BBIPCHelper;
import com.ralbetec.jalnoren.ipc.core.BBIPCImpl;
import com.ralbetec.jalnoren.ipc.core.IPCUtil;
import com.ralbetec.jalnoren.ipc.core.MethodItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The receiving side of a cross-process call: a MethodItem sent through the provider is run by
 * reflection and its result returned in the result Uri.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IpcCallTest {

    public static class Target {
        private static final Target INSTANCE = new Target();
        private int base = 10;

        public static Target getInstance() {
            return INSTANCE;
        }

        public static String join(String a, int b) {
            return a + "-" + b;
        }

        public int add(int value) {
            return base + value;
        }
    }

    private static Uri call(MethodItem item) {
        ContentValues values = new ContentValues();
        values.put(BBIPCHelper.KEY_URI, "test.authority");
        values.put(BBIPCHelper.KEY_IPC, IPCHelper.toJson(item));
        values.put(BBIPCHelper.KEY_ASYNC, false);
        return BBIPCImpl.getInstance().insert(ApplicationProvider.getApplicationContext(), values);
    }

    @Test
    public void staticAndSingletonMethodsRunAndReturnJson() {
        MethodItem staticCall = new MethodItem(Target.class.getName(), "join",
                new String[]{"java.lang.String", "int"}, new Object[]{"x", 5});
        assertEquals("\"x-5\"", IPCUtil.getCommonResultParameter(call(staticCall)));

        MethodItem instanceCall = new MethodItem(Target.class.getName(), "add",
                new String[]{"int"}, new Object[]{7});
        instanceCall.setInstanceName("getInstance");
        assertEquals("17", IPCUtil.getCommonResultParameter(call(instanceCall)));
    }

    @Test
    public void unknownMethodGivesNoResult() {
        MethodItem missing = new MethodItem(Target.class.getName(), "absent", new String[0], new Object[0]);
        assertNull(IPCUtil.getCommonResultParameter(call(missing)));
    }
}
