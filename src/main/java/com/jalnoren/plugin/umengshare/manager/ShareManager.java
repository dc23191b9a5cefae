/*
 * Shows a share board for link, image or mini-program content described by a JSON string, then
 * runs the share on the platform the user taps and posts tracking events about each step. share2
 * parses the JSON, picks the platforms with resolveMedias, builds a fresh ShareAction and opens
 * the board. Taps go to boardListener, which checks that the client app is installed and starts
 * the share, and shareListener handles the outcome. All results go through one reused
 * ShareActionBean, which is serialized and posted on the RxBus "SHARE_ACTION" topic, so share2
 * must run before any report is made.
 */
package com.jalnoren.plugin.umengshare.manager;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.jalnoren.app.App;
import com.jalnoren.bean.ShareActionBean;
import com.jalnoren.bean.ShareDataBean;
import com.jalnoren.plugins.pao.UmengSharePao;
import com.jalnoren.plugin.umengshare.util.ShareHelper;
import com.ralbetec.jalnoren.baseservice.utils.ShellCmdBuilder;
import com.jalnoren.utils.ToastUtil;
import com.google.gson.Gson;
import com.ralbetec.jalnoren.utils.RxBus;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

/**
 * One process-wide instance, created through InstanceHolder, so the share state below is shared by
 * every caller.
 */
public class ShareManager {
    /**
     * The board currently open; it is replaced on each share2 call and read by the click and close
     * paths.
     */
    private ShareAction shareAction;
    /**
     * URL of the last link share; openInBrowser reads it, and only link shares add the browser
     * button.
     */
    private String shareUrl;
    /**
     * Reset to false at the start of share2 and set to true by getDefaultMedias or by tag "100",
     * so it only reflects the current call.
     */
    private boolean browserEnabled;

    /**
     * Created once and then mutated by every report, so each event overwrites the platform and
     * action of the last one, while shareFromJs keeps the value from the latest share2.
     */
    private ShareActionBean shareActionBean;

    /**
     * Drops the reference without closing the board; closing is left to closeShareBoard.
     */
    public void release() {
        if (shareAction != null) {
            shareAction = null;
        }
    }


    /**
     * Holder idiom: the JVM creates the instance lazily and only once, when getInstance first
     * touches this class.
     */
    private static class InstanceHolder {
        private static final ShareManager instance = new ShareManager();
    }

    /**
     * 获取 ShareManager 实例
     */
    public static ShareManager getInstance() {
        return InstanceHolder.instance;
    }

    private ShareManager() {
    }

    /**
     * 分享
     *
     * @param jsonString {@link ShareDataBean}
     */
    public void share2(String jsonString) {
        // Must be reset before resolveMedias, which may turn it back on for this call.
        browserEnabled = false;
        // Null or empty input does nothing: no board is shown and no event is sent.
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        //解析参数
        ShareDataBean shareDataBean = new Gson().fromJson(jsonString, ShareDataBean.class);
        // Kept across calls, so earlier values persist until they are overwritten.
        if (shareActionBean == null) {
            shareActionBean = new ShareActionBean();
        }
        shareActionBean.setShareFromJs(shareDataBean.isShareFromJs());
        ShareBoardConfig config = buildBoardConfig(shareDataBean);
        //显示渠道
        SHARE_MEDIA[] shareMedias = resolveMedias(shareDataBean);
        // Null means no platform is usable, whether the tags matched nothing or no default
        // platform's data is complete.
        if (shareMedias == null) {
            ToastUtil.toastShort("没有合适的分享平台。");
            return;//RETURN
        }
        // release() always leaves shareAction null, so the null check below always passes.
        release();
        if (shareAction == null) {
            // Built fresh for each call on the activity that is current, so buttons added by an
            // earlier call do not carry over.
            shareAction = new ShareAction(App.get().getCurAct());
        }
        //分享的信息
        if (shareDataBean.isShareLink()) {
            UMWeb umWeb = ShareHelper.createWebFromBean(shareDataBean);
            shareUrl = shareDataBean.getUrl();
            //在推荐界面上显示自定义按钮
            shareAction.setDisplayList(shareMedias)
                    .setShareboardclickCallback(boardListener)
                    .withMedia(umWeb);
            // Only link shares get the browser button, because openInBrowser needs shareUrl.
            if (browserEnabled) {//添加浏览器打开
                shareAction.addButton("浏览器打开",
                        "浏览器打开",
                        "iv_umeng_sharebutton_browser",
                        "iv_umeng_sharebutton_browser");
            }
        } else if (shareDataBean.isShareImage()) {
            UMImage image = ShareHelper.createImage(shareDataBean);
            shareAction.setDisplayList(shareMedias)
                    .setShareboardclickCallback(boardListener)
                    .withMedia(image);
        } else if (shareDataBean.isShareMiniProgram()) {
            UMMin umMin = ShareHelper.createMiniProgram(shareDataBean);
            shareAction.setDisplayList(shareMedias)
                    .setShareboardclickCallback(boardListener)
                    .withMedia(umMin);
        }
        // If the bean is none of the three kinds, the board still opens, but with no display list,
        // media or click callback set.
        shareAction.open(config);
        // Reports that the board was opened, using the board-level platform code "1000".
        reportShareAction("3");
    }

