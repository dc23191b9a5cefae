package com.ralbetec.android.db.bean;

/**
 * 数据库配置：库名与版本
 */
public class DBConfig {

    private String dbName;

    private int version;

    public DBConfig(String dbName, int version) {
        this.dbName = dbName;
        this.version = version;
    }

    public String getDbName() {
        return dbName;
    }

    public int getVersion() {
        return version;
    }
}
