/*
 * Keeps loaded ad results in memory, grouped by placement ID and scene and then by ad unit ID and
 * hybrid type, and decides which cached result a placement should show. addCache stores one
 * AdCacheBean per unit. The lookup methods walk the placement's configured unit list from
 * AdPlacementManager, keep only entries whose isLoaded check passes, and rank them with
 * getMaxPriceList by priority, then price. Ties at the top go first to bidding type 2 and
 * otherwise to a weighted random pick, and the winner gets the next price down as its second
 * price. getCache and queryCacheIfExist can fall back to other placements unless the placement
 * disables that. Two more maps hold tracking entries that are removed when read, and most methods
 * that touch the maps run inside synchronized(this) on the singleton.
 */
package com.ralbetec.jalnoren.ad.strategy.manager;

import android.text.TextUtils;
import android.util.Pair;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.WeightHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.bean.AdCacheBean;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager.BaseAdManagerKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * desc   : 广告缓存管理类
 */
public class AdCacheManager {
    private static final String TAG = "Cache";

    /**
     * Created lazily by getInstance and never replaced afterwards, so every caller shares the same
     * maps.
     */
    private static AdCacheManager sInstance;

    private AdCacheManager() {
    }

    /**
     * Static synchronized locks on the class, so two threads cannot each create an instance; the
     * instance methods lock on the object instead, which is a different monitor.
     */
    public static synchronized AdCacheManager getInstance() {
        if (sInstance == null) {
            sInstance = new AdCacheManager();
        }
        return sInstance;
    }

    //缓存列表
    private volatile ConcurrentHashMap<BaseAdManagerKey, ConcurrentHashMap<Key, AdCacheBean>> cacheMap = new ConcurrentHashMap<>();

    /**
     * 原生广告的追踪信息缓存，按 AdNativeBean 区分
     */
    private ConcurrentHashMap<BaseAdManagerKey, ConcurrentHashMap<AdNativeBean, AdCacheBean>> cacheMapForTrackingInfoForNative = new ConcurrentHashMap<>();

    /**
     * 非原生广告的追踪信息缓存，按广告单元区分
     */
    private ConcurrentHashMap<BaseAdManagerKey, ConcurrentHashMap<Key, AdCacheBean>> cacheMapForTrackingInfo = new ConcurrentHashMap<>();

    /**
     * 保存广告对象
     */
    public void addCache(String placementId, String scene, BaseHelper helper, AdParam.Base params, AdPlacement.AdUnit adUnit,
                         long loadTime, List<AdNativeBean> adlist) {
        // The lookup, container creation and put run as one step, so two threads saving under the
        // same placement and scene cannot each create and install their own inner map.
        synchronized (this) {
            //find container
            ConcurrentHashMap<Key, AdCacheBean> map = cacheMap.get(new BaseAdManagerKey(placementId, scene));
            // check Unit
            AdPlacement.AdUnit unit = helper.getAdUnit();
            // The helper's own unit takes precedence: a passed unit is attached only when the
            // helper has none, and otherwise the passed value is replaced. The key below is
            // therefore built from whichever unit the helper ends up holding.
            if (unit == null) {
                helper.setAdUnit(adUnit);
            } else {
                adUnit = unit;
            }
            // 容器为空则创建
            if (map == null) {
                map = new ConcurrentHashMap<>();
                cacheMap.put(new BaseAdManagerKey(placementId, scene), map);
            }
            // 保存数据
            AdCacheBean adCacheBean = new AdCacheBean();
            // The entry bundles the request parameters, the helper, the loaded ad list, the load
            // time passed by the caller and the save time taken from the system clock.
            adCacheBean.setParam(params);
            adCacheBean.setBaseHelper(helper);
            adCacheBean.setUpdateTime(System.currentTimeMillis());
            adCacheBean.setCacheTime(loadTime);
            adCacheBean.setAdObjectList(adlist);
            // A unit cached under two hybrid types gets two separate entries. Saving the same unit
            // ID and hybrid type again replaces the older entry instead of adding one.
            Key key = new Key(adUnit.unitId, adUnit.getHybridType());
            //如果存在,则直接刷新缓存
            map.put(key, adCacheBean);
        }
    }

