/*
 * Holds the request settings for each ad format. A shared Base class carries ids, sizes, timeouts
 * and view hooks, and one subclass per format adds its own fields. A Base can list child params in
 * destParamList. Seven setters (the size maps, element limit, skip views and native views) store
 * the new value and then call the same setter on every child, so each child passes it on to its
 * own children and the whole tree below stays in step. Size and view lookups use a per-provider
 * map first and fall back to a single default. Many methods first offer the call to PatchProxy and
 * return the redirect's result when it handles the call.
 */
package com.ralbetec.jalnoren.ad.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.StringUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 功能描述: App广告数据聚合类
 */
public class AdParam {

    /**
     * Callback that the private setDestParamList(ReferenceTypeCallback) runs on each child param.
     * Each propagating setter passes an implementation that calls the same setter on the child
     * with the value just stored here.
     */
    interface ReferenceTypeCallback {
        void set(Base param);
    }

    /**
     * 自渲染视图内视图元素限制，可以单独使用
     */
    public static class NativeElementLimit {

        /**
         * Static redirect slot. Nothing in NativeElementLimit passes it to PatchProxy, and it
         * stays null unless it is assigned from outside this file.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Element codes 0 to 5, turned into labels by getDesc; a NativeElementLimit instance wraps
         * one such code in its immutable mValue.
         */
        public static final int ICON = 0;
        public static final int TITLE = 1;
        public static final int DESC = 2;
        public static final int IMAGE = 3; //大图
        public static final int VIDEO = 4; //视频
        public static final int ACTION_IMAGE = 5; //动作图

        /**
         * Set once in the constructor and never changed. The constructor accepts any int, not just
         * the six codes above.
         */
        private final int mValue;

