/*
 * Converts a list of DBReportDataBean rows into ContentValues and writes them to the report URI in
 * one bulkInsert call. It holds the RecordDao class lock, which the single-row insert and update
 * tasks also take, so these writes never interleave. On success and on failure alike it ends by
 * calling reportManager.notifyExit, which releases any registered exit listener.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import android.content.ContentValues;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DBReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.ProviderUris;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;

import java.util.List;

public final class DBBulkInsertTask implements Runnable {
    /**
     * Raw List, read as DBReportDataBean elements in run; a null list makes size() throw inside
     * the try, which leads to the failure branch and its exit notification.
     */
    public final List dbDataList;
    public final ReportManager reportManager;

    public DBBulkInsertTask(ReportManager reportManager, List dbDataList) {
        this.reportManager = reportManager;
        this.dbDataList = dbDataList;
    }

    @Override
    public void run() {
        int i = 0;
        RecordDao.getInstance();
        synchronized (RecordDao.class) {
            try {
                ContentValues[] valuesArray = new ContentValues[dbDataList.size()];
                for (DBReportDataBean bean : (List<DBReportDataBean>) dbDataList) {
                    ContentValues values = new ContentValues();
                    values.put("identifier", bean.getIdentifier());
                    values.put("data", bean.getData());
                    valuesArray[i] = values;
                    i++;
                }
                BBModuleManager.getContext().getContentResolver()
                        .bulkInsert(ProviderUris.getInstance().reportUri, valuesArray);
                WMRLog.i("WMR_数据上报", "批量插入数据成功");
                reportManager.logDbData();
                reportManager.notifyExit();
            } catch (Exception e) {
                e.printStackTrace();
                WMRLog.i("WMR_数据上报", "批量插入数据失败");
                reportManager.notifyExit();
            }
        }
    }
}
