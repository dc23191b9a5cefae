package com.ralbetec.android.config.library.bean;

import com.ralbetec.android.db.DatabaseManager;
import com.ralbetec.android.db.IDatabase;

/**
 * 差异化配置（按百分比展示）的本地记录：同一配置版本沿用上次计算的展示结果。
 * 存放在 initModuleApp 初始化的数据库中，表为类名。
 */
public class ConfigDataProcess {
    /**
     * 配置编号
     */
    private int configID;
    /**
     * 配置版本号
     */
    private int configVerID;
    /**
     * 展示百分比
     */
    private int percentValue;
    /**
     * 是否展示 1：展示 0：不展示
     */
    private int isShow;

    public int getConfigID() {
        return configID;
    }

    public void setConfigID(int configID) {
        this.configID = configID;
    }

    public int getConfigVerID() {
        return configVerID;
    }

    public void setConfigVerID(int configVerID) {
        this.configVerID = configVerID;
    }

    public int getPercentValue() {
        return percentValue;
    }

    public void setPercentValue(int percentValue) {
        this.percentValue = percentValue;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    /**
     * 保存（新增或更新）到数据库
     *
     * @return 是否保存成功，数据库未初始化时为 false
     */
    public boolean save() {
        IDatabase database = DatabaseManager.getInstance().getIDatabaseForClass(getClass());
        return database != null && database.save(this);
    }
}
