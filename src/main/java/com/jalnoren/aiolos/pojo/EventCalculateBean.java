package com.jalnoren.aiolos.pojo;

/**
 * 计数事件（类型20）：同一会话内事件id和参数都相同的事件合并为一条，count累加
 */
public class EventCalculateBean extends EventBean {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 合并依据：事件id、两个参数和会话id
     */
    public String getMd5Arg() {
        return nonNull(getEventid()) + "\u0001" + nonNull(getEventArg1()) + "\u0001" + nonNull(getEventArg2()) + "\u0001" + nonNull(getEventSessionid());
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
