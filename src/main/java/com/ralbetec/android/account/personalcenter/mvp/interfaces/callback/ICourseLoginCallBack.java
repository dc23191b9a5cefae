package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.CourseUserBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 课程用户登录（或更新）的回调
 */
public interface ICourseLoginCallBack extends ICallBack {

    void loginSuccess(CourseUserBean userBean);
}
