/*
 * Wraps the social share SDK behind a lazily created singleton. init binds UMShareAPI to the
 * application and registers WeChat keys read from the manifest; after that, shareOne, shareBoard
 * and shareToPlatform build web, image or mini-program media and start a ShareAction on the
 * current activity. Platforms are named in three schemes (string tags such as "weixin", string
 * codes "1" to "6", and ShareType ints), with converters between them. checkInstalled writes the
 * shared platform field that the later UI-thread share reads. A shared one-second lastShareTime
 * gate drops repeated taps across link, image and mini-program shares. Board and direct shares
 * report to a ShareListener through callback adapters; the other paths only toast.
 */
package com.jalnoren.plugin.umengshare.util;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.bean.ShareDataBean;
import com.jalnoren.listeners.ShareListener;
import com.jalnoren.plugin.umengshare.R;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.ManifestUtil;
import com.jalnoren.utils.StringUtil;
import com.jalnoren.utils.ToastUtil;
import com.google.gson.Gson;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.ResContainer;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 友盟分享
 */
public class ShareHelper {

    public static final String LOG_TAG = "UmengShare";

    /**
     * The JVM initialises this nested class, and so INSTANCE, only on the first getInstance call,
     * and class initialisation is thread-safe.
     */
    private static class InstanceHolder {
        private static final ShareHelper INSTANCE = new ShareHelper();
    }

    public static synchronized ShareHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Frees the SDK handle created by init; before init, shareApi is null and this does nothing.
     */
    public void release() {
        if (shareApi != null) {
            shareApi.release();
        }
    }

    private ShareHelper() {
    }

    /**
     * Numeric platform types given to callers and listeners. getPlatformFromType maps any value it
     * does not list, such as MORE, UNMAPPED_TYPE or UNMAPPED_LAST_TYPE, to SHARE_MEDIA.MORE.
     */
    public static class ShareType {

        public static final int SINA = 1;
        public static final int UNMAPPED_TYPE = 2;
        public static final int QZONE = 6;
        public static final int FACEBOOK = 10;
        public static final int TWITTER = 11;
        public static final int QQ = 24;
        public static final int WEIXIN = 22;
        public static final int WEIXIN_CIRCLE = 23;
        public static final int MORE = 18;
        public static final int UNMAPPED_LAST_TYPE = 25;
    }

    /**
     * Converts a ShareType int into the string code used by checkInstalled and
     * getPlatformFromCode: WEIXIN 22 gives "1", WEIXIN_CIRCLE 23 gives "2", QQ 24 gives "3", QZONE
     * 6 gives "4" and SINA 1 gives "5". Any other type, for example FACEBOOK 10, yields the empty
     * string.
     */
    public static String getCodeFromType(int shareType) {
        String shareCode = "";
        switch (shareType) {
            case 22:
                shareCode = "1";
                break;
            case 23:
                shareCode = "2";
                break;
            case 24:
                shareCode = "3";
                break;
            case 6:
                shareCode = "4";
                break;
            case 1:
                shareCode = "5";
                break;
        }
        return shareCode;
    }

    /**
     * Maps a tag name to its string code; "wxmini" gets "6", which checkInstalled and
     * isPlatformInited treat as WeChat. Unknown tags and differently cased tags yield "" because
     * the switch matches exactly, and a null tag throws NullPointerException from the string
     * switch.
     */
    private static String getShareCode(String shareTag) {
        String shareCode = "";
        switch (shareTag) {
            case "weixin":
                shareCode = "1";
                break;
            case "wxmoments":
                shareCode = "2";
                break;
            case "qq":
                shareCode = "3";
                break;
            case "qqzone":
                shareCode = "4";
                break;
            case "weibo":
                shareCode = "5";
                break;
            case "wxmini":
                shareCode = "6";
                break;
        }
        return shareCode;
    }

    /**
     * Joins the codes of recognised tags with commas and skips the rest; for {"qq","foo","weibo"}
     * the loop builds "3,5". Returns null for a null or empty array, but "" when no tag is
     * recognised.
     */
    public static String joinShareCodes(String[] strings) {
        if (strings == null || strings.length == 0) {
            return null;
        }
        StringBuilder codes = new StringBuilder();
        for (int i = 0; i < strings.length; i++) {
            String code = getShareCode(strings[i]);
            if (!TextUtils.isEmpty(code)) {
                // 不是第一个，先加上','
                if (codes.length() > 0) {
                    codes.append(",");
                }
                codes.append(code);
            }
        }
        return codes.toString();
    }

