package com.ralbetec.jalnoren.verify.base.data.bean;

/**
 * Description : 验证框配色。颜色资源 id 用于标题、题目、符号和答案；字符串为 #RRGGBB 形式的颜色，空串表示不使用
 */
public class VerifyColorBean {
    //标题背景色
    public String titleDrawColor = "";
    public int verifyTitleColor;
    public int verifyQuestionColor;
    public int verifyMultiColor;
    public int verifyResultColor;
    //图形题目的主色与浅色
    public String imageQuestionColor = "";
    public String imageQuestionColoLight = "";
}
