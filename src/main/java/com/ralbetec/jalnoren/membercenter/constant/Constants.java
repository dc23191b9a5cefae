/*
 * Holds the string and int constants shared across the member center: remote configuration keys,
 * event tags, route platform codes, entry and source labels, request and result codes and tag
 * strings. Constants is a top-level holder whose nested interfaces and annotation types act only
 * as namespaces, and every field in them is implicitly public static final. Apart from SELF_PATH,
 * each one is a compile-time constant that is copied into calling classes when they compile, so
 * changing a value means recompiling its users. SELF_PATH is instead computed at run time, once,
 * when Path is first initialized, from the application's files directory.
 */
package com.ralbetec.jalnoren.membercenter.constant;

import com.ralbetec.jalnoren.base.BBHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A container of constants only; nothing in it holds mutable state.
 */
public class Constants {
    public static final String KEY_MEMBER_JUMP_TO_GAME = "KEY_MEMBER_JUMP_TO_GAME";
    public static final String MATRIX_EXTRA_BENEFITS_CONFIG = "matrix_Extra_Benefits_Config";
    public static final String MATRIX_MEMBERSHIP_COUPON = "matrix_Membership_Coupon";
    public static final String MATRIX_MEMBERSHIP_OVERDUE_COUPON = "matrix_Membership_Overdue_Coupon";
    public static final String MATRIX_PACKAGE_MUTUAL = "matrix_Package_Mutual";
    public static final String MATRIX_REMOVAL_EXTRA_BENEFITS_CONFIG = "matrix_Removal_Extra_Benefits_Config";
    public static final String MATRIX_REMOVAL_USER_GROUP_DISCOUNT_PACKAGE = "matrix_Removal_User_Group_Discount_Package";
    public static final String MATRIX_SUBSCRIPTION_PACKAGE_BUTTON_TEXT = "matrix_Subscription_Package_Button_Text";
    /**
     * This has the same value as ConfigKey.MATRIX_VIP_COUPON; they are two separate declarations
     * of one string, so editing one leaves the other unchanged.
     */
    public static final String MATRIX_VIP_COUPON = "matrix_VIP_Coupon";
    public static final String MATRIX_VIP_PAY_SUCCESS_OPERATION = "matrix_VIP_Pay_Success_Operation";
    public static final String MATRIX_VIP_SHOW_CATALOGUE = "matrix_VIP_Show_Catalogue";
    public static final String MATRIX_VIP_UN_PAY_REMIND = "matrix_VIP_Un_Pay_Remind";
    public static final String MATRIX_VIP_USER_GROUP_DISCOUNT_PACKAGE = "matrix_VIP_User_Group_Discount_Package";
    /**
     * Unlike its neighbours the name drops the MATRIX_ prefix, yet the value still starts with
     * matrix_.
     */
    public static final String VIP_QUESTION = "matrix_VIP_Question";

    /**
     * 路由表使用到的端口
     */
    public interface RouteTablePlatform {
        //2D游戏
        String PLATFORM_GAME_2D = "1";
        //3D游戏
        String PLATFORM_GAME_3D = "2";
        //应用内部h5页面
        String PLATFORM_WEB = "3";
        //其他应用
        String PLATFORM_APP = "4";
    }

    /**
     * 一些路径信息
     */
    public interface Path {
        /**
         * 应用内部文件路径
         */
        String SELF_PATH = BBHelper.getApplication().getFilesDir().getAbsolutePath();
    }

    /**
     * Source retention means the compiler discards the annotation itself; ConfigKey only groups
     * its String constants, CATEGORY_MEMBERCENTER being the category and the rest keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConfigKey {
        /**
         * 会员中心配置总类本标签
         */
        String CATEGORY_MEMBERCENTER = "MembershipCenter";
        /**
         * 新皮肤配置
         */
        String MATRIX_VIP_RENEWAL = "matrix_VipRenewal";
        /**
         * 商城样式AB测试
         */
        String MALL_STYLE_TEST = "mallStyleTest";
        /**
         * 新皮肤配置（新 key）
         */
        String MATRIX_VIP_RENEWAL_NEW = "matrix_VipRenewal_New";
        /**
         * 商城优惠券
         */
        String MATRIX_VIP_COUPON = "matrix_VIP_Coupon";
        /**
         * VIP 购买须知
         */
        String VIP_READ_ME = "matrix_VIP_Purchase_Information";

