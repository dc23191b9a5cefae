/*
 * Reads and writes the provider's tables through the application ContentResolver, using the URIs
 * held by ProviderUris. Each static method locks on RecordDao.class, so calls made through it run
 * one at a time within the process. Cursor rows are mapped to DownloadBean or DBReportDataBean by
 * column name. Failures are caught and printed, so callers get an empty list, null or no effect
 * instead of an exception.
 */
package com.ralbetec.jalnoren.wmrecommend.core.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DBReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DownloadBean;

import java.util.ArrayList;

public final class RecordDao {
    public static RecordDao instance;

    public static RecordDao getInstance() {
        if (instance == null) {
            synchronized (RecordDao.class) {
                if (instance == null) {
                    instance = new RecordDao();
                }
            }
        }
        return instance;
    }

    /**
     * 查询下载数据
     */
    public static ArrayList<DownloadBean> getDownloads() {
        synchronized (RecordDao.class) {
            // Stays empty when the provider returns no cursor, for example before its database is
            // ready, or when reading fails.
            ArrayList<DownloadBean> dataList = new ArrayList<>();
            // try-with-resources closes the cursor on every path.
            try (Cursor cursor = BBModuleManager.getContext().getContentResolver()
                    .query(ProviderUris.getInstance().downloadUri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        new DownloadBean();
                        DownloadBean downloadBean = new DownloadBean();
                        // Only five columns are copied; type, state and downloadTime are not read.
                        downloadBean.uniqueId = cursor
                                .getString(cursor.getColumnIndex("uniqueId"));
                        downloadBean.downloadId = cursor
                                .getLong(cursor.getColumnIndex("downloadId"));
                        downloadBean.downloadUrl = cursor
                                .getString(cursor.getColumnIndex("downloadUrl"));
                        downloadBean.path = cursor
                                .getString(cursor.getColumnIndex("path"));
                        downloadBean.statsKey = cursor
                                .getString(cursor.getColumnIndex("statsKey"));
                        dataList.add(downloadBean);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dataList;
        }
    }

    /**
     * 查找下载数据
     * @param type 下载类型
     * @param uniqueId uniqueId
     * @param downloadUrl uniqueId 为空时按此下载地址查找
     */
    public static DownloadBean findDownload(int type, String uniqueId, String downloadUrl) {
        synchronized (RecordDao.class) {
            // LIKE with no added wildcards matches whole values, ignoring ASCII case, while any %
            // or _ inside the argument still acts as a wildcard; type is compared as text.
            String selection = "type like ? and uniqueId like ?";
            String id = uniqueId;
            // E.g. a null uniqueId with downloadUrl u and type 2 gives args {2, u}, matched
            // against downloadUrl.
            if (TextUtils.isEmpty(id)) {
                selection = "type like ? and downloadUrl like ?";
                id = downloadUrl;
            }

            String[] selectionArgs = {String.valueOf(type), id};
            DownloadBean downloadBean = null;
            try (Cursor cursor = BBModuleManager.getContext().getContentResolver()
                    .query(ProviderUris.getInstance().downloadUri, null, selection, selectionArgs, null)) {
                // Takes the last matching row in the order the provider returns; the provider
                // passes no ORDER BY, so which match wins rests on SQLite's default order. With no
                // match the result is null.
                if (cursor != null && cursor.moveToLast()) {
                    downloadBean = new DownloadBean();
                    downloadBean.uniqueId = cursor
                            .getString(cursor.getColumnIndex("uniqueId"));
                    downloadBean.downloadId = cursor
                            .getLong(cursor.getColumnIndex("downloadId"));
                    downloadBean.downloadUrl = cursor
                            .getString(cursor.getColumnIndex("downloadUrl"));
                    downloadBean.path = cursor
                            .getString(cursor.getColumnIndex("path"));
                    downloadBean.statsKey = cursor
                            .getString(cursor.getColumnIndex("statsKey"));
                }
            } catch (Throwable e) {
                // Catches Throwable, unlike the other methods, so errors also end in a null
                // result.
                e.printStackTrace();
            }
            return downloadBean;
        }
    }

    /**
     * 插入下载数据
     * @param type 下载类型
     * @param uniqueId uniqueId
     * @param downloadId downloadId
     * @param downloadUrl downloadUrl
     * @param path path
     */
    public static void insertDownload(int type, String uniqueId, long downloadId, String downloadUrl, String path) {
        synchronized (RecordDao.class) {
            try {
                ContentValues values = new ContentValues();
                values.put("type", type);
                values.put("uniqueId", uniqueId);
                values.put("downloadId", downloadId);
                values.put("downloadUrl", downloadUrl);
                values.put("path", path);
                // statsKey starts empty and downloadTime is the current epoch millis; state is
                // left unset and the table assigns _id.
                values.put("statsKey", "");
                values.put("downloadTime", System.currentTimeMillis());

                // The row URI from insert is not passed back to the caller.
                BBModuleManager.getContext().getContentResolver()
                        .insert(ProviderUris.getInstance().downloadUri, values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询上报数据
     */
    public static ArrayList<DBReportDataBean> getReportData() {
        synchronized (RecordDao.class) {
            ArrayList<DBReportDataBean> dataList = new ArrayList<>();
            try (Cursor cursor = BBModuleManager.getContext().getContentResolver()
                    .query(ProviderUris.getInstance().reportUri, null, null, null, null)) {
                // Both columns are read for each row of report_data; an empty table or a missing
                // cursor gives an empty list.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        DBReportDataBean reportDataBean = new DBReportDataBean();
                        reportDataBean.setData(cursor.getString(cursor.getColumnIndex("data")));
                        reportDataBean.setIdentifier(cursor.getString(cursor.getColumnIndex("identifier")));
                        dataList.add(reportDataBean);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return dataList;
        }
    }
}
