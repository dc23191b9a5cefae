/*
 * Keeps user tag pairs that are loaded from persistent storage and turns them into a JSON payload
 * for upload. processMapData copies stored values for the given keys into the shared map. getData
 * wraps the non-empty pairs under "tag" along with the current session id. clearCache deletes from
 * storage every key whose map entry is non-empty. setMap can replace the map, and getMap exposes
 * it, so callers can also change the entries directly.
 */
package com.jalnoren.aiolos.pojo;

import android.text.TextUtils;

import com.jalnoren.aiolos.facade.AiolosCore;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.PersistentStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * description：用户标签 Bean
 */
public class UserTagBean {
    private Map<String, String> mMap = new HashMap<>();
    private String session;

    /**
     * Only storage is touched: entries with an empty key or value are left in storage, and the
     * in-memory map is not emptied.
     */
    public void clearCache() {
        Iterator<Map.Entry<String, String>> iterator = mMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())){
                continue;
            }
            PersistentStore.remove2(entry.getKey());
        }
    }

    /**
     * 获取一个标签对象
     *
     * @return JSONObject对象
     */
    public JSONObject getData() {
        // An empty map yields null, so callers must check before sending, and session is not
        // refreshed in that case.
        if (mMap.size() == 0) {
            return null;
        }
        // The session id is re-read on each build, and getSession returns the id from the most
        // recent build.
        session = AiolosCore.getInstance().getSessionId();
        JSONObject rootJson = new JSONObject();
        JSONObject tagJsonObject = new JSONObject();

        try {
            rootJson.put("", session);
            Iterator<Map.Entry<String, String>> iterator = mMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                // Entries are filtered again here because setMap and getMap allow entries that
                // never went through processMapData.
                if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue())){
                    continue;
                }
                tagJsonObject.put(entry.getKey(), entry.getValue());
            }
            rootJson.put("tag", tagJsonObject);

            String tag = "【新版用户标签】";
			//组装完上报的用户标签数据
            LogUtil2.info(tag + ":data:" + rootJson.toString());
            return rootJson;
        } catch (Exception e) {
            // The checked exception, such as a JSONException, is thrown as it is, with no wrapper
            // and no throws clause.
            throw rethrow(e);
        }
    }

    public Map<String, String> getMap() {
        return mMap;
    }

    public String getSession() {
        return session == null ? "" : session;
    }


    /**
     * keys must not be null. A key whose stored value is missing or empty is skipped, and any
     * existing map entry for it stays.
     */
    public void processMapData(List<String> keys) {
        for (String key : keys) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = PersistentStore.getString2(key, "");
            if (TextUtils.isEmpty(value)){
                continue;
            }
            mMap.put(key, value);
        }
    }


    public void setMap(Map<String, String> mMap) {
        this.mMap = mMap;
    }

    public void setSession(String session) {
        this.session = session;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // return type only lets callers write "throw rethrow(e)".
        throw (T) thrown;
    }
}