    /**
     * 清除缓存
     */
    public void clearCache(String placementId, String scene) {
        // All three maps are cleared for this placement and scene under a single lock, so no
        // reader can see the ad cache gone while the tracking entries are still present.
        synchronized (this) {
            BaseAdManagerKey baseAdManagerKey = new BaseAdManagerKey(placementId, scene);
            // A null or empty placement ID leaves every map untouched.
            if (!TextUtils.isEmpty(placementId)) {
                if (cacheMap.containsKey(baseAdManagerKey)) {
                    cacheMap.remove(baseAdManagerKey);
                }
            }
            if (!TextUtils.isEmpty(placementId)) {
                if (cacheMapForTrackingInfoForNative.containsKey(baseAdManagerKey)) {
                    cacheMapForTrackingInfoForNative.remove(baseAdManagerKey);
                }
            }
            if (!TextUtils.isEmpty(placementId)) {
                if (cacheMapForTrackingInfo.containsKey(baseAdManagerKey)) {
                    cacheMapForTrackingInfo.remove(baseAdManagerKey);
                }
            }
        }
    }


    /**
     * 根据占位ID获取该广告位所有的缓存
     */
    public List<AdCacheBean> getAllCacheFromPlacementId(String placementId, boolean filterBidding, String scene) {
        // Returns null when the placement ID is empty, the placement is not configured, or nothing
        // has been cached for it. Returns an empty list when no configured unit has a loaded
        // entry. Otherwise it returns every loaded entry, with the chosen one first.
        synchronized (this) {
            if (TextUtils.isEmpty(placementId)) {
                LogUtil.eP(placementId, () -> {
                    return "getCacheFromPlacementId placementId empty";
                });
                return null;
            }
            // The placement's configured unit list decides which entries are considered, so a
            // cached entry whose unit is no longer in that list is never returned here.
            AdPlacement adPlacement = AdPlacementManager.getInstance().getAdPlacement(placementId, scene);
            if (adPlacement == null) {
                LogUtil.eP(placementId, () -> {
                    return "getCacheFromPlacementId adPlacement is null";
                });
                return null;
            }
            ConcurrentHashMap<Key, AdCacheBean> adCacheInfoMap = cacheMap.get(new BaseAdManagerKey(placementId, scene));
            if (adCacheInfoMap == null) {
                LogUtil.eP(placementId, () -> {
                    return "getCacheFromPlacementId adCacheInfoMap is null";
                });
                return null;
            }
            // Iterates over a copy of the configured unit list, so the loop is not tied to the
            // list object the placement holds.
            List<AdPlacement.AdUnit> adUnitList = new ArrayList<>();
            if (adPlacement.getAdUnitList() != null) {
                adUnitList.addAll(adPlacement.getAdUnitList());
            }
            List<AdCacheBean> availablAdCache = new ArrayList<>();
            Map<AdPlacement.AdUnit, AdCacheBean> adUnitCacheMap = new HashMap<>();
            // 获取所有可用的广告单元缓存
            if (!adUnitList.isEmpty()) {
                for (int i = 0; i < adUnitList.size(); i++) {
                    AdPlacement.AdUnit adUnit = adUnitList.get(i);
                    if (adUnit == null) {
                        continue;
                    }
                    //识别是否过滤竞价广告
                    if (filterBidding && adUnit.getBiddingType() == 2) {
                        continue;
                    }
                    Key key = new Key(adUnit.unitId, adUnit.getHybridType());
                    AdCacheBean adCacheInfo = null;
                    if (adCacheInfoMap.containsKey(key)) {
                        adCacheInfo = adCacheInfoMap.get(key);
                    }
                    if (adCacheInfo != null) {
                        // Only entries that pass isLoaded for this placement are ranked. A stored
                        // entry that fails the check is skipped but stays in the map.
                        if (adCacheInfo.isLoaded(placementId)) {
                            adUnitCacheMap.put(adUnit, adCacheInfo);
                            availablAdCache.add(adCacheInfo);
                        } else {
                            LogUtil.iP(placementId, TAG, () -> {
                                return "getCacheFromPlacementId adCacheInfo.isLoaded() false";
                            });
                        }
                    }
                }
            }
            // The pair holds the chosen entry and the full list sorted by priority, then price.
            // The chosen entry can be any member of the tied top group, not only the head.
            Pair<AdCacheBean, List<AdCacheBean>> pair = getAdCacheBeanWithPriceAndWeight(placementId, availablAdCache, adUnitCacheMap);
            if (pair != null) {
                AdCacheBean adCacheBean = pair.first;
                List<AdCacheBean> highPriceFirstAdCacheList = pair.second;
                LogUtil.iP(placementId, "per", () -> {
                    return "缓存里获取到最高价的是 ：" + adCacheBean.getBaseHelper().getAdUnit();
                });
                if (adCacheBean != null && highPriceFirstAdCacheList != null) {
                    //重新排序
                    int highIndex = highPriceFirstAdCacheList.indexOf(adCacheBean);
                    // The chosen entry and the current head trade places, and the rest of the list
                    // keeps its order. Example: sorted [A, B, C] with B chosen gives [B, A, C].
                    if (highIndex != -1 && highIndex != 0) {
                        //不是第一个元素就交换位置，把最高价元素的排序提前
                        Collections.swap(highPriceFirstAdCacheList, 0, highIndex);
                        for (AdCacheBean item : highPriceFirstAdCacheList) {
                            if (item != null && item.getBaseHelper() != null && item.getBaseHelper().getAdUnit() != null) {
                                LogUtil.iP(placementId, "per", () -> {
                                    return "重新排序后 adUnit:" + item.getBaseHelper().getAdUnit();
                                });
                            }

                        }
                    }
                    //返回最高价在首位的缓存列表
                    return highPriceFirstAdCacheList;
                }
            }
            // Reached when no configured unit had a loaded entry, so the ranking step returned
            // null.
            return new ArrayList<>();
        }
    }

