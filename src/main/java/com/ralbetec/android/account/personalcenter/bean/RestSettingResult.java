package com.ralbetec.android.account.personalcenter.bean;

/**
 * 读取休息设置的数据，与保存时的请求同一结构
 */
public class RestSettingResult extends RestSettingReq {
}
