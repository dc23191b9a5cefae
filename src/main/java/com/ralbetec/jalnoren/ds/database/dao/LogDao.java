package com.ralbetec.jalnoren.ds.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.ralbetec.jalnoren.ds.database.data.LogData;

import java.util.List;

/**
 * 调试日志表 log 的读写（实现：LogDao_Impl）
 */
@Dao
public interface LogDao {
    @Insert
    long save(LogData logs);

    @Insert
    List<Long> save(LogData... logs);

    @Delete
    void delete(LogData... datas);

    @Query("UPDATE log SET netData = :netData WHERE netId = :netId AND time = :time AND type = :type")
    void updateNetData(String netId, long time, String type, String netData);

    @Query("DELETE FROM log")
    void deleteAll();

    @Query("SELECT * FROM log WHERE type = :type")
    List<LogData> findStartApp(String type);

    @Query("SELECT * FROM log")
    List<LogData> queryAll();

    @Query("SELECT * FROM log WHERE routeUrl like :url || '%'")
    List<LogData> findRoute(String url);

    @RawQuery
    List<LogData> find(SupportSQLiteQuery sql);
}
