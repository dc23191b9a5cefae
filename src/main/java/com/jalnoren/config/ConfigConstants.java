package com.jalnoren.config;

/**
 * 远程配置文件中的字段名常量
 */
public class ConfigConstants {
    /**
     * 关于奇奇的音频
     */
    public static String QIQI_INTRODUCTION_AUDIO = "matrix_QIQI_Introduction_audio";
    /**
     * 家长中心入口文案
     */
    public static String VIP_PC_ENTER_TEXT = "matrix_VIP_PC_Enter_Text";
    /**
     * VIP活动入口
     */
    public static String VIP_ACTIVITY_ENTRY = "matrix_VIP_Activity_Entry";
    /**
     * VIP权益图片
     */
    public static String VIP_ENTITLEMENT_IMG = "matrix_VIP_Entitlement_Img";
    /**
     * VIP权益横幅图片
     */
    public static String Matrix_VIP_Banner_Entitlement_Img = "matrix_VIP_Banner_Entitlement_Img";
    /**
     * VIP题目
     */
    public static String VIP_QUESTION = "matrix_VIP_Question";
    /**
     * 家长中心二维码
     */
    public static String PC_QRCode = "matrix_PC_QRCode";
    /**
     * VIP 品牌介绍
     */
    public static String VIP_BRAND_INTRODUCE = "matrix_VIP_Brand_Introduce";
    /**
     * VIP详情页底部福利文案
     */
    public static final String MATRIX_VIP_TIP_BOTTOM_WELFARE = "matrix_VIP_Tip_Bottom_Welfare";
    /**
     * VIP指引
     */
    public static String VIP_INTRODUCE = "matrix_VIP_Introduce";
    /**
     * 购买须知
     */
    public static String VIP_READ_ME = "matrix_VIP_Purchase_Information";
    /**
     * 家长中心默认休息时间
     */
    public static final String MATRIX_PC_DEFAULTRESTTIME = "matrix_PC_DefaultRestTime";
    /**
     * 首页音频专辑
     */
    public static String HOME_AUDIO_ALBUM = "matrix_HomeAudioAlbum";
    /**
     * 关于取消购买
     */
    public static String CANCEL_PURCHASES = "matrix_VIP_Cancel_Purchases";

    /**
     * 休息时的故事音频
     */
    public static final String MATRIX_REST_STORY_AUDIO = "matrix_Rest_Story_Audio";
    /**
     * 家长中心分类
     */
    public static final String CATEGORY_PARENTCENTER = "ParentCenter";
    /**
     * 会员中心分类
     */
    public static final String CATEGORY_MEMBERCENTER = "MembershipCenter";
    /**
     * 首页串门的图标
     */
    public static final String MATRIX_HOME_WEBCAR_ICON = "matrix_Home_Webcar_Icon";
    /**
     * 微信支付开关
     */
    public static final String MATRIX_PAY_WX_SWITCH = "matrix_Pay_WX_Switch";
    /**
     * 客服开关
     */
    public static final String PC_CUSTOMER_SERVICE_SWITCH = "matrix_PC_CS_Switch";
    /**
     * 自有渠道支付开关
     */
    public static final String MATRIX_PAY_SELF_CHANNEL_SWITCH = "matrix_Pay_Self_Channel_Switch";

    /**
     * VIP配置
     */
    public static final String MATRIX_VIP_CONFIG = "matrix_VIP_Config";

    /**
     * VIP续费配置
     */
    public static final String MATRIX_VIP_RENEWAL = "matrix_VipRenewal";

    /**
     * 支付AB测试配置
     */
    public static final String Matrix_Pay_ABTest = "matrix_Pay_ABTest";
    /**
     * VIP优惠券配置
     */
    public static final String MATRIX_VIP_COUPON = "matrix_VIP_Coupon";
    /**
     * VIP支付成功操作配置项
     */
    public static final String MATRIX_VIP_PAY_SUCCESS_OPERATION = "matrix_VIP_Pay_Success_Operation";
    /**
     * 业务推荐配置项
     */
    public static final String MATRIX_BUSINESS_RECOMMEND = "matrix_Business_Recommend";
    /**
     * 商品解锁配置
     */
    public static final String MATRIX_VIP_GOODSUNLOCKCONFIG = "matrix_VIP_GoodsUnlockConfig";
    /**
     * VIP推荐APP列表 配置文件
     */
    public static final String MATRIX_VIP_APP_RECOMMEND = "matrix_VIP_App_Recommend";

