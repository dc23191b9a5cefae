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
import com.jalnoren.plugin.littlefriend.common.CountdownHelper;
import com.jalnoren.plugin.littlefriend.common.MagicViewSVGAAnimationBean;
import com.jalnoren.plugin.littlefriend.manager.LittleFriendAnimationManager;
import com.jalnoren.widgets.bbsvga.BBSVGAHelper;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Companion mascot (LittleFriend), on the home page after the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class ContentMascotTest {

    /** The plugin puts the mascot on the home page; back there it comes on stage and plays its movie. */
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
        // The stage waits for the mascot's movie to load, up to the 60 s its manager allows.
        idleUntil(() -> stage.getVisibility() == View.VISIBLE, 60000);
        SVGAImageView movie = main.get().findViewById(R.id.little_friends_svga_image_view);
        idleUntil(() -> movie.getDrawable() != null && movie.isAnimating());
    }

    /** The mascot's festival days are told by the lunar calendar: Spring Festival and Mid-Autumn of 2024. */
    @Test
    public void lunarDatesOfTheFestivals() {
        CountdownHelper.SolarDate day = new CountdownHelper.SolarDate();
        day.year = 2024;
        day.month = 2;
        day.day = 10;
        CountdownHelper.CountdownTask lunar = CountdownHelper.convertToLunar(day);
        assertEquals("1/1", lunar.month + "/" + lunar.day);
        day.month = 9;
        day.day = 17;
        lunar = CountdownHelper.convertToLunar(day);
        assertEquals("8/15", lunar.month + "/" + lunar.day);
    }

    /** A talk runs its loop segment for the set seconds at the movie's frame rate, the sound on the first copy, the last copy cut short. */
    @Test
    public void loopSegmentsFillTheTalkTime() {
        List<MagicViewSVGAAnimationBean> set = LittleFriendAnimationManager.getInstance().getUnNetworkAnimations();
        StringBuilder frames = new StringBuilder();
        for (MagicViewSVGAAnimationBean bean : set) {
            frames.append(bean.startFrame).append('-').append(bean.endFrame).append(bean.getSoundName() == null ? "" : ":" + bean.getSoundName()).append(' ');
        }
        // 4 s at 15 frames a second: 60 frames of the 25-frame loop 226-250.
        assertEquals("217-225 226-250:nowifi_we_re 226-250 226-236 251-259 ", frames.toString());
    }

    /** Two views ask for the same movie while it loads; both hear its end, also when the second's equals fits only its own kind. */
    @Test
    public void everyViewWaitingOnAMovieHearsItsEnd() throws Exception {
        int[] ends = new int[2];
        BBSVGAHelper.getInstance().parseAndKeep("none.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                ends[0]++;
            }

            @Override
            public void onError() {
                ends[0]++;
            }
        }, true);
        BBSVGAHelper.getInstance().parseAndKeep("none.svga", new Waiter(ends), true);
        idleUntil(() -> ends[1] == 1);
        assertEquals(1, ends[0]);
    }

    private static class Waiter implements SVGAParser.ParseCompletion {
        final int[] ends;

        Waiter(int[] ends) {
            this.ends = ends;
        }

        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            ends[1]++;
        }

        @Override
        public void onError() {
            ends[1]++;
        }

        @Override
        public boolean equals(Object o) {
            return ends == ((Waiter) o).ends;
        }
    }
}
