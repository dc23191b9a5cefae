/*
 * Connects a native ad's views to close, click, compliance and logo behavior after a self-render
 * request. prepare puts close views and click views into the shared lists mCloseViewList and
 * mClickViewList. It wires close views to empty the container, fills the app-download compliance
 * text and links, and shows or hides the logo. When the native view has a splash action container,
 * addActionView installs a SplashShakeActionBar and stores a wrapping listener, which
 * getNativeViewCallback then returns in place of the caller's listener. prepare needs a non-null
 * native view and bean, and checkNull reports exactly those as failures. resume, pause, close and
 * destroy drive the action bar, and close and destroy also empty both lists.
 */
package com.ralbetec.jalnoren.ad.core.internal.render;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.OwnCallbackInfo;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeAppInfo;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.common.OnLimitClickHelper;
import com.ralbetec.jalnoren.ad.core.internal.activity.BBAdWebViewActivity;
import com.ralbetec.jalnoren.ad.core.internal.splash.ISplashActionBar;
import com.ralbetec.jalnoren.ad.core.internal.splash.SplashShakeActionBar;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 发起自渲染请求后，渲染自渲染广告
 */
public class BaseNativeViewRender {

    /**
     * Passed to every PatchProxy.proxy call in this class, including the calls made inside the
     * anonymous wrapper listener. When a call reports isSupported, the method returns at once and
     * its body does not run. The field is static, so all instances share one value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by prepare and emptied only by close or destroy. prepare appends instead of
     * replacing, so views from an earlier prepare call stay in the list until one of those runs.
     */
    protected List<View> mCloseViewList = new ArrayList<>();
    /**
     * Built in prepare, replaced wholesale by addActionView, then trimmed by the landing-page
     * list. It is protected so subclasses can read it. Nothing in this class attaches click
     * listeners to these views.
     */
    protected List<View> mClickViewList = new ArrayList<>();
    /**
     * Stays null until addActionView runs. Every user of the field (the wrapper listener, resume,
     * pause, close, destroy) checks it for null first.
     */
    private ISplashActionBar splashActionBar;
    private boolean mIsMute = true;
    private boolean mShowLogo = false;
    protected String mPlacementId;
    protected String mAdUnitId;

    public boolean isMute() {
        return mIsMute;
    }

    /**
     * A null adParam keeps the defaults: muted, no logo, and null placement and ad unit ids. Those
     * ids later feed logging and the OwnCallbackInfo built on compliance link clicks.
     */
    public BaseNativeViewRender(AdParam.Native adParam) {
        if (adParam != null) {
            this.mIsMute = adParam.isMute();
            this.mShowLogo = adParam.isShowLogo();
            this.mPlacementId = adParam.getPlacementId();
            this.mAdUnitId = adParam.getAdUnitId();
        }
    }

    /**
     * Zero means this renderer has no logo resource of its own, so prepare uses only the native
     * view's resource. Subclasses can return a drawable id.
     */
    public int getLogoRes() {
        return 0;
    }

    public boolean isShowLogo() {
        return mShowLogo;
    }

