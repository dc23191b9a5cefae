/*
 * Keeps the shared state of a configuration module and turns server configuration into per-device
 * display decisions. initModuleApp builds a BasicPackageInfoBean, stores it as JSON in SpUtil and
 * opens the local database module, and getBasicPackageInfoBean restores that JSON whenever the
 * field is unset. handleConfigForBeans parses four typed beans from the server map.
 * startConfigDataProcess compares each ServerCommonBean with locally stored records of type T,
 * draws a random percentage where a bean asks for one, calls the handleAfterCalculateConfig hook,
 * then saves and deletes records. Subclasses supply new records through assmebleConfigData, while
 * the request and getConfig methods here do nothing or return null.
 */
package com.ralbetec.android.config.library.adapter;

import android.text.TextUtils;

import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.android.config.library.BBConfig;
import com.ralbetec.android.config.library.IBBConfig;
import com.ralbetec.android.config.library.bean.BasicPackageInfoBean;
import com.ralbetec.android.config.library.bean.CommentConfigBean;
import com.ralbetec.android.config.library.bean.ConfigDataProcess;
import com.ralbetec.android.config.library.bean.GrayReleaseConfigBean;
import com.ralbetec.android.config.library.bean.PushConfigBean;
import com.ralbetec.android.config.library.bean.RequestResultParam;
import com.ralbetec.android.config.library.bean.ServerCommonBean;
import com.ralbetec.android.config.library.bean.StatData;
import com.ralbetec.android.config.library.bean.UpdateConfigBean;
import com.ralbetec.android.config.library.bean.param.NestedProductParam;
import com.ralbetec.android.config.library.interfaces.IConfigCallback;
import com.ralbetec.android.config.library.interfaces.IRequestResultCallback;
import com.ralbetec.android.db.DatabaseManager;
import com.ralbetec.android.db.IDatabase;
import com.ralbetec.android.util.AppUtils;
import com.ralbetec.android.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 配置组件。<br/>
 *
 */
public abstract class IBBConfigImplStrategy<T extends ConfigDataProcess, R> implements IBBConfig<R> {

    /**
     * Starts as an empty string rather than null, so getLang returns a non-null value until
     * setLang is given null.
     */
    private String lang = "";

    /**
     * 基础包组信息Bean
     */
    private BasicPackageInfoBean basicPackageInfoBean;

    /**
     * Null until setRequestResultCallback is called; while it is null, handleRequestResultCallback
     * returns without doing anything.
     */
    private IRequestResultCallback iRequestResultCallback;
    /**
     * 捞取更新配置
     */
    private UpdateConfigBean mUpdateConfigBean;
    /**
     * 捞取灰度发布配置
     */
    private GrayReleaseConfigBean mGrayReleaseConfigBean;
    /**
     * 捞取评论配置
     */
    private CommentConfigBean mCommentConfigBean;
    /**
     * 捞取推送配置
     */
    private PushConfigBean mPushConfigBean;

    @Override
    public void initModuleApp(
            int packageType,
            String baseUrl,
            boolean debug,
            boolean pad
    ) {
        // Difference processing is off on this path, since false is passed as
        // configDataProcessSwitch.
        initModuleApp(packageType, baseUrl, debug, pad, false);
    }

    @Override
    public void initModuleApp(
            int packageType,
            String baseUrl,
            boolean debug,
            boolean pad,
            boolean configDataProcessSwitch
    ) {
        initConfigModuleApp(packageType, baseUrl, debug, pad, configDataProcessSwitch);
    }

