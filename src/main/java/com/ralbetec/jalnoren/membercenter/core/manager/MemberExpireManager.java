/*
 * Decides whether a renewal reminder dialog for current or lapsed members may appear at a given
 * entry point, and shows it. init installs a default config with zero show limits, so shouldShow
 * returns false until loadConfig replaces it with the remote one. Callers run shouldShow(from)
 * first, which stores the chosen item in matchedItem, then recordAndShow, which raises the
 * persisted total and daily counters and opens ExpireDialog on the UI thread with that item. An
 * account listener registered by the constructor refreshes hasSubscription after each login.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.account.base.AccountCallback;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.membercenter.api.AccountSubCheckManager;
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberExpireConfigBean;
import com.ralbetec.jalnoren.membercenter.core.bean.MemberExpireConfigItemBean;
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponDialogManager;
import com.ralbetec.jalnoren.membercenter.core.ui.dialog.ExpireDialog;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public final class MemberExpireManager {
    public static volatile MemberExpireManager instance = null;
    /**
     * Maps the Chinese entry-point names passed as from to the English page keys that the
     * configured location string lists.
     */
    public final static HashMap<String, String> pageNameMap = new HashMap<>();
    public MemberExpireConfigBean config;
    public SpUtil sp;
    /**
     * Written asynchronously by the login callback, so shouldShow sees whichever answer arrived
     * last.
     */
    public boolean hasSubscription;

    // 当前满足展示时机的配置项
    public MemberExpireConfigItemBean matchedItem;

    static {
        pageNameMap.put("首页", "HomePage");
        pageNameMap.put("进入会员中心", "EnterVipPage");
        pageNameMap.put("家长中心", "ParentCenter");
    }

    /**
     * The listener stays registered for the life of the singleton; on each login it asks
     * AccountSubCheckManager for the subscription state.
     */
    public MemberExpireManager() {
        accountListener = new IAccountListener() {
            @Override
            public void loginStateChange(boolean isLogin, boolean isLoginStatusChange) {
                super.loginStateChange(isLogin, isLoginStatusChange);
                log("loginStateChange() called with: isLogin = [" + isLogin + "], isLoginStatusChange = [" + isLoginStatusChange + "]");

                if (isLogin) {
                    //查询当前账号是否有订阅套餐
                    AccountSubCheckManager.checkHasSub(aBoolean -> {
                        hasSubscription = aBoolean;
                    }, false);
                }

            }
        };

        AccountCallback.INSTANCE.addAccountListener(accountListener);
    }

    // 两个日期之间相差的天数（按自然日计算）
    public static int daysBetween(Date start, Date end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Formatting and reparsing drops the time of day, so start today 23:00 and end
            // tomorrow 00:30 count as one full day apart and yield 1, not 0.
            start = sdf.parse(sdf.format(start));
            end = sdf.parse(sdf.format(end));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        long time1 = 0;
        long time2 = 0;
        if (start != null && end != null) {
            cal.setTime(start);
            time1 = cal.getTimeInMillis();
            cal.setTime(end);
            time2 = cal.getTimeInMillis();
        }
        long betweenDays = (time2 - time1) / (1000 * 3600 * 24);

        return Integer.parseInt(String.valueOf(betweenDays));
    }

    public static MemberExpireManager getInstance() {
        if (instance == null) {
            synchronized (MemberExpireManager.class) {

                if (instance == null) {
                    instance = new MemberExpireManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each gate returns false on failure, in order: config, today's VIP dialog slot for this from,
     * login, membership, permanence, subscription, dismissal, caps, matching day, page.
     */
    public boolean shouldShow(String from) {
        if (config == null) {
            return false;
        }

        if (CouponDialogManager.INSTANCE.isChainEventDoneToday(3, from)) {
            log("每天每个位置只能展示一种VIP类型弹窗，当前不展示该类型");
            return false;
        }

        if (!AccountManager.getUserData().isLogin()) {
            log("未登录，返回");
            return false;
        }

        Boolean isVip = AccountManager.getMemberData().isMembers() || AccountManager.getMemberData().isMembersOverdue();
        if (!isVip) {
            log("不是会员，不需要展示");
            return false;
        }

        if (AccountManager.getMemberData().isAppForeverMember()) {
            log("永久会员，不展示");
            return false;
        }

        if (hasSubscription) {
            log("是订阅套餐，不展示");
            return false;
        }

        // Once true, the dialog stays suppressed until loadConfig clears it after the show limits
        // change.
        if (getSp().get("KEY_SP_CLICK_EXPIRE_CANCEL", false)) {
            log("已经点击过不需要");
            return false;

        }

        int showedTime = getSp().get("KEY_SP_TOTAL_SHOWED_TIME", 0);
        log("已经展示的次数为：" + showedTime);
        log("总展示次数为：" + config.getTotalShowTime());
        // With the default config from init the cap is 0, so every call stops here until remote
        // config is loaded.
        if (showedTime >= config.getTotalShowTime()) {
            log("总展示次数已经上限");
            return false;
        }
        int showedPerDay = config.getShowTimePerDay();
        String todayTimestamp = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        log("今天的时间戳 =" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // The key embeds today's date, so each calendar day starts at 0 without a reset step;
        // recordAndShow writes the same key.
        int todayShowedTime = getSp().get("KEY_SP_TODAY_SHOWED_TIME" + todayTimestamp, 0);
        log("今天已经展示的次数 =" + todayShowedTime);
        if (todayShowedTime >= showedPerDay) {
            log("今日展示次数已达到上限");
            return false;
        }

        try {
            long vipTime = AccountManager.getMemberData().getVipEndTime();
            long timestamp = System.currentTimeMillis();
            // Argument order gives days left until the end day: 2 means it ends in two days, -2
            // means it ended two days ago.
            int daysFromExpireToNow = daysBetween(new Date(timestamp), new Date(vipTime));
            log("距离到期还有：" + daysFromExpireToNow + "天");

            boolean isTimeValid = false;

            // The first matching item in list order wins and is kept in matchedItem for
            // showDialog.
            if (config.getData() != null) {
                for (MemberExpireConfigItemBean item : config.getData()) {
                    int day = item.getDayNum();
                    // On the end day itself a still-active member takes a DAY_AFTER item and a
                    // lapsed one a DAY_BEFORE item; a day-0 item of the other style is skipped.
                    if (day == 0 && daysFromExpireToNow == 0) {
                        if (AccountManager.getMemberData().isMembers()) {
                            if (item.getStyle() == MemberExpireConfigItemBean.DAY_AFTER) {
                                isTimeValid = true;
                                matchedItem = item;
                                break;
                            }
                        } else {
                            if (item.getStyle() == MemberExpireConfigItemBean.DAY_BEFORE) {
                                isTimeValid = true;
                                matchedItem = item;
                                break;
                            }
                        }
                        continue;
                    }
                    // DAY_BEFORE counts are negated, so a DAY_BEFORE item with dayNum 3 matches
                    // -3, three days after the end day, while another style with dayNum 3 matches
                    // three days before it.
                    if (item.getStyle() == MemberExpireConfigItemBean.DAY_BEFORE) {
                        day = -day;
                    }

                    if (day == daysFromExpireToNow) {
                        isTimeValid = true;
                        matchedItem = item;
                        break;
                    }
                }
            }

            if (!isTimeValid) {
                log("未到配置的展示时机，不展示");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            log("未到配置的展示时机，不展示");
            return false;
        }

        log("from：" + from);
        // The home-page name maps to HomePage, which the default location
        // EnterVipPage,ParentCenter does not contain, so it is rejected unless remote config lists
        // it; an unmapped from gives null and is rejected.
        String page = pageNameMap.get(from);
        if (TextUtils.isEmpty(page)) {
            log("不是正确的展示位置，不展示");
            return false;
        }
        String location = config != null ? config.getLocation() : null;
        if (TextUtils.isEmpty(location) || !location.contains(page)) {
            log("不是正确的展示位置，不展示");
            return false;
        }

        return true;
    }

    /**
     * 记录展示次数，并在主线程展示续费弹窗
     */
    public void recordAndShow(Activity activity, String from, Consumer callback) {
        //标记今日已触发该类型弹窗
        CouponDialogManager.INSTANCE.markChainEventDone(3);
        // Counters are saved before the dialog is posted, so a shouldShow call right after this
        // already sees the new counts.
        int totalShowedTime = getSp().get("KEY_SP_TOTAL_SHOWED_TIME", 0) + 1;
        log("更新总展示次数：已经展示了：" + totalShowedTime);
        getSp().set("KEY_SP_TOTAL_SHOWED_TIME", totalShowedTime);
        String todayTimestamp = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        log("更新今日展示次数：今日时间：" + todayTimestamp);

        int todayShowedTime = getSp().get("KEY_SP_TODAY_SHOWED_TIME" + todayTimestamp, 0) + 1;
        log("更新今日展示次数：今日已经展示了：" + todayShowedTime);

        getSp().set("KEY_SP_TODAY_SHOWED_TIME" + todayTimestamp, todayShowedTime);
        // showDialog reads matchedItem when the posted task runs, using whatever item the latest
        // shouldShow selected.
        HandlerUtil.runOnUiThread(() -> showDialog(activity, from, callback));
    }

    public IAccountListener accountListener;

    /**
     * Both caps are 0 and the item list is empty, so shouldShow returns false rather than reading
     * a null config; loadConfig then runs after each config request.
     */
    public void init() {
        MemberExpireConfigBean config = new MemberExpireConfigBean();
        config.setLocation("EnterVipPage,ParentCenter");
        ArrayList<MemberExpireConfigItemBean> data = new ArrayList<>();
        config.setTotalShowTime(0);
        config.setShowTimePerDay(0);
        config.setData(data);

        this.config = config;

        ConfigManager.getInstance().addRequestCallback(this::loadConfig);
    }

    /**
     * The previous remote config is kept as JSON under KEY_SP_DATA_SET; if either show limit
     * differs from the new one, say a total cap of 3 raised to 5, the dismiss flag and today's and
     * total counts are cleared.
     */
    private void loadConfig(boolean isSuccess) {
        MemberExpireConfigBean config = ConfigManager.getInstance().getConfig("matrix_VipRenewal_New", null, MemberExpireConfigBean.class);
        log("后台配置：" + JsonUtil.toJson(config));
        if (config != null) {
            String localConfig = getSp().get("KEY_SP_DATA_SET", "");
            log("本地配置：" + localConfig);

            MemberExpireConfigBean item = null;
            if (!TextUtils.isEmpty(localConfig)) {
                item = JsonUtil.fromJson(localConfig, MemberExpireConfigBean.class);

            }

            if (item != null && (item.getTotalShowTime() != config.getTotalShowTime() || item.getShowTimePerDay() != config.getShowTimePerDay())) {
                log("重置数据与展示次数");
                getSp().set("KEY_SP_CLICK_EXPIRE_CANCEL", false);
                String todayTimestamp = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                getSp().set("KEY_SP_TODAY_SHOWED_TIME" + todayTimestamp, 0);
                getSp().set("KEY_SP_TOTAL_SHOWED_TIME", 0);
            }

            log("保存网络请求到的数据");
            this.config = config;
            getSp().set("KEY_SP_DATA_SET", JsonUtil.toJson(config));
        } else {
            // The config already in memory stays in use; with the stored JSON cleared, the next
            // download has nothing to compare against and resets no counters.
            log("使用默认数据");
            getSp().set("KEY_SP_DATA_SET", "");
        }
    }

    private void showDialog(Activity activity, String from, Consumer resultCallback) {
        ExpireDialog expireDialog = new ExpireDialog(activity, from, matchedItem);
        expireDialog.callback = resultCallback;
        expireDialog.show();
    }

    public static void log(String msg) {
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.INSTANCE.showLog(msg, "会员续费弹窗");
        }
    }

    public SpUtil getSp() {
        if (sp == null) {
            sp = SpUtil.getInstance("MemberExpireManager_TAG");
        }
        return sp;
    }

}
