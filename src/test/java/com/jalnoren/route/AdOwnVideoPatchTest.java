package com.jalnoren.route;

import static com.jalnoren.route.AdOwnBannerTest.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.jalnoren.plugin.adbase.R;
import com.jalnoren.plugin.adbase.test.TestNativeActivity;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.ds.DebugSystemConfig;
import com.ralbetec.jalnoren.ds.DebugSystemHelper;
import com.ralbetec.jalnoren.ds.base.base.BasePage;
import com.ralbetec.jalnoren.ds.base.base.BaseWidget;
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup;
import com.ralbetec.jalnoren.ds.base.widget.WidgetButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import localserver.AdService;

/**
 * The video patch: the video pages' patch manager (VideoPatchManager) has no caller in the
 * tree, so the one start that shows the patch placement (27) is the ad plugin's debug page (a
 * debuggable build's debug system): its "show video patch ad" button opens TestNativeActivity,
 * which asks the ad slot for the patch view; the own ad is shown in it and reported seen.
 */
public class AdOwnVideoPatchTest extends AdOwnSlotBase {

    @Override
    @Before
    public void start() throws Exception {
        // The debug system as App sets it up in a debuggable build (see DebugSystemTest).
        BBHelper.setDebug(true);
        DebugSystemHelper.INSTANCE.init();
        BBHelper.setDebug(false);
        super.start();
    }

    @Test
    public void debugPageShowsTheOwnVideoPatch() throws Exception {
        runUntil(AdBasePao.Companion::isVideoPatchLoaded);
        button("广告SDK", "展示视频贴片广告").onClick();
        Intent page = nextPage();
        assertEquals(TestNativeActivity.class.getName(), page.getComponent().getClassName());
        TestNativeActivity test = Robolectric.buildActivity(TestNativeActivity.class, page).setup().get();
        ViewGroup container = test.findViewById(R.id.adContainer);
        assertEquals(1, container.getChildCount());
        runUntil(() -> server.service(AdService.class).reports.toString().contains("/AdReport/view?{adID=2701"));
    }

    private static WidgetButton button(String pageName, String name) {
        for (BasePage page : DebugSystemConfig.INSTANCE.getPages()) {
            if (page instanceof PageWidgetGroup && pageName.equals(page.getName())) {
                for (BaseWidget widget : ((PageWidgetGroup) page).getWidgets()) {
                    if (widget instanceof WidgetButton && name.equals(((WidgetButton) widget).getName())) {
                        return (WidgetButton) widget;
                    }
                }
            }
        }
        assertTrue(pageName + " / " + name, false);
        return null;
    }
}
