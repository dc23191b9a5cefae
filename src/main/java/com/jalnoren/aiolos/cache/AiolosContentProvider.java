package com.jalnoren.aiolos.cache;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.jalnoren.aiolos.identity.PersistentValue;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The store behind the content URIs of ProviderUris ({package}.AiolosContentProvider): the
 * single-value tables (header_data, open_id, push_token, push_token_platform) are kept by their
 * PersistentValue handlers from TableHandlerFactory, user_active lives in the encrypted database of
 * UserActiveStore. A single-value query returns one column named after the table.
 */
public class AiolosContentProvider extends ContentProvider {

    private static final String TABLE_USER_ACTIVE = "user_active";

    @Override
    public boolean onCreate() {
        TableHandlerFactory.getInstance();
        return true;
    }

    private static String table(Uri uri) {
        return uri == null ? null : uri.getLastPathSegment();
    }

    private static SQLiteDatabase userActiveDatabase() {
        return UserActiveStore.getInstance().getDatabase();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        if (TABLE_USER_ACTIVE.equals(table)) {
            SQLiteDatabase database = userActiveDatabase();
            return database == null ? null : database.query(TABLE_USER_ACTIVE, projection, selection, selectionArgs, null, null, sortOrder);
        }
        PersistentValue<?> handler = TableHandlerFactory.getTableHandler(table);
        if (handler == null) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{table});
        Object value = handler.getValue();
        if (value != null) {
            cursor.addRow(new Object[]{value});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        if (TABLE_USER_ACTIVE.equals(table)) {
            SQLiteDatabase database = userActiveDatabase();
            if (database == null) {
                return null;
            }
            long row = database.insert(TABLE_USER_ACTIVE, null, values);
            return row < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(row));
        }
        PersistentValue<Object> handler = (PersistentValue<Object>) TableHandlerFactory.getTableHandler(table);
        if (handler == null || values == null) {
            return null;
        }
        handler.setValue(values.get(table));
        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        if (TABLE_USER_ACTIVE.equals(table)) {
            SQLiteDatabase database = userActiveDatabase();
            return database == null ? 0 : database.delete(TABLE_USER_ACTIVE, selection, selectionArgs);
        }
        PersistentValue<?> handler = TableHandlerFactory.getTableHandler(table);
        if (handler == null) {
            return 0;
        }
        handler.clear();
        return 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        if (TABLE_USER_ACTIVE.equals(table)) {
            SQLiteDatabase database = userActiveDatabase();
            return database == null ? 0 : database.update(TABLE_USER_ACTIVE, values, selection, selectionArgs);
        }
        return insert(uri, values) == null ? 0 : 1;
    }
}
