/*
 * Base for views added to the parent center. Subclasses build their view in onCreateView and
 * inherit no-op IMainLifecycle callbacks, overriding only the ones they need.
 */
package com.ralbetec.jalnoren.pc.core

import android.content.Context
import android.view.View
import com.ralbetec.jalnoren.pc.core.interfaces.IMainLifecycle

abstract class BaseViewCreator : IMainLifecycle {
    override fun onMainCreate(context: Context) {

    }

    override fun onMainResume(context: Context) {

    }

    override fun onMainPause(context: Context) {

    }

    override fun onMainFinish(context: Context) {

    }

    override fun onMainDestroy(context: Context) {

    }

    abstract fun onCreateView(context: Context): View
}
