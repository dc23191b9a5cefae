package com.jalnoren.route;

import static com.jalnoren.route.GameRouteCalls.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.jalnoren.app.App;
import com.jalnoren.bean.MagicView4LogoBean;
import com.jalnoren.plugin.adbase.AdBaseManager;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.engine.EngineMessageManager;
import com.ralbetec.jalnoren.plugin.welcomewemedia.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The welcome page's promotion icons come from the self-media slot 10001 (the stand-in's
 * recommend data, icons downloaded from it) and show on the home page, with the bus, the web-bus
 * entry and the mascot, in the native graphics of the README start.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class AdSelfMediaIconsTest extends AdOwnSlotBase {

    /**
     * The recommend SDK's set-up (the ad platform's provider init, on the platform's work thread)
     * is still running when the placements come: the self-media places must reach it all the same.
     */
    @Before
    @Override
    public void start() throws Exception {
        // The start's device: 4 GB of memory (the mascot stays off below 2 GB).
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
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
        // The game goes into play and comes back to its home page.
        EngineMessageManager.sendMessage("gameStatus", "3");
        EngineMessageManager.sendMessage("gameStatus", "6");
        shadowOf(Looper.getMainLooper()).idle();
        View home = App.get().getCurAct().getWindow().getDecorView();
        ImageView third = home.findViewById(R.id.magic_view_app_icon_img3);
        ImageView fourth = home.findViewById(R.id.magic_view_app_icon_img4);
        assertEquals("Little Panda's Bakery", ((MagicView4LogoBean) third.getTag()).appName);
        assertEquals("Little Panda's Garden", ((MagicView4LogoBean) fourth.getTag()).appName);
        assertNotNull(fourth.getDrawable());
        // On screen, at a finger's size, once the entry animations have played; the mascot comes
        // on stage when its movie has loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        AdPayScreensTest.usable(third, fourth, home.findViewById(R.id.magic_view_bus_icon));
        // The web-bus entry beside them shows its default icon, which is loaded as a GIF.
        ImageView webBus = home.findViewById(R.id.magic_view_web_bus_entry_more_iv);
        AdPayScreensTest.usable(webBus);
        idleUntil(() -> webBus.getDrawable() != null && webBus.getDrawable().getIntrinsicWidth() > 0);
        View mascot = home.findViewById(com.jalnoren.plugin.littlefriend.R.id.little_friends_svga_image_view);
        idleUntil(mascot::isShown, 60000);
        AdPayScreensTest.usable(mascot);
    }
}
