/*
 * Keeps a lazily created registry of fold listeners and tells each whether the screen changed to
 * pad mode.
 */
package com.ralbetec.jalnoren.pc.core.manager

import com.ralbetec.jalnoren.pc.core.interfaces.OnScreenFoldListener

object ScreenFoldManager {
    private val listLazy = lazy {
        mutableListOf<OnScreenFoldListener>()
    }

    fun getList(): MutableList<OnScreenFoldListener> {
        return listLazy.value
    }

    fun addOnScreenFoldListen(onScreenFoldListen: OnScreenFoldListener){
        getList().add(onScreenFoldListen)
    }

    fun forEachFoldChange(isChangeToPad:Boolean){
        // Walks from last to first, so a listener that removes itself in its callback does not
        // make the next one skipped.
        for (i in (getList().size - 1) downTo 0) {
            getList()[i].onFoldChange(isChangeToPad)
        }
    }

    fun removeOnScreenFoldListen(onScreenFoldListen: OnScreenFoldListener){
        getList().remove(onScreenFoldListen)
    }
}
