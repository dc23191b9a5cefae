/*
 * Collapses active-time rows into one new bean per session ID, leaving the input beans unchanged.
 */
package com.jalnoren.aiolos.stats;

import com.jalnoren.aiolos.pojo.UserActiveBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按 sessionID 合并活跃数据：同一 session 的 seconds 累加，totalSeconds 取后出现的值
 */
public class SessionMerger {

    public static Map<String, UserActiveBean> mergeBySession(List<UserActiveBean> dbList) {
        // A HashMap gives no defined output order; a null dbList throws on the loop.
        Map<String, UserActiveBean> userActive = new HashMap<>();
        UserActiveBean tempUABean;
        for (UserActiveBean userActiveBean : dbList) {
            if (userActive.containsKey(userActiveBean.getSessionID())) {
                tempUABean = userActive.get(userActiveBean.getSessionID());
                if (tempUABean == null) {
                    continue;
                }
                // Rows (s1, seconds 10, total 10) then (s1, seconds 5, total 15) merge to seconds
                // 15, total 15, with isUpdate and createDate kept from the first row.
                long tempSeconds = tempUABean.getSeconds();
                tempUABean.setTotalSeconds(userActiveBean.getTotalSeconds());
                tempUABean.setSeconds(tempSeconds + userActiveBean.getSeconds());
            } else {
                tempUABean = new UserActiveBean();
                tempUABean.setIsUpdate(userActiveBean.getIsUpdate());
                tempUABean.setCreateDate(userActiveBean.getCreateDate());
                tempUABean.setSeconds(userActiveBean.getSeconds());
                tempUABean.setTotalSeconds(userActiveBean.getTotalSeconds());
                tempUABean.setSessionID(userActiveBean.getSessionID());
            }
            userActive.put(userActiveBean.getSessionID(), tempUABean);
        }
        return userActive;
    }
}
