/*
 * Holds one recommendation returned by the server and turns it into ready-to-show state for a
 * placement. bindPlace copies placement values from a PlacesInfoBean and app values from an
 * AppInfoBean map. It then calls applyImageType for each configured image type to pick download
 * URLs and the material ID. resolveJumpMarket, resolveLocalSound and getApkData work from fields
 * that binding writes: the package and market JSON, the unpublished markets and the place ID.
 * needsImageUpdate and buildUniqueKey check or identify the bound result. A materialID of -1 marks
 * material that is unusable.
 */
package com.ralbetec.jalnoren.wmrecommend.core.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.bbmarket.BBMarketSDKManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRFileUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRMD5Util;
import com.ralbetec.jalnoren.wmrecommend.core.business.SourceDataManager;
import com.ralbetec.jalnoren.wmrecommend.core.business.PlaceConfigCache;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.util.DefaultDataCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * WM服务器接口返回数据实体
 *
 */
public class RecommendsBean extends PlacesInfoBean {
    /**
     * 返回的推荐id
     */
    private int recommendID;

    /**
     * 标识
     */
    @SerializedName("ident")
    private String identifier;

    /**
     * Read through getTag and included in the string hashed by buildUniqueKey.
     */
    private int tag;

    /**
     * 推荐类型
     */
    private int recommentType;

    /**
     * 素材ID
     */
    private int materialID = 0;

    /**
     * 素材下载地址
     */
    private String downloadResourceUrl;

    /**
     * 按图片类型保存的素材下载地址
     */
    private Map<Integer, String> downloadResourceUrlMap;

    /**
     * 素材下载到本地的路径
     */
    private String localImagePath;

    /**
     * 保存多种类型数据素材下载到本地的路径
     */
    private Map<Integer, String> localImagePathMap;

    /**
     * 下载的声音资源本地文件地址
     */
    private String localSoundPath;

    /**
     * 声音时长，毫秒
     */
    private int soundDuration;

    /**
     * APK跳转数据
     */
    private RecommendsApkData apkData;

    /**
     * 当前要跳转的市场包名
     */
    private String curJumpMarketPackageName;

    /**
     * 当前要跳转的市场（最后决定的）
     */
    private String mMarketTag;

    /**
     * 更新时间
     */
    private int updateTime;

    private String botID;

    private boolean executeOpenMarket;

    /**
     * 点击状态
     */
    private int clickState;

    /**
     * 图片类型
     */
    private int imageType;

    /**
     * 位置ID
     */
    @SerializedName("placeID")
    private int places;

    /**
     * Exposed through getUtmData, which turns an empty map into null, so callers only need a null
     * check.
     */
    private Map<String, String> utmData;

    /**
     * Defaults to "1" and forms the last segment of buildUniqueKey, so two otherwise equal
     * recommendations in different areas get different keys.
     */
    private String areaCode = "1";

    /**
     * No-arg constructor; fields start at their declared defaults, such as materialID 0 and
     * areaCode "1".
     */
    public RecommendsBean() {

    }


    /**
     * 直接解析得到当前上架的市场
     */
    public final void resolveJumpMarket(){
        // The market SDK picks the target market from outside the app's unpublished markets. An
        // empty result leaves curJumpMarketPackageName unchanged, so getCurJumpMarketPackageName
        // falls back to the package key.
        mMarketTag = BBMarketSDKManager.get().getMarketTag(getUnPublishedMarkets());
        if(TextUtils.isEmpty(mMarketTag)) return;

        // When runEnvironment is 2 the package key is used as is; in that environment bindPlace
        // has already appended ".overseas" to it.
        if(SourceDataManager.getInstance().runEnvironment ==2){
            curJumpMarketPackageName = getPackageNameKey();
        }else{
            if(!TextUtils.isEmpty(getMarketPackageNameData())){
                // marketPackageNameData is a JSON array of RecommendsMarketData and is parsed
                // again on every call, not cached.
                List<RecommendsMarketData> recommendsMarketDataList = WMRGsonUtil.getGson().fromJson(getMarketPackageNameData(), new TypeToken<List<RecommendsMarketData>>() {
                }.getType());
                if (!WMRCollectionUtil.isEmpty(recommendsMarketDataList)) {
                    // The loop does not break, so if several entries share the market code the
                    // last one wins. With no match the field keeps its previous value.
                    for (RecommendsMarketData tempData : recommendsMarketDataList) {
                        if (tempData.getMarketCode().equals(mMarketTag)) {
                            //当前要跳转的市场包名
                            curJumpMarketPackageName = tempData.getPkName();
                        }
                    }
                }
            }
        }

    }

