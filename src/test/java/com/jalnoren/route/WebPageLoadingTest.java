package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.R;
import com.jalnoren.activity.UnifyWebViewPortraitActivity;
import com.jalnoren.widget.loading.BBLoadingLayout;
import com.ralbetec.jalnoren.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The game's util/openWebView opens the app's web page (BaseUnifyWebViewActivity), which shows its
 * loading view (BBLoadingLayout: its bar and cloud PAG views, each loaded from its PAG asset) while
 * the address loads.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageLoadingTest {

    @Test
    public void openWebViewShowsThePageLoadingViewWhileTheAddressLoads() throws Exception {
        ActivityController<Main> main = GameRouteCalls.startToMain();
        data("util/openWebView?{\"url\":\"https://pages.test/info\",\"title\":\"T\"}");
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UnifyWebViewPortraitActivity.class.getName(), intent.getComponent().getClassName());

        UnifyWebViewPortraitActivity page =
                Robolectric.buildActivity(UnifyWebViewPortraitActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        BBLoadingLayout loading = find(page.getWindow().getDecorView());
        assertEquals(View.VISIBLE, loading.getVisibility());
        View bar = loading.findViewById(R.id.view_loading);
        assertTrue(bar.isShown());
        assertTrue(bar.getLayoutParams().width > 0 && bar.getLayoutParams().height > 0);
    }

    private static BBLoadingLayout find(View view) {
        if (view instanceof BBLoadingLayout) {
            return (BBLoadingLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                BBLoadingLayout found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
