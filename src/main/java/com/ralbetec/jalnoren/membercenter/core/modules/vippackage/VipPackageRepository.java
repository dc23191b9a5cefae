/*
 * Caches package, discount and add-on data for the member center and implements the data source
 * contract. fetchVipPackages checks pay availability and the network, then starts the order center
 * request with a VipPackageCallback that fills payChannelList. The list getters read that cached
 * bean and tag each item as a regular package (0) or a package product (1). fetchMemberIncreases
 * serves memberIncreaseList from memory or registers a ConfigManager callback that parses the
 * add-on config into it.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.vippackage;

import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.ordercenter.bean.VipPackageAndPayChannelListBean;
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.core.bean.UserGroupDiscountPackageData;
import com.ralbetec.jalnoren.membercenter.core.modules.increase.bean.MemberIncreaseBean;
import com.ralbetec.jalnoren.membercenter.core.modules.increase.manager.MemberIncreaseManager;
import com.ralbetec.jalnoren.membercenter.helper.MemberPayHelper;
import com.ralbetec.jalnoren.utils.NetUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.json.JSONArray;
import org.json.JSONObject;

/** 会员套餐列表数据仓库，缓存并处理请求到的数据 */
public final class VipPackageRepository implements VipPackageDataSource {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared instance slot. volatile makes a write from one thread visible to others.
     */
    public static volatile VipPackageRepository instance;

    /**
     * Last non-null package and pay-channel result. It is null until a fetch succeeds, and while
     * it is null both list getters return empty lists.
     */
    public VipPackageAndPayChannelListBean payChannelList;

    public ArrayList<UserGroupDiscountPackageData> discountPackages;

    /**
     * Once set, even to the empty list placed before the config arrives, later
     * fetchMemberIncreases calls get this list directly without a new request.
     */
    public ArrayList<MemberIncreaseBean> memberIncreaseList;

