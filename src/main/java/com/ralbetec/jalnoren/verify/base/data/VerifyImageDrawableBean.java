package com.ralbetec.jalnoren.verify.base.data;

/**
 * Description : 图形验证答案格子的背景图（未选中 / 选中），0 表示不设置
 */
public class VerifyImageDrawableBean {
    public int resBgNormal;
    public int resBgSelected;
}
