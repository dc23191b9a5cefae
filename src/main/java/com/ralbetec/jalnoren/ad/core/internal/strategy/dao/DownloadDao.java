package com.ralbetec.jalnoren.ad.core.internal.strategy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.SystemDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告下载记录（ad_download 表，BaseDBHelper 建表）: the app, video and audio downloads of ads, so that
 * a finished download is installed or played from its file and its report links are sent when
 * the system tells of the download's end and the package's install.
 */
public class DownloadDao extends BaseDao {
    public static class Table {
        public static final String TABLE_NAME = "ad_download";
        public static final String ID = "_id";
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

    /**
     * Video downloads kept on the device; older ones are deleted with their files.
     */
    private static final int KEEP_VIDEO_COUNT = 3;

    private static DownloadDao instance;

    public DownloadDao(BaseDBHelper helper) {
        super(helper);
    }

    public static DownloadDao getInstance(BaseDBHelper helper) {
        if (instance == null) {
            instance = new DownloadDao(helper);
        }
        return instance;
    }

    private static ContentValues values(AdDownloadBean bean) {
        ContentValues values = new ContentValues();
        values.put(Table.TYPE, bean.type);
        values.put(Table.UNIQUE_ID, bean.uniqueId);
        values.put(Table.DOWNLOAD_ID, bean.downloadId);
        values.put(Table.DOWNLOAD_URL, bean.downloadUrl);
        values.put(Table.PATH, bean.path);
        values.put(Table.STATE, bean.state);
        values.put(Table.DOWNLOAD_TIME, bean.downloadTime);
        values.put(Table.START_DOWNLOAD_URL, bean.startDownloadUrl);
        values.put(Table.DOWNLOADED_URL, bean.downloadedUrl);
        values.put(Table.START_INSTALL_URL, bean.startInstallUrl);
        values.put(Table.INSTALLED_URL, bean.installedUrl);
        return values;
    }

    private static AdDownloadBean read(Cursor cursor) {
        AdDownloadBean bean = new AdDownloadBean();
        bean._id = cursor.getLong(cursor.getColumnIndex(Table.ID));
        bean.type = cursor.getInt(cursor.getColumnIndex(Table.TYPE));
        bean.uniqueId = cursor.getString(cursor.getColumnIndex(Table.UNIQUE_ID));
        bean.downloadId = cursor.getLong(cursor.getColumnIndex(Table.DOWNLOAD_ID));
        bean.downloadUrl = cursor.getString(cursor.getColumnIndex(Table.DOWNLOAD_URL));
        bean.path = cursor.getString(cursor.getColumnIndex(Table.PATH));
        bean.state = cursor.getInt(cursor.getColumnIndex(Table.STATE));
        bean.downloadTime = cursor.getLong(cursor.getColumnIndex(Table.DOWNLOAD_TIME));
        bean.startDownloadUrl = cursor.getString(cursor.getColumnIndex(Table.START_DOWNLOAD_URL));
        bean.downloadedUrl = cursor.getString(cursor.getColumnIndex(Table.DOWNLOADED_URL));
        bean.startInstallUrl = cursor.getString(cursor.getColumnIndex(Table.START_INSTALL_URL));
        bean.installedUrl = cursor.getString(cursor.getColumnIndex(Table.INSTALLED_URL));
        return bean;
    }

    private List<AdDownloadBean> query(String selection, String[] args) {
        List<AdDownloadBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            if (getReadableDatabase() == null) {
                return list;
            }
            cursor = getReadableDatabase().query(Table.TABLE_NAME, null, selection, args, null, null, Table.DOWNLOAD_TIME + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                list.add(read(cursor));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Records a download just started; its report links come from the download's bean. Returns
     * the row id, or -1.
     */
    public synchronized long insert(int type, String uniqueId, long downloadId, String downloadUrl, String path,
                                    SystemDownloadBean systemDownloadBean) {
        AdDownloadBean bean = new AdDownloadBean();
        bean.type = type;
        bean.uniqueId = uniqueId;
        bean.downloadId = downloadId;
        bean.downloadUrl = downloadUrl;
        bean.path = path;
        bean.downloadTime = System.currentTimeMillis();
        if (systemDownloadBean != null) {
            bean.startDownloadUrl = systemDownloadBean.getStartDownloadUrl();
            bean.downloadedUrl = systemDownloadBean.getDownloadedUrl();
            bean.startInstallUrl = systemDownloadBean.getStartInstallUrl();
            bean.installedUrl = systemDownloadBean.getInstalledUrl();
        }
        return insert(bean);
    }

    public synchronized long insert(AdDownloadBean bean) {
        if (bean == null || getWritableDatabase() == null) {
            return -1;
        }
        try {
            return getWritableDatabase().insert(Table.TABLE_NAME, null, values(bean));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return -1;
    }

    public synchronized List<AdDownloadBean> queryAll() {
        return query(null, null);
    }

    /**
     * The newest download of the type with this id (when given) and url (when given), or null.
     */
    public synchronized AdDownloadBean queryAdDownloadBean(int type, String uniqueId, String url) {
        StringBuilder selection = new StringBuilder(Table.TYPE + "=?");
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(type));
        if (!TextUtils.isEmpty(uniqueId)) {
            selection.append(" AND ").append(Table.UNIQUE_ID).append("=?");
            args.add(uniqueId);
        }
        if (!TextUtils.isEmpty(url)) {
            selection.append(" AND ").append(Table.DOWNLOAD_URL).append("=?");
            args.add(url);
        }
        List<AdDownloadBean> list = query(selection.toString(), args.toArray(new String[0]));
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Updates the download with this system download id.
     */
    public synchronized int updateAdDownloadBean(long downloadId, ContentValues values) {
        return update(Table.DOWNLOAD_ID + "=?", String.valueOf(downloadId), values);
    }

    /**
     * Updates the download with this row id (downloads not made by the system's download manager).
     */
    public synchronized int updateAdDownloadBeanWithPk(long rowId, ContentValues values) {
        return update(Table.ID + "=?", String.valueOf(rowId), values);
    }

    private int update(String where, String arg, ContentValues values) {
        if (values == null || getWritableDatabase() == null) {
            return 0;
        }
        try {
            return getWritableDatabase().update(Table.TABLE_NAME, values, where, new String[]{arg});
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return 0;
    }

    public synchronized void delete(int type, long downloadId) {
        try {
            if (getWritableDatabase() != null) {
                getWritableDatabase().delete(Table.TABLE_NAME, Table.TYPE + "=? AND " + Table.DOWNLOAD_ID + "=?",
                        new String[]{String.valueOf(type), String.valueOf(downloadId)});
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Keeps the newest {@value #KEEP_VIDEO_COUNT} video downloads; the older ones are deleted with
     * their files.
     */
    public synchronized void deleteVideoMoreThan3() {
        List<AdDownloadBean> videos = query(Table.TYPE + "=?", new String[]{String.valueOf(SystemDownloadBean.TYPE_VIDEO)});
        for (int i = KEEP_VIDEO_COUNT; i < videos.size(); i++) {
            AdDownloadBean bean = videos.get(i);
            if (!TextUtils.isEmpty(bean.path)) {
                new File(bean.path).delete();
            }
            if (getWritableDatabase() != null) {
                getWritableDatabase().delete(Table.TABLE_NAME, Table.ID + "=?", new String[]{String.valueOf(bean._id)});
            }
        }
    }
}
