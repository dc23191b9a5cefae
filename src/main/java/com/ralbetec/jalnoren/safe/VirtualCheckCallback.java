package com.ralbetec.jalnoren.safe;

/**
 * 双开（虚拟环境）检测结果回调
 */
public interface VirtualCheckCallback {

    /**
     * 发现同一应用的另一个运行实例
     */
    void findSuspect();
}
