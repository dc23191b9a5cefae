package com.ralbetec.jalnoren.baseservice.net;

import android.content.Context;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;
import com.ralbetec.jalnoren.bbnetwork.INetwork;
import com.ralbetec.jalnoren.bbnetwork.NetworkManager;
import com.ralbetec.jalnoren.network.util.ProjectHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：域名环境管理（统一环境及各域名单独设置的环境，保存后重启生效）、公共域名及其网络实例
 */
public class BBNetWorkHelper {
    public static final String TAG = "BBNetWork";

    public static final String DOMAIN_STATE_RELEASE = "RELEASE";
    public static final String DOMAIN_STATE_PRE = "PRE";
    public static final String DOMAIN_STATE_DEBUG = "DEBUG";
    public static final String DOMAIN_STATE_DEV = "DEV";
    public static final String DOMAIN_STATE_UNDEFINED = "UNDEFINED";

    /**
     * 公司域名，各服务地址为 服务名 + "." + 域名；清单 meta-data BB_DOMAIN_INFO 或同名系统属性可改设
     */
    private static final String DOMAIN_INFO = "vendor.example";
    private static final String META_DOMAIN_INFO = "BB_DOMAIN_INFO";

    private static final String SP_DOMAIN_STATE = "bb_domain_state";
    private static final String SP_DOMAIN_STATE_PREFIX = "bb_domain_state_";

    private static final String NETWORK_ACCOUNT = "bb_network_account";
    private static final String NETWORK_USER = "bb_network_user";

    private static final List<BBDomain> domainList = new ArrayList<>();

    private static BBDomain accountDomain;
    private static BBDomain commonDomain;
    private static INetwork accountNetwork;
    private static INetwork userNetwork;

    /**
     * 拼接地址，各段之间只保留一个 "/"
     */
    public static String concat(String baseUrl, String... paths) {
        StringBuilder builder = new StringBuilder(baseUrl == null ? "" : baseUrl);
        if (paths == null) {
            return builder.toString();
        }
        for (String path : paths) {
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            boolean endSlash = builder.length() > 0 && builder.charAt(builder.length() - 1) == '/';
            boolean startSlash = path.startsWith("/");
            if (endSlash && startSlash) {
                builder.append(path.substring(1));
            } else if (!endSlash && !startSlash && builder.length() > 0) {
                builder.append('/').append(path);
            } else {
                builder.append(path);
            }
        }
        return builder.toString();
    }

    /**
     * 公司域名：系统属性 BB_DOMAIN_INFO，其次清单 meta-data BB_DOMAIN_INFO，其次默认域名。
     * 可为带协议的完整地址（如本地替身服务），这时各服务都使用该地址（见 resolveUrl）
     */
    public static String getDomainInfo() {
        String domain = System.getProperty(META_DOMAIN_INFO);
        if (TextUtils.isEmpty(domain)) {
            Context context = BBHelper.getAppContext();
            Object meta = context == null ? null : ProjectHelper.loadMetaData(context, META_DOMAIN_INFO);
            domain = meta == null ? null : String.valueOf(meta);
        }
        return TextUtils.isEmpty(domain) ? DOMAIN_INFO : domain;
    }

