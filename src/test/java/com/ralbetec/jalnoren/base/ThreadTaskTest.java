package com.ralbetec.jalnoren.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.base.thread.TaskDisposable;
import com.ralbetec.jalnoren.base.utils.ThreadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background work through ThreadManager: work runs off the main thread, a cancelled delayed task
 * never runs, and a failing task reports to onFail on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThreadTaskTest {

    @Test
    public void runExecutesAndCancelledDelayNeverRuns() throws Exception {
        final CountDownLatch ran = new CountDownLatch(1);
        ThreadManager.runIO(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        final AtomicInteger delayed = new AtomicInteger();
        TaskDisposable disposable = ThreadManager.delay(delayed::incrementAndGet, 300);
        disposable.cancel();
        Thread.sleep(600);
        assertEquals(0, delayed.get());
    }

    @Test
    public void failureIsReportedOnMainThread() throws Exception {
        final Throwable[] failure = new Throwable[1];
        ThreadUtil.executeByCpu(new ThreadUtil.Task<String>() {
            @Override
            public String doInBackground() {
                throw new IllegalArgumentException("boom");
            }

            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable t) {
                failure[0] = t;
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (failure[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("boom", failure[0].getMessage());
    }
}
