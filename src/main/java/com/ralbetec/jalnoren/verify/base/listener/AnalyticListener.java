package com.ralbetec.jalnoren.verify.base.listener;

/**
 * @desc:埋点监听
 */
public interface AnalyticListener {

    /**
     * 设置来源
     */
    void setFrom(String from);

    /**
     * 当前启示App
     */
    void viewActivating(String pkg);

    /**
     * 流量异常验证成功
     */
    void trafficVerifySuccess();

    /**
     * 验证框显示
     */
    void onVerifyShow(int verifyType, int verifyFrom, int verifySubject);

    /**
     * 验证成功
     */
    void onVerifySuccess(int verifyType, int verifyFrom, int verifySubject);

    /**
     * 验证锁定
     */
    void onLock(int verifyType, int verifyFrom, int verifySubject);

    /**
     * 点击密码错误
     */
    void onClickError(int verifyType, int verifyFrom, int verifySubject);

    /**
     * 点击密码正确
     */
    void onClickRight(int verifyType, int verifyFrom, int verifySubject);

    /**
     * 验证框取消
     */
    void onCancel(int verifyType, int verifyFrom, int verifySubject);

    /**
     * 设置密码弹窗出现
     */
    default void setShow(boolean show) {

    }

    /**
     * 设置密码成功 或者 取消
     */
    default void setSuccess(boolean success) {

    }

    /**
     * begin
     * ---------------------下面添加修改密码、年龄验证
     */

    /**
     * 修改密码成功出现
     */
    default void resetPasswordSuccess() {

    }


    /**
     * 年龄验证埋点
     */
    default void ageVerifyResult(String startClock) {

    }

    /**
     * 埋点：年龄验证 - 展示
     */
    default void showAgeVerify() {

    }
    /**
     * end
     * ---------------------下面添加修改密码、年龄验证
     */
}
