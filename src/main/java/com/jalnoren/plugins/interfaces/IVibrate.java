package com.jalnoren.plugins.interfaces;

/**
 * Describe：震动插件
 */
public interface IVibrate {

    /**
     * @param amplitude 震动幅度，为负数时表示默认幅度
     */
    void shortVibration(long milliseconds, double amplitude);

    void longVibration(long[] pattern, double[] amplitudes, boolean isLoop);

    void vibrateCancel();
}