    /**
     * VIP推荐产品列表 配置文件
     */
    public static final String MATRIX_VIP_PRODUCT_RECOMMEND = "matrix_VIP_Product_Recommend";

    /**
     * 奇奇陪伴状态配置
     */
    public static final String Matrix_Accompany_QiQi_State = "matrix_Accompany_QiQi_State";

    /**
     * MV状态配置
     */
    public static final String MATRIX_MV_STATE = "matrix_MV_State";
    /**
     * 应用内商店通用配置
     */
    public static final String MATRIX_INAPPSHOP_COMMON = "matrix_InAppShop_Common";
    /**
     * 应用内商店VIP链接配置
     */
    public static final String MATRIX_INAPPSHOP_VIPLINK = "matrix_InAppShop_VipLink";
    /**
     * MV部分的推荐位
     */
    public static final String MATRIX_MV_RECOMMENDED_POSITION = "matrix_MV_Recommended_Position";
    /**
     * 宝盒地址
     */
    public static final String MATRIX_BUS_BOX_URL = "matrix_Bus_Box_Url";
    /**
     * 会员优惠券
     */
    public static final String MATRIX_MEMBERSHIP_COUPON = "matrix_Membership_Coupon";

    /**
     * 过期会员优惠券
     */
    public static final String MATRIX_MEMBERSHIP_OVERDUE_COUPON = "matrix_Membership_Overdue_Coupon";

    /**
     * 分享与登录配置
     */
    public static final String MATRIX_SHARELOGINCONFIG = "matrix_ShareLoginConfig";
    /**
     * 宝宝巴士更新配置
     */
    public static final String MATRIX_JALNOREN_UPDATE = "matrix_JalnoRen_Update";
    /**
     * 取消订阅需要验证协议
     */
    public static final String MATRIX_UNSUBSCRIPTION_NEED_CHECK_PROTOCOL = "matrix_UnSubscription_Need_Check_Protocol";
    /**
     * 欢迎页MV专题推广视频
     */
    public static final String MATRIX_WELCOME_MV_SUBJECT_PROMOTION_VIDEO = "matrix_Welcome_Mv_Subject_Promotion_Video";
    /**
     * B3 VIP配置
     */
    public static final String MATRIX_B3_VIP = "matrix_B3_VIP";

    /**
     * VIP用户分组优惠套餐
     */
    public static final String MATRIX_VIP_USER_GROUP_DISCOUNT_PACKAGE = "matrix_VIP_User_Group_Discount_Package";

    /**
     * 华为应用市场下载信息
     */
    public static String HW_MARKET_DOWNLOAD = "matrix_Hw_Market_Download";

    /**
     * 插屏广告VIP按钮配置
     */
    public static final String MATRIX_AD_INTERSTITIAL_VIP_BTN = "matrix_Ad_Interstitial_Vip_Btn";
    /**
     * vivo通道自更新应用相关信息
     */
    public static final String MATRIX_VIVO_SELF_UPDATE = "matrix_Vivo_Self_Update";

    /**
     * 是否采集网络相关信息
     */
    public static final String MATRIX_NET_INFO_COLLECT_SWITCH = "matrix_Net_Info_Collect_Switch";

    /**
     * 家长中心题目配置
     */
    public static final String MATRIX_PC_QUESTION_CONFIG = "matrix_PC_Question_Config";
    /**
     * 家长中心商城配置
     */
    public static final String MATRIX_PC_MALL_CONFIG = "matrix_PC_Mall_Config";

    /**
     * 热更新相关配置
     */
    public static final String MATRIX_HOT_FIX = "matrix_Hot_Fix";
    /**
     * bugly 状态配置
     */
    public static final String MATRIX_BUGLY_STATE = "matrix_Bugly_State";

}
