/*
 * Uploads the stored report rows and then removes exactly those rows from the report table. It
 * reads all rows through RecordDao and stops if the network is down or there is nothing to send.
 * Otherwise it parses each row's JSON into a ReportDataBean, fills a zero sourceAppID with
 * SourceDataManager's businessId, and passes the list to NetworkImpl.report. The success and
 * failure callbacks both delete the read rows one by one, under the RecordDao.class lock that
 * DeleteThenInsertTask also uses.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRNetUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DBReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.ReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.ResultDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.ProviderUris;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IRequestCallback;
import com.ralbetec.jalnoren.wmrecommend.core.network.NetworkImpl;

import java.util.ArrayList;

/**
 * 上报数据库中的数据，上报完成后清理数据库
 **/
public final class ReportUploadTask implements Runnable{
    public final ReportManager dbOperator;    //数据库操作类
    public ReportUploadTask(ReportManager dbOperator){
        this.dbOperator=dbOperator;
    }
    @Override
    public void run() {
        // The rows are read before the network check. With no network, nothing is sent and nothing
        // is deleted, so the rows wait for a later run.
        ArrayList<DBReportDataBean> dbReportList=RecordDao.getInstance().getReportData();
        //无网络时不清理数据库
        if(!WMRNetUtil.isNetActive()){
            WMRLog.i("WMR_数据上报","无网络，不上报数据");
            return;
        }
        //无数据时直接返回
        if(WMRCollectionUtil.isEmpty(dbReportList)){
            WMRLog.i("WMR_数据上报","无数据需要上报");
            return;
        }
        ArrayList<ReportDataBean> reportList=new ArrayList<>();
        ReportDataBean reportDataBean;
        for(DBReportDataBean dbReportDataBean:dbReportList){
            // Each row's data column holds one ReportDataBean as JSON, parsed with the shared Gson
            // instance.
            reportDataBean=WMRGsonUtil.getGson().fromJson(dbReportDataBean.getData(),ReportDataBean.class);
            reportList.add(reportDataBean);
        }
        //遍历修改sourceAppId
        for(ReportDataBean recommend:reportList){
            //如果是0，使用本应用的sourceAppID
            if(recommend.getSourceAppID()==0){
                // For example, a record with sourceAppID 0 is sent with this app's businessId,
                // while a record with 7 keeps 7.
                recommend.setSourceAppID(SourceDataManager.getInstance().businessId);
            }
        }
        WMRLog.i("WMR_数据上报","需要上报数据:"+WMRGsonUtil.getGson().toJson(reportList));
        NetworkImpl.getInstance().report(reportList, new IRequestCallback() {
            @Override
            public void success(ResultDataBean resultDataBean) {
                WMRLog.i("WMR_数据上报","上报数据成功");
                RecordDao.getInstance();
                // Holding this lock keeps these per-row deletes from interleaving with the
                // full-table delete in DeleteThenInsertTask.
                synchronized (RecordDao.class) {
                    try {
                        // Only the rows read above, as they were read, are deleted. Rows written
                        // or changed since then stay for a later upload.
                        for (DBReportDataBean uploaded : dbReportList) {
                            // One delete is issued for each row read, each with its own selection
                            // arguments. An exception stops the loop at that row, leaving the
                            // remaining rows in the table and logging the failure once.
                            BBModuleManager.getContext().getContentResolver()
                                    .delete(ProviderUris.getInstance().reportUri, "identifier = ? and data = ?",
                                            new String[]{uploaded.getIdentifier(), uploaded.getData()});
                        }
                        WMRLog.i("WMR_数据上报","删除数据成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                        WMRLog.i("WMR_数据上报","删除数据失败");
                    }
                }
            }
            @Override
            public void fail(String errorMsg) {
                WMRLog.i("WMR_数据上报","上报数据失败:"+errorMsg);
                //及时清理数据库
                RecordDao.getInstance();
                // The rows read above are deleted on failure as well, so rows from a failed
                // upload are dropped rather than retried. Rows written since then stay.
                synchronized (RecordDao.class) {
                    try {
                        // This is the same per-row deletion as on success, so a partial failure
                        // here also leaves the rows after the failing one in place.
                        for (DBReportDataBean uploaded : dbReportList) {
                            BBModuleManager.getContext().getContentResolver()
                                    .delete(ProviderUris.getInstance().reportUri, "identifier = ? and data = ?",
                                            new String[]{uploaded.getIdentifier(), uploaded.getData()});
                        }
                        WMRLog.i("WMR_数据上报","删除数据成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                        WMRLog.i("WMR_数据上报","删除数据失败");
                    }
                }
            }
        });
    }
}
