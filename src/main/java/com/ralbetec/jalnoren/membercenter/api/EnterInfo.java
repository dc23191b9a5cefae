package com.ralbetec.jalnoren.membercenter.api;

import com.ralbetec.jalnoren.membercenter.core.manager.MemberCenterEventManager;

/**
 * Description: 进入会员中心需要的信息
 */
public class EnterInfo {
    //是否需要验证
    public boolean needVerify = true;
    //是否在播放内置公告音效，会员成功、过期
    public boolean playExposeSound;
    //浮层点击进入
    public boolean isFromPush;
    //跳转的请求码
    public int requestCode;
    //当前回调(当前activity的全类名)
    public String callbackMethod;

    //暴露投放特殊处理的数据
    public MemberCenterEventManager.EventData eventData;
}
