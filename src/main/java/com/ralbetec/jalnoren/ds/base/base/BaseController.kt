package com.ralbetec.jalnoren.ds.base.base

/**
 * 控制器基类
 *
 * @property name 控制器名称
 * @property describe 控制器描述
 */
abstract class BaseController(var name: String, var describe: String?) : IDebugAdapter
