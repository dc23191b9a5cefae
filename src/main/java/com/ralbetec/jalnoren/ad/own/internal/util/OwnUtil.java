/*
 * Static helpers for own ads. They choose one material from a list by a policy number, find a
 * usable cached audio file, fill device placeholders into an ad URL, and tell pads from phones by
 * screen size. getAdOwnImage hands policy 3 and any unknown policy to a weighted pick, which falls
 * back to a uniform pick when all weights are zero. getOwnAdUrl adds a scheme if one is missing,
 * appends a ? or & separator, and then replaces each known placeholder wherever it appears.
 */
package com.ralbetec.jalnoren.ad.own.internal.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.apibase.util.OkDownloadUtil;
import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.DownloadDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.EncryptUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.WeightHelper;
import com.ralbetec.jalnoren.ad.own.internal.bean.AdOwnMaterialConfig;
import com.ralbetec.jalnoren.download.okhttp.DownloadStatus;
import com.ralbetec.jalnoren.network.util.DeviceHelper;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 工具类
 */
public class OwnUtil {

    /**
     * 获取素材配置，列表为空时返回null
     *
     * @param videoPolicy 选取策略:
     *                    1=随机获取
     *                    2=素材值最小的
     *                    其他=按权重随机
     * @param materialLis 素材列表
     */
    public static AdOwnMaterialConfig getAdOwnImage(int videoPolicy, List<AdOwnMaterialConfig> materialLis) {

        AdOwnMaterialConfig ownMaterialConfig = null;

        // An empty list returns null before any index is read, which keeps get(0) and the random
        // index below in range.
        if (materialLis.isEmpty()) {
            return null;
        }
        int materialArraySize = materialLis.size();
        switch (videoPolicy) {
            case 1:
                //随机获取
                int random = (int) (Math.random() * materialArraySize);
                // Math.random() is below 1, so the index runs from 0 to size-1; for example, size
                // 3 and 0.7 give 2.
                ownMaterialConfig = materialLis.get(random);
                break;
            case 2:
                //素材值最小的
                int minNum = materialLis.get(0).materialValue;
                int minIndex = 0;
                // Strict > keeps the first of equal minima; for example, values 5, 2, 2 give index
                // 1.
                for (int i = 1; i < materialArraySize; i++) {
                    AdOwnMaterialConfig materialEntity = materialLis.get(i);
                    int temp = materialEntity.materialValue;
                    if (minNum > temp) {
                        minIndex = i;
                        minNum = temp;
                    }
                }
                ownMaterialConfig = materialLis.get(minIndex);
                break;
            case 3:
                //按权重随机
                ownMaterialConfig = getAdOwnMaterialConfig(materialLis, materialArraySize);
                break;
            // Unknown policies, such as 0, use the same weighted pick as policy 3.
            default:
                ownMaterialConfig = getAdOwnMaterialConfig(materialLis, materialArraySize);
                break;
        }
        return ownMaterialConfig;
    }

    /**
     * 按权重随机选取，权重总和为0时随机
     */
    private static AdOwnMaterialConfig getAdOwnMaterialConfig(List<AdOwnMaterialConfig> materialLis, int materialArraySize) {
        AdOwnMaterialConfig randomWithWeight;
        WeightHelper<AdOwnMaterialConfig> weightHelper = new WeightHelper<AdOwnMaterialConfig>();
        // Checking the sum first sends an all-zero list to a uniform pick instead of the weighted
        // one; the index is built the same way as in policy 1.
        if (weightHelper.getSum(materialLis) == 0) {
            /**
             *  所有素材的权重都为0，按随机处理
             */
            int random = (int) (Math.random() * materialArraySize);
            randomWithWeight = materialLis.get(random);
        } else {
            randomWithWeight = weightHelper.getRandomWithWeight(materialLis);
        }
        return randomWithWeight;
    }

