/*
 * Groups the callback interfaces that report ad requests, loads, rendering, display and
 * interaction to the host app, one interface per ad format. Every format interface except
 * AllAdListener extends BaseListener. An implementation must therefore handle the shared request
 * and failure callbacks as well as the format's own events, each keyed by AdProviderType and
 * usually a BAdInfo. AllAdListener does not extend BaseListener and identifies events by an
 * AdParam.Base and an AdPlacement.AdUnit instead of a provider.
 */
package com.ralbetec.jalnoren.ad.core;

import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;

import java.util.List;

public class IAdListener {

  /**
   * Callbacks shared by every format listener below. onRequestFail, onFail and onRenderFail each
   * carry the provider they concern. onFailAll carries only a code and message, with no provider.
   */
  public interface BaseListener {

    /**
     * 广告发出加载请求
     */
    void onRequest(AdProviderType adProviderType);

    /**
     * 广告渲染失败
     */
    void onRenderFail(AdProviderType adProviderType, BAdInfo bAdInfo, int errorCode, String errorMsg);

    /**
     * 单个广告源加载失败回调
     */
    void onRequestFail(AdProviderType adProviderType, int errorCode, String errorMsg);

    /**
     * 所有广告源加载失败
     */
    void onFailAll(int errorCode, String errorMessage);

    /**
     * 请求单个广告源失败
     */
    void onFail(AdProviderType adProviderType, int errorCode, String errorMsg);

    /**
     * The default body is empty, so an implementation that does not override it discards the event
     * listener it is given.
     */
    default void setAdEventListener(BaseAdEventListener adEventListener){}




  }

  /**
   * onLoad also passes the loaded AdNativeBean list and the numeric loadTaskId of that load,
   * alongside the request parameters and placement unit.
   */
  public interface AllAdListener {

    /**
     * 广告发出加载请求
     */
    void onRequest(AdParam.Base baseParam, AdPlacement.AdUnit adUnit);

    /**
     * 广告加载完成
     */
    void onLoad(AdParam.Base baseParam, AdPlacement.AdUnit adUnit, List<AdNativeBean> adNativeBeanList, long loadTaskId);

    /**
     * 广告渲染失败
     */
    void onRenderFail(AdParam.Base baseParam, AdPlacement.AdUnit adUnit, int errorCode, String errorMsg);

    /**
     * 广告加载失败回调
     */
    void onRequestFail(AdParam.Base baseParam, AdPlacement.AdUnit adUnit, int errorCode, String errorMsg);

    /**
     * 广告点击
     */
    void onClick(AdParam.Base baseParam, AdPlacement.AdUnit adUnit);

    /**
     * 广告展示
     */
    void onShow(AdParam.Base baseParam, AdPlacement.AdUnit adUnit);
  }

  public interface NativeListener extends BaseListener {

