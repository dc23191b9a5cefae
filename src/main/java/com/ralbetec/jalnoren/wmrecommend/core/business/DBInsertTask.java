/*
 * Writes one report row, identifier plus serialized data, through the content resolver to the
 * report URI, under the same RecordDao class lock used by the bulk insert and update tasks. After
 * a successful insert it asks reportManager to log the stored rows. A failure is only printed and
 * logged, and unlike the bulk insert, neither outcome sends an exit notification.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import android.content.ContentValues;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DBReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.ProviderUris;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;

public final class DBInsertTask implements Runnable {
    public final DBReportDataBean dbData;
    public final ReportManager reportManager;

    public DBInsertTask(ReportManager reportManager, DBReportDataBean dbData) {
        this.reportManager = reportManager;
        this.dbData = dbData;
    }

    @Override
    public void run() {
        RecordDao.getInstance();
        synchronized (RecordDao.class) {
            try {
                ContentValues values = new ContentValues();
                values.put("identifier", dbData.getIdentifier());
                values.put("data", dbData.getData());
                BBModuleManager.getContext().getContentResolver()
                        .insert(ProviderUris.getInstance().reportUri, values);
                WMRLog.i("WMR_数据上报", "插入单条数据成功");
                reportManager.logDbData();
            } catch (Exception e) {
                e.printStackTrace();
                WMRLog.i("WMR_数据上报", "插入单条数据失败");
            }
        }
    }
}
