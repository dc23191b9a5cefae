/*
 * Renders one contact QR code entry: an image and a title inside a clickable container, inflated
 * from view_contact_qrcode. setData sizes both views for the calling page and lets
 * ContactQrcodeManager fill them. It also stores whether the manager reported using a default
 * code. A tap hands the entry and that flag back to the manager, so taps do nothing until setData
 * has run.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.fragment.feedback.R
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.fragment.feedback.manager.ContactQrcodeManager
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoTextView

class ContactQrcodeView @JvmOverloads constructor(private val mContext: Context, private val mAttrs: AttributeSet? = null, private val mDefStyleAttr: Int = 0): AutoFrameLayout(mContext, mAttrs, mDefStyleAttr) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private lateinit var qrcodeIv: ImageView
    private lateinit var titleTv: AutoTextView
    private lateinit var parentLl: AutoLinearLayout

    /**
     * Stays true until the manager's callback reports otherwise, so a tap before any callback
     * passes true.
     */
    private var isQrcodeUseDefault = true

    init {

        // Passing this frame as the root attaches the layout to it, so the lookups search its new
        // children.
        val root = View.inflate(mContext, R.layout.view_contact_qrcode, this)
        qrcodeIv = root.findViewById(R.id.qrcodeIv)
        titleTv = root.findViewById(R.id.titleTv)
        parentLl = root.findViewById(R.id.parentLl)

        init(mContext, mAttrs)
    }

    private fun init(context: Context, attrs: AttributeSet?){
    }



    override fun onDetachedFromWindow() {
        if(PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, "onDetachedFromWindow()", arrayOf<Class<*>>(), Void.TYPE).isSupported){
            return
        }
        super.onDetachedFromWindow()
    }

    fun setData(contactQrcodeBean: ContactQrcodeBean?, pageType: String){
        // A redirected handler reported by PatchProxy takes over the whole call and this body is
        // skipped.
        if(PatchProxy.proxy(
                arrayOf<Any?>(
                    contactQrcodeBean,
                    pageType
                ), this, changeQuickRedirect, false,
                "setData(ContactQrcodeBean,String)",
                arrayOf<Class<*>>(ContactQrcodeBean::class.java, String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // myAccount uses a 256-unit square image and moreContact a 312-unit one, each with its own
        // title offset. Any other pageType keeps the inflated sizes.
        if(pageType=="myAccount"){
            LayoutUtil.adapterView4LL(qrcodeIv, 256f, 256f)
            LayoutUtil.adapterView4LL(titleTv, 0f, 0f, 0f, 6f, 0f, 0f)
            LayoutUtil.adapterTextSize(titleTv, 36)
        }else if(pageType=="moreContact"){
            LayoutUtil.adapterView4LL(qrcodeIv, 312f, 312f)
            LayoutUtil.adapterView4LL(titleTv, 0f, 0f, 0f, 26f, 0f, 0f)
            LayoutUtil.adapterTextSize(titleTv, 36)
        }

        // Whenever the manager invokes this callback, the new flag replaces the stored one that
        // the click reads.
        ContactQrcodeManager.configContactQrcode(contactQrcodeBean, qrcodeIv, titleTv){
            isUseDefault ->
            isQrcodeUseDefault = isUseDefault
        }

        //点击
        parentLl.setOnClickListener {
            // A tap judged a fast repeat on this view is dropped before the sound plays or the
            // manager is called.
            if(ClickUtils.isFastDoubleClick(this))
                return@setOnClickListener
            BBSoundUtil.get().playClickSound()

            // Each setData call replaces the listener, so the bean passed on is the latest one,
            // null included.
            ContactQrcodeManager.clickContactQrcode(context, contactQrcodeBean, isQrcodeUseDefault)
        }
    }

}
