package com.jalnoren.app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * App as the Application: it tracks the live activities through the lifecycle callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void tracksCurrentAndPreviousActivity() {
        App app = App.get();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertSame(first.get(), app.getCurAct());
        assertNull(app.getLastAct());

        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), app.getCurAct());
        assertSame(second.get(), app.getCurrentAct());
        assertSame(first.get(), app.getLastAct());
        assertSame(first.get(), app.getActivityByString(first.get().toString()));

        // Coming back to the first one makes it current again.
        first.pause().resume();
        assertSame(first.get(), app.getCurAct());
        assertSame(second.get(), app.getLastAct());

        second.pause().stop().destroy();
        assertSame(first.get(), app.getCurAct());
        assertNull(app.getLastAct());
        assertNull(app.getActivityByString(second.get().toString()));
        assertNull(app.getActivityByString(null));
    }
}