    /**
     * Set by init. checkInstalled calls it for the QQ, QZone and Weibo checks, so those paths need
     * init to have run first.
     */
    private UMShareAPI shareApi;
    /**
     * Time of the last accepted share in milliseconds. It is shared by shareLink, shareImage and
     * shareMiniProgram, so an accepted call to any one of them blocks the others for a second; it
     * starts at 0, so the first call always passes.
     */
    private long lastShareTime;

    /**
     * The same config instance styles every board opened by shareBoard.
     */
    private final ShareBoardConfig shareBoardConfig = new ShareBoardConfig();

    /**
     * Default callback for shareLink, shareImage and shareMiniProgram. It only toasts and logs the
     * outcome, telling a WeChat favourite apart from other successes by the enum name, and reports
     * nothing back to callers.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtil.e("UMLog_Social", "分享开始");
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (share_media.name().equals("WEIXIN_FAVORITE")) {
                ToastUtil.toastShort("收藏成功了");
            } else {
                ToastUtil.toastShort("分享成功了");
            }
            LogUtil.e("UMLog_Social", "分享成功了");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtil.toastShort("分享失败了");
            LogUtil.e("UMLog_Social", "分享失败了");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtil.toastShort("分享取消了");
            LogUtil.e("UMLog_Social", "分享取消了");
        }
    };

    /**
     * Target chosen by the latest checkInstalled call and read later inside the posted UI-thread
     * Runnable, so a newer call can change it before that Runnable runs.
     */
    private SHARE_MEDIA platform;

    private boolean weixinInited;// 是否初始化。没有配置信息直接不初始化。下同。
    private boolean qqInited;
    private boolean sinaInited;

    /**
     * Posts to the UI thread of the app's current activity. The callback adapters use this, so an
     * activity must be current when a share result arrives.
     */
    final void runOnUiThread2(Runnable runnable) {
        App.get().getCurAct().runOnUiThread(runnable);
    }

    /**
     * Must run before any share path that uses shareApi. Of the three platform set-ups, only
     * WeChat is configured here.
     */
    public void init() {
        shareApi = UMShareAPI.get(App.get());
        initWeixin();
    }

    /**
     * The authority is the app's package name plus ".fileprovider", and it is registered in each
     * platform's config.
     */
    private String getFileProvider() {
        return App.get().getPackageName() + ".fileprovider";
    }