    /**
     * 初始化配置本地数据信息
     *
     * @param packageType packageType
     * @param baseUrl baseUrl
     * @param debug debug
     * @param pad pad
     * @param configDataProcessSwitch configDataProcessSwitch
     */
    private void initConfigModuleApp(
            int packageType,
            String baseUrl,
            boolean debug,
            boolean pad,
            boolean configDataProcessSwitch
    ) {
        // The debug flag is set on the BBConfig singleton first and then read back from it, so the
        // stored bean carries whatever BBConfig.isDebug reports after the call.
        BBConfig.getInstance().setDebug(debug);
        basicPackageInfoBean = new BasicPackageInfoBean();
        basicPackageInfoBean.setDebug(BBConfig.getInstance().isDebug());
        basicPackageInfoBean.setPackageType(packageType);
        basicPackageInfoBean.setBaseUrl(baseUrl);
        basicPackageInfoBean.setPad(pad);
        basicPackageInfoBean.setConfigDataProcessSwitch(configDataProcessSwitch);//差异化配置开关
        // Persisting the bean as JSON under the key basicPackageInfoBean lets
        // getBasicPackageInfoBean rebuild it when the in-memory field is null.
        SpUtil.getInstance().set("basicPackageInfoBean", GsonUtils.toJson(basicPackageInfoBean));
        // The stored app_version_code defaults to 0 when absent and is written only when it
        // differs from the running app's version code.
        if (AppUtils.getAppVersionCode() != SpUtil.getInstance().get("app_version_code", 0)) {
            SpUtil.getInstance().set("app_version_code", AppUtils.getAppVersionCode());
        }

        // Any exception from opening the dbconfig_dataprocess database module is printed and
        // swallowed, so initialization still completes even though configDataProcess later reads
        // and writes through DatabaseManager.
        try {
            DatabaseManager.getInstance().initModule("dbconfig_dataprocess", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public BasicPackageInfoBean getBasicPackageInfoBean() {
        // Lazy restore: with no in-memory bean, the JSON saved by initConfigModuleApp or
        // setConfigDataProcessSwitch is parsed. An empty stored value or a parse exception yields
        // a fresh default bean instead.
        if (basicPackageInfoBean == null) {
            try {
                String value = SpUtil.getInstance().get("basicPackageInfoBean", "");
                if (!TextUtils.isEmpty(value)) {
                    basicPackageInfoBean = GsonUtils.fromJson(value, BasicPackageInfoBean.class);
                } else {
                    basicPackageInfoBean = new BasicPackageInfoBean();
                }
            } catch (Exception e) {
                e.printStackTrace();
                basicPackageInfoBean = new BasicPackageInfoBean();
            }
        }
        return basicPackageInfoBean;
    }


    @Override
    public void setRequestResultCallback(IRequestResultCallback iRequestResultCallback) {
        this.iRequestResultCallback = iRequestResultCallback;
    }

    @Override
    public void setConfigDataProcessSwitch(boolean configDataProcessSwitch) {
        // Applied only when basicPackageInfoBean is already set, by initModuleApp or
        // getBasicPackageInfoBean; before that the call is ignored and nothing is persisted.
        if (basicPackageInfoBean != null) {
            basicPackageInfoBean.setConfigDataProcessSwitch(configDataProcessSwitch);//差异化配置开关
            SpUtil.getInstance().set("basicPackageInfoBean", GsonUtils.toJson(basicPackageInfoBean));
        }
    }

    /**
     * These four getters return fields that stay null until handleConfigForBeans parses the
     * matching key, and they become null again after resetConfigBeans or after a failed parse of
     * that key.
     */
    @Override
    public UpdateConfigBean getUpdateConfig() {
        return mUpdateConfigBean;
    }

    @Override
    public GrayReleaseConfigBean getGrayReleaseConfig() {
        return mGrayReleaseConfigBean;
    }

    @Override
    public CommentConfigBean getCommentConfigBean() {
        return mCommentConfigBean;
    }

    @Override
    public PushConfigBean getPushConfigBean() {
        return mPushConfigBean;
    }

    /**
     * Wraps statCode and fromCache in a RequestResultParam and hands it to the registered
     * listener, if there is one.
     */
    public void handleRequestResultCallback(String statCode, boolean fromCache) {
        if (iRequestResultCallback == null) {
            return;
        }
        iRequestResultCallback.handle(RequestResultParam.build(statCode, fromCache));
    }

    /**
     * Synchronized so that concurrent calls on one instance do not interleave their writes to the
     * four bean fields.
     */
    public synchronized void handleConfigForBeans(ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> config) {
        if (config == null) {
            L.i("ConfigService", " gson server config fail ");
            return;
        }
        // Each of the four sections reads only the first ServerCommonBean under its key, parses
        // its data into the typed bean and copies its start and end times. A missing key, an empty
        // list or a parse failure throws inside that section's own try block, which sets only that
        // field to null. For example, a map without pushConfig still fills the update, gray
        // release and comment beans.
        try {//应用更新配置
            mUpdateConfigBean =
                    GsonUtils.fromJson(config.get("updateConfig").get(0).getData(), UpdateConfigBean.class);
            mUpdateConfigBean.setStartTime(config.get("updateConfig").get(0).getStartTime());
            mUpdateConfigBean.setEndTime(config.get("updateConfig").get(0).getEndTime());
        } catch (Exception e) {
            L.i("ConfigService", " gson update config fail ");
            mUpdateConfigBean = null;
        }
        try {//应用灰度发布配置
            mGrayReleaseConfigBean =
                    GsonUtils.fromJson(config.get("grayReleaseConfig").get(0).getData(), GrayReleaseConfigBean.class);
            mGrayReleaseConfigBean.setStartTime(config.get("grayReleaseConfig").get(0).getStartTime());
            mGrayReleaseConfigBean.setEndTime(config.get("grayReleaseConfig").get(0).getEndTime());
        } catch (Exception e) {
            L.i("ConfigService", " gson gray release config fail ");
            mGrayReleaseConfigBean = null;
        }
        try {//应用评论控制服务配置
            mCommentConfigBean =
                    GsonUtils.fromJson(config.get("appCommentConfig").get(0).getData(), CommentConfigBean.class);
            mCommentConfigBean.setStartTime(config.get("appCommentConfig").get(0).getStartTime());
            mCommentConfigBean.setEndTime(config.get("appCommentConfig").get(0).getEndTime());

        } catch (Exception e) {
            L.i("ConfigService", " gson comment config fail ");
            mCommentConfigBean = null;
        }
        try {//应用推送配置
            mPushConfigBean =
                    GsonUtils.fromJson(config.get("pushConfig").get(0).getData(), PushConfigBean.class);
            mPushConfigBean.setStartTime(config.get("pushConfig").get(0).getStartTime());
            mPushConfigBean.setEndTime(config.get("pushConfig").get(0).getEndTime());

        } catch (Exception e) {
            L.i("ConfigService", " gson push config fail ");
            mPushConfigBean = null;
        }
    }

    /**
     * Clears the four typed beans, so the getters return null until handleConfigForBeans runs
     * again.
     */
    public void resetConfigBeans() {
        mUpdateConfigBean = null;
        mGrayReleaseConfigBean = null;
        mCommentConfigBean = null;
        mPushConfigBean = null;
    }

    /**
     * Sets targetReported on every bean in each list: true when the entry's key is among
     * statData's stat codes, false otherwise, including when statData or its code list is null.
     * Null entries and null or empty lists are skipped, and a null or empty map returns at once.
     */
    public void resetRequestedStatData(ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> config, StatData statData) {
        if (config == null || config.isEmpty()) {
            return;
        }
        Set<Map.Entry<String, CopyOnWriteArrayList<ServerCommonBean>>> entries = config.entrySet();
        for (Map.Entry<String, CopyOnWriteArrayList<ServerCommonBean>> entry : entries) {
            if (entry == null) {
                continue;
            }
            List<ServerCommonBean> serverCommonBeanList = entry.getValue();
            if (serverCommonBeanList == null || serverCommonBeanList.isEmpty()) {
                continue;
            }
            boolean targetReported = false;
            // For example, if the stat codes contain home, every bean under key home gets true and
            // beans under every other key get false.
            if (statData != null && statData.getStatCodes() != null && statData.getStatCodes().contains(entry.getKey())) {
                targetReported = true;
            }
            for (int i = 0; i < serverCommonBeanList.size(); i++) {
                ServerCommonBean iteratorItem = serverCommonBeanList.get(i);
                iteratorItem.setTargetReported(targetReported);
            }

        }
    }

    /**
     * 开启配置错误处理，处理多版本的配置
     *
     * @param config    配置
     * @param dataClass 本地存放类型
     */
    public void startConfigDataProcess(ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> config, Class<T> dataClass) {
        // Passes null as statCode to the three-argument overload, which in turn passes null as
        // tag.
        startConfigDataProcess(null, config, dataClass);
    }

    /**
     * 开启配置错误处理，处理多版本的配置
     *
     * @param statCode  请求标识
     * @param config    配置
     * @param dataClass 本地存放类型
     */
    public void startConfigDataProcess(String statCode, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> config, Class<T> dataClass) {
        configDataProcess(null, statCode, config, dataClass);
    }

    /**
     * 开启配置错误处理，处理多版本的配置
     *
     * @param tag        请求标签
     * @param statCode   请求标识
     * @param config     配置
     * @param dataClass  本地存放类型
     */
    public void startConfigDataProcess(String tag, String statCode, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> config, Class<T> dataClass) {
        configDataProcess(tag, statCode, config, dataClass);
    }

    /**
     * 具体配置错误处理实现，处理多版本的配置
     *
     * @param tag        tag
     * @param statCode   statCode
     * @param config     config
     * @param dataClass  dataClass
     */
    private void configDataProcess(String tag, String statCode, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> config, Class<T> dataClass) {
        // The timestamps logged through L.e at each stage only trace timing and do not affect the
        // result.
        L.e("数据测试", "方法开始时间：" + System.currentTimeMillis());
        // A null or empty config skips all reading and writing of local records.
        if (config != null && !config.isEmpty()) {
            L.e("数据测试", "数据库读数据开始时间：" + System.currentTimeMillis());
            //获取本地数据
            List<T> configDataProcessList = DatabaseManager.where("").find(dataClass);
            ConcurrentHashMap<Integer, T> dataMaps = new ConcurrentHashMap<>();
            if (configDataProcessList != null && !configDataProcessList.isEmpty()) {
                //存储本地数据
                for (T configDataProcess : configDataProcessList) {
                    dataMaps.put(configDataProcess.getConfigID(), configDataProcess);
                }
            }
            L.e("数据测试", "数据库读数据结束时间：" + System.currentTimeMillis());
            L.e("数据测试", "数据筛选开始时间：" + System.currentTimeMillis());
            // Records collected here are deleted only after the save loop below has run.
            List<T> configDataProcessListDelete = new ArrayList<>();
            //遍历所有标识所有数据
            Set<Map.Entry<String, CopyOnWriteArrayList<ServerCommonBean>>> entries = config.entrySet();
            for (Map.Entry<String, CopyOnWriteArrayList<ServerCommonBean>> entry : entries) {
                List<ServerCommonBean> serverCommonBeanList = entry.getValue();
                if (serverCommonBeanList == null || serverCommonBeanList.isEmpty()) {
                    continue;
                }

                //组装当前页面标识的所有数据
                for (ServerCommonBean serverCommonBean : serverCommonBeanList) {
                    T configDataProcess = dataMaps.get(serverCommonBean.getConfigID());
                    if (configDataProcess != null) {
                        // Same version: the stored decision is reused without a new random draw.
                        // For example, a stored record with configID 7, version 2 and isShow 0,
                        // matched against a server bean with configID 7 and version 2, gives
                        // showData false.
                        if (configDataProcess.getConfigVerID() == serverCommonBean.getConfigVerID()) {//多版本没有多余数据进行处理
                            serverCommonBean.setShowData(configDataProcess.getIsShow() == 1);
                        } else {//多版本需要做过处理
                            // Changed version with isPercent 1: changeOrUpdateConfigData draws
                            // again and overwrites the stored record's fields in place, including
                            // the new version ID.
                            if (serverCommonBean.getIsPercent() == 1) {//如果需要处理 则处理
                                changeOrUpdateConfigData(dataMaps, serverCommonBean, configDataProcess);
                            } else {//如果不需要处理 则默认显示
                                // Changed version with isPercent other than 1: the bean is shown
                                // and its record is queued for deletion. The record stays in
                                // dataMaps, so it is still saved below before it is deleted.
                                serverCommonBean.setShowData(true);
                                configDataProcessListDelete.add(configDataProcess);
                            }
                        }
                    } else {//本地无多版本数据，判断此条数据是否要做处理
                        // No stored record: with isPercent 1 a draw is made and a new record from
                        // assmebleConfigData is added to dataMaps; otherwise the bean is shown and
                        // nothing is stored.
                        if (serverCommonBean.getIsPercent() == 1) {//如果需要处理 则处理
                            changeOrUpdateConfigData(dataMaps, serverCommonBean, null);
                        } else {//如果不需要处理 则默认显示
                            serverCommonBean.setShowData(true);
                        }
                    }
                }
            }
            // The hook runs after every bean has its showData set and before any database write,
            // so an override sees the final visibility but not yet the saved records.
            handleAfterCalculateConfig(tag, statCode, config);
            L.e("数据测试", "数据筛选结束时间：" + System.currentTimeMillis());
            L.e("数据测试", "数据库操作开始时间：" + System.currentTimeMillis());
            // Every record in dataMaps is saved, including records loaded from the database and
            // left unchanged, as well as new ones added by changeOrUpdateConfigData.
            if (!dataMaps.isEmpty()) {
                Set<Map.Entry<Integer, T>> entrySet = dataMaps.entrySet();
                //新增或修改本地数据
                for (Map.Entry<Integer, T> integerTEntry : entrySet) {
                    T configDataProcess = integerTEntry.getValue();
                    if (configDataProcess != null) {
                        configDataProcess.save();
                    }
                }
                dataMaps.clear();
            }
            if (!configDataProcessListDelete.isEmpty()) {
                //删除新配置下去的不处理的数据
                IDatabase iDatabase = DatabaseManager.getInstance().getIDatabaseForClass(dataClass);
                if (iDatabase != null) {
                    for (T configDataProcess : configDataProcessListDelete) {
                        iDatabase.deleteAll(dataClass, "configid = ?", String.valueOf(configDataProcess.getConfigID()));
                    }
                }
                configDataProcessListDelete.clear();
            }
            L.e("数据测试", "数据库操作结束时间：" + System.currentTimeMillis());
        }
        L.e("数据测试", "方法结束时间：" + System.currentTimeMillis());
    }

    /**
     * 改变配置数据
     *
     * @param dataMaps             本地所有数据
     * @param serverCommonBean     组件数据
     * @param configDataProcessT   本地数据
     */
    public void changeOrUpdateConfigData(ConcurrentHashMap<Integer, T> dataMaps, ServerCommonBean serverCommonBean,
                                         T configDataProcessT) {
        // Draws visibility from percentValue and writes it to the bean. It then stores the same
        // result, plus configID, percentValue and version ID, in the record, creating the record
        // through assmebleConfigData when none exists. Putting it into dataMaps under the bean's
        // configID is what makes configDataProcess save it later.
        boolean isShow = calculatePercentage(serverCommonBean.getPercentValue());
        serverCommonBean.setShowData(isShow);
        if (configDataProcessT == null) {
            configDataProcessT = assmebleConfigData();
        }
        configDataProcessT.setIsShow(isShow ? 1 : 0);
        configDataProcessT.setConfigID(serverCommonBean.getConfigID());
        configDataProcessT.setPercentValue(serverCommonBean.getPercentValue());
        configDataProcessT.setConfigVerID(serverCommonBean.getConfigVerID());
        //跟新所有数据
        dataMaps.put(serverCommonBean.getConfigID(), configDataProcessT);
    }

    private boolean calculatePercentage(int percentValue) {
        // nextInt(100) draws 0 to 99 and the result is true when the draw is below percentValue.
        // For example, 30 shows on 30 of the 100 possible draws. Any value of 100 or more always
        // shows, and a value of 0 or less never shows.
        return new Random().nextInt(100) < percentValue;
    }

    /**
     * 计算完配置后的操作，子类可实现此方法之后，再进行
     *
     * @param tag  tag
     * @param statCode  statCode
     * @param config    config
     */
    public void handleAfterCalculateConfig(String tag, String statCode, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> config) {
        // The three handleAfterCalculateConfig overloads form a chain from tag, statCode and
        // config down to config alone, whose body does nothing. A subclass can override at
        // whichever level needs the tag or statCode; overriding a shorter overload still takes
        // effect as long as the longer ones keep delegating.
        handleAfterCalculateConfig(statCode, config);
    }

    /**
     * 计算完配置后的操作，子类可实现此方法之后，再进行
     *
     * @param statCode  statCode
     * @param config    config
     */
    public void handleAfterCalculateConfig(String statCode, ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> config) {
        handleAfterCalculateConfig(config);
    }

    /**
     * 计算完配置后的操作，子类可实现此方法之后，再进行
     *
     * @param config    config
     */
    public void handleAfterCalculateConfig(ConcurrentHashMap<String, CopyOnWriteArrayList<ServerCommonBean>> config) {
        //no op
    }

    /**
     * Factory for a new empty local record; in this class it is called only when a
     * percentage-controlled bean has no stored record.
     */
    public abstract T assmebleConfigData();

    public String getLang() {
        return lang;
    }

    @Override
    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Returns null in this class, as does getConfig(String), and every request and
     * requestEnginePackage overload below has an empty body, so none of them fetch anything unless
     * a subclass overrides them.
     */
    @Override
    public Map<String, CopyOnWriteArrayList<ServerCommonBean>> getConfig() {
        return null;
    }

    @Override
    public Map<String, CopyOnWriteArrayList<ServerCommonBean>> getConfig(String statCode) {
        return null;
    }

    @Override
    public void request(IConfigCallback<R> result) {
    }

    @Override
    public void request(IConfigCallback<R> result, String statCode) {
    }

    @Override
    public void request(String statCode, IConfigCallback<R> result) {
    }

    @Override
    public void request(String statCode, String tag, IConfigCallback<R> result) {
    }

    @Override
    public void request(String statCode, String tag, boolean useCache, IConfigCallback<R> result) {
    }

    @Override
    public void request(String statCode, boolean useCache, IConfigCallback<R> result) {
    }

    @Override
    public void requestEnginePackage(NestedProductParam lang, String statCode, IConfigCallback<R> result) {
    }

    @Override
    public void requestEnginePackage(NestedProductParam lang, String statCode, String tag, boolean useCache, IConfigCallback<R> result) {
    }
}