    /**
     * 分享平台列表
     *
     * @param shareDataBean {@link ShareDataBean}
     */
    private SHARE_MEDIA[] resolveMedias(ShareDataBean shareDataBean) {
        // Empty or "0" falls back to the default platforms; any other value is parsed as
        // comma-separated tags.
        if (TextUtils.isEmpty(shareDataBean.getShareTagList())) {
            return getDefaultMedias();
        }
        String tagList = shareDataBean.getShareTagList();
        //如果是0，使用默认平台
        if (TextUtils.equals("0", shareDataBean.getShareTagList())) {
            return getDefaultMedias();
        }
        return parseMedias(tagList);
    }

    /**
     * 解析渠道
     */
    private SHARE_MEDIA[] parseMedias(String tagList) {
        try {
            // Tags are not trimmed, so "1, 2" yields "1" and " 2", and " 2" maps to nothing and is
            // dropped.
            String[] tags = tagList.split(",");
            List<SHARE_MEDIA> mediaList = new ArrayList<>();
            //遍历标签
            for (String tag : tags) {
                if (TextUtils.equals("100", tag)) {
                    // "100" is not a platform; it only asks for the browser button. For example,
                    // "1,3,100" gives WEIXIN, plus QQ if isInited(2), with the browser button on.
                    browserEnabled = true;
                } else {
                    SHARE_MEDIA media = toShareMedia(tag);
                    if (media != null) {
                        mediaList.add(media);
                    }
                }
            }
            // If every tag was dropped, this returns null and share2 shows the no-platform toast.
            return toMediaArray(mediaList);
        } catch (Exception e) {
            // Any failure while parsing falls back to the default platforms, which also turns the
            // browser button on.
            return getDefaultMedias();
        }
    }

    /**
     * null-不显示
     */
    private SHARE_MEDIA toShareMedia(String tag) {
        // Tags "1" and "2" are always accepted; "3" and "4" need isInited(2) and "5" needs
        // isInited(1). Unknown tags and unmet checks fall through to null.
        switch (tag) {
            case "1":
                return SHARE_MEDIA.WEIXIN;
            case "2":
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case "3":
                if (ShareHelper.getInstance().isInited(2)) {
                    return SHARE_MEDIA.QQ;
                }
                break;

            case "4":
                if (ShareHelper.getInstance().isInited(2)) {
                    return SHARE_MEDIA.QZONE;
                }
                break;
            case "5":
                if (ShareHelper.getInstance().isInited(1)) {
                    return SHARE_MEDIA.SINA;
                }
                break;
        }
        return null;
    }


