/*
 * Stores user_active session records: session id, create date, seconds, total seconds and an
 * upload flag. init saves the context, builds the provider URIs and starts a thread that loads the
 * SQLCipher libraries, copies any old database into the encrypted file, then sets ready and tells
 * a one-shot listener. Inserts, updates, queries and per-row deletes go through the
 * ContentResolver at the user_active URI. Transactions and clearAll use the direct handle from
 * getDatabase. Every public data method locks on the class object, so they run one at a time
 * across threads.
 */
package com.jalnoren.aiolos.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnoren.aiolos.callback.BatchUploadCallback;
import com.jalnoren.aiolos.callback.ClearCallback;
import com.jalnoren.aiolos.callback.DatabaseReadyListener;
import com.jalnoren.aiolos.callback.SingleUploadCallback;
import com.jalnoren.aiolos.pojo.UserActiveBean;
import com.jalnoren.aiolos.util.LogUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class UserActiveStore {
    private static UserActiveStore instance;
    private volatile SQLiteDatabase database;
    private Context context;
    /**
     * Written on the init thread and read by callers elsewhere, hence volatile; getDatabase
     * returns null until this is true.
     */
    private volatile boolean ready;
    private volatile boolean loading;
    /**
     * Called at most once and then cleared; a listener set after the init thread finishes is never
     * called.
     */
    private DatabaseReadyListener listener;

    public static UserActiveStore getInstance() {
        if (instance == null) {
            synchronized (UserActiveStore.class) {
                if (instance == null) {
                    instance = new UserActiveStore();
                }
            }
        }
        return instance;
    }


    /**
     * Each call starts a new thread, and ready is reset first so getDatabase refuses callers until
     * that thread finishes.
     */
    private void initDatabase() {
        LogUtil2.info("【数据库】:数据库初始化开始");
        ready = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                loading = true;
                // The native libraries must load before any SQLCipher call, so migration and
                // opening come after this.
                SQLiteDatabase.loadLibs(context);
                migrateOldDatabase(context);
                // ready is still false here, so getDatabase returns null and the real open happens
                // on the first getDatabase call after ready is set.
                database = getDatabase();
                ready = true;
                loading = false;
                LogUtil2.info("【数据库】:数据库初始化结束");
                if (listener != null) {
                    LogUtil2.info("【数据库】:通知外部数据库准备完毕");
                    // onReady runs on this background thread, not the thread that called init.
                    listener.onReady();
                }
                listener = null;
            }
        }).start();

    }


    //是否尚未初始化完毕
    public boolean isNotReady() {
        return !ready;
    }

    //是否正在加载so
    public boolean isLoading() {
        LogUtil2.info("【数据库】:正在加载so:" + loading);
        return loading;
    }


    /**
     * Once ready, opens through DatabaseHelper on the first call and reuses the handle; if that
     * open yields null, the next call tries again.
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (!ready) {
            return null;
        }

        if (database == null) {
            database = DatabaseHelper.openDatabase(context);
        }
        return database;
    }


    /**
     * Must run before any other method, since every resolver call uses the context stored here.
     */
    public void init(Context context) {
        this.context = context;
        ProviderUris.getInstance().setAuthority(context.getPackageName());
        initDatabase();
    }


    // 将旧的未加密数据库导出到加密数据库，失败时删除旧数据库
    private void migrateOldDatabase(Context context) {
        // The old file keeps the name "aiolosdata.db"; when it is absent nothing happens.
        File oldDbFile = context.getDatabasePath("aiolosdata.db");
        SQLiteDatabase oldDb = null;
        try {
            if (oldDbFile.exists()) {
                LogUtil2.info("旧数据库存在数据，开始进行数据迁移");
                File newDbFile = context.getDatabasePath("cipher_aiolosdata.db");
                oldDb = SQLiteDatabase.openOrCreateDatabase(oldDbFile, "", null);
                // Without a key there is nothing to export into, so the old file is removed
                // uncopied.
                if (TextUtils.isEmpty(ProviderUris.getDbKey(context))) {
                    deleteOldDatabase(oldDbFile, oldDb);
                    return;
                }
                // Path and key are bound as parameters; sqlcipher_export then copies the old
                // database's schema and rows into the attached encrypted file.
                oldDb.execSQL("ATTACH DATABASE ? AS cipher_aiolosdata KEY ?", new Object[]{newDbFile.getAbsolutePath(), ProviderUris.getDbKey(context)});
                oldDb.rawExecSQL("select sqlcipher_export('cipher_aiolosdata')");
                oldDb.rawExecSQL("DETACH DATABASE cipher_aiolosdata");
                oldDb.close();
                LogUtil2.info("旧数据库存在数据，进行数据迁移结束");
                // The old file is deleted only after export and detach both succeeded.
                oldDbFile.delete();
                LogUtil2.info("旧数据库文件删除");
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // Any failure, even partway through the export, closes and deletes the old file, so
            // its rows are not retried.
            deleteOldDatabase(oldDbFile, oldDb);
        }
    }

    private void deleteOldDatabase(File oldDbFile, SQLiteDatabase oldDb) {
        if (oldDb != null) {
            oldDb.close();
        }
        if (oldDbFile.exists()) {
            oldDbFile.delete();
        }
    }


    /**
     * Exceptions are swallowed, so a failed row is lost without notice. The class lock is
     * reentrant, so a caller already holding it can call this.
     */
    public void insert2(UserActiveBean bean) {
        synchronized (UserActiveStore.class) {
            try {
                insertRow(bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onSuccess fires once the resolver insert returns without throwing; the returned URI is not
     * checked.
     */
    public void insertWithCallback(UserActiveBean bean, SingleUploadCallback callback) {
        synchronized (UserActiveStore.class) {
            try {

                insertRow(bean);
                if (callback != null) {
                    callback.onSuccess();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure();
                }
            }
        }
    }

    public void updateIsUpdate(UserActiveBean userActiveBean) {
        synchronized (UserActiveStore.class) {
            try {

                ContentValues c = new ContentValues();
                c.put("isUpdate", userActiveBean.getIsUpdate());
                // Matching on sessionId alone sets the flag on every row sharing that session id.
                context.getContentResolver().update(ProviderUris.getInstance().getUserActiveUri(), c, "sessionId = ?", new String[]{userActiveBean.getSessionID()});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty list still begins and commits a transaction and reports onSuccess(0, 0L). Before
     * ready, getDatabase returns null, so the NullPointerException lands in the catch and
     * onFailure runs.
     */
    public void insertAll(List<UserActiveBean> userActiveBeans, BatchUploadCallback callback) {
        synchronized (UserActiveStore.class) {
            try {
                getDatabase().beginTransaction();
                for (UserActiveBean bean : userActiveBeans) {
                    insertRow(bean);
                }
                getDatabase().setTransactionSuccessful();
                if (callback != null) {
                    callback.onSuccess(0, 0L);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure();
                }
            } finally {
                try {
                    // Checking inTransaction keeps endTransaction from running when
                    // beginTransaction never succeeded.
                    if (getDatabase().inTransaction()) {
                        getDatabase().endTransaction();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * No exception handling here; each caller catches and decides whether to report failure.
     */
    private void insertRow(UserActiveBean bean) {
        ContentValues c = new ContentValues();
        c.put("sessionId", bean.getSessionID());
        c.put("createDate", bean.getCreateDate());
        c.put("seconds", bean.getSeconds());
        c.put("isUpdate", bean.getIsUpdate());
        c.put("totalSeconds", bean.getTotalSeconds());
        context.getContentResolver().insert(ProviderUris.getInstance().getUserActiveUri(), c);
    }

    /**
     * Returns an empty list for a null cursor, no rows or an exception at the start; an exception
     * mid-loop returns the rows read so far. totalSeconds is read as an int while seconds is read
     * as a long.
     */
    public List<UserActiveBean> queryAll() {
        synchronized (UserActiveStore.class) {

            List<UserActiveBean> beanList = new ArrayList<>();
            try {
                try (Cursor c = context.getContentResolver().query(ProviderUris.getInstance().getUserActiveUri(), null, null, null, null)) {
                    if (c != null && c.moveToFirst()) {
                        do {
                            UserActiveBean bean = new UserActiveBean();
                            bean.setSessionID(c.getString(c.getColumnIndex("sessionId")));
                            bean.setCreateDate(c.getLong(c.getColumnIndex("createDate")));
                            bean.setSeconds(c.getLong(c.getColumnIndex("seconds")));
                            bean.setIsUpdate(c.getInt(c.getColumnIndex("isUpdate")));
                            bean.setTotalSeconds(c.getInt(c.getColumnIndex("totalSeconds")));
                            beanList.add(bean);
                        } while (c.moveToNext());
                        c.close();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return beanList;
        }
    }


    /**
     * deleteRecord swallows its own exceptions, so a failed row does not stop the loop and the
     * transaction still commits. Re-entering the class lock inside deleteRecord works because the
     * lock is reentrant.
     */
    public void deleteBatch(List<UserActiveBean> data) {
        synchronized (UserActiveStore.class) {

            try {
                getDatabase().beginTransaction();
                for (UserActiveBean d : data) {
                    // Rows are matched by totalSeconds and sessionId, so one whose totalSeconds
                    // changed since it was queried stays; 120 is bound as "120".
                    deleteRecord(ProviderUris.getInstance().getUserActiveUri(), "" + d.getTotalSeconds(), d.getSessionID());
                }
                getDatabase().setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (getDatabase().inTransaction()) {
                        getDatabase().endTransaction();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    private void deleteRecord(Uri uri, String totalSeconds, String sessionId) {
        synchronized (UserActiveStore.class) {

            // Before ready this returns silently and the row is left in place.
            if (getDatabase() == null) {
                return;
            }
            try {
                String selection = "totalSeconds = ? and sessionid = ?";

                String[] selectionArgs = new String[]{totalSeconds, sessionId};
                context.getContentResolver().delete(uri, selection, selectionArgs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Deletes straight through the handle, bypassing the resolver. onCleared(0L) fires even if the
     * delete threw, but not at all before ready, when getDatabase is null.
     */
    public void clearAll(ClearCallback callback) {
        synchronized (UserActiveStore.class) {
            if (getDatabase() != null) {
                try {
                    getDatabase().delete("user_active", null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.onCleared(0L);
                }
            }
        }
    }

    /**
     * Must be set before the init thread finishes, or onReady is never delivered.
     */
    public void setListener(DatabaseReadyListener listener) {
        this.listener = listener;
    }
}
