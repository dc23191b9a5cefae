/*
 * Fixes the action of every show report bean to ACTION_SHOW and leaves the other fields to
 * subclasses.
 */
package com.ralbetec.android.config.library.bean.report;

/**
 * 标准展现上报抽象类
 *
 */
public abstract class IShowReportBean extends IReportBean {
    @Override
    public String getAddedAction() {
        return ACTION_SHOW;
    }
}
