/*
 * Builds a MaterialInfoBean from a BAdInfo's native ad content, but only when collection is
 * switched on and a random sampling draw passes. setEnable and setRate fill two shared static
 * settings, and isEnable reads them each time getMaterialInfoBean runs. Null inputs and the
 * WEMEDIA and OWN providers are rejected before sampling, so they use no random draw and write no
 * sampling log. Text fields are trimmed to fixed lengths, and blank fields become "". The result
 * is null whenever nothing is collected.
 */
package com.ralbetec.jalnoren.ad.core.internal.strategy.bean.material;

import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.util.concurrent.ThreadLocalRandom;

/**
 * 素材采集帮助类
 */
public class MaterialHelper {
    /**
     * Defaults to false, so nothing is collected until setEnable(true) is called.
     */
    private static boolean enable;  // 是否开启素材采集功能
    /**
     * Sampling rate in ten-thousandths, set by setRate; the default 0 makes isEnable always false.
     */
    private static int rate;  // 素材采集比例（万分比）

    /**
     * 封装素材信息
     * @param info
     * @return 素材信息
     */
    public static MaterialInfoBean getMaterialInfoBean(BAdInfo info) {
        if (info == null || info.getAdNativeBean() == null || info.getAdUnit() == null || info.getAdUnit().getAdProviderType() == null) {
            return null;
        }
        AdProviderType adProviderType = info.getAdUnit().getAdProviderType();
        // These two provider types are never collected, whatever the sampling settings.
        if (adProviderType != null &&
                (AdProviderType.WEMEDIA.equals(adProviderType) || AdProviderType.OWN.equals(adProviderType))) {
            return null;
        }

        // The draw is made once for each call, so each ad is sampled on its own.
        if (!isEnable()) {
            LogUtil.i(()->"MaterialHelper 采集素材功能关闭 ");
            return null;
        }

        MaterialInfoBean bean = null;
        AdNativeBean adNativeBean = info.getAdNativeBean();
        AdPlacement.AdUnit adUnit = info.getAdUnit();
        if (adNativeBean == null || adUnit == null) {
            return null;
        }
        AdNativeContentBean content = adNativeBean.getContent();
        if (content != null) {
            String advertiserId = String.valueOf(adUnit.getAdVertiserID());  // 广告主id
            String unitId = adUnit.getUnitId();  // 广告单元id
            // Both ids are required; an empty one aborts collection with null.
            if (TextUtils.isEmpty(advertiserId) || TextUtils.isEmpty(unitId)) {
                return null;
            }

            String imgUrl = "";
            // Only the first image is kept; a null or empty list leaves imgUrl as "".
            if (content.getImgList() != null && !content.getImgList().isEmpty()) {
                imgUrl = content.getImgList().get(0);
            }
            String title = content.getTitle();
            String desc = content.getDescription();
            String logoUrl = content.getIcon();
            String videoUrl = content.getMaterialUrl();
            // title 最大 50 个字符
            if (!TextUtils.isEmpty(title)) {
                // For example, an 80-character title keeps its first 50 characters; length counts
                // UTF-16 units.
                if (title.length() > 50) {
                    title = title.substring(0, 50);
                }
            } else {
                title = "";
            }
            // desc 最大 200 个字符
            if (!TextUtils.isEmpty(desc)) {
                if (desc.length() > 200) {
                    desc = desc.substring(0, 200);
                }
            } else {
                desc = "";
            }
            // Blank values are normalised to "" so every string in the bean is non-null.
            if (TextUtils.isEmpty(logoUrl)) {
                logoUrl = "";
            }
            if (TextUtils.isEmpty(videoUrl)) {
                videoUrl = "";
            }
            // unitId goes into the adPlaceId slot and the placement id into the placeId slot.
            bean = new MaterialInfoBean(title, desc, logoUrl, imgUrl, advertiserId, unitId, adUnit.getPlacementId(), videoUrl);
            // The lambda needs an effectively final variable, and bean is reassigned.
            MaterialInfoBean finalBean = bean;
            LogUtil.i(()->"MaterialHelper 采集上报素材 ："+ JsonUtil.toJson(finalBean));
        }
        // Stays null when the ad has no content.
        return bean;
    }


    /**
     * Values of rate outside 1..10000 fail, and 10000 always passes. Otherwise nextInt(10001)
     * yields 0..10000 and passes when it is at most rate. For rate 1250 that is 1251 of 10001
     * outcomes, about 12.5%.
     */
    private static boolean isEnable(){
        if(!enable){
            return false;
        }

        try {
            if (rate <= 0 || rate > 10000) {
                LogUtil.i(()->"MaterialHelper rate:"+rate+", status:false");
                return false;
            }

            if(rate == 10000){
                LogUtil.i(()->"MaterialHelper rate:"+rate+", status:true");
                return true;
            }

            final int curRate = ThreadLocalRandom.current().nextInt(10001);
            if(curRate < 0 || curRate > rate ){
                LogUtil.i(()->"MaterialHelper rate:"+rate+",curRate :"+curRate+", status:false");
                return false;
            }

            LogUtil.i(()->"MaterialHelper rate:"+rate+",curRate :"+curRate+", status:true");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setEnable(boolean isEnable){
        enable = isEnable;
    }

    /**
     * Takes a percentage and truncates it. For example, 12.5 gives 1250, 0.005 gives 0 (disabled),
     * and anything above 100 gives a rate that isEnable rejects.
     */
    public static void setRate(double percent){
        rate = (int) (percent*100);
    }
}
