/*
 * Holds analytics event keys for the login and baby-info flows and forwards some events to
 * AnalysisManager.recordEvent with one or two string labels. sendQrcodeRequest passes the caller's
 * title straight through. sendAccountLoginState reports whether AccountUserData says the user is
 * logged in, but only on its first call. sendBabyInfoSexEvent turns a numeric sex code and an
 * epoch-millisecond birthday into text labels.
 */
package com.ralbetec.jalnoren.account.jalnoren.analysis;

import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 用户登录相关埋点
 */
public class LoginAnalytics {

    /**
     * 大屏二维码请求 成功率数据埋点
     */
    public static final String QRCODE_REQUEST = "G49F33424_133A_11A3_239C_B32B88B0DDDC";

    /**
     * 大屏二维码 登录成功率数据埋点
     */
    public static final String QRCODE_LOGIN_SUCCESS = "B104E1381_335A_C1CA_065D_3588B176F7A2";

    /**
     * 大屏二维码 登录时的曝光率
     */
    public static final String QRCODE_EXPOSURE = "V65E6BE58_1643_9995_F00A_F7B3D8244617";

    /**
     * 徽标打开弹窗的曝光率
     */
    public static final String LOGIN_EXPOSURE = "be19f223-43a7-4811-af83-b5d5a87a11bd";

    /**
     * 徽标登录弹窗的关闭率
     */
    public static final String LOGIN_CLOSE = "d345e8ab-787d-4341-be82-b528b4697daa";

    /**
     * 徽标登录成功率
     */
    public static final String LOGIN_SUCCESS = "a91b8cf7-1f7b-47f9-a0b0-249497af2515";

    /**
     * 信息变更次数
     */
    public static final String BABYINFO_SEX_EVENT = "H4F3760BA_5173_E849_00E0_427071D334CE";

    /**
     * 账户登录状态埋点统计
     */
    public static final String ACCOUNT_LOGIN_STATE = "E448BD193_E006_BF1F_4D36_937C93CB1747";

    /**
     * Static, so the once-only guard in sendAccountLoginState lasts as long as this class stays
     * loaded in the process. It is set before the event is recorded, so a record call that throws
     * still counts as reported.
     */
    private static boolean isHasBeenReported = false;

    /**
     * 发送二维码请求
     * @param title
     */
    public static void sendQrcodeRequest(String title){
        AnalysisManager.recordEvent(QRCODE_REQUEST,title);
    }

    /**
     * 发送二维码登录
     * @param loginType
     */
    public static void sendQrcodeLoginSuccess(String loginType){

    }

    /**
     * 发送二维码弹窗的曝光事件
     */
    public static void sendQrcodeExposure(){

    }

    /**
     * 发送登录弹窗的曝光事件
     */
    public static void sendLoginExposure(String loginSource,String keyWords){}

    /**
     * 发送关闭登录弹窗的事件
     */
    public static void sendLoginClose(String loginSource, String keyWord){}

    /**
     * 发送账户登录的成功
     */
    public static void sendLoginSuccess(String loginType, String keyWords){}

    /**
     * 发送账户的登录状态，只上报一次
     */
    public static void sendAccountLoginState(){
        if(isHasBeenReported){
            return;
        }
        isHasBeenReported=true;
        // The login state is read only at the moment of the first call; later logins or logouts in
        // the same process never produce this event.
        if(AccountUserData.INSTANCE.isLogin()){
            AnalysisManager.recordEvent(ACCOUNT_LOGIN_STATE, "在线");
        }else{
            AnalysisManager.recordEvent(ACCOUNT_LOGIN_STATE, "非在线");
        }
    }

    /**
     * 发送宝宝信息变更（性别与生日）
     * @param sex
     * @param birthday
     */
    public static void sendBabyInfoSexEvent(int sex,long birthday){
        // Sex 1 and 2 map to the male and female labels, and any other value, such as 0, maps to
        // the empty placeholder. A birthday of 0 or less also gives the placeholder. Any other
        // value is formatted as yyyy-MM-dd in the device's default time zone, so 86400000 becomes
        // 1970-01-02 under UTC.
        AnalysisManager.recordEvent(BABYINFO_SEX_EVENT,
                sex==1 ? "男":(sex==2 ? "女" : "空"),
                birthday > 0 ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(birthday)) : "空" );
    }
}
