/*
 * Connects the member-center module's business interface to the host app's helpers: config flags,
 * network time, routing, restart, game callbacks and image loading. No state is kept here, and
 * most methods are one-line delegations. savePNG and getBitMap use the same path, external cache
 * dir + "/cacheframe/" + name + ".png", so a frame saved as "a" is read back by getBitMap("a").
 * The bind*Layout methods create a host widget, attach it to the given root and return an
 * anonymous adapter that forwards calls to it. The createVideo*Layout methods create a widget but
 * never attach it.
 */
package com.jalnoren.plugin.membercenter.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnoren.app.App;
import com.jalnoren.managers.BBImageLoader;
import com.jalnoren.plugin.membercenter.MemberCenterDebug;
import com.jalnoren.plugin.membercenter.widget.MemberVideoErrorLayout;
import com.jalnoren.plugin.membercenter.widget.MemberVideoLoadingLayout;
import com.jalnoren.plugins.pao.UnionConfigPao;
import com.jalnoren.route.BBRouteUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBFileUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.BitmapUtil;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.widget.BBErrorLayout;
import com.jalnoren.widget.loading.BBLoadingLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.bbnetwork.NetworkManager;
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseErrorLayout;
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseLoading;
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseVideoErrorLayout;
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseVideoLoadingLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MemberCenterBusinessImpl implements IMemberCenterBusiness {
    @Override
    public Intent addFlagFromPush(Intent intent, String from) {
        return UIUtil.addFlagFromPush(intent, from);
    }

    @Override
    public boolean isUnSubscriptionNeedCheckProtocol() {
        // Reads the "switch" field of this config key, passing false as the fallback value.
        return ConfigManager.getInstance().getConfig("matrix_UnSubscription_Need_Check_Protocol", "switch", false);
    }

    @Override
    public Bitmap getBitMap(String frameName) {
        // Returns the bitmap for a frame name, read from the file written by savePNG for that
        // name.
        return BitmapUtil.getBitmapFromPath(App.get().getExternalCacheDir() + "/cacheframe/" + frameName + ".png");
    }

    @Override
    public boolean isDebugStyle() {
        return MemberCenterDebug.INSTANCE.getDebugStyle();
    }

    @Override
    public boolean needLimitMemoryUsage() {
        return UIUtil.needLimitMemoryUsage();
    }

    @Override
    public void restartApp() {
        // The log line comes first, then the splash activity is started, and only after that is
        // the app-level restart requested.
        BBLogUtil.startupFlow("BaseAppActivity#onCreate，app被系统杀死，重新启动");
        ApkUtil.startSplashAct();
        App.get().restart();
    }

    @Override
    public boolean isUnion() {
        return UnionConfigPao.isUnion();
    }

    @Override
    public boolean isHasHuaweiPayPlugin() {
        return ApkUtil.isSupportHuaweiPay();
    }

    @Override
    public void loadImage(ImageView iv, String url, int defaultImage) {
        BBImageLoader.loadImage(iv,url,defaultImage);
    }

    @Override
    public void savePNG(String filePath, String fileName) {
        // The target path is built before the asynchronous load starts, so the callback writes to
        // exactly the location getBitMap will read.
        final String path = App.get().getExternalCacheDir() + "/cacheframe/" + fileName + ".png";
        // The load uses the application context, so the request follows the application's
        // lifecycle rather than any activity's.
        Glide.with(BBHelper.getAppContext())
                .asBitmap()
                .load(filePath)
                .into(new SimpleTarget<Bitmap>() {
                    // Only a successful decode writes the file, because a failed load reaches no
                    // overridden callback. The method returns before the write, so a getBitMap
                    // call made right after may find no file yet.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                        BBFileUtil.savePNG(resource, path);
                    }
                });
    }

    @Override
    public BaseErrorLayout bindErrorLayout(ViewGroup rootView) {
        // The widget uses the root's context and is appended to the root with MATCH_PARENT in both
        // directions. Each call adds one more widget, so binding twice leaves two error layouts in
        // the root.
        final BBErrorLayout errorLayout = new BBErrorLayout(rootView.getContext());
        rootView.addView(errorLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseErrorLayout() {
            @Override
            public void setOnClick(View.OnClickListener listener) {
                errorLayout.setOnClickListener(listener);
            }

            @Override
            public void setBackOnClick(View.OnClickListener listener) {
                errorLayout.setBackOnClick(listener);
            }

            @Override
            public void showEmpty() {
                errorLayout.showEmpty();
            }

            @Override
            public void showNoNet() {
                errorLayout.showNoNet();
            }

            @Override
            public void hideBackView() {
                errorLayout.hideBackView();
            }

            @Override
            public void hideLayout() {
                errorLayout.hideLayout();
            }
        };
    }

    @Override
    public BaseLoading bindLoadingLayout(ViewGroup rootView) {
        // The same pattern as bindErrorLayout: a new full-size child is appended on every call.
        final BBLoadingLayout loadingLayout = new BBLoadingLayout(rootView.getContext());
        rootView.addView(loadingLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BaseLoading() {
            @Override
            public void showLoading() {
                loadingLayout.showLoading();
            }

            @Override
            public void hideLoading() {
                loadingLayout.hideLoading();
            }

            @Override
            public void setOnCloseListener(View.OnClickListener listener) {
                // Runs the interface's default implementation first, then also registers the
                // listener on the real widget.
                BaseLoading.super.setOnCloseListener(listener);
                loadingLayout.setOnCloseListener(listener);
            }
        };
    }

    @Override
    public BaseVideoErrorLayout createVideoErrorLayout(Context context) {
        // The widget is not added to any parent. The caller must place getView() into its own
        // hierarchy before isShow() means anything on screen.
        final MemberVideoErrorLayout videoErrorLayout = new MemberVideoErrorLayout(context);
        return new BaseVideoErrorLayout() {
            @Override
            public View getView() {
                return videoErrorLayout;
            }

            @Override
            public boolean isShow() {
                return videoErrorLayout.isShow();
            }

            @Override
            public void setRetryFunction(Function0<Unit> retryFunction) {
                videoErrorLayout.setRetryFunction(retryFunction);
            }
        };
    }

    @Override
    public BaseVideoLoadingLayout createVideoLoadingLayout(Context context) {
        final MemberVideoLoadingLayout videoLoadingLayout = new MemberVideoLoadingLayout(context);
        return new BaseVideoLoadingLayout() {
            @Override
            public View getView() {
                return videoLoadingLayout;
            }

            @Override
            public boolean isShow() {
                return videoLoadingLayout.isShow();
            }
        };
    }

    @Override
    public void gameCallback(String videoId, String playPos) {
        GameCallbackManager.gameCallback(videoId, playPos);
    }

    @Override
    public void gameCallback(String productId, String productName, String productCode) {
        GameCallbackManager.gameCallback(productId, productName, productCode);
    }

    @Override
    public long getNetWorkCurrentTimeMillis() {
        // Time comes from NetworkManager's clock instead of System.currentTimeMillis().
        return NetworkManager.getInstance().currentTimeMillis();
    }

    @Override
    public String openProtocol(String protocolUrl, String launchLabel) {
        // Only the URL is handed to the router, and the router's result is returned unchanged.
        return BBRouteUtil.openProtocol(protocolUrl);
    }

    @Override
    public void loadImage(ImageView iv, String url, int defaultImage, int outWidth, int outHeight) {
        BBImageLoader.loadImage(iv, url, defaultImage, outWidth, outHeight);
    }

    @Override
    public void loadImage(ImageView iv, String url, ImageLoaderListener listener) {
        BBImageLoader.loadImage(iv, url, listener);
    }

    @Override
    public void loadImage(ImageView iv, int id, boolean isHD) {
        BBImageLoader.loadImage(iv, id, isHD);
    }
}
