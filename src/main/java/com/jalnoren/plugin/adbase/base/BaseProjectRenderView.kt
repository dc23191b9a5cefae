/*
 * Base class for native ad views built from this project's layouts. When the root view is created,
 * subclasses first locate their child views and then adapt the UI. showNative records whether the
 * ad was triggered by a shake, and every log line is prefixed with two tags that subclasses
 * supply.
 */
package com.jalnoren.plugin.adbase.base

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean

/**
 * 描述：同一工程下的扩展布局 View 基类
 */
abstract class BaseProjectRenderView : BaseNativeView() {

    /**
     * 是否支持摇一摇
     */
    var isSupportShake = false

    /**
     * The tags are resolved lazily so the abstract getters are not called while the base class is
     * being constructed, before the subclass has initialised its own state.
     */
    private val logTagDelegate = lazy { getTag() }
    private val secondLogTagDelegate = lazy { getSecondTag() }
    private val logTag by logTagDelegate
    private val secondLogTag by secondLogTagDelegate

    override fun onRootViewCreate(rootView: ViewGroup?) {
        super.onRootViewCreate(rootView)
        // A null root skips both hooks, and findView always runs before adapterUI, so adapterUI
        // can rely on the views findView stored.
        rootView?.let {
            findView(rootView)
            adapterUI(rootView)
        }
    }

    /**
     * 获取根布局
     */
    override fun getLayoutRes(): Int {
        return super.getLayoutRes()
    }

    /**
     * 获取日志 tag
     */
    abstract fun getTag(): String

    /**
     * 获取第二日志 tag
     */
    abstract fun getSecondTag(): String

    /**
     * 查找 View
     */
    open fun findView(rootView: ViewGroup) {
    }

    /**
     * 适配 UI
     */
    abstract fun adapterUI(rootView: ViewGroup)


    /**
     * 通过 tag 查找对应的 ImageView
     */
    fun findIv(ivList: List<ImageView>, toHexString: String): ImageView? {
        ivList.forEach {
            // A missing tag is compared as an empty string, and tags are expected to be Strings
            // because of the cast. The first ImageView whose tag matches is returned.
            if (TextUtils.equals(toHexString, (it.tag ?: "") as String)) {
                return it
            }
        }
        return null
    }

    /**
     * 展示日志
     */
    fun showLog(msg: String) {
        BBLogUtil.ad("$logTag, $secondLogTag, $msg")
    }

    /**
     * 获取激活回调
     */
    fun getIViewChangeNotifier(): BaseNativeView.IActivation? {
        return mIViewChangeNotifier
    }

    override fun showNative(
        param: AdParam.Native?,
        adNativeBean: AdNativeBean?,
        container: ViewGroup?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        super.showNative(param, adNativeBean, container, nativeViewCallback)
        // This is set only after super.showNative returns, so code running inside it still sees
        // the previous value. A null param gives false.
        isSupportShake = param?.isTriggeredByShake() ?: false
    }
}
