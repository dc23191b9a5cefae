/*
 * Base fragment for screens hosted by a center activity. Navigation, badge and fold-listener calls
 * are passed to the host activity only when it implements IParentCenterView; otherwise they are
 * silently ignored. onCreateView is final and does the shared set-up: it creates the presenter,
 * builds the view through the one-argument abstract onCreateView, falls back to a blank view if
 * that throws, stops touches from passing through, applies the shared notch insets and sets the
 * common background. onDestroy detaches the presenter.
 */
package com.ralbetec.jalnoren.pc.core.widget

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ralbetec.jalnoren.pc.base.EnterInfo
import com.ralbetec.jalnoren.pc.core.R
import com.ralbetec.jalnoren.pc.core.interfaces.IParentCenterView
import com.ralbetec.jalnoren.pc.core.interfaces.OnScreenFoldListener
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter

/**
 * des:基类Fragment
 */
abstract class BaseFragment<T : BasePresenter<*>> : Fragment() {

    companion object {

        /**
         * Shared by all instances through the companion object. Each onCreateView reads it, so a
         * new value reaches only fragments whose views are created afterwards.
         */
        var notchRect: Rect = Rect()
            get() {
                return field
            }
            set(value) {
                field = value
            }
    }

    //当前fragmentId
    var menuId = 0
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * Must be assigned before setRedPointVisibility is called; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentTag: String

    var presenter: T? = null

    //获取fragment加载器，同时也是fragment管理器，用于中心activity和子Fragment交流
    private fun getFragmentLoader(): IParentCenterView? {
        // Returns null both when the fragment is detached (activity is null) and when the host
        // does not implement IParentCenterView, which turns every forwarding call into a no-op.
        return if (activity is IParentCenterView) activity as IParentCenterView? else null
    }

    //获取fragment加载器，同时也是fragment管理器，用于中心activity和子Fragment交流
    private fun getParentCenterView(): IParentCenterView? {
        return if (activity is IParentCenterView) activity as IParentCenterView? else null
    }

    /**
     * 加载fragment
     * @param fragmentCls fragment类对象
     * @param bundle 加载打开传递的参数
     */
    fun addFragment(fragmentCls: Class<out BaseFragment<*>>, bundle: Bundle?) {
        getFragmentLoader()?.addFragment(fragmentCls, bundle)
    }

    /**
     * 加载fragment
     * @param cls fragment类对象
     * @param bundle 加载打开传递的参数
     */
    fun addFullFragment(cls: Class<out BaseFragment<*>?>, bundle: Bundle?) {
        getFragmentLoader()?.addFullFragment(cls, bundle)
    }

    /**
     * 加载主业务fragment
     * @param fragmentCls fragment类对象
     * @param bundle 加载打开传递的参数
     */
    fun addMainFragment(fragmentCls: Class<out BaseFragment<*>?>, bundle: Bundle?) {
        getFragmentLoader()?.addMainFragment(fragmentCls, bundle)
    }

    // 结束中心activity
    fun finishActivity() {
        // Does nothing when the fragment is not attached to an activity.
        activity ?: return
        activity!!.finish()
    }

    // 加载主业务Fragment
    fun loadMainFragment(enterInfo: EnterInfo) {
        getFragmentLoader()?.loadMainFragment(enterInfo)
    }

    /**
     * 创建presenter
     */
    open fun onCreatePresenter(): T? {
        return null
    }


    abstract fun onCreateView(inflater: LayoutInflater): View


    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        /** presenter */
        presenter = onCreatePresenter()
        var view: View
        try {
            // The subclass builds its view here, using the fragment's own layoutInflater property.
            view = onCreateView(layoutInflater)
        } catch (e: Throwable){
            e.printStackTrace()
            view = View(inflater.context)
        }
        // 拦截事件传递
        view.isClickable = true
        //刘海屏设置
        notchRect.run {
            // The insets are applied only once, when the view is created.
            onNotchUpdate(left, top, right, bottom)
        }
        view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.pc_fragment_bg))
        return view
    }

    override fun onDestroy() {
        // The presenter is detached before the fragment's own teardown.
        presenter?.detached()
        super.onDestroy()
    }

    /**
     * 刘海屏更新
     */
    open fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {}

    /**
     * 注册折叠屏监听
     */
    fun registerFoldChangeListener(listener: OnScreenFoldListener) {
        getParentCenterView()?.registerFoldChangeListener(listener)
    }

    /**
     * 移除Fragment
     * @param fragment fragment类对象
     */
    fun removeFragment(fragment: Fragment) {
        getFragmentLoader()?.removeFragment(fragment)
    }


    /**
     * 消息提示点显示隐藏
     * @param isShow true 显示 false 隐藏
     */
    fun setHitMessageVisibility(isShow: Boolean) {
        // The badge is identified by menuId, so menuId should be set to this fragment's menu entry
        // first.
        getParentCenterView()?.setHitMessageVisibility(menuId, isShow)
    }

    /**
     * 右侧Title区域，小红点显示隐藏
     * @param isShow true 显示 false 隐藏
     */
    fun setRedPointVisibility(isShow: Boolean) {
        // The red point is identified by fragmentTag.
        getParentCenterView()?.setRedPointVisibility(fragmentTag, isShow)
    }

    /**
     * 反注册折叠屏监听
     */
    fun unregisterFoldChangeListener(listener: OnScreenFoldListener) {
        getParentCenterView()?.unregisterFoldChangeListener(listener)
    }

}
