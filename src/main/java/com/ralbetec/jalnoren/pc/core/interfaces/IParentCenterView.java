package com.ralbetec.jalnoren.pc.core.interfaces;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralbetec.jalnoren.pc.base.EnterInfo;
import com.ralbetec.jalnoren.pc.core.widget.BaseFragment;

/**
 * 家长中心主页面：加载各区域的 Fragment，并让子页面设置菜单和 Tab 上的提示
 */
public interface IParentCenterView {

    /**
     * 在子页面区域加载 Fragment
     */
    void addFragment(Class<? extends BaseFragment<?>> fragmentCls, Bundle bundle);

    /**
     * 全屏加载 Fragment
     */
    void addFullFragment(Class<? extends BaseFragment<?>> cls, Bundle bundle);

    /**
     * 在主业务区域加载 Fragment
     */
    void addMainFragment(Class<? extends BaseFragment<?>> fragmentCls, Bundle bundle);

    void removeFragment(Fragment fragment);

    /**
     * 按入口信息加载菜单和 Tab
     */
    void loadMainFragment(EnterInfo enterInfo);

    void registerFoldChangeListener(OnScreenFoldListener listener);

    void unregisterFoldChangeListener(OnScreenFoldListener listener);

    /**
     * 设置左侧菜单按钮上新消息提示的显示状态
     */
    void setHitMessageVisibility(int menuId, boolean isShow);

    /**
     * 设置 Tab 上的小红点
     */
    void setRedPointVisibility(String fragmentTag, boolean isShow);
}