    /**
     * Decides which sound, if any, goes with this recommendation. It leaves localSoundPath empty
     * and soundDuration 0 whenever there is no usable file.
     */
    public final void resolveLocalSound() {
        // Sound stays enabled unless the placement config sets audioMode to 0. Any exception while
        // reading the config, for example no entry for this place, also leaves it enabled.
        boolean hasPlacesSound = true;
        try {
            PlaceConfigCache placeConfigCache = PlaceConfigCache.getInstance();
            //位置配置的audioMode为0时不使用声音
            if (!WMRCollectionUtil.isEmpty(placeConfigCache.placeConfigs)
                    && placeConfigCache.placeConfigs.get(places).getAudioMode() == 0) {
                hasPlacesSound = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!hasPlacesSound) {
            localSoundPath = "";
            soundDuration = 0;
        } else {
            //判断文件是否存在
            if(!TextUtils.isEmpty(localSoundPath)){
                // A path set earlier is kept only while its file exists. If the file is gone the
                // sound is dropped, not replaced by the placement's audio.
                if (!WMRFileUtil.checkFile(localSoundPath)) {
                    localSoundPath = "";
                    soundDuration = 0;
                }

            }else {
                // With no path yet, the placement's extended data supplies the sound if
                // isErrorData passes and the file exists. getAudioDuration has already turned
                // seconds into milliseconds, so 15 becomes 15000.
                ConcurrentHashMap<Integer, RecommendsExtendedData> extendedDataMap = PlaceConfigCache.getInstance().extendedDataMap;
                RecommendsExtendedData data = extendedDataMap != null && !extendedDataMap.isEmpty()
                        ? extendedDataMap.get(places) : null;
                WMRLog.json("WMR_位置相关信息", "使用位置的情况:", data);
                if (data != null && !data.isErrorData()) {
                    if (WMRFileUtil.checkFile(data.getLocalAudioPath())) {
                        localSoundPath = data.getLocalAudioPath();
                        soundDuration = data.getAudioDuration();
                    } else {
                        localSoundPath = "";
                        soundDuration = 0;
                    }
                } else {
                    localSoundPath = "";
                    soundDuration = 0;
                }
            }
        }
    }

    /**
     * 绑定场景数据以及APP数据
     */
    public final RecommendsBean bindPlace(int placeId, PlacesInfoBean placesData, Map<Integer, AppInfoBean> appInfoData) {
        // Empty app data makes binding return null instead of this, so callers must handle null.
        if (WMRCollectionUtil.isEmpty(appInfoData)) {
            return null;
        }

        // Placement values always overwrite the bean's own, with two exceptions. algorithmID is
        // copied only when recommentType is 2, and showTimes only when the server gave zero or
        // less.
        places = placeId;
        setKey(placesData.getKey());
        setTrafficGroupID(placesData.getTrafficGroupID());
        setUi(placesData.getUi());

        if (recommentType == 2) {
            setAlgorithmID(placesData.getAlgorithmID());
        }

        setAbGroupNo(placesData.getAbGroupNo());
        setIsContrast(placesData.getIsContrast());
        if (getShowTimes() <= 0) {
            setShowTimes(placesData.getShowTimes());
        }
        // If the app is missing from the map, the bean is still returned with only the placement
        // fields bound, and no app, package or image data is applied.
        if (appInfoData.containsKey(getAppID())) {
            setAppProductID(appInfoData.get(getAppID()).getAppProductID());
            setProductID(appInfoData.get(getAppID()).getProductID());
            if (TextUtils.isEmpty(getAppName())) {
                setAppName(appInfoData.get(getAppID()).getAppName());
            }
            setPackageData(appInfoData.get(getAppID()).getPackageData());
            setMarketSilentData(appInfoData.get(getAppID()).getMarketSilentData());
            setMarketPackageNameData(appInfoData.get(getAppID()).getMarketPackageNameData());
            setUnPublishedMarkets(appInfoData.get(getAppID()).getUnPublishedMarkets());
            // In runEnvironment 2 the key gets a ".overseas" suffix, so "com.example.app" becomes
            // "com.example.app.overseas".
            String packageNameKey = appInfoData.get(getAppID()).getPackageNameKey();
            if (SourceDataManager.getInstance().runEnvironment == 2) {
                packageNameKey += ".overseas";
            }
            setPackageNameKey(packageNameKey);

            // Relies on hasMultipleImageTypes returning true only when a config exists for
            // placeId. Each configured type is applied in map mode, so every type keeps its own
            // URL and no picture is cleared.
            boolean hasImageType = PlaceConfigCache.getInstance().hasMultipleImageTypes(placeId);
            if (hasImageType) {
                PlaceConfigCache placeConfigCache = PlaceConfigCache.getInstance();
                PlaceConfig placeConfig = !WMRCollectionUtil.isEmpty(placeConfigCache.placeConfigs)
                        && placeConfigCache.placeConfigs.get(placeId) != null
                        ? placeConfigCache.placeConfigs.get(placeId) : null;
                for (Integer type : placeConfig.getImageTypeList()) {
                    applyImageType(appInfoData, type, true, false);
                }
            } else {
                PlaceConfigCache placeConfigCache = PlaceConfigCache.getInstance();
                // Otherwise only the first configured type is applied, in single-URL mode, and the
                // other picture slots are cleared. With no config for the place the type is -1,
                // which applyImageType ignores.
                int firstImageType = !WMRCollectionUtil.isEmpty(placeConfigCache.placeConfigs)
                        && placeConfigCache.placeConfigs.get(placeId) != null
                        ? placeConfigCache.placeConfigs.get(placeId).getImageTypeList().get(0) : -1;
                applyImageType(appInfoData, firstImageType, false, true);
            }
        }
        return this;
    }

    /**
     * Only -1, set by markMaterialInvalid, counts as invalid; the default 0 and real IDs are
     * valid.
     */
    public final boolean isMaterialInvalid() {
        return materialID == -1;
    }

    public final void markMaterialInvalid() {
        materialID = -1;
    }

    /**
     * Joins appID, tag, recommendID, algorithmID, materialID and areaCode with underscores, then
     * hashes the result with MD5Encode. For example, 12, 3, 45, 7, 9 and "1" give "12_3_45_7_9_1"
     * before hashing. Changing any part, including marking the material invalid, gives a new key.
     */
    public final String buildUniqueKey() {
        StringBuilder sb = new StringBuilder();
        sb.append(getAppID()).append("_");
        sb.append(getTag()).append("_");
        sb.append(recommendID).append("_");
        sb.append(getAlgorithmID()).append("_");
        sb.append(materialID).append("_");
        sb.append(areaCode);
        return WMRMD5Util.MD5Encode(sb.toString());
    }

    public final Map<String, String> getUtmData() {
        return WMRCollectionUtil.isEmpty(utmData) ? null : utmData;
    }

    /**
     * Returns true at once if the identifier or package key is empty. It also returns true if any
     * requested type lacks a URL: 1 landscape, 2 vertical, 3 logo or 4 small landscape. Types
     * outside 1 to 4 are skipped.
     */
    public final boolean needsImageUpdate(boolean checkLocal, List<Integer> imageTypeList) {
        if (TextUtils.isEmpty(identifier)) {
            return true;
        }

        if (TextUtils.isEmpty(getPackageNameKey())) {
            return true;
        }

        for (Integer tempData : imageTypeList) {
            switch (tempData) {
                case 1:
                    if (getLandscapePic() == null || TextUtils.isEmpty(getLandscapePic().getUrl())) {
                        return true;
                    }
                    break;
                case 2:
                    if (getVerticalPic() == null || TextUtils.isEmpty(getVerticalPic().getUrl())) {
                        return true;
                    }
                    break;
                case 3:
                    if (getLogoUrl() == null || TextUtils.isEmpty(getLogoUrl().getUrl())) {
                        return true;
                    }
                    break;
                case 4:
                    if (getLandscapeMinPic() == null || TextUtils.isEmpty(getLandscapeMinPic().getUrl())) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }

        // With checkLocal, the result is false only when localImagePath contains one of the
        // default image paths listed for this place. Otherwise it is true, including when the path
        // is empty. For example, ".../img/d1.png" returns false when the list holds "d1.png".
        if (checkLocal) {
            //本地图片是否为该位置的默认图片
            boolean isDefaultImage = false;
            if (!TextUtils.isEmpty(localImagePath)) {
                List<String> defaultImagePaths = WMRCollectionUtil.isEmpty(DefaultDataCache.resourceMap)
                        ? null : DefaultDataCache.resourceMap.get(places);
                if (!WMRCollectionUtil.isEmpty(defaultImagePaths)) {
                    for (String defaultImagePath : defaultImagePaths) {
                        if (localImagePath.contains(defaultImagePath)) {
                            isDefaultImage = true;
                            break;
                        }
                    }
                }
            }
            return !isDefaultImage;
        }
        // Without checkLocal, complete data means no update.
        return false;
    }

    /**
     * 按图片类型填充素材数据
     *
     * @param appInfoData            APP数据
     * @param tempData               图片类型
     * @param canMultipleTypes       是否按图片类型保存下载地址
     * @param isMultipleTypeAutoFill 是否清除其它类型的图片
     */
    public final void applyImageType(Map<Integer, AppInfoBean> appInfoData, Integer tempData, boolean canMultipleTypes, boolean isMultipleTypeAutoFill) {
        // Requires appInfoData to hold getAppID() whenever the server left out the requested
        // picture, because the fallback copy reads that entry; bindPlace checks this before
        // calling.
        switch (tempData) {
            case 1:
                //当服务端没有返回该类型的时候，及尝试将数据进行拷贝
                if (getLandscapePic() == null) {
                    setLandscapePic(appInfoData.get(getAppID()).getLandscapePic());
                }
                // The URL goes into the per-type map in multi-type mode, or into
                // downloadResourceUrl otherwise. The picture's material ID becomes materialID, so
                // when several types are applied the last one sets it.
                if (getLandscapePic() != null) {
                    if (canMultipleTypes) {
                        getDownloadResourceUrlMap().put(1, getLandscapePic().getUrl());
                    } else {
                        downloadResourceUrl = getLandscapePic().getUrl();
                    }
                    materialID = getLandscapePic().getMaterialID();
                }
                if (isMultipleTypeAutoFill) {
                    setVerticalPic(null);
                    setLandscapeMinPic(null);
                    setLogoUrl(null);
                }
                break;
            case 2:
                if (getVerticalPic() == null) {
                    setVerticalPic(appInfoData.get(getAppID()).getVerticalPic());
                }
                if (getVerticalPic() != null) {
                    if (canMultipleTypes) {
                        getDownloadResourceUrlMap().put(2, getVerticalPic().getUrl());
                    } else {
                        downloadResourceUrl = getVerticalPic().getUrl();
                    }
                    materialID = getVerticalPic().getMaterialID();
                }
                if (isMultipleTypeAutoFill) {
                    setLandscapePic(null);
                    setLandscapeMinPic(null);
                    setLogoUrl(null);
                }
                break;
            case 3:
                if (getLogoUrl() == null) {
                    setLogoUrl(appInfoData.get(getAppID()).getLogoUrl());
                }
                // For the logo, the material ID is taken only in single-URL mode. In map mode
                // materialID keeps whatever an earlier type set.
                if (getLogoUrl() != null) {
                    if (canMultipleTypes) {
                        getDownloadResourceUrlMap().put(3, getLogoUrl().getUrl());
                    } else {
                        downloadResourceUrl = getLogoUrl().getUrl();
                        materialID = getLogoUrl().getMaterialID();
                    }
                }
                if (isMultipleTypeAutoFill) {
                    setVerticalPic(null);
                    setLandscapeMinPic(null);
                    setLandscapePic(null);
                }
                break;
            case 4:
                if (getLandscapeMinPic() == null) {
                    setLandscapeMinPic(appInfoData.get(getAppID()).getLandscapeMinPic());
                }
                if (getLandscapeMinPic() != null) {
                    if (canMultipleTypes) {
                        getDownloadResourceUrlMap().put(4, getLandscapeMinPic().getUrl());
                    } else {
                        downloadResourceUrl = getLandscapeMinPic().getUrl();
                    }
                    materialID = getLandscapeMinPic().getMaterialID();
                }
                if (isMultipleTypeAutoFill) {
                    setVerticalPic(null);
                    setLandscapePic(null);
                    setLogoUrl(null);
                }
                break;
            // Unknown types, including the -1 that bindPlace passes when a place has no config,
            // change nothing.
            default:
                break;
        }
    }


    public final int getClickState() {
        return clickState;
    }

    /**
     * Returns "" instead of null, so callers can skip the null check.
     */
    public final String getDownloadResourceUrl() {
        return downloadResourceUrl == null ? "" : downloadResourceUrl;
    }

    /**
     * Created on first use so applyImageType can add entries without a null check. Later calls
     * return the same map.
     */
    public final Map<Integer, String> getDownloadResourceUrlMap() {
        if (downloadResourceUrlMap == null) {
            downloadResourceUrlMap = new HashMap<>();
        }
        return downloadResourceUrlMap;
    }

    public final String getIdentifier() {
        return identifier == null ? "" : identifier;
    }

    /**
     * Falls back to the package key when resolveJumpMarket found no matching market entry or was
     * never called.
     */
    public String getCurJumpMarketPackageName() {
        return TextUtils.isEmpty(curJumpMarketPackageName) ? getPackageNameKey() : curJumpMarketPackageName;
    }

    public String getMarketTag() {
        return mMarketTag == null ? "" : mMarketTag;
    }


    public String getLocalImagePath() {
        return localImagePath == null ? "" : localImagePath;
    }

    public Map<Integer, String> getLocalImagePathMap() {
        if (localImagePathMap == null) {
            localImagePathMap = new HashMap<>();
        }
        return localImagePathMap;
    }

    /**
     * Parses packageData once, keeps the first entry whose OS type is 2 and drops the JSON. If no
     * entry matches, the JSON stays, is parsed again on the next call, and null is returned.
     */
    public final RecommendsApkData getApkData() {
        //1.保存apk的包名
        if (apkData == null && !TextUtils.isEmpty(getPackageData())) {
            List<RecommendsApkData> recommendsApkDataList = WMRGsonUtil.getGson().fromJson(getPackageData(), new TypeToken<List<RecommendsApkData>>() {
            }.getType());
            if (!WMRCollectionUtil.isEmpty(recommendsApkDataList)) {
                for (RecommendsApkData tempData : recommendsApkDataList) {
                    if (tempData.getOSType().intValue() == 2) {
                        apkData = tempData;
                        //2.清空原来的内容，防止存储json占用内存空间
                        setPackageData(null);
                        break;
                    }
                }
            }
        }
        return apkData;
    }


    public final void setClickState(int clickState) {
        this.clickState = clickState;
    }

    public void setExecuteOpenMarket(boolean executeOpenMarket) {
        this.executeOpenMarket = executeOpenMarket;
    }

    public final void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public final void setLocalImagePathMap(HashMap map) {
        this.localImagePathMap = map;
    }

    public final void setPlaces(int places) {
        this.places = places;
    }

    public final void setLocalSoundPath(String localSoundPath) {
        this.localSoundPath = localSoundPath;
    }

    public final void setSoundDuration(int soundDuration) {
        this.soundDuration = soundDuration;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public final String getAreaCode() {
        return areaCode;
    }

    public int getSoundDuration() {
        return soundDuration;
    }

    public int getTag() {
        return tag;
    }

    public final int getImageType() {
        return imageType;
    }

    /**
     * May return null, unlike the string getters that substitute "".
     */
    public final String getLocalSoundPath() {
        return localSoundPath;
    }

    /**
     * Returns materialID as stored, including the -1 invalid marker.
     */
    public final int getMaterialID2() {
        return materialID;
    }

    public final int getPlaces() {
        return places;
    }

    public final int getRecommendID() {
        return recommendID;
    }

    public final int getUpdateTime() {
        return updateTime;
    }

    public final boolean isExecuteOpenMarket() {
        return executeOpenMarket;
    }

    /**
     * True only after resolveJumpMarket received a non-empty tag from the market SDK.
     */
    public final boolean hasMarketTag() {
        return !TextUtils.isEmpty(mMarketTag);
    }

}
