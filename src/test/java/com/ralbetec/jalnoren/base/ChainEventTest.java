package com.ralbetec.jalnoren.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.ralbetec.jalnoren.base.chainevent.ChainEvent;
import com.ralbetec.jalnoren.base.chainevent.ChainEventInterceptor;
import com.ralbetec.jalnoren.base.chainevent.IChainEventCallback;
import com.ralbetec.jalnoren.base.chainevent.SingleChainEventManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The home pop-up chain: one chain at a time, interceptors hold the chain until next(tag), and the
 * result is reported once at the end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChainEventTest {

    private final List<String> calls = new CopyOnWriteArrayList<>();

    private ChainEventInterceptor interceptor(final String tag, final boolean intercept, int priority) {
        return new ChainEventInterceptor(tag, priority) {
            @Override
            public boolean onInterceptChainEvent(boolean isFirst, ChainEvent event) {
                calls.add(tag);
                return intercept;
            }
        };
    }

    private static class Result implements IChainEventCallback {
        final CountDownLatch done = new CountDownLatch(1);
        volatile boolean success;

        @Override
        public void onResult(boolean isFirst, boolean success, ChainEvent chainEvent) {
            this.success = success;
            done.countDown();
        }
    }

    @Test
    public void chainRunsByPriorityAndWaitsForNext() throws Exception {
        SingleChainEventManager manager = new SingleChainEventManager("test_chain_a");
        manager.addInterceptor(interceptor("low", true, 1));
        manager.addInterceptor(interceptor("skip", false, 5));
        manager.addInterceptor(interceptor("high", true, 9));
        Result result = new Result();

        assertTrue(manager.startEvent(null, result));
        assertEquals("high", calls.get(0));
        // While the chain is held, a second start is refused.
        assertFalse(manager.startEvent(null, new Result()));
        manager.next("high");
        waitFor("low");
        assertEquals(3, calls.size());
        assertEquals("skip", calls.get(1));

        manager.next("low");
        assertTrue(result.done.await(5, TimeUnit.SECONDS));
        assertTrue(result.success);
        manager.destroy();
    }

    @Test
    public void interruptEndsChainWithFailureAndAllowsRestart() throws Exception {
        SingleChainEventManager manager = new SingleChainEventManager("test_chain_b");
        manager.addInterceptor(interceptor("dialog", true, 0));
        Result first = new Result();
        assertTrue(manager.startEvent(null, first));

        manager.interrupt("dialog");
        assertTrue(first.done.await(5, TimeUnit.SECONDS));
        assertFalse(first.success);

        // The manager frees itself once the ended chain has reported, so a new start goes through.
        long end = System.currentTimeMillis() + 5000;
        boolean restarted = false;
        while (!restarted && System.currentTimeMillis() < end) {
            restarted = manager.startEvent(null, new Result());
            if (!restarted) {
                Thread.sleep(10);
            }
        }
        assertTrue(restarted);
        manager.destroy();
    }

    private void waitFor(String tag) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!calls.contains(tag) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }
}
