package com.ralbetec.jalnoren.persist.core;

import com.ralbetec.android.base.BBModuleManager;

/**
 * 持久化配置入口
 */
public class PersistConfig {

    /**
     * 设置加密开关后注册持久化管理器
     *
     * @param encrypt 是否开启加密
     */
    public static void init(boolean encrypt) {
        // refreshOnce is always true here, and the flags are stored before the manager is
        // registered.
        setEncrypt(encrypt, true);
        PersistHelper.init();
    }

    /**
     * 注册持久化管理器
     */
    public static void init() {
        // Leaves the encryption flags as they are, which is off unless setEncrypt ran earlier.
        PersistHelper.init();
    }

    /**
     * 登记按 BB 持久化文件处理的文件名
     *
     * @param fileName
     */
    public static void addBBPersistFileName(String fileName) {
        PersistHelper.addBBPersistFileName(fileName);
    }

    /**
     * 设置 MMKV 根路径
     */
    public static void setMMKVRootPath(String rootPath) {
        PersistHelper.setMMKVRootPath(rootPath);
    }

    /**
     * @param defaultPath MMKV 初始化时使用的目录
     */
    public static void setMMKVDefaultPath(String defaultPath) {
        PersistHelper.setMMKVDefaultPath(defaultPath);
    }


    /**
     * @param open        是否开启加密
     * @param refreshOnce 新文件的加密设置
     */
    public static void setEncrypt(boolean open, boolean refreshOnce) {
        PersistHelper.setEncrypt(open, refreshOnce);
    }

    /**
     * 是否将原来保存在系统 sharedPreferences 中的数据转入到 mmkv
     *
     * @param isImport
     */
    public static void setImportSPToMMKV(boolean isImport) {
        PersistHelper.setImportSPToMMKV(isImport);
    }

    //按需完成 MMKV 初始化
    public static void safe2InitMMKV() {
        // Safe to call repeatedly; only the first successful call initializes MMKV.
        PersistHelper.safe2InitMMKV();
    }

    /**
     * 用 PersistModuleForPlatform 替换 persist_avatars 模块
     */
    public static void replacePlatformPersist() {
        // Failures are printed and swallowed, so the caller is never told whether the swap
        // happened.
        try {
            BBModuleManager.replaceModule("persist_avatars", PersistModuleForPlatform.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置平台持久化标记后，用 PersistModuleForPlatform 替换 persist_avatars 模块
     */
    public static void replacePlatformPersist(String tag) {
        try {
            // The tag is set first, so it stays set even if replaceModule throws.
            PersistModuleForPlatform.setPlatformPersistTag(tag);
            BBModuleManager.replaceModule("persist_avatars", PersistModuleForPlatform.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
