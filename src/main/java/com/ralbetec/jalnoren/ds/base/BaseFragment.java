/*
 * Base fragment that runs four overridable hooks once its view exists. Every hook is empty by
 * default.
 */
package com.ralbetec.jalnoren.ds.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Description : 基类fragment
 */
public abstract class BaseFragment extends Fragment {


    /**
     * 初始化view
     */
    public void initView() {
    }

    /**
     * 初始化数据
     */
    public void initData() {
    }

    /**
     * 绑定事件
     */
    public void bindEvent() {
    }

    /**
     * 加载数据
     */
    public void loadData() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fixed order lets a subclass build views from data prepared in initData. It also
        // means listeners are bound before loadData starts filling them.
        initData();
        initView();
        bindEvent();
        loadData();
    }
}
