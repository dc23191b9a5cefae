/*
 * Host-app services the member center depends on: app restart, game callbacks, image loading and
 * saving, network time, channel and debug flags, loading and error views for pages and videos,
 * push intent flags, protocol pages and default sounds. Methods with default bodies may be left
 * unimplemented. The recommended image list and the recommended app map then default to null, and
 * the background music id to -1, so callers must treat these values as absent.
 */
package com.ralbetec.jalnoren.membercenter.api;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.bean.ConfigAudioBean;
import com.ralbetec.jalnoren.membercenter.core.manager.ExposureSoundManager;
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseErrorLayout;
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseLoading;
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseVideoErrorLayout;
import com.ralbetec.jalnoren.membercenter.core.ui.template.BaseVideoLoadingLayout;

import java.util.List;
import java.util.Map;

public interface IMemberCenterBusiness {
    void restartApp();

    void gameCallback(String methodName,String value);
    void gameCallback(String packageName,String className,String methodName);
    Bitmap getBitMap(String imgUrl);

    void loadImage(ImageView view,String imgUrl,int defaultResId);

    void loadImage(ImageView view,String imgUrl,ImageLoaderListener listener);

    void loadImage(ImageView view, String imgUrl, int width, int height,int defaultResId);

    void loadImage(ImageView view, int defaultResId, boolean isNet);


    void savePNG(String directory, String imgUrl);

    default List<String> getLongRecommendImages() {
        return null;
    }

    default int getBgmSound() {
        return -1;
    }

    long getNetWorkCurrentTimeMillis();

    boolean isDebugStyle();

    boolean isUnSubscriptionNeedCheckProtocol();

    boolean isUnion();

    boolean isHasHuaweiPayPlugin();

    BaseLoading bindLoadingLayout(ViewGroup rootView);
    BaseErrorLayout bindErrorLayout(ViewGroup rootView);

    BaseVideoLoadingLayout createVideoLoadingLayout(Context context);
    BaseVideoErrorLayout createVideoErrorLayout(Context context);

    Intent addFlagFromPush(Intent intent ,String fromPush);

    boolean needLimitMemoryUsage();

    default Map<String, String> getDefaultRecommendApp() {
        return null;
    }

    String openProtocol(String url, String protocolRes);

    /**
     * Unless an implementation overrides it, returns this module's bundled raw exposure sound
     * resource.
     */
    default int getDefaultExposureSound() {

        List<ConfigAudioBean> configAudioList = ExposureSoundManager.configAudioList;

        return R.raw.member_center_exposure_sound;
    }
}
