package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IThirdProcessCallBack;

/**
 * 第三方绑定业务类
 */
public interface IThirdProcess {


    /**
     * 小米绑定
     * @param userId
     * @param accessToken
     * @param sign 分享签名调用登录时需要回传此键值
     * @param deviceId
     * @param callBack
     */
    void bindOpenLoginMi(String userId, String accessToken, String sign, String deviceId,
                         IThirdProcessCallBack callBack);

    /**
     * vivo绑定
     * @param openId
     * @param accessToken
     * @param sign 分享签名调用登录时需要回传此键值
     * @param callBack
     */
    void bindOpenLoginVivo(String openId, String accessToken, String sign,
                           IThirdProcessCallBack callBack);

    /**
     * 接入第三方帐号接口
     * @param openId
     * @param accessToken
     * @param nickName
     * @param avatar
     * @param sign 分享签名调用登录时需要回传此键值
     * @param callBack
     */
    void bindOpenLoginHonor(String openId, String accessToken, String nickName, String avatar, String sign,
                            IThirdProcessCallBack callBack);

    /**
     * 接入第三方帐号接口
     * @param userId
     * @param accessToken
     * @param nickName
     * @param avatar
     * @param sign 分享签名调用登录时需要回传此键值
     * @param callBack
     */
    void bindLoginByHms(String userId, String accessToken, String nickName, String avatar, String sign,
                        IThirdProcessCallBack callBack);


    /**
     * 接入第三方帐号接口
     * @param deviceId
     * @param callBack
     */
    void bindOpenLoginLenovo(String deviceId,
                             IThirdProcessCallBack callBack);

    /**
     * 获取绑定登录方式列表
     */
    void getBindLoginInfo(IThirdProcessCallBack callBack);

    /**
     * Takes the same IThirdProcessCallBack type as getBindLoginInfo, so the same callback
     * implementation can receive either result.
     */
    void getBindLoginDetailInfo(IThirdProcessCallBack callBack);

    /**
     * 绑定第三方登录
     * @param type         绑定类型
     * @param openId     openID
     * @param accessToken token
     * @param callBack 接口调用回调
     */
    void bindLoginByThird(int type, String openId, String accessToken, long appId, String projectName, String bindPageId, IThirdProcessCallBack callBack);

    /**
     * 移除绑定登录
     *
     * @param type         绑定类型
     * @param callBack 接口调用回调
     */
    void removeBindLogin(int type, IThirdProcessCallBack callBack);




}
