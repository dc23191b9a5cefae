/*
 * Runs an in-app rating prompt with an optional reward, as one shared singleton. init loads the
 * remote rating config and then the reward activity data, and re-runs that load when the user logs
 * in. tryShowRate checks the scene and the stored rated or skipped history, then launches
 * RateActivity and holds inProgress true until finishRateFlow clears it. The rating screens call
 * back into markRated, markUnrated, rateOnStore or handleRate; claiming posts to the activity API
 * and opens RewardResultActivity on success. Rate history lives in SpUtil preferences, while
 * config, award data and the claim flag live only in memory.
 */
package com.jalnoren.plugin.rate.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.jalnoren.base.net.NewActivityApiManager;
import com.jalnoren.plugin.rate.R;
import com.jalnoren.plugin.rate.api.RateApi;
import com.jalnoren.plugin.rate.bean.AwardBean;
import com.jalnoren.plugin.rate.bean.AwardInfoDetailBean;
import com.jalnoren.plugin.rate.bean.RateConfigBean;
import com.jalnoren.plugin.rate.ui.RateActivity;
import com.jalnoren.plugin.rate.ui.RateBaseActivity;
import com.jalnoren.plugin.rate.ui.RewardResultActivity;
import com.jalnoren.utils.BusinessMarketUtil;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.TimeUtil;
import com.jalnoren.utils.ToastUtil;
import com.ralbetec.jalnoren.pay.internal.LoadingDialog;
import com.google.gson.JsonObject;
import com.ralbetec.jalnoren.account.base.AccountCallback;
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;
import com.ralbetec.jalnoren.engine.EngineCallbackManager;
import com.ralbetec.jalnoren.network.BaseSimpleObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jonathanfinerty.once.Once;

import kotlin.jvm.functions.Function1;

/**
 * 好评活动管理类
 */
public class RateManager {

    /**
     * Prompt limit used by isRateLimitReached when no remote config has been loaded.
     */
    private static final int DEFAULT_RATE_LIMIT = 4;//默认上限
    /**
     * Returned by getRewardType for award codes starting with "coupon_" and passed to
     * RewardResultActivity; every other code maps to DEFAULT_REWARD_TYPE.
     */
    public static final int COUPON_REWARD_TYPE = 5;
    public static final int DEFAULT_REWARD_TYPE = 2;

    private final static String SHOW_RATE_WITH_DAY_TAG = "TAG_SHOW_RATE_WITH_DAY_";
    public static final String GAIN_REWARD_TAG = "RATE_GAIN_REWARD_TAG";
    /**
     * 未评分一次的间隔天数
     */
    private static final int UNRATED_ONE_INTERVAL_DAYS = 3;
    /**
     * 未评分两次的间隔天数
     */
    private static final int UNRATED_TWO_INTERVAL_DAYS = 5;
    /**
     * 未评分三次的间隔天数
     */
    private static final int UNRATED_THREE_INTERVAL_DAYS = 7;
    /**
     * 已经评分的标记
     */
    private static final String RATE_DONE_TAG = "TAG_MARK_RATE_DONE";

    /**
     * 不重复执行标记
     */
    public static final String SHOW_ONCE_TAG = "评分活动_TAG_SHOW";
    /**
     * 日志的TAG
     */
    public static final String LOG_TAG = "评分活动_TAG";
    /**
     * 未评分的时间
     */
    private static final String UN_RATE_TIME_TAG = "TAG_MARK_UN_RATE_TIME_LONG";
    /**
     * 未评分的次数
     */
    private static final String UN_RATE_COUNT_TAG = "TAG_MARK_UN_RATE_TIME_COUNT";
    /**
     * Key under which ConfigManager holds the RateConfigBean read by loadRateConfig.
     */
    private static final String REWARD_CONFIG_KEY = "matrix_Comment_Popup_Reward";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile RateManager instance;
    /**
     * Null until loadRateConfig runs with a network connection; while it is null, no scene can
     * show the prompt.
     */
    private RateConfigBean rateConfig;
    /**
     * Replaced only by a successful activity-data response in loadRateConfig; the reward checks
     * and the claim request read it.
     */
    private AwardInfoDetailBean awardInfo;
    private AwardBean awardBean;
    /**
     * 奖励截止时间
     */
    private long rewardEndTime = -1;
    /**
     * Local claimed flag. claimReward sets it, a logout clears it, and a successful config load
     * overwrites it with the server's state.
     */
    private boolean hasRewarded = false;
    /**
     * Set by tryShowRate and cleared by finishRateFlow; markUnrated reads it to skip scene "3".
     */
    private String scene;
    private String source;
    /**
     * True from the dialog launch in tryShowRate until finishRateFlow; while true, a second launch
     * is blocked and login changes do not reload the config.
     */
    private boolean inProgress = false;


