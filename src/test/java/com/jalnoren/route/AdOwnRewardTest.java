package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jalnoren.R;
import com.jalnoren.plugin.adbase.rewardvideo.dialog.QuitRewardCheckDialog;
import com.jalnoren.plugin.adbase.rewardvideo.own.OwnRewardActivity;
import com.jalnoren.plugins.pao.AdBasePao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The reward video filled by an own ad: business/showInspireVideo opens the own reward page, which plays the
 * own ad of the reward placement (23); its "close ad" asks in the quit dialog first.
 */
public class AdOwnRewardTest extends AdOwnSlotBase {

    @Test
    public void rewardVideoOpensTheOwnRewardPage() throws Exception {
        idleUntil(AdBasePao.Companion::isRewordVideoLoadedWithoutLoad);
        // The own reward page opens at most once a second of uptime.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, status("business/showInspireVideo"));
        Intent page = nextPage();
        assertEquals(OwnRewardActivity.class.getName(), page.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(OwnRewardActivity.class, page).setup().get();
        // The page adds the ad's view once it is up.
        idleUntil(() -> {
            TextView title = activity.findViewById(R.id.tv_title);
            return title != null && "Little Panda's Garden".contentEquals(title.getText());
        });
        // Its "close ad" asks first; the quit dialog's "close ad" answers it and goes.
        ArrayList<View> close = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(close, "关闭广告", View.FIND_VIEWS_WITH_TEXT);
        close.get(0).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof QuitRewardCheckDialog && ask.isShowing());
        ask.findViewById(R.id.close_video_ll).performClick();
        assertFalse(ask.isShowing());
    }
}
