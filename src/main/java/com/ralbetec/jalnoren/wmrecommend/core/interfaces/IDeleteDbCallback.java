package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

/**
 * 清理数据库的结果回调
 */
public interface IDeleteDbCallback {

    void onDeleteComplete(long code);

    void onAsyncOperateFailed();
}
