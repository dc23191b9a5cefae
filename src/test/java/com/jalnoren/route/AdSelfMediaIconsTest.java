package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.jalnoren.app.App;
import com.jalnoren.bean.MagicView4LogoBean;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.plugin.adbase.AdBaseManager;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 16: the welcome page's promotion icons come from the self-media slot 10001 (the stand-in's
 * recommend data, icons downloaded from it) and show on the home page.
 */
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AdSelfMediaIconsTest extends AdOwnSlotBase {

    /**
     * The recommend SDK's set-up (the ad platform's provider init, on the platform's work thread)
     * is still running when the placements come: the self-media places must reach it all the same.
     */
    @Before
    @Override
    public void start() throws Exception {
        Handler adWork = ReflectionHelpers.callStaticMethod(ThreadHelper.class, "getThreadHandler");
        adWork.post(() -> {
            long end = System.currentTimeMillis() + 30000;
            while (!AdBaseManager.INSTANCE.isAdCanLoad(10001) && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        super.start();
    }

    @Test
    public void iconsOfTheSelfMediaSlotShowOnTheHomePage() throws Exception {
        idleUntil(() -> AdBasePao.Companion.getWeMediaWelcomeReData().size() == 2);
        HomePageManager.getInstance().goBackToHomePage();
        shadowOf(Looper.getMainLooper()).idle();
        View home = App.get().getCurAct().getWindow().getDecorView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.magic_view_app_icon_four_layout).getVisibility());
        ImageView third = home.findViewById(R.id.magic_view_app_icon_img3);
        ImageView fourth = home.findViewById(R.id.magic_view_app_icon_img4);
        assertEquals("Little Panda's Bakery", ((MagicView4LogoBean) third.getTag()).appName);
        assertEquals("Little Panda's Garden", ((MagicView4LogoBean) fourth.getTag()).appName);
        assertNotNull(fourth.getDrawable());
    }
}
