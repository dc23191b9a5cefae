package com.jalnoren.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import com.jalnoren.app.App;
import com.ralbetec.jalnoren.baseservice.template.BaseActivity;

/**
 * 应用页面基类：先按应用方向设置屏幕方向，再依次 initContentView、initData、initView、initListener、load
 */
public abstract class BaseAppActivity extends BaseActivity {

    /**
     * 页面内容视图
     */
    public abstract View initContentView();

    public void initData() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void load() {
    }

    /**
     * 屏幕方向：默认随应用方向（竖屏应用竖屏，横屏应用横屏），子类可改
     */
    public void setScreenRotation() {
        setRequestedOrientation(App.get().isScreenVertical
                ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setScreenRotation();
        super.onCreate(savedInstanceState);
        if (!enable()) {
            return;
        }
        setContentView(initContentView());
        initData();
        initView();
        initListener();
        load();
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
