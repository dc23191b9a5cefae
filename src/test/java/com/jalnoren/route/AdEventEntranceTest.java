package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.startToMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.plugin.evententrance.R;
import com.jalnoren.plugin.evententrance.manager.EventEntranceManager2;
import com.jalnoren.plugin.evententrance.manager.GifView;
import com.ralbetec.jalnoren.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Event entrance (EventEntrance), from the home page after the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AdEventEntranceTest {

    /** Back on the home page, with no server-configured activity the entrance shows its local card, at its place. */
    @Test
    public void entranceShowsTheLocalCardOnTheHomePage() throws Exception {
        ActivityController<Main> main = startToMain();
        ViewGroup entrance = main.get().findViewById(R.id.parenRL);
        assertEquals(View.GONE, entrance.getVisibility());
        HomePageManager.getInstance().goBackToHomePage();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, entrance.getVisibility());
        assertEquals(1, entrance.getChildCount());
        assertTrue(entrance.getChildAt(0) instanceof GifView);
        assertEquals(View.VISIBLE, entrance.getChildAt(0).getVisibility());
        // One card at the top right, at a finger's size: the game keeps the rest of the screen.
        View card = entrance.getChildAt(0);
        int[] at = new int[2];
        card.getLocationOnScreen(at);
        assertTrue(card.getWidth() + "x" + card.getHeight() + " at " + at[0] + "," + at[1],
                card.getWidth() >= 96 && card.getWidth() <= 320 && card.getHeight() >= 96 && card.getHeight() <= 320
                        && at[0] > 640 && at[0] + card.getWidth() <= 1280 && at[1] < 100);
    }

    /** In the vertical layout (type 1) the refresh after the welcome dialog closes shows the entrance in its one slot. */
    @Test
    public void verticalEntranceShowsAfterTheWelcomeDialog() {
        App.get().isScreenVertical = true;
        EventEntranceManager2 manager = new EventEntranceManager2();
        manager.removeWelcomeDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, manager.getRootView().findViewById(R.id.rlEventEntrance).getVisibility());
        manager.release();
    }
}
