package com.ralbetec.jalnoren.ds.base.base

/**
 * 控件基类
 */
abstract class BaseWidget : IDebugAdapter