    /**
     * Lazily creates the shared instance; all rating state lives on this single object.
     */
    public static RateManager getInstance() {
        if (instance == null) {
            synchronized (RateManager.class) {
                if (instance == null) {
                    instance = new RateManager();
                }
            }
        }
        return instance;
    }
    /**
     * 奖励是否已领取
     */
    public boolean isAwardFinished() {
        // With no award data loaded, the award counts as finished, so callers offer no reward.
        if (awardInfo == null) {
            return true;
        }
        return awardInfo.hasReceiveAward() || hasRewarded;
    }

    /**
     * 获取优惠券类型
     */
    public int getRewardType() {
        // Reads awardInfo without a null check, so it is meant for calls after a successful
        // activity-data load, as in the claim callbacks.
        if (awardInfo.getAwardCode().startsWith("coupon_")) {
            return COUPON_REWARD_TYPE;
        }
        return DEFAULT_REWARD_TYPE;
    }

    /**
     * 初始化：预取奖励信息
     */
    public void init() {
        // Starts the config fetch first, then registers the listener that repeats the fetch after
        // each login.
        loadRateConfig(null);
        registerAccountListener();
    }

    public RateConfigBean getRateConfig() {
        return rateConfig;
    }
    /**
     * 标记已经评分过
     */
    public void markRated() {
        log("标记评分过");
        SpUtil.putBoolean(RATE_DONE_TAG, true);
    }
    /**
     * @return 来源
     */
    public String getSource() {
        return source;
    }
    /**
     * 标记未评分
     */
    public void markUnrated() {
        // Declines in scene "3" add nothing to the skip history, so they never lengthen the wait
        // in canShowRateForScene.
        if (TextUtils.equals(scene, "3")) {//其它场景不标记
            return;
        }
        log("标记非其它位置的未评分");
        // Each decline adds one to the skip count and resets the skip time to now. For example, a
        // second decline stores count 2, which canShowRateForScene turns into a wait of five days.
        int unRateCount = SpUtil.getInt(UN_RATE_COUNT_TAG, 0) + 1;
        log("标记未评分时间" + System.currentTimeMillis());
        log("标记未评分次数:" + unRateCount);
        SpUtil.putLong(UN_RATE_TIME_TAG, System.currentTimeMillis());
        SpUtil.putInt(UN_RATE_COUNT_TAG, unRateCount);
    }

    /**
     * 配置的优惠券是否存在
     */
    private boolean hasValidAwardCode() {
        if (awardInfo == null) {
            return false;
        }
        // Only codes with a "coupon_" or "vip_" prefix count as a valid award.
        return awardInfo.getAwardCode().startsWith("coupon_") ||
                awardInfo.getAwardCode().startsWith("vip_");
    }
    /**
     * <p>是否有有效的奖励配置</p>
     * 是否有正确的活动ID、优惠券领取的码
     */
    public boolean isRewardConfigValid() {
        if (rateConfig == null) {
            log("无配置");
            return false;
        }
        if (TextUtils.isEmpty(rateConfig.getActivityId())) {
            log("无ActivityId");
            return false;
        }
        if (!hasValidAwardCode()) {
            log("配置的优惠类型有问题");
            return false;
        }
        return true;
    }
    /**
     * 获取奖励信息
     */
    public AwardBean getAwardBean() {
        return awardBean;
    }

    /**
     * 标记评分流程结束
     * */
    public void finishRateFlow() {
        // Tells the engine the dialog closed, then clears the scene and inProgress so tryShowRate
        // can launch the dialog again.
        EngineCallbackManager.commonCallback("SCORE_DIALOG_CALLBACK", "close");
        scene = "";
        inProgress = false;
        log("评分流程结束");
    }
    /**
     * 构造测试奖励数据
     */
    public void createTestAward() {
        // Fills awardBean with the current time and a fixed name, without touching awardInfo or
        // hasRewarded.
        awardBean = new AwardBean();
        awardBean.setEndTime(System.currentTimeMillis());
        awardBean.setAwardName("测试活动名");
    }

