package com.jalnoren.plugin.umengshare;

import android.content.Context;

import com.google.gson.Gson;
import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.bean.ShareDataBean;
import com.jalnoren.plugin.umengshare.manager.ShareManager;
import com.jalnoren.plugin.umengshare.util.ShareHelper;
import com.jalnoren.plugins.interfaces.IUmengShare;

/**
 * Describe：友盟分享插件：SDK 初始化时配置分享平台，分享面板由 ShareManager 打开，单平台分享由 ShareHelper 发起
 */
public class PluginUmengShare extends AppModule<IUmengShare> implements IUmengShare {

    public PluginUmengShare(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return AppModuleName.UmengShare;
    }

    @Override
    public String desc() {
        return "友盟分享";
    }

    @Override
    public IUmengShare getModuleImpl() {
        return this;
    }

    @Override
    public void initSDK() {
        super.initSDK();
        ShareHelper.getInstance().init();
    }

    @Override
    public void share(ShareDataBean shareBean) {
        ShareManager.getInstance().share2(new Gson().toJson(shareBean));
    }

    /**
     * 以链接分享到单个平台
     *
     * @param platform 平台（ShareHelper.ShareType）
     */
    @Override
    public void shareOne(int platform, String title, String text, String imagePath, String url) {
        ShareDataBean bean = new ShareDataBean();
        bean.setType(ShareDataBean.TYPE_LINK);
        bean.setShareTagList(ShareHelper.getCodeFromType(platform));
        bean.setContentTitle(title);
        bean.setDescription(text);
        bean.setImageUrl(imagePath);
        bean.setUrl(url);
        ShareHelper.getInstance().shareOne(bean);
    }

    /**
     * 平台的分享 SDK 是否已初始化（1 微博，2 QQ，3 微信）
     */
    @Override
    public boolean dataComplete(int platform) {
        return ShareHelper.getInstance().isInited(platform);
    }
}
