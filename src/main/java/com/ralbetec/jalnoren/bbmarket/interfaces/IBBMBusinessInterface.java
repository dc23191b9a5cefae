package com.ralbetec.jalnoren.bbmarket.interfaces;

import android.app.Activity;

/**
 * 业务方提供给跳转市场SDK的信息：当前页面与AB测试值
 */
public interface IBBMBusinessInterface {

    Activity getCurAct();

    String getABTestValue();
}
