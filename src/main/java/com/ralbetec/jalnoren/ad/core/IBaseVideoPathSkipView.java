package com.ralbetec.jalnoren.ad.core;

import android.view.View;

import java.util.List;

/**
 * A skip view of a video patch whose skip parts are shown only once skipping is allowed.
 */
public interface IBaseVideoPathSkipView extends IBaseSkipView {
    List<View> getSkipView();
}
