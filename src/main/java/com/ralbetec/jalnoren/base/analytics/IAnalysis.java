/*
 * Joins the base and map analysis interfaces; setUserProperty does nothing unless an
 * implementation overrides it.
 */
package com.ralbetec.jalnoren.base.analytics;

/***
 * 描述：封装对外提供的埋点接口
 ***/
public interface IAnalysis extends IBaseAnalysis, IMapAnalysis {
    default void setUserProperty(String key, String value) {
    }

}
