/*
 * Keeps one shared manager that lazily creates three recommendation config objects and a map from
 * package key to WeMediaClickCallback. clickApp2 parses a recommendation's JSON, registers a
 * callback for its package key if there is none, and hands the click to WMRCoreManager. The state
 * reports that come back are forwarded to that callback, together with the core's next and cancel
 * actions. handleWeMedia later finds the callback by app key and runs one of those stored actions.
 * It can only act after clickApp2 has registered the key and the callback has received a state.
 */
package com.jalnoren.plugin.babybusad.logic;

import com.jalnoren.bean.WeMediaData;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.impl.RecommendsCallbackImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IClickActionCallback;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告管理类
 */
public class AdManager {

    private static AdManager instance;
    private com.jalnoren.plugin.babybusad.logic.bo.StoryBreakRecommend weMediaBean;
    private com.jalnoren.plugin.babybusad.logic.bo.PaySuccessRecommend recommendBean;
    private  com.jalnoren.plugin.babybusad.logic.bo.CompanionMediaRecommend appBean;
    /**
     * Entries are added by clickApp2 and this class never removes them, so each package key keeps
     * one callback that is reused across clicks.
     */
    private Map<String, WeMediaClickCallback> callbacks = new HashMap<>();

    /**
     * Double-checked creation: the first caller builds the instance under the class lock, and
     * later calls return it without locking.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void loadAssetResources() {
        // getRecommendBean creates the config on demand, so this works even if nothing else has
        // touched the bean yet.
        WMRCoreManager.getInstance().loadResourceInfoFromAssets(getRecommendBean().getPlaceConfig());
    }

    public com.jalnoren.plugin.babybusad.logic.bo.PaySuccessRecommend getRecommendBean() {
        if (recommendBean == null) {
            recommendBean = new com.jalnoren.plugin.babybusad.logic.bo.PaySuccessRecommend();
        }
        return recommendBean;
    }

    public com.jalnoren.plugin.babybusad.logic.bo.CompanionMediaRecommend getAppBean() {
        if (appBean == null) {
            appBean = new com.jalnoren.plugin.babybusad.logic.bo.CompanionMediaRecommend();
        }
        return appBean;
    }

    public com.jalnoren.plugin.babybusad.logic.bo.StoryBreakRecommend getWeMediaBean() {
        if (weMediaBean == null) {
            weMediaBean = new com.jalnoren.plugin.babybusad.logic.bo.StoryBreakRecommend();
        }
        return weMediaBean;
    }

    public Map<String, WeMediaClickCallback> getCallbacks() {
        // Callers get the live map itself, so their changes affect later lookups here.
        if (callbacks == null) {
            callbacks = new HashMap<>();
        }
        return callbacks;
    }

    //推荐app曝光上传
    public void exposeApp(String recommendsInfo) {
        WMRCoreManager.getInstance().exposureApp(recommendsInfo);
    }

    //推荐app点击跳转
    public void clickApp2(String recommendsInfo) {
        RecommendsCallbackImpl callback = new RecommendsCallbackImpl();
        final RecommendsData recommendsData = new RecommendsData();
        recommendsData.setIRecommendsAppCallback(callback);
        // recommendsInfo must parse into a bean, because its package key is read straight away to
        // choose the callback.
        final RecommendsBean recommendsBean = WMRGsonUtil.fromJson(recommendsInfo, RecommendsBean.class);
        recommendsData.setRecommendsBean(recommendsBean);
        String pkgKey = recommendsBean.getPackageNameKey();
        // A repeated key keeps its existing callback, and that callback's stored actions are
        // replaced when the next state report arrives.
        if (!getCallbacks().containsKey(pkgKey)) {
            WeMediaClickCallback mediaClickCallback1 = new WeMediaClickCallback();
            getCallbacks().put(pkgKey, mediaClickCallback1);
        }
        WMRCoreManager.getInstance().clickApp(recommendsData, new IClickActionCallback() {
            @Override
            public boolean filterCallback() {
                return false;
            }

            @Override
            public void actionState(int state, Map<String, String> eventData) {
                // The key is stored before clickApp runs, so this lookup finds it unless the map
                // was changed in between. The next and cancel lambdas become the callback's
                // success and failure actions.
                getCallbacks().get(recommendsData.getRecommendsBean().getPackageNameKey()).actionState(state, eventData,
                        () -> recommendsData.getIRecommendsAppCallback().next(),
                        () -> recommendsData.getIRecommendsAppCallback().cancel());
            }
        });
    }

    /**
     * The callback runs the actions stored by its most recent actionState; before any state has
     * arrived both are null, and nothing happens.
     */
    public void handleWeMedia(WeMediaData weMediaData) {
        if (weMediaData == null) {
            return;
        }
        WeMediaClickCallback callback = getCallbacks().get(weMediaData.getAppKey());
        if (callback == null) {
            return;
        }
        if (weMediaData.isCancel()) {
            // An appKey with no package key stored by an earlier clickApp2 is ignored. Cancel runs that
            // click's failure action; anything else runs its success action.
            callback.runFailure();
        } else {
            callback.runSuccess();
        }
    }
}
