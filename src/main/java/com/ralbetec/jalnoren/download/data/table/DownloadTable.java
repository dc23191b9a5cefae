package com.ralbetec.jalnoren.download.data.table;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;

/**
 * A string table of the download records, kept in its own SharedPreferences file. Empty keys are
 * ignored.
 */
abstract class DownloadTable {
    private final String name;
    private SharedPreferences preferences;

    DownloadTable(String name) {
        this.name = name;
    }

    private synchronized SharedPreferences preferences() {
        if (preferences == null) {
            preferences = BBHelper.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public String getString(String key, String defValue) {
        if (TextUtils.isEmpty(key)) {
            return defValue;
        }
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        preferences().edit().putString(key, value).apply();
    }

    public void remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        preferences().edit().remove(key).apply();
    }
}
