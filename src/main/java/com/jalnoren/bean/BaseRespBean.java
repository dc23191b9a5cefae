package com.jalnoren.bean;

/**
 * 接口通用返回：status 为 "1" 表示成功，info 为说明，data 为数据
 */
public class BaseRespBean<T> {
    private String status;
    private String info;
    private T data;

    public boolean isSuccess() {
        return "1".equals(status);
    }

    public String getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