    /**
     * True when the package name ends with one of two fixed suffixes, or when reading it throws.
     * initQQ and initSina then skip configuration and leave their flags false.
     */
    private boolean isSpecialPackage() {
        boolean isBaoJia = false;
        try {
            if (App.get().packName.endsWith(".huawei") || App.get().packName.endsWith(".nearme.gamecenter")) {
                isBaoJia = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isBaoJia = true;
        }
        return isBaoJia;
    }

    /**
     * Configures WeChat only when both manifest values are non-empty; otherwise weixinInited stays
     * false and isPlatformInited rejects the tags "1", "2" and "6".
     */
    private void initWeixin() {
        String appId = ManifestUtil.getValueWithSubString("A31");
        String appSecret = ManifestUtil.getValueWithSubString("A32");
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret)) {
            PlatformConfig.setWeixin(appId, appSecret);
            PlatformConfig.setWXFileProvider(getFileProvider());
            weixinInited = true;
            BBLogUtil.e(LOG_TAG, "微信平台初始化成功");
        }
    }

    private void initQQ() {
        if (isSpecialPackage()) {
            qqInited = false;
            return;
        }
        // The platform is configured and qqInited set only when both values are non-empty;
        // otherwise the flag keeps its previous value.
        String appId = ManifestUtil.getValueWithSubString("A29");
        String appKey = ManifestUtil.getValueWithSubString("A30");
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
            PlatformConfig.setQQZone(appId, appKey);
            PlatformConfig.setQQFileProvider(getFileProvider());
            qqInited = true;
            BBLogUtil.e(LOG_TAG, "QQ平台初始化成功");
        }
    }

    private void initSina() {
        if (isSpecialPackage()) {
            sinaInited = false;
            return;
        }
        // Same rule as initQQ: both values must be non-empty before Weibo is configured and
        // sinaInited is set.
        String appId = ManifestUtil.getValueWithSubString("A33");
        String appSecret = ManifestUtil.getValueWithSubString("A34");
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret)) {
            PlatformConfig.setSinaWeibo(appSecret, appId, "http://sns.whalecloud.com");
            PlatformConfig.setSinaFileProvider(getFileProvider());
            sinaInited = true;
            BBLogUtil.e(LOG_TAG, "Sina平台初始化成功");
        }
    }

    /**
     * Inverse of getCodeFromType for the codes "1" to "5"; "6" and any unknown code return null.
     */
    private SHARE_MEDIA getPlatformFromCode(String code) {
        SHARE_MEDIA owner = null;
        switch (code) {
            case "1":
                owner = SHARE_MEDIA.WEIXIN;
                break;
            case "2":
                owner = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case "3":
                owner = SHARE_MEDIA.QQ;
                break;
            case "4":
                owner = SHARE_MEDIA.QZONE;
                break;
            case "5":
                owner = SHARE_MEDIA.SINA;
                break;
        }
        return owner;
    }

    /**
     * Unlisted types fall back to SHARE_MEDIA.MORE, so shareBoard and shareToPlatform never
     * receive null from here.
     */
    private SHARE_MEDIA getPlatformFromType(int type) {
        SHARE_MEDIA owner;
        switch (type) {
            case ShareType.SINA:
                owner = SHARE_MEDIA.SINA;
                break;
            case ShareType.QQ:
                owner = SHARE_MEDIA.QQ;
                break;
            case ShareType.QZONE:
                owner = SHARE_MEDIA.QZONE;
                break;
            case ShareType.FACEBOOK:
                owner = SHARE_MEDIA.FACEBOOK;
                break;
            case ShareType.TWITTER:
                owner = SHARE_MEDIA.TWITTER;
                break;
            case ShareType.WEIXIN:
                owner = SHARE_MEDIA.WEIXIN;
                break;
            case ShareType.WEIXIN_CIRCLE:
                owner = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            default:
                owner = SHARE_MEDIA.MORE;
        }
        return owner;
    }

    /**
     * Reverse of getPlatformFromType for the seven mapped platforms. Anything else, including null
     * (equals on a constant is false for null), becomes ShareType.MORE, 18, which is what
     * listeners see for other platforms.
     */
    final int getTypeFromPlatform(SHARE_MEDIA media) {
        int type;
        if (SHARE_MEDIA.FACEBOOK.equals(media)) {
            type = ShareType.FACEBOOK;
        } else if (SHARE_MEDIA.TWITTER.equals(media)) {
            type = ShareType.TWITTER;
        } else if (SHARE_MEDIA.SINA.equals(media)) {
            type = ShareType.SINA;
        } else if (SHARE_MEDIA.QZONE.equals(media)) {
            type = ShareType.QZONE;
        } else if (SHARE_MEDIA.QQ.equals(media)) {
            type = ShareType.QQ;
        } else if (SHARE_MEDIA.WEIXIN.equals(media)) {
            type = ShareType.WEIXIN;
        } else if (SHARE_MEDIA.WEIXIN_CIRCLE.equals(media)) {
            type = ShareType.WEIXIN_CIRCLE;
        } else {
            type = ShareType.MORE;
        }
        return type;
    }

    /**
     * Sets the platform field as a side effect and returns whether that platform's app is
     * installed, showing a toast when it is not. WeChat is checked through ApkUtil, while QQ,
     * QZone and Weibo are checked through shareApi. A tag outside "1" to "6" returns true and
     * leaves platform unchanged.
     */
    private boolean checkInstalled(String shareTag) {
        boolean isInstalled = true;
        switch (shareTag) {
            case "1":// 6 为微信小程序，同样走微信平台
            case "6":
                platform = SHARE_MEDIA.WEIXIN;
                if (!ApkUtil.isInstalledWeiXin()) {
                    isInstalled = false;
                    ToastUtil.toastShort("您的设备上还没有安装微信哦~");
                }
                break;
            case "2":
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (!ApkUtil.isInstalledWeiXin()) {
                    isInstalled = false;
                    ToastUtil.toastShort("您的设备上还没有安装微信哦~");
                }
                break;
            case "3":
                platform = SHARE_MEDIA.QQ;
                if (!shareApi.isInstall(App.get().getCurAct(), platform)) {
                    isInstalled = false;
                    ToastUtil.toastShort("您的设备上还没有安装QQ哦~");
                }
                break;
            case "4":
                platform = SHARE_MEDIA.QZONE;
                if (!shareApi.isInstall(App.get().getCurAct(), platform)) {
                    isInstalled = false;
                    ToastUtil.toastShort("您的设备上还没有安装QQ哦~");
                }
                break;
            case "5":
                platform = SHARE_MEDIA.SINA;
                if (!shareApi.isInstall(App.get().getCurAct(), platform)) {
                    isInstalled = false;
                    ToastUtil.toastShort("您的设备上还没有安装微博哦~");
                }
                break;
        }
        return isInstalled;
    }

    public void shareLink(
            Activity activity,
            String shareTypes,
            String title,
            String description,
            String imageUrl,
            String url) {
        // A call within 1000 ms of the last accepted share returns silently. For example, with the
        // last share at 5000, a call at 6000 gives a difference of 1000, which is not above 1000,
        // so it is dropped; a call at 6001 passes and becomes the new mark.
        long time = System.currentTimeMillis();
        if ((time - lastShareTime) > 1000L) {// 防重复点击
            lastShareTime = time;
        } else {
            return;
        }
        // A null or empty title, description or url is replaced by a fixed default. An empty
        // imageUrl stays empty, so createThumb later falls back to the bundled default drawable.
        if (title == null || "".equals(title)) {
            title = "星星乐园，开启孩子的快乐童年！";
        }
        if (description == null || "".equals(description)) {
            description = "分享应用<星星乐园>！好产品天天玩！";
        }
        if (imageUrl == null || "".equals(imageUrl)) {
            imageUrl = "";
        }
        if (url == null || "".equals(url)) {
            url = "https://www.starpark.example";
        }
        // shareTypes must be a single code from "1" to "6", as checkInstalled expects.
        boolean isInstalled = checkInstalled(shareTypes);
        // The platform != null check covers a call made before any tag has set the field.
        if (platform != null && isInstalled) {
            postWebShare(activity, title, description, url, imageUrl);
        }
    }

    private void postWebShare(
            Activity activity,
            String title,
            String content,
            String url,
            String imageUrl) {
        // The ShareAction is built on the activity's UI thread, and platform is read when the
        // Runnable runs, not when it is posted.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UMWeb web = createWeb(url, title, content, imageUrl);
                new ShareAction(activity)
                        .setPlatform(platform)
                        .withText(content)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }
        });
    }

    /**
     * A null or empty title becomes "", and an empty description gets a fixed default text; the
     * thumbnail comes from createThumb.
     */
    public static UMWeb createWeb(String url, String title, String content, String imageUrl) {
        UMWeb web = new UMWeb(url);
        web.setThumb(createThumb(imageUrl));
        web.setTitle(TextUtils.isEmpty(title) ? "" : title);
        web.setDescription(TextUtils.isEmpty(content) ? "分享来自星星乐园，7亿家庭用户的选择" : content);
        return web;
    }

    /**
     * Picks the thumbnail source by prefix: empty uses the bundled default drawable, a value
     * starting with "http" is a remote URL, and anything else is a local file path. A missing file
     * or any exception also yields the default, so this never returns null.
     */
    private static UMImage createThumb(String url) {
        try {
            if (TextUtils.isEmpty(url)) {
                return new UMImage(App.get(), R.drawable.iv_default_thumb);
            }
            if (url.startsWith("http")) {
                return new UMImage(App.get(), url);
            }
            File thumbFile = new File(url);
            if (thumbFile.exists()) {
                return new UMImage(App.get(), thumbFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new UMImage(App.get(), R.drawable.iv_default_thumb);
    }

    /**
     * 纯图片分享
     */
    private void shareImage(ShareDataBean dataBean) {
        // Same one-second gate and install check as shareLink, with the bean's share tag used as
        // the code. The shared image and its thumbnail both come from the bean's image URL.
        if (dataBean == null) {
            return;
        }
        long time = System.currentTimeMillis();
        if ((time - lastShareTime) > 1000L) {// 防重复点击
            lastShareTime = time;
        } else {
            return;
        }
        boolean isInstalled = checkInstalled(dataBean.getShareTagList());
        if (platform != null && isInstalled) {
            final UMImage image = new UMImage(App.get(), dataBean.getImageUrl());
            image.setThumb(createThumb(dataBean.getImageUrl()));
            image.setDescription(dataBean.getDescription());
            image.setTitle(dataBean.getContentTitle());
            // The Runnable is posted to the activity that is current at call time, but the
            // ShareAction uses whichever activity is current when it runs.
            App.get().getCurAct().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new ShareAction(App.get().getCurAct())
                            .setPlatform(platform)
                            .withMedia(image)
                            .setCallback(shareListener)
                            .share();
                }
            });
        }
    }

    /**
     * 小程序分享
     */
    private void shareMiniProgram(ShareDataBean dataBean) {
        // Builds a mini-program card from the bean's url, path and applet user name, then shares
        // it to the platform checkInstalled chose, behind the same one-second gate as the other
        // shares.
        if (dataBean == null) {
            return;
        }
        long time = System.currentTimeMillis();
        if ((time - lastShareTime) > 1000L) {// 防重复点击
            lastShareTime = time;
        } else {
            return;
        }
        boolean isInstalled = checkInstalled(dataBean.getShareTagList());
        if (platform != null && isInstalled) {
            final UMMin mini = new UMMin(dataBean.getUrl());
            mini.setThumb(createThumb(dataBean.getImageUrl()));
            mini.setTitle(dataBean.getContentTitle());
            mini.setDescription(dataBean.getDescription());
            mini.setPath(dataBean.getPath());
            mini.setUserName(dataBean.getAppletUserName());
            App.get().getCurAct().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new ShareAction(App.get().getCurAct())
                            .withMedia(mini)
                            .setPlatform(platform)
                            .setCallback(shareListener)
                            .share();
                }
            });
        }
    }

    /**
     * Bean fields are copied as they are, without the title and description defaults that
     * createWebFromBean applies; a null bean throws NullPointerException.
     */
    public static UMMin createMiniProgram(ShareDataBean bean) {
        UMMin mini = new UMMin(bean.getUrl());
        mini.setThumb(createThumb(bean.getImageUrl()));
        mini.setTitle(bean.getContentTitle());
        mini.setDescription(bean.getDescription());
        mini.setPath(bean.getPath());
        mini.setUserName(bean.getAppletUserName());
        return mini;
    }

    public static UMImage createImage(ShareDataBean dataBean) {
        // The image source is passed straight from the bean, while the thumbnail goes through
        // createThumb and its default fallback.
        UMImage image = new UMImage(App.get(), dataBean.getImageUrl());
        image.setDescription(dataBean.getDescription());
        image.setTitle(dataBean.getContentTitle());
        image.setThumb(createThumb(dataBean.getImageUrl()));
        return image;
    }

    /**
     * Same title and description defaults as createWeb, taken from a ShareDataBean.
     */
    public static UMWeb createWebFromBean(ShareDataBean dataBean) {
        UMWeb web = new UMWeb(dataBean.getUrl());
        web.setThumb(createThumb(dataBean.getImageUrl()));
        web.setTitle(TextUtils.isEmpty(dataBean.getContentTitle()) ? "" : dataBean.getContentTitle());
        web.setDescription(TextUtils.isEmpty(dataBean.getDescription())
                ? "分享来自星星乐园，7亿家庭用户的选择" : dataBean.getDescription());
        return web;
    }

    /**
     * 打开分享面板
     */
    public void shareBoard(
            final int[] shareTypes,
            String content,
            String imgUrl,
            String title,
            String url,
            final ShareListener listener) {
        // Each requested ShareType becomes one board entry, and unknown types become MORE. A null
        // shareTypes array throws here.
        SHARE_MEDIA[] displayList = new SHARE_MEDIA[shareTypes.length];
        for (int i = 0; i < shareTypes.length; i++) {
            displayList[i] = getPlatformFromType(shareTypes[i]);
        }
        ShareAction action = new ShareAction(App.get().getCurAct());
        // Without a url, a text-and-image share is sent, and loadImage may return null for an
        // empty or unresolvable path. With a url, the image becomes the web card's thumbnail
        // instead.
        if (TextUtils.isEmpty(url)) {
            action.setDisplayList(displayList)
                    .withText(content)
                    .withMedia(loadImage(imgUrl));
        } else {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setThumb(loadImage(imgUrl));
            web.setDescription(content);
            action.setDisplayList(displayList)
                    .withText(content)
                    .withMedia(web);
        }
        // Results reach the listener through ShareCallback, which maps the chosen platform back to
        // a ShareType.
        action.setCallback(new ShareCallback(this, listener))
                .open(shareBoardConfig);
    }

    public void shareToPlatform(
            String content,
            String imgUrl,
            String title,
            String url,
            int shareType,
            ShareListener listener) {
        // Like shareBoard, but for the one platform chosen by shareType. It shares directly and
        // reports through ShareCallbackAlt, with no install check or one-second gate.
        ShareAction action = new ShareAction(App.get().getCurAct());
        if (TextUtils.isEmpty(url)) {
            action.setPlatform(getPlatformFromType(shareType))
                    .withText(content)
                    .withMedia(loadImage(imgUrl));
        } else {
            UMWeb web = new UMWeb(url);
            web.setTitle(title);
            web.setThumb(loadImage(imgUrl));
            web.setDescription(content);
            action.setPlatform(getPlatformFromType(shareType))
                    .withText(content)
                    .withMedia(web);
        }
        action.setCallback(new ShareCallbackAlt(this, listener))
                .share();
    }

    /**
     * @description 分享数据转为对应类型的文件
     */
    private UMImage loadImage(String path) {
        // Resolves a path by prefix: "http" URLs, "assets/" entries, "res/" drawables looked up by
        // name without extension, and otherwise local files. Returns null for empty input, a
        // missing file, a bad res name or a failed asset read.
        UMImage img = null;
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("http")) {
            img = new UMImage(App.get().getCurAct(), path);
        } else if (path.startsWith("assets/")) {
            AssetManager manager = App.get().getResources().getAssets();
            String fileName = StringUtil.getFileName(path);
            if (!TextUtils.isEmpty(fileName)) {
                InputStream in = null;
                try {
                    in = manager.open(fileName);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    img = new UMImage(App.get(), bitmap);
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // finally closes the stream on every path, including when open or decode
                    // fails; an IOException from close is only printed.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }
        } else if (path.startsWith("res/")) {
            String fileName = StringUtil.getFileName(path);
            if (!TextUtils.isEmpty(fileName)) {
                // The text before the first dot is the resource name, so "icon.png" gives "icon".
                // A name with no dot, or one that starts with a dot, is only logged and img stays
                // null.
                int lastIndex = fileName.indexOf(".");
                if (lastIndex > 0) {
                    fileName = fileName.substring(0, lastIndex);
                    int resId = ResContainer.getResourceId(App.get(), "drawable", fileName);
                    img = new UMImage(App.get(), resId);
                } else {
                    BBLogUtil.e(LOG_TAG, "### 请检查你传递的图片路径 : " + path);
                }
            }
        } else {
            File imageFile = new File(path);
            if (!imageFile.exists()) {
                BBLogUtil.e(LOG_TAG, "### 要分享的本地图片不存在");
            } else {
                img = new UMImage(App.get(), imageFile);
            }
        }
        return img;
    }

    /**
     * 对应的平台SDK是否初始化（1 新浪，2 QQ，3 微信）
     */
    public boolean isInited(int platformCode) {
        // Codes outside 1 to 3 report false.
        boolean isInited;
        switch (platformCode) {
            case 1:
                isInited = sinaInited;
                break;
            case 2:
                isInited = qqInited;
                break;
            case 3:
                isInited = weixinInited;
                break;
            default:
                isInited = false;
        }
        return isInited;
    }

    /**
     * 对应的平台SDK是否初始化。包括小程序在内
     */
    public boolean isPlatformInited(String shareTagType) {
        // Maps share codes to their platform flag: "1", "2" and "6" (chat, moments and mini
        // program) use the WeChat flag, "3" and "4" use the QQ flag, and "5" uses the Weibo flag.
        // Other codes, including "", give false, while null throws from the string switch.
        boolean isInited;
        switch (shareTagType) {
            case "1":
            case "2":
            case "6":
                isInited = weixinInited;
                break;
            case "3":
            case "4":
                isInited = qqInited;
                break;
            case "5":
                isInited = sinaInited;
                break;
            default:
                isInited = false;
        }
        return isInited;
    }

    public void shareOne(ShareDataBean dataBean) {
        // Returns early when the tag's platform is not configured, logging the bean as JSON.
        // Otherwise it dispatches on the first true flag, in the order link, image, mini program;
        // if none is set, nothing happens.
        if (!getInstance().isPlatformInited(dataBean.getShareTagList())) {
            LogUtil.e(LOG_TAG, "shareOne，对应平台未初始化:" + new Gson().toJson(dataBean));
            return;
        }
        if (dataBean.isShareLink()) {
            // The link share is hosted by the current activity.
            shareLink(App.get().getCurAct(),
                    dataBean.getShareTagList(),
                    dataBean.getContentTitle(),
                    dataBean.getDescription(),
                    dataBean.getImageUrl(),
                    dataBean.getUrl());
        } else if (dataBean.isShareImage()) {
            shareImage(dataBean);
        } else if (dataBean.isShareMiniProgram()) {
            shareMiniProgram(dataBean);
        }
    }
}