    /**
     * 获取自有广告音频缓存地址
     */
    public static String getAudioDownloadPath(Context context, String audioLink) {
        String downloadPath = null;
        try {
            // A null record or an empty path leaves the result null.
            AdDownloadBean bean = DownloadDao.getInstance(BaseDBHelper.getInstance(context)).queryAdDownloadBean(2, "", audioLink);
            if (bean != null) {
                String path = bean.path;
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    // A missing file returns null. An existing file is returned only when the
                    // record state is 8 or the downloader reports COMPLETED; otherwise it is
                    // deleted as invalid and null is returned.
                    if (file.exists()) {
//                        文件存在
                        if (bean.state == 8 ||
                            OkDownloadUtil.queryDownloadStatus(audioLink)==DownloadStatus.COMPLETED) {
//                            表示已完成，数据本地正常 可以播放
                            downloadPath = path;
                        } else {
//                            无效文件，删除
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, from the database, the downloader or file access, is printed, and
            // null is returned because the path is assigned only as the last step.
            e.printStackTrace();
        }
        return downloadPath;
    }

    /**
     * 自有广后台补充参数
     */
    public static String getOwnAdUrl(Context context, String extra) {
        StringBuilder sb;
        if (extra == null || extra.isEmpty()) { //点击链接为空返回空串
            return "";
        }
        //缺少协议时补上 http://
        if (!extra.startsWith("http://") && !extra.startsWith("https://")) {
            sb = new StringBuilder();
            sb.append("http://");
            sb.append(extra);
        } else {
            sb = new StringBuilder(extra);
        }
        URLBuild(sb);

        String oaid = "";
        // Without an OAID callback, or when it returns null or empty, oaid stays an empty string,
        // so the encoding and hashing below get a non-null value.
        AdConfig.IOaidCallBack oaidCallBack = BBAdPlatform.getInstance().getAdConfig().getOaidCallBack();
        if (oaidCallBack != null){
            oaid = oaidCallBack.getOaid();
            if (TextUtils.isEmpty(oaid)) {
                oaid = "";
            }
        }
        // These three values go into encoding and hashing as returned, without the empty fallback
        // applied to oaid.
        String imei = DeviceHelper.getIMEI();
        String mac = DeviceHelper.getMacAddress();
        String android_id = DeviceHelper.getAndroidID(context);

        // Each identifier gets a URL-encoded plain form and an MD5 form, while the package name is
        // inserted unencoded.
        Map<String, String> replaceMap = new HashMap<>();
        replaceMap.put("{_OAID_}", URLEncoder.encode(oaid)); //oaid
        replaceMap.put("{_OAIDMD5_}", EncryptUtils.encryptMD5ToString(oaid)); //oaid
        replaceMap.put("{_IMEI_}", URLEncoder.encode(imei));//imei
        replaceMap.put("{_IMEIMD5_}", EncryptUtils.encryptMD5ToString(imei));//imei
        replaceMap.put("{_MAC_}", URLEncoder.encode(mac));//设备mac地址
        replaceMap.put("{_MACMD5_}", EncryptUtils.encryptMD5ToString(mac));//设备mac地址
        replaceMap.put("{_DID_}", URLEncoder.encode(android_id));//设备ID
        replaceMap.put("{_DIDMD5_}", EncryptUtils.encryptMD5ToString(android_id));//设备ID
        replaceMap.put("{_Package_}", context.getPackageName());//客户端包名
        for (Map.Entry<String, String> entry : replaceMap.entrySet()) {
            String argName = entry.getKey();
            String replaceName = entry.getValue();
            // The search restarts from the beginning after each replace, so every occurrence is
            // filled; for example, a URL with "{_IMEI_}" twice gets both filled.
            int index = sb.indexOf(argName);
            while (index != -1) {
                sb.replace(index, index + argName.length(), replaceName);
                index = sb.indexOf(argName);
            }
        }
        return sb.toString();
    }

    /**
     * 追加参数分隔符 ? 或 &
     */
    private static void URLBuild(StringBuilder urlbuild) {
        if (!urlbuild.toString().contains("?")) {
            urlbuild.append("?");
        } else {
            urlbuild.append("&");
        }
    }

    /**
     * 是否是pad
     */
    public static boolean isPad(Context context) {
        // Masks out the size bits of screenLayout; LARGE and XLARGE both count as pad, because
        // XLARGE has the higher constant.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
