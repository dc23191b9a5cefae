/*
 * Holds one public static instance field, which starts as null.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

/**
 * 单例持有类
 */
public final class InstanceHolder {
    public static InstanceHolder instance;
}
