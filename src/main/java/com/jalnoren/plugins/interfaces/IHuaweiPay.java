package com.jalnoren.plugins.interfaces;

/**
 * Describe：华为支付插件，同时负责应用更新
 */
public interface IHuaweiPay extends IUpdate {
}
