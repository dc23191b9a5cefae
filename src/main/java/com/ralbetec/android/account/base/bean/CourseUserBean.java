package com.ralbetec.android.account.base.bean;

/**
 * 课程用户（登录或更新后服务端返回）
 */
public class CourseUserBean {
    private String customUid;
    private String name;
    private String headImg;
    private int sex;

    public String getCustomUid() {
        return customUid;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getSex() {
        return sex;
    }
}
