package com.jalnoren.managers.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.Gson;
import com.jalnoren.bean.AsynchronousCallbackResultBean;
import com.jalnoren.managers.GlobalPlatformCallbackManager;
import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.utils.RxBus;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.ralbetec.jalnoren.verify.base.VerifyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Subscription;

/**
 * The parental verify gate as the web pages ask for it: parentCheck reports the gate's outcome
 * once it completes, and a request for a library no core serves never opens the gate.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentVerifyGateTest {

    /**
     * The outcome the registered core gives the next form: null leaves the form open.
     */
    private static Boolean nextOutcome;
    private static IVerifyForm.Builder lastForm;

    private final List<AsynchronousCallbackResultBean> posted = new ArrayList<>();
    private Observable<String> observable;
    private Subscription subscription;

    @Before
    public void setUp() {
        Robolectric.buildActivity(Activity.class).setup();
        // The core registers under the library this app's gate asks for; a module name registers
        // once per process, and the same core then serves every test.
        VerifyManager.injectionCore(new GateCoreModule(BaseVerifyManager.verify().verifyLib));
        nextOutcome = null;
        lastForm = null;
        observable = RxBus.get().register("WEBVIEW_PARENT_VERIFY", String.class);
        subscription = observable.subscribe(json ->
                posted.add(new Gson().fromJson(json, AsynchronousCallbackResultBean.class)));
    }

    @After
    public void tearDown() {
        subscription.unsubscribe();
        RxBus.get().unregister("WEBVIEW_PARENT_VERIFY", observable);
    }

    @Test
    public void parentCheckReportsTheOutcomeWhenTheGateCompletes() {
        GlobalPlatformCallbackManager.get().parentCheck("请家长验证", "onParentChecked");
        assertEquals(1, lastForm.titleKind);
        assertFalse(lastForm.requestVoice);
        // The form is still open: nothing goes back to the page yet.
        assertTrue(posted.isEmpty());

        nextOutcome = true;
        GlobalPlatformCallbackManager.get().parentCheck("请家长验证", "onParentChecked");
        assertEquals(1, posted.size());
        assertEquals("onParentChecked", posted.get(0).getCallMethodName());
        assertTrue(posted.get(0).getResult());

        nextOutcome = false;
        GlobalPlatformCallbackManager.get().parentCheck("请家长验证", "onParentChecked");
        assertEquals(2, posted.size());
        assertFalse(posted.get(1).getResult());
    }

    @Test
    public void unservedLibraryNeverOpensTheGate() {
        AtomicBoolean opened = new AtomicBoolean();
        AtomicBoolean ended = new AtomicBoolean();
        VerifyManager.verify("no_such_lib")
                .addSuccessListener(noValidation -> opened.set(true))
                .addCompleteListener(() -> ended.set(true))
                .show(Robolectric.buildActivity(Activity.class).setup().get());
        assertFalse(opened.get());
        assertFalse(ended.get());
        assertTrue(lastForm == null);
    }

    /**
     * A verify core standing for the gate screen: it answers as the parent would, the way the
     * result manager reports a finished form (success or fail, then complete).
     */
    static class GateCoreModule extends BBModule<IVerifyForm> implements IVerifyForm {
        private final String lib;

        GateCoreModule(String lib) {
            this.lib = lib;
        }

        @Override
        public IVerifyForm getModuleImpl() {
            return this;
        }

        @Override
        public boolean showVerify(Activity activity, Builder builder) {
            lastForm = builder;
            if (nextOutcome == null) {
                return true;
            }
            if (nextOutcome) {
                builder.successListener.onVerifySuccess(false);
            } else {
                builder.failListener.onVerifyFail(true);
            }
            builder.completeListener.onVerifyComplete();
            return true;
        }

        @Override
        public void destroy() {
        }

        @Override
        public String getModuleName() {
            return lib;
        }

        @Override
        public int getVersionCode() {
            return 1;
        }

        @Override
        public String getVersionName() {
            return "1";
        }

        @Override
        public String[] listDependencies() {
            return new String[0];
        }

        @Override
        public String desc() {
            return "test verify core";
        }

        @Override
        public void release() {
        }
    }
}
