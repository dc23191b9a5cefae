package com.ralbetec.jalnoren.membercenter.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 会员购买行为触发启动的售卖弹框来源地的值
 */

@Retention(RetentionPolicy.SOURCE)
public @interface DialogFrom {
    /**
     * 进入会员中心
     */
    String EnterMemberCenter = "进入会员中心";
    /**
     * 支付成功
     */
    String PaySuccess = "支付成功";

    /**
     * 游戏内会员售卖
     */
    String GAME = "游戏";

    /**
     * 会员中心内支付取消行为
     */
    String PayCancel = "支付取消";

    /**
     * 退出会员中心
     */
    String ExitMemberCenter = "退出会员中心";

    /**
     * 家长中心
     */
    String ParentCenter = "家长中心";

    /**
     * 首页
     */
    String HomePage = "首页";


}
