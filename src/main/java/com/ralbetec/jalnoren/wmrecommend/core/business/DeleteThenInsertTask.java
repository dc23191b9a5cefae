/*
 * Clears the report table through the content resolver and, once the delete returns, queues a bulk
 * insert of pendingData on the database worker thread. The delete runs under a lock on
 * RecordDao.class, the same lock ReportUploadTask holds while it deletes uploaded rows. The row
 * count from the delete is passed to onDeleteComplete. An exception is printed and routed to
 * onAsyncOperateFailed instead, so no insert is queued.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRThreadUtil;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.ProviderUris;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDeleteDbCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 先清理数据库，删除成功后再批量插入数据
 **/
public final class DeleteThenInsertTask implements Runnable {

    public final ReportManager dbOperator;
    /**
     * Raw list, handed as-is to DBBulkInsertTask.
     */
    public final List pendingData;   //要添加到数据库的请求数据列表

    public DeleteThenInsertTask(ReportManager dbOperator, List pendingData){
        this.dbOperator=dbOperator;
        this.pendingData =pendingData;
    }

    @Override
    public void run() {
        IDeleteDbCallback callback = new IDeleteDbCallback() {
            @Override
            public void onDeleteComplete(long code) {    //关键点，删除数据库成功后继续添加数据库
                WMRLog.i("WMR_数据上报","删除数据成功");
                WMRThreadUtil.postDbWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        WMRLog.i("WMR_数据上报","开始批量插入数据");
                        // An empty pendingData ends here without posting DBBulkInsertTask.
                        if (WMRCollectionUtil.isEmpty(pendingData)) {
                            WMRLog.i("WMR_数据上报","插入数据为空");
                        } else {
                            WMRThreadUtil.postDbWorkThread(new DBBulkInsertTask(dbOperator, pendingData));
                        }
                    }
                });
            }
            @Override
            public void onAsyncOperateFailed() {
                WMRLog.i("WMR_数据上报","删除数据失败");
            }
        };
        //执行删除数据库操作
        RecordDao.getInstance();
        synchronized (RecordDao.class) {
            try {
                // Passing a null selection and null arguments targets every row behind reportUri.
                callback.onDeleteComplete(BBModuleManager.getContext().getContentResolver()
                        .delete(ProviderUris.getInstance().reportUri, null, null));
            } catch (Exception e) {
                e.printStackTrace();
                callback.onAsyncOperateFailed();
            }
        }
    }
}
