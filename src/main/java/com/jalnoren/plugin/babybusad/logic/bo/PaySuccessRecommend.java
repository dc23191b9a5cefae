/*
 * Configures place 10010 to take only its default data for all apps. It narrows the fetched list
 * to a fixed whitelist of package keys, ordered differently for the home page and elsewhere. The
 * filtered list is stored through ListRecommend's setRecommends, so later selectPackage calls
 * search only the kept entries. The caller receives the entries mapped in the whitelist's order,
 * and market jumps from this place skip parental verification.
 */
package com.jalnoren.plugin.babybusad.logic.bo;

import com.jalnoren.bean.WeMediaData;
import com.jalnoren.interfaces.IWeMediaGetDataCallback;
import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 支付成功自媒体，推荐位 ID 10010
 */
public class PaySuccessRecommend extends ListRecommend {

    /**
     * Home-page whitelist; only entries matching one of these keys survive filtering, and they
     * come out in this order.
     */
    private final static List<String> primaryPackageKeys = new ArrayList<String>() {{
        add("com.ralbetec.jalnoren.homeland");
        add("com.ralbetec.jalnoren.voicerecognition");
        add("com.ralbetec.jalnoren.read");
        add("com.ralbetec.jalnoren.mathIII");
        add("com.ralbetec.jalnoren.abc");
        add("com.ralbetec.jalnoren.recommendapp");
        add("com.ralbetec.jalnoren.world");
        add("com.ralbetec.jalnoren.chants");
        add("com.ailiyong.world.course");
        add("com.ralbetec.jalnoren.safetytips");
    }};

    /**
     * Same keys as the home list, but course and safetytips move ahead of recommendapp, world and
     * chants, so non-home results rank differently.
     */
    private final static List<String> secondaryPackageKeys = new ArrayList<String>() {{
        add("com.ralbetec.jalnoren.homeland");
        add("com.ralbetec.jalnoren.voicerecognition");
        add("com.ralbetec.jalnoren.read");
        add("com.ralbetec.jalnoren.mathIII");
        add("com.ralbetec.jalnoren.abc");
        add("com.ailiyong.world.course");
        add("com.ralbetec.jalnoren.safetytips");
        add("com.ralbetec.jalnoren.recommendapp");
        add("com.ralbetec.jalnoren.world");
        add("com.ralbetec.jalnoren.chants");
    }};

    public PaySuccessRecommend() {
        placeConfig = new PlaceConfig();
        placeConfig.setImageType(3);
        placeConfig.setProcessNumber(10);
        placeConfig.setPageCodeStr("会员中心支付成功推荐");
        placeConfig.setPlaceId(10010);
        placeConfig.setPushAllApp(true);
        placeConfig.setOnlyGetDefaultData(true);
        placeConfig.setDefaultDataPath("zh/pay_success");
    }

    /**
     * 数据集合过滤加载自媒体数据
     *
     * @param callback 自媒体加载成功与否回调
     * @param isHome   是否为主页
     */
    public void loadWeMediaDataFiltered(IWeMediaGetDataCallback callback, boolean isHome) {
        //数据异常时不加载自媒体
        if (AdBasePao.Companion.isErrorData()) {
            return;
        }
        // Fetch and error handling mirror the base loader: failures and empty results only log and
        // never reach the callback.
        WMRCoreManager.getInstance().getData(placeConfig, new IGetDataCallback() {
            @Override
            public void fail(int code, String msg) {
                WMRLog.i("WMR_在线数据", "fail");
                WMRLog.i("WMR_在线数据", "code:" + code);
                WMRLog.i("WMR_在线数据", "msg:" + msg);
            }

            @Override
            public void success(List<RecommendsData> recommendsDataList) {
                try {
                    if (WMRCollectionUtil.isEmpty(recommendsDataList)) {
                        WMRLog.i(getPageCode(), "无数据");
                        return;
                    }
                    if (callback == null) {
                        WMRLog.i(getPageCode(), "IWeMediaGetDataCallback == null");
                        return;
                    }
                    // Unlike the base loader, selectedData is not set here; selection comes later
                    // through selectPackage or selectRecommend. If nothing matches, the callback
                    // still receives an empty list.
                    List<RecommendsData> filteredList;
                    if (isHome) {
                        filteredList = filterByPackages(primaryPackageKeys, recommendsDataList);
                    } else {
                        filteredList = filterByPackages(secondaryPackageKeys, recommendsDataList);
                    }
                    // 保存自媒体数据以便后续使用
                    setRecommends(filteredList);
                    // Built from filteredList, so the callback's order and indexes follow the
                    // whitelist rather than the server's order.
                    List<WeMediaData> budgeDataList = new ArrayList<>();
                    for (RecommendsData data : filteredList) {
                        WeMediaData budge = new WeMediaData();
                        budge.setAppKey(data.getRecommendsBean().getPackageNameKey());
                        budge.setLocalImagePath(data.getRecommendsBean().getLocalImagePath());
                        budge.setAppName(data.getRecommendsBean().getAppName());
                        budge.setJumpMarketPackageName(data.getRecommendsBean().getCurJumpMarketPackageName());
                        budgeDataList.add(budge);
                    }
                    callback.success(budgeDataList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 过滤指定包名
     *
     * @param packageKeys    目标包名集合
     * @param recommendsList 待筛选应用集合
     * @return 筛选后应用集合
     */
    private List<RecommendsData> filterByPackages(List<String> packageKeys, List<RecommendsData> recommendsList) {
        // Keys drive the outer loop, and for each key only the first entry whose package key
        // contains it is taken. index counts only matches, so area codes run 1..n with no gaps.
        // Example: server returns [abc, world, homeland]; the home list yields homeland "1", abc
        // "2", world "3".
        List<RecommendsData> resultList = new ArrayList<>();
        int index = 0;
        for (String packageKey : packageKeys) {
            for (RecommendsData data : recommendsList) {
                if (data.getRecommendsBean().getPackageNameKey().contains(packageKey)) {
                    index++;
                    // Writes the area code into the fetched bean itself, so the entry in the
                    // server's list carries it too.
                    data.getRecommendsBean().setAreaCode(index + "");
                    resultList.add(data);
                    break;
                }
            }
        }
        return resultList;
    }

    @Override
    public boolean needVerifyForMarket() {
        // Market jumps from this place go straight to the market tip logic without parental
        // verification.
        return false;
    }
}
