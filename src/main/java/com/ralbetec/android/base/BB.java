package com.ralbetec.android.base;

/**
 * 模块快捷入口，继承 BaseBB 的获取方法
 */
public class BB extends BaseBB {
}
