/*
 * Test screen that renders one kind of ad into the layout's ad container, picked by the integer
 * "type" extra of the launching intent. onCreate reads that extra, inflates the layout, then takes
 * one of four branches: splash, video patch, shutdown, or the we-media view drawn by the "AdBase"
 * plugin. Any other value leaves the container empty. Each method first offers the call to the
 * Robust hot-patch hook in changeQuickRedirect and returns early when a patch handles it.
 */
package com.jalnoren.plugin.adbase.test;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalnoren.plugin.adbase.R;
import com.jalnoren.plugins.interfaces.BBADSplashActionListener;
import com.jalnoren.plugins.interfaces.IAdSDKWeMedia;
import com.jalnoren.plugins.interfaces.IAdVideoPatchListener;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.utils.PluginUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class TestNativeActivity extends Activity {
    /**
     * Intent extra key read in onCreate; its expected values are the TYPE_* constants below.
     */
    public static final String TYPE = "type";
    public static final int TYPE_SPLASH = 0;
    public static final int TYPE_VIDEPATCH = 1;
    public static final int TYPE_SHUTDOWN = 2;
    public static final int TYPE_WE_MEDIA = 3;

    /**
     * Looks up the plugin registered as "AdBase" and casts it to IAdSDKWeMedia; a null lookup
     * stays null, which onCreate checks before use.
     */
    public static IAdSDKWeMedia getAdSDKWeMediaPlugin() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, TestNativeActivity.changeQuickRedirect, true, "getAdSDKWeMediaPlugin()", new Class[0], IAdSDKWeMedia.class);
        // When a Robust patch handles this method, its result is returned and the lookup below is
        // skipped.
        if (result.isSupported) {
            return (IAdSDKWeMedia) result.result;
        }

        return (IAdSDKWeMedia) PluginUtil.INSTANCE.getPlugin("AdBase");
    }

    /**
     * Robust redirect passed to every PatchProxy.proxy call in this class, so a patch installed
     * here can take over any of these methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A patch that handles onCreate also skips super.onCreate and all the layout work below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The default -1 matches none of the TYPE_* constants, so a missing extra shows no ad.
        int type = intent.getIntExtra(TYPE, -1);

        // Must come before every findViewById below, since each branch looks up adContainer or
        // close in this layout.
        setContentView(R.layout.adbase_activity_test_native);
        if (type == TYPE_SPLASH) {
            // All four listener callbacks are empty, so dismiss, click, pass and error events
            // cause no action on this screen.
            AdBasePao.Companion.showSplash((ViewGroup) findViewById(R.id.adContainer),
                    new BBADSplashActionListener() {
                        @Override
                        public void onADDismiss() {
                        }

                        @Override
                        public void onADClick() {
                        }

                        @Override
                        public void onADPass() {
                        }

                        @Override
                        public void onADError(String msg) {
                        }
                    });

        } else if (type == TYPE_VIDEPATCH) {
            View videoPatchView = AdBasePao.Companion.getVideoPatchView(new IAdVideoPatchListener() {
                @Override
                public void show() {

                }

                @Override
                public void close() {

                }
            });
            // getVideoPatchView can return null; the view is added only when one is returned.
            if (videoPatchView != null) {
                ViewGroup adContainer = findViewById(R.id.adContainer);
                adContainer.addView(videoPatchView);
            }

        } else if (type == TYPE_SHUTDOWN) {
            // The close view is made visible and handed to getShutdownView in a list;
            // specialAdInfoList is passed empty.
            List<View> list = new ArrayList<>();
            View adCloseView = findViewById(R.id.close);
            adCloseView.setVisibility(View.VISIBLE);
            list.add(adCloseView);
            final ArrayList<View> specialAdInfoList = new ArrayList<>();
            View shutdownView = AdBasePao.Companion.getShutdownView(list, specialAdInfoList);
            if (shutdownView != null) {
                ViewGroup adContainer = findViewById(R.id.adContainer);
                adContainer.addView(shutdownView);
            }
        } else if (type == TYPE_WE_MEDIA) {
            IAdSDKWeMedia adSDKWeMediaPlugin = getAdSDKWeMediaPlugin();
            // Null when no plugin is registered as "AdBase", in which case nothing is shown.
            if (adSDKWeMediaPlugin != null) {
                adSDKWeMediaPlugin.showWeMedia(16, (ViewGroup) findViewById(R.id.adContainer));
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDestroy()", new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
    }
}
