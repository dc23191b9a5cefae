package com.ralbetec.jalnoren.safe;

/**
 * 模拟器检测结果回调
 */
public interface EmulatorCheckCallback {

    /**
     * @param emulatorInfo 判定为模拟器的依据
     */
    void findEmulator(String emulatorInfo);
}
