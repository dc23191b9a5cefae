package com.jalnoren.aiolos.pojo;

import java.util.List;

/**
 * 一次事件上报的数据：应用信息、设备信息和缓存文件中的事件行
 */
public class DataBean {
    private AppBean app;
    private DevBean dev;
    private List<String> events;

    public AppBean getApp() {
        return app;
    }

    public void setApp(AppBean app) {
        this.app = app;
    }

    public DevBean getDev() {
        return dev;
    }

    public void setDev(DevBean dev) {
        this.dev = dev;
    }

    public List<String> getEvents() {
        return events;
    }

    public void setEvents(List<String> events) {
        this.events = events;
    }
}