    /**
     * 按 "协议://服务名." + 域名 + 路径 拼成的地址；域名为完整地址时返回 域名 + 路径。
     * 写在默认域名上的地址（如资源中的 https://服务名.vendor.example/路径）同样换成 域名 + 路径
     */
    public static String resolveUrl(String url) {
        String domain = getDomainInfo();
        if (url == null || !(domain.startsWith("http://") || domain.startsWith("https://"))) {
            return url;
        }
        int index = url.indexOf(domain);
        if (index > 0) {
            return url.substring(index);
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        // 只有主机没有路径的地址（https://服务名.vendor.example）路径为空
        int path = url.indexOf('/', scheme + 3);
        if (path < 0) {
            path = url.length();
        }
        return url.substring(scheme + 3, path).endsWith("." + DOMAIN_INFO) ? domain + url.substring(path) : url;
    }

    /**
     * 统一环境，未设置时为正式环境
     */
    public static String getDomainState() {
        String state = readState(SP_DOMAIN_STATE);
        return TextUtils.isEmpty(state) ? DOMAIN_STATE_RELEASE : state;
    }

    /**
     * 设置统一环境（重启后生效）
     */
    public static void setDomainState(String domainState) {
        writeState(SP_DOMAIN_STATE, domainState);
    }

    /**
     * 清除设置的统一环境，恢复为正式环境
     */
    public static void resetDomainState() {
        writeState(SP_DOMAIN_STATE, null);
    }

    public static String getDomainStateDesc(String domainState) {
        if (domainState == null) {
            return "未设置";
        }
        switch (domainState) {
            case DOMAIN_STATE_RELEASE:
                return "正式环境";
            case DOMAIN_STATE_PRE:
                return "预发布环境";
            case DOMAIN_STATE_DEBUG:
                return "测试环境";
            case DOMAIN_STATE_DEV:
                return "开发环境";
            default:
                return "未设置";
        }
    }

    /**
     * 已创建的域名（同一标识只保留最后创建的一个）
     */
    public static List<BBDomain> getDomainList() {
        synchronized (domainList) {
            return new ArrayList<>(domainList);
        }
    }

    static void addDomain(BBDomain domain) {
        synchronized (domainList) {
            String key = domain.getKey();
            for (int i = 0; i < domainList.size(); i++) {
                if (TextUtils.equals(domainList.get(i).getKey(), key)) {
                    domainList.set(i, domain);
                    return;
                }
            }
            domainList.add(domain);
        }
    }

    static String getDomainState(BBDomain domain) {
        return readState(SP_DOMAIN_STATE_PREFIX + domain.getKey());
    }

    static void setDomainState(BBDomain domain, String domainState) {
        writeState(SP_DOMAIN_STATE_PREFIX + domain.getKey(), domainState);
    }

    /**
     * 账号服务地址
     */
    public static String getAccountBaseUrl() {
        return getAccountDomain().getUrl();
    }

    public static String getAccountUrl(String path) {
        return concat(getAccountBaseUrl(), path);
    }

    /**
     * 公共数据服务地址
     */
    public static String getCommonBaseUrl() {
        return getCommonDomain().getUrl();
    }

    /**
     * 账号服务的网络实例
     */
    public static synchronized INetwork getAccountNetWorkManager() {
        if (accountNetwork == null) {
            accountNetwork = createNetwork(NETWORK_ACCOUNT, getAccountBaseUrl());
        }
        return accountNetwork;
    }

    /**
     * 公共数据服务的网络实例
     */
    public static synchronized INetwork getUserNetWorkManager() {
        if (userNetwork == null) {
            userNetwork = createNetwork(NETWORK_USER, getCommonBaseUrl());
        }
        return userNetwork;
    }

    private static synchronized BBDomain getAccountDomain() {
        if (accountDomain == null) {
            accountDomain = new BBDomain.Builder()
                    .setTitle("账号域名")
                    .setTag(NETWORK_ACCOUNT)
                    .setDevDomain("https://udb.development.platform." + getDomainInfo() + "/")
                    .setDebugDomain("https://udb.development.platform." + getDomainInfo() + "/")
                    .setPreDomain("https://udb.staging.platform." + getDomainInfo() + "/")
                    .setReleaseDomain("https://udb." + getDomainInfo() + "/")
                    .build();
            accountDomain.lock();
        }
        return accountDomain;
    }

    private static synchronized BBDomain getCommonDomain() {
        if (commonDomain == null) {
            commonDomain = new BBDomain.Builder()
                    .setTitle("公共数据域名")
                    .setTag(NETWORK_USER)
                    .setDevDomain("https://appdataconfig.development.platform." + getDomainInfo() + "/")
                    .setDebugDomain("https://appdataconfig.development.platform." + getDomainInfo() + "/")
                    .setPreDomain("https://appdataconfig.staging.platform." + getDomainInfo() + "/")
                    .setReleaseDomain("https://appdataconfig." + getDomainInfo() + "/")
                    .build();
            commonDomain.lock();
        }
        return commonDomain;
    }

    private static INetwork createNetwork(String tag, String baseUrl) {
        INetwork network = NetworkManager.getInstance(tag);
        network.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .useDefaultConfig();
        network.setBaseUrl(baseUrl);
        return network;
    }

    private static String readState(String key) {
        try {
            return CommonSpUtil.get().getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static void writeState(String key, String state) {
        try {
            CommonSpUtil.get().putString(key, state == null ? "" : state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
