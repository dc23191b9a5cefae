package com.ralbetec.android.db;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.db.bean.DBConfig;
import com.ralbetec.android.db.table.port.IDatabaseListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据库入口：按名称初始化数据库模块，类对应的表放在最先初始化的库中
 */
public class DatabaseManager {

    private static final DatabaseManager INSTANCE = new DatabaseManager();

    private final Map<String, BBDatabase> databases = new LinkedHashMap<>();

    public static DatabaseManager getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化名为 name 的数据库，已初始化过则直接返回
     */
    public synchronized BBDatabase initModule(String name, IDatabaseListener listener) {
        BBDatabase database = databases.get(name);
        if (database == null) {
            database = new BBDatabase(BBModuleManager.getContext());
            database.setConfig(new DBConfig(name, 1));
            database.init(listener);
            databases.put(name, database);
        }
        return database;
    }

    /**
     * @return 存放该类的数据库，尚无数据库初始化时为 null
     */
    public synchronized IDatabase getIDatabaseForClass(Class<?> cls) {
        return databases.isEmpty() ? null : databases.values().iterator().next().getIModuleImpl();
    }

    public static Query where(String where, String... whereArgs) {
        return new Query(where, whereArgs);
    }

    /**
     * 带条件的查询
     */
    public static class Query {
        private final String where;
        private final String[] whereArgs;

        Query(String where, String[] whereArgs) {
            this.where = where;
            this.whereArgs = whereArgs;
        }

        /**
         * @return 符合条件的对象，尚无数据库时为空列表
         */
        public <T> List<T> find(Class<T> cls) {
            IDatabase database = getInstance().getIDatabaseForClass(cls);
            if (database == null) {
                return new ArrayList<>();
            }
            return database.find(cls, where, whereArgs);
        }
    }
}
