package com.ralbetec.jalnoren.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.ds.base.DebugSystemManager;
import com.ralbetec.jalnoren.ds.base.page.PageView;
import com.ralbetec.jalnoren.ds.base.widget.WidgetButton;
import com.ralbetec.jalnoren.ds.base.widget.WidgetEditTextDialog;
import com.ralbetec.jalnoren.ds.core.R;
import com.ralbetec.jalnoren.ds.core.databinding.DsItemWidgetButtonBinding;
import com.ralbetec.jalnoren.ds.dialog.DsHomeWidgetDialog;
import com.ralbetec.jalnoren.ds.ui.activity.DsHomeActivity;
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter;
import com.ralbetec.jalnoren.ds.ui.adapter.widget.WidgetButtonViewHolder;
import com.ralbetec.jalnoren.ds.ui.fragment.DsAppConfigFragment;
import com.ralbetec.jalnoren.ds.ui.widget.EntranceLayout;
import com.ralbetec.jalnoren.ds.utils.jsonrecyclerview.view.JSONRecyclerView;
import com.superdo.magina.autolayout.util.LayoutUtil;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/**
 * With the debug system set up (App's start does it in a debuggable build),
 * PluginBase.afterSDKInit adds the module's controllers (DebugMenuHelper) and test pages
 * (TestRouteConfig), every page gets the entrance, its button lists the pages, and its tag opens
 * the debug home, whose app-config page shows and changes the controllers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class DebugSystemTest {

    @Test
    public void entranceOpensDebugHomeWithTheModuleControllers() throws Exception {
        // App's start calls DebugSystemHelper.init, which sets the debug system up in a debuggable
        // build only. A whole debuggable start needs every module the start looks up (a debug build
        // throws for a missing one, and SDK_AnalysisManager is not built yet), so the debug system
        // is set up here as in such a build and the rest of the start runs as a release build.
        BBHelper.setDebug(true);
        DebugSystemHelper.INSTANCE.init();
        BBHelper.setDebug(false);
        // A returning user's start: the SDK init (PluginBase.afterSDKInit among its steps), then Main.
        ApkUtil.setIsNormalStart();
        AgreementManager.get().enableUserInfo(true);
        AppModuleManager.get().initSDK();
        long end = System.currentTimeMillis() + 20000;
        while (!AppModuleManager.get().hasInitSDK() && System.currentTimeMillis() < end) {
            idle();
        }
        assertTrue(DebugSystemManager.getInstance() instanceof DebugSystemImpl);
        Main main = Robolectric.buildActivity(Main.class, new Intent(App.get(), Main.class)).setup().get();

        View entrance = main.getWindow().getDecorView().findViewById(R.id.ds_entrance);
        assertTrue(entrance instanceof EntranceLayout);
        // Its button lists the debug pages the start registered (TestRouteConfig's web page).
        entrance.findViewById(R.id.vDialog).performClick();
        idle();
        Dialog pages = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(pages), pages instanceof DsHomeWidgetDialog);
        assertNotNull(findListed(pages.getWindow().getDecorView(), "网页"));
        pages.dismiss();

        // The first tap on the build tag starts a sequence; three more within 1.2 s open the home.
        View tag = entrance.findViewById(R.id.lin_tag);
        for (int i = 0; i < 4; i++) {
            long now = SystemClock.uptimeMillis();
            tag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        Intent started = shadowOf((Application) App.get()).getNextStartedActivity();
        assertEquals(DsHomeActivity.class.getName(), started.getComponent().getClassName());

        DsHomeActivity home = Robolectric.buildActivity(DsHomeActivity.class, started).setup().get();
        click(home.findViewById(R.id.rvMenu), "应用配置");
        Fragment page = home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(page), page instanceof DsAppConfigFragment);

        // DebugMenuHelper's unified-domain control: unfold it and choose the pre-release row.
        RecyclerView list = page.getView().findViewById(R.id.rvContent);
        click(list, "统一域名控制");
        click(list, "PRE");
        assertEquals("PRE", BBNetWorkHelper.getDomainState());
    }

    /** A page view item in a debug list shows the page's own view. */
    @Test
    public void pageViewItemShowsItsView() {
        TextView content = new TextView(App.get());
        content.setText("页面内容");
        RecyclerView list = new RecyclerView(App.get());
        list.setLayoutManager(new LinearLayoutManager(App.get()));
        list.setAdapter(new CommonAdapter(Collections.singletonList(new PageView("页面", null) {
            @Override
            public View getView(Context context) {
                return content;
            }
        })));
        layout(list);
        assertNotNull(find(list, "页面内容"));
    }

    /** The JSON viewer shows its rows at the text size its caller sets. */
    @Test
    public void jsonViewerTakesTheCallersTextSize() {
        JSONRecyclerView view = new JSONRecyclerView(App.get());
        view.bindData("{\"a\":1}");
        view.setStyles(LayoutUtil.getUnitSize(20f));
        layout(view);
        assertEquals(LayoutUtil.getUnitSize(20f), ((TextView) find(view, "\"a\": ")).getTextSize(), 0.01f);
    }

    /** An edit-text dialog item bound to a row a button had (a recycled row) runs no button action. */
    @Test
    public void editTextItemRunsNoRecycledButtonAction() {
        int[] runs = {0};
        WidgetButtonViewHolder row = new WidgetButtonViewHolder(DsItemWidgetButtonBinding.inflate(LayoutInflater.from(App.get())));
        row.bindData(new WidgetButton("按钮") {
            @Override
            public void onClick() {
                runs[0]++;
            }
        });
        row.bindData(new WidgetEditTextDialog("输入", "说明", null, null));
        row.itemView.performClick();
        assertEquals(0, runs[0]);
    }

    /** A button row runs the action its onClick took, and shows no description a recycled row showed. */
    @Test
    public void buttonRowRunsItsOnClickAction() {
        int[] runs = {0};
        WidgetButtonViewHolder row = new WidgetButtonViewHolder(DsItemWidgetButtonBinding.inflate(LayoutInflater.from(App.get())));
        row.bindData(new WidgetEditTextDialog("输入", "说明", null, null));
        row.bindData(new WidgetButton("按钮").onClick(() -> {
            runs[0]++;
            return Unit.INSTANCE;
        }));
        row.itemView.performClick();
        assertEquals(1, runs[0]);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.tvDes)).getText().toString());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 400);
    }

    /** Clicks the row (of this list or a list inside it) that shows this text. */
    private static void click(RecyclerView list, String text) {
        idle();
        View row = find(list, text);
        assertNotNull(text, row);
        while (row.getParent() != list && !((View) row.getParent()).hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        ((View) (row.getParent() == list ? row : row.getParent())).performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The row with this text, scrolling the page list to each of its rows in turn (only the rows
     * in view are laid out).
     */
    private static View findListed(View root, String text) {
        View found = find(root, text);
        androidx.recyclerview.widget.RecyclerView list = recycler(root);
        for (int i = 0; found == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            found = find(root, text);
        }
        return found;
    }

    private static androidx.recyclerview.widget.RecyclerView recycler(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
