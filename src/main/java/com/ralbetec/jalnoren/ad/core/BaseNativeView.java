/*
 * Renders one native ad into a host container and is meant to be subclassed. Subclasses supply the
 * layout and its child views through overridable getters, which default to null, 0 or an empty
 * hook. showNative clears the container, attaches a hidden root view, calls onRootViewCreate so
 * the subclass can find its children, and then setViews fills title, description, icon, images,
 * source label and call-to-action from the ad bean before it shows the root. Images load through
 * Glide unless the native param says the caller loads them itself. mIndex picks per-position root
 * and click views for multi-render use, and the class also handles download-compliance text and
 * button restyling.
 */
package com.ralbetec.jalnoren.ad.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.internal.util.BitmapUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses must override getLayout or getLayoutRes so a root can be built; they override the
 * other getters only for the views their layout actually has. A getter left at its default makes
 * the matching binding step do nothing.
 */
public abstract class BaseNativeView {

    protected ViewGroup rootView;
    protected AdPlacement.AdUnit adUnit;
    /**
     * -1 means no position is set, so the no-argument getters return the single rootView or null
     * instead of asking the per-position overloads.
     */
    protected int mIndex = -1;
    /**
     * Only stored and returned here through the setter and getter near the end of the class; the
     * class itself never invokes it.
     */
    protected IActivation mIViewChangeNotifier;

    public interface IActivation {
        void onActivate(ViewGroup clickableView);
    }

    /**
     * Returns 0 by default; nothing in this class reads it.
     */
    public int getLogoRes() { return 0; }

    /**
     * Used only when getLayout returns null, and it is then inflated with no parent, so it must
     * name a real layout.
     */
    public int getLayoutRes() {
        return 0;
    }

    /**
     * Called twice in a row by getRootView, once to test for null and once to assign, so an
     * override should return the same instance on every call.
     */
    public ViewGroup getLayout() {
        return null;
    }

    /**
     * Runs after the root has been built and attached but while it is still INVISIBLE, and before
     * any content is bound. This is where a subclass should look up the children that its getters
     * return.
     */
    public void onRootViewCreate(ViewGroup rootView) {
    }

    public List<View> getCloseViewList() {
        return null;
    }

    public List<View> getClickViewList(int position) {
        return null;
    }

    /**
     * Delegates to the positional overload only after setIndex has stored a position; otherwise it
     * returns null whatever the subclass overrides.
     */
    public List<View> getClickViewList() {
        if (mIndex == -1) {
            return null;
        } else {
            return getClickViewList(mIndex);
        }
    }

    public List<View> getPlayAudioViewList() {
        return null;
    }

    public List<View> getToLandingPageClickViewList(int index) {
        return null;
    }

    /**
     * Same -1 rule as getClickViewList, applied to the views that open the landing page.
     */
    public List<View> getToLandingPageClickViewList() {
        if (mIndex == -1) {
            return null;
        }
        else {
            return getToLandingPageClickViewList(mIndex);
        }
    }

    /**
     * The default ignores pos and returns the single root, so multi-root subclasses must override
     * it.
     */
    public ViewGroup getRootView(int pos) {
        return rootView;
    }

    public ViewGroup getRootView() {
        if (mIndex == -1) {
            return rootView;
        } else {
            return getRootView(mIndex);
        }
    }

    public TextView getDescView() {
        return null;
    }

    public TextView getTitleView() {
        return null;
    }

    public ViewGroup getAdContainer() {
        return null;
    }

    public ViewGroup getContentArea() {
        return null;
    }

    /**
     * Chosen by setViews for OWN ads, which pass the bean's mode; all other providers use the
     * no-argument variant below. 0 means no placeholder.
     */
    public int getImagePlaceHolderRes(int mode) {
        return 0;
    }

    public int getImagePlaceHolderRes() {
        return 0;
    }

    public List<ImageView> getImageViewList() {
        return null;
    }

    public View getCreativeView() {
        return null;
    }

    public ViewGroup getIconArea() {
        return null;
    }

