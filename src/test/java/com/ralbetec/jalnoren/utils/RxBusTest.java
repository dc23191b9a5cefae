package com.ralbetec.jalnoren.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

/**
 * The event bus: delivery by tag, and unregistering.
 */
public class RxBusTest {

    @Test
    public void postReachesOnlySubscribersOfTheTag() {
        final List<Object> a = new ArrayList<>();
        final List<Object> b = new ArrayList<>();
        Observable<Integer> first = RxBus.get().register("test_a", Integer.class);
        Subscription sa = first.subscribe(a::add);
        Subscription sb = RxBus.get().register("test_b", Integer.class).subscribe(b::add);

        RxBus.get().post("test_a", 1);
        RxBus.get().post("test_b", 2);
        RxBus.get().post("test_none", 3);
        assertEquals(1, a.size());
        assertEquals(1, a.get(0));
        assertEquals(2, b.get(0));

        RxBus.get().unregister("test_a", first);
        RxBus.get().post("test_a", 4);
        assertEquals(1, a.size());
        sa.unsubscribe();
        sb.unsubscribe();
    }

    @Test
    public void autoUnRegisterStopsDeliveryWhenUnsubscribed() {
        final List<Object> got = new ArrayList<>();
        Subscription subscription = RxBus.get().autoUnRegister("test_auto", String.class).subscribe(got::add);
        RxBus.get().post("test_auto", "x");
        subscription.unsubscribe();
        RxBus.get().post("test_auto", "y");
        assertEquals(1, got.size());
        assertEquals("x", got.get(0));
    }
}
