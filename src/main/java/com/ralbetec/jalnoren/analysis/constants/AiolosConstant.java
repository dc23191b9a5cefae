/*
 * Groups fixed codes in nested interfaces: device, promotion, event, platform, account and payment
 * types, plus the short attribute keys in CS. Fields of an interface are implicitly public static
 * final, and these literals are compile-time constants, so callers copy the values into their own
 * code when compiled and must be recompiled if a value changes.
 */
package com.ralbetec.jalnoren.analysis.constants;

public class AiolosConstant {
    /**
     * Unlike the interface fields below, this is a non-final static, so it is not a compile-time
     * constant and is read at run time.
     */
    public static int EVENT_ARG_IS_NO_LIMIT_ON_LENGTH = -1;


    //设备类型
    public interface DeviceType {
        /**
         * Device codes are strings, not ints, and skip from "3" to "6": no constant here takes "4"
         * or "5".
         */
        String PHONE = "1";
        String PAD = "2";
        String TV = "3";
        String SPEAKERS = "6";
    }

    public interface PromoteType {
        /**
         * Values are lowercase brand names rather than numeric codes.
         */
        String HUAWEI = "huawei";
        String HONOR="honor";
    }

    //事件类型
    public interface EventType {
        //计时事件上报
        String TIMING = "10";
        //计数事件上报
        String COUNT = "0";
    }

    //Android的平台由2开始，Google由3开始。
    public interface Platform2 {
        /**
         * These single codes are not unique across interfaces: SPEAKERS "10" equals
         * EventType.TIMING, so a value only means something next to the interface it came from.
         */
        String ANDROID = "2";
        String GOOGLE = "3";
        String SPEAKERS = "10";
    }

    public interface Platform {
        /**
         * A second platform scheme with two-digit codes; SPEAKERS is "50" here but "10" in
         * Platform2, so the two sets cannot be mixed.
         */
        String ANDROID_PHONE = "11";
        String ANDROID_PAD = "12";
        String SPEAKERS = "50";
        String GOOGLE = "60";
    }

    // 模块名
    public interface Module {
        String PARENT = "parent";
    }

    public interface Sex {
        /**
         * The same 1 and 2 codes that the CS.SEX key comment describes.
         */
        int BOY = 1;
        int GIRL = 2;
    }

    //账户类型,1=微信，2=QQ，3=新浪微博，4=电话号码，5=邮箱，6=钉钉，7=Google，8=Facebook，9=Twitter，10=Kakao，11=Linkdln，12=WhatsApp
    public interface AccountType {
        /**
         * Int codes follow the numbering in the comment above, 1 through 12 with no gaps.
         */
        int WECHAT = 1;
        int QQ = 2;
        int SINAWEIBO = 3;
        int PHONE = 4;
        int EMAIL = 5;
        int DINGDING = 6;
        int GOOGLE = 7;
        int FACEBOOK = 8;
        int TWITTER = 9;
        int KAKAO = 10;
        int LINKEDLIN = 11;
        int WHATSAPP = 12;
    }

    //支付方式，1=微信，2=支付宝，3=其他
    public interface PayType {
        /**
         * Ints 1 to 3, matching the comment above.
         */
        int WECHAT = 1;
        int ZIFUBAO = 2;
        int OTHER = 3;
    }


    /**
     * Keys are short lowercase strings, mostly three letters, used as attribute names for a user
     * record.
     */
    public interface CS {

        //用户ID 	uco
        String ACCOUNT = "uco";

        //手机号        pho
        String PHONE = "pho";
        //年           yea
        String BABY_YEAR = "yea";
        //月           mon
        String BABY_MONTH = "mon";
        //1男2女        sex
        String SEX="sex";
        //账号权限      pow
        String ACCOUNT_POWER = "pow";

        //付费状态 	pay
        String PAID = "pay";

        //注册时间          	ret
        String REGIST_TIME = "ret";

        //支付时间 pat
        String PAY_TIME = "pat";
        // 付费方式        		pap
        String PAY_TYPE = "pap";
        //	昵称    bna
        String BABY_NICK_NAME="bna";
        // 入睡时间        nst
        String BABY_SLEEP_TIME = "nst";
        // 起床时间        net
        String BABY_WEAKUP_TIME = "net";

        //孩子性别     	bsx
        String BABY_SEX="bsx";
        // 孩子生日        bym
        String BABY_BIRTHDAY="bym";
            /**
             * BABY_AGE is the only key here with no description next to it.
             */
            String BABY_AGE="bag";
        //标签
            String USER_TAG = "tag";
        // 账号类型         uct
            String ACCOUNT_TYPE = "uct";
            String USER_ACT = "uct";

        /**
         * 孩子设置的睡觉时间 ert 时间戳（duration）
         */
        String  BABY_REST_DURATION = "ert";

        /**
         * 孩子设置的使用时间 eut 时间戳（duration）
         */
        String BABY_PLAY_DURATION="eut";

        /**
         * 用户tencent通道数据 ten 腾讯数据（json）
         */
        String USER_TEN="ten";

        /**
         * 用户订阅关系 cls 订阅（json）
         */
        String SUBSCRIPTION="cls";

        /**
         * 用户日志追踪数据 tcs 日志
         */
        String TRACK_CS="tcs";
    }

}
