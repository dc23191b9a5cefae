package com.ralbetec.android.db;

import java.util.List;

/**
 * 以类为表的数据库操作：表名为类名，列为类的实例字段
 */
public interface IDatabase {

    /**
     * @param where 条件语句，空为全部，如 "configid = ?"
     */
    <T> List<T> find(Class<T> cls, String where, String... whereArgs);

    /**
     * 保存对象：由 find 读出或已保存过的对象更新原行，否则插入新行
     */
    boolean save(Object bean);

    /**
     * @return 删除的行数
     */
    int deleteAll(Class<?> cls, String where, String... whereArgs);
}
