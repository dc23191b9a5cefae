/*
 * Holds the display data for one native ad: texts, image URLs, button art, audio and video
 * metadata, app info, sizing for an empty media view, and callbacks for mute state and panel
 * clicks. Most members are plain getters and setters over private fields, but a few add logic:
 * setVideoTime turns short durations into zero, getAudioLinkIndependent treats an unset flag as
 * false, isMuted asks a callback, and the preloaded WebView is held only through a SoftReference.
 * Each method that calls PatchProxy.proxy first asks the static changeQuickRedirect hook, and when
 * the hook reports isSupported it returns the hook's result and skips its own body. toString
 * builds a debug string that reads the WebView through getWebView and formats the image list with
 * StringUtil.
 */
package com.ralbetec.jalnoren.ad.core.bean;

import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.IMutedCallback;
import com.ralbetec.jalnoren.ad.core.internal.util.StringUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 广告内容. */
public class AdNativeContentBean {
    /**
     * Static hook shared by every instance and passed to each PatchProxy.proxy call below; while
     * it is null, PatchProxy reports isSupported as false and the normal method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String description;
    private String title;
    private String source;
    // 广告Logo
    private String adLogo;
    private String icon;
    private String brand;
    /**
     * Raw image URL list exactly as given to setImgList; the reference is stored, not copied, and
     * it stays null until set.
     */
    private List<String> imgList;
    /**
     * Final and created empty with the bean, so getReadyImgList never returns null; there is no
     * setter, so callers fill it through the returned list, and it is independent of imgList.
     */
    private final List<String> readyImgList = new ArrayList<>();

    private String btnText;
    private String btnPic;
    private String closeBtnPic;
    private boolean isDownloadApp;//是否是下载类广告
    private String materialUrl;//素材地址
    private String invokeTypeCode;//唤醒类型
    private boolean irregularImage;//是否自适应图片
    private String audioLink;//音频地址
    /**
     * Boxed so that "never set" (null) can be told apart from false; the setter only ever writes
     * true or false, and the getter reads null as false.
     */
    private Boolean audioLinkIndependent;//音频地址是否独立
    private int audioTime;//音频时长 单位：s
    private String webLink;//广告H5 落地页地址
    private boolean closeBannerInRest;
    private AdNativeAppInfo appInfo;
    private int materialId;

    //EmptyMediaView 手动设置宽高
    private int width;
    private int height;

    //视频
    private int videoTime;//时长
    /**
     * Stored as given with no check, unlike videoTime, which the setter may turn into zero.
     */
    private int videoWidth;
    /**
     * The videoHeigth spelling is used by the field, both accessors and the toString label, so
     * callers must use these exact names.
     */
    private int videoHeigth;
    private boolean hasVideo;

    /**
     * Milliseconds according to its setter's doc; stored without any range check.
     */
    private int inAppH5ShowTime;

    /**
     * Untyped slot returned exactly as set; toString prints it through its own toString.
     */
    private Object object;
    private Object ownBean;//自定义数据对象
    //当前自有图片的填充类型
    private int ownPicType;

    /**
     * Optional; isMuted asks it on every call instead of caching a flag, and returns false while
     * it is null.
     */
    private IMutedCallback mutedCallback;
    //广告内容-自媒体使用的信息/回调
    private Map weMediaMap = new HashMap<>();
    private IWeMediaClickCallback weMediaClickCallback;
    //对应广告平台的广告数据interval
    private int interval;

    /**
     * Soft reference so the cached WebView can be reclaimed by the garbage collector under memory
     * pressure; after that, getWebView returns null even though setWebView was given a view.
     */
    private SoftReference<WebView> webViewRef;

    /**获取广告对应媒体平台物料ID
     * @return 广告对应媒体平台物料ID */
    public int getMaterialId() {
        return materialId;
    }

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getOwnBean() {
        return ownBean;
    }

    public void setOwnBean(Object ownBean) {
        this.ownBean = ownBean;
    }

    /** 获取广告描述.
     * @return 广告描述 */
    public String getDescription() {
        return description;
    }

    /** 设置广告描述
     * @param description 广告描述 */
    public void setDescription(String description) {
        this.description = description;
    }

    /** 获取广告标题.
     * @return 广告标题 */
    public String getTitle() {
        return title;
    }

    /** 设置广告标题
     * @param title 广告标题 */
    public void setTitle(String title) {
        this.title = title;
    }

    /**获取广告来源
     * @return 成功则返回广告来源，否则返回NULL */
    public String getSource() {
        return source;
    }

