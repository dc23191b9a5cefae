/*
 * Supplies API services for the characters feature and picks the server hosts by the running app's
 * package name. createService returns an active Robust patch's result if there is one; otherwise
 * it asks the shared INSTANCE to create the service. createDomain builds a fresh BBDomain on each
 * call for one of two known package names and returns null for any other. Unlike the other
 * managers in this package, the paths in URL carry no leading slash.
 */
package com.jalnoren.base.net;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;
import com.ralbetec.jalnoren.baseservice.template.BaseApiManager;

/**
 * Description : 汉字网络请求管理器
 */
public class CharactersApiManager extends BaseApiManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Log打印标签
     */
    public static final String TAG = "汉字";

    /**
     * 私有实例
     */
    private static final CharactersApiManager INSTANCE = new CharactersApiManager();

    /**
     * 创建接口实例
     *
     * @param clazz 接口类
     */
    public static <T> T createService(final Class<T> clazz) {
        PatchProxyResult _result =
                PatchProxy.proxy(new Object[]{clazz}, null, changeQuickRedirect, true, "createService(Class)", new Class[]{Class.class}, Object.class);
        if (_result.isSupported) {
            return (T) _result.result;
        }
        // Delegates to the inherited create on the single shared instance.
        return getInstance().create(clazz);
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static CharactersApiManager getInstance() {
        return INSTANCE;
    }

    /**
     * 重写创建域名方法
     *
     * @return 域名实体类，包名不匹配时为null
     */
    @Override
    public BBDomain createDomain() {
        // This method is non-static, so the patch call passes this as the receiver; a supported
        // patch result replaces the package check below.
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "createDomain()", new Class[]{}, BBDomain.class);
        if (_result.isSupported) {
            return (BBDomain) _result.result;
        }
        // TextUtils.equals accepts null, so a null packName matches neither name and ends in the
        // null branch. For example, packName "com.ralbetec.jalnoren.homeland" skips this branch
        // and takes the second one.
        if (TextUtils.equals(App.get().packName, "com.kid58.tiyong.characters")) {
            // For this package the dev and pre hosts are empty strings; only debug and release
            // carry addresses.
            return new BBDomain.Builder()
                    .setTag(TAG)
                    .setDevDomain("")
                    .setDebugDomain("https://betaaccount.partner.example/")
                    .setPreDomain("")
                    .setReleaseDomain("https://account.partner.example/")
                    .build();
        } else if (TextUtils.equals(App.get().packName, "com.ralbetec.jalnoren.homeland")) {
            // Here the pre host is empty, while dev, debug and release are set.
            return new BBDomain.Builder()
                    .setTag(TAG)
                    .setDevDomain("https://chinese-free.dev.vendor.example/")
                    .setDebugDomain("https://chinese-free.beta.vendor.example")
                    .setPreDomain("")
                    .setReleaseDomain("https://chinese-free.vendor.example/")
                    .build();
        } else {
            // Any package other than the two above gets no domain, so code that calls createDomain
            // must handle a null result.
            return null;
        }

    }

    /**
     * URL
     */
    public interface URL {
        /**
         * 获取诗歌列表
         */
        String poemList = "protry_video_list";

        /**
         * 课程书的资源配置接口
         */
        String configResource = "config/resource";

        /**
         * 时长刷新接口
         */
        String checkRestTime = "pk_check";

        /**
         * 课程书的右上角配置资源接口
         */
        String bookRightConfig = "rest_alert";

        /**
         * 所有静图接口
         */
        String allConfigAllImage = "AllConfig/allimage";

    }
}
