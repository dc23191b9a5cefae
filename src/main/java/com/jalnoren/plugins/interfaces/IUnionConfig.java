/*
 * Boolean checks for the general union case and for the Lenovo, Huawei, Honor and Xiaomi unions.
 */
package com.jalnoren.plugins.interfaces;

public interface IUnionConfig {
    boolean isLenovoUnion();

    boolean isHuaweiUnion();

    boolean isUnion();


    boolean isHonorUnion();

    boolean isXiaomiUnion();
}
