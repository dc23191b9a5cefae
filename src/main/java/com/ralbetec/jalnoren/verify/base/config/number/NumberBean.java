package com.ralbetec.jalnoren.verify.base.config.number;

/**
 * Description : 数字验证的配色与字号
 */
public class NumberBean {
    //答案数字的默认颜色
    public String normalColor;
    //答案数字选中后的颜色
    public String selectColor;
    //选中时是否缩放
    public boolean needScale;
    //题目字号（设计稿单位），-1 表示使用布局中的字号
    public float questionTxtSize = -1;
}
