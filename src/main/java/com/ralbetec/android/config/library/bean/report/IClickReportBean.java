/*
 * Fixes the action of every click report bean to ACTION_CLICK and leaves the other fields to
 * subclasses.
 */
package com.ralbetec.android.config.library.bean.report;

/**
 * 标准点击上报抽象类
 *
 */
public abstract class IClickReportBean extends IReportBean {
    @Override
    public String getAddedAction() {
        return ACTION_CLICK;
    }
}
