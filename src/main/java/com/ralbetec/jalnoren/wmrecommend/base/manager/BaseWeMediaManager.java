/*
 * Abstract manager base exposing an implementation object, an error check and a public init flag.
 */
package com.ralbetec.jalnoren.wmrecommend.base.manager;

public abstract class BaseWeMediaManager {
    public boolean isInit;


    public abstract Object getImpl();


    /**
     * 是否有错误
     */
    public abstract boolean isError();


}
