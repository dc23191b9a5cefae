package com.ralbetec.jalnoren.autolayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.ralbetec.jalnoren.autolayout.extensions.widget.BBUISuperCloseView;
import com.superdo.magina.autolayout.AutoLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/**
 * The close button of the ad and pay screens: a click closes it only in click mode, a countdown
 * closes it when the seconds run out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SuperCloseViewTest {

    private BBUISuperCloseView view;
    private final AtomicInteger clicks = new AtomicInteger();
    private final CountDownLatch over = new CountDownLatch(1);

    @Before
    public void setUp() {
        AutoLayout.init(RuntimeEnvironment.getApplication());
        view = new BBUISuperCloseView(RuntimeEnvironment.getApplication());
        view.setClickAction(() -> {
            clicks.incrementAndGet();
            return Unit.INSTANCE;
        });
        view.setCountdownOverAction(() -> {
            over.countDown();
            return Unit.INSTANCE;
        });
    }

    @Test
    public void onlyClickModeClosesOnClick() {
        view.setCloseType(BBUISuperCloseView.CloseType.CLICK);
        view.performClick();
        assertEquals(1, clicks.get());

        view.setCloseType(BBUISuperCloseView.CloseType.COUNTDOWN);
        view.performClick();
        assertEquals(1, clicks.get());
    }

    @Test
    public void countdownClosesWhenTheSecondsRunOut() throws InterruptedException {
        view.setCloseType(BBUISuperCloseView.CloseType.COUNTDOWN);
        view.setCountdownTime(1);
        long start = System.currentTimeMillis();
        view.startCountTime();

        assertTrue(over.await(5, TimeUnit.SECONDS));
        assertTrue(System.currentTimeMillis() - start >= 900);
    }

    @Test
    public void aCountdownOfZeroClosesAtOnce() {
        view.setCloseType(BBUISuperCloseView.CloseType.COUNTDOWN);
        view.setCountdownTime(0);
        view.startCountTime();

        assertEquals(0, over.getCount());
        TextView tv = findText(view);
        assertEquals("0", tv.getText().toString());
        assertEquals(View.VISIBLE, tv.getVisibility());
    }

    private static TextView findText(View root) {
        if (root instanceof TextView) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