        /**
         * VIP 购买介绍
         */
        String VIP_BRAND_INTRODUCE = "matrix_VIP_Brand_Introduce";

        /**
         * VIP 权益图
         */
        String VIP_ENTITLEMENT_IMG = "matrix_VIP_Entitlement_Img";

        /**
         * 会员权益banner图
         */
        String Matrix_VIP_Privilege_Img = "matrix_VIP_Privilege_Img";

        /**
         * 会员权益banner图
         */
        String Matrix_VIP_Banner_Entitlement_Img = "matrix_VIP_Banner_Entitlement_Img";

        /**
         * 会员分组配置
         */
        String Matrix_Member_Group_Config = "matrix_Member_Group_Config";

        /**
         * 登录后去支付配置
         */
        String Matrix_ToPay_After_Login = "matrix_ToPay_After_Login";

        /**
         * 会员页顶部banner
         */
        String Matrix_VIP_CancelAlert_Banner = "matrix_VIP_CancelAlert_Banner";

        /**
         * 商城配置
         */
        String Matrix_Mall_Page_Config = "matrix_Mall_Page_Config";

        /**
         * Follows the same matrix_ prefix as the documented keys around it.
         */
        String MATRIX_PC_MALL_CONFIG = "matrix_PC_Mall_Config";

        /**
         * app内推荐产品
         */
        String MATRIX_VIP_APP_RECOMMEND = "matrix_VIP_App_Recommend";

        /**
         * Like the other keys here, its value is the matrix_ prefixed name that is looked up in
         * configuration.
         */
        String MATRIX_VIP_AUDIO_CONFIG = "matrix_VIP_Audio_Config";

        /**
         * VIP底部福利按钮配置
         */
        String MATRIX_VIP_BOTTOM_ENTRANCE = "matrix_VIP_Bottom_Entrance";

        /**
         * VIP提示底部福利
         */
        String MATRIX_VIP_TIP_BOTTOM_WELFARE = "matrix_VIP_Tip_Bottom_Welfare";