    private SHARE_MEDIA[] getDefaultMedias() {
        // The default list always has the browser button, even if it turns out to hold no
        // platforms.
        browserEnabled = true;
        // Platforms are added in pairs by UmengSharePao.dataComplete(3), (2) and (1), in the order
        // WeChat, QQ, then Sina; this order is the board's display order.
        List<SHARE_MEDIA> mediaList = new ArrayList<>();
        //加入微信
        if (UmengSharePao.dataComplete(3)) {
            mediaList.add(SHARE_MEDIA.WEIXIN);
            mediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
        if (UmengSharePao.dataComplete(2)) {
            mediaList.add(SHARE_MEDIA.QQ);
            mediaList.add(SHARE_MEDIA.QZONE);
        }
        if (UmengSharePao.dataComplete(1)) {
            mediaList.add(SHARE_MEDIA.SINA);
        }
        return toMediaArray(mediaList);
    }

    private SHARE_MEDIA[] toMediaArray(List<SHARE_MEDIA> mediaList) {
        // Returns null rather than an empty array, and callers treat null as "no platform".
        if (mediaList == null || mediaList.size() == 0) {
            return null;
        }
        int count = mediaList.size();
        SHARE_MEDIA[] media = new SHARE_MEDIA[count];
        for (int i = 0; i < count; i++) {
            media[i] = mediaList.get(i);
        }
        return media;
    }

    /**
     * 关闭弹窗
     */
    private void closeShareBoard() {
        //关闭弹框
        if (shareAction != null) {
            // Closes the board first, then posts CLOSE_SHARE_BOARD with true on the RxBus.
            shareAction.close();
        }
        //通知h5
        RxBus.get().post("CLOSE_SHARE_BOARD", true);
    }

    /**
     * 构建shareBoard
     */
    private ShareBoardConfig buildBoardConfig(ShareDataBean shareDataBean) {
        ShareBoardConfig config = new ShareBoardConfig();
        if (TextUtils.isEmpty(shareDataBean.getTitle())) {
            config.setTitleText("懂得分享的人最美");
        } else {
            config.setTitleText(shareDataBean.getTitle());
        }
        config.setIndicatorVisibility(true);
        config.setCancelButtonText("取消");
        // Runs whenever the board is dismissed; it closes the board and reports action "0" with
        // platform "1000".
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closeShareBoard();
                //通知cp
                reportShareAction("0");
            }
        });
        return config;
    }

    /**
     * 点击分享按钮
     */
    private ShareBoardlistener boardListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareMedia) {
            UMShareAPI mShareAPI = UMShareAPI.get(App.get());
            // The custom browser button is recognised by the label passed to addButton, so the two
            // strings must stay equal.
            if (snsPlatform.mShowWord.equals("浏览器打开")) {
                openInBrowser();
            } else {
                switch (shareMedia.name()) {
                    case "WEIXIN":
                    case "WEIXIN_CIRCLE":
                        //分享到微信
                        shareViaWeixin(shareMedia, mShareAPI);
                        break;
                    case "QQ":
                    case "QZONE":
                        //分享到QQ或QQ空间
                        shareViaQq(shareMedia, mShareAPI);
                        break;
                    case "SINA":
                        //分享到微博
                        shareViaWeibo(shareMedia, mShareAPI);
                        break;
                    // Platforms not matched above are shared directly, with no install check.
                    default:
                        if (shareAction != null) {
                            shareAction.setPlatform(shareMedia).setCallback(shareListener).share();
                        }
                        break;
                }
            }
        }
    };

    /**
     * The tap is reported before the install check, so it is recorded even when the client is
     * missing.
     */
    private void shareViaWeibo(SHARE_MEDIA shareMedia, UMShareAPI UMShareAPI) {
        reportPlatformSelected("5");

        boolean install = UMShareAPI.isInstall(App.get().getCurAct(), SHARE_MEDIA.SINA);
        if (install) {
            if (shareAction != null) {
                shareAction.setPlatform(shareMedia).setCallback(shareListener).share();
            }
        } else {
            ToastUtil.showToastInBottom("请安装微博客户端");
            closeShareBoard();
        }
    }

    /**
     * Both QQ and QZONE are checked against the QQ client; a tap is reported as "3" for QQ and "4"
     * for anything else.
     */
    private void shareViaQq(SHARE_MEDIA shareMedia, UMShareAPI UMShareAPI) {
        reportQqShare(shareMedia);

        boolean install = UMShareAPI.isInstall(App.get().getCurAct(), SHARE_MEDIA.QQ);
        if (install) {
            if (shareAction != null) {
                shareAction.setPlatform(shareMedia).setCallback(shareListener).share();
            }
        } else {
            ToastUtil.showToastInBottom("请安装QQ客户端");
            closeShareBoard();
        }
    }

    /**
     * WEIXIN_CIRCLE is also checked against the WEIXIN client; reportShareChannel sends "1" for
     * WEIXIN and "2" otherwise.
     */
    private void shareViaWeixin(SHARE_MEDIA shareMedia, UMShareAPI UMShareAPI) {
        reportShareChannel(shareMedia);

        boolean install = UMShareAPI.isInstall(App.get().getCurAct(), SHARE_MEDIA.WEIXIN);
        if (install) {
            if (shareAction != null) {
                shareAction.setPlatform(shareMedia).setCallback(shareListener).share();
            }
        } else {
            ToastUtil.showToastInBottom("请安装微信客户端");
            closeShareBoard();
        }
    }


    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // WEIXIN_FAVORITE gets its own toast; getPlatformCode maps it to "", so no success
            // event is sent for it.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                ToastUtil.toastShort("收藏成功了");
            } else {
                ToastUtil.toastShort("分享成功了");
            }
            //通知cp
            reportShareSuccess(platform);
            closeShareBoard();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtil.toastShort("分享失败了");
            closeShareBoard();
            //通知cp
            reportShareError(platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtil.toastShort("分享取消了");
            closeShareBoard();
            //通知cp
            reportShareCancel(platform);
        }
    };

    private void openInBrowser() {
        try {
            // ShellCmdBuilder.isCmdStartActivity() chooses between starting the VIEW intent
            // through a shell command (with FLAG_ACTIVITY_NEW_TASK) and a plain startActivity on
            // the current activity.
            if (ShellCmdBuilder.isCmdStartActivity()) {
                ShellCmdBuilder.get().setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setDataUri(shareUrl)
                        .execShellCmd();
            } else {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(shareUrl);
                intent.setData(content_url);
                App.get().getCurrentAct().startActivity(intent);
            }

            // "100" is reported only after the launch succeeds; a failure goes to the catch, which
            // shows a toast and sends no event.
            reportPlatformSelected("100");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.toastShort("无法打开浏览器");
        }
    }


    /**
     * 平台对应的上报编码
     */
    private String getPlatformCode(SHARE_MEDIA shareMedia) {
        String platform = "";
        // Any platform not listed returns "", and the outcome reports then skip sending.
        switch (shareMedia.name()) {//1:微信好友,2:微信朋友圈,3:QQ,4:QQ空间,5:微博
            case "WEIXIN":
                platform = "1";
                break;
            case "WEIXIN_CIRCLE":
                platform = "2";
                break;
            case "QQ":
                platform = "3";
                break;
            case "QZONE":
                platform = "4";
                break;
            case "SINA":
                platform = "5";
                break;
        }
        return platform;
    }

    /**
     * 汇报分享行为：点击行为
     */
    private void reportShareAction(String action) {
        // "1000" marks an event about the board itself rather than a platform; this method does no
        // null check and relies on share2 having created the bean.
        shareActionBean.setPlatform("1000");
        shareActionBean.setAction(action);
        sendShareAction();
    }

    /**
     * 渠道汇报:点击平台
     *
     * @param shareMedia {@link SHARE_MEDIA}
     */
    private void reportShareChannel(SHARE_MEDIA shareMedia) {
        if (shareMedia.name().equals("WEIXIN")) {
            reportPlatformSelected("1");
        } else {
            reportPlatformSelected("2");
        }
    }

    /**
     * 汇报分享行为:对每个平台的操作进行上报
     */
    private void reportPlatformSelected(String action) {
        shareActionBean.setPlatform(action);
        // A platform tap is always action "3"; here the platform argument carries the platform
        // code, or "100" for the browser.
        shareActionBean.setAction("3");
        sendShareAction();
    }

    /**
     * 分享成功上报
     */
    private void reportShareSuccess(SHARE_MEDIA shareMedia) {
        String platform = getPlatformCode(shareMedia);
        // An empty code or a missing bean sends nothing; otherwise action "1" marks success.
        if (!TextUtils.isEmpty(platform) && shareActionBean != null) {
            shareActionBean.setPlatform(platform);
            shareActionBean.setAction("1");
            sendShareAction();
        }
    }

    /**
     * QQ分享汇报
     */
    private void reportQqShare(SHARE_MEDIA shareMedia) {
        if (shareMedia.name().equals("QQ")) {
            reportPlatformSelected("3");
        } else {
            reportPlatformSelected("4");
        }
    }

    /**
     * 分享失败上报
     */
    private void reportShareError(SHARE_MEDIA shareMedia) {
        String platform = getPlatformCode(shareMedia);
        if (!TextUtils.isEmpty(platform) && shareActionBean != null) {
            shareActionBean.setPlatform(platform);
            // Action "2" marks a failed share.
            shareActionBean.setAction("2");
            sendShareAction();
        }
    }

    /**
     * 分享取消上报
     */
    private void reportShareCancel(SHARE_MEDIA shareMedia) {
        String platform = getPlatformCode(shareMedia);
        if (!TextUtils.isEmpty(platform) && shareActionBean != null) {
            shareActionBean.setPlatform(platform);
            // Action "0" marks a cancel, the same code the board dismiss uses with platform
            // "1000".
            shareActionBean.setAction("0");
            sendShareAction();
        }
    }

    /**
     * 发送埋点
     */
    private void sendShareAction() {
        if (shareActionBean != null) {
            Gson gson = new Gson();
            // The whole bean is serialized, so shareFromJs goes with every event.
            String data = gson.toJson(shareActionBean);
            RxBus.get().post("SHARE_ACTION", data);
        }
    }
}
