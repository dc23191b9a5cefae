package com.jalnoren.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.plugins.pao.AgeSettingPao;

import java.util.Calendar;

/**
 * 用户：年龄、加入 QQ 群
 */
public class UserUtil {
    private static final String QQ_GROUP_URL = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D";

    /**
     * 打开 QQ 加入群（groupKey 为群的 key）；没有 QQ 时返回 false
     */
    public static boolean joinQQGroup(String groupKey) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(QQ_GROUP_URL + groupKey));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.get().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 加入清单 meta-data QQ_GROUP_KEY 指定的群
     */
    public static boolean joinQQGroup() {
        String key = ManifestUtil.getValueWithSubString("QQ_GROUP_KEY");
        return !TextUtils.isEmpty(key) && joinQQGroup(key);
    }

    /**
     * 宝宝年龄（周岁），未设置年龄时为空串
     */
    public static String getUserAge() {
        Long birth = AgeSettingPao.getAgeTime();
        if (birth == null || birth <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(Math.max(0, age));
    }

    /**
     * 自有广告按年龄投放用的年龄，未设置时为 "0"
     */
    public static String getAge4SelfAd() {
        String age = getUserAge();
        return TextUtils.isEmpty(age) ? "0" : age;
    }
}
