package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.data;
import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static com.jalnoren.route.GameRouteCalls.startToMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.plugin.littlefriend.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Part P19 companion mascot (LittleFriend), on the home page after the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ContentMascotTest {

    /** Job 18: the plugin puts the mascot on the home page; back there it comes on stage and plays its movie. */
    @Test
    public void mascotComesOnStageOnTheHomePage() throws Exception {
        // A device above 2 GB of memory (the mascot stays off on smaller ones).
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ActivityController<Main> main = startToMain();
        data("business/setLittleFriendAppear?{\"time\":1000}");
        assertEquals(1000, SpUtil.getInt("QQ_WAIT_SHOW_TIME", 0));
        View stage = main.get().findViewById(R.id.little_friends_stage_layout);
        assertNotNull("no mascot widget on the home page", stage);
        HomePageManager.getInstance().goBackToHomePage();
        idleUntil(() -> stage.getVisibility() == View.VISIBLE);
        SVGAImageView movie = main.get().findViewById(R.id.little_friends_svga_image_view);
        idleUntil(() -> movie.getDrawable() != null && movie.isAnimating());
    }
}
