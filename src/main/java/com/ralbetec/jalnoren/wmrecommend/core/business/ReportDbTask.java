package com.ralbetec.jalnoren.wmrecommend.core.business;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DBReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.ReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;

/**
 * 初始化时把数据库中未上报的数据读回上报缓存
 */
public final class ReportDbTask implements Runnable {
    public final ReportManager reportManager;

    public ReportDbTask(ReportManager reportManager) {
        this.reportManager = reportManager;
    }

    @Override
    public void run() {
        for (DBReportDataBean bean : RecordDao.getReportData()) {
            try {
                ReportDataBean report = WMRGsonUtil.getGson().fromJson(bean.getData(), ReportDataBean.class);
                if (report != null) {
                    reportManager.getReportMap().put(bean.getIdentifier(), report);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WMRLog.i("WMR_数据上报", "读取本地未上报数据:" + reportManager.getReportMap().size());
    }
}
