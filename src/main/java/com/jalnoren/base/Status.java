/*
 * Lists four states a loading task can be in: waiting, error, loading and success.
 */
package com.jalnoren.base;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 描述：状态
 */
public enum Status {
    Waiting, Error, Loading, Success;

    // 热修复补丁入口
    public static ChangeQuickRedirect changeQuickRedirect;
}
