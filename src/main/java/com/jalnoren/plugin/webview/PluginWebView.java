package com.jalnoren.plugin.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jalnoren.app.App;
import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugin.webview.activity.OldWebBoxActivity;
import com.jalnoren.plugins.interfaces.IWebView;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.utils.RxBus;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Describe：网页插件：网页导航（百宝箱）页面，及网页查询应用是否已安装
 */
public class PluginWebView extends AppModule<IWebView> implements IWebView {

    public PluginWebView(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return AppModuleName.WebView;
    }

    @Override
    public String desc() {
        return "网页导航（百宝箱）";
    }

    @Override
    public IWebView getModuleImpl() {
        return this;
    }

    /**
     * 打开网页导航（百宝箱），页面地址为百宝箱默认地址
     *
     * @param from 入口，0 游戏，1 欢迎页
     */
    @Override
    public void openWebNavigator(int from) {
        Activity activity = App.get().getCurAct();
        if (activity == null) {
            return;
        }
        BBLogUtil.d("openWebNavigator from " + from);
        activity.startActivity(new Intent(activity, OldWebBoxActivity.class));
    }

    /**
     * 各应用是否已安装（1 已安装，0 未安装），经当前网页的 isAppInstalledForMassDataCallback 交给网页
     */
    @Override
    public void isAppInstalledForMassData(List<String> appKeys) {
        JSONObject result = new JSONObject();
        try {
            for (String appKey : appKeys) {
                result.put(appKey, ApkUtil.isInstalled(appKey) ? "1" : "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxBus.get().post("WEBVIEW_LOAD_JS", "javascript:isAppInstalledForMassDataCallback('" + result + "')");
    }
}
