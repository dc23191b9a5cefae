package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.jalnoren.app.App;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.plugin.littlefriend.R;
import com.jalnoren.plugin.littlefriend.recommendapp.LittleFriendRecommendManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The mascot's gift (self-media place 10007): once the ad config has come, the mascot asks the
 * recommend SDK for the place's app and its picture is fetched; back on the home page the mascot's
 * standby movies take the gift in, which is kept as shown today. A tap on the gift opens the
 * card with the app's picture.
 */
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AdMascotGiftTest extends AdOwnSlotBase {

    /** A device above 2 GB of memory (the mascot stays off on smaller ones), then the start. */
    @Before
    @Override
    public void start() throws Exception {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        super.start();
    }

    @Test
    public void mascotPlaysTheGiftOfThePlace() throws Exception {
        idleUntil(() -> LittleFriendRecommendManager.getInstance().isRecommendReady());
        HomePageManager.getInstance().goBackToHomePage();
        // The mascot comes on stage and plays its standby movies, the gift among them (the clock moves).
        AdOwnBannerTest.runUntil(() -> !"0".equals(SpUtil.getString(LittleFriendRecommendManager.SHOW_RECOMMEND_KEY, "0")));
        SVGAImageView movie = App.get().mainActivity.findViewById(R.id.little_friends_svga_image_view);
        assertTrue(movie.isAnimating());
        // A tap on the gift opens the app's card. The Choreographer is held: unheld, Robolectric
        // moves the clock a frame each frame asked, and the card's endless lights run it on to the
        // card's 12 s auto-close within one idle.
        ShadowChoreographer.setPaused(true);
        App.get().mainActivity.findViewById(R.id.little_friends_svga_image_click_view).performClick();
        View card = App.get().mainActivity.findViewById(R.id.little_friends_recommend_app_layout);
        AdOwnBannerTest.runUntil(() -> card.isShown() && card.findViewById(R.id.magic_view_recommend_app_close_btn).isShown());
        assertNotNull(((BitmapDrawable) card.findViewById(R.id.magic_view_recommend_app_icon_iv).getBackground()).getBitmap());
    }
}
