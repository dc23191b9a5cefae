/*
 * Reads stored download records from the AdDownloadBean table. exists reports whether a database
 * file named after that table is in the app's database directory. queryAll reads every row through
 * AdDatabaseHelper and copies eleven columns into AdDownloadBean objects. Both methods are static
 * synchronized and swallow failures, returning false or the list built so far.
 */
package com.ralbetec.jalnoren.ad.apibase.dao;

import android.content.Context;
import android.database.Cursor;

import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OldDownloadDao {
    /**
     * Table and column names that queryAll uses to look up each value by name.
     */
    public static class Table {
        public static final String TABLE_NAME = "AdDownloadBean";

        public static final String TYPE = "type";
        public static final String UNIQUE_ID = "uniqueId";
        public static final String DOWNLOAD_ID = "downloadId";
        public static final String DOWNLOAD_URL = "downloadUrl";
        public static final String PATH = "path";
        public static final String STATE = "state";
        public static final String DOWNLOAD_TIME = "downloadTime";
        public static final String START_DOWNLOAD_URL = "startDownloadUrl";
        public static final String DOWNLOADED_URL = "downloadedUrl";
        public static final String START_INSTALL_URL = "startInstallUrl";
        public static final String INSTALLED_URL = "installedUrl";
    }

    public static synchronized boolean exists(Context context) {
        try {
            // getDatabasePath only builds the path; nothing is opened or created here.
            File file = context.getDatabasePath(Table.TABLE_NAME);
            return file.exists();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static synchronized List<AdDownloadBean> queryAll(Context context) {
        Cursor cursor = null;
        List<AdDownloadBean> beans = new ArrayList<>();
        try {
            // A null where clause and null args select all rows. If the helper returns null, the
            // loop is skipped and an empty list comes back.
            cursor = AdDatabaseHelper.getDefault(context).query(Table.TABLE_NAME, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    AdDownloadBean bean = new AdDownloadBean();
                    // getColumnIndex gives -1 for an absent column, and reading index -1 throws.
                    // One missing column ends the read, and the list keeps only the rows already
                    // added.
                    int type = cursor.getInt(cursor.getColumnIndex(Table.TYPE));
                    String uniqueId = cursor.getString(cursor.getColumnIndex(Table.UNIQUE_ID));
                    long downloadId = cursor.getLong(cursor.getColumnIndex(Table.DOWNLOAD_ID));
                    String downloadUrl = cursor.getString(cursor.getColumnIndex(Table.DOWNLOAD_URL));
                    String path = cursor.getString(cursor.getColumnIndex(Table.PATH));
                    int state = cursor.getInt(cursor.getColumnIndex(Table.STATE));
                    long downloadTime = cursor.getLong(cursor.getColumnIndex(Table.DOWNLOAD_TIME));
                    String startDownloadUrl = cursor.getString(cursor.getColumnIndex(Table.START_DOWNLOAD_URL));
                    String downloadedUrl = cursor.getString(cursor.getColumnIndex(Table.DOWNLOADED_URL));
                    String startInstallUrl = cursor.getString(cursor.getColumnIndex(Table.START_INSTALL_URL));
                    String installedUrl = cursor.getString(cursor.getColumnIndex(Table.INSTALLED_URL));

                    bean.type = type;
                    bean.uniqueId = uniqueId;
                    bean.downloadId = downloadId;
                    bean.downloadUrl = downloadUrl;
                    bean.path = path;
                    bean.state = state;
                    bean.downloadTime = downloadTime;
                    bean.startDownloadUrl = startDownloadUrl;
                    bean.downloadedUrl = downloadedUrl;
                    bean.startInstallUrl = startInstallUrl;
                    bean.installedUrl = installedUrl;

                    beans.add(bean);
                }
                cursor.close();
            }
        } catch (Exception e) {
            // Ordinary exceptions are logged, OutOfMemoryError only triggers a GC request, and any
            // other Throwable is logged too.
            LogUtil.e(() -> "DownloadDao", e);
        } catch (OutOfMemoryError error) {
            // Nothing is logged for OutOfMemoryError; the partial list is still returned.
            System.gc();
        } catch (Throwable throwable) {
            LogUtil.e(() -> "DownloadDao", throwable);
        } finally {
            // Runs on every path, so the cursor is closed after a failed read as well. After a
            // normal read this repeats the earlier close.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Never null: the list may be full, partial or empty depending on where a failure
        // occurred.
        return beans;
    }
}
