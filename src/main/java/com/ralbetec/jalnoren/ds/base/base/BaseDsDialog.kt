package com.ralbetec.jalnoren.ds.base.base

/**
 * 弹窗基类
 *
 * @property name 弹窗名称
 */
abstract class BaseDsDialog(var name: String) : IDebugAdapter
