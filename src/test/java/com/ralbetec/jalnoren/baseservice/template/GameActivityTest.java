package com.ralbetec.jalnoren.baseservice.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.cocos2dx.BBCocos2dxConfig;
import com.ralbetec.jalnoren.cocos2dx.Cocos2dxContentView;
import com.ralbetec.jalnoren.persist.core.PersistConfig;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The game activity template hosts the engine view that EngineFactory builds for its engine type,
 * letterboxes it to the game ratio on a longer screen, and tells the engine when the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameActivityTest {

    public static class PortraitGameActivity extends BaseGameMainActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }

        @Override
        public boolean isScreenVertical() {
            return true;
        }

        @Override
        public int getEngineType() {
            return 1;
        }

        @Override
        public int getScreenWidth() {
            return 1080;
        }

        @Override
        public int getScreenHeight() {
            return 2340;
        }

        @Override
        public float getGameRatio() {
            return 1.78f;
        }

        @Override
        public boolean showHomePage(boolean isFirstShow, Bundle bundle) {
            return true;
        }
    }

    @Test
    public void engineViewIsLetterboxedToTheGameRatioAndHearsAppStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app, false);
        BBHelper.init(app);
        PersistConfig.init();
        BBCocos2dxConfig.initCocos2dx();
        int before = Cocos2dxEngine.getCalls().size();

        // Created and started only: resuming would start the engine's renderer, which reports the
        // engine start once per process.
        ActivityController<PortraitGameActivity> controller = Robolectric.buildActivity(PortraitGameActivity.class).create().start();
        PortraitGameActivity activity = controller.get();

        assertTrue(activity.engineView instanceof Cocos2dxContentView);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.engineView.getLayoutParams();
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals((int) (1080 * 1.78f), params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_IN_PARENT]);
        // The background placeholder sits under the engine.
        assertEquals(2, activity.rootView.getChildCount());
        assertTrue(activity.rootView.getChildAt(0) instanceof RatioLinearLayout);

        long end = System.currentTimeMillis() + 3000;
        while (!engineGot(before, "APP_ON_START") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(engineGot(before, "APP_ON_START"));
        controller.stop().destroy();
    }

    private static boolean engineGot(int from, String notification) {
        List<String[]> calls = Cocos2dxEngine.getCalls();
        for (String[] call : calls.subList(from, calls.size())) {
            if ("postNotification".equals(call[0]) && notification.equals(call[1])) {
                return true;
            }
        }
        return false;
    }
}
