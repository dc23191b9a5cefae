package com.jalnoren.aiolos.pojo;

/**
 * 页面路径的一条数据：场景（viewName为空）或场景内的一个元素
 */
public class PageTrackingBean {
    private String sessionId;
    private String viewName = "";
    private int viewClickCount;
    private long viewFirstActiveTime;
    private int viewIndexInSession;
    private int viewIndexInScreen;
    private String viewPrevious;
    private String viewIsEnd;
    private String screenName;
    private int screenIndexInSession;
    private long screenEnterTime;
    private long screenStayDuration;
    private String screenPrevious;
    private String screenIsEnd;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public int getViewClickCount() {
        return viewClickCount;
    }

    public void setViewClickCount(int viewClickCount) {
        this.viewClickCount = viewClickCount;
    }

    public long getViewFirstActiveTime() {
        return viewFirstActiveTime;
    }

    public void setViewFirstActiveTime(long viewFirstActiveTime) {
        this.viewFirstActiveTime = viewFirstActiveTime;
    }

    public int getViewIndexInSession() {
        return viewIndexInSession;
    }

    public void setViewIndexInSession(int viewIndexInSession) {
        this.viewIndexInSession = viewIndexInSession;
    }

    public int getViewIndexInScreen() {
        return viewIndexInScreen;
    }

    public void setViewIndexInScreen(int viewIndexInScreen) {
        this.viewIndexInScreen = viewIndexInScreen;
    }

    public String getViewPrevious() {
        return viewPrevious;
    }

    public void setViewPrevious(String viewPrevious) {
        this.viewPrevious = viewPrevious;
    }

    public String getViewIsEnd() {
        return viewIsEnd;
    }

    public void setViewIsEnd(String viewIsEnd) {
        this.viewIsEnd = viewIsEnd;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public int getScreenIndexInSession() {
        return screenIndexInSession;
    }

    public void setScreenIndexInSession(int screenIndexInSession) {
        this.screenIndexInSession = screenIndexInSession;
    }

    public long getScreenEnterTime() {
        return screenEnterTime;
    }

    public void setScreenEnterTime(long screenEnterTime) {
        this.screenEnterTime = screenEnterTime;
    }

    public long getScreenStayDuration() {
        return screenStayDuration;
    }

    public void setScreenStayDuration(long screenStayDuration) {
        this.screenStayDuration = screenStayDuration;
    }

    public String getScreenPrevious() {
        return screenPrevious;
    }

    public void setScreenPrevious(String screenPrevious) {
        this.screenPrevious = screenPrevious;
    }

    public String getScreenIsEnd() {
        return screenIsEnd;
    }

    public void setScreenIsEnd(String screenIsEnd) {
        this.screenIsEnd = screenIsEnd;
    }
}