    /** 获取Logo的图片地址
     * @return 广告Logo */
    public String getAdLogo() {
        return adLogo;
    }

    /** 设置Logo的图片地址
     * @param adLogo 广告Logo */
    public void setAdLogo(String adLogo) {
        this.adLogo = adLogo;
    }


    /**
     * 设置广告来源
     * @param source 广告来源
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 获取icon的图片地址
     * @return  广告的icon
     */
    public String getIcon() {
        return icon;
    }

    /**
     * 设置icon的图片地址
     * @param icon 广告的icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /** 获取图片组
     * @return 广告首页图片 */
    public List<String> getImgList() {
        // Returns the stored reference, which is null if setImgList was never called.
        return imgList;
    }

    /** 设置图片组
     * @param imgList 广告首页图片 */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /** 获取准备好的广告图片地址组
     * @return 准备好的图片地址组 */
    public List<String> getReadyImgList() {
        // Returns the live internal list, not a copy, so items a caller adds are what every later
        // caller sees.
        return readyImgList;
    }

    /**获取按钮描述
     * @return 成功则返回按钮描述，否则返回NULL*/
    public String getBtnText() {
        return btnText;
    }

    /** 设置按钮描述
     * @param btnText 按钮描述 */
    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    /**获取按钮图片地址
     * @return 成功则返回按钮图片地址，否则返回 Null */
    public String getBtnPic() {
        return btnPic;
    }

    /** 设置按钮图片地址
     * @param btnPic 按钮图片地址 */
    public void setBtnPic(String btnPic) {
        this.btnPic = btnPic;
    }

    /**获取关闭按钮图片地址
     * @return 成功则返回关闭按钮图片地址，否则返回 NULL */
    public String getCloseBtnPic() {
        return closeBtnPic;
    }

    /** 设置关闭按钮图片地址
     * @param closeBtnPic 关闭按钮图片地址 */
    public void setCloseBtnPic(String closeBtnPic) {
        this.closeBtnPic = closeBtnPic;
    }

    /**
     * 是否是下载APP类广告
     * @return True：下载APP类广告；False：非下载APP类广告
     */
    public boolean isDownloadApp() {
        return isDownloadApp;
    }

    /**
     * @param downloadApp 是否是下载类广告
     */
    public void setDownloadApp(boolean downloadApp) {
        isDownloadApp = downloadApp;
    }

    /**
     * @return 素材地址
     */
    public String getMaterialUrl() {
        return materialUrl;
    }

    /**
     * @param materialUrl 素材地址
     */
    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    /**
     * @return 获取唤醒类型
     */
    public String getInvokeTypeCode() {
        return invokeTypeCode;
    }

    /**
     * @param invokeTypeCode 唤醒类型
     */
    public void setInvokeTypeCode(String invokeTypeCode) {
        this.invokeTypeCode = invokeTypeCode;
    }

    /**
     * 获取广告音频地址。
     * @return 成功则返回广告音频地址，否则返回null
     */
    public String getAudioLink() {
        return audioLink;
    }

    /**
     * 设置广告音频地址。
     * @param audioLink 广告音频地址
     */
    public void setAudioLink(String audioLink) {
        this.audioLink = audioLink;
    }

    /**
     * 获取广告音频地址是否是独立的。
     * @return True:广告音频是独立播放。 False:广告音频需要和doc一起播放
     */
    public boolean getAudioLinkIndependent() {
        // When the hook handles this method, its boxed Boolean is unboxed and returned in place of
        // the field logic below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getAudioLinkIndependent()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // 未设置时视为非独立
        return audioLinkIndependent != null && audioLinkIndependent;
    }

