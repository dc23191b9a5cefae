package com.jalnoren.plugin.timer;

import android.app.Activity;
import android.content.Context;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugin.timer.manager.RestTimeController;
import com.jalnoren.plugin.timer.manager.RestTimer;
import com.jalnoren.plugins.interfaces.ITimer;

/**
 * Describe：使用时长计时插件，进首页后开始计时，切到后台停止计时
 */
public class PluginTimer extends AppModule<ITimer> implements ITimer {

    public PluginTimer(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "Timer";
    }

    @Override
    public String desc() {
        return "使用时长计时";
    }

    @Override
    public ITimer getModuleImpl() {
        return this;
    }

    @Override
    public void onHomePageCreate(Activity activity, android.os.Bundle savedInstanceState) {
        super.onHomePageCreate(activity, savedInstanceState);
        RestTimeController.getInstance().homePageReached = true;
        startTime();
    }

    @Override
    public void onAppForeground() {
        super.onAppForeground();
        startTime();
    }

    @Override
    public void onAppBackground() {
        super.onAppBackground();
        stopTime();
    }

    @Override
    public void startTime() {
        RestTimeController.getInstance().startTimer();
    }

    @Override
    public void stopTime() {
        RestTimeController.getInstance().stopTimer();
    }

    @Override
    public void setRestSwitch(boolean enable) {
        RestTimer.getInstance().autoCheckRest = enable;
    }

    @Override
    public void setEnableNightRest(boolean enable) {
        RestTimer.getInstance().timerEnabled = enable;
    }

    @Override
    public boolean isSleepTime() {
        return RestTimeController.getInstance().isNightRestActive();
    }

    @Override
    public void outSleepRest() {
        RestTimeController.getInstance().disable();
    }

    @Override
    public int getResidualRestTime() {
        return RestTimer.getInstance().refreshRestRemaining();
    }

    @Override
    public boolean checkIntoRest() {
        return RestTimeController.getInstance().checkIntoRest();
    }
}
