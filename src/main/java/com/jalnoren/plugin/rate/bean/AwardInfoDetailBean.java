/*
 * Holds the activity-data response: the user's claim state and a list of award entries.
 * getActivityName and getAwardCode read only the first list entry, after a Robust patch hook. When
 * the list is null, empty or starts with null, they return an empty string. hasReceiveAward treats
 * missing user info as not claimed.
 */
package com.jalnoren.plugin.rate.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 描述：获取奖励信息的详细信息
 */
public class AwardInfoDetailBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    //用户的领奖情况
    private UserInfoBean userInfo;

    //活动和奖励信息
    private List<AwardInfoBean> awardList;


    public String getActivityName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getActivityName()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Only index 0 is read. Example: for a list [null, X], the method returns "" rather than
        // X's value.
        if (awardList != null && !awardList.isEmpty()) {
            AwardInfoBean awardInfoBean = awardList.get(0);
            if (awardInfoBean != null) {
                // Gson fills activityName from the JSON key awardName, so this returns that value,
                // which is null if the key was absent.
                return awardInfoBean.activityName;
            }
        }
        return "";
    }

    public String getAwardCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getAwardCode()", new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        if (awardList != null && !awardList.isEmpty()) {
            AwardInfoBean awardInfoBean = awardList.get(0);
            if (awardInfoBean != null) {
                return awardInfoBean.awardCode;
            }
        }
        return "";
    }

    public List<AwardInfoBean> getAwardList() {
        return awardList;
    }

    /**
     * Has no patch hook. Only the exact value 1 counts as claimed, so 0, 2 or a negative number
     * all give false.
     */
    public boolean hasReceiveAward() {
        if (userInfo == null) {
            return false;
        } else {
            //0-未领奖 1-已领奖
            return userInfo.receiveAward == 1;
        }
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setAwardList(List<AwardInfoBean> awardList) {
        this.awardList = awardList;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * A receiveAward missing from the JSON stays at the int default of 0, which hasReceiveAward
     * reads as not claimed.
     */
    public static class UserInfoBean {
        //0-未领奖 1-已领奖
        public int receiveAward;
    }

    public static class AwardInfoBean {

        //奖励名称
        @SerializedName("awardName")
        public String activityName;

        public String awardCode;

        public String awardID;

        //奖励类型
        public int awardType;

    }

}
