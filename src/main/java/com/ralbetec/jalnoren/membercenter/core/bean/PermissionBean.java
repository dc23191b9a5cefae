/*
 * Holds two permission name strings as public constants; the final class has no other fields or
 * methods.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

public final class PermissionBean {

    public static final String ALL_GET_INSTALLED_APPS ="com.android.permission.GET_INSTALLED_APPS";

    public static final String GET_INSTALLED_APPS = "GET_INSTALLED_APPS";
}
