/*
 * Holds the shared keys and codes of the recommendation module: the Position enum that
 * OperationRecommendSystem switches on to pick a handler, string codes for how an item is opened,
 * ad type names and page place names.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.base;

import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constants {

    public static boolean isDebug = false;

    /**
     * Each value has exactly one handler in OperationRecommendSystem's switches; a value added
     * without matching cases makes dealConfigData and clickRecommend do nothing for it and makes
     * getRecommendBeanList return null.
     */
    public enum Position {
        PAY_SUCCESS, VIP_HINT_GET_WEAL, RECOMMEND_AD, WELCOME_PAGE_BOTTOM_LEFT, MV_LEFT;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 后台打开方式
     */
    public interface OpenType {
        /**
         * 不处理
         */
        String NOTHING = "0";
        /**
         * 下载
         */
        String DOWNLOAD = "1";
        /**
         * 打开url地址
         */
        String URL = "2";
        /**
         * 打开视频播放
         */
        String VIDEO = "3";
        /**
         * 打开音频播放
         */
        String AUDIO = "4";
        /**
         * 打开源码ID
         */
        String SOURCECODE = "5";
        /**
         * 会员相关
         */
        String MEMBER = "6";
        /**
         * 入会相关
         */
        String JOINTMEMBERS = "7";
        /**
         * 打开小程序二维码
         */
        String MINIPROGRAM = "8";
        /**
         * 跳转路由表
         */
        String ROUTE_TABLE = "9";
    }

    /**
     * SOURCE retention drops the annotation from compiled classes, but its String constants stay
     * usable as ordinary compile-time values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecAdType {
        String TYPE_AD_PUR = "rec_ad_purchasing_buy";            // 弹窗-广告展示-购买
        String TYPE_AD_VIP_BUY = "rec_ad_vip_buy";              // 弹窗-广告展示-会员购买
        String TYPE_AD_PC_LOGIN = "rec_ad_pc_login";             // 弹窗-广告展示-父中心登录

    }

    /**
     * 页面位置
     */
    public interface Place {
        //支付成功弹窗
        String PAY_SUCCESS = "PAY_SUCCESS";
        //购买提示弹窗
        String VIP_HINT = "VIP_HINT";
        //登录弹窗
        String PARENT_CENTER_LOGIN = "LOGIN";
        //仅在应用内购买 弹窗
        String APP_PURCHASE = "APP_PURCHASE";
        //会员购买页入口弹窗
        String VIP_BUY = "VIP_BUY";
    }

}
