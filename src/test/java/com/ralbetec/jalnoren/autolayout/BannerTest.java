package com.ralbetec.jalnoren.autolayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbetec.jalnoren.autolayout.vpbanner1.BBVpBanner1;
import com.ralbetec.jalnoren.autolayout.vpbanner1.adapter.BaseBannerPagerAdapter1;
import com.ralbetec.jalnoren.autolayout.vpbannerbase.indicator.DrawableIndicator;
import com.ralbetec.jalnoren.autolayout.vpbannerbase.listener.OnPageChangeListener;
import com.superdo.magina.autolayout.AutoLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The looping banner of the rest, member-centre and parent-centre carousels: it starts on the
 * first item in the middle of a long repeated pager, reports data positions, and auto-loops.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerTest {

    private Activity activity;
    private BBVpBanner1<String, PageAdapter> banner;
    private final List<Integer> selected = new ArrayList<>();

    static class PageAdapter extends BaseBannerPagerAdapter1<String> {
        PageAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public Object instantiateItem(ViewGroup container, String data, int position, int realPosition) {
            TextView view = new TextView(container.getContext());
            view.setText(data);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoLayout.init(activity);
        banner = new BBVpBanner1<>(activity);
        banner.setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Test
    public void startsOnTheFirstItemInTheMiddleAndTellsTheIndicator() {
        DrawableIndicator indicator = new DrawableIndicator(activity, banner.getIndicatorConfig());
        banner.setIndicator(indicator);
        banner.setAdapter(new PageAdapter(Arrays.asList("a", "b", "c")));

        int current = banner.getCurrentItem();
        assertTrue(current > 0 && current < banner.getItemCount() - 3);
        assertEquals(0, current % 3);
        assertEquals(3, banner.getIndicatorConfig().getIndicatorSize());
        assertEquals(0, banner.getIndicatorConfig().getCurrentPosition());

        banner.setCurrentItem(current + 4, false);
        assertEquals(Integer.valueOf(1), selected.get(selected.size() - 1));
        assertEquals(1, banner.getIndicatorConfig().getCurrentPosition());
    }

    @Test
    public void aBannerThatDoesNotLoopStartsOnTheFirstItem() {
        banner.setAdapter(new PageAdapter(Arrays.asList("a", "b", "c")), false);
        assertEquals(0, banner.getCurrentItem());
    }

    @Test
    public void autoLoopTurnsToTheNextItemAfterTheLoopTime() {
        activity.setContentView(banner);
        banner.setAdapter(new PageAdapter(Arrays.asList("a", "b", "c")));
        banner.setLoopTime(1000);
        selected.clear();
        banner.start();

        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        assertTrue(selected.isEmpty());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(1), selected);

        banner.stop();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(1), selected);
    }

    @Test
    public void aNullAdapterIsRefused() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> banner.setAdapter(null));
        assertEquals(activity.getString(com.ralbetec.jalnoren.autolayout.vpbanner1.R.string.banner_adapter_null_error),
                e.getMessage());
    }
}
