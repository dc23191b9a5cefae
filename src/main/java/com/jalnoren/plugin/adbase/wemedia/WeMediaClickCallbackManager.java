/*
 * Process-wide singleton registry that maps a we-media places string to its
 * NormalWeMediaClickCallbackImpl. setCallback stores an entry, and weMediaNext later looks it up
 * by the data's places and resumes that click flow by running its cancel or next runnable,
 * depending on isCancel. This class never removes entries, so setCallback with an existing key
 * replaces the earlier callback.
 */
package com.jalnoren.plugin.adbase.wemedia;

import com.jalnoren.bean.WeMediaData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class WeMediaClickCallbackManager {
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final WeMediaClickCallbackManager weMediaClickCallbackManager = new WeMediaClickCallbackManager();

    public static ChangeQuickRedirect changeQuickRedirect;

    private WeMediaClickCallbackManager() {
    }

    public static WeMediaClickCallbackManager getInstance() {
        return weMediaClickCallbackManager;
    }

    /**
     * Keys are places strings from WeMediaData; reached through getWeMediaClickCallbackMap, which
     * rebuilds it if it is null.
     */
    private Map<String, NormalWeMediaClickCallbackImpl> mWeMediaClickCallbackMap = new HashMap<>();

    public NormalWeMediaClickCallbackImpl getCallback(String uniqueName) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{uniqueName}, this, WeMediaClickCallbackManager.changeQuickRedirect, false, "getCallback(String)", new Class[]{String.class}, NormalWeMediaClickCallbackImpl.class);
        if (result.isSupported) {
            return (NormalWeMediaClickCallbackImpl) result.result;
        }

        // Returns null when nothing is registered under that name.
        return getWeMediaClickCallbackMap().get(uniqueName);
    }

    public Map<String, NormalWeMediaClickCallbackImpl> getWeMediaClickCallbackMap() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, WeMediaClickCallbackManager.changeQuickRedirect, false, "getWeMediaClickCallbackMap()", new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }

        // Lazily re-created so callers always receive a non-null map, unless a patch handles this
        // method.
        if (mWeMediaClickCallbackMap == null) {
            mWeMediaClickCallbackMap = new HashMap<>();
        }
        return mWeMediaClickCallbackMap;
    }

    public void setCallback(String uniqueName, NormalWeMediaClickCallbackImpl weMediaClickCallback) {
        if (PatchProxy.proxy(new Object[]{uniqueName, weMediaClickCallback}, this, WeMediaClickCallbackManager.changeQuickRedirect, false, "setCallback(String,NormalWeMediaClickCallbackImpl)", new Class[]{String.class, NormalWeMediaClickCallbackImpl.class}, void.class).isSupported) {
            return;
        }
        getWeMediaClickCallbackMap().put(uniqueName, weMediaClickCallback);
    }

    public void weMediaNext(WeMediaData weMediaData) {
        if (PatchProxy.proxy(new Object[]{weMediaData}, this, WeMediaClickCallbackManager.changeQuickRedirect, false, "weMediaNext(WeMediaData)", new Class[]{WeMediaData.class}, void.class).isSupported) {
            return;
        }
        // Null data, or no callback registered for its places, is ignored without any effect.
        if (weMediaData == null) return;
        if (getCallback(weMediaData.getPlaces()) == null) return;

        // isCancel picks the cancel runnable over the next one; each branch looks the callback up
        // again, which gives the same entry unless the map changed after the check above.
        if (weMediaData.isCancel()) {
            getCallback(weMediaData.getPlaces()).doWeMediaCancel();
        } else {
            getCallback(weMediaData.getPlaces()).doWeMediaNext();
        }
    }
}
