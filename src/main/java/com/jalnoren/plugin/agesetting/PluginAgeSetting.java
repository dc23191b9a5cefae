package com.jalnoren.plugin.agesetting;

import android.content.Context;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IAgeSetting;
import com.jalnoren.plugins.pao.ParentCenterPao;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.bean.BabyInfoBean;

/**
 * 年龄设置插件：宝宝的年龄按家长在账号宝宝信息中设置的生日
 */
public class PluginAgeSetting extends AppModule<IAgeSetting> implements IAgeSetting {

    /**
     * 低龄：不满 3 周岁（1-2 岁的内容）
     */
    private static final int LOW_AGE_LIMIT = 3;

    public PluginAgeSetting(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "AgeSetting";
    }

    @Override
    public String desc() {
        return "年龄设置";
    }

    @Override
    public IAgeSetting getModuleImpl() {
        return this;
    }

    private static BabyInfoBean getBabyInfo() {
        return AccountManager.getBabyData().getBabyInfo();
    }

    /**
     * 宝宝生日，未设置时为 0
     */
    @Override
    public Long getAgeTime() {
        BabyInfoBean info = getBabyInfo();
        return info == null ? 0L : info.getBirthday();
    }

    @Override
    public boolean isLowAge() {
        BabyInfoBean info = getBabyInfo();
        return info != null && info.getBirthday() > 0 && info.calculateAge(info.getBirthday()) < LOW_AGE_LIMIT;
    }

    /**
     * 已设置年龄时不用再设置；否则打开家长中心（宝宝信息在其中设置），返回 false
     */
    @Override
    public boolean toAgeSettingActivity() {
        if (getAgeTime() > 0) {
            return true;
        }
        ParentCenterPao.showParentCenter(App.get().getCurAct(), 0);
        return false;
    }
}
