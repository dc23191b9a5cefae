package com.ralbetec.android.account.base.interfaces;

import com.ralbetec.android.account.base.bean.BabyInfo;
import com.ralbetec.android.account.base.bean.UserBean;

import java.util.List;

/**
 * 本地保存的帐号信息：当前用户与宝宝列表
 */
public interface IAccountPersonal {

    UserBean getUserBean();

    List<BabyInfo> getBabyInfoList();
}