    /**
     * 尝试显示好评弹窗
     *
     * @param scene  场景
     * @param source 来源
     */

    public boolean tryShowRate(String scene, String source) {
        this.scene = scene;
        this.source = source;
        // The return value reports only whether the scene is allowed. It is true even when the
        // launch below is skipped because another launch happened within 800 ms or a flow is still
        // running.
        if (canShowRateForScene(scene)) {

            // Once.beenDone(800L, tag) is true if the tag was marked within the last 800
            // milliseconds, which blocks a double launch from quick repeat calls.
            if (!Once.beenDone(800L, SHOW_ONCE_TAG) && !inProgress) {
                EngineCallbackManager.commonCallback("SCORE_DIALOG_CALLBACK", "1");
                //跳转到弹窗页面
                RateActivity.launch();
                inProgress = true;
                Once.markDone(SHOW_ONCE_TAG);
            } else {
                log("beenDone in 800L" + Once.beenDone(800L, SHOW_ONCE_TAG));
                log("isInProgress" + inProgress);
            }
            return true;
        } else {
            log("canShowRate:scene =" + scene + "result = false");
            EngineCallbackManager.commonCallback("SCORE_DIALOG_CALLBACK", "0");
            return false;
        }
    }
    /**
     * 判断当前场景是否可以显示评分弹窗
     */

    private boolean canShowRateForScene(String scene) {

        if (rateConfig == null) {
            log("后台无配置");
            return false;
        }

        // A scene must appear in the config's scene list before any history check runs.
        if (!rateConfig.getScenes().contains(scene)) {
            log("当前场景无配置");
            return false;
        }

        // Scene "3" skips the first-day wait, the rated flag and the skip intervals.
        if (TextUtils.equals(scene, "3")) {
            log("其它场景");
            return true;
        }

        // No prompt on the first day after the app's first start, that is, while the day
        // difference is 0.
        int betweenDays = TimeUtil.calculateDifferenceInDays(BBAppHelper.getAppStartInfo().getFirstStartTime(), System.currentTimeMillis());
        if (betweenDays < 1) {
            log("首次启动时间与当前间隔：" + betweenDays + ",不弹");
            return false;
        }

        //判断是否已评分，还是未评分
        boolean isRated = SpUtil.getBoolean(RATE_DONE_TAG, false);
        if (isRated) {
            log("已评价,不弹");
            return false;
        }
        long unSaveTime = SpUtil.getLong(UN_RATE_TIME_TAG, 0);
        int unSaveTimes = SpUtil.getInt(UN_RATE_COUNT_TAG, 0);

        // With no recorded skip time or count, the prompt can show at once.
        if (unSaveTime == 0 || unSaveTimes == 0) {
            log("没有未评分过");
            return true;
        }
        log("未评分的时间：" + unSaveTime);
        //未评分时间间隔
        int unRateBetweenDays = TimeUtil.calculateDifferenceInDays(unSaveTime, System.currentTimeMillis());
        log("与未评分时间的间隔：" + unRateBetweenDays);
        // The wait grows with the skip count: 3, 5, then 7 days since the last decline. For
        // example, count 1 with a decline 2 days ago gives 2 < 3 and no prompt, while 3 days ago
        // allows it.
        if (unSaveTimes == 1) {
            log("未评分一次：时间间隔" + unRateBetweenDays);
            if (unRateBetweenDays < UNRATED_ONE_INTERVAL_DAYS) {
                return false;
            }
            return true;
        } else if (unSaveTimes == 2) {
            log("未评分两次：时间间隔" + unRateBetweenDays);
            if (unRateBetweenDays < UNRATED_TWO_INTERVAL_DAYS) {
                return false;
            }
            return true;
        } else if (unSaveTimes == 3) {
            log("未评分两次：时间间隔" + unRateBetweenDays);
            if (unRateBetweenDays < UNRATED_THREE_INTERVAL_DAYS) {
                return false;
            }
            return true;
        }
        // A fourth decline or more makes this check false for any interval, so only scene "3" can
        // still prompt.
        return false;
    }

