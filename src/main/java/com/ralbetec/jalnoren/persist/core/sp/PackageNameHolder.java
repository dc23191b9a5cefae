package com.ralbetec.jalnoren.persist.core.sp;

/**
 * 缓存包名，供拼接跨进程 SP 的 ContentProvider 地址
 */
final class PackageNameHolder {

    static String packageName;

    private PackageNameHolder() {
    }
}
