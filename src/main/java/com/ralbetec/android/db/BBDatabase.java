/*
 * Registers a DatabaseImpl as a module's IDatabase implementation under the name "bb_database",
 * with version 10000 and no dependencies. init attaches a listener and then calls getSQLDatabase
 * on the implementation. getConfig and setConfig forward to the same instance.
 */
package com.ralbetec.android.db;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BaseModule;
import com.ralbetec.android.db.bean.DBConfig;
import com.ralbetec.android.db.table.port.IDatabaseListener;

public class BBDatabase extends BaseModule<IDatabase> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created in the constructor, and the same instance is returned by getIModuleImpl and used by
     * init and the config methods.
     */
    private DatabaseImpl mImpl;

    public BBDatabase(Context context) {
        super(context);
        mImpl = new DatabaseImpl();
    }

    @Override
    public String getModuleName() {
        return "bb_database";
    }

    @Override
    public IDatabase getIModuleImpl() {
        return mImpl;
    }

    @Override
    public int getModuleVersion() {
        return 10000;
    }

    @Override
    public String[] listDependencies() {
        // Null rather than an empty array signals no dependencies.
        return null;
    }

    @Override
    public String desc() {
        // Returns an empty string in debug builds and null otherwise.
        if (isDebug) {
            return "";
        }
        return null;
    }

    @Override
    public void release() {

    }

    public void init(IDatabaseListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, "init(IDatabaseListener)",
                new Class[]{IDatabaseListener.class}, void.class).isSupported) {
            return;
        }
        // The listener is set before getSQLDatabase runs, so the implementation already holds it
        // during that call.
        if (mImpl != null) {
            mImpl.setDatabaseListener(listener);
            mImpl.getSQLDatabase();
        }
    }

    public DBConfig getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getConfig()",
                new Class[0], DBConfig.class);
        // When a patch handles the call, its result is cast and returned in place of the
        // implementation's config.
        if (result.isSupported) {
            return (DBConfig) result.result;
        }
        if (mImpl != null) {
            return mImpl.getConfig();
        }
        // Callers get null only if the implementation is absent.
        return null;
    }

    public void setConfig(DBConfig config) {
        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, "setConfig(DBConfig)",
                new Class[]{DBConfig.class}, void.class).isSupported) {
            return;
        }
        // The config goes straight to the implementation, and getConfig then reads it back from
        // there.
        if (mImpl != null) {
            mImpl.setConfig(config);
        }
    }
}
