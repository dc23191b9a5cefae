/*
 * Rewrites the stored data column of the report row whose identifier matches dbData, after a 100
 * ms pause. It holds the RecordDao class lock shared with the insert tasks. Success is followed by
 * a debug dump of the stored rows; failure is only printed.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import android.content.ContentValues;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DBReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.ProviderUris;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;

public final class DBUpdateTask implements Runnable {
    public final DBReportDataBean dbData;
    public final ReportManager reportManager;

    public DBUpdateTask(ReportManager reportManager, DBReportDataBean dbData) {
        this.reportManager = reportManager;
        this.dbData = dbData;
    }

    @Override
    public void run() {
        //延时100MS后再更新
        try {
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            // An interrupt only shortens the pause: the exception is printed, the update still
            // runs, and the thread's interrupt flag is not restored.
            e.printStackTrace();
        }
        RecordDao.getInstance();
        synchronized (RecordDao.class) {
            try {
                ContentValues values = new ContentValues();
                // Only data is written; the identifier serves as the selection argument, so the
                // row keeps its key.
                values.put("data", dbData.getData());
                BBModuleManager.getContext().getContentResolver()
                        .update(ProviderUris.getInstance().reportUri, values, "identifier = ?",
                                new String[]{dbData.getIdentifier()});
                WMRLog.i("WMR_数据上报", "更新数据成功");
                reportManager.logDbData();
            } catch (Exception e) {
                e.printStackTrace();
                WMRLog.i("WMR_数据上报", "更新数据失败");
            }
        }
    }
}
