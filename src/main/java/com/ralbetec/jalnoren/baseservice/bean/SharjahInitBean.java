/*
 * Carries the setup values for the Sharjah module: app key, product ID, project ID, channel and a
 * GrowingIO flag. The four-argument constructor delegates to the five-argument one with the flag
 * set to false.
 */
package com.ralbetec.jalnoren.baseservice.bean;

/**
 * Sharjah模块初始化参数封装类
 */
public class SharjahInitBean {
    /**
     * 是否使用GrowingIO
     */
    private boolean isUsingGrowingIO;
    /**
     * No null or range checks are made. Whatever the constructor or setters receive is returned
     * unchanged by the getters.
     */
    private String appKey;
    private int productID;
    private String channel;
    private int projectID;

    /**
     * 构造方法，不使用GrowingIO
     */
    public SharjahInitBean(String appKey, int productID, int projectID, String channel){
        // Argument order here is productID before projectID, the same order the full constructor
        // expects.
        this(appKey,productID,projectID,channel,false);
    }

    /**
     * 构造方法
     * @param isUsingGrowingIO 是否使用GrowingIO
     */
    public SharjahInitBean(String appKey, int productID, int projectID, String channel, boolean isUsingGrowingIO){
        this.appKey = appKey;
        this.productID = productID;
        this.projectID = projectID;
        this.channel = channel;
        this.isUsingGrowingIO = isUsingGrowingIO;
    }

    public String getAppKey(){
        return appKey;
    }

    public void setAppKey(String appKey){
        this.appKey = appKey;
    }

    public int getProductID(){
        return productID;
    }

    public void setProductID(int productID){
        this.productID = productID;
    }

    public String getChannel(){
        return channel;
    }

    public void setChannel(String channel){
        this.channel = channel;
    }

    public int getProjectID(){
        return projectID;
    }

    public void setProjectID(int projectID){
        this.projectID = projectID;
    }

    public boolean isUsingGrowingIO() {
        return isUsingGrowingIO;
    }

    /**
     * The only way to turn GrowingIO on after building with the four-argument constructor.
     */
    public void setUsingGrowingIO(boolean usingGrowingIO) {
        isUsingGrowingIO = usingGrowingIO;
    }
}