    public ImageView getIconView() {
        return null;
    }

    public TextView getSourceView() {
        return null;
    }

    public ImageView getLogoView() {
        return null;
    }

    public ViewGroup getSplashActionContainer() {
        return null;
    }

    public ViewGroup getVideoLayout() {
        return null;
    }

    public MediaInterface getMediaInterface() {
        return null;
    }

    /**
     * Defaults to true; this class never reads it.
     */
    public boolean getCustomSplashAction() {
        return true;
    }

    public boolean isMultiRenderMode() {
        return false;
    }

    public int getNativeRenderCount() {
        return 0;
    }

    public ViewGroup getComplianceContainer() {
        return null;
    }

    public TextView getComplianceAppNameView() {
        return null;
    }

    public TextView getComplianceAppCompNameView() {
        return null;
    }

    public TextView getComplianceAppVersionView() {
        return null;
    }

    public View getComplianceAppDetailView() {
        return null;
    }

    public View getComplianceAppPrivacyView() {
        return null;
    }

    public View getComplianceAppPermissionView() {
        return null;
    }

    public View getReplayView() {
        return null;
    }

    public ImageView getDislikeView() {
        return null;
    }

    public void showEndCard() {

    }

    /**
     * Uses the platform's context when one is set and falls back to the container's context.
     * Nothing is built or bound when the bean is null.
     */
    public void showNative(AdParam.Native nativeParam, AdNativeBean nativeBean, ViewGroup adContainer, IBaseNativeViewListener callback) {
        Context context;
        if (BBAdPlatform.getInstance().getContext() != null) {
            context = BBAdPlatform.getInstance().getContext();
        } else {
            context = adContainer.getContext();
        }
        if (nativeBean != null && context != null) {
            // Order matters: build and attach the hidden root, let the subclass bind its views,
            // then fill the content. setViews makes the root visible at the end.
            getRootView(context, adContainer, nativeParam);
            onRootViewCreate(this.rootView);
            setViews(context, nativeBean, nativeParam, callback);
        }
    }

