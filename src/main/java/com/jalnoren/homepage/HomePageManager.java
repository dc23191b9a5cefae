/*
 * Collects home-page widgets from registered wrappers, builds their views into one full-screen
 * RelativeLayout laid over an activity, and forwards screen-state calls to every built widget.
 * addWidget(HomePageWidgetWrapper) queues wrappers, then onHomePageCreate sorts them by priority,
 * builds each widget's view into contentLayout, keeps the widgets in homePageWidgetList and adds
 * the layout hidden. intoGame, goBackToHomePage and initHomePage switch that layout's visibility
 * and forward the call. Most forwarding methods return early while contentLayout is null, that is,
 * before creation or after onHomePageDestroy. Each method except getInstance first offers the call
 * to PatchProxy and skips its body when isSupported.
 */
package com.jalnoren.homepage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomePageManager implements IHomePage {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created eagerly, so all state below lives on one shared instance for every caller.
     */
    private static HomePageManager INSTANCE = new HomePageManager();

    public static HomePageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Holds the wrappers registered before onHomePageCreate. Being copy-on-write, it can be
     * iterated while other code adds to it without a ConcurrentModificationException.
     * onHomePageCreate sets it to null once it has built the widgets.
     */
    List<HomePageWidgetWrapper> homePageWidgetWrapperList = new CopyOnWriteArrayList<>();

    /**
     * Holds the widgets that were actually built, in ascending priority order. Only
     * onHomePageCreate adds to it, and nothing in this class removes from it.
     */
    List<IHomePageWidget> homePageWidgetList = new CopyOnWriteArrayList<>();
    /**
     * Overlay that holds every widget view. It is non-null only from an onHomePageCreate that had
     * wrappers until onHomePageDestroy, and most methods use it as the sign that the home page
     * exists.
     */
    RelativeLayout contentLayout;

    @Override
    public void addWidget(HomePageWidgetWrapper widget) {
        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, "addWidget(HomePageWidgetWrapper)",
                new Class[]{HomePageWidgetWrapper.class}, void.class).isSupported) {
            return;
        }
        // Any exception while registering is caught and printed, so it never reaches the caller.
        try {
            homePageWidgetWrapperList.add(widget);
            LogUtil.e("magic_view" ,"addWidget:" + widget ,toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void intoGame() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "intoGame()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // With no overlay there is nothing to hide, so the widgets are not told either.
        if (contentLayout == null) {
            LogUtil.e("magic_view" ,"intoGame contentLayout == null");
            return;
        }
        // GONE takes the overlay out of layout while the game runs, and then each widget gets
        // intoGame in priority order.
        contentLayout.setVisibility(View.GONE);
        for (IHomePageWidget widget : homePageWidgetList) {
            widget.intoGame();
        }
    }

    public void goBackToHomePage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "goBackToHomePage()", new Class[0],
                void.class).isSupported) {
            return;
        }
        if (contentLayout == null) {
            LogUtil.e("magic_view" ,"goBackToHomePage contentLayout == null");
            return;
        }
        // Shows the overlay again, then forwards goBackToHomePage to each widget in priority
        // order.
        contentLayout.setVisibility(View.VISIBLE);
        for (IHomePageWidget widget : homePageWidgetList) {
            widget.goBackToHomePage();
        }
    }

    public void initHomePage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initHomePage()", new Class[0],
                void.class).isSupported) {
            return;
        }
        if (contentLayout == null) {
            LogUtil.e("magic_view" ,"initHomePage contentLayout == null");
            return;
        }
        // Does the same as goBackToHomePage except for which widget callback is forwarded.
        contentLayout.setVisibility(View.VISIBLE);
        for (IHomePageWidget widget : homePageWidgetList) {
            widget.initHomePage();
        }
    }

    public void onHomePageCreate(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onHomePageCreate(Activity)",
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        // A null activity or an empty wrapper list builds nothing and leaves contentLayout
        // unchanged.
        if (activity == null) {
            return;
        }
        if (homePageWidgetWrapperList == null || homePageWidgetWrapperList.size() <= 0) {
            return;
        }
        LogUtil.e("magic_view","onHomePageCreate:" + homePageWidgetWrapperList.size());
        // The same MATCH_PARENT params are set on the layout and passed to addContentView, so the
        // overlay fills the content area.
        ViewGroup.LayoutParams paramsFF = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout = new RelativeLayout(activity);
        contentLayout.setLayoutParams(paramsFF);
        // The sort works on a snapshot copy, and clear plus addAll then write the sorted order
        // back.
        List<HomePageWidgetWrapper> homePageWidgetWrappers = new ArrayList<>(homePageWidgetWrapperList);
        // Order widgets by ascending priority; a wrapper without a widget counts as priority 0
        Collections.sort(homePageWidgetWrappers, new Comparator<HomePageWidgetWrapper>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int compare(HomePageWidgetWrapper o1, HomePageWidgetWrapper o2) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false,
                        "compare(HomePageWidgetWrapper,HomePageWidgetWrapper)",
                        new Class[]{HomePageWidgetWrapper.class, HomePageWidgetWrapper.class}, int.class);
                if (proxy.isSupported) {
                    return (Integer) proxy.result;
                }
                // Collections.sort is stable, so equal priorities keep their registration order.
                // For example, wrappers with priorities 5, no widget and 2 come out as no widget
                // (0), 2 and 5. Because RelativeLayout draws later children on top, the priority-5
                // view ends up above the others.
                return Integer.compare(o1.getWidget()==null ? 0 : o1.getWidget().getPriority() , o2.getWidget()==null ? 0 : o2.getWidget().getPriority());
            }
        });
        homePageWidgetWrapperList.clear();
        homePageWidgetWrapperList.addAll(homePageWidgetWrappers);
        for (HomePageWidgetWrapper homePageWidgetWrapper : homePageWidgetWrapperList){
            IHomePageWidget homePageWidget = homePageWidgetWrapper.getWidget();
            // A wrapper with no widget gets no view and receives none of the forwarded calls.
            if (homePageWidget == null) {
                continue;
            }
            homePageWidgetList.add(homePageWidget);
            LogUtil.i("magic_view","首页UI：" + homePageWidget.getPriority());
            LogUtil.i("magic_view",homePageWidget.getTag());
            // Views are added in sorted order, which fixes their stacking order in the overlay.
            addWidget(homePageWidget ,contentLayout);
        }
        // With the list gone, a later onHomePageCreate returns at its null check, so the overlay
        // is built only once.
        homePageWidgetWrapperList = null;
        // Added hidden; initHomePage or goBackToHomePage makes it visible.
        contentLayout.setVisibility(View.GONE);
        activity.addContentView(contentLayout, paramsFF);
    }

    private void addWidget(IHomePageWidget widget, RelativeLayout parent) {
        if (PatchProxy.proxy(new Object[]{widget, parent}, this, changeQuickRedirect, false,
                "addWidget(IHomePageWidget,RelativeLayout)", new Class[]{IHomePageWidget.class, RelativeLayout.class},
                void.class).isSupported) {
            return;
        }
        // Each widget builds its view with the overlay's context, and the view's own layout
        // params, or RelativeLayout's defaults, decide where it sits.
        parent.addView(widget.getWidget(parent.getContext()));
    }

    public void onHomePageDestroy(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onHomePageDestroy(Activity)",
                new Class[]{Activity.class}, void.class).isSupported) {
            return;
        }
        LogUtil.e("****************************onHomePageDestroy***********************");
        // Only the layout reference is dropped and the widget list is kept. From here on, the
        // methods that check contentLayout return early.
        contentLayout = null;
    }

    public void removeWelcomeDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "removeWelcomeDialog()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Does nothing before the overlay is built or after it is destroyed.
        if (contentLayout == null) {
            return;
        }
        for (IHomePageWidget widget : homePageWidgetList) {
            widget.removeWelcomeDialog();
        }
    }

    public void setEnableToClick(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                "setEnableToClick(boolean)", new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // Same guard as removeWelcomeDialog: with no overlay, no widget is told to change
        // clickability.
        if (contentLayout == null) {
            return;
        }
        for (IHomePageWidget widget : homePageWidgetList) {
            widget.setEnableToClick(enable);
        }
    }

    public void resetEnableToClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "resetEnableToClick()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Equivalent to setEnableToClick(true), so it also does nothing when there is no overlay.
        setEnableToClick(true);
    }

    public void onNotchUpdate(int notchHeight, int notchLeftMargin, int notchRightMargin, int orientation) {
        if (PatchProxy.proxy(new Object[]{new Integer(notchHeight), new Integer(notchLeftMargin),
                        new Integer(notchRightMargin), new Integer(orientation)}, this, changeQuickRedirect, false,
                "onNotchUpdate(int,int,int,int)", new Class[]{int.class, int.class, int.class, int.class},
                void.class).isSupported) {
            return;
        }
        // Unlike the other forwarding methods, there is no contentLayout check here. Widgets that
        // were already built still receive notch updates after onHomePageDestroy, while before
        // creation the list is empty.
        for (IHomePageWidget widget : homePageWidgetList) {
            widget.onNotchUpdate(notchHeight, notchLeftMargin, notchRightMargin, orientation);
        }
    }
}
