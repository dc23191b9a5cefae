/*
 * Keeps the whole fetched list so every entry can be reported as shown, and lets the caller pick
 * and click any entry by package key.
 */
package com.jalnoren.plugin.babybusad.logic.bo;

import android.text.TextUtils;

import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;

import java.util.List;

/**
 * Desc: 数据为总集合的模型
 */
public class ListRecommend extends BaseRecommend {

    public List<RecommendsData> recommendsList;

    @Override
    public void setRecommends(List<RecommendsData> recommends) {
        this.recommendsList = recommends;
    }

    @Override
    public void reportShow() {
        // A null or empty list skips reporting; unlike the base class, selectedData plays no part
        // here.
        if (WMRCollectionUtil.isEmpty(recommendsList)) {
            return;
        }
        for (RecommendsData data : recommendsList) {
            data.getIRecommendsAppCallback().onShow(data.getRecommendsBean());
        }
    }

    public void selectPackage(String packageName) {
        if (WMRCollectionUtil.isEmpty(recommendsList)) {
            return;
        }
        // A package that is already selected is clicked again. Otherwise the first entry whose key
        // equals packageName is selected and clicked, and an unknown name changes nothing.
        if (selectedData != null && TextUtils.equals(packageName, selectedData.getRecommendsBean().getPackageNameKey())) {
            onRecommendClick();
        } else {
            for (RecommendsData data : recommendsList) {
                if (TextUtils.equals(packageName, data.getRecommendsBean().getPackageNameKey())) {
                    selectRecommend(data);
                    break;
                }
            }
        }
    }

    public void selectRecommend(RecommendsData data) {
        // Replaces the selection before the click, so the click flow and later showNext or cancel
        // calls act on this entry.
        selectedData = data;
        onRecommendClick();
    }
}
