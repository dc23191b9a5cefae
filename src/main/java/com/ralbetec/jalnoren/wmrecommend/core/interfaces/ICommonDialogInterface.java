package com.ralbetec.jalnoren.wmrecommend.core.interfaces;

/**
 * 通用确认对话框的按钮回调
 */
public interface ICommonDialogInterface {

    void onConfirm();

    void onCancel();

    void onDismiss();
}
