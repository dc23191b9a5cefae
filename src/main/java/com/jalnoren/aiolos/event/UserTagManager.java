/*
 * Collects user tag values and exposes them for reporting through one shared instance. addTag
 * wraps a single pair into a map for addTags. addTags writes each entry to PersistentStore under
 * its own key, but only if the key is one of the names from getTagKeys and the value is non-empty.
 * buildTagData builds a fresh UserTagBean from the same key list and returns its data, and
 * clearTags clears and drops that bean.
 */
package com.jalnoren.aiolos.event;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.pojo.UserTagBean;
import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.PersistentStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserTagManager {

    private static final UserTagManager INSTANCE = new UserTagManager();

    public static UserTagManager getInstance() {
        return INSTANCE;
    }

    private UserTagBean userTagBean;
    private Context context;

    /**
     * 标签key集合
     *
     * @return
     */
    private List<String> getTagKeys() {
        // The whitelist of accepted tag names, rebuilt on every call and holding four entries.
        List<String> keys = new ArrayList<>();
        keys.add("key1");
        keys.add("key2");
        keys.add("key3");
        keys.add("key4");
        LogUtil2.info("" + new Gson().toJson(keys));
        return keys;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 构建需要上传的data数据
     *
     * @return
     */
    public JSONObject buildTagData() {
        List<String> keys = getTagKeys();
        if (keys.isEmpty()) {
            return null;
        }

        // Each call replaces the previous bean, so clearTags only reaches the one built last.
        userTagBean = new UserTagBean();
        userTagBean.processMapData(keys);
        return userTagBean.getData();
    }

    /**
     * 提供刷新方法
     */
    public void refresh() {
        onRefresh();
    }

    private void onRefresh() {
    }

    /**
     * 提供单个标签数据添加方法
     */
    public void addTag(String tagName, String tagValue) {
        // Both name and value must be non-empty; otherwise the call is ignored without logging.
        if (TextUtils.isEmpty(tagName)) {
            return;
        }

        if (TextUtils.isEmpty(tagValue)) {
            return;
        }
        Map<String, String> tags = new HashMap<>();
        tags.put(tagName, tagValue);
        addTags(tags);
    }

    /**
     * 提供批量标签数据添加方法，便于同步多个数据
     */
    public void addTags(Map<String, String> tags) {
        if (tags == null || tags.isEmpty()) {
            return;
        }

        List<String> keys = getTagKeys();
        if (keys.isEmpty()) {
            LogUtil2.info("");
            return;
        }

        // Entries whose key is not in the whitelist, or whose value is empty, are logged and
        // skipped. The rest are written one at a time, so a mixed batch still stores its valid
        // entries.
        for (Map.Entry<String, String> entry : tags.entrySet()) {
            String key = entry.getKey();
            if (keys.contains(key)) {
                String value = entry.getValue();
                if (TextUtils.isEmpty(value)) {
                    LogUtil2.info("【新版用户标签】:value为空!!!");
                } else {
                    PersistentStore.putString2(key, value);
                }
            } else {
                LogUtil2.info("" + key);
            }
        }
    }


    /**
     * 提供清理用户标签数据方法
     */
    public void clearTags() {
        if (userTagBean != null) {
            userTagBean.clearCache();
            userTagBean = null;
        }
    }

}
