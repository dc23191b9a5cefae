/*
 * Gives every preference the same ISharePreference behaviour by forwarding each read and write to
 * the SpStorage that a subclass returns from getStorage(). Writes, removal and clearing pass
 * shouldCommit() as the commit flag, so a subclass picks its write mode in one place. String
 * values can be stored with a per-character XOR and a marker prefix, and read back through the
 * matching getString overload. useCommit() hands out one class-wide helper built for the calling
 * preference.
 */
package com.ralbetec.jalnoren.persist.core.sp;

import android.text.TextUtils;

import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.jalnoren.base.interfaces.ISharePreference;

import java.util.List;

public abstract class BaseSharePreference implements ISharePreference {


    /**
     * The committing helper of the preference that called useCommit() last (commitHelperOwner).
     * useCommit() builds a new one when another preference asks.
     */
    public static DelegatingStoreProvider commitHelper;

    /**
     * Compared by identity under the class lock, so a call from any other preference replaces the
     * helper rather than reusing one bound to different storage.
     */
    private static BaseSharePreference commitHelperOwner;

    /**
     * Called afresh by every operation, so it should keep returning the same store; only putString
     * with useEncrypt checks it for null, and the other methods would throw a NullPointerException
     * on null.
     */
    public abstract SpStorage getStorage();

    /**
     * Write mode used by every put, remove and clear; a subclass that returns true makes
     * useCommit() return the preference itself.
     */
    public boolean shouldCommit() {
        return false;
    }


    //移除所有
    @Override
    public final boolean clearAll() {
        return getStorage().clear(shouldCommit());
    }

    @Override
    public final boolean contains(String key) {
        return getStorage().contains(key);
    }


    @Override
    public final boolean getBoolean(String key, boolean defValue) {
        return getStorage().getBoolean(key, defValue);
    }

    @Override
    public final float getFloat(String key, float defValue) {
        return getStorage().getFloat(key, defValue);
    }

    @Override
    public final int getInt(String key, int defValue) {
        return getStorage().getInt(key, defValue);
    }

    @Override
    public final long getLong(String key, long defValue) {
        return getStorage().getLong(key, defValue);
    }

    @Override
    public final String getString(String key, String defValue) {
        return getStorage().getString(key, defValue);
    }

    @Override
    public final void putBoolean(String key, boolean value) {
        getStorage().putBoolean(key, value, shouldCommit());
    }

    @Override
    public final void putFloat(String key, float value) {
        getStorage().putFloat(key, value, shouldCommit());
    }

    @Override
    public final void putInt(String key, int value) {
        getStorage().putInt(key, value, shouldCommit());
    }

    @Override
    public final void putLong(String key, long value) {
        getStorage().putLong(key, value, shouldCommit());
    }

    @Override
    public final void putString(String key, String value) {
        // Strings over 1024 characters are only logged as a warning and are still stored; null and
        // empty strings skip the check.
        if (!TextUtils.isEmpty(value) && value.length() > 1024) {
            L.d("BBSP", "SharePreference", "警告!!!!!警告!!!!!警告!!!!!", "SP保存的单个字符串长度超过1024", key, value);
        }
        getStorage().putString(key, value, shouldCommit());
    }


    @Override
    public final String getString(String key, String defValue, boolean useEncrypt) {
        if (!useEncrypt) {
            return getStorage().getString(key, defValue);
        }
        String value = getStorage().getString(key, defValue);
        try {
            // 以"::::"开头的值是逐字符异或 0x99 后保存的
            if (!TextUtils.isEmpty(value) && value.startsWith("::::")) {
                char[] chars = value.replaceFirst("::::", "").toCharArray();
                for (int i = 0; i < chars.length; i++) {
                    chars[i] = (char) (chars[i] ^ 0x99);
                }
                return String.valueOf(chars);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }


    @Override
    public final void putString(String key, String value, boolean useEncrypt) {
        if (getStorage() == null) {
            return;
        }
        if (!useEncrypt) {
            putString(key, value);
        } else {
            try {
                // 逐字符异或 0x99，并加上"::::"前缀标记
                if (!TextUtils.isEmpty(value) && !value.startsWith("::::")) {

                    char[] chars = value.toCharArray();
                    for (int i = 0; i < chars.length; i++) {
                        chars[i] = (char) (chars[i] ^ 0x99);
                    }
                    value = "::::" + String.valueOf(chars);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Both branches end in the plain putString, so the stored form, marker included, also
            // goes through the length check.
            putString(key, value);
        }
    }


    //使用同步存入
    @Override
    public final ISharePreference useCommit() {
        // When writes already commit, the preference serves as its own commit view.
        if (shouldCommit()) {
            return this;
        }
        // Created under a class-wide lock, and rebuilt when a different preference asks for it.
        synchronized (BaseSharePreference.class) {
            if (commitHelper == null || commitHelperOwner != this) {
                commitHelper = new DelegatingStoreProvider(this);
                commitHelperOwner = this;
            }
            return commitHelper;
        }
    }

    @Override
    public final boolean remove(String key) {
        return getStorage().remove(key, shouldCommit());
    }

    @Override
    public final List<String> allKeys() {
        return getStorage().allKeys();
    }
}