    /**
     * 设置广告音频地址是否是独立的。
     * @see AdNativeContentBean#getAudioLinkIndependent()
     * @param isAudioLinkIndependent True表示广告音频地址是独立的，false表示广告音频地址需要和doc一起拼接完整的SSML
     */
    public void setAudioLinkIndependent(boolean isAudioLinkIndependent) {
        // The boolean reaches the hook as a Byte of 1 or 0 together with the method signature
        // string; if the hook reports isSupported, the field keeps its old value.
        if (PatchProxy.proxy(new Object[]{new Byte(isAudioLinkIndependent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "setAudioLinkIndependent(boolean)", new Class[]{boolean.class}, void.class).isSupported) {
            return;
        }
        // After any call that reaches this line, audioLinkIndependent is never null again, because
        // the parameter is a primitive.
        this.audioLinkIndependent = isAudioLinkIndependent;
    }

    /**
     * 获取广告音频地址的时间。
     * @return 时间（单位：s）。
     */
    public int getAudioTime() {
        return audioTime;
    }

    /**
     * 设置广告音频地址的时间。
     * @param audioTime 时间（单位：s）。
     */
    public void setAudioTime(int audioTime) {
        this.audioTime = audioTime;
    }

    /**
     * @return 是否自适应图片
     */
    public boolean isIrregularImage() {
        return irregularImage;
    }

    /**
     * @param irregularImage 是否自适应图片
     */
    public void setIrregularImage(boolean irregularImage) {
        this.irregularImage = irregularImage;
    }

    /**
     * @return 广告H5 落地页地址
     */
    public String getWebLink() {
        return webLink;
    }

    /**
     * @param webLink 广告H5 落地页地址
     */
    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    /**
     * @return 是否休息时间关闭NativeBanner
     */
    public boolean isCloseBannerInRest() {
        return closeBannerInRest;
    }

    /**
     * 设置休息时间是否关闭nativeBanner,预设值false
     * @param closeBannerInRest 是否关闭
     */
    public void setCloseBannerInRest(boolean closeBannerInRest) {
        this.closeBannerInRest = closeBannerInRest;
    }

    public AdNativeAppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AdNativeAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /** 设置是否有视频
     * @param hasVideo 广告是否包含视频 */
    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    /** 获取是否含有视频的标识.
     * @return 有视频返回True,没有返回False*/
    public boolean isHasVideo() {
        return hasVideo;
    }

    /** 设置视频的宽度
     * @param videoWidth 视频宽度 */
    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    /** 获取视频的宽度.
     * @return 广告视频宽度 */
    public int getVideoWidth() {
        return videoWidth;
    }

    /** 设置视频的高度
     * @param videoHeigth 视频高度 */
    public void setVideoHeigth(int videoHeigth) {
        this.videoHeigth = videoHeigth;
    }

    /** 获取视频的高度.
     * @return 广告视频的高度 */
    public int getVideoHeigth() {
        return videoHeigth;
    }

    /**获取广告视频播放时长
     * @return 返回广告视频播放时长（单位：毫秒），不足1000时为0 */
    public int getVideoTime() {
        return videoTime;
    }

    /** 设置广告视频播放时长
     * @param videoTime 广告视频播放时长（单位：毫秒）
     * 如果videoTime<1000会被置为0 */
    public void setVideoTime(int videoTime) {
        // Example: 999 is stored as 0, 1000 stays 1000, and any negative value becomes 0, so
        // getVideoTime returns either 0 or a value of at least 1000.
        this.videoTime = videoTime >= 1000 ? videoTime : 0;
    }

    /** 设置EmptyMediaView宽度
     * @param width 用于EmptyMediaView返回wrap_content下固定宽度的值 */
    public void setWidth(int width) {
        // Stored as given, including 0 or negative values; nothing in this class checks it against
        // the view.
        this.width = width;
    }

    /** 获取EmptyMediaView宽度.
     * @return EmptyMediaView宽度 */
    public int getWidth() {
        return width;
    }

    /**
     * 设置EmptyMediaView高度
     * @param height 用于EmptyMediaView返回wrap_content下固定高度的值
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /** 获取EmptyMediaView高度.
     * @return EmptyMediaView高度, */
    public int getHeight() {
        return height;
    }

    public int getOwnPicType() {
        return ownPicType;
    }

    public void setOwnPicType(int ownPicType) {
        this.ownPicType = ownPicType;
    }

    /**
     * 获取间隔
     * @return 间隔
     */
    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 是否静音
     * @return 静音回调返回的状态，未设置回调时返回false
     */
    public boolean isMuted() {
        // Patched result, when supported, replaces the callback lookup entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isMuted()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Read fresh on each call, so the answer follows whatever the callback reports at that
        // moment.
        if (mutedCallback != null) {
            return mutedCallback.isMuted();
        }
        return false;
    }

    /**
     * 添加处理静音回调接口
     * @param mutedCallback 静音回调接口
     */
    public void setMutedCallback(IMutedCallback mutedCallback) {
        this.mutedCallback = mutedCallback;
    }

    public void setWeMediaMap(Map weMediaMap) {
        // Replaces the map outright, including with null, after which getWeMediaMap returns null
        // and toString prints null.
        this.weMediaMap = weMediaMap;
    }

    public Map getWeMediaMap() {
        return weMediaMap;
    }

    /**
     * @return 广告互动引擎（小部件）通知点击事件接口
     */
    public IWeMediaClickCallback getWeMediaClickCallback() {
        return weMediaClickCallback;
    }

    /**
     * @param weMediaClickCallback 广告互动引擎（小部件）统一点击事件接口
     */
    public void setWeMediaClickCallback(IWeMediaClickCallback weMediaClickCallback) {
        this.weMediaClickCallback = weMediaClickCallback;
    }

    /**
     * @return 广告展示时长.
     */
    public int getInAppH5ShowTime() {
        return inAppH5ShowTime;
    }

    /**
     * @param inAppH5ShowTime 广告展示时长（单位：毫秒）
     */
    public void setInAppH5ShowTime(int inAppH5ShowTime) {
        this.inAppH5ShowTime = inAppH5ShowTime;
    }

    /**
     * @param brand 广告来源品牌。
     */
    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * @return 广告来源品牌。
     */
    public String getBrand() {
        return brand;
    }

    /**
     * 设置InAppH5广告预加载后的WebView缓存
     * @param webViewRef 预加载后的WebView
     */
    public void setWebView(WebView webViewRef) {
        // If the hook handles the call, webViewRef keeps its previous value.
        if (PatchProxy.proxy(new Object[]{webViewRef}, this, changeQuickRedirect, false, "setWebView(WebView)", new Class[]{WebView.class}, void.class).isSupported) {
            return;
        }
        // A null argument clears the cache instead of wrapping null, so getWebView can test the
        // reference field first.
        if (webViewRef != null) {
            this.webViewRef = new SoftReference<>(webViewRef);
        } else {
            this.webViewRef = null;
        }
    }

    /**
     * 获取InAppH5广告预加载后的WebView缓存
     * @return 预加载后的WebView
     */
    public WebView getWebView() {
        WebView webView;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getWebView()", new Class[0], WebView.class);
        if (result.isSupported) {
            webView = (WebView) result.result;
        } else {
            // Both levels are checked: a null wrapper means nothing was cached or it was cleared,
            // and a null get() means the view has been collected; either case returns null.
            if (this.webViewRef != null && this.webViewRef.get() != null) {
                webView = this.webViewRef.get();
            } else {
                webView = null;
            }
        }
        return webView;
    }

    @Override
    public String toString() {
        // When the hook is active, its string replaces the whole field dump below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // readyImgList, appInfo, audioTime, audioLinkIndependent and interval are not printed;
        // null strings appear as 'null' inside quotes, and webView is read through getWebView, so
        // it also passes through that method's hook and shows null once the view is collected.
        return "AdNativeContentBean{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", source='" + source + '\'' +
                ", adLogo='" + adLogo + '\'' +
                ", icon='" + icon + '\'' +
                ", imgList=" + StringUtil.objectToString(imgList) +
                ", btnText='" + btnText + '\'' +
                ", btnPic='" + btnPic + '\'' +
                ", closeBtnPic='" + closeBtnPic + '\'' +
                ", isDownloadApp=" + isDownloadApp +
                ", object=" + object +
                ", ownBean=" + ownBean +
                ", materialId=" + materialId +
                ", brand='" + brand + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", hasVideo=" + hasVideo +
                ", videoTime=" + videoTime +
                ", videoWidth=" + videoWidth +
                ", videoHeigth=" + videoHeigth +
                ", irregularImage=" + irregularImage +
                ", closeBannerInRest=" + closeBannerInRest +
                ", invokeTypeCode='" + invokeTypeCode + '\'' +
                ", weMediaMap=" + weMediaMap +
                ", mutedCallback=" + mutedCallback +
                ", weMediaClickCallback=" + weMediaClickCallback +
                ", ownPicType=" + ownPicType +
                ", inAppH5ShowTime=" + inAppH5ShowTime +
                ", webView=" + getWebView() +
                ", webLink=" + webLink +
                ", audioLink='" + audioLink + '\'' +
                ", materialUrl='" + materialUrl + '\'' +
                '}';
    }


    /**
     * 广告内容-自媒体使用的面板点击事件回调接口
     */
    public interface IWeMediaClickCallback {
        /**
         * 过滤面板点击回调
         * @return true 过滤，false不过滤
         */
        boolean filterCallback();

        /**
         * 状态变更回调
         * @param state 当前面板状态
         * @param param 附带参数
         * @param success 成功的回调
         * @param failed 失败的回调
         */
        void actionState(int state, Map<String, String> param, Runnable success, Runnable failed);
    }
}