        public NativeElementLimit(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        /**
         * Maps an element code to its display label. A code outside 0..5, such as -1 or 6, falls
         * through the switch and returns an empty string instead of throwing.
         */
        public static String getDesc(int nativeElement) {
            switch (nativeElement) {
                case ICON:
                    return "icon";
                case TITLE:
                    return "标题";
                case DESC:
                    return "描述";
                case IMAGE:
                    return "大图";
                case VIDEO:
                    return "视频";
                case ACTION_IMAGE:
                    return "动作图片";
            }
            return "";
        }

        /**
         * Source-only retention, so this marker annotation has no effect at run time; it declares
         * no members or targets.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface NativeModeTypeDefault {

        }
    }

    /**
     * Common request settings for every ad format, plus the parent and child links used to push
     * shared values down to sub-slots. It implements Cloneable so that the Object.clone call in
     * clone() does not throw CloneNotSupportedException.
     */
    public static class Base implements Cloneable{

        /**
         * Each subclass declares its own static field with this name, which hides this one inside
         * the subclass. Every method passes the slot visible in its own class to PatchProxy.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Values for triggerType: 0 means no restriction, and isTriggeredByShake tests only for
         * TRIGGER_TYPE_SHAKE.
         */
        public static final int TRIGGER_TYPE_NONE = 0;  // 0：不限制
        public static final int TRIGGER_TYPE_SHAKE = 1;  // 1：通过摇一摇点击

        /**
         * 参与竞价的公众号相关信息
         */
        protected WeMediaAdParam weMediaAdParam;
        /**
         * 是否对广告的内容进行过滤
         */
        protected boolean limitThirdAd;
        /**
         * 广告源方
         */
        protected AdProviderType adProviderType;
        /**
         * 广告位id
         */
        protected String adUnitId;
        /**
         * 模版id列表
         */
        protected List<String> templateIdList = new ArrayList<>();
        /**
         * 广告位置id
         */
        protected String placementId = "";
        /**
         * 广告请求的场景，用于统计分析
         */
        protected String scene = "";
        /**
         * appid
         */
        protected String appId;
        /**
         * appKey
         */
        protected String appKey;
        /**
         * 混合类型，0表示正常的，1表示自渲染。详情请看：Base#HYBRID_TYPE_ORGIN;Base#HYBRID_TYPE_NATIVE
         */
        protected int hybridType = HYBRID_TYPE_ORGIN;
        /**
         * 广告view宽度 单位像素
         */
        protected int width;
        /**
         * 广告view高度 单位像素
         */
        protected int height;
        /**
         * 要加载的广告数量
         */
        protected int count = 1;
        /**
         * 是否需要预加载素材
         */
        protected boolean preloadRes = false;
        /**
         * 是否强制素材预缓冲就绪，只有在 preloadRes 为 true 时生效
         */
        protected boolean forcePreloadResReady = false;
        /**
         * 是否自定义图片加载逻辑
         */
        protected boolean selfLoadImage = false;
        /**
         * 内容显示的控制
         */
        protected INativeElementLimit nativeElementLimit;
        /**
         * 按广告源和混合类型区分的宽度
         */
        protected Map<Pair<AdProviderType, Integer>, Integer> widthMap = new HashMap<>();
        /**
         * 按广告源和混合类型区分的高度
         */
        protected Map<Pair<AdProviderType, Integer>, Integer> heightMap = new HashMap<>();
        /**
         * 跳过按钮
         */
        protected IBaseSkipView baseSkipView;
        /**
         * 各广告源的跳过按钮，key：广告源
         */
        protected Map<AdProviderType, IBaseSkipView> baseSkipViewMap = new HashMap<>();
        /**
         * 默认的自渲染视图，baseNativeViewMap 中没有对应广告源时使用
         */
        private BaseNativeView defaultBaseNativeView;
        /**
         * 各广告源的自渲染视图，key：广告源，不存在时取默认值defaultBaseNativeView
         */
        private Map<AdProviderType, BaseNativeView> baseNativeViewMap = new HashMap<>();
        /**
         * 添加多个子广告位
         */
        private List<AdParam.Base> destParamList = Collections.synchronizedList(new ArrayList<>());
        /**
         * 父广告位
         */
        private AdParam.Base parentParam = null;
        /**
         * 是否独立的C2S（价格c2s模式），默认是共享的，如果过滤规则有差异最好设置一下独立的
         */
        protected boolean independentC2S = false;
        /**
         * 是否显示广告logo
         */
        private boolean showLogo = false;
        /**
         * 开屏是否自动关闭
         */
        protected boolean autoClose;
        /**
         * 开屏准备就绪后再展示跳过按钮
         */
        protected boolean showSkipViewOnReady;
        /**
         * 是否横屏
         */
        protected boolean landscape = true;
        /**
         * 是否预加载下一条
         */
        protected boolean preLoadNext;
        /**
         * 在支持 预加载下一条的广告平台， 是否优先广告源的API 优先级，做一定时间的缓存  preLoadNext 必须为true
         */
        protected boolean preLoadNextApiPriority;
        /**
         * 混合标签广告位，各种颜色
         */
        private int ownBackgroundColor = Color.BLACK;
        /**
         * Free-form string kept as given. In this class it is only stored, returned and printed by
         * toString.
         */
        protected String ownData;
        /**
         * 超时时间（毫秒）
         */
        protected int timeOut = 5 * 1000;
        /**
         * 是否默认视频静音开始播放
         */
        private boolean isMute = true;

        /**
         * 自定义的跳过按钮视图
         */
        private View skipView;
        /**
         * 是否自定义的skipView
         */
        private boolean customSkipView;

        /**
         * 刷新时，检测广告是否可用时间
         */
        protected int showTimeout = 6 * 1000;

        /**
         * 华为自渲染view，是否match_parent
         */
        private boolean isHuaweiNativeMatchParent = false;

        /**
         * 华为自渲染view，是否全屏点击
         */
        private boolean isHuaweiNativeFullScreenClick = false;

        /**
         * 是否禁止自有广告音频自动播放
         */
        protected boolean disableOwnAudioAutoPlay = false;

        /**
         * 保底价格，c2s用
         */
        private float reservePrice = 0;

        /**
         * 0：不限制
         * 1：通过摇一摇点击
         */
        private int triggerType = 0;

        /**
         * 是否允许SDK使用WebView
         */
        protected boolean sdkWebViewEnable = true;

        /**
         * 预加载下一条，用SDK webView预加载
         */
        protected boolean preLoadWeb = false;

        /**
         * View read and written only through its getter and setter in this class. toString leaves
         * it out.
         */
        protected View ubixSplashBottomViewAreaForOppo;
        /**
         * 原始的，兼容之前的逻辑
         */
        public static final int HYBRID_TYPE_ORGIN = 0;
        /**
         * 自渲染（排除了模版渲染）
         */
        public static final int HYBRID_TYPE_NATIVE = 1;
        /**
         * 模版渲染
         */
        public static final int HYBRID_TYPE_NATIVE_EXPRESS = 2;

        /**
         * native信息流, 模版渲染
         */
        public static final int HYBRID_TYPE_NATIVE_FLOW_EXPRESS = 3;

        /**
         * Returns a display label for a hybrid type. 1 gives '自渲染' and 2 gives '模板渲染'. Every other
         * value, including 0 and HYBRID_TYPE_NATIVE_FLOW_EXPRESS (3), keeps the initial label
         * '标准'.
         */
        public static String getHybridTypeName(int hybridType) {
            String hybridTypeName = "标准";
            switch (hybridType) {
                case HYBRID_TYPE_NATIVE:
                    hybridTypeName = "自渲染";
                    break;
                case HYBRID_TYPE_NATIVE_EXPRESS:
                    hybridTypeName = "模板渲染";
                    break;
            }
            return hybridTypeName;
        }

        public WeMediaAdParam getWeMediaAdParam() {
            return weMediaAdParam;
        }

        public void setWeMediaAdParam(WeMediaAdParam weMediaAdParam) {
            this.weMediaAdParam = weMediaAdParam;
        }

        public AdProviderType getAdProviderType() {
            return adProviderType;
        }

        public void setAdProviderType(AdProviderType adProviderType) {
            this.adProviderType = adProviderType;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public void setAdUnitId(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public List<String> getTemplateIdList() {
            return templateIdList;
        }

        /**
         * Replaces the list reference rather than copying it, so later changes to the caller's
         * list show through getTemplateIdList. Passing null makes the getter return null.
         */
        public void setTemplateIdList(List<String> templateIdList) {
            this.templateIdList = templateIdList;
        }

        public String getPlacementId() {
            return placementId;
        }

        public void setPlacementId(String placementId) {
            this.placementId = placementId;
        }

        public String getScene() {
            return scene;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public int getHybridType() {
            return hybridType;
        }

        /**
         * The hybrid type is part of equals, hashCode, getUniqueKey and the size-map key. Changing
         * it after this param is placed in a hash-based collection leaves it under its old hash.
         */
        public void setHybridType(int hybridType) {
            this.hybridType = hybridType;
        }

        public int getWidth() {
            return width;
        }

        /**
         * Fallback width. getSpecialWidth uses it when widthMap has no entry for the current
         * provider and hybrid type.
         */
        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * 取当前广告源和混合类型对应的宽度，未配置时取 width
         */
        public int getSpecialWidth() {
            // PatchProxy offers the call to an installed redirect. When isSupported is true, the
            // redirect's boxed Integer is unboxed and returned, and the map lookup below is
            // skipped.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getSpecialWidth()", new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int width = this.width;
            // The key pairs the current provider with the hybrid type, and android.util.Pair
            // compares both halves with equals, so an entry for (P, 1) never serves hybrid type 0.
            // Example: width 720 with widthMap {(P,1)=600} gives 600 for provider P and hybridType
            // 1, but 720 for hybridType 0.
            Pair<AdProviderType, Integer> pair = new Pair<>(adProviderType, hybridType);
            // A null adProviderType still forms a usable key, because Pair tolerates null halves;
            // it matches only entries whose provider half is also null.
            return widthMap.containsKey(pair) ? widthMap.get(pair).intValue() : width;
        }

        /**
         * 取当前广告源和混合类型对应的高度，未配置时取 height
         */
        public int getSpecialHeight() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getSpecialHeight()", new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            int height = this.height;
            // Same lookup as getSpecialWidth, but against heightMap and height. Example: height
            // 1280 with no entry for (provider, hybridType) returns 1280 unchanged.
            Pair<AdProviderType, Integer> pair = new Pair<>(adProviderType, hybridType);
            return heightMap.containsKey(pair) ? heightMap.get(pair).intValue() : height;
        }

        public int getCount() {
            return count;
        }

        /**
         * Defaults to 1. Stored as given, with no check for zero or negative values.
         */
        public void setCount(int count) {
            this.count = count;
        }

        public boolean isPreloadRes() {
            return preloadRes;
        }

        public void setPreloadRes(boolean preloadRes) {
            this.preloadRes = preloadRes;
        }

        public boolean isForcePreloadResReady() {
            return forcePreloadResReady;
        }

        public void setForcePreloadResReady(boolean forcePreloadResReady) {
            this.forcePreloadResReady = forcePreloadResReady;
        }

        public boolean isSelfLoadImage() {
            return selfLoadImage;
        }

        public void setSelfLoadImage(boolean selfLoadImage) {
            this.selfLoadImage = selfLoadImage;
        }

        public INativeElementLimit getNativeElementLimit() {
            return nativeElementLimit;
        }

        /**
         * Stores the limit on this param, then pushes the same instance into every current child.
         * Each child's setter repeats this for its own children, so the whole subtree shares one
         * object. Children added to destParamList afterwards do not receive it unless this setter
         * is called again.
         */
        public void setNativeElementLimit(final INativeElementLimit nativeElementLimit) {
            if (PatchProxy.proxy(new Object[]{nativeElementLimit}, this, changeQuickRedirect, false, "setNativeElementLimit(INativeElementLimit)", new Class[]{INativeElementLimit.class}, Void.TYPE).isSupported) {
                return;
            }

            this.nativeElementLimit = nativeElementLimit;
            // The callback calls the child's setter rather than assigning the child's field. That
            // is what keeps the change cascading down through grandchildren.
            setDestParamList(new ReferenceTypeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void set(Base param) {
                    if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "set(AdParam$Base)", new Class[]{Base.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    param.setNativeElementLimit(nativeElementLimit);
                }
            });
        }

        public Map<Pair<AdProviderType, Integer>, Integer> getWidthMap() {
            return widthMap;
        }

        /**
         * Shares the given map reference with this param and every descendant. A later put on that
         * map is therefore visible to all of them through getSpecialWidth, not only to this param.
         */
        public void setWidthMap(final Map<Pair<AdProviderType, Integer>, Integer> widthMap) {
            if (PatchProxy.proxy(new Object[]{widthMap}, this, changeQuickRedirect, false, "setWidthMap(Map)", new Class[]{Map.class}, Void.TYPE).isSupported) {
                return;
            }

            this.widthMap = widthMap;
            setDestParamList(new ReferenceTypeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void set(Base param) {
                    if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "set(AdParam$Base)", new Class[]{Base.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    param.setWidthMap(widthMap);
                }
            });
        }

        public Map<Pair<AdProviderType, Integer>, Integer> getHeightMap() {
            return heightMap;
        }

        /**
         * Same cascade as setWidthMap. A single heightMap instance ends up shared across the
         * subtree, not copied for each child.
         */
        public void setHeightMap(final Map<Pair<AdProviderType, Integer>, Integer> heightMap) {
            if (PatchProxy.proxy(new Object[]{heightMap}, this, changeQuickRedirect, false, "setHeightMap(Map)", new Class[]{Map.class}, Void.TYPE).isSupported) {
                return;
            }

            this.heightMap = heightMap;
            setDestParamList(new ReferenceTypeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void set(Base param) {
                    if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "set(AdParam$Base)", new Class[]{Base.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    param.setHeightMap(heightMap);
                }
            });
        }

        public IBaseSkipView getBaseSkipView() {
            return baseSkipView;
        }

        /**
         * Cascades one skip view object to every descendant param, so they all return the same
         * instance from getBaseSkipView.
         */
        public void setBaseSkipView(final IBaseSkipView baseSkipView) {
            if (PatchProxy.proxy(new Object[]{baseSkipView}, this, changeQuickRedirect, false, "setBaseSkipView(IBaseSkipView)", new Class[]{IBaseSkipView.class}, Void.TYPE).isSupported) {
                return;
            }

            this.baseSkipView = baseSkipView;
            setDestParamList(new ReferenceTypeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void set(Base param) {
                    if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "set(AdParam$Base)", new Class[]{Base.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    param.setBaseSkipView(baseSkipView);
                }
            });
        }

        public Map<AdProviderType, IBaseSkipView> getBaseSkipViewMap() {
            return baseSkipViewMap;
        }

        /**
         * Cascades the per-provider skip view map. getBaseSkipViewMap then returns the same map
         * instance on every param in the subtree.
         */
        public void setBaseSkipViewMap(final Map<AdProviderType, IBaseSkipView> baseSkipViewMap) {
            if (PatchProxy.proxy(new Object[]{baseSkipViewMap}, this, changeQuickRedirect, false, "setBaseSkipViewMap(Map)", new Class[]{Map.class}, Void.TYPE).isSupported) {
                return;
            }

            this.baseSkipViewMap = baseSkipViewMap;
            setDestParamList(new ReferenceTypeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void set(Base param) {
                    if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "set(AdParam$Base)", new Class[]{Base.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    param.setBaseSkipViewMap(baseSkipViewMap);
                }
            });
        }

        public BaseNativeView getDefaultBaseNativeView() {
            return defaultBaseNativeView;
        }

        /**
         * Cascades the fallback native view down the tree. getCurrentBaseNativeView returns this
         * view when a provider has no entry of its own.
         */
        public void setDefaultBaseNativeView(final BaseNativeView defaultBaseNativeView) {
            if (PatchProxy.proxy(new Object[]{defaultBaseNativeView}, this, changeQuickRedirect, false, "setDefaultBaseNativeView(BaseNativeView)", new Class[]{BaseNativeView.class}, Void.TYPE).isSupported) {
                return;
            }

            this.defaultBaseNativeView = defaultBaseNativeView;
            setDestParamList(param -> {
                // Lambda form of the same callback. Its PatchProxy check passes a null target with
                // the static flag set, since the lambda body uses only the captured view and the
                // child, not this.
                if (PatchProxy.proxy(new Object[]{defaultBaseNativeView, param}, null, changeQuickRedirect, true, "lambda$setDefaultBaseNativeView$1(BaseNativeView,AdParam$Base)", new Class[]{BaseNativeView.class, Base.class}, Void.TYPE).isSupported) {
                    return;
                }

                param.setDefaultBaseNativeView(defaultBaseNativeView);
            });
        }

        /**
         * 取广告源对应的自渲染视图，没有时取默认的自渲染视图
         *
         * @param adProviderType
         * @return
         */
        public BaseNativeView getCurrentBaseNativeView(AdProviderType adProviderType) {
            AdParam.Base param = this;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{adProviderType}, param, changeQuickRedirect, false, "getCurrentBaseNativeView(AdProviderType)", new Class[]{AdProviderType.class}, BaseNativeView.class);
            if (result.isSupported) {
                return (BaseNativeView) result.result;
            } else {
                BaseNativeView baseNativeView = null;
                // A null provider or a null map skips the lookup, and a missing key also yields
                // null; in every one of these cases the default view is used. Example: with map
                // {A=viewA} and default viewD, provider A gives viewA, while B or null gives
                // viewD.
                if ((adProviderType != null) && (param.getBaseNativeViewMap() != null)) {
                    baseNativeView = param.getBaseNativeViewMap().get(adProviderType);
                }
                if (baseNativeView == null) {
                    // The default may itself be null when none was set. The method then returns
                    // null, so callers must handle a missing view.
                    baseNativeView = param.getDefaultBaseNativeView();
                }

                return baseNativeView;
            }
        }

        public Map<AdProviderType, BaseNativeView> getBaseNativeViewMap() {
            return baseNativeViewMap;
        }

        /**
         * Cascades the per-provider native view map down the tree, sharing one map instance among
         * all descendants.
         */
        public void setBaseNativeViewMap(final Map<AdProviderType, BaseNativeView> baseNativeViewMap) {
            if (PatchProxy.proxy(new Object[]{baseNativeViewMap}, this, changeQuickRedirect, false, "setBaseNativeViewMap(Map)", new Class[]{Map.class}, Void.TYPE).isSupported) {
                return;
            }

            this.baseNativeViewMap = baseNativeViewMap;
            setDestParamList(new ReferenceTypeCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void set(Base param) {
                    if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "set(AdParam$Base)", new Class[]{Base.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    param.setBaseNativeViewMap(baseNativeViewMap);
                }
            });
        }

        /**
         * Returns the live list, not a copy. It starts as a synchronized list, so code that
         * iterates it should hold its lock, as setDestParamList(ReferenceTypeCallback) does while
         * copying.
         */
        public List<Base> getDestParamList() {
            return destParamList;
        }

        /**
         * Replaces the child list outright. None of the values already stored on this param are
         * pushed into the children of the new list.
         */
        public void setDestParamList(List<Base> destParamList) {
            this.destParamList = destParamList;
        }

        public Base getParentParam() {
            return parentParam;
        }

        /**
         * Only records the link; this param is not added to the parent's destParamList. printParam
         * reads the field to print the parent first.
         */
        public void setParentParam(Base parentParam) {
            this.parentParam = parentParam;
        }

        public boolean isIndependentC2S() {
            return independentC2S;
        }

        public void setIndependentC2S(boolean independentC2S) {
            this.independentC2S = independentC2S;
        }

        public boolean isShowLogo() {
            return showLogo;
        }

        /**
         * Defaults to false. Stored as given.
         */
        public void setShowLogo(boolean showLogo) {
            this.showLogo = showLogo;
        }

        public String getAppKey() {
            return appKey;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public boolean isShowSkipViewOnReady() {
            return showSkipViewOnReady;
        }

        public void setShowSkipViewOnReady(boolean showSkipViewOnReady) {
            this.showSkipViewOnReady = showSkipViewOnReady;
        }

        public boolean isAutoClose() {
            return autoClose;
        }

        public void setAutoClose(boolean autoClose) {
            this.autoClose = autoClose;
        }

        public boolean isLandscape() {
            return landscape;
        }

        /**
         * Defaults to true, so a param is treated as landscape unless this is set to false.
         */
        public void setLandscape(boolean landscape) {
            this.landscape = landscape;
        }

        public boolean isPreLoadNext() {
            return preLoadNext;
        }

        public void setPreLoadNext(boolean preLoadNext) {
            this.preLoadNext = preLoadNext;
        }

        public boolean isPreLoadNextApiPriority() {
            return preLoadNextApiPriority;
        }

        public void setPreLoadNextApiPriority(boolean preLoadNextApiPriority) {
            this.preLoadNextApiPriority = preLoadNextApiPriority;
        }

        public int getOwnBackgroundColor() {
            return ownBackgroundColor;
        }

        /**
         * ARGB color int, defaulting to Color.BLACK. toString does not print it.
         */
        public void setOwnBackgroundColor(int ownBackgroundColor) {
            this.ownBackgroundColor = ownBackgroundColor;
        }

        public String getOwnData() {
            return ownData;
        }

        public void setOwnData(String ownData) {
            this.ownData = ownData;
        }

        /**
         * Milliseconds, with a field default of 5 * 1000. There is no range check, so zero or a
         * negative value is stored as given.
         */
        public void setTimeOut(int timeOut) {
            this.timeOut = timeOut;
        }

        public int getTimeOut() {
            // Besides returning the value, each call logs it under the placement id, unless a
            // redirect handles the call.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getTimeOut()", new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The log message is handed to LogUtil.iP as a lambda rather than a finished string.
            // The lambda has its own PatchProxy check before building "AdParam getTimeOut:" plus
            // the value.
            LogUtil.iP(getPlacementId(), () -> {
                PatchProxyResult lambdaResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "lambda$getTimeOut$0()", new Class[0], String.class);
                if (lambdaResult.isSupported) {
                    return (String) lambdaResult.result;
                }
                return "AdParam getTimeOut:" + timeOut;
            });
            return timeOut;
        }

        public boolean isMute() {
            return isMute;
        }

        public void setMute(boolean mute) {
            // Defaults to true, so video starts muted unless this is set to false.
            isMute = mute;
        }

        public void setSkipView(View skipView) {
            this.skipView = skipView;
        }

        public View getSkipView() {
            return skipView;
        }

        public boolean isCustomSkipView() {
            return customSkipView;
        }

        public void setCustomSkipView(boolean customSkipView) {
            this.customSkipView = customSkipView;
        }

        public int getShowTimeout() {
            return showTimeout;
        }

        /**
         * Milliseconds, defaulting to 6 * 1000, which is separate from and longer than the 5 *
         * 1000 load timeOut.
         */
        public void setShowTimeout(int showTimeout) {
            this.showTimeout = showTimeout;
        }

        public boolean isHuaweiNativeMatchParent() {
            return isHuaweiNativeMatchParent;
        }

        public void setHuaweiNativeMatchParent(boolean huaweiNativeMatchParent) {
            isHuaweiNativeMatchParent = huaweiNativeMatchParent;
        }

        public boolean isHuaweiNativeFullScreenClick() {
            return isHuaweiNativeFullScreenClick;
        }

        public void setHuaweiNativeFullScreenClick(boolean huaweiNativeFullScreenClick) {
            isHuaweiNativeFullScreenClick = huaweiNativeFullScreenClick;
        }

        public boolean isDisableOwnAudioAutoPlay() {
            return disableOwnAudioAutoPlay;
        }

        public void setDisableOwnAudioAutoPlay(boolean disableOwnAudioAutoPlay) {
            this.disableOwnAudioAutoPlay = disableOwnAudioAutoPlay;
        }

        public float getReservePrice() {
            return reservePrice;
        }

        public void setReservePrice(float reservePrice) {
            // Floor price used with c2s, stored as given. It defaults to 0 and is not printed by
            // toString.
            this.reservePrice = reservePrice;
        }

        public int getTriggerType() {
            return triggerType;
        }

        public void setTriggerType(int triggerType) {
            // Accepts any int. Only TRIGGER_TYPE_SHAKE (1) changes what isTriggeredByShake
            // returns.
            this.triggerType = triggerType;
        }

        public boolean isTriggeredByShake() {
            // True only when triggerType is exactly 1. Both 0 and any other value read as not
            // shake-triggered.
            return getTriggerType() == TRIGGER_TYPE_SHAKE;
        }

        public boolean isSdkWebViewEnable() {
            return sdkWebViewEnable;
        }

        public void setSdkWebViewEnable(boolean sdkWebViewEnable) {
            this.sdkWebViewEnable = sdkWebViewEnable;
        }

        public boolean isPreLoadWeb() {
            return preLoadWeb;
        }

        public void setPreLoadWeb(boolean preLoadWeb) {
            this.preLoadWeb = preLoadWeb;
        }

        public View getUbixSplashBottomViewAreaForOppo() {
            return ubixSplashBottomViewAreaForOppo;
        }

        /*
         * 只适用于ubix 媒体oppo 合作的媒体
         * */
        public void setUbixSplashBottomViewAreaForOppo(View ubixSplashBottomViewAreaForOppo) {
            this.ubixSplashBottomViewAreaForOppo = ubixSplashBottomViewAreaForOppo;
        }

        public boolean isPriceC2SMode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isPriceC2SMode()", new Class[0], Boolean.TYPE);
            // Passes only the runtime class, the provider and the hybrid type to AdBusinessUtils.
            // No other field of this param takes part in the answer.
            return result.isSupported ? (Boolean) result.result : AdBusinessUtils.isPriceC2SMode(this.getClass(), this.adProviderType, this.hybridType);
        }

        public boolean isLimitThirdAd() {
            return this.limitThirdAd;
        }

        public void setLimitThirdAd(boolean limitThirdAd) {
            this.limitThirdAd = limitThirdAd;
        }

        public Object clone() throws CloneNotSupportedException {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clone()", new Class[0], Object.class);
            // Object.clone gives a shallow copy. The clone holds the same templateIdList, size
            // maps, view maps, destParamList and parentParam references, so changing one of those
            // collections through the clone also changes it for the original. Give the clone new
            // instances before editing them independently.
            return result.isSupported ? result.result : super.clone();
        }

        public String getUniqueKey() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getUniqueKey()", new Class[0], String.class);
            // Joins placement id, scene, simple class name, provider name, hybrid type and unit id
            // with underscores. A null provider contributes an empty part, and a null unit id
            // prints as 'null'. Example: placement 'p1', empty scene, a Splash, no provider,
            // hybrid 0 and no unit id give 'p1__Splash__0_null'. Unlike equals, the key includes
            // scene and ignores appId.
            return result.isSupported ? (String) result.result : getPlacementId() + "_" + getScene() + "_" + this.getClass().getSimpleName() + "_" + (this.getAdProviderType() != null ? this.getAdProviderType().name() : "") + "_" + getHybridType() + "_" + getAdUnitId();
        }

        public void enableUseDemoId() {
            Base param = this;
            if (PatchProxy.proxy(new Object[0], param, changeQuickRedirect, false, "enableUseDemoId()", new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Hands the current ids, hybrid type, this param and the provider to AdIdManager. A
            // non-null result is read as [appId, adUnitId] and overwrites both fields, which also
            // changes equals, hashCode and getUniqueKey. A null result leaves both fields
            // unchanged.
            String[] ids = AdIdManager.enableUseDemoId(param.appId, param.adUnitId, param.hybridType, param, param.adProviderType);
            if (ids != null) {
                param.appId = ids[0];
                param.adUnitId = ids[1];
            }
        }

        public boolean equals(Object o) {
            Base param = this;
            PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, param, changeQuickRedirect, false, "equals(Object)", new Class[]{Object.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            } else {
                // Requires the exact same runtime class, so a Splash never equals a Native that
                // has identical ids. The provider is then compared by reference, and the hybrid
                // type, unit id, placement id and app id by value. Scene, sizes and every other
                // setting are ignored.
                if (param == o) {
                    return true;
                } else if ((o != null) && (param.getClass() == o.getClass())) {
                    Base other = (Base) o;

                    return (param.adProviderType == other.adProviderType) && (param.hybridType == other.hybridType) && (Objects.equals(param.adUnitId, other.adUnitId)) && (Objects.equals(param.placementId, other.placementId)) && (Objects.equals(param.appId, other.appId));
                } else {
                    return false;
                }
            }
        }

        public int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "hashCode()", new Class[0], Integer.TYPE);
            // Hashes the same five fields that equals compares. Two params that are equal
            // therefore always produce the same hash code.
            return result.isSupported ? (Integer) result.result : Objects.hash(this.adProviderType, this.placementId, this.adUnitId, this.appId, this.hybridType);
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            // Covers most Base fields but leaves out parentParam, destParamList, baseSkipViewMap,
            // ownBackgroundColor, reservePrice, triggerType, the web-view flags and the bottom
            // view field. Printing one param therefore never walks into its parent or children.
            return result.isSupported ? (String) result.result : "Base{weMediaAdParam=" + this.weMediaAdParam + ", limitThirdAd=" + this.limitThirdAd + ", adProviderType=" + this.adProviderType + ", adUnitId='" + this.adUnitId + "'" + ", templateIdList=" + this.templateIdList + ", placementId='" + this.placementId + "'" + ", scene='" + this.scene + "'" + ", appId='" + this.appId + "'" + ", appKey='" + this.appKey + "'" + ", hybridType=" + this.hybridType + ", width=" + this.width + ", height=" + this.height + ", count=" + this.count + ", preloadRes=" + this.preloadRes + ", forcePreloadResReady=" + this.forcePreloadResReady + ", selfLoadImage=" + this.selfLoadImage + ", nativeElementLimit=" + this.nativeElementLimit + ", widthMap=" + this.widthMap + ", heightMap=" + this.heightMap + ", baseSkipView=" + this.baseSkipView + ", defaultBaseNativeView=" + this.defaultBaseNativeView + ", baseNativeViewMap=" + this.baseNativeViewMap + ", independentC2S=" + this.independentC2S + ", showLogo=" + this.showLogo + ", autoClose=" + this.autoClose + ", showSkipViewOnReady=" + this.showSkipViewOnReady + ", landscape=" + this.landscape + ", preLoadNext=" + this.preLoadNext + ", preLoadNextApiPriority=" + this.preLoadNextApiPriority + ", ownData='" + this.ownData + "'" + ", timeOut=" + this.timeOut + ", skipView=" + this.skipView + ", customSkipView=" + this.customSkipView + ", isMute=" + this.isMute + ", showTimeout=" + this.showTimeout + ", isHuaweiNativeMatchParent=" + this.isHuaweiNativeMatchParent + ", isHuaweiNativeFullScreenClick=" + this.isHuaweiNativeFullScreenClick + ", disableOwnAudioAutoPlay=" + this.disableOwnAudioAutoPlay + "}";
        }

        /**
         * Builds a multi-line dump: the parent first, then this param, then each child. After each
         * child come that child's own children, as listed by printChildParam, so the dump reaches
         * two levels below this param.
         */
        private String printParam() {
            AdParam.Base param = this;
            PatchProxyResult result = PatchProxy.proxy(new Object[0], param, changeQuickRedirect, false, "printParam()", new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                StringBuilder stringBuilder = new StringBuilder();

                if (param.parentParam != null) {
                    stringBuilder.append("\n" + "parent:").append(param.parentParam.toString());
                }

                stringBuilder.append("\n" + "self:").append(param.toString());

                if (param.destParamList != null && !param.destParamList.isEmpty()) {
                    stringBuilder.append("\n" + "child:");

                    for (Base child : param.destParamList) {
                        stringBuilder.append(child.toString());
                        stringBuilder.append(":");

                        // The grandchild text is appended only when it is non-empty. A child with
                        // no children of its own adds just its toString, a colon and a newline.
                        if (!TextUtils.isEmpty(child.printChildParam())) {
                            stringBuilder.append("\n").append(child.printChildParam()).append("\n");
                        }

                        stringBuilder.append("\n");
                    }
                }

                return stringBuilder.toString();
            }
        }

        /**
         * Concatenates the toString of each direct child, each followed by a comma, without going
         * any deeper. A null or empty list gives an empty string.
         */
        private String printChildParam() {
            AdParam.Base param = this;

            PatchProxyResult result = PatchProxy.proxy(new Object[0], param, changeQuickRedirect, false, "printChildParam()", new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                StringBuilder stringBuilder = new StringBuilder();

                if (param.destParamList != null && !param.destParamList.isEmpty()) {
                    for (Base child : param.destParamList) {
                        stringBuilder.append(child.toString());
                        stringBuilder.append(",");
                    }
                }

                return stringBuilder.toString();
            }
        }

        /**
         * Broadcast helper behind the seven propagating setters. It does nothing when the list is
         * null or empty; otherwise it runs the callback on each non-null child taken from a
         * snapshot of the list.
         */
        private void setDestParamList(ReferenceTypeCallback callback) {
            AdParam.Base param = this;
            if (PatchProxy.proxy(new Object[]{callback}, param, changeQuickRedirect, false, "setDestParamList(AdParam$ReferenceTypeCallback)", new Class[]{AdParam.ReferenceTypeCallback.class}, Void.TYPE).isSupported) {
                return;
            }
            if (param.destParamList != null && !param.destParamList.isEmpty()) {
                try {
                    // 复制一份，避免遍历回调时持有锁
                    List<AdParam.Base> tempList = new ArrayList<>();
                    // Collections.synchronizedList locks on the list object itself. Holding this
                    // monitor therefore blocks a concurrent add or remove while the snapshot is
                    // taken.
                    synchronized (param.destParamList) {
                        tempList.addAll(param.destParamList);
                    }

                    // Iterating the snapshot lets destParamList change during the callbacks
                    // without a ConcurrentModificationException. Children added after the snapshot
                    // miss this update.
                    for (AdParam.Base target : tempList) {
                        if ((target != null) && (callback != null)) {
                            callback.set(target);
                        }
                    }
                } catch (Exception e) {
                    // An exception from any child's setter ends the loop here and is only printed.
                    // Children after that one keep their old value, and the caller sees no error.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Splash settings. The container and the custom bottom area are held through SoftReference, so
     * the garbage collector may clear them under memory pressure, and the getters then return
     * null.
     */
    public static class Splash extends Base {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Deprecated
        protected int loadTimeOut = 0;
        /**
         * 开屏容器
         */
        private SoftReference<ViewGroup> containerSoftReference;
        /**
         * 自定义底部
         */
        private SoftReference<View> bottomAreaSoftReference;
        /**
         * 是否等到加载完成才展示
         */
        private boolean showAfterLoaded;

        public ViewGroup getContainer() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getContainer()", new Class[0], ViewGroup.class);
            if (result.isSupported) {
                return (ViewGroup) result.result;
            } else {
                // Returns null when no container was set, when null was set, or when the referent
                // has been cleared.
                return (containerSoftReference == null) || (containerSoftReference.get() == null) ? null : containerSoftReference.get();
            }
        }

        public void setContainer(ViewGroup containerView) {
            Splash param = this;
            if (PatchProxy.proxy(new Object[]{containerView}, param, changeQuickRedirect, false, "setContainer(ViewGroup)", new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
                return;
            }
            // Always wraps the argument, null included, and replaces any earlier container
            // reference.
            param.containerSoftReference = new SoftReference<>(containerView);
        }

        public View getBottomArea() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getBottomArea()", new Class[0], View.class);
            // Same null rule as getContainer: null when the area was never set or the reference
            // has been cleared.
            return result.isSupported ? (View) result.result : (bottomAreaSoftReference == null) || (bottomAreaSoftReference.get() == null) ? null : bottomAreaSoftReference.get();
        }

        public void setBottomArea(View bottomArea) {
            Splash param = this;
            if (PatchProxy.proxy(new Object[]{bottomArea}, param, changeQuickRedirect, false, "setBottomArea(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // A null argument is ignored, so the previous bottom area stays in place; this setter
            // cannot clear it.
            if (bottomArea != null) {
                param.bottomAreaSoftReference = new SoftReference<>(bottomArea);
            }
        }

        @Deprecated
        public int getLoadTimeOut() {
            // Deprecated value, defaulting to 0. toString prints it; the timeout that getTimeOut
            // returns is Base's timeOut.
            return loadTimeOut;
        }

        @Deprecated
        public void setLoadTimeOut(int loadTimeOut) {
            this.loadTimeOut = loadTimeOut;
        }

        public boolean isShowAfterLoaded() {
            return showAfterLoaded;
        }

        public void setShowAfterLoaded(boolean showAfterLoaded) {
            this.showAfterLoaded = showAfterLoaded;
        }

        public Object clone() throws CloneNotSupportedException {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clone()", new Class[0], Object.class);
            // Shallow copy as in Base.clone. The SoftReference objects are shared, so both copies
            // point at the same container and bottom area.
            return result.isSupported ? result.result : super.clone();
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            // Prints several Base fields itself, formatting the size maps with
            // StringUtil.objectToString, and then appends super.toString, so those fields appear
            // twice in the output.
            return result.isSupported ? (String) result.result : "Splash{timeOut=" + this.timeOut + ", loadTimeOut=" + this.loadTimeOut + ", showTimeout=" + this.showTimeout + ", showAfterLoaded=" + this.showAfterLoaded + ", adProviderType=" + this.adProviderType + ", adUnitId='" + this.adUnitId + "'" + ", placementId='" + this.placementId + "'" + ", appId='" + this.appId + "'" + ", appKey='" + this.appKey + "'" + ", hybridType=" + this.hybridType + ", width=" + this.width + ", height=" + this.height + ", widthMap=" + StringUtil.objectToString(this.widthMap) + ", heightMap=" + StringUtil.objectToString(this.heightMap) + ", count=" + this.count + ", baseParam=" + super.toString() + "}";
        }
    }

    /**
     * Adds no fields, but its distinct runtime class still counts: equals requires the same class,
     * and getUniqueKey includes the simple class name.
     */
    public static class FullVideo extends Base {

        public static ChangeQuickRedirect changeQuickRedirect;

        public FullVideo() {
        }

        public Object clone() throws CloneNotSupportedException {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clone()", new Class[0], Object.class);
            return result.isSupported ? result.result : super.clone();
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            // Wraps the Base output under a FullVideo label.
            return result.isSupported ? (String) result.result : "FullVideo{baseParam=" + super.toString() + "}";
        }
    }

    /**
     * Adds no fields. Its class alone separates interstitial params from other formats that have
     * the same ids in equals and getUniqueKey.
     */
    public static class Interstitial extends Base {

        public static ChangeQuickRedirect changeQuickRedirect;

        public Interstitial() {
        }

        public Object clone() throws CloneNotSupportedException {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clone()", new Class[0], Object.class);
            return result.isSupported ? result.result : super.clone();
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            return result.isSupported ? (String) result.result : "Interstitial{baseParam=" + super.toString() + "}";
        }
    }

    /**
     * Banner settings. The container is held softly as in Splash, plus flags for showing after
     * load and for auto refresh with an interval.
     */
    public static class Banner extends Base {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 横幅容器
         */
        private SoftReference<ViewGroup> containerSoftReference;
        /**
         * 是否等到加载完成才展示
         */
        private boolean showAfterLoaded;

        /**
         * 是否自动刷新
         */
        private boolean isRefresh;

        /**
         * 刷新间隔
         */
        private int refreshInterval;

        public ViewGroup getContainer() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getContainer()", new Class[0], ViewGroup.class);
            if (result.isSupported) {
                return (ViewGroup) result.result;
            } else {
                // Returns null when no container was set, when null was set, or when the soft
                // reference has been cleared.
                return (containerSoftReference == null) || (containerSoftReference.get() == null) ? null : containerSoftReference.get();
            }
        }

        public void setContainer(ViewGroup containerView) {
            Banner param = this;
            if (PatchProxy.proxy(new Object[]{containerView}, param, changeQuickRedirect, false, "setContainer(ViewGroup)", new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
                return;
            }
            param.containerSoftReference = new SoftReference<>(containerView);
        }

        public boolean isShowAfterLoaded() {
            return showAfterLoaded;
        }

        public void setShowAfterLoaded(boolean showAfterLoaded) {
            this.showAfterLoaded = showAfterLoaded;
        }

        public boolean isRefresh() {
            return isRefresh;
        }

        public void setRefresh(boolean refresh) {
            isRefresh = refresh;
        }

        public int getRefreshInterval() {
            return refreshInterval;
        }

        public void setRefreshInterval(int refreshInterval) {
            // Stored as given. No unit conversion or lower bound is applied here, and the value
            // defaults to 0.
            this.refreshInterval = refreshInterval;
        }

        public Object clone() throws CloneNotSupportedException {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clone()", new Class[0], Object.class);
            return result.isSupported ? result.result : super.clone();
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            // Prints the SoftReference object itself, not the container it holds, followed by the
            // Base fields.
            return result.isSupported ? (String) result.result : "Banner{containerSoftReference=" + this.containerSoftReference + ", showAfterLoaded=" + this.showAfterLoaded + ", isRefresh=" + this.isRefresh + ", refreshInterval=" + this.refreshInterval + ", baseParam=" + super.toString() + "}";
        }
    }

    /**
     * Like FullVideo, it adds no state; only its class distinguishes it in equals and
     * getUniqueKey.
     */
    public static class FloatingBanner extends Base {

        public static ChangeQuickRedirect changeQuickRedirect;

        public FloatingBanner() {
        }

        public Object clone() throws CloneNotSupportedException {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clone()", new Class[0], Object.class);
            return result.isSupported ? result.result : super.clone();
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            return result.isSupported ? (String) result.result : "FloatingBanner{, baseParam=" + super.toString() + "}";
        }
    }

    /**
     * 定义广告内容类型常量,
     */
    public static class NativeContentType {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Retention(RetentionPolicy.SOURCE)
        public @interface NativeModeTypeDefault {

        }

        /**
         * 未知
         */
        public static final int UNKNOWN = 0;
        /**
         * 单图
         */
        public static final int LARGE_IMG = 1;
        /**
         * 小图
         */
        public static final int SMALL_IMG = 2;
        /**
         * 3图
         */
        public static final int GROUP_IMG = 3;
        /**
         * 横版视频
         */
        public static final int LARGE_VIDEO = 4;
        /**
         * 竖版视频
         */
        public static final int VERTICAL_VIDEO = 5;
        /**
         * 长图片
         */
        public static final int VERTICAL_IMG=6;
        /**
         * 三图音频
         */
        public static final int GROUP_AUDIO=7;
        /**
         * 应用内下载 H5
         */
        public static final int IN_APP_H5=8;
        /**
         * Meant for one of the codes 0 to 8 above, but the constructor accepts any int. Unlike
         * NativeElementLimit, this class has no label lookup.
         */
        private final int mValue;

        public NativeContentType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    /**
     * Adds an int adFormat that defaults to 0. Nothing here checks it against the
     * NativeContentType codes.
     */
    public static class Native extends Base {

        public static ChangeQuickRedirect changeQuickRedirect;

        protected int adFormat;

        public Native() {
        }

        public int getAdFormat() {
            return adFormat;
        }

        public void setAdFormat(int adFormat) {
            this.adFormat = adFormat;
        }

        public Object clone() throws CloneNotSupportedException {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clone()", new Class[0], Object.class);
            return result.isSupported ? result.result : super.clone();
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            return result.isSupported ? (String) result.result : "Native{adFormat=" + this.adFormat + ", baseParam=" + super.toString() + "}";
        }
    }

    /**
     * Declares its own adFormat, the same as Native but not shared with it through Base. equals
     * still tells the two apart by class.
     */
    public static class NativeExpress extends Base {

        public static ChangeQuickRedirect changeQuickRedirect;

        protected int adFormat;

        public NativeExpress() {
        }

        public int getAdFormat() {
            return adFormat;
        }

        public void setAdFormat(int adFormat) {
            this.adFormat = adFormat;
        }

        public Object clone() throws CloneNotSupportedException {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clone()", new Class[0], Object.class);
            return result.isSupported ? result.result : super.clone();
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            return result.isSupported ? (String) result.result : "NativeExpress{adFormat=" + this.adFormat + ", baseParam=" + super.toString() + "}";
        }
    }

    /**
     * Reward settings. None of the three fields takes part in equals, hashCode or getUniqueKey.
     */
    public static class RewardVideo extends Base {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String rewardName;
        /**
         * Starts at -1 rather than 0 and keeps that value until setRewardAmount is called.
         */
        private int rewardAmount = -1;
        /**
         * 后端自己的用户id
         */
        private String userId;

        public RewardVideo() {
        }

        public String getRewardName() {
            return rewardName;
        }

        public void setRewardName(String rewardName) {
            this.rewardName = rewardName;
        }

        public int getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object clone() throws CloneNotSupportedException {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clone()", new Class[0], Object.class);
            return result.isSupported ? result.result : super.clone();
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            return result.isSupported ? (String) result.result : "RewardVideo{rewardName='" + this.rewardName + "'" + ", rewardAmount=" + this.rewardAmount + ", userId='" + this.userId + "'" + ", baseParam=" + super.toString() + "}";
        }
    }

    /**
     * Video patch timings. picShowTime defaults to 5000, documented as 5s, videoShowTime to 15000,
     * and skipShowTime to 0.
     */
    public static class VideoPatch extends Base {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 图片展示时长，默认5s
         */
        private int picShowTime = 5000;

        public ViewGroup getContainer() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getContainer()", new Class[0], ViewGroup.class);
            if (result.isSupported) {
                return (ViewGroup) result.result;
            } else {
                // Same soft-reference rule as Splash: null when unset, when set to null, or when
                // cleared by the garbage collector.
                return (containerSoftReference == null) || (containerSoftReference.get() == null) ?
                        null
                        :
                        containerSoftReference.get();
            }
        }

        public void setContainer(ViewGroup containerView) {
            VideoPatch param = this;
            if (PatchProxy.proxy(new Object[]{containerView}, param, changeQuickRedirect, false, "setContainer(ViewGroup)", new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
                return;
            }
            // Wraps any argument, null included, and replaces the previous container reference.
            param.containerSoftReference = new SoftReference<>(containerView);
        }

        /**
         * 视频贴片容器
         */
        private SoftReference<ViewGroup> containerSoftReference;

        public int getPicShowTime() {
            return picShowTime;
        }

        public void setPicShowTime(int picShowTime) {
            this.picShowTime = picShowTime;
        }

        /**
         * 图片是否可以被跳过，默认false
         */
        private boolean picIsSkip;

        public boolean isPicIsSkip() {
            return picIsSkip;
        }

        public void setPicIsSkip(boolean picIsSkip) {
            this.picIsSkip = picIsSkip;
        }

        /**
         * Defaults to 15000, against 5000 for images. Stored as given by its setter.
         */
        private int videoShowTime = 15000;

        public int getVideoShowTime() {
            return videoShowTime;
        }

        public void setVideoShowTime(int videoShowTime) {
            this.videoShowTime = videoShowTime;
        }

        /**
         * 视频是否可以被跳过，默认false
         */
        private boolean videoIsSkip;

        public boolean isVideoIsSkip() {
            return videoIsSkip;
        }

        public void setVideoIsSkip(boolean videoIsSkip) {
            this.videoIsSkip = videoIsSkip;
        }

        /**
         * Defaults to 0 and is stored as given. There is no check against picShowTime or
         * videoShowTime.
         */
        private int skipShowTime;

        public int getSkipShowTime() {
            return skipShowTime;
        }

        public void setSkipShowTime(int skipShowTime) {
            this.skipShowTime = skipShowTime;
        }

        public Object clone() throws CloneNotSupportedException {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "clone()", new Class[0], Object.class);
            return result.isSupported ? result.result : super.clone();
        }

        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
            // Prints the VideoPatch fields, including the SoftReference object rather than its
            // container, then appends super.toString for the Base fields.
            return result.isSupported ? (String) result.result : "VideoPatch{containerSoftReference=" + this.containerSoftReference + ", picShowTime=" + this.picShowTime + ", picIsSkip=" + this.picIsSkip + ", videoShowTime=" + this.videoShowTime + ", videoIsSkip=" + this.videoIsSkip + ", skipShowTime=" + this.skipShowTime + ", baseParam=" + super.toString() + "}";
        }
    }
}