        /**
         * VIP商品推荐
         */
        String MATRIX_VIP_PRODUCT_RECOMMEND = "matrix_VIP_Product_Recommend";

    }

    /**
     * In every RxBus tag the value spells the constant's own name; changing a value changes what
     * it matches, while renaming only the constant does not.
     */
    public interface RxBus {
        /**
         * PC端客服未读数配置更新
         */
        String PC_CUSTOMER_SERVICE_UNREAD_NUMBER = "PC_CUSTOMER_SERVICE_UNREAD_NUMBER";
        /**
         * 获得奖励事件标记
         */
        String RATE_GAIN_REWARD_TAG = "RATE_GAIN_REWARD_TAG";
        /**
         * H5支付完成
         */
        String H5_PAY_RESULT = "H5_PAY_RESULT";
        /**
         * 用户分群弹框关闭
         */
        String USER_GROUP_DIALOG_FINISH = "USER_GROUP_DIALOG_FINISH";
        /**
         * 会员/优惠券活动到期弹框关闭
         */
        String MEMBER_INCREASE_DIALOG_FINISH = "MEMBER_INCREASE_DIALOG_FINISH";
        /**
         * 全局配置更新
         */
        String GET_GLOBAL_CONFIG = "GET_GLOBAL_CONFIG";
        /**
         * 支付成功后推荐应用点击
         */
        String PAY_SUCCESS_RECOMMEND_APP_CLICK = "PAY_SUCCESS_RECOMMEND_APP_CLICK";
        /**
         * 会员中心启动弹窗链结束
         */
        String MEMBER_CENTER_START_DIALOG_CHAIN_FINISH = "MEMBER_CENTER_START_DIALOG_CHAIN_FINISH";
        /**
         * 用户分群倒计时
         */
        String MEMBER_CENTER_USER_GROUP_COUNTDOWN = "MEMBER_CENTER_USER_GROUP_COUNTDOWN";
        /**
         * 用户分群倒计时结束
         */
        String MEMBER_CENTER_USER_GROUP_COUNTDOWN_FINISH = "MEMBER_CENTER_USER_GROUP_COUNTDOWN_FINISH";
        /**
         * 会员即将到期倒计时
         */
        String MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN = "MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN";
        /**
         * 会员即将到期倒计时结束
         */
        String MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN_FINISH = "MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN_FINISH";
        /**
         * 优惠券倒计时结束
         */
        String MEMBER_CENTER_COUPON_COUNTDOWN_FINISH = "MEMBER_CENTER_COUPON_COUNTDOWN_FINISH";
        /**
         * 优惠券弹窗结束
         */
        String COUPON_DIALOG_SHOW_FINISH = "COUPON_DIALOG_SHOW_FINISH";
        /**
         * 会员/优惠券活动即将到期弹出视图开始初始化
         */
        String MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN_DIALOG = "MEMBER_CENTER_MEMBER_INCREASE_COUNTDOWN_DIALOG";
    }

    /**
     * Source.ParentCenter holds different text from From.ParentCenter, so the two labels are not
     * interchangeable.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Source {
        /**
         * 家长中心内入口
         */
        String ParentCenter = "家长中心内入口";
        /**
         * 广告Banner入口
         */
        String Banner = "广告Banner入口";
        /**
         * 插屏广告入口
         */
        String Interstitial = "插屏广告入口";
        /**
         * 首页VIP入口
         */
        String HomeVip = "首页vip入口";
        /**
         * 游戏Id
         */
        String GameId = "";
        /**
         * 视频Id
         */
        String VideoId = "";
    }

    /**
     * From.ParentCenter holds the same text as DialogFrom.ParentCenter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface From{
        /**
         * 家长中心
         */
        String ParentCenter = "家长中心";
    }

    /**
     * Only one constant, whose value equals its name.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Str {
        String STATUS_PAY_SUCCESS = "STATUS_PAY_SUCCESS";
    }

    /**
     * All three recommendation ad types share the rec_ad_ prefix.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RecAdType {
        /**
         * 支付成功页面推荐广告
         */
        String TYPE_AD_PUR = "rec_ad_purchasing_buy";
        /**
         * VIP 页面推荐广告
         */
        String TYPE_AD_VIP_BUY = "rec_ad_vip_buy";
        /**
         * pc登录推荐广告
         */
        String TYPE_AD_PC_LOGIN = "rec_ad_pc_login";
    }

    /**
     * A plain interface rather than an annotation; its two codes are distinct, so a returned
     * result can be told apart by code.
     */
    public interface RequestCode {
        int APK_INSTALL = 0x20e4;
        int REDEEM_COUPON_CODE = 0x2720;
    }

    /**
     * 优惠兑换码弹窗的界面结果码
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RedeemCodeActivityResultCode {
        /**
         * 需要刷新数据
         */
        int RESULT_REFRESH_DATA = 100;
        /**
         * 关闭页面
         */
        int RESULT_CLOSE_PAGE = 200;
    }

    /**
     * All tags but VIP_HINT_GET_WEAL are wrapped in 【】 brackets.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ConstTag {
        String BUG = "【BUG】";
        /**
         * VIP页面默认提示标记
         */
        String VIP_HINT_GET_WEAL = "VIP_HINT_GET_WEAL_TAG";
        /**
         * VIP套餐互斥逻辑
         */
        String VIP_PACKAGE_MUTUAL = "【VIP套餐互斥逻辑】";
        /**
         * 用户分群套餐
         */
        String USER_GROUP_DISCOUNT_PACKAGE = "【用户分群套餐】";
        /**
         * 运营推荐业务
         */
        String BUSINESS_RECOMMEND = "【运营推荐业务】";
    }
}
