/*
 * Keeps SourceInfo records in one SQLite table in "AndroidVideoCache.db", schema version 1, and
 * reads them back by key. get runs a parameterized query on the key column and turns the first
 * matching row into a SourceInfo with readEntry. put first calls get to decide between an update
 * and an insert, then writes the values built by toContentValues. onCreate builds the table the
 * first time the database opens, and release closes the helper's database. Each public method
 * first asks PatchProxy whether a redirect handles the call, and if so returns its result instead
 * of running the body.
 */
package com.jalnoren.plugin.videocache.sourcestorage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalnoren.plugin.videocache.proxy.ProxyCacheManager;
import com.jalnoren.plugin.videocache.proxy.SourceInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SourceInfoDbHelper extends SQLiteOpenHelper implements SourceStorage {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TABLE_NAME = "SourceInfo";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_KEY = "key";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_LENGTH = "length";
    private static final String COLUMN_MIME = "mime";
    /**
     * Column order here does not matter to readEntry, which looks up each index by name.
     */
    private static final String[] ALL_COLUMNS = new String[]{
            COLUMN_ID, COLUMN_KEY, COLUMN_URL, COLUMN_LENGTH, COLUMN_MIME
    };

    /**
     * Only key and url are NOT NULL; mime and length may be null, and _id is filled in by SQLite
     * because toContentValues never sets it.
     */
    private static final String CREATE_TABLE_SQL = "CREATE TABLE " + TABLE_NAME + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
            COLUMN_KEY + " TEXT NOT NULL," +
            COLUMN_URL + " TEXT NOT NULL," +
            COLUMN_MIME + " TEXT," +
            COLUMN_LENGTH + " INTEGER" +
            ");";

    /**
     * The constructor is package-private; in the code shown, only SourceStorageFactory.create
     * builds one.
     */
    SourceInfoDbHelper(Context context) {
        super(context, "AndroidVideoCache.db", null, 1);
        ProxyCacheManager.checkNotNull(context);
    }

    @Override
    public SourceInfo get(String url) {
        // If the redirect hook reports the call as supported, its result replaces the lookup
        // below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url}, this,
                changeQuickRedirect, false, "do(String)",
                new Class[]{String.class}, SourceInfo.class);
        if (proxy.isSupported) {
            return (SourceInfo) proxy.result;
        }
        ProxyCacheManager.checkNotNull(url);
        Cursor cursor = null;
        try {
            // The url argument is matched against the key column, not the url column, and is bound
            // as a selection argument rather than pasted into the SQL text.
            cursor = getReadableDatabase().query(TABLE_NAME, ALL_COLUMNS, COLUMN_KEY + "=?", new String[]{url}, null, null, null);
            // An empty result makes moveToFirst return false, so the method returns null; if
            // several rows share a key, only the first is read.
            return cursor != null && cursor.moveToFirst() ? readEntry(cursor) : null;
        } finally {
            // The finally block closes the cursor both after a normal return and after a thrown
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, this, changeQuickRedirect,
                false, "onCreate(SQLiteDatabase)",
                new Class[]{SQLiteDatabase.class},
                Void.TYPE).isSupported) {
            return;
        }
        ProxyCacheManager.checkNotNull(db);
        db.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (PatchProxy.proxy(new Object[]{db, new Integer(oldVersion),
                        new Integer(newVersion)}, this, changeQuickRedirect, false,
                "onUpgrade(SQLiteDatabase,int,int)",
                new Class[]{SQLiteDatabase.class, Integer.TYPE, Integer.TYPE},
                Void.TYPE).isSupported) {
            return;
        }
        // Only schema version 1 exists, so a database opened with any other version fails here
        // instead of being migrated.
        throw new IllegalStateException("Should not be called. There is no any migration");
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
        if (PatchProxy.proxy(new Object[]{url, sourceInfo}, this, changeQuickRedirect, false,
                "do(String,p)", new Class[]{String.class, SourceInfo.class},
                Void.TYPE).isSupported) {
            return;
        }
        ProxyCacheManager.checkAllNotNull(url, sourceInfo);
        // The result of the lookup picks the write path: an existing key updates every row with
        // that key, and a missing key inserts a new row.
        boolean exist = get(url) != null;
        ContentValues values = toContentValues(sourceInfo);
        if (exist) {
            getWritableDatabase().update(TABLE_NAME, values, COLUMN_KEY + "=?", new String[]{url});
        } else {
            getWritableDatabase().insert(TABLE_NAME, null, values);
        }
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "do()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // close() closes the open database; a later get or put opens it again through
        // getReadableDatabase or getWritableDatabase.
        close();
    }

    private SourceInfo readEntry(Cursor cursor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cursor}, this, changeQuickRedirect,
                false, "do(Cursor)",
                new Class[]{Cursor.class}, SourceInfo.class);
        if (proxy.isSupported) {
            return (SourceInfo) proxy.result;
        }
        String key = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_KEY));
        String url = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URL));
        long length = cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_LENGTH));
        String mime = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MIME));
        return new SourceInfo(key, url, length, mime);
    }

    private ContentValues toContentValues(SourceInfo sourceInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceInfo}, this, changeQuickRedirect,
                false, "do(p)",
                new Class[]{SourceInfo.class}, ContentValues.class);
        if (proxy.isSupported) {
            return (ContentValues) proxy.result;
        }
        ContentValues values = new ContentValues();
        values.put(COLUMN_KEY, sourceInfo.key);
        values.put(COLUMN_URL, sourceInfo.url);
        // The primitive length is boxed so that it matches the ContentValues.put(String, Long)
        // overload.
        values.put(COLUMN_LENGTH, Long.valueOf(sourceInfo.length));
        values.put(COLUMN_MIME, sourceInfo.mime);
        return values;
    }
}
