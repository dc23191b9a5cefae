package com.ralbetec.jalnoren.baseservice.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.persist.core.PersistConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home-page show chain: an interceptor sees the home page's launch extras and holds the chain
 * until it dispatches; then the home page is shown with those extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomePageShowTest {

    @Test
    public void interceptorSeesLaunchExtrasAndHomePageShowsAfterItDispatches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BBModuleManager.init(app, false);
        BBHelper.init(app);
        PersistConfig.init();
        List<Bundle> intercepted = new ArrayList<>();
        List<Bundle> shown = Collections.synchronizedList(new ArrayList<>());
        HomePageShowInterceptor interceptor = new HomePageShowInterceptor() {
            @Override
            public boolean onHomePageShow(boolean isFirstShow, Bundle extras) {
                intercepted.add(extras);
                return true;
            }
        };
        OnHomePageShowListener homePage = (isFirstShow, bundle) -> shown.add(bundle);
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra("from", "push")).get();
        HomePageShowManager.setHomePage(Activity.class.getName(), homePage);
        HomePageShowManager.addInterceptor(interceptor);
        try {
            assertTrue(HomePageShowManager.isMainActivity(activity));

            HomePageShowManager.onHomePageShow(activity);
            assertEquals(1, intercepted.size());
            assertNotNull(intercepted.get(0));
            assertEquals("push", intercepted.get(0).getString("from"));
            assertTrue(shown.isEmpty());

            // The chain goes on from its own thread.
            interceptor.dispatch();
            long end = System.currentTimeMillis() + 3000;
            while (shown.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertEquals(1, shown.size());
            assertEquals("push", shown.get(0).getString("from"));
        } finally {
            HomePageShowManager.removeInterceptor(interceptor);
            HomePageShowManager.setHomePage(null, null);
        }
    }
}
