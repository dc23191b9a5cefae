/*
 * Gives data-access classes a shared helper, a CREATE TABLE builder driven by public fields, and
 * synchronized accessors that open the encrypted database with the helper's key.
 */
package com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base;

import java.lang.reflect.Field;

import net.sqlcipher.database.SQLiteDatabase;

public class BaseDao {
    protected BaseDBHelper mHelper;

    public BaseDao(BaseDBHelper helper) {
        this.mHelper = helper;
    }

    /**
     * Uses public fields only, including inherited ones. Fields of unmapped types and any field
     * named _id are skipped. The final comma is removed, so a class Foo with String name and int
     * count gives "create table if not exists Foo (_id integer primary key autoincrement not
     * null,name text,count integer);".
     */
    public static String createTable(Class tableClass) {
        StringBuilder builder = new StringBuilder();
        builder.append("create table if not exists " + tableClass.getSimpleName() + " (_id integer primary key autoincrement not null,");
        Field[] fields = tableClass.getFields();
        for (Field field : fields) {
            if (!"_id".equals(field.getName())) {
                String typeSimpleName = field.getType().getSimpleName();
                if (!"String".equals(typeSimpleName)) {
                    if (!"int".equals(typeSimpleName) && !"long".equals(typeSimpleName)) {
                        if ("double".equals(typeSimpleName) || "float".equals(typeSimpleName)) {
                            builder.append(field.getName() + " real,");
                        }
                        continue;
                    }
                    builder.append(field.getName() + " integer,");
                    continue;
                }
                builder.append(field.getName() + " text,");
            }
        }
        builder.deleteCharAt(builder.length() - 1);
        builder.append(");");
        return builder.toString();
    }

    /**
     * Returns null instead of throwing when opening fails, so callers must check for it.
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        try {
            return mHelper.getReadableDatabase(mHelper.getDbKey());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The same rules hold here: it returns null on any Exception or Error.
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        try {
            return mHelper.getWritableDatabase(mHelper.getDbKey());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return null;
    }
}
