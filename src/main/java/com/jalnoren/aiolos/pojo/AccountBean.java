package com.jalnoren.aiolos.pojo;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.util.FileUtil2;
import com.jalnoren.aiolos.util.PersistentStore;

import org.json.JSONObject;

import java.io.File;

/**
 * 账号维度的自定义字段（CS），启动时从本地恢复，保存时写入账号缓存文件并留存到本地
 */
public class AccountBean {
    private final JSONObject jsonObject;

    public AccountBean(JSONObject jsonObject) {
        this.jsonObject = jsonObject == null ? new JSONObject() : jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    /**
     * 所有非空的自定义字段都记到账号上
     */
    public boolean csBelong(String key) {
        return !TextUtils.isEmpty(key);
    }

    public void writeModuleCache(Context context, File cacheFile) {
        if (jsonObject.length() == 0) {
            return;
        }
        String json = jsonObject.toString();
        PersistentStore.putString3(context, "user_account", json);
        FileUtil2.writeLine(cacheFile, json, true);
    }
}
