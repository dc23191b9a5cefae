package com.jalnoren.managers.verify;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalnoren.managers.GlobalPlatformCallbackManager;
import com.ralbetec.jalnoren.utils.RxBus;
import com.ralbetec.jalnoren.verify.base.VerifyManager;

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
 * The parental verify gate with no verify core registered (the project's verify cores are not in
 * the build yet): neither the web pages' parentCheck nor a direct request opens the gate or
 * reports a result.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentVerifyGateTest {

    @Test
    public void withoutACoreTheGateNeverOpens() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> posted = new ArrayList<>();
        Observable<String> observable = RxBus.get().register("WEBVIEW_PARENT_VERIFY", String.class);
        Subscription subscription = observable.subscribe(posted::add);
        GlobalPlatformCallbackManager.get().parentCheck("请家长验证", "onParentChecked");
        subscription.unsubscribe();
        RxBus.get().unregister("WEBVIEW_PARENT_VERIFY", observable);
        assertTrue(posted.toString(), posted.isEmpty());

        AtomicBoolean opened = new AtomicBoolean();
        AtomicBoolean ended = new AtomicBoolean();
        VerifyManager.verify(BaseVerifyManager.verify().verifyLib)
                .addSuccessListener(noValidation -> opened.set(true))
                .addCompleteListener(() -> ended.set(true))
                .show(activity);
        assertFalse(opened.get());
        assertFalse(ended.get());
    }
}