    /**
     * 按优先级、价格和权重从可用缓存中选出一个，并返回按优先级和价格降序排列的缓存列表
     */
    private Pair<AdCacheBean, List<AdCacheBean>> getAdCacheBeanWithPriceAndWeight(String placementId, List<AdCacheBean> availablAdCache,
                                                                                 Map<AdPlacement.AdUnit, AdCacheBean> adUnitCacheMap) {
        // Nothing to rank, so null is returned; callers treat that as no cache.
        if (availablAdCache.isEmpty()) {
            LogUtil.iP(placementId, TAG, () -> {
                return "getAdCacheBeanWithPriceAndWeight availableAdCache.isEmpty()";
            });
            return null;
        }
        // A single loaded entry is returned as is, without sorting and without a second price
        // being set on it.
        if (availablAdCache.size() == 1) {
            if (availablAdCache.get(0) != null && availablAdCache.get(0).getBaseHelper() != null
                    && availablAdCache.get(0).getBaseHelper().getAdUnit() != null) {
                LogUtil.iP(placementId, TAG, () -> {
                    return "getAdCacheBeanWithPriceAndWeight availableAdCache.size() == 1,adUnit:"
                            + availablAdCache.get(0).getBaseHelper().getAdUnit();
                });
            }
            return new Pair<>(availablAdCache.get(0), availablAdCache);
        }
        List<AdPlacement.AdUnit> maxPriceUnits = new ArrayList<>();
        List<AdCacheBean> maxCacheInfos = new ArrayList<>();
        List<AdCacheBean> sortedCaches = new ArrayList<>();
        // Fills the three lists passed in: the units tied at the top, their cache entries in the
        // same positions, and all entries sorted by priority, then price.
        getMaxPriceList(adUnitCacheMap, maxPriceUnits, maxCacheInfos, sortedCaches);
        if (LogUtil.isDebug()) {
            for (AdCacheBean item : sortedCaches) {
                if (item != null && item.getBaseHelper() != null && item.getBaseHelper().getAdUnit() != null) {
                    LogUtil.iP(placementId, "per", () -> {
                        return "getAdCacheBeanWithPriceAndWeight high price adUnit:" + item.getBaseHelper().getAdUnit();
                    });
                }
            }
        }
        // The sorted list has at least two entries here, because this point is reached only when
        // two or more were loaded.
        AdCacheBean highestCache = sortedCaches.get(0);
        if (highestCache == null) {
            return null;
        }
        // Checks whether the head of the sorted list also belongs to the top group found by the
        // separate pass in getMaxPriceList.
        int highIndex = maxCacheInfos.indexOf(highestCache);
        if (highIndex != -1) {
            // One clear winner: its second price is the price of the next entry in the sorted
            // list, or 0 when that entry has no helper or unit. Example: prices 3.0 and 2.0 at
            // equal priority give the 3.0 entry a second price of 2.0.
            if (maxCacheInfos.size() == 1) {
                if (sortedCaches.size() > 1) {
                    AdCacheBean secondCache = sortedCaches.get(1);
                    highestCache.setSecondPrice(secondCache != null && secondCache.getBaseHelper() != null
                            && secondCache.getBaseHelper().getAdUnit() != null
                            ? secondCache.getBaseHelper().getAdUnit().getPrice() : 0.0F);
                }
                return new Pair<>(highestCache, sortedCaches);
            }
            // 多个同为最高价时，优先取 biddingType 为 2 的缓存
            AdCacheBean selectedCache = null;
            // Scans the tied entries in group order, and the first one whose unit has bidding type
            // 2 is taken.
            Iterator<AdCacheBean> iterator = maxCacheInfos.iterator();
            while (iterator.hasNext()) {
                AdCacheBean item = iterator.next();
                // An entry whose helper or unit is missing throws here; the exception is printed
                // and the scan continues with the next tied entry.
                try {
                    if (item.getBaseHelper().getAdUnit().getBiddingType() == 2) {
                        selectedCache = item;
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 否则按权重随机选取
            if (selectedCache == null) {
                // The two top-group lists share positions, so the unit drawn by weight maps to the
                // cache entry at the same index.
                selectedCache = getAdCacheWithWeight(placementId, maxPriceUnits, maxCacheInfos);
            }
            AdCacheBean secondCache = null;
            int sortedSize = sortedCaches.size();
            int maxSize = maxCacheInfos.size();
            // The second price comes from the first entry after the tied group. Example: sorted
            // [A, B, C] with A and B tied at 3.0 and C at 2.0 gives maxSize 2, so C's price 2.0 is
            // used. If all entries are tied, the else branch uses index 1, another tied entry, so
            // the second price equals the top price.
            if (sortedSize > maxSize && maxSize > 1) {
                secondCache = sortedCaches.get(maxSize);
            } else if (sortedSize > 1) {
                secondCache = sortedCaches.get(1);
            }
            selectedCache.setSecondPrice(secondCache != null && secondCache.getBaseHelper() != null
                    && secondCache.getBaseHelper().getAdUnit() != null
                    ? secondCache.getBaseHelper().getAdUnit().getPrice() : 0.0F);
            return new Pair<>(selectedCache, sortedCaches);
        }
        // Reached when the sorted head is not in the top group. The top-group pass and the sort
        // compare units by different rules, as described in getMaxPriceList, so the two can
        // disagree; the sorted head is then used.
        if (sortedCaches.size() > 1) {
            AdCacheBean secondCache = sortedCaches.get(1);
            highestCache.setSecondPrice(secondCache != null && secondCache.getBaseHelper() != null
                    && secondCache.getBaseHelper().getAdUnit() != null
                    ? secondCache.getBaseHelper().getAdUnit().getPrice() : 0.0F);
        }
        return new Pair<>(highestCache, sortedCaches);
    }

    /**
     * 按权重随机选取广告单元，返回其对应的缓存
     */
    public static AdCacheBean getAdCacheWithWeight(String placementId, List<AdPlacement.AdUnit> adUnits, List<AdCacheBean> availablAdCache) {
        // WeightHelper picks one unit from the tied units, and its position is used to index the
        // cache list. This depends on both lists being built in step, as getMaxPriceList does.
        int index = adUnits.indexOf(new WeightHelper<AdPlacement.AdUnit>().getRandomWithWeight(adUnits));
        // Returns null when the drawn unit cannot be found in the list or the cache list is too
        // short for that position.
        if (index > -1 && availablAdCache.size() > index) {
            LogUtil.iP(placementId, TAG, () -> {
                return "getAdCacheWithWeight adUnit:" + availablAdCache.get(index);
            });
            return availablAdCache.get(index);
        }
        LogUtil.iP(placementId, TAG, () -> {
            return "getAdCacheWithWeight adUnit is null,index:" + index + ",availablAdCache.size():" + availablAdCache.size();
        });
        return null;
    }


    /**
     * 根据占位ID获取缓存
     */
    private AdCacheBean getCacheFromPlacementId(String placementId, String scene) {
        // Same lookup with bidding units included, used by getCache and the cross-placement
        // search.
        return getCacheFromPlacementId(placementId, false, scene);
    }

    /**
     * 获取缓存 含有竞价过滤
     * 取该占位ID下已加载的缓存中优先级和价格最高的
     */
    public AdCacheBean getCacheFromPlacementId(String placementId, boolean filterBidding, String scene) {
        // Gathers loaded entries exactly like getAllCacheFromPlacementId but returns only the
        // chosen entry. The winner's second price is set on the shared entry as a side effect.
        synchronized (this) {
            if (TextUtils.isEmpty(placementId)) {
                LogUtil.eP(placementId, () -> {
                    return "getCacheFromPlacementId placementId empty";
                });
                return null;
            }
            AdPlacement adPlacement = AdPlacementManager.getInstance().getAdPlacement(placementId, scene);
            if (adPlacement == null) {
                LogUtil.eP(placementId, () -> {
                    return "getCacheFromPlacementId adPlacement is null";
                });
                return null;
            }
            ConcurrentHashMap<Key, AdCacheBean> adCacheInfoMap = cacheMap.get(new BaseAdManagerKey(placementId, scene));
            if (adCacheInfoMap == null) {
                LogUtil.eP(placementId, () -> {
                    return "getCacheFromPlacementId adCacheInfoMap is null";
                });
                return null;
            }
            List<AdPlacement.AdUnit> adUnitList = new ArrayList<>();
            if (adPlacement.getAdUnitList() != null) {
                adUnitList.addAll(adPlacement.getAdUnitList());
            }
            List<AdCacheBean> availablAdCache = new ArrayList<>();
            Map<AdPlacement.AdUnit, AdCacheBean> adUnitCacheMap = new HashMap<>();
            // 获取所有可用的广告单元缓存
            if (!adUnitList.isEmpty()) {
                for (int i = 0; i < adUnitList.size(); i++) {
                    AdPlacement.AdUnit adUnit = adUnitList.get(i);
                    if (adUnit == null) {
                        continue;
                    }
                    //识别是否过滤竞价广告
                    if (filterBidding && adUnit.getBiddingType() == 2) {
                        continue;
                    }
                    Key key = new Key(adUnit.unitId, adUnit.getHybridType());
                    AdCacheBean adCacheInfo = null;
                    if (adCacheInfoMap.containsKey(key)) {
                        adCacheInfo = adCacheInfoMap.get(key);
                    }
                    if (adCacheInfo != null) {
                        if (adCacheInfo.isLoaded(placementId)) {
                            adUnitCacheMap.put(adUnit, adCacheInfo);
                            availablAdCache.add(adCacheInfo);
                        } else {
                            LogUtil.iP(placementId, TAG, () -> {
                                return "getCacheFromPlacementId adCacheInfo.isLoaded() false";
                            });
                        }
                    }
                }
            }
            // A null pair means no configured unit had a loaded entry, and the method falls
            // through to return null.
            Pair<AdCacheBean, List<AdCacheBean>> pair = getAdCacheBeanWithPriceAndWeight(placementId, availablAdCache, adUnitCacheMap);

            if (pair != null) {
                return pair.first;
            }
        }
        return null;
    }

    /**
     * 从所有占位ID里获取缓存
     *
     * @param placementId 占位ID
     */
    private AdCacheBean getCacheFromOtherPlacementId(String placementId, String scene) {
        // Walks the configured placements, not the cached ones, and searches each with the
        // caller's scene rather than the scene in the key. Java monitors are reentrant, so the
        // nested synchronized calls on this instance do not block.
        synchronized (this) {
            ConcurrentHashMap<BaseAdManagerKey, AdPlacement> adPlacementMap = AdPlacementManager.getInstance().getAdPlacementMap();
            if (adPlacementMap == null) {
                return null;
            }
            Iterator<BaseAdManagerKey> iterator = adPlacementMap.keySet().iterator();
            while (iterator.hasNext()) {
                String id = iterator.next().placementId;
                // The caller's own placement is skipped. The first other placement that yields an
                // entry wins, in ConcurrentHashMap iteration order, which has no fixed sequence.
                if (id != null && !id.equals(placementId)) {
                    AdCacheBean adCacheBean = getCacheFromPlacementId(id, scene);
                    if (adCacheBean != null) {
                        LogUtil.iP(placementId, TAG, () -> {
                            return "getCacheFromOtherPlacementId adCacheBean:" + adCacheBean;
                        });
                        return adCacheBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 从所有占位ID里获取缓存里找到该 unit的 缓存
     *
     * @param placementId 占位ID
     * @param adUnit      该unit
     */
    private AdCacheBean getCacheFromOtherPlacementIdAndAdUnit(String placementId, AdPlacement.AdUnit adUnit) {
        // Unlike getCacheFromOtherPlacementId, this walks the cache map itself and uses each key's
        // own scene, so only placement and scene pairs that actually hold entries are searched.
        synchronized (this) {
            Iterator<BaseAdManagerKey> iterator = cacheMap.keySet().iterator();
            while (iterator.hasNext()) {
                BaseAdManagerKey baseAdManagerKey = iterator.next();
                String id = baseAdManagerKey.placementId;
                String scene = baseAdManagerKey.scene;
                if (id != null && !id.equals(placementId)) {
                    // Matches only the same unit ID and hybrid type stored under another
                    // placement; it does no ranking by price.
                    AdCacheBean adCacheBean = getCacheFromPlacementIdAndAdUnit(id, scene, adUnit);
                    if (adCacheBean != null) {
                        LogUtil.iP(placementId, TAG, () -> {
                            return "getCacheFromOtherPlacementIdAndAdUnit adCacheBean:" + adCacheBean;
                        });
                        return adCacheBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns an entry only if it is stored and passes isLoaded for that placement; a stored entry
     * that fails the check gives null and is left in place.
     */
    private AdCacheBean getCacheFromPlacementIdAndAdUnit(String placementId, String scene, AdPlacement.AdUnit adUnit) {
        synchronized (this) {
            // A missing unit or unit ID means no key can be built, so there is nothing to look up.
            if (adUnit == null || adUnit.unitId == null) {
                return null;
            }
            //find container
            ConcurrentHashMap<Key, AdCacheBean> map = cacheMap.get(new BaseAdManagerKey(placementId, scene));
            //find container bean
            if (map != null) {
                AdCacheBean adCacheBean = map.get(new Key(adUnit.unitId, adUnit.getHybridType()));
                // 判断是否已经加载成功且 缓存是否在有效期内, true 则直接返回
                if (adCacheBean != null && adCacheBean.isLoaded(placementId)) {
                    return adCacheBean;
                }
            }
        }
        return null;
    }

    /**
     * 返回广告缓存，本占位ID无缓存且允许跨占位时，从其它占位ID获取
     */
    public AdCacheBean getCache(String placementId, String scene) {
        // Tries the placement's own ranked cache first. The fallback to other placements runs only
        // when this one found nothing and the placement is configured and does not disable it; an
        // unknown placement never falls back.
        synchronized (this) {
            AdCacheBean adCacheBean = getCacheFromPlacementId(placementId, scene);
            AdPlacement placement = AdPlacementManager.getInstance().getAdPlacement(placementId, scene);
            if (placement != null && !placement.isDisableCacheInOtherPlacement()) {
                if (adCacheBean == null) {
                    LogUtil.eP(placementId, () -> {
                        return "getCacheFromOtherPlacementId";
                    });
                    return getCacheFromOtherPlacementId(placementId, scene);
                }
            }
            return adCacheBean;
        }
    }

    /**
     * 获取全部缓存
     */
    public ConcurrentHashMap<AdCacheManager.Key, AdCacheBean> getCacheAdCacheBeanMap(String placementId, String scene) {
        // Hands out the stored inner map without taking the lock, so changes made by a caller go
        // straight into the cache. Returns null when nothing was ever cached for this placement
        // and scene.
        return cacheMap.get(new BaseAdManagerKey(placementId, scene));
    }

    /**
     * 选择报价倒序，相同价格谁是芒果谁在前
     *
     * @param adUnitCacheMap key:adUnit value:adCacheBean
     * @param maxPriceUnits  优先级和价格最高的广告单元
     * @param maxCacheInfos  优先级和价格最高的缓存
     * @param sortedCaches   按优先级和价格降序排列的全部缓存
     */
    public static void getMaxPriceList(Map<AdPlacement.AdUnit, AdCacheBean> adUnitCacheMap, List<AdPlacement.AdUnit> maxPriceUnits
            , List<AdCacheBean> maxCacheInfos, List<AdCacheBean> sortedCaches) {
        // The group starts empty with price -1 and priority 0. Any unit with priority 0 or more
        // enters it first, since even a price of 0 beats -1. Units with negative priority never
        // join the top group, though they still appear in the sorted list.
        float maxPrice = -1;
        AdProviderType maxProviderType = null;
        int maxPriority = 0;

        // Iteration order of the key set decides the order inside the tied group, which affects
        // the bidding type 2 scan and the weighted draw.
        Iterator<AdPlacement.AdUnit> iterator = adUnitCacheMap.keySet().iterator();
        while (iterator.hasNext()) {
            AdPlacement.AdUnit adUnit = iterator.next();
            boolean replace;
            // Higher priority always restarts the group and lower priority is skipped. At equal
            // priority a higher price restarts the group and a lower one is skipped, so price only
            // counts between units of the same priority.
            if (adUnit.getPriority() > maxPriority) {
                replace = true;
            } else if (adUnit.getPriority() != maxPriority) {
                continue;
            } else if (adUnit.getPrice() > maxPrice) {
                replace = true;
            } else if (adUnit.getPrice() != maxPrice) {
                continue;
            } else {
                // 相同优先级和价格，芒果优先
                boolean maxIsMangguo = maxProviderType == AdProviderType.MANGGUO;
                boolean isMangguo = adUnit.getAdProviderType() == AdProviderType.MANGGUO;
                // A MANGGUO unit restarts a group led by another provider, units of the same kind
                // join the group, and a non-MANGGUO unit is dropped from a MANGGUO-led group.
                // Example: equal units A (other), B (MANGGUO), C (other) in that order give [A],
                // then [B], and C is skipped.
                if (!maxIsMangguo && isMangguo) {
                    replace = true;
                } else if (maxIsMangguo == isMangguo) {
                    replace = false;
                } else {
                    continue;
                }
            }
            // On a restart both lists are cleared and refilled with this unit. Each pass adds one
            // item to each list, so their positions stay aligned. sortedCaches is only appended
            // to, so callers pass empty lists.
            if (replace) {
                maxPrice = adUnit.getPrice();
                maxProviderType = adUnit.getAdProviderType();
                maxPriority = adUnit.getPriority();

                //将原有的替换为最大值得
                maxPriceUnits.clear();
                maxCacheInfos.clear();
            }
            maxPriceUnits.add(adUnit);
            maxCacheInfos.add(adUnitCacheMap.get(adUnit));
        }

        // 将所有的Unit 按照 相对优先级 和 价格 降序排列
        List<AdPlacement.AdUnit> units = new ArrayList<>();
        units.addAll(adUnitCacheMap.keySet());
        Collections.sort(units, new Comparator<AdPlacement.AdUnit>() {
            @Override
            public int compare(AdPlacement.AdUnit obj1, AdPlacement.AdUnit obj2) {
                // Null units compare as equal to anything, so they keep their relative place under
                // the stable sort.
                if (obj1 == null || obj2 == null) {
                    return 0;
                }
                // Sorts by priority first, then by price, both descending. Example: priority 2 at
                // price 1.5 against priority 1 at price 3.0 gives 1 - 2 = -1 without looking at
                // price, so the priority 2 unit comes first. Price
                // gaps below 0.00001 truncate to 0 and count as equal.
                if (obj1.getPriority() != obj2.getPriority()) {
                    return obj2.getPriority() - obj1.getPriority();
                }
                return (int) ((obj2.getPrice() - obj1.getPrice()) * 100000);
            }
        });
        // Entries are appended in the sorted unit order, so sortedCaches matches units index for
        // index, apart from any skipped null units.
        for (AdPlacement.AdUnit adUnit : units) {
            if (adUnit != null) {
                sortedCaches.add(adUnitCacheMap.get(adUnit));
            }
        }
    }


    /**
     * Inner cache key: two keys are equal only when both the unit ID and the hybrid type match. A
     * null unit ID is allowed by both equals and hashCode.
     */
    public static class Key {
        public String adUnitId;

        public int hybridType;

        public Key(String adUnitId, int hybridType) {
            this.adUnitId = adUnitId;
            this.hybridType = hybridType;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            Key key = (Key) obj;
            return hybridType == key.hybridType && Objects.equals(adUnitId, key.adUnitId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(adUnitId, hybridType);
        }
    }

    /**
     * Synchronized on the instance, like clearCache. Without a native bean, the entry is stored per unit ID and hybrid type.
     * With one, it is stored per native bean, and adUnitId and hybridType are ignored.
     */
    public synchronized void saveAdCacheBeanForTrackingInfo(String placementId, String scene, String adUnitId, int hybridType, AdNativeBean adNativeBean, AdCacheBean adCacheBean) {
        // The outer key is built the same way as for the ad cache, so clearCache removes tracking
        // entries for the same placement and scene.
        BaseAdManagerKey baseAdManagerKey = new BaseAdManagerKey(placementId, scene);
        // 整体的
        if (adNativeBean == null) {
            // The inner pool for this placement and scene is created on the first save; later
            // saves reuse it.
            if (!cacheMapForTrackingInfo.containsKey(baseAdManagerKey)) {
                ConcurrentHashMap<Key, AdCacheBean> pool = new ConcurrentHashMap<>();
                cacheMapForTrackingInfo.put(baseAdManagerKey, pool);
            }

            // 再次聚合
            Key key = new Key(adUnitId, hybridType);
            // Saving again for the same unit ID and hybrid type overwrites the earlier tracking
            // entry.
            cacheMapForTrackingInfo.get(baseAdManagerKey).put(key, adCacheBean);
        }
        // 原生的
        else {
            if (!cacheMapForTrackingInfoForNative.containsKey(baseAdManagerKey)) {
                ConcurrentHashMap<AdNativeBean, AdCacheBean> pool = new ConcurrentHashMap<>();
                cacheMapForTrackingInfoForNative.put(baseAdManagerKey, pool);
            }
            // Each native bean keeps its own entry, so several ads from one unit can be tracked
            // separately.
            cacheMapForTrackingInfoForNative.get(baseAdManagerKey).put(adNativeBean, adCacheBean);
        }
    }

    /**
     * Each saved entry can be returned at most once, because it is removed as it is read. Null
     * means nothing was saved, or it was already taken. Emptied inner pools stay in their maps.
     */
    public synchronized AdCacheBean getTrackingInfoAndRemove(String placementId, String scene, String adUnitId, int hybridType, AdNativeBean nativeBean) {
        BaseAdManagerKey baseAdManagerKey = new BaseAdManagerKey(placementId, scene);
        //整体
        if (nativeBean == null) {
            if (!cacheMapForTrackingInfo.containsKey(baseAdManagerKey)) {
                return null;
            }
            // A null unit ID returns null without a lookup, even though Key itself would accept
            // one.
            if (adUnitId == null) {
                return null;
            }
            Key key = new Key(adUnitId, hybridType);
            return cacheMapForTrackingInfo.get(baseAdManagerKey).remove(key);
        }
        //原生
        else {
            if (!cacheMapForTrackingInfoForNative.containsKey(baseAdManagerKey)) {
                return null;
            }
            return cacheMapForTrackingInfoForNative.get(baseAdManagerKey).remove(nativeBean);
        }
    }

    /**
     * 设置或取消缓存中芒果广告单元的优先级，设置为 10，取消为 0
     */
    public void modifyPriority(String placementId, String scene, boolean setOrUnset) {
        // Changes the priority on the unit object held by each cached entry's helper. Because
        // getMaxPriceList compares priority before price, 10 puts MANGGUO units ahead of any unit
        // with lower priority in later rankings, and 0 drops them back.
        synchronized (this) {
            ConcurrentHashMap<Key, AdCacheBean> cacheAdCacheBeanMap = getCacheAdCacheBeanMap(placementId, scene);
            if (cacheAdCacheBeanMap == null || cacheAdCacheBeanMap.isEmpty()) {
                return;
            }

            Iterator<AdCacheBean> iterator = cacheAdCacheBeanMap.values().iterator();
            while (iterator.hasNext()) {
                AdCacheBean cacheBean = iterator.next();
                if (cacheBean != null && cacheBean.getBaseHelper() != null && cacheBean.getBaseHelper().getAdUnit() != null) {
                    AdPlacement.AdUnit adUnit = cacheBean.getBaseHelper().getAdUnit();
                    // Only entries whose unit's provider is MANGGUO are changed; entries from
                    // other providers keep their priority.
                    if (adUnit != null && AdProviderType.MANGGUO.equals(adUnit.getAdProviderType())) {
                        LogUtil.iP(placementId, () -> {
                            return "modifyPriority setOrUnSet:" + setOrUnset + ", adUnit:" + adUnit;
                        });

                        adUnit.setPriority(setOrUnset ? 10 : 0);
                    }
                }
            }
        }
    }

    /**
     * 查询该广告单元是否已有缓存，允许跨占位时也查其它占位ID
     */
    public AdCacheBean queryCacheIfExist(String placementId, AdPlacement.AdUnit adUnit, String scene) {
        // This method takes no lock itself. Each lookup locks on its own, so a save or removal can
        // land between the local lookup and the cross-placement fallback.
        AdCacheBean adCacheBean = getCacheFromPlacementIdAndAdUnit(placementId, scene, adUnit);
        AdPlacement placement = AdPlacementManager.getInstance().getAdPlacement(placementId, scene);
        // Same fallback rule as getCache: the placement must be configured and must not disable
        // cross-placement caching.
        if (placement != null && !placement.isDisableCacheInOtherPlacement()) {
            if (adCacheBean == null) {
                adCacheBean = getCacheFromOtherPlacementIdAndAdUnit(placementId, adUnit);
            }
        }
        return adCacheBean;
    }

    /**
     * Removes the entry whether or not it is loaded. An empty unit ID or placement ID does
     * nothing, and the inner map stays in place even when it becomes empty.
     */
    public void removeCacheForce(String placementId, String scene, String adUnitId, int hybridType) {
        synchronized (this) {
            if (TextUtils.isEmpty(adUnitId) || TextUtils.isEmpty(placementId)) {
                return;
            }
            ConcurrentHashMap<Key, AdCacheBean> map = cacheMap.get(new BaseAdManagerKey(placementId, scene));
            if (map == null || map.isEmpty()) {
                return;
            }
            Key key = new Key(adUnitId, hybridType);
            if (map.containsKey(key)) {
                //清空
                map.remove(key);
            }
        }
    }

    /**
     * Unlike removeCacheForce, an empty placement ID is not rejected here; only an empty unit ID
     * returns early.
     */
    public void removeCacheWhenNativeBeanListIsEmpty(String placementId, String scene, String adUnitId, int hybridType) {
        synchronized (this) {
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }
            ConcurrentHashMap<Key, AdCacheBean> map = cacheMap.get(new BaseAdManagerKey(placementId, scene));
            if (map == null || map.isEmpty()) {
                return;
            }
            Key key = new Key(adUnitId, hybridType);
            if (map.containsKey(key)) {
                // The entry is removed only when its ad list is null or empty. An entry that still
                // holds ads is kept, so it can still be served.
                AdCacheBean cacheBean = map.get(key);
                List<AdNativeBean> nativeBeanList = cacheBean.getAdObjectList();
                //清空
                if (nativeBeanList == null || nativeBeanList.isEmpty()) {
                    LogUtil.iP(placementId, "Cache", () ->
                            "AdCacheManager removeCache, adUnitId:" + adUnitId);
                    map.remove(key);
                }
            }
        }
    }
}
