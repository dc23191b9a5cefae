package com.ralbetec.android.account.personalcenter.bean;

/**
 * 修改、重设密码接口的数据：成功与否只看响应码，这里的数据不被读取
 */
public class ModifyPwdBean {
}
