package com.ralbetec.jalnoren.ad.core;

import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;

import java.util.List;

/**
 * The self-media provider (wemedia.WeMediaProvider) as the strategy API drives it: the places
 * asked for, a recommended app clicked or shown, the app going to the background or exiting.
 */
public interface IWeMediaProvider {
    boolean isHasRequest();

    void setRequestList(List<Integer> list);

    void clickApp(String data, AdNativeContentBean.IWeMediaClickCallback callback);

    void exposureApp(String recommendsData);

    void intoBackground();

    /**
     * Sends what is pending before the app exits; the runnable runs when done.
     */
    void exit(Runnable runnable);
}
