/*
 * Builds the request header map from a PayHttpConfig and installs it as PlatformHeader's
 * extra-header map. initNetwork checks for a config and initialises BBModuleManager with the
 * application. It then fills a fresh map through initHeader and passes it to
 * PlatformHeader.addDemoHeader. initHeader first copies entries from the aiolos header JSON, then
 * writes each non-empty config field under its fixed header name.
 */
package com.ralbetec.jalnoren.pay.http.server.platform;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.pay.http.PayHttpConfig;

import java.util.HashMap;
import java.util.Map;

public class PlatformHeaderHelper {

    /**
     * Des：初始化请求头
     */
    public static void initHeader(Map<String, String> defHeadMap, PayHttpConfig payHttpConfig) {
        // 聚合头部
        if (!TextUtils.isEmpty(payHttpConfig.getAiolosHead())) {
            // The aiolos head string is parsed by Gson as a JSON object of string values. JSON
            // "null" yields null, hence the check, and malformed JSON makes Gson throw, which
            // nothing here catches.
            Map<String, String> aiolosHeadMap = new Gson().fromJson(payHttpConfig.getAiolosHead(), new TypeToken<Map<String, String>>() {
            }.getType());
            if (aiolosHeadMap != null) {
                // These entries go in before the named fields below, so a named field that is set
                // overrides the same key from the JSON.
                defHeadMap.putAll(aiolosHeadMap);
            }
        }

        // 账号ID
        if (!TextUtils.isEmpty(payHttpConfig.getAccountId())) {
            // Each field below is skipped when null or empty, leaving any value the map already
            // had for that key; e.g. an empty account ID keeps an AccountID that came from the
            // aiolos JSON.
            defHeadMap.put("AccountID", payHttpConfig.getAccountId());
        }
        // 账号签名
        if (!TextUtils.isEmpty(payHttpConfig.getAccountSign())) {
            defHeadMap.put("AccountSign", payHttpConfig.getAccountSign());
        }
        // 账号签名类型
        if (!TextUtils.isEmpty(payHttpConfig.getAccountSignType())) {
            defHeadMap.put("AccountSignType", payHttpConfig.getAccountSignType());
        }
        // 请求广告接口的用户 的年龄
        if (!TextUtils.isEmpty(payHttpConfig.getAge4SelfAd())) {
            defHeadMap.put("AdAge", payHttpConfig.getAge4SelfAd()); // 请求广告接口的用户 的年龄
        }
        // 宝宝年龄
        if (!TextUtils.isEmpty(payHttpConfig.getAge())) {
            defHeadMap.put("AppAge", payHttpConfig.getAge()); // 宝宝年龄
        }

        // appid
        if (!TextUtils.isEmpty(payHttpConfig.getAppId())) {
            defHeadMap.put("AppID", payHttpConfig.getAppId()); // app id
        }
        // 当前登录账号 code
        if (!TextUtils.isEmpty(payHttpConfig.getLoginCode())) {
            defHeadMap.put("LoginCode", payHttpConfig.getLoginCode());
        }
        // 当前登录账号 签名
        if (!TextUtils.isEmpty(payHttpConfig.getLoginSignature())) {
            defHeadMap.put("LoginSignature", payHttpConfig.getLoginSignature());
        }
        // 当前登录账号 时间戳
        if (!TextUtils.isEmpty(payHttpConfig.getLoginStamp())) {
            defHeadMap.put("LoginStamp", payHttpConfig.getLoginStamp());
        }
        // 产品id
        if (!TextUtils.isEmpty(payHttpConfig.getAppProductId())) {
            // ProductID here comes from the config and is separate from PlatformHeader's static
            // product ID.
            defHeadMap.put("ProductID", payHttpConfig.getAppProductId());
        }
        // 同步签名信息
        if (!TextUtils.isEmpty(payHttpConfig.getSyncSignature())) {
            defHeadMap.put("SyncSignature", payHttpConfig.getSyncSignature());
        }
        // 会员到期时间
        if (!TextUtils.isEmpty(payHttpConfig.getVipEndTime())) {
            defHeadMap.put("VipEndTime", payHttpConfig.getVipEndTime());
        }
        // 会员券id
        if (!TextUtils.isEmpty(payHttpConfig.getVipRightsID())) {
            defHeadMap.put("VipRightsID", payHttpConfig.getVipRightsID());
        }
        // 当前登录账号 会员信息 签名
        if (!TextUtils.isEmpty(payHttpConfig.getVipSignature())) {
            defHeadMap.put("VipSignature", payHttpConfig.getVipSignature());
        }
        // 会员开通时间
        if (!TextUtils.isEmpty(payHttpConfig.getVipStartTime())) {
            defHeadMap.put("VipStartTime", payHttpConfig.getVipStartTime());
        }
        // 当前账号会员等级
        if (!TextUtils.isEmpty(payHttpConfig.getVipType())) {
            defHeadMap.put("VipType", payHttpConfig.getVipType());
        }
    }


    /**
     * Des：初始化网络及Header
     */
    public static void initNetwork(Application application, PayHttpConfig payHttpConfig) {
        // Without a config nothing is initialised, and the headers PlatformHeader held before stay
        // in place.
        if (payHttpConfig == null) {
            return;
        }

        payHttpConfig.isInternationalApp();
        BBModuleManager.init(application);
        // initHeader dereferences payHttpConfig without a check, which is why the null test above
        // returns early.
        Map<String, String> baseHeaderMap = new HashMap<>();
        // Headers are built into a fresh map that then replaces PlatformHeader's static map, so
        // a later call drops the keys an earlier config set and this one leaves empty.
        initHeader(baseHeaderMap, payHttpConfig);
        PlatformHeader.addDemoHeader(baseHeaderMap);
    }
}
