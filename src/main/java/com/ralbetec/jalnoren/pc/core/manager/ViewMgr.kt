/*
 * Holds up to eight menu units indexed by menu ID, a list of view creators, and per-ID target
 * positions. Units are copied into a separate reorderable array lazily, on the first
 * getMenuFragmentUnitArray call after a setOrder. A lifecycle callback registered at init tracks
 * background state and notifies every unit on each foreground or background transition.
 */
package com.ralbetec.jalnoren.pc.core.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.pc.core.BaseMenuUnit
import com.ralbetec.jalnoren.pc.core.BaseViewCreator

object ViewMgr {
    private var mIsInitMenuData = false
    private val viewCreatorArray = ArrayList<BaseViewCreator>()
    // 固定不变大小
    private var mMenuFragmentList = arrayOfNulls<BaseMenuUnit>(8)
    // 可以排序
    private var mFinalMenuFragmentList = arrayOfNulls<BaseMenuUnit>(8)
    // MenuID 序号

    private var mOrderData = hashMapOf<Int, Int>()

    /**
     * Starts true so the first foreground resume fires onAppForeground.
     */
    private var mIsBackGround: Boolean = true

    /**
     * First copies each unit into the slot matching its ID, then swaps each unit having a saved
     * order with whatever occupies its target slot; e.g. units 0,1,2 with order {2→0} give
     * [u2,u1,u0].
     */
    private fun initMenuFragmentData() {
        mMenuFragmentList.forEach {
            it?.let {
                mFinalMenuFragmentList[it.getMenuID()] = it
            }
        }
        // With no saved order the array stays in ID order.
        if (mOrderData.isNullOrEmpty()) {
            return
        }
        mMenuFragmentList.forEach {
            it?.let {
                val menuId = it.getMenuID()
                mOrderData.get(menuId)?.let { orderIndex ->
                    val currentIndex = mFinalMenuFragmentList.indexOf(it)
                    val temp = mFinalMenuFragmentList[orderIndex]
                    mFinalMenuFragmentList[orderIndex] = it
                    mFinalMenuFragmentList[currentIndex] = temp
                }
            }
        }
    }

    fun addFragment(unit: BaseMenuUnit) {
        // Menu IDs index straight into the eight-slot array, so they must be 0..7; a second unit
        // with the same ID replaces the first.
        mMenuFragmentList[unit.getMenuID()] = unit
    }

    fun addViewCreator(iViewCreator: BaseViewCreator) {
        viewCreatorArray.add(iViewCreator)
    }

    fun forEach(action: (BaseMenuUnit?) -> Unit) {
        mMenuFragmentList.forEach {
            action(it)
        }
    }

    /**
     * Searches the sorted array, which runs the lazy reorder if it is pending.
     */
    fun getFirstFragmentUnit(): BaseMenuUnit? {
        getMenuFragmentUnitArray().forEach {
            if (it?.isEnable() == true) {
                return it
            }
        }
        return null
    }

    /**
     * Looks up by menu ID in the unsorted storage, not by displayed position, returning null for
     * disabled units.
     */
    fun getFragmentUnit(index: Int): BaseMenuUnit? {
        if (index < mMenuFragmentList.size) {
            mMenuFragmentList[index]?.let {
                if (it.isEnable()) {
                    return it
                }
            }
        }
        return null
    }

    fun getMenuFragmentUnitArray(): Array<BaseMenuUnit?> {
        if (!mIsInitMenuData) {
            mIsInitMenuData = true
            initMenuFragmentData()
        }
        return mFinalMenuFragmentList
    }

    fun getViewCreatorArray(): ArrayList<BaseViewCreator> {
        return viewCreatorArray
    }

    fun isSupport(): Boolean {
        return mMenuFragmentList.any { it != null }
    }

    fun setOrder(id: Int, index: Int) {
        // Makes the next getMenuFragmentUnitArray call rebuild the sorted array.
        mIsInitMenuData = false
        mOrderData.put(id, index)
    }

    init {

        (BBHelper.getAppContext().applicationContext as Application).registerActivityLifecycleCallbacks(object:
            Application.ActivityLifecycleCallbacks{
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // Only the first resume after a background period notifies units.
                val isOnForeground = BBHelper.isProcessOnForeground()
                if (mIsBackGround && isOnForeground) {
                    mIsBackGround = false
                    forEach {
                        it?.onAppForeground()
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                // Stopping one activity while the process is still in the foreground changes
                // nothing.
                val isOnForeground = BBHelper.isProcessOnForeground()
                if (!isOnForeground) {
                    mIsBackGround = true
                    forEach {
                        it?.onAppBackground()
                    }
                }
            }
        })
    }
}
