package com.ralbetec.jalnoren.verify.base.config.password;

/**
 * Description : 密码弹窗的文案，每项为字符串资源 id
 */
public class PasswordTitle {
    //设置密码标题
    public int setTxt;
    //修改密码标题
    public int modTxt;
    //再次输入确认标题
    public int confirmTxt;
    //忘记密码
    public int forgetTxt;
    //两次输入不一致的提示
    public int invalidTxt;
    //返回上一步
    public int lastStepTxt;
    //输入提示
    public int hintText;
}
