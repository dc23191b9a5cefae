/*
 * Carries per-placement settings that the caller builds up through setters. They cover a UI
 * callback, audio mode, image types, processNumber, flags that skip installed-app and blacklist
 * logic, a default data path, a page code, a utm map and a place id. Every setter only stores its
 * value except setImageType, which also appends to a lazily created imageTypeList. The nested
 * interfaces list the int values expected for audioMode and imageType. getDefaultDataPath and
 * getPageCodeStr return "" for null, but the callback and utmData may be null.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IPlaceUiCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 描述：    位置配置信息
 */
public class PlaceConfig {

    private int audioMode;
    private int imageType;
    private List<Integer> imageTypeList;
    /**
     * Stays 1 unless setProcessNumber is called; the booleans below start false.
     */
    private int processNumber = 1;  //请多少位的
    private boolean isAdvancePlace = false; //是否是优先位
    private boolean isPushAllApp = false;
    private boolean isSingle;
    private IPlaceUiCallback mIPlaceUiCallback;
    private boolean isDoNotProcessInstalledLogic;
    private boolean isDoNotProcessBlackListLogic;
    private String defaultDataPath;
    private boolean isOnlyGetDefaultData;
    private String pageCodeStr;
    private Map<String, String> utmData;
    private int placeId;

    public void setPlaceId(int placeId) {
        this.placeId = placeId;
    }

    public int getPlaceId() {
        return placeId;
    }

    public boolean isOnlyGetDefaultData() {
        return isOnlyGetDefaultData;
    }

    public void setOnlyGetDefaultData(boolean onlyGetDefaultData) {
        isOnlyGetDefaultData = onlyGetDefaultData;
    }

    public void setDefaultDataPath(String defaultDataPath) {
        this.defaultDataPath = defaultDataPath;
    }

    public String getDefaultDataPath() {
        if (defaultDataPath == null) return "";
        return defaultDataPath;
    }

    public boolean isDoNotProcessInstalledLogic() {
        return isDoNotProcessInstalledLogic;
    }

    public void setDoNotProcessInstalledLogic(boolean doNotProcessInstalledLogic) {
        isDoNotProcessInstalledLogic = doNotProcessInstalledLogic;
    }

    public boolean isDoNotProcessBlackListLogic() {
        return isDoNotProcessBlackListLogic;
    }

    public void setDoNotProcessBlackListLogic(boolean doNotProcessBlackListLogic) {
        isDoNotProcessBlackListLogic = doNotProcessBlackListLogic;
    }

    /**
     * Stores whatever is passed, including null, with no check.
     */
    public void setIPlaceUiCallback(IPlaceUiCallback IPlaceUiCallback) {
        mIPlaceUiCallback = IPlaceUiCallback;
    }

    public boolean isPushAllApp() {
        return isPushAllApp;
    }

    public void setPushAllApp(boolean pushAllApp) {
        isPushAllApp = pushAllApp;
    }

    public boolean isAdvancePlace() {
        return isAdvancePlace;
    }

    public void setAdvancePlace(boolean advancePlace) {
        isAdvancePlace = advancePlace;
    }

    public int getProcessNumber() {
        return processNumber;
    }

    public void setProcessNumber(int processNumber) {
        this.processNumber = processNumber;
    }

    public int getImageType() {
        return imageType;
    }

    /**
     * Creates the list on the first call and then returns that same instance, so additions made
     * through it accumulate.
     */
    public List<Integer> getImageTypeList() {
        if (imageTypeList == null) imageTypeList = new ArrayList<>();
        return imageTypeList;
    }

    /**
     * Each call appends. For example, setImageType(1) followed by setImageType(2) leaves imageType
     * 2 and the list [1, 2], and repeating a value adds a duplicate.
     */
    public void setImageType(int imageType) {
        this.imageType = imageType;
        getImageTypeList().add(imageType);
    }

    /**
     * Replaces the whole list, dropping anything setImageType added before. Passing null makes the
     * next getImageTypeList create a fresh empty list, and passing an unmodifiable list makes
     * later setImageType calls throw.
     */
    public void setImageTypeList(List<Integer> imageTypeList) {
        this.imageTypeList = imageTypeList;
    }

    public IPlaceUiCallback getIPlaceUiCallback() {
        return mIPlaceUiCallback;
    }

    public int getAudioMode() {
        return audioMode;
    }

    public String getPageCodeStr() {
        if (pageCodeStr == null) {
            return "";
        }
        return pageCodeStr;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public Map<String, String> getUtmData() {
        return utmData;
    }

    public void setAudioMode(int audioMode) {
        this.audioMode = audioMode;
    }

    public void setPageCodeStr(String pageCodeStr) {
        this.pageCodeStr = pageCodeStr;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public void setUtmData(Map<String, String> utmData) {
        this.utmData = utmData;
    }

    /**
     * Values meant for audioMode.
     */
    public interface AudioPlayMode {
        int NO_AUDIO = 0; //没有音频
        int NORMAL = 1;  //正常的有音频玩法
        int ONLY_PLAY_WITH_PLACE_INFO = 2; //只有填充时播放
    }

    /**
     * Values meant for imageType; their names match AppInfoBean's four image fields.
     */
    public interface ImageType {
        int LANDSCAPE_PIC = 1;
        int VERTICAL_PIC = 2;
        int LOGO = 3;
        int LANDSCAPE_MIN_PIC = 4;
    }
}
