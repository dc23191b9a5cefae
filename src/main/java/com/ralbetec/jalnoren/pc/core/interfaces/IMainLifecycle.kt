package com.ralbetec.jalnoren.pc.core.interfaces

import android.content.Context

/**
 * 家长中心主页面的生命周期，菜单项和全局视图随之收到回调
 */
interface IMainLifecycle {

    fun onMainCreate(context: Context)

    fun onMainResume(context: Context)

    fun onMainPause(context: Context)

    fun onMainFinish(context: Context)

    fun onMainDestroy(context: Context)
}
