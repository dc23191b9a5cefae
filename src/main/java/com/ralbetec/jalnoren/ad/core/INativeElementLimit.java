package com.ralbetec.jalnoren.ad.core;

import android.util.Pair;

import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;

import java.util.List;

/**
 * Decides whether a native ad has the elements a placement needs: isAvailable on the element
 * codes it has (AdParam.NativeElementLimit), isAvailableCustom on its content (null or true:
 * usable; false with the reason: not).
 */
public interface INativeElementLimit {
    boolean isAvailable(List<Integer> elementList);

    Pair<Boolean, String> isAvailableCustom(AdNativeContentBean adNativeContentBean);
}
