/*
 * Keeps the graft type string in a persisted store reached through one shared instance. The value
 * is cached in a static field, filled from the store on read and written through on set.
 */
package com.ralbetec.jalnoren.graft.core;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.sp.BaseSpUtil;

/**
 * description: 嫁接使用的 SP 工具类
 */
public class GraftSpManager extends BaseSpUtil {

    private static final String GRAFT_PERSIST_NAME = "bbGraft_Common";
    public static final String EXTRAS_GRAFT_TYPE = "GraftType";

    private static final GraftSpManager INSTANCE = new GraftSpManager();

    public static GraftSpManager getInstance() {
        return INSTANCE;
    }

    @Override
    public String getSpName() {
        return getGraftPersistName();
    }

    public static String getGraftPersistName() {
        return GRAFT_PERSIST_NAME;
    }

    private static String mGraftType;

    public static String getGraftType() {
        // A null or empty cache sends every call back to the store, so an unset type is read again
        // each time.
        if (TextUtils.isEmpty(mGraftType)) {
            mGraftType = getInstance().getString(EXTRAS_GRAFT_TYPE, "");
        }
        return mGraftType;
    }

    public static void setGraftType(String graftType) {
        mGraftType = graftType;
        getInstance().putString(EXTRAS_GRAFT_TYPE, mGraftType);
    }

    @Override
    public boolean supportIPC() {
        return true;
    }

    @Override
    public boolean keepFileName() {
        return true;
    }

    @Override
    public String getMMKVRootPath() {
        // BBHelper's application context must be available before the first store access.
        return BBHelper.getAppContext().getFilesDir().getAbsolutePath() + "/mmkv";
    }
}