    /**
     * Builds and shows the root for a non-empty list, but binds none of the list's content here;
     * filling the views is left to the subclass or the caller.
     */
    public void showNative(AdParam.Native nativeParam, List<AdNativeBean> nativeList, ViewGroup adContainer, IBaseNativeViewListener callback) {
        Context context;
        if (BBAdPlatform.getInstance().getContext() != null) {
            context = BBAdPlatform.getInstance().getContext();
        } else {
            context = adContainer.getContext();
        }
        if (nativeList != null && !nativeList.isEmpty() && context != null) {
            getRootView(context, adContainer, nativeParam);
            onRootViewCreate(this.rootView);
            this.rootView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns early without setting rootView when adContainer is null, so rootView keeps whatever
     * value it had before.
     */
    private void getRootView(Context context, ViewGroup adContainer, AdParam.Native nativeParam) {
        if (adContainer == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = null;
        // For other formats addView is called without params; an inflated root has none, so the
        // container's default layout params apply.
        if (nativeParam != null && nativeParam.getAdFormat() == 2) { // 该格式下根视图按内容包裹，不填满父容器
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        try {
            // Clears the container so that only this ad's root ends up inside it.
            adContainer.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (getLayout() != null) {
            this.rootView = getLayout();
            // A view that already has a parent cannot be added again, so a reused layout is
            // detached first. This clears every child of the old parent, not only this root.
            if (this.rootView.getParent() != null && this.rootView.getParent() instanceof ViewGroup) {
                try {
                    ((ViewGroup) this.rootView.getParent()).removeAllViews();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (layoutParams == null) {
                adContainer.addView(this.rootView);
            } else {
                adContainer.addView(this.rootView, layoutParams);
            }
        } else {
            this.rootView = (ViewGroup) View.inflate(context, getLayoutRes(), null);
            if (layoutParams == null) {
                adContainer.addView(rootView);
            } else {
                adContainer.addView(rootView, layoutParams);
            }
        }
        // Kept hidden so that half-bound content is never drawn; setViews or the list showNative
        // reveal it.
        this.rootView.setVisibility(View.INVISIBLE);
    }
    /**
     * Builds the root the same way but leaves it unattached and hidden, for callers that place it
     * themselves.
     */
    public void getRootViewWithoutAttach(Context context) {
        this.rootView = getLayout() != null ? getLayout() : (ViewGroup) View.inflate(context, getLayoutRes(), null);
        this.rootView.setVisibility(View.INVISIBLE);
    }

    /**
     * Each getter is called once here, so views a subclass returns null for are simply skipped by
     * the setters below.
     */
    public void setViews(Context context, AdNativeBean nativeBean, AdParam.Native nativeParam, IBaseNativeViewListener callback) {
        ImageView iconView = getIconView();
        TextView descView = getDescView();
        TextView titleView = getTitleView();
        View creativeView = getCreativeView();
        TextView sourceView = getSourceView();
        boolean ownAd = false;
        // Only OWN ads use the mode-specific placeholder. For example, an OWN bean with mode 2
        // uses getImagePlaceHolderRes(2), and any other provider uses getImagePlaceHolderRes().
        if (nativeBean != null && nativeBean.getAdProviderType() == AdProviderType.OWN) {
            ownAd = true;
        }
        int placeHolderRes = ownAd ? getImagePlaceHolderRes(nativeBean.getMode()) : getImagePlaceHolderRes();
        List<ImageView> imageViewList = getImageViewList();
        if (nativeBean != null) {
            AdNativeContentBean adNativeContentBean = nativeBean.getContent();
            if (adNativeContentBean != null) {
                String title = adNativeContentBean.getTitle();
                String icon = adNativeContentBean.getIcon();
                String creativeText = adNativeContentBean.getBtnText();
                String creativeImage = adNativeContentBean.getBtnPic();
                List<String> img_list = adNativeContentBean.getImgList();
                String desc = adNativeContentBean.getDescription();
                String merchant = adNativeContentBean.getSource();

                setIconView(context, iconView, icon, nativeParam);
                setImageView(placeHolderRes, imageViewList, img_list, nativeParam, callback, ownAd);
                setTitleView(titleView, title, desc);
                setDescView(descView, desc);
                setAdSourceView(sourceView, merchant, nativeParam);
                // A non-empty button image on an ImageView loads the image, unless the caller
                // loads images itself. In every other case, including an image URL with a
                // non-ImageView creative, the button text path runs.
                if (!TextUtils.isEmpty(creativeImage) && creativeView instanceof ImageView) {
                    if (!nativeParam.isSelfLoadImage()) {
                        setCreativeImage((ImageView) creativeView, creativeImage);
                    }
                } else {
                    setCreativeView(creativeView, creativeText);
                }
            }
        }
        // Reached even when the bean or its content is null, so the root is shown either way.
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Loads through the application context, so the request is not tied to the lifecycle of the
     * view's own context. An empty URL hides the icon.
     */
    private void setIconView(Context context, ImageView iconView, String iconUrl, AdParam.Native nativeParam) {
        if (nativeParam.isSelfLoadImage()) {
            return;
        }
        if (iconView != null) {
            if (!TextUtils.isEmpty(iconUrl) && context.getApplicationContext() != null) {
                Glide.with(context.getApplicationContext())
                        .load(iconUrl)
                        .into(iconView);
            } else {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills at most three image slots. The first three cached views are hidden first, so a slot
     * that gets no image stays GONE.
     */
    private void setImageView(int placeHolderRes, List<ImageView> cachedImageViewList, List<String> img_list, AdParam.Native nativeParam, IBaseNativeViewListener callback, boolean ownAd) {
        if (nativeParam.isSelfLoadImage()) {
            return;
        }
        int listSize = 3;
        ImageView imageView1 = null, imageView2 = null, imageView3 = null;
        if (cachedImageViewList != null && !cachedImageViewList.isEmpty()) {
            imageView1 = getImageView(cachedImageViewList, 0);
            imageView2 = getImageView(cachedImageViewList, 1);
            imageView3 = getImageView(cachedImageViewList, 2);
        }
        // Null slots are dropped, so URLs shift onto the next view. With cached views [a, null, c]
        // and three URLs, url0 goes to a, url1 goes to c, and url2 is not used.
        List<ImageView> imageViewList = new ArrayList<>();
        if (imageView1 != null) {
            imageViewList.add(imageView1);
        }
        if (imageView2 != null) {
            imageViewList.add(imageView2);
        }
        if (imageView3 != null) {
            imageViewList.add(imageView3);
        }
        if (img_list != null) {
            if (!img_list.isEmpty()) {
                for (int i = 0; i < listSize; i++) {
                    // The loop stops at the smallest of three, the URL count and the view count;
                    // empty URLs leave their view hidden.
                    if (i < img_list.size() && i < imageViewList.size()) {
                        if (!TextUtils.isEmpty(img_list.get(i)) && imageViewList.get(i) != null) {
                            setImageView(imageViewList.get(i), img_list.get(i), placeHolderRes, i, callback);
                        }
                    }
                }
            }
            else if (ownAd && !imageViewList.isEmpty()&& placeHolderRes != 0) {
                // Reached only when the URL list is present but empty. For OWN ads with a
                // placeholder, each view shows that placeholder; a null URL list leaves every view
                // hidden.
                for (int i = 0, size = imageViewList.size(); i < size; i++) {
                    ImageView imageView = imageViewList.get(i);
                    if (imageView != null && imageView.getContext() != null && imageView.getContext().getApplicationContext() != null) {
                        imageView.setImageResource(placeHolderRes);
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Binds one image slot. Only the request for index 0 can report a render failure, so a later
     * image failing does not fail the whole ad.
     */
    private void setImageView(ImageView imageView, final String imgUrl, int placeHolderRes, final int index, final IBaseNativeViewListener callback) {
        if (imageView != null && imageView.getContext() != null && imageView.getContext().getApplicationContext() != null) {
            // URLs starting with "res/" are read from assets and set as the background rather than
            // the image source. No Glide request or failure callback is involved.
            if (imgUrl != null && imgUrl.startsWith("res/")) {
                Bitmap bitmap = BitmapUtil.getBitmapFromAssets(imageView.getContext(), imgUrl);
                imageView.setBackground(new BitmapDrawable(imageView.getContext().getResources(), bitmap));
                imageView.setVisibility(View.VISIBLE);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext().getApplicationContext())
                        .load(imgUrl)
                        .listener(new RequestListener<Drawable>() {

                            // Returning false lets Glide go on with its normal failure handling on
                            // the target.
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // 只针对 index 0 进行回调
                                if (index == 0 && callback != null) {
                                    callback.onAdRenderFail(CoreErrorCode.showNativeException, CoreErrorCode.getErrorMessage(CoreErrorCode.showNativeException, StackTraceUtil.getString(e)));
                                }
                                return false;
                            }

                            // Returning false lets Glide set the drawable on the view itself; this
                            // listener only makes sure the view is visible.
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (imageView != null) {
                                    imageView.setVisibility(View.VISIBLE);
                                }
                                return false;
                            }
                        });
                // With a value of 0 no placeholder option is applied.
                if (placeHolderRes != 0) {
                    requestBuilder.apply(new RequestOptions()
                            .placeholder(placeHolderRes));
                }
                // Shown before loading so the placeholder, if any, is visible while the request
                // runs.
                imageView.setVisibility(View.VISIBLE);
                requestBuilder.into(imageView);
            }
        }
    }

    /**
     * Returns null for an index past the end of the list or a null entry. Each view it returns has
     * already been set to GONE.
     */
    private ImageView getImageView(List<ImageView> cachedImageViewList, int index) {
        ImageView imageView = null;
        if (cachedImageViewList != null && cachedImageViewList.size() > index ) {
            if (cachedImageViewList.get(index) != null) {
                imageView = cachedImageViewList.get(index);
                // 缓存的 imageView 需要 setGone
                imageView.setVisibility(View.GONE);
            }
        }
        return imageView;
    }

    /**
     * Made visible before the load starts; the request uses the application context.
     */
    private void setCreativeImage(final ImageView imageView, String creativeImageUrl) {
        imageView.setVisibility(View.VISIBLE);
        if (imageView.getContext() != null && imageView.getContext().getApplicationContext() != null) {
            Glide.with(imageView.getContext().getApplicationContext())
                    .load(creativeImageUrl)
                    .into(imageView);
        }
    }

    /**
     * Button is a TextView subclass, so both text branches do the same work. A creative that is
     * not a TextView is left unchanged when text exists, but is hidden when the text is empty.
     */
    private void setCreativeView(View creativeView, String creativeText) {
        if (creativeView != null) {
            if (!TextUtils.isEmpty(creativeText)) {
                if (creativeView instanceof Button) {
                    ((Button) creativeView).setText(creativeText);
                } else if (creativeView instanceof TextView) {
                    ((TextView) creativeView).setText(creativeText);
                } else {
                    return;
                }
                creativeView.setVisibility(View.VISIBLE);
            } else {
                creativeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Empty or null text hides the view instead of showing a blank line.
     */
    private void setDescView(TextView descView, String desc) {
        if (descView != null) {
            if (!TextUtils.isEmpty(desc)) {
                descView.setText(desc);
                descView.setVisibility(View.VISIBLE);
            } else {
                descView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With formatting on, the title view is never hidden: an empty title falls back to the
     * description, then to a fixed default string. With formatting off, an empty title hides the
     * view.
     */
    private void setTitleView(TextView view, String title, String desc) {
        if (ExtraConfig.Native.enableFormatText) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(title)) {
                    if (!TextUtils.isEmpty(desc)) {
                        view.setText(desc);
                    } else {
                        title = "今日热门";
                        view.setText(title);
                    }
                } else {
                    view.setText(title);
                }
            }
        } else {
            if (view != null) {
                if (TextUtils.isEmpty(title)) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setText(title);
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shown only when the logo is enabled and the text is non-empty and under 10 characters. For
     * example, 9 characters are shown and 10 characters hide the view.
     */
    private void setAdSourceView(TextView sourceView, String sourceText, AdParam.Native nativeParam) {
        if (sourceView != null) {
            if (nativeParam.isShowLogo() && !TextUtils.isEmpty(sourceText) && sourceText.length() < 10) {
                sourceView.setVisibility(View.VISIBLE);
                sourceView.setText(sourceText);
            } else {
                sourceView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置开发商app下载信息
     *
     * @param appName     开发商APP名称
     * @param appCompName 开发商APP公司名
     * @param appVersion  开发商APP版本
     */
    public void setAppDownComplianceInfo(String appName, String appCompName, String appVersion) {
        // Each of the three fields is handled on its own: present text is shown, and empty text
        // hides only that view.
        TextView appNameView = getComplianceAppNameView(),
                appCompNameView = getComplianceAppCompNameView(),
                appVersionView = getComplianceAppVersionView();
        if (appNameView != null) {
            if (!TextUtils.isEmpty(appName)) {
                appNameView.setText(appName);
                appNameView.setVisibility(View.VISIBLE);
            } else {
                appNameView.setVisibility(View.GONE);
            }
        }
        if (appCompNameView != null) {
            if (!TextUtils.isEmpty(appCompName)) {
                appCompNameView.setText(appCompName);
                appCompNameView.setVisibility(View.VISIBLE);
            } else {
                appCompNameView.setVisibility(View.GONE);
            }
        }
        if (appVersionView != null) {
            if (!TextUtils.isEmpty(appVersion)) {
                appVersionView.setText(appVersion);
                appVersionView.setVisibility(View.VISIBLE);
            } else {
                appVersionView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The default null means no download button is restyled.
     */
    public VendorAppDownloadReplacement getVendorAppDownloadBtnReplacement() {
        return null;
    }

    /**
     * Holds the container and the style for a replacement download button. Both int constructors
     * resolve resource ids eagerly through the platform context.
     */
    public static class VendorAppDownloadReplacement {

        public ViewGroup appDownloadContainer;
        public Drawable btnBackgroundDrawable;
        public int btnTextColor;
        /**
         * Stays 1.0 unless resourceSet receives a positive value; the direct constructor never
         * changes it.
         */
        public float scaleValue = 1.0f;

        public VendorAppDownloadReplacement() {
        }

        /**
         * Takes an already resolved drawable and color value, not resource ids.
         */
        public VendorAppDownloadReplacement(ViewGroup appDownloadContainer, Drawable btnBackgroundDrawable, int btnTextColor) {
            this.appDownloadContainer = appDownloadContainer;
            this.btnBackgroundDrawable = btnBackgroundDrawable;
            this.btnTextColor = btnTextColor;
        }

        public VendorAppDownloadReplacement(ViewGroup appDownloadContainer, int btnBackgroundRes, int btnTextColorRes) {
            resourceSet(appDownloadContainer, btnBackgroundRes, btnTextColorRes, 1.0f);
        }

        public VendorAppDownloadReplacement(ViewGroup appDownloadContainer, int btnBackgroundRes, int btnTextColorRes, float scaleValue) {
            resourceSet(appDownloadContainer, btnBackgroundRes, btnTextColorRes, scaleValue);
        }

        /**
         * A missing drawable resource becomes null and a missing color becomes white. A scale of 0
         * or below keeps 1.0, so passing -1 has the same effect as the three-id constructor.
         */
        private void resourceSet(ViewGroup appDownloadContainer, int btnBackgroundRes, int btnTextColorRes, float scaleValue) {
            // Needs the platform context to be set before any int-based constructor runs.
            Resources resources = BBAdPlatform.getInstance().getContext().getResources();
            this.appDownloadContainer = appDownloadContainer;
            try {
                this.btnBackgroundDrawable = resources.getDrawable(btnBackgroundRes);
            } catch (Resources.NotFoundException e) {
                this.btnBackgroundDrawable = null;
            }
            try {
                this.btnTextColor = resources.getColor(btnTextColorRes);
            } catch (Resources.NotFoundException e) {
                this.btnTextColor = Color.WHITE;
            }
            if (scaleValue > 0) {
                this.scaleValue = scaleValue;
            }
        }
    }

    /**
     * Does nothing when the subclass has no compliance container.
     */
    public void setAppDownloadComplianceVisible(boolean visible) {
        ViewGroup root = getComplianceContainer();
        if (root != null) {
            root.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setAdUnit(AdPlacement.AdUnit adUnit) {
        this.adUnit = adUnit;
    }

    /**
     * After this call, the no-argument click, landing-page and root getters delegate to their
     * positional overloads; passing -1 restores the single-view behaviour.
     */
    public void setIndex(int index) {
        this.mIndex = index;
    }

    public int getIndex() {
        return mIndex;
    }

    public AdPlacement.AdUnit getAdUnit() {
        return adUnit;
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Clears the root's children only for providers other than OWN and WEMEDIA. For those two, or
     * for a null adUnit, the views are left in place, and exceptions from clearing are only
     * printed.
     */
    public void destroyNative() {
        if (adUnit != null && !AdProviderType.OWN.equals(adUnit.getAdProviderType()) && !AdProviderType.WEMEDIA.equals(adUnit.getAdProviderType())) {
            try {
                if (rootView != null) {
                    rootView.removeAllViews();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setMute(boolean mute) {
    }

    /**
     * 设置激活的监听回调
     */
    public void setViewChangeNotifier(IActivation viewChangeNotifier) {
        // The class only stores the notifier; calling it is left to subclasses or other callers.
        mIViewChangeNotifier = viewChangeNotifier;
    }

    public IActivation getViewChangeNotifier() {
        return mIViewChangeNotifier;
    }

}
