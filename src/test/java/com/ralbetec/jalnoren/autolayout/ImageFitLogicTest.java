package com.ralbetec.jalnoren.autolayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralbetec.jalnoren.autolayout.imagelayout.BBImageFitLogic;
import com.ralbetec.jalnoren.autolayout.imagelayout.BBImageLoadConfig;
import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.util.LayoutUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * How an image layout sizes itself and its image views for each fit type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageFitLogicTest {

    private FrameLayout parent;
    private ImageView normal;
    private BBImageLoadConfig config;
    private final BBImageFitLogic logic = new BBImageFitLogic("");

    @Before
    public void setUp() {
        AutoLayout.init(RuntimeEnvironment.getApplication(), 1920, 1080);
        parent = new FrameLayout(RuntimeEnvironment.getApplication());
        normal = new ImageView(RuntimeEnvironment.getApplication());
        config = new BBImageLoadConfig();
    }

    @Test
    public void sizeFromSourceScalesTheSourceSizeByTheUnit() {
        config.setFitType("widthHeightFromSource");
        BBImageFitLogic.Data data = logic.fit(parent, normal, null, 0, 0, 200, 100, config);

        int w = (int) LayoutUtil.getUnitSize(200f);
        int h = (int) LayoutUtil.getUnitSize(100f);
        assertEquals(w, data.getViewW());
        assertEquals(h, data.getViewH());
        assertEquals(w, parent.getLayoutParams().width);
        assertEquals(h, normal.getLayoutParams().height);
        assertEquals(ImageView.ScaleType.FIT_XY, normal.getScaleType());
    }

    @Test
    public void fixedHeightTakesTheWidthFromTheSourceRatio() {
        config.setFitType("fixHeightFlexWidth");
        BBImageFitLogic.Data data = logic.fit(parent, normal, null, 0, 90, 400, 300, config);

        assertEquals(120, data.getViewW());
        assertEquals(90, data.getViewH());

        config.setFitType("fixWidthFlexHeight");
        data = logic.fit(parent, normal, null, 160, 0, 400, 300, config);
        assertEquals(160, data.getViewW());
        assertEquals(120, data.getViewH());
    }

    @Test
    public void missingSizesStopTheFitAndLeaveTheViewsAlone() {
        config.setFitType("widthHeightFromSource");
        assertNull(logic.fit(parent, normal, null, 0, 0, 0, 100, config));
        config.setFitType("fixHeightFlexWidth");
        assertNull(logic.fit(parent, normal, null, 100, 0, 400, 300, config));
        assertNull(parent.getLayoutParams());
    }

    @Test
    public void aViewWiderThanItsParentIsCenteredWithNegativeMargins() {
        config.setFitType("fitXY");
        config.setParentW(100);
        logic.fit(parent, normal, null, 500, 80, 10, 10, config);

        int parentPx = (int) LayoutUtil.getUnitSize(100f);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        assertEquals(500, lp.width);
        assertEquals((int) ((parentPx - 500) * 0.5f), lp.leftMargin);
        assertEquals(lp.leftMargin, lp.rightMargin);
        assertEquals(0, lp.topMargin);
        assertEquals(ImageView.ScaleType.FIT_XY, normal.getScaleType());
    }

    @Test
    public void anUnknownFitTypeKeepsTheSizeAndCrops() {
        config.setFitType("none");
        BBImageFitLogic.Data data = logic.fit(parent, normal, null, 300, 200, 10, 10, config);
        assertEquals(300, data.getViewW());
        assertEquals(200, data.getViewH());
        assertEquals(ImageView.ScaleType.CENTER_CROP, data.getScaleType());
        assertNull(parent.getLayoutParams());
    }
}
