/*
 * Loads native ads for the WeMedia provider by fetching recommendation data for a placement and
 * turning each usable item into an AdNativeBean. load checks the placement id, reports the
 * request, converts the WeMediaAdParam into a PlaceConfig and passes it to WMRCoreManager. Its
 * callback reports either a failure or the finished beans. prepare must follow a load that
 * produced a bean: it stores a new WeMediaNativeViewRender in the inherited render field, and
 * callbackNativeClose later closes that same render.
 */
package com.ralbetec.jalnoren.ad.wemedia.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.WeMediaAdParam;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.wemedia.helper.render.WeMediaNativeViewRender;
import com.ralbetec.jalnoren.ad.wemedia.util.WeMediaUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IGetDataCallback;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeMediaNativeHelper extends BaseNativeHelper {

    /**
     * Set in the fetch callback to the last non-empty list received; volatile makes that write
     * visible to other threads that read the field.
     */
    private volatile List<RecommendsData> mList;

    public WeMediaNativeHelper(Context context) {
        super(context);
    }

    @Override
    public void callbackNativeClose(AdParam.Base param, IAdListener.NativeListener listener) {
        super.callbackNativeClose(param, listener);

        // Null means prepare has not run yet; the cast relies on prepare being the only place this
        // class assigns the render.
        if (mBaseNativeViewRender != null) {
            ((WeMediaNativeViewRender) mBaseNativeViewRender).close();
        }
    }

    @Override
    public void load(Context context, AdParam.Native param, IAdListener.NativeListener listener) {
        // The base load runs before the placement check, so the check reads the placement id the
        // base class holds after it.
        super.load(context, param, listener);

        // A placement id of 0 or one that is not a number is rejected
        try {
            // Integer.valueOf throws for a null or non-numeric id, which the catch reports as
            // adIdIsNull; "0" and "00" both parse to 0 and fail, while "1234" passes.
            if (Integer.valueOf(getPlacementId()) == 0) {
                callbackRequestFail(param, listener, CoreErrorCode.adIdIsNull);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            callbackRequestFail(param, listener, CoreErrorCode.adIdIsNull);
            return;
        }

        // The request is reported only after the id is valid, so a bad id yields a fail with no
        // request callback before it.
        callbackRequest(param, listener);

        // The listener is stored before the param check, so it is set even when the request then
        // fails for a missing param.
        mNativeListener = listener;

        WeMediaAdParam weMediaAdParam = param.getWeMediaAdParam();
        if (weMediaAdParam == null) {
            callbackRequestFail(param, listener, CoreErrorCode.paramIsNull);
            return;
        }

        PlaceConfig placeConfig = WeMediaUtil.convertConfig(weMediaAdParam);

        // A provider failure passes its own code and message through unchanged, unlike the
        // CoreErrorCode failures above.
        WMRCoreManager.getInstance().getData(placeConfig, new IGetDataCallback() {
            @Override
            public void fail(int errorCode, String msg) {
                callbackRequestFail(param, listener, errorCode, msg);
            }

            @Override
            public void success(List<RecommendsData> list) {
                // A null or empty list counts as no fill.
                if (list != null && !list.isEmpty()) {
                    mList = list;

                    List<AdNativeBean> results = new ArrayList<>();
                    // Each item yields at most one bean; null items or items without a
                    // RecommendsBean are skipped, so results can be shorter than the list, or even
                    // empty while still reported as loaded.
                    for (RecommendsData data : list) {
                        AdNativeBean adNativeBean = new AdNativeBean();
                        adNativeBean.setAdId(getPlacementId());
                        adNativeBean.setAdProviderType(AdProviderType.WEMEDIA);
                        adNativeBean.setMode(1);
                        if (data != null && data.getRecommendsBean() != null) {
                            String localImagePath = data.getRecommendsBean().getLocalImagePath();
                            List<String> materialUrlList = new ArrayList<>();
                            // The material list holds the local image path only when it is
                            // non-empty, otherwise it stays empty.
                            if (!TextUtils.isEmpty(localImagePath)) {
                                materialUrlList.add(localImagePath);
                            }
                            // The raw RecommendsData is attached to the content so the render can
                            // reach it later.
                            adNativeBean.setContentBean("", "", "", "", materialUrlList, "", 0, 0, data);
                            // Capacity 9 leaves room for the six keys put below without resizing.
                            Map<String, Object> map = new HashMap<>(9);
                            RecommendsBean recommendsBean = data.getRecommendsBean();
                            map.put("localImagePath", recommendsBean != null ? data.getRecommendsBean().getLocalImagePath() : "");
                            map.put("tag", data.getRecommendsBean() != null ? data.getRecommendsBean().getTag() : 0);
                            map.put("appKey", data.getRecommendsBean() != null ? data.getRecommendsBean().getPackageNameKey() : "");
                            map.put("appName", data.getRecommendsBean() != null ? data.getRecommendsBean().getAppName() : "");
                            map.put("marketTag", data.getRecommendsBean() != null ? data.getRecommendsBean().getMarketTag() : "");
                            // The sound duration is kept twice, in the map under audioTime and
                            // directly on the content.
                            int soundDuration = data.getRecommendsBean().getSoundDuration();
                            map.put("audioTime", soundDuration);
                            adNativeBean.getContent().setAudioTime(soundDuration);
                            adNativeBean.getContent().setWeMediaMap(map);

                            results.add(adNativeBean);
                        }
                    }
                    // All beans are delivered together in one callback after the loop.
                    callbackNativeLoad(param, listener, results);
                } else {
                    callbackRequestFail(param, listener, CoreErrorCode.nativeNotFill);
                }
            }
        });
    }

    @Override
    public void prepare(Activity activity, AdParam.Native param, BaseNativeView baseNativeView, ViewGroup container, AdNativeBean bean, IBaseNativeViewListener listener) {
        super.prepare(activity, param, baseNativeView, container, bean, listener);

        // A new render is built on each prepare, replacing any earlier one, so a later close
        // affects only the latest render; it receives the base class's view mode and wrapped
        // format.
        mBaseNativeViewRender = new WeMediaNativeViewRender(param, isBaseNativeViewMode);
        ((WeMediaNativeViewRender) mBaseNativeViewRender).prepare(activity, baseNativeView, bean, container, listener, mWrappedFormat);
    }
}
