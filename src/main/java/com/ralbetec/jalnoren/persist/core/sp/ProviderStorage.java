/*
 * Keeps preferences for one named set by sending every operation to a ContentProvider, addressed
 * through ProviderUri, as a ContentResolver.insert call. Each request is a ContentValues with an
 * action (save, remove, clear, contains or get), the key, and for writes the value and the commit
 * flag; insertValues or insertForResult then adds the set name. Reads come back as a string in the
 * result query parameter of the Uri that insert returns and are parsed here. Every method catches
 * and prints its own exceptions, so callers see defaults or false rather than errors.
 */
package com.ralbetec.jalnoren.persist.core.sp;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.ralbetec.android.base.BBModuleManager;

import java.util.List;

public final class ProviderStorage implements SpStorage {
    //需要存储的spName传入
    public final String spName;

    /**
     * Path for writes: adds the set name to the caller's ContentValues, which is modified, and
     * ignores the Uri that insert returns; any exception, from getting the context or from the
     * resolver, is printed and swallowed.
     */
    public final void insertValues(ContentValues contentValues) {
        try {
            ContentResolver contentResolver = BBModuleManager.getContext().getContentResolver();
            Uri uri = Uri.parse(ProviderUri.getProviderUri());
            contentValues.put("KEY_SP_NAME", spName);
            contentResolver.insert(uri, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Path for reads: same request as insertValues but returns the result query parameter of the
     * returned Uri. It yields null when insert returns null, the parameter is absent or an
     * exception is thrown, and every caller treats null as not found.
     */
    public final String insertForResult(ContentValues contentValues) {
        try {
            ContentResolver contentResolver = BBModuleManager.getContext().getContentResolver();
            Uri uri = Uri.parse(ProviderUri.getProviderUri());
            contentValues.put("KEY_SP_NAME", spName);
            Uri retUri = contentResolver.insert(uri, contentValues);
            String resultStr = null;
            if (retUri != null) {
                resultStr = retUri.getQueryParameter("result");
            }
            return resultStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The name is sent with every request as KEY_SP_NAME.
     */
    public ProviderStorage(String name) {
        spName = name;
    }


    /**
     * The put methods return nothing, so the caller cannot see whether a save reached the
     * provider.
     */
    @Override
    public void putBoolean(String key, Boolean value, boolean useCommit) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "save");
            contentValues.put("KEY_NAME", key);
            contentValues.put("KEY_VALUE", value);
            contentValues.put("KEY_SAVE_USE_COMMIT", useCommit);
            insertValues(contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putFloat(String key, Float value, boolean useCommit) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "save");
            contentValues.put("KEY_NAME", key);
            contentValues.put("KEY_VALUE", value);
            contentValues.put("KEY_SAVE_USE_COMMIT", useCommit);
            insertValues(contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putInt(String key, Integer value, boolean useCommit) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "save");
            contentValues.put("KEY_NAME", key);
            contentValues.put("KEY_VALUE", value);
            contentValues.put("KEY_SAVE_USE_COMMIT", useCommit);
            insertValues(contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putLong(String key, Long value, boolean useCommit) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "save");
            contentValues.put("KEY_NAME", key);
            contentValues.put("KEY_VALUE", value);
            contentValues.put("KEY_SAVE_USE_COMMIT", useCommit);
            insertValues(contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putString(String key, String value, boolean useCommit) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "save");
            contentValues.put("KEY_NAME", key);
            contentValues.put("KEY_VALUE", value);
            contentValues.put("KEY_SAVE_USE_COMMIT", useCommit);
            insertValues(contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True means the request was built and handed to insertValues, which handles resolver errors
     * itself; no result from the provider is read here.
     */
    @Override
    public boolean remove(String key, boolean useCommit) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "remove");
            contentValues.put("KEY_NAME", key);
            contentValues.put("KEY_SAVE_USE_COMMIT", useCommit);
            insertValues(contentValues);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Sends only the action and the commit flag, with no key, and reports true in the same way as
     * remove.
     */
    @Override
    public boolean clear(boolean useCommit) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "clear");
            contentValues.put("KEY_SAVE_USE_COMMIT", useCommit);
            insertValues(contentValues);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses the read path; a null result gives false, and Boolean.parseBoolean gives true only for
     * "true" in any letter case.
     */
    @Override
    public boolean contains(String key) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "contains");
            contentValues.put("KEY_NAME", key);
            String resultStr = insertForResult(contentValues);
            if (resultStr == null) {
                return false;
            }
            return Boolean.parseBoolean(resultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public List<String> allKeys() {
        return null;
    }

    /**
     * KEY_TYPE names the type to read. Any non-null result other than "true" in any case, such as
     * "1", reads as false, not as defaultValue.
     */
    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "get");
            contentValues.put("KEY_NAME", key);
            contentValues.put("KEY_TYPE", "boolean");
            String resultStr = insertForResult(contentValues);
            if (resultStr == null) {
                return defaultValue;
            }
            return Boolean.parseBoolean(resultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * A result that does not parse, for example "abc", throws NumberFormatException, which the
     * catch turns into defaultValue.
     */
    @Override
    public float getFloat(String key, float defaultValue) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "get");
            contentValues.put("KEY_NAME", key);
            contentValues.put("KEY_TYPE", "float");
            String resultStr = insertForResult(contentValues);
            if (resultStr == null) {
                return defaultValue;
            }
            return Float.parseFloat(resultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * Example: result "42" returns 42; "4.2" or a number past Integer.MAX_VALUE fails to parse and
     * defaultValue is returned.
     */
    @Override
    public int getInt(String key, int defaultValue) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "get");
            contentValues.put("KEY_NAME", key);
            contentValues.put("KEY_TYPE", "int");
            String resultStr = insertForResult(contentValues);
            if (resultStr == null) {
                return defaultValue;
            }
            return Integer.parseInt(resultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    /**
     * Same as getInt but with Long.parseLong, so the whole long range parses.
     */
    @Override
    public long getLong(String key, long defaultValue) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "get");
            contentValues.put("KEY_NAME", key);
            contentValues.put("KEY_TYPE", "long");
            String resultStr = insertForResult(contentValues);
            if (resultStr == null) {
                return defaultValue;
            }
            return Long.parseLong(resultStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * The result is returned unparsed; only null falls back to defaultValue, so an empty string
     * comes back empty.
     */
    @Override
    public String getString(String key, String defaultValue) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("KEY_ACTION", "get");
            contentValues.put("KEY_NAME", key);
            contentValues.put("KEY_TYPE", "string");
            String resultStr = insertForResult(contentValues);
            if (resultStr == null) {
                return defaultValue;
            }
            return resultStr;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }
}
