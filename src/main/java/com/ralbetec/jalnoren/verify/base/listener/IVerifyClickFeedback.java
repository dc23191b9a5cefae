package com.ralbetec.jalnoren.verify.base.listener;

/**
 * 作答点击反馈
 */
public interface IVerifyClickFeedback {

    /**
     * @param isCorrect 本次作答是否正确
     */
    void onFeedback(boolean isCorrect);
}
