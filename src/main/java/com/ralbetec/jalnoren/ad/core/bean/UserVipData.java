package com.ralbetec.jalnoren.ad.core.bean;

import com.meituan.robust.ChangeQuickRedirect;

/** VIP信息. */
public class UserVipData {

    public static ChangeQuickRedirect changeQuickRedirect;

    /** 是否是Vip. */
    private boolean isVip;

    /** vip开始时间. */
    private long vipStartTime;

    /** vip结束时间. */
    private long vipEndTime;

    /** 判断是否是vip.
     * @return True表示Vip用户,False表示非Vip用户 vip默认返回false*/
    public boolean isVip() {
        // Returned as stored. The start and end times are never compared with the current time
        // here, so a past range still reads true.
        return isVip;
    }

    /** 设置是否是VIP.
     * @param vip True表示是vip,false表示不是vip */
    public void setVip(boolean vip) {
        isVip = vip;
    }

    /** 获取vip的开始时间.
     * @return vip开始时间 */
    public long getVipStartTime() {
        // Defaults to 0. The time unit is whatever the caller stores.
        return vipStartTime;
    }

    /** 设置vip开始时间.
     * @param vipStartTime vip开始时间 */
    public void setVipStartTime(long vipStartTime) {
        this.vipStartTime = vipStartTime;
    }

    /** 获取vip的结束时间.
     * @return vip结束时间 */
    public long getVipEndTime() {
        return vipEndTime;
    }

    /** 设置vip结束时间.
     * @param vipEndTime vip结束时间 */
    public void setVipEndTime(long vipEndTime) {
        this.vipEndTime = vipEndTime;
    }
}
