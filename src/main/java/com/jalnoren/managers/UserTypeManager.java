/*
 * Classifies the app user and the device user as new or old. It reads registration timestamps from
 * the analytics device init info, a JSON map of strings, and compares each timestamp's calendar
 * day in Asia/Shanghai with today's. getUserType must set curTime and curDate before calling the
 * two private setters, which read curDate. A type whose key is missing is left unset on the
 * returned bean.
 */
package com.jalnoren.managers;

import android.text.TextUtils;

import com.jalnoren.bean.UserTypeBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Description :  分析用户类型
 */
public class UserTypeManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String NO_DATA = "0";

    //新用户
    public static final String NEW_USER = "1";
    //老用户
    public static final String OLD_USER = "2";
    private static final String KEY_DEVICEREGISTER = "deviceRegister";
    private static final String KEY_GLOBALREGISTER = "globalRegister";
    /**
     * Set at the start of each getUserType parse and shared as instance state with the setters, so
     * concurrent calls on the singleton overwrite each other's date.
     */
    private long curTime;
    private String curDate;

    /**
     * The instance is created eagerly, so the null check in get() only matters if INSTANCE is
     * somehow cleared.
     */
    private static UserTypeManager INSTANCE = new UserTypeManager();

    public static UserTypeManager get() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], UserTypeManager.class);
        if (localPatchProxyResult.isSupported) {
            return (UserTypeManager) localPatchProxyResult.result;
        }
        if (INSTANCE == null) {
            INSTANCE = new UserTypeManager();
        }
        return INSTANCE;
    }

    /**
     * 获取时间
     * yyyyMMdd
     * @param time
     * @return
     */
    private String getCurDateStr(long time) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Long.valueOf(time)}, this, changeQuickRedirect, false, "getCurDateStr(long)", new Class[]{long.class}, String.class);
        if (localPatchProxyResult.isSupported) {
            return (String) localPatchProxyResult.result;
        }
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared across
        // threads. The input is epoch milliseconds; for example, 0 formats as "19700101", because
        // Shanghai time is UTC+8.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");
        dateFormat.setTimeZone(timeZone);
        Date date = new Date(time);
        return dateFormat.format(date);
    }

    /**
     * 获取app用户类型
     * @param userTypeBean
     * @param userTime
     */
    private void setAppUserType(UserTypeBean userTypeBean, long userTime) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{userTypeBean, Long.valueOf(userTime)}, this, changeQuickRedirect, false, "setAppUserType(UserTypeBean,long)", new Class[]{UserTypeBean.class, long.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (userTypeBean == null) {
            return;
        }
        String appDateStr = getCurDateStr(userTime);
        // The comparison is by calendar day, not elapsed time: a registration at 23:30 yesterday
        // Shanghai time counts as OLD_USER even if it was under an hour ago.
        if (curDate.equals(appDateStr)) {
            //UA_Append=AppUStype:新用户
            userTypeBean.setAppUserType(NEW_USER);
        } else {
            //UA_Append=AppUStype:老用户
            userTypeBean.setAppUserType(OLD_USER);
        }
    }

    /**
     * 获取设备的类型
     * @param userTypeBean
     * @param userTime
     */
    private void setDevUserType(UserTypeBean userTypeBean, long userTime) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{userTypeBean, Long.valueOf(userTime)}, this, changeQuickRedirect, false, "setDevUserType(UserTypeBean,long)", new Class[]{UserTypeBean.class, long.class}, Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        if (userTypeBean == null) {
            return;
        }
        String deviceDateStr = getCurDateStr(userTime);
        if (curDate.equals(deviceDateStr)) {
            //UA_Append=DevUStype:新用户
            userTypeBean.setDevUserType(NEW_USER);
        } else {
            //UA_Append=DevUStype:老用户
            userTypeBean.setDevUserType(OLD_USER);
        }
    }

    /**
     * 获取用户类型
     * appType : APP用户类型（新用户、老用户、无数据）
     * devType : 设备号对应类型（新用户、老用户、无数据）
     * 判定说明：
     * 1.新用户：用户当前日期与调用getDeviceInitInfo返回对应指标的日期是同一天
     * 2.老用户：用户当前日期与调用getDeviceInitInfo返回对应指标的日期不是同一天
     * 3.无数据：调用getDeviceInitInfo指标未返回对应指标的时间戳
     * @return
     */
    public UserTypeBean getUserType() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getUserType()", new Class[0], UserTypeBean.class);
        if (localPatchProxyResult.isSupported) {
            return (UserTypeBean) localPatchProxyResult.result;
        }
        UserTypeBean userTypeBean = new UserTypeBean();
        String initInfo = AiolosAnalysisManager.getInstance().getDeviceInitInfo();
        // With no init info, an empty bean is returned without reading the clock.
        if (TextUtils.isEmpty(initInfo)) {
            return userTypeBean;
        }
        Gson gson = new Gson();
        try {
            Map<String, String> infoMap = gson.fromJson(initInfo, new TypeToken<Map<String, String>>() {
            }.getType());
            // The clock is read after the JSON parses, so the comparisons below see a single
            // "today".
            curTime = System.currentTimeMillis();
            curDate = getCurDateStr(curTime);
            // The deviceRegister timestamp drives the app user type, and globalRegister drives the
            // device user type.
            if (infoMap.containsKey(KEY_DEVICEREGISTER)) {
                String appTime = infoMap.get(KEY_DEVICEREGISTER);
                // A non-numeric value throws NumberFormatException, which is caught below. If
                // deviceRegister fails to parse, globalRegister is never examined, and the bean is
                // returned with whatever was set before the failure.
                long aTime = Long.parseLong(appTime);
                //设置app用户类型
                setAppUserType(userTypeBean, aTime);
            }
            if (infoMap.containsKey(KEY_GLOBALREGISTER)) {
                String devTime = infoMap.get(KEY_GLOBALREGISTER);
                long dTime = Long.parseLong(devTime);
                //设置设备的用户类型
                setDevUserType(userTypeBean, dTime);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return userTypeBean;

    }

}