    void onLoad(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onShow(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClick(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClose(AdProviderType adProviderType, BAdInfo bAdInfo);

    /**
     * 自渲染广告的广告格式
     */
    default int getAdFormat() {
      // Implementations may override this; without an override, every NativeListener reports
      // format 5.
      return 5;
    }
  }

  /**
   * Template callbacks pass the view as Object, so receivers cast it to whatever view type they
   * expect. onRenderSuccess is separate from onLoad and from the onRenderFail failure path
   * inherited from BaseListener.
   */
  public interface NativeExpressListener extends BaseListener {

    /**
     * 模版广告加载成功回调
     *
     * @param adProviderType 广告提供商
     * @param templateView   模板视图
     * @param list           广告数据
     */
    void onLoad(AdProviderType adProviderType, Object templateView, List<AdNativeBean> list);

    /**
     * 渲染成功回调
     *
     * @param adProviderType 广告提供类型
     * @param adView         渲染后的视图
     */
    void onRenderSuccess(AdProviderType adProviderType, Object adView);

    /**
     * <pre>
     * 广告展示回调
     * </pre>
     *
     * @param adProviderType 广告提供类型
     * @param adView         渲染后的视图
     * @param nativeBean     广告数据
     */
    void onShow(AdProviderType adProviderType, Object adView, AdNativeBean nativeBean);

    /**
     * <pre>
     * 广告点击回调
     * </pre>
     *
     * @param adProviderType 广告提供类型
     * @param adView         渲染后的视图
     * @param nativeBean     广告数据
     */
    void onClick(AdProviderType adProviderType, Object adView, AdNativeBean nativeBean);

    /**
     * <pre>
     * 广告关闭回调
     * </pre>
     *
     * @param adProviderType 广告提供类型
     * @param adView         渲染后的视图
     * @param nativeBean     广告数据
     */
    void onClose(AdProviderType adProviderType, Object adView, AdNativeBean nativeBean);


  }

  /**
   * Reward video adds onVideoCached, onVideoComplete, onReward and onSkip to the common show,
   * click and close events, each with the provider and BAdInfo.
   */
  public interface RewardVideoListener extends BaseListener {

    void onLoad(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onShow(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClick(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onVideoComplete(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onVideoCached(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onReward(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClose(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onSkip(AdProviderType adProviderType, BAdInfo bAdInfo);
  }

  /**
   * Unlike the other formats, onLoad here takes only the provider and no BAdInfo, so a receiver
   * gets BAdInfo only from the other callbacks.
   */
  public interface FullVideoListener extends BaseListener {

    /**
     * 广告加载完成回调
     */
    void onLoad(AdProviderType adProviderType);

    /**
     * 全屏视频广告展示
     */
    void onShow(AdProviderType adProviderType, BAdInfo bAdInfo);

    /**
     * 点击广告时回调
     *
     * @param adProviderType 广告提供方
     * @param bAdInfo        广告信息
     */
    void onClick(AdProviderType adProviderType, BAdInfo bAdInfo);

    /**
     * 视频缓存成功
     */
    void onVideoCached(AdProviderType adProviderType, BAdInfo bAdInfo);

    /**
     * 当广告的关闭按钮被点击时回调
     */
    void onClose(AdProviderType adProviderType, BAdInfo bAdInfo);

    /**
     * 当广告播放完成或者中途点击跳过时调用
     *
     * @param adProviderType 广告提供方
     * @param bAdInfo        广告信息
     */
    void onSkip(AdProviderType adProviderType, BAdInfo bAdInfo);

  }

  public interface InterstitialListener extends BaseListener {

    void onLoad(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onShow(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClick(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClose(AdProviderType adProviderType, BAdInfo bAdInfo);
  }

  /**
   * Splash adds onTimeOver and onSkip to the load, show, click and close events.
   */
  public interface SplashListener extends BaseListener {

    void onShow(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClick(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onTimeOver(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClose(AdProviderType adProviderType, BAdInfo bAdInfo);

    /**
     * 跳过的时候回调的
     */
    void onSkip(AdProviderType adProviderType, BAdInfo bAdInfo);


    void onLoad(AdProviderType adProviderType, BAdInfo bAdInfo);
  }

  public interface BannerListener extends BaseListener {

    void onLoad(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onShow(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClick(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClose(AdProviderType adProviderType, BAdInfo bAdInfo);

  }

  /**
   * Same four callbacks with the same signatures as BannerListener, but a separate type. A single
   * object serving both formats must implement both interfaces.
   */
  public interface FloatingBannerListener extends BaseListener {

    void onLoad(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onShow(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClick(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClose(AdProviderType adProviderType, BAdInfo bAdInfo);

  }

  /**
   * Video patch adds onSkip to the four common display callbacks.
   */
  public interface VideoPatchListener extends BaseListener {

    void onLoad(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onShow(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClick(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onClose(AdProviderType adProviderType, BAdInfo bAdInfo);

    void onSkip(AdProviderType adProviderType, BAdInfo bAdInfo);

  }

  /**
   * Adds only C2S bidding price reporting through onC2SBidResult on top of the base callbacks.
   */
  public interface IBiddingListener extends BaseListener{

    /**
     * 用于C2S竞价回传广告价格结果
     * @param bidResult  广告价格结果
     */
    void onC2SBidResult(BiddingResult bidResult);
  }



}