    /**
     * 账号登录后奖励活动重新初始化
     */
    private void registerAccountListener() {
        AccountCallback.INSTANCE.addAccountListener(new IAccountListener() {
            @Override
            public void loginStateChange(boolean isLogin, boolean hasChanged) {
                super.loginStateChange(isLogin, hasChanged);
                // Events that do not change the login state are ignored.
                if (!hasChanged) {
                    return;
                }
                //账号登录后重新获取奖励的活动和领取状态
                if (!inProgress) {
                    if (isLogin) {
                        log("账号登录时，重新请求活动信息");
                        loadRateConfig(null);
                    } else {
                        // After logout, the local claimed flag is dropped; awardInfo keeps its
                        // last value until the next load.
                        hasRewarded = false;
                    }
                }
            }
        });
    }

    /**
     * 调用活动api领取奖励
     */
    public void fetchAward(Activity activity) {
        RateApi api = NewActivityApiManager.createService(RateApi.class);
        if (api == null) {
            return;
        }
        try {
            LoadingDialog loadDialog = new LoadingDialog.Builder().create(activity);
            loadDialog.show();
            // Unlike claimReward, this request uses a fixed identifier and an empty award code
            // rather than values from rateConfig or awardInfo, and it does not set hasRewarded.
            // subscribeOn runs the call on the io scheduler, and observeOn delivers the callbacks
            // on the main thread.
            api.receiveAward("84d4f8c4d1a14cc09c9760c495e1a5ac", "")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSimpleObserver<BBResponse<JsonObject>>() {
                        @Override
                        public void onNext(BBResponse<JsonObject> bbResponse) {
                            try {
                                log("获取奖励信息：" + JsonUtil.toJson(bbResponse));
                                // On success the result screen opens and this flow stays open,
                                // because finishRateFlow is called only on failure.
                                if (bbResponse.isSuccess()) {
                                    RewardResultActivity.start(activity, getRewardType());
                                    JsonObject data = bbResponse.getData();
                                    if (data != null) {
                                        // The response's endDate becomes the reward end time, and
                                        // syncAwardBean copies it with the activity name into
                                        // awardBean for the result screen.
                                        rewardEndTime = data.get("endDate").getAsLong();
                                        syncAwardBean();
                                        //点击奖励获取后，记录已评分
                                        RateAnalytics.recordRateResult("已评价已发放");
                                    }
                                } else {
                                    ToastUtil.showToastShort(bbResponse.getResultMessage());
                                    finishRateFlow();
                                }
                                // Both the success and the failure branch dismiss the loader and
                                // close the calling screen.
                                loadDialog.dismiss();
                                activity.finish();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            log("请求activity信息失败：" + e.getMessage());
                            try {
                                // A network error closes the loader and ends the flow, but it
                                // leaves the calling activity open.
                                loadDialog.dismiss();
                                finishRateFlow();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新奖励实体的有效期和活动名
     */
    private void syncAwardBean() {
        // Needs awardInfo for the name; the bean is created on first use and then updated in
        // place.
        if (awardInfo == null) {
            return;
        }
        if (awardBean == null) {
            awardBean = new AwardBean();
        }
        awardBean.setEndTime(rewardEndTime);
        awardBean.setAwardName(awardInfo.getActivityName());
    }

    public void log(String msg) {
        LogUtil.d(LOG_TAG, msg);
    }


    /**
     * 加载好评配置
     */
    public void loadRateConfig(Function1<Object, Object> call) {
        log("initData");
        // Without a network, nothing loads, and any config from an earlier call stays in place.
        if (!NetUtil.isNetActive()) {
            log("无网络，不进行接下来的所有逻辑");
            return;
        }
        // The config is replaced on every networked call, and it may be replaced with null.
        rateConfig = ConfigManager.getInstance().getConfig(REWARD_CONFIG_KEY, null, RateConfigBean.class);
        log(JsonUtil.toJson(rateConfig));
        if (rateConfig == null) {
            return;
        }
        String activityId = rateConfig.getActivityId();
        if (TextUtils.isEmpty(activityId)) {
            log("无ActivityId，无优惠，不用领取");
            return;
        }
        RateApi api = NewActivityApiManager.createService(RateApi.class);
        if (api == null) {
            return;
        }

        // The callback runs after a success or an error response. It is not invoked on any early
        // return above: no network, no config, an empty activityId or no API service.
        api.getActivityData(activityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSimpleObserver<BBResponse<AwardInfoDetailBean>>() {
                    @Override
                    public void onNext(BBResponse<AwardInfoDetailBean> awardInfoDetailBeanBBResponse) {
                        log("请求activity信息成功：" + JsonUtil.toJson(awardInfoDetailBeanBBResponse));
                        if (awardInfoDetailBeanBBResponse.isSuccess()) {
                            // Only a successful response replaces awardInfo. hasRewarded is then
                            // reset to what the server reports, which drops any local claim mark;
                            // a response without data reports no claim.
                            awardInfo = awardInfoDetailBeanBBResponse.getData();
                            syncAwardBean();
                            hasRewarded = awardInfo != null && awardInfo.hasReceiveAward();
                        }
                        // The callback gets null whether or not the response succeeded, so it only
                        // signals that the request has ended.
                        if (call != null) {
                            call.invoke(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, awardInfo and hasRewarded keep their earlier values.
                        log("请求activity信息失败：" + e.getMessage());
                        if (call != null) {
                            call.invoke(null);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * 领取优惠券奖励
     */
    public void claimReward(Activity activity) {
        RateApi api = NewActivityApiManager.createService(RateApi.class);
        if (api == null) {
            return;
        }
        try {
            LoadingDialog loadDialog = new LoadingDialog.Builder().create(activity);
            loadDialog.show();
            // The request needs both the loaded award data and the config, because it sends the
            // config's activityId with the award code.
            if (awardInfo == null) {
                return;
            }
            if (rateConfig == null) {
                return;
            }
            // The callbacks arrive on the main thread; the request itself runs on the io
            // scheduler.
            api.receiveAward(rateConfig.getActivityId(), awardInfo.getAwardCode())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new BaseSimpleObserver<BBResponse<JsonObject>>() {
                        @Override
                        public void onNext(BBResponse<JsonObject> bbResponse) {
                            try {
                                log("获取奖励信息：" + JsonUtil.toJson(bbResponse));
                                if (bbResponse.isSuccess()) {
                                    RewardResultActivity.start(activity, getRewardType());
                                    // The claim is marked locally right away, so isAwardFinished
                                    // turns true before any config reload.
                                    hasRewarded = true;
                                    JsonObject data = bbResponse.getData();
                                    if (data != null) {
                                        rewardEndTime = data.get("endDate").getAsLong();
                                        syncAwardBean();
                                        //点击奖励获取后，记录已评分
                                        RateAnalytics.recordRateResult("已评价已发放");
                                    }
                                } else {

                                    ToastUtil.showToastShort(bbResponse.getResultMessage());
                                    finishRateFlow();
                                }
                                // The loader is dismissed and the rating screen closed after both
                                // outcomes; only the failure branch also ends the flow.
                                loadDialog.dismiss();
                                activity.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            log("请求activity信息失败：" + e.getMessage());
                            try {
                                loadDialog.dismiss();
                                finishRateFlow();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 同意评分
     */
    public void handleRate(Activity activity, boolean showReward) {
        if (activity == null) {
            return;
        }

        // With showReward false, this method does nothing and leaves the flow open.
        if (showReward) {//展示奖励
            if (isRewardConfigValid()) {
                log("好评-显示奖励");
                if (!NetUtil.isNetActive()) {
                    ToastUtil.showToastShort(R.string.network_not_available);
                    finishRateFlow();
                    activity.finish();
                    return;
                }
                claimReward(activity);
            } else {
                log("好评-无奖励");
                ToastUtil.showToastShort("感谢您的支持与认可！");
                finishRateFlow();
                activity.finish();
            }
        }
    }

    /**
     * 查看商店中的应用
     * @return true:显示应用商店
     */
    public boolean rateOnStore(RateBaseActivity activity) {
        // A non-empty market tag sends the user to the store and returns true. Otherwise, the
        // reward path in handleRate runs and the method returns false.
        if (!TextUtils.isEmpty(BusinessMarketUtil.getMarketTag())) {//在应用市场打开应用
            log("打开应用市场");
            BusinessMarketUtil.giveMePraise(BBHelper.getPackageName());
            return true;
        } else {
            handleRate(activity, true);
        }
        return false;
    }


    public boolean isRateLimitReached(int total) {
        // The count is raised by one before the check. With no config and a limit of 4, total 2
        // gives 3 < 4 and returns false, while total 3 gives 4 and returns true.
        total += 1;
        if (rateConfig == null) {
            if (total < DEFAULT_RATE_LIMIT) {//默认为4次需要评分
                return false;
            }
        } else {
            // With a config, its rateLimit replaces the default limit in the same comparison.
            if (total < rateConfig.getRateLimit()) {
                return false;
            }
        }
        return true;
    }

}