    /** 仅在调试包中输出日志 */
    public static void log(VipPackageRepository repository, String msg) {
        if (PatchProxy.proxy(new Object[]{repository, msg}, null, changeQuickRedirect, true, "a(c,String)", new Class[]{VipPackageRepository.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog(msg, "MemberDataRepository");
        }
    }

    @Override
    public ArrayList getAllPackageInfoList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], ArrayList.class);
        if (result.isSupported) {
            return (ArrayList) result.result;
        }
        ArrayList allPackages = new ArrayList<>();
        if (this.payChannelList != null) {
            getPackageInfoList();
            allPackages.addAll(getPackageInfoList());
            List<VipPackageInfoBean> markedProducts = new ArrayList<>();
            VipPackageAndPayChannelListBean bean = payChannelList;
            if (bean != null) {
                List<VipPackageInfoBean> packageInfoProductList = bean.getPackageInfoProductList();
                int i = 0;
                // The product list from the bean is used without a null check, so the bean is
                // expected to supply a list whenever it exists.
                int size = packageInfoProductList.size();
                while (i < size) {
                    int next = i + 1;
                    packageInfoProductList.get(i).setIsPackageProduct(1);
                    i = next;
                }
                markedProducts = packageInfoProductList;
            }
            List productList = new ArrayList();
            VipPackageAndPayChannelListBean currentBean = this.payChannelList;
            if (currentBean != null) {
                List<VipPackageInfoBean> currentProductList = currentBean.getPackageInfoProductList();
                int index = 0;
                productList = currentProductList;
                int count = currentProductList.size();
                while (index < count) {
                    int nextIndex = index + 1;
                    currentProductList.get(index).setIsPackageProduct(1);
                    index = nextIndex;
                }
            }
            allPackages.addAll(productList);
        }
        return allPackages;
    }

    @Override
    public List<VipPackageInfoBean> getPackageInfoList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        VipPackageAndPayChannelListBean bean = payChannelList;
        if (bean != null) {
            List<VipPackageInfoBean> packageInfoList = bean.getPackageInfoList();
            for (int i = 0; i < packageInfoList.size(); i++) {
                packageInfoList.get(i).setIsPackageProduct(0);
            }
            return packageInfoList;
        }
        return new ArrayList<>();
    }

    @Override
    public void fetchVipPackages(Consumer consumer) {
        if (PatchProxy.proxy(new Object[]{consumer}, this, changeQuickRedirect, false, "a(Consumer)", new Class[]{Consumer.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!MemberPayHelper.isPayAvailable()) {
            if (consumer != null) {
                consumer.accept(false);
                return;
            }
            return;
        }
        try {
            if (!NetUtil.isNetActive()) {
                if (consumer != null) {
                    consumer.accept(false);
                    return;
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        VipPackageCallback vipPackageCallback = new VipPackageCallback(this, consumer);
        // When there is no pay business, no request starts and the consumer is never called.
        if (MemberPayHelper.getPayBusiness() != null) {
            MemberPayHelper.getPayBusiness().getVipPackage(vipPackageCallback);
        }
    }

    @Override
    public final void fetchMemberIncreases(Consumer<List<MemberIncreaseBean>> consumer) {
        if (PatchProxy.proxy(new Object[]{consumer}, this, changeQuickRedirect, false, "b(Consumer)", new Class[]{Consumer.class}, Void.TYPE).isSupported) {
            return;
        }
        if (consumer == null) {
            return;
        }
        ArrayList<MemberIncreaseBean> cached = this.memberIncreaseList;
        if (cached != null) {
            try {
                consumer.accept(cached);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // The empty list is set before registering, so calls made while the config is pending get
        // this empty list at once and do not register a second callback.
        this.memberIncreaseList = new ArrayList<>();
        // Each config result reads the full add-on config and parses each entry's data into a
        // MemberIncreaseBean tagged with its config id. The parsed list replaces
        // memberIncreaseList, and the captured consumer is answered once per result.
        ConfigManager.getInstance().addRequestCallback(new IConfigManager.RequestCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(boolean isHotKey) {
                if (PatchProxy.proxy(new Object[]{(byte) (isHotKey ? 1 : 0)}, this, changeQuickRedirect, false, "onResult(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // As in the discount callback, this flag keeps the catch block from calling the
                // consumer a second time after it has already been answered.
                boolean answered = false;
                try {
                    String dataStr = ConfigManager.getInstance().getFullConfigList("matrix_Extra_Benefits_Config");
                    if (TextUtils.isEmpty(dataStr)) {
                        VipPackageRepository.log(VipPackageRepository.this, "获取到的会员加购数据为空");
                        MemberIncreaseManager.logDebug("获取到的会员加购数据为空");
                        answered = true;
                        consumer.accept(memberIncreaseList);
                        // An empty config answers with the current list but does not unregister,
                        // so the next config result runs this callback again.
                        return;
                    }
                    VipPackageRepository.log(VipPackageRepository.this, "获取到的完整数据：" + dataStr);
                    Lazy loopFactoryLazy = MemberIncreaseManager.vipPackageFactoryLazy;
                    MemberIncreaseManager.logDebug("获取到的完整数据：" + dataStr);
                    JSONArray configs = new JSONArray(dataStr);
                    // Entries go into a new list that replaces the field only after the loop, so a
                    // throw partway through leaves memberIncreaseList as it was.
                    ArrayList<MemberIncreaseBean> parsed = new ArrayList<>();
                    for (int i = 0; i < configs.length(); i++) {
                        JSONObject jsonObject = configs.getJSONObject(i);
                        VipPackageRepository.log(VipPackageRepository.this, "获取到的第一条数据：" + jsonObject);
                        Lazy vipPackageFactoryLazy = MemberIncreaseManager.vipPackageFactoryLazy;
                        MemberIncreaseManager.logDebug("获取到的第一条数据：" + jsonObject);
                        String data = jsonObject.optString("data");
                        MemberIncreaseManager.logDebug("获取到的第一条数据：data" + data);
                        String configId = jsonObject.optString("configID");
                        MemberIncreaseManager.logDebug("获取到的第一条数据：configID" + configId);
                        // When the data string does not parse, the result is null and is still
                        // added, so consumers can receive null entries.
                        MemberIncreaseBean memberIncreaseBean = JsonUtil.fromJson(data, MemberIncreaseBean.class);
                        if (memberIncreaseBean != null) {
                            memberIncreaseBean.setConfigId(configId);
                        }
                        parsed.add(memberIncreaseBean);
                    }
                    // Unregisters only after a complete parse. On a parse exception the consumer gets
                    // the list cached before this result.
                    memberIncreaseList = parsed;
                    answered = true;
                    consumer.accept(memberIncreaseList);
                    ConfigManager.getInstance().removeRequestCallback(this);
                } catch (Exception e) {//异常的处理
                    e.printStackTrace();
                    VipPackageRepository.log(VipPackageRepository.this, "获取会员加购数据异常");
                    Lazy vipPackageFactoryLazy = MemberIncreaseManager.vipPackageFactoryLazy;
                    MemberIncreaseManager.logDebug("获取会员加购数据异常 " + e.getMessage());
                    if (!answered) {
                        consumer.accept(memberIncreaseList);
                    }
                }
            }
        });
    }
}
