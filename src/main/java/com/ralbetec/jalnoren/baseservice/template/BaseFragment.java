/*
 * Fragment base that can follow the hosting activity's notch updates. When
 * registerOrientationEventListener returns true and the host is a BaseActivity, the fragment adds
 * itself as a listener in onStart and removes itself in onStop. It therefore receives
 * onNotchUpdate only while started. By default it does not register.
 */
package com.ralbetec.jalnoren.baseservice.template;

import androidx.fragment.app.Fragment;

import com.ralbetec.jalnoren.baseservice.interfaces.INotchChangeListener;

public class BaseFragment extends Fragment implements INotchChangeListener {
    @Override
    public void onStart() {
        if (registerOrientationEventListener() && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).addNotchUpdateListener(this);

        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (registerOrientationEventListener() && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).removeNotchUpdateListener(this);
        }
        super.onStop();
    }

    /**
     * Receives the four edge values the host activity passes. It does nothing unless overridden.
     */
    @Override
    public void onNotchUpdate(int left, int top, int right, int bottom) {

    }

    /**
     * 注册方向监听（刘海屏监听）
     */
    public boolean registerOrientationEventListener() {
        return false;
    }
}
