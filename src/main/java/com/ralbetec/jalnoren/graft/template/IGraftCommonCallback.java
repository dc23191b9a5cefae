package com.ralbetec.jalnoren.graft.template;

/**
 * 嫁接操作的结果回调
 */
public interface IGraftCommonCallback<T> {

    void onResult(T result);
}
