package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.bean.LoginReq;
import com.ralbetec.android.account.personalcenter.bean.ThirdLoginReq;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ICourseLoginCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILoginCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IShareSignAppCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.OnGetLoginQRCodeCallback;

/**
 * 登录BIZ类
 */
public interface ILogin {

    /**
     * 手机登录、注册相关
     *
     * @param phone    手机号
     * @param code     验证码
     * @param callBack 接口调用回调
     */
    void phoneLoginOrRegister(String phone, String code, ILoginCallBack callBack);

    /**
     * Same phone login or register entry as the two-string overload, but the caller supplies a
     * ready-built LoginReq instead of separate phone and code values.
     */
    void phoneLoginOrRegister(LoginReq loginReq, final ILoginCallBack callBack);

    /**
     * 帐号，密码或短信验证码登录
     *
     * @param phone       手机号
     * @param password    密码
     * @param code        验证码
     * @param callBack 接口调用回调
     */
    void loginByPwdOrSms(String phone, String password, String code, ILoginCallBack callBack);

    /**
     * 邮箱登录
     * @param account
     * @param password
     * @param verificationCode
     * @param callBack
     */
    void loginByEmail(String account, String password, String verificationCode, ILoginCallBack callBack);

    /**
     * 获取课程训练营微信扫码关注公众号需要的二维码
     * @param callback
     */
    void getWeChatLoginQrCode(OnGetLoginQRCodeCallback callback);

    /**
     *
     * @param scene
     * @param width
     * @param height
     * @param hashValue
     * @param category
     * @param callback
     */
    default void getWeChatLoginQrCode(String scene,int width, int height, String hashValue, String category,
                                      OnGetLoginQRCodeCallback callback) {

    }

    /**
     * 通过二维码取令牌
     * @param qrcodeId
     * @param callback
     */
    void getQRCodeLoginResult(String qrcodeId,ILoginCallBack callback);

    /**
     * 获取分享签名应用信息
     * @param callBack
     */
    void getShareSignApp(IShareSignAppCallBack callBack);

    /**
     * 课程训练营登陆或者更新用户信息
     * @param className 班级名称
     * @param classNum 班级编号
     * @param mobileMd5Or4g 手机号（MD5）或者后4位
     * @param evelFlag 儿童编号标识
     * @param school 学校
     * @param callBack 接口调用回调
     */
    void loginOrUpdateUser(String className, String classNum, String mobileMd5Or4g, int evelFlag, String school,
                           ICourseLoginCallBack callBack);
    /**
     * 绑定手机号后登录
     * @param phone    手机号
     * @param sex      性别
     * @param nickName 用户名，可为空
     * @param callBack 接口调用回调
     */
    void openOne235Login(String phone, int sex, String nickName, ILoginCallBack callBack);

    /**
     * 小米账号登录
     * @param userId       用户ID
     * @param serviceToken token
     * @param sign 分享签名调用登录时需要回传此键值
     * @param deviceId     设备Id
     * @param callBack 接口调用回调
     */
    void loginMi(String userId, String serviceToken, String sign, String deviceId, ILoginCallBack callBack);

    /**
     * vivo账号登录
     * @param openId      用户
     * @param accessToken 权限
     * @param sign 分享签名调用登录时需要回传此键值
     * @param callBack 接口调用回调
     */
    void loginVivo(String openId, String accessToken, String sign, ILoginCallBack callBack);

    /**
     * Honor账号登录
     * @param openId          openId
     * @param accessToken     权限
     * @param sign 分享签名调用登录时需要回传此键值
     * @param oaid            oaid
     * @param deviceId        设备Id
     * @param callBack 接口调用回调
     */
    void loginHonor(String openId, String accessToken, String sign, String oaid, String deviceId, ILoginCallBack callBack);

    /**
     * 华为鸿蒙账号登录
     * @param userId      用户
     * @param accessToken 权限
     * @param sign 分享签名调用登录时需要回传此键值
     * @param type        类型
     * @param deviceId    设备Id
     * @param callBack 接口调用回调
     */
    void loginHsm(String userId, String accessToken, String sign, String type, String deviceId, ILoginCallBack callBack);

    /**
     * 联想/乐档
     * @param deviceId 设备唯一标识符
     * @param callBack 接口调用回调
     */
    void loginLenovo(String deviceId, ILoginCallBack callBack);

    /**
     * 第三方自动注册
     * @param req      请求实体
     * @param callBack 接口调用回调
     */
    void loginByThirdAutoRegister(ThirdLoginReq req, ILoginCallBack callBack);

    /**
     * 分享签名登录
     *
     * @param loginType 登录类型
     * @param sign      签名
     * @param token     令牌
     * @param callBack  接口调用回调
     */
    void loginShareSign(String loginType, String sign, String token, ILoginCallBack callBack);

    /**
     * 通过tokenSign登录
     * @param loginTokenSign
     * @param callBack
     */
    void loginByTokenSign(String loginTokenSign, ILoginCallBack callBack);

    /**
     * 自动登录，自动登录需要判断用户是否已登录
     *
     * @param callBack 接口调用回调
     */
    void loginAuto(ILoginCallBack callBack);

}
