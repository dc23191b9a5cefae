/*
 * Builds one network client tied to the domain a subclass returns from createDomain, and does all
 * of it in the constructor. The domain is locked and logged first. An empty tag then takes the
 * shared untagged NetworkManager instance and only sets its base URL. A non-empty tag gets its own
 * instance, which gets the RxJava call adapter, the Gson converter and the default config before
 * its base URL. Callers then use create for request interfaces and getFullUrl to join paths onto
 * the domain URL.
 */
package com.ralbetec.jalnoren.baseservice.template;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.bbnetwork.INetwork;
import com.ralbetec.jalnoren.bbnetwork.NetworkManager;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：封装了Network的网络请求实体
 */
public abstract class BaseApiManager {
    BBDomain domain;
    INetwork network;

    public BaseApiManager() {
        domain = createDomain();
        // A null domain aborts construction, so every built manager has a domain. createDomain
        // runs inside the super constructor, so subclass field initializers have not run yet.
        if (domain == null) {
            throw new RuntimeException("域名不能为空");
        }
        domain.lock();
        LogUtil.printBorder().e(BBNetWorkHelper.TAG, domain.getTitle() + "域名初始化",
                "域名环境：" + BBNetWorkHelper.getDomainStateDesc(domain.getDomainState())
                , domain.getUrl());

        // TextUtils.isEmpty treats both null and "" as no tag. getTag is overridable and works
        // here because domain is already assigned.
        if (TextUtils.isEmpty(getTag())) {
            network = NetworkManager.getInstance().setBaseUrl(domain.getUrl());
        } else {
            network = NetworkManager.getInstance(getTag());
            network.addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .useDefaultConfig();

            network.setBaseUrl(domain.getUrl());
        }
    }

    public abstract BBDomain createDomain();

    /**
     * 获取Url
     */
    public String getBaseUrl() {
        return domain.getUrl();
    }

    /**
     * 获取Network，视需求使用
     */
    public INetwork getNetworkManager() {
        return network;
    }

    /**
     * return network.create(clz);
     *
     * @param clz 请求实体
     * @param <T> Retrofit可以支持所有接口定义方式的定义。
     *            所以，接口可以由开发者自定义,也可以继承IRequest使用已经定义好的的接口
     * @return 请求实体
     */
    public <T> T create(Class<T> clz) {
        return network.create(clz);
    }

    /**
     * 获取完整路径
     *
     * @param paths 路径参数集合
     * @return 完整路径
     */
    public String getFullUrl(String... paths) {
        return BBNetWorkHelper.concat(getBaseUrl(), paths);
    }

    public BBDomain getDomain() {
        return domain;
    }

    public String getTag() {
        return domain.getTag();
    }
}
