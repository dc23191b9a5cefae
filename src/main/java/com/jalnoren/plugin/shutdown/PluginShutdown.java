package com.jalnoren.plugin.shutdown;

import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.bean.WeMediaData;
import com.jalnoren.plugin.shutdown.analysis.ExitGameAnalysisBean;
import com.jalnoren.plugin.shutdown.manager.ShutdownExitManager;
import com.jalnoren.plugin.shutdown.wemedia.WeMediaExitManager;
import com.jalnoren.plugins.interfaces.IShutdown;

/**
 * 退出（关机）插件：游戏退出时展示退出界面（默认、广告、自媒体），记录退出统计
 */
public class PluginShutdown extends AppModule<IShutdown> implements IShutdown {

    /**
     * 退出界面是否已关闭：为 true 时才能打开新的退出界面，打开时置为 false，界面关闭后重新置为 true
     */
    public static boolean isDismiss = true;

    /**
     * 游戏设置的退出统计，确认退出时上报，取消退出时清空
     */
    private static ExitGameAnalysisBean exitGameAnalysisBean;

    public PluginShutdown(Context context) {
        super(context);
    }

    public static ExitGameAnalysisBean getExitGameAnalysisBean() {
        return exitGameAnalysisBean;
    }

    public static void setExitGameAnalysisBean(ExitGameAnalysisBean bean) {
        exitGameAnalysisBean = bean;
    }

    @Override
    public String getModuleName() {
        return "Shutdown";
    }

    @Override
    public String desc() {
        return "退出";
    }

    @Override
    public IShutdown getModuleImpl() {
        return this;
    }

    @Override
    public void showExitGameDialog() {
        ShutdownExitManager.getInstance().tryShowExit();
    }

    /**
     * 超级 App 中的游戏请求退出：同样走退出界面流程
     */
    @Override
    public void exitGameForSuperApp() {
        ShutdownExitManager.getInstance().tryShowExit();
    }

    @Override
    public void setExitGameAnalysis(int type, String analysisId, String secondParam, String thirdParam) {
        ExitGameAnalysisBean bean = new ExitGameAnalysisBean();
        bean.analysisType = type;
        bean.analysisId = analysisId;
        bean.secondParam = secondParam;
        bean.thirdParam = thirdParam;
        exitGameAnalysisBean = bean;
    }

    /**
     * 自媒体退出界面点击后的结果（安装引导页面返回）
     */
    @Override
    public void weMediaNext(WeMediaData weMediaData) {
        WeMediaExitManager.getInstance().onWeMediaResult(weMediaData);
    }
}
