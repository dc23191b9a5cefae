/*
 * Requests the recommendation entries for the pay-success page through the member center ad
 * interface. When exactly ten entries come back, it fills the shared PaySuccessRecommendManager.
 * The holder receives two fixed rows of view ids, an optional homeland icon path, and six
 * captioned groups cut from the list by position. Nothing happens when the ad interface is null,
 * and a failed load is ignored.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAdInterface;
import com.ralbetec.jalnoren.membercenter.core.bean.PaySuccessRvItem;
import com.ralbetec.jalnoren.membercenter.core.bean.WeMediaBean;
import com.ralbetec.jalnoren.membercenter.core.listeners.IWeMediaGetDataListener;
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterAdHelper;
import com.ralbetec.jalnoren.membercenter.utils.CollectionUtils;
import com.ralbetec.jalnoren.membercenter.utils.MemberStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载支付成功页的推荐数据，并组装到 PaySuccessRecommendManager 中
 */
public final class PaySuccessRecommendLoader implements Runnable {

    public final PaySuccessRecommendManager dataHolder;
    /**
     * The constructor always sets this to true, so each request asks the ad interface to use
     * cached data.
     */
    public final boolean useCache;

    public PaySuccessRecommendLoader(PaySuccessRecommendManager holder) {
        this.dataHolder = holder;
        this.useCache = true;
    }

    @Override
    public void run() {
        IWeMediaGetDataListener iWeMediaGetDataListener = new IWeMediaGetDataListener() {

            @Override
            public void success(List<WeMediaBean> list) {

                // An empty or null list leaves the holder untouched, including its row ids.
                if (CollectionUtils.isCollectionEmpty(list)) {
                    LogUtil.e("MemberPlanPaySuccessActivity", "默认图数据为空");
                    return;
                }

                // The grouping below reads fixed indexes 0 to 9, so any other count is rejected
                // before any access outside that range can occur.
                if (list.size() != 10) {
                    LogUtil.e("MemberPlanPaySuccessActivity", "数据数量异常：" + list.size());
                    return;
                }

                // The row id lists are rebuilt on every accepted response, even when the items
                // below already exist.
                dataHolder.firstRowViewIds = new ArrayList<>();
                dataHolder.firstRowViewIds.add(R.id.rl_ps_ra_homeland);
                dataHolder.firstRowViewIds.add(R.id.rl_ps_ra_pinyin);
                dataHolder.firstRowViewIds.add(R.id.rl_ps_ra_read);
                dataHolder.secondRowViewIds = new ArrayList<>();
                dataHolder.secondRowViewIds.add(R.id.rl_ps_ra_recommednapp);
                dataHolder.secondRowViewIds.add(R.id.rl_ps_ra_world);
                dataHolder.secondRowViewIds.add(R.id.rl_ps_ra_chants);

                LogUtil.e("MemberPlanPaySuccessActivity", "开始组装数据");
                // Items are built at most once per holder, so a later response with different data
                // does not replace them.
                if (dataHolder.paySuccessItems != null) {
                    LogUtil.e("MemberPlanPaySuccessActivity", "数据已经存在，不继续往下执行");
                } else {
                    // The icon is searched for only in the homeland app, and only if no path has
                    // been found before.
                    if (MemberStateUtils.isHomelandApp() && dataHolder.homelandIconPath == null) {
                        for (WeMediaBean bean : list) {
                            if (bean == null || !bean.getAppKey().contains("com.ralbetec.jalnoren.homeland")) {
                                continue;
                            }
                            // The loop does not break, so when several entries match, the last
                            // one's path wins; the prefix turns the local image path into an
                            // Android asset URL.
                            dataHolder.homelandIconPath = "file:///android_asset/" + bean.getLocalImagePath();
                            LogUtil.e("MemberPlanPaySuccessActivity", "homelandIconPath:" + dataHolder.homelandIconPath);
                        }
                    }
                    // Slices by position: 0 to 2 Chinese, 3 math, 4 English, 5 to 7 literacy, 8
                    // encyclopedia and 9 safety, in that order. subList end bounds are exclusive,
                    // so subList(0, 3) holds three entries.
                    dataHolder.paySuccessItems = new ArrayList<>();
                    PaySuccessRvItem chineseItem = new PaySuccessRvItem();
                    // subList returns a view backed by the received list, so the item shares those
                    // entries instead of copying them.
                    chineseItem.setWeMediaBeanList(list.subList(0, 3));
                    chineseItem.setDescription("学语文");
                    dataHolder.paySuccessItems.add(chineseItem);
                    PaySuccessRvItem mathItem = new PaySuccessRvItem();
                    mathItem.setWeMediaBeanList(list.get(3));
                    mathItem.setDescription("学数学");
                    dataHolder.paySuccessItems.add(mathItem);
                    PaySuccessRvItem englishItem = new PaySuccessRvItem();
                    englishItem.setWeMediaBeanList(list.get(4));
                    englishItem.setDescription("学英语");
                    dataHolder.paySuccessItems.add(englishItem);
                    PaySuccessRvItem literacyItem = new PaySuccessRvItem();
                    literacyItem.setWeMediaBeanList(list.subList(5, 8));
                    literacyItem.setDescription("综合素养");
                    dataHolder.paySuccessItems.add(literacyItem);
                    PaySuccessRvItem encyclopediaItem = new PaySuccessRvItem();
                    encyclopediaItem.setWeMediaBeanList(list.get(8));
                    encyclopediaItem.setDescription("学百科");
                    dataHolder.paySuccessItems.add(encyclopediaItem);
                    PaySuccessRvItem safetyItem = new PaySuccessRvItem();
                    safetyItem.setWeMediaBeanList(list.get(9));
                    safetyItem.setDescription("学安全");
                    dataHolder.paySuccessItems.add(safetyItem);
                }
            }

            @Override
            public void fail(int code, String message) {

            }
        };

        // With no ad interface set, the listener is never invoked and the holder stays unchanged.
        IMemberCenterAdInterface adInterface = MemberCenterAdHelper.adInterface;
        if (adInterface != null) {
            adInterface.loadPaySuccessRecommend(iWeMediaGetDataListener, useCache);
        }
    }
}