    /**
     * Steps run in a fixed order: close views, action bar (which resets the click list), explicit
     * and default click views, landing-page removals, compliance info, then the logo. Reordering
     * them changes which views end up in mClickViewList.
     */
    public void prepare(final Activity activity, final BaseNativeView baseNativeView, AdNativeBean adNativeBean,
                        final ViewGroup container, final IBaseNativeViewListener nativeViewCallback,
                        int clickWidgetNum) {

        //找出关闭控件
        List<View> closeViewList = baseNativeView.getCloseViewList();
        if (closeViewList != null && !closeViewList.isEmpty()) {
            mCloseViewList.addAll(closeViewList);
        }
        // The dislike view is used only as a fallback when there are no close views at all, and
        // that includes close views left over from an earlier prepare call.
        if (mCloseViewList.isEmpty()) {
            ImageView dislikeView = baseNativeView.getDislikeView();
            if (dislikeView != null) {
                mCloseViewList.add(dislikeView);
            }
        }
        if (!mCloseViewList.isEmpty()) {
            // A weak reference lets the close listener empty the container without keeping it
            // alive. If the container has already been collected, the click only fires onAdClose.
            final WeakReference<ViewGroup> containerWeakReference = new WeakReference<>(container);
            for (View view : mCloseViewList) {
                if (view != null) {
                    // All close views share the same weak reference and callback, so clicking any
                    // of them has the same effect.
                    view.setOnClickListener(new OnLimitClickHelper(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //隐藏广告
                            if (containerWeakReference != null && containerWeakReference.get() != null) {
                                // A failure in removeAllViews is printed and swallowed, so
                                // onAdClose still reaches the caller.
                                try {
                                    containerWeakReference.get().removeAllViews();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (nativeViewCallback != null) {
                                nativeViewCallback.onAdClose();
                            }
                        }
                    }));
                }
            }
        }


        // The platform context wins. container.getContext() is read only when the platform has no
        // context, and checkNull rejects the case where neither one is available.
        Context context = BBAdPlatform.getInstance().getContext() != null ? BBAdPlatform.getInstance().getContext() : container.getContext();


        final ImageView logoView = baseNativeView.getLogoView();
        final ViewGroup videoLayout = baseNativeView.getVideoLayout();
        final TextView descTv = baseNativeView.getDescView();
        final TextView titleTv = baseNativeView.getTitleView();
        final List<View> clickViewList = baseNativeView.getClickViewList();
        final List<View> toLandingPageClickViewList = baseNativeView.getToLandingPageClickViewList();
        final List<ImageView> imageViewList = baseNativeView.getImageViewList();
        final ViewGroup rootView = baseNativeView.getRootView();

        AdNativeAppInfo appInfo;
        // addActionView runs before the click list is built. It clears mClickViewList and fills it
        // with the bar's views, and the native view's explicit click views are still appended
        // below. The default views are added only if both sources leave the list empty.
        if (baseNativeView.getSplashActionContainer() != null) {
            proxyNativeViewCallback = addActionView(context, baseNativeView.getSplashActionContainer(), nativeViewCallback);
        }

        if (clickViewList != null && !clickViewList.isEmpty()) {
            mClickViewList.addAll(clickViewList);
        }
        // Defaults are added in this order: root view, currently visible images, title,
        // description, video layout. Example: a root, three images with one GONE, a title and no
        // description or video gives 4 entries. A clickWidgetNum of 0 skips the defaults. Image
        // visibility is sampled only now, so later changes are not reflected.
        if (mClickViewList.isEmpty() && clickWidgetNum != 0) {
            if (rootView != null) {
                mClickViewList.add(rootView);
            }
            // 仅可见控件添加到点击事件中
            if (imageViewList != null) {
                for (ImageView imageView : imageViewList) {
                    if (imageView != null && imageView.getVisibility() == View.VISIBLE) {
                        mClickViewList.add(imageView);
                    }
                }
            }
            if (titleTv != null) {
                mClickViewList.add(titleTv);
            }
            if (descTv != null) {
                mClickViewList.add(descTv);
            }
            if (videoLayout != null) {
                mClickViewList.add(videoLayout);
            }
        }

        // Landing-page views are removed after the defaults, so they leave the list even when
        // added as the root or the title. List.remove drops only the first equal entry, so a view
        // added twice stays once.
        if (toLandingPageClickViewList != null && !toLandingPageClickViewList.isEmpty()) {
            for (View removeView : toLandingPageClickViewList) {
                if (removeView != null) {
                    mClickViewList.remove(removeView);
                }
            }
        }

        // 设置（组件）合规信息并监听点击
        try {
            boolean isAppDownloadCompliance = false;
            if (adNativeBean.isDownloadApp()) {
                appInfo = adNativeBean.getContent().getAppInfo();
                if (appInfo != null) {
                    baseNativeView.setAppDownComplianceInfo(appInfo.getAppName(), appInfo.getDeveloper(), appInfo.getVersion());
                    setPrivacyViewClick(context, baseNativeView.getComplianceAppPermissionView(),
                            baseNativeView.getComplianceAppPrivacyView(),
                            baseNativeView.getComplianceAppDetailView(), adNativeBean, appInfo);
                    LogUtil.iP(mPlacementId, () -> "Miit app download compliance text info: " + appInfo.getAppName() + ", " +
                            appInfo.getDeveloper() + ", " + appInfo.getVersion());
                    if (!TextUtils.isEmpty(appInfo.getPrivacyUrl())) {
                        LogUtil.iP(mPlacementId, () -> "Miit app download compliance privacy link: " + appInfo.getPrivacyUrl());
                    }
                    if (!TextUtils.isEmpty(appInfo.getPermissionUrl())) {
                        LogUtil.iP(mPlacementId, () -> "Miit app download compliance permission link: " + appInfo.getPermissionUrl());
                    }
                    if (!TextUtils.isEmpty(appInfo.getFunctionDescUrl())) {
                        LogUtil.iP(mPlacementId, () -> "Miit app download compliance description link: " + appInfo.getFunctionDescUrl());
                    }
                    isAppDownloadCompliance = true;
                }
            }
            baseNativeView.setAppDownloadComplianceVisible(supportAppDownloadCompliance() && isAppDownloadCompliance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The native view's logo resource overrides the renderer's getLogoRes. For example, 0 and
        // 0 leaves the logo view untouched, while 0 and a renderer id uses the renderer id.
        int logoRes = 0;
        if (baseNativeView.getLogoRes() != 0) {
            logoRes = baseNativeView.getLogoRes();
        } else if (getLogoRes() != 0) {
            logoRes = getLogoRes();
        }

        if (logoRes != 0) {
            Drawable logoDrawable = context.getResources().getDrawable(logoRes);
            if (logoView != null) {
                // The logo is shown only when isShowLogo is true and the provider is not WEMEDIA.
                // Otherwise it is hidden, even though the drawable was already loaded above.
                if (isShowLogo() && AdProviderType.WEMEDIA != adNativeBean.getAdProviderType()) {
                    logoView.setImageDrawable(logoDrawable);
                    logoView.setVisibility(View.VISIBLE);
                } else {
                    logoView.setVisibility(View.GONE);
                }
            }

        }
    }

    // 权限页链接需另外处理
    private void toPermissionUrl(Context context, View permissionView, AdNativeBean adNativeBean, AdNativeAppInfo appInfo){
        // A permission URL wins over inline permission data. The data path opens the page
        // on click, bypassing the configured click callback, and neither branch hides the view
        // when both are empty.
        if(!TextUtils.isEmpty(appInfo.getPermissionUrl())) {
            permissionUrlHandle(permissionView, adNativeBean, appInfo.getPermissionUrl());
        } else {
            if(permissionView != null && !TextUtils.isEmpty(appInfo.getPermissionData())) {
                permissionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BBAdWebViewActivity.showPermissionPage(context, appInfo.getPermissionData());
                    }
                });
            }
        }
    }

    // 隐私页链接处理
    private void toPrivacyUrl(View privacyView, AdNativeBean adNativeBean, AdNativeAppInfo appInfo) {
        // The same rule as the other links applies: an empty privacy URL hides this view, and a
        // non-empty one opens through the API click callback.
        permissionUrlHandle(privacyView, adNativeBean, appInfo.getPrivacyUrl());
    }

    // 功能说明链接处理
    private void toFunctionDescUrl(View descView, AdNativeBean adNativeBean, AdNativeAppInfo appInfo) {
        permissionUrlHandle(descView, adNativeBean, appInfo.getFunctionDescUrl());
    }

    // 权限相关url的处理逻辑
    private void permissionUrlHandle(View targetView, AdNativeBean adNativeBean, String url) {
        // A null view is skipped. A null or empty URL hides the view; otherwise the view is shown
        // and a click passes the URL to the app's API click callback as a portrait page with a
        // title.
        if(targetView == null) return;
        if(TextUtils.isEmpty(url)) {
            targetView.setVisibility(View.GONE);
            return;
        }
        targetView.setVisibility(View.VISIBLE);
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so one configured after prepare is still
                // used. With no callback configured, the click does nothing.
                AdConfig.IApiClickCallBack clickCallBack = BBAdPlatform.getInstance().getAdConfig().getApiClickCallBack();
                if (clickCallBack != null) {
                    final OwnCallbackInfo callbackInfo = new OwnCallbackInfo();
                    callbackInfo.setPlacementId(mPlacementId);
                    callbackInfo.setAdID(mAdUnitId);
                    callbackInfo.setUrl(url);
                    callbackInfo.setLandscape(false);
                    callbackInfo.setShowTitle(true);
                    // Provider and in-app H5 show time are optional. A null bean or content leaves
                    // them unset on the callback info.
                    if (adNativeBean != null) {
                        callbackInfo.setProvider(adNativeBean.getAdProviderType());
                        if (adNativeBean.getContent() != null) {
                            callbackInfo.setOwnH5ShowTime(adNativeBean.getContent().getInAppH5ShowTime());
                        }
                    }
                    clickCallBack.toCommonWebView(callbackInfo);
                }
            }
        });
    }

    /**
     * The three links are wired independently, so an empty privacy URL hides only its own view.
     * appInfo must be non-null, because each helper reads from it directly.
     */
    public void setPrivacyViewClick(final Context context,
                                         View permissionView,
                                         View privacyView,
                                         View descView,
                                         final AdNativeBean adNativeBean,
                                         AdNativeAppInfo appInfo) {
        toPermissionUrl(context, permissionView, adNativeBean, appInfo);
        toPrivacyUrl(privacyView, adNativeBean, appInfo);
        toFunctionDescUrl(descView, adNativeBean, appInfo);
    }


    /**
     * Subclasses return false to keep the compliance block hidden even for download ads. prepare
     * ANDs this value with whether app info was found.
     */
    public boolean supportAppDownloadCompliance() {
        return true;
    }

    /**
     * Only views whose parent is a FrameLayout, RelativeLayout or LinearLayout are resized, by
     * casting the existing layout params to that parent's type. Any other parent, including none,
     * returns with no change and no requestLayout.
     */
    public void setViewSize(View view, int width, int height) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "setViewSize(View,int,int)", new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams viewLP = (FrameLayout.LayoutParams) view.getLayoutParams();
            viewLP.width = width;
            viewLP.height = height;
            view.setLayoutParams(viewLP);
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams viewLP = (RelativeLayout.LayoutParams) view.getLayoutParams();
            viewLP.width = width;
            viewLP.height = height;
            view.setLayoutParams(viewLP);
        } else if (!(view.getParent() instanceof LinearLayout)) {
            return;
        } else {
            LinearLayout.LayoutParams viewLP2 = (LinearLayout.LayoutParams) view.getLayoutParams();
            viewLP2.width = width;
            viewLP2.height = height;
            view.setLayoutParams(viewLP2);
        }
        view.requestLayout();
    }


    /**
     * The child is added centered, with layout params matching a RelativeLayout, FrameLayout or
     * LinearLayout parent. Any other parent gets no addView, but the child's own gravity is still
     * set to center.
     */
    public void addLayoutInCenter(ViewGroup parent, LinearLayout child, boolean isMatch) {
        if (PatchProxy.proxy(new Object[]{parent, child, new Byte(isMatch ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "addLayoutInCenter(ViewGroup,LinearLayout,boolean)", new Class[]{ViewGroup.class, LinearLayout.class,
                Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // isMatch sizes both width and height the same way.
        int widthHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (isMatch) {
            widthHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp22 = new RelativeLayout.LayoutParams(widthHeight, widthHeight);
            lp22.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp22.addRule(RelativeLayout.CENTER_VERTICAL);
            parent.addView(child, lp22);
        } else if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams lp23 = new FrameLayout.LayoutParams(widthHeight, widthHeight);
            lp23.gravity = Gravity.CENTER;
            parent.addView(child, lp23);
        } else if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams lp24 = new LinearLayout.LayoutParams(widthHeight, widthHeight);
            lp24.gravity = Gravity.CENTER;
            parent.addView(child, lp24);
        }
        child.setGravity(Gravity.CENTER);
    }

    /**
     * For video, the video layout is shown and every image is hidden. For non-video, the video
     * layout is hidden but the images keep their visibility. waitingList is then pruned of views
     * that are not VISIBLE. Example: a list holding root, video layout and two images, with
     * isVideo true, drops both images.
     */
    public void changeVideoAndImageVisible(List<ImageView> imageViews, ViewGroup videoLayout, List<View> waitingList, boolean isVideo) {
        if (PatchProxy.proxy(new Object[]{imageViews, videoLayout, waitingList, new Byte(isVideo ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "changeVideoAndImageVisible(List,ViewGroup,List,boolean)", new Class[]{List.class, ViewGroup.class,
                        List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (videoLayout != null) {
            videoLayout.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        }

        if (imageViews != null && !imageViews.isEmpty()) {
            for (ImageView imageView : imageViews) {
                if (imageView != null && isVideo) {
                    imageView.setVisibility(View.GONE);
                }
            }
        }

        if (waitingList != null) {
            final List<View> removeList = new ArrayList<>();
            for (View v : waitingList) {
                if (v != null && v.getVisibility() != View.VISIBLE) {
                    removeList.add(v);
                }
            }
            // This logs at error level on every call with a non-null list, even when nothing was
            // removed.
            LogUtil.eP(mPlacementId, () -> "BaseNativeViewRender changeVideoAndImageVisible remove " + removeList.size() + " views " +
                    "which are not VISIBLE.");
            waitingList.removeAll(removeList);
        }
    }

    /**
     * Returns true when rendering must stop, after reporting onAdRenderFail with
     * showNativeException. Returns false when prepare can run. Order of checks: a missing view or
     * bean fails first; then a container is required unless the provider is WEMEDIA; then a
     * context must come from the platform or the container.
     */
    public boolean checkNull(final Activity activity, final BaseNativeView baseNativeView,
                              AdNativeBean adNativeBean, final ViewGroup container,
                              final IBaseNativeViewListener nativeViewCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, baseNativeView, adNativeBean, container,
                nativeViewCallback}, this, changeQuickRedirect, false,
                "checkNull(Activity,BaseNativeView,AdNativeBean,ViewGroup,IBaseNativeViewListener)",
                new Class[]{Activity.class, BaseNativeView.class, AdNativeBean.class, ViewGroup.class,
                        IBaseNativeViewListener.class}, Boolean.TYPE);
        if (result.isSupported) {
            // A handled PatchProxy call supplies the boolean result itself.
            return (Boolean) result.result;
        }
        if (baseNativeView == null || adNativeBean == null) {
            if (nativeViewCallback != null) {
                nativeViewCallback.onAdRenderFail(CoreErrorCode.showNativeException,
                        CoreErrorCode.getErrorMessage(CoreErrorCode.showNativeException, "checkNull " +
                                "baseNativeView == null || adNativeBean == null"));
            }
            return true;
        } else if (adNativeBean.getAdProviderType() == AdProviderType.WEMEDIA || container != null) {
            Context context = null;
            if (BBAdPlatform.getInstance().getContext() != null) {
                context = BBAdPlatform.getInstance().getContext();
            } else {
                // This branch sees a null container only for WEMEDIA ads, and then the context
                // stays null and the check fails.
                context = container != null ? container.getContext() : null;
            }
            if (context == null) {
                if (nativeViewCallback != null) {
                    nativeViewCallback.onAdRenderFail(CoreErrorCode.showNativeException,
                            CoreErrorCode.getErrorMessage(
                                    CoreErrorCode.showNativeException,
                                    "checkNull context is null"));
                }
                return true;
            }
            return false;
        } else {
            if (nativeViewCallback != null) {
                nativeViewCallback.onAdRenderFail(CoreErrorCode.showNativeException,
                        CoreErrorCode.getErrorMessage(CoreErrorCode.showNativeException,
                                "checkNull container == null"));
            }
            return true;
        }
    }

    /**
     * Set only by prepare when a splash action container exists, and never cleared, so
     * getNativeViewCallback keeps returning the wrapper afterwards.
     */
    private IBaseNativeViewListener proxyNativeViewCallback;

    /**
     * Routing events through this lets the action bar see clicks, closes and failures. Without a
     * wrapper, the passed listener comes back unchanged.
     */
    public IBaseNativeViewListener getNativeViewCallback(IBaseNativeViewListener nativeViewCallback) {
        if (proxyNativeViewCallback != null) {
            return proxyNativeViewCallback;
        }
        return nativeViewCallback;
    }

    /**
     * Each call creates a new SplashShakeActionBar, stores it in splashActionBar and initializes
     * it with a wrapping listener. It then makes the bar's click views the entire click list and
     * adds the bar's root at full width and wrap-content height.
     */
    private IBaseNativeViewListener addActionView(Context context,
                                                  ViewGroup actionContainer,
                                                  final IBaseNativeViewListener nativeViewCallback) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, actionContainer, nativeViewCallback}, this,
                changeQuickRedirect, false,
                "addActionView(Context,ViewGroup,IBaseNativeViewListener)", new Class[]{Context.class,
                        ViewGroup.class, IBaseNativeViewListener.class}, IBaseNativeViewListener.class);
        if (result.isSupported) {
            return (IBaseNativeViewListener) result.result;
        }

        splashActionBar = new SplashShakeActionBar();
        // Every event goes to the caller's listener first, and then to the bar. A click calls
        // onClick(false, null), while a close or a render failure destroys the bar. Show and other
        // events are only forwarded.
        IBaseNativeViewListener actionNativeViewCallback = new IBaseNativeViewListener() {
            @Override
            public void onAdClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAdClick()",
                        new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (nativeViewCallback != null) {
                    nativeViewCallback.onAdClick();
                }
                if (splashActionBar != null) {
                    splashActionBar.onClick(false, null);
                }
            }

            @Override
            public void onAdClose() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAdClose()",
                        new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (nativeViewCallback != null) {
                    nativeViewCallback.onAdClose();
                }
                if (splashActionBar != null) {
                    splashActionBar.destroy();
                }
            }

            @Override
            public void onAdRenderFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect,
                        false, "onAdRenderFail(int,String)", new Class[]{Integer.TYPE, String.class},
                        Void.TYPE).isSupported) {
                    return;
                }
                if (nativeViewCallback != null) {
                    nativeViewCallback.onAdRenderFail(code, msg);
                }
                if (splashActionBar != null) {
                    splashActionBar.destroy();
                }
            }

            @Override
            public void onAdShow() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAdShow()",
                        new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (nativeViewCallback != null) {
                    nativeViewCallback.onAdShow();
                }
            }

            @Override
            public void onEventCallBack(int eventCode) {
                if (PatchProxy.proxy(new Object[]{new Integer(eventCode)}, this, changeQuickRedirect,
                        false, "onEventCallBack(int)", new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (nativeViewCallback != null) {
                    nativeViewCallback.onEventCallBack(eventCode);
                }
            }
        };
        splashActionBar.init(context, actionNativeViewCallback);
        View actionView = splashActionBar.getRootView();
        List<View> clickViewList = splashActionBar.getClickViewList();
        // Clearing drops click views gathered by an earlier prepare. prepare then appends the
        // native view's explicit click views after these.
        mClickViewList.clear();
        mClickViewList.addAll(clickViewList);
        actionContainer.addView(actionView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        return actionNativeViewCallback;
    }

    /**
     * With no splash action container, splashActionBar is null and this does nothing.
     */
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "resume()",
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (splashActionBar != null) {
            splashActionBar.resume();
        }
    }

    /**
     * Like resume, this only affects the action bar, if there is one.
     */
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "pause()",
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (splashActionBar != null) {
            splashActionBar.pause();
        }
    }

    /**
     * close and destroy run the same steps: destroy the bar and empty both lists, so the next
     * prepare starts from empty lists.
     */
    public void close() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "close()",
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (splashActionBar != null) {
            splashActionBar.destroy();
        }
        if (mCloseViewList != null)
            mCloseViewList.clear();
        if (mClickViewList != null)
            mClickViewList.clear();
    }

    /**
     * Same body as close. splashActionBar keeps its reference afterwards.
     */
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "destroy()",
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (splashActionBar != null) {
            splashActionBar.destroy();
        }
        if (mCloseViewList != null)
            mCloseViewList.clear();

        if (mClickViewList != null)
            mClickViewList.clear();
    }

}
