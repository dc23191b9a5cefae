package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IBabyInfoCallBack;

/**
 * 宝宝信息BIZ类
 */
public interface IBabyInfo {
    /**
     * 添加宝宝信息
     *
     * @param babyId        宝宝ID
     * @param babyName      宝宝昵称
     * @param babySex       宝宝性别,0表示女，1表示男
     * @param callBack      接口调用回调
     */
    void addBabyInfo(long babyId, String babyName, int babySex, IBabyInfoCallBack callBack);


    /**
     * 添加宝宝信息
     *
     * @param babyId        宝宝ID
     * @param babyName      宝宝昵称
     * @param babySex       宝宝性别,0表示女，1表示男
     * @param birthday      生日
     * @param callBack      接口调用回调
     */
    void addBabyInfo(long babyId, String babyName, int babySex, String birthday, IBabyInfoCallBack callBack);

    /**
     * 修改宝宝信息
     *
     * @param userId        用户ID
     * @param babyId        宝宝ID
     * @param babyName      宝宝昵称
     * @param babySex       宝宝性别,0表示女，1表示男
     * @param callBack      接口调用回调
     */
    void modifyBabyInfo(long userId, long babyId, String babyName, int babySex, IBabyInfoCallBack callBack);


    /**
     * 修改宝宝信息
     *
     * @param userId        用户ID
     * @param babyId        宝宝ID
     * @param babyName      宝宝昵称
     * @param babySex       宝宝性别,0表示女，1表示男
     * @param birthday      生日
     * @param callBack      接口调用回调
     */
    void modifyBabyInfo(long userId, long babyId, String babyName, int babySex, String birthday, IBabyInfoCallBack callBack);

    /**
     * 获取宝宝信息列表
     *
     * @param callBack      接口调用回调
     */
    void getBabyInfoList(IBabyInfoCallBack callBack);

    /**
     * 添加多个宝宝信息(家庭版多宝宝使用)
     *
     * @param babyId        宝宝ID
     * @param babyName      宝宝昵称
     * @param babySex       宝宝性别,0表示女，1表示男
     * @param callBack      接口调用回调
     */
    void addMoreBabyInfo(long babyId, String babyName, int babySex, IBabyInfoCallBack callBack);


    /**
     * 添加多个宝宝信息(家庭版多宝宝使用)
     *
     * @param babyId        宝宝ID
     * @param babyName      宝宝昵称
     * @param babySex       宝宝性别,0表示女，1表示男
     * @param birthday      生日
     * @param callBack      接口调用回调
     */
    void addMoreBabyInfo(long babyId, String babyName, int babySex, String birthday,IBabyInfoCallBack callBack);

}
