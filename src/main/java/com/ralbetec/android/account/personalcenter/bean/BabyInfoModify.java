package com.ralbetec.android.account.personalcenter.bean;

import com.ralbetec.android.account.base.bean.BabyInfo;

/**
 * 添加、修改宝宝信息接口的数据：保存后的宝宝信息
 */
public class BabyInfoModify {
    private BabyInfo babyInfo;

    public BabyInfo getBabyInfo() {
        return babyInfo;
    }
}
