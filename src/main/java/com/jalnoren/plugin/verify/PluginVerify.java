package com.jalnoren.plugin.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.managers.FlowVerifyLogic;
import com.jalnoren.plugin.verify.activity.FlowRemindSettingActivity;
import com.jalnoren.plugin.verify.manager.VerifyDebugPages;
import com.jalnoren.plugins.interfaces.IVerify;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.verify.base.core.VerifyFormHelper;
import com.ralbetec.jalnoren.verify.res.number.matrix.NumberUiConfig;
import com.ralbetec.jalnoren.verify.res.password.matrix.PasswordUiConfig;
import com.ralbetec.jalnoren.verify.ui.image.helper.ImageVerifyHelper;
import com.ralbetec.jalnoren.verify.ui.multiple.helper.MultipleVerifyHelper;
import com.ralbetec.jalnoren.verify.ui.multiplespe.helper.MultipleSpeVerifyHelper;
import com.ralbetec.jalnoren.verify.ui.number.helper.NumberVerifyHelper;
import com.ralbetec.jalnoren.verify.ui.password.helper.PasswordVerifyHelper;

/**
 * Describe：家长验证插件：注册 matrix 验证框（表单由 manifest 的 BBS_VERIFY_matrix 指定）及其各验证类型，
 * 打开流量提醒设置页并保存家长的选择
 */
public class PluginVerify extends AppModule<IVerify> implements IVerify {
    //流量提醒设置页的请求码
    private static final int REQUEST_FLOW_REMIND_SETTING = 10011;

    public PluginVerify(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "Verify";
    }

    @Override
    public String desc() {
        return "家长验证";
    }

    @Override
    public IVerify getModuleImpl() {
        return this;
    }

    @Override
    public void initSDK() {
        super.initSDK();
        NumberUiConfig.get().init();
        PasswordUiConfig.get().init();
        VerifyFormHelper.get("matrix")
                .injectVerify(MultipleVerifyHelper.get(), MultipleSpeVerifyHelper.get(), ImageVerifyHelper.get(),
                        NumberVerifyHelper.get(), PasswordVerifyHelper.get())
                .init();
        //恢复家长上次选择的验证类型
        VerifyFormHelper.get("matrix").setVerifyType(0);
        if (BBHelper.isDebug()) {
            VerifyDebugPages.addVerifyDebugPage();
        }
    }

    @Override
    public void showFlowRemindSetting(int requestCode) {
        Activity activity = App.get().getCurAct();
        if (activity == null) {
            return;
        }
        activity.startActivityForResult(new Intent(activity, FlowRemindSettingActivity.class), requestCode);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        //设置页以结果码 1 回传家长的选择
        if (requestCode == REQUEST_FLOW_REMIND_SETTING && resultCode == 1 && data != null) {
            FlowVerifyLogic.INSTANCE.setVerifySettingConfig(data.getBooleanExtra("IS_NEED_FLOW_VERIFY", true));
        }
    }
}
