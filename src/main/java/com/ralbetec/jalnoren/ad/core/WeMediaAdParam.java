/*
 * Mutable request parameters for media ads. Nested interfaces hold the constant sets meant for the
 * int and map fields (image types, audio modes, UTM keys) and the callback type for UI updates.
 * Values are stored as given with no range checks. Only defaultDataPath and pageCodeStr are
 * normalized on read, to "" when null.
 */
package com.ralbetec.jalnoren.ad.core;

import java.util.List;
import java.util.Map;

public class WeMediaAdParam {
    // 设置广告素材类型，如横幅图，竖版等
    private int imageType;

    // 设置广告素材规格列表
    private List<Integer> imageTypeList;

    /**
     * 是否是单视频
     */
    private boolean isSingle;

    /**
     * 是否提前加载
     */
    private boolean isAdvancePlace;

    /**
     * 广告位ID
     */
    private int placeId;

    /**
     * 缓存过滤处理到第X个，默认处理到第1个
     */
    private int processNumber = 1;

    /**
     * 设置默认资源播放路径
     */
    private String defaultDataPath;

    /**
     * 地址类型参数
     */
    private String pageCodeStr;

    /**
     * Google UTM 参数
     */
    private  Map<String,String> utmData;

    /**
     * 播放模式
     */
    public int audioMode;

    /**
     * 是否不处理黑名单广告
     */
    private boolean isDoNotProcessBlackListLogic;

    /** 是否不处理已安装APP广告 */
    private boolean isDoNotProcessInstalledLogic;

    /**
     * The field has the same simple name as its interface type. The getter and setter therefore
     * spell the type as WeMediaAdParam.IPlaceUiCallback, and in expressions such as
     * this.IPlaceUiCallback the name refers to the field.
     */
    private IPlaceUiCallback  IPlaceUiCallback;


    /**
     * Keys for the map passed to setUtmData. The map itself is stored as given and stays null if
     * never set.
     */
    public interface GoogleUTMKey{
        /**
         * 来源渠道
         */
        String SOURCE = "utm_source";
        /***
         * 媒介
         */
        String MEDIUM = "utm_medium";
        /**
         * 推广系列
         */
        String CAMPAIGN = "utm_campaign";
        /**
         * 关键词
         */
        String TERM = "utm_term";

    }

    /**
     * Values for imageType and for entries of imageTypeList. setImageType accepts any int, so
     * nothing rejects values outside 1 to 4.
     */
    public interface ImageType {
        /**
         * 横幅图
         */
        int LANDSCAPE_PIC = 1;
        /**
         * 竖图
         */
        int VERTICAL_PIC = 2;

        /**
         * Logo
         */
        int LOGO = 3;

        /**
         * 横幅缩小版
         */
        int LANDSCAPE_MIN_PIC = 4;
    }

    /**
     * Values for audioMode, which is 0, equal to NO_AUDIO, until set.
     */
    public interface AudioPlayMode{
        /**
         * 不播放
         */
        int NO_AUDIO = 0;
        /**
         * 全部都播
         */
        int NORMAL = 1;
        /**
         * 广告位有值才播放
         */
        int ONLY_PLAY_WITH_PLACE_INFO = 2;
    }

    public interface IPlaceUiCallback {
        /**
         * 如果是自渲染顺便更新ui
         */
        public void updateUiData(Map<String,String> utmData);
    }


    /**
     * audioMode is a public field, so code can bypass these accessors and read or write it
     * directly.
     */
    public int getAudioMode() {
        return audioMode;
    }

    public void setAudioMode(int audioMode) {
        this.audioMode = audioMode;
    }

    /**
     * Returns "" when unset, so a new instance yields "" rather than null. An explicitly set empty
     * string comes back unchanged.
     */
    public String getDefaultDataPath() {
        return defaultDataPath== null? "" : defaultDataPath;
    }

    public void setDefaultDataPath(String defaultDataPath) {
        this.defaultDataPath = defaultDataPath;
    }

    public int getImageType() {
        return imageType;
    }

    /**
     * Null when setImageTypeList was never called. Otherwise returns the stored list itself, not a
     * copy.
     */
    public List<Integer> getImageTypeList() {
        return imageTypeList;
    }

    public String getPageCodeStr() {
        return pageCodeStr== null? "" : pageCodeStr;
    }

    public int getPlaceId() {
        return placeId;
    }

    /**
     * Starts at 1 from its initializer. The setter accepts 0 or negative values without checking.
     */
    public int getProcessNumber() {
        return processNumber;
    }

    public  Map<String,String>  getUtmData() {
        return utmData;
    }

    public boolean isAdvancePlace() {
        return isAdvancePlace;
    }

    public boolean isDoNotProcessBlackListLogic() {
        return isDoNotProcessBlackListLogic;
    }

    public boolean isDoNotProcessInstalledLogic() {
        return isDoNotProcessInstalledLogic;
    }

    public WeMediaAdParam.IPlaceUiCallback getIPlaceUiCallback() {
        return IPlaceUiCallback;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setAdvancePlace(boolean advancePlace) {
        isAdvancePlace = advancePlace;
    }

    public void setDoNotProcessBlackListLogic(boolean doNotProcessBlackListLogic) {
        isDoNotProcessBlackListLogic = doNotProcessBlackListLogic;
    }

    public void setDoNotProcessInstalledLogic(boolean doNotProcessInstalledLogic) {
        isDoNotProcessInstalledLogic = doNotProcessInstalledLogic;
    }

    public void setIPlaceUiCallback(WeMediaAdParam.IPlaceUiCallback IPlaceUiCallback) {
        this.IPlaceUiCallback = IPlaceUiCallback;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setImageTypeList(List<Integer> imageTypeList) {
        this.imageTypeList = imageTypeList;
    }

    public void setPageCodeStr(String pageCodeStr) {
        this.pageCodeStr = pageCodeStr;
    }

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public void setProcessNumber(int processNumber) {
        this.processNumber = processNumber;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public void setUtmData(Map<String, String> utmData) {
        this.utmData = utmData;
    }
}
