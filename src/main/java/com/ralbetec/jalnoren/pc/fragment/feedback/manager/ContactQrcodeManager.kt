/*
 * Holds the contact QR code entries for the feedback pages and turns them into images, captions
 * and click actions. initData hands its work to ThreadManager.run, which loads the local default
 * list and then keeps only the remote config entries of the four known types. It copies each
 * matching default's placeholder id and fallback link onto the config entry it keeps. The lookup
 * methods read both shared lists and prefer config over defaults, so their results depend on
 * initData having finished. configContactQrcode reports through its callback whether the remote
 * image failed, and that flag decides which QQ link clickContactQrcode uses.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.manager

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringDef
import com.ralbetec.jalnoren.base.proxy.ThreadManager
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.core.image.ImageLoaderManager
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig
import com.ralbetec.jalnoren.pc.core.utils.ThirdUtil
import com.ralbetec.jalnoren.pc.fragment.feedback.FeedbackUnit
import com.ralbetec.jalnoren.pc.fragment.feedback.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.fragment.feedback.dialog.WechatDialog
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object ContactQrcodeManager {

    /**
     * 二维码列表的最大值
     */
    private const val MAX_CONTACT_QRCODE_LIST_SIZE = 3

    /**
     * Local fallback entries from FeedbackUnit. They also supply the placeholder ids and default
     * links that are copied onto config entries. Only initData writes this field.
     */
    private var defaultDataList:List<ContactQrcodeBean>? = null
    /**
     * Config entries left after type filtering. The field stays null until initData's task runs,
     * and also when the config lookup yields null. It is public and mutable, so outside writes
     * change what the lookups return.
     */
    var contactQrcodeList:MutableList<ContactQrcodeBean>? = null


    /**
     * 列表类型
     */
    @StringDef(value = [
        ShowQrcodePageType.MORE_CONTACT,
        ShowQrcodePageType.MY_ACCOUNT,
    ])
    @Retention(AnnotationRetention.SOURCE)
    annotation class ShowQrcodePageType {
        companion object {
            /**更多联系方式*/
            const val MORE_CONTACT: String = "moreContact"
            /**我的账号*/
            const val MY_ACCOUNT: String = "myAccount"
        }
    }

    /**
     * 提供记录的类型
     */
    @StringDef(value = [
        ContactQrcodeType.WECHAT_GROUP,
        ContactQrcodeType.WECHAT_COMPANY,
        ContactQrcodeType.WECHAT_OFFICIAL,
        ContactQrcodeType.QQ_GROUP,
    ])
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContactQrcodeType {
        companion object {
            /**微信群二维码*/
            const val WECHAT_GROUP: String = "wechat_group"
            /**微信企业二维码*/
            const val WECHAT_COMPANY: String = "wechat_ep"
            /**微信公众号二维码*/
            const val WECHAT_OFFICIAL: String = "wechat_official"
            /**QQ群联系方式*/
            const val QQ_GROUP: String = "qq"
        }
    }


    /**
     * 初始化数据
     */
    fun initData() {
        // Both fields are assigned inside this task, so callers that read them before it completes
        // see the earlier values, which are null on first use.
        ThreadManager.run {
            //1. 获取默认数据
            defaultDataList =  FeedbackUnit.getContactQrcodeData()
            //2. 获取配置中的数据
            val configContactQrcodeList = ConfigManager.getInstance().getAllConfig("matrix_PC_QRCode",
                ContactQrcodeBean::class.java)?.let {
                //3. 删除不支持的类型
                val iterator = it.iterator()
                // Entries are removed through the iterator so they can be dropped during the walk.
                // This requires the list returned by getAllConfig to be mutable.
                while (iterator.hasNext()) {
                    val contactQrcodeBean = iterator.next()
                    when(contactQrcodeBean.type) {
                        ContactQrcodeType.WECHAT_GROUP,
                        ContactQrcodeType.WECHAT_COMPANY,
                        ContactQrcodeType.WECHAT_OFFICIAL,
                        ContactQrcodeType.QQ_GROUP,
                        -> {
                            //4. 处理支持的类型，将本地默认数据中的数据找出来
                            defaultDataList?.find {
                                // Only the first default with the same type is used. If no default
                                // matches, the config entry keeps its own local default values.
                                it.type == contactQrcodeBean.type
                            }?.let {
                                //5. 处理数据内容
                                contactQrcodeBean.localDefaultQrCodeId = it.localDefaultQrCodeId
                                contactQrcodeBean.localDefaultLink = it.localDefaultLink
                            }
                        }

                        else ->{
                            //6. 删除不提供的数据
                            iterator.remove()
                        }
                    }
                }
                // The filtered list itself is returned. If every entry was removed, an empty list
                // is stored, which getContactQrcodeDataList treats like null.
                it
            }
            contactQrcodeList = configContactQrcodeList
        }
    }


    /**
     * 根据type，找到指定的数据
     */
    fun findContactQrcodeBeanInList(type: String):ContactQrcodeBean? {
        // Config entries win over defaults, and the first entry of the type in each list is
        // returned. Example: with config [qq] and defaults [qq, wechat_group], "qq" returns the
        // config entry and "wechat_group" returns the default one.
        contactQrcodeList?.forEach {
            if (type == it.type) {
                return it
            }
        }
        defaultDataList?.forEach {
            if (type == it.type) {
                return it
            }
        }
        return null
    }


    /**
     * 获取二维码条目列表的数据
     */
    fun getContactQrcodeDataList() : List<ContactQrcodeBean>? {
        // An empty or null config list falls back to the whole default list; the two lists are
        // never merged.
        val list = if(contactQrcodeList.isNullOrEmpty()) {
            defaultDataList
        } else {
            contactQrcodeList
        }

        // At most three entries are shown. Example: five config entries give a subList of the
        // first three. subList is a view, so later changes to contactQrcodeList show through it.
        val finalList = if (list != null && list.size > MAX_CONTACT_QRCODE_LIST_SIZE) {
            list.subList(0,MAX_CONTACT_QRCODE_LIST_SIZE)
        } else {
            list
        }

        return finalList
    }


    /**
     * 设置联系客服的二维码数据
     *
     * isUseDefault: 是否使用本地的默认值
     */
    fun configContactQrcode(
        contactQrcodeBean: ContactQrcodeBean? ,
        iv: ImageView? ,
        tv: TextView? ,
        isUseDefaultListener: (Boolean) -> Unit
    ) {
        // A null bean leaves both views untouched and never calls the listener.
        contactQrcodeBean ?: return

        iv?.apply {
            val builder = ImageLoadConfig.Builder().setAsBitmap(true)
            // The bundled resource id becomes the placeholder, so the bundled image stays visible
            // if the remote load fails. onError then reports true, so clicks use the bundled link
            // as well.
            contactQrcodeBean.localDefaultQrCodeId?.let {
                builder.setPlaceHolderResId(it)
            }
            ImageLoaderManager.getInstance().loadImage(iv, contactQrcodeBean.qrCode,
                builder.build(), object : ImageLoaderListener {
                    override fun onError() {
                        // true means the remote qrCode image failed to load.
                        isUseDefaultListener?.invoke(true)
                    }
                    override fun onSuccess() {
                        isUseDefaultListener?.invoke(false)
                    }
                })
        }

        tv?.apply {
            // The caption is set whatever the outcome of the image load.
            this.text = contactQrcodeBean.desc
        }
    }


    /**
     * 点击联系方式二维码
     */
    fun clickContactQrcode(
        context: Context?,
        contactQrcodeBean: ContactQrcodeBean?,
        isUseDefault: Boolean
    ) {
        // A missing bean or context makes the click do nothing.
        contactQrcodeBean ?: return
        context ?: return
        when (contactQrcodeBean.type) {
            ContactQrcodeType.WECHAT_GROUP,
            ContactQrcodeType.WECHAT_COMPANY -> {
                // 微信群、企业微信点击无操作
            }

            ContactQrcodeType.WECHAT_OFFICIAL -> {
                // The network check runs before both the dialog and the QQ jump. With no
                // connection, a toast is shown and nothing opens.
                if (!NetUtil.isNetActive()){
                    ToastUtil.showToastShort("网络不给力！请检查网络设置")
                    return
                }
                WechatDialog(context).show()
            }

            ContactQrcodeType.QQ_GROUP -> {
                if (!NetUtil.isNetActive()) {
                    ToastUtil.showToastShort("网络不给力！请检查网络设置")
                    return
                }
                // Pass the flag from configContactQrcode's listener here: true picks the bundled
                // link and false picks the config link. A null link ends the click silently.
                val link = if (isUseDefault) {
                    contactQrcodeBean.localDefaultLink
                } else {
                    contactQrcodeBean.link
                } ?: return

                if (context is Activity) {
                    ThirdUtil.joinQQGroup(context,link)
                } else {
                    // A non-Activity context is unwrapped only one level. If the base context is
                    // not an Activity, for example a wrapper inside another wrapper, nothing
                    // happens.
                    val ctx = if (context is ContextWrapper) {
                        context.baseContext
                    } else {
                        context
                    }
                    if (ctx is Activity) {
                        ThirdUtil.joinQQGroup(ctx,link)
                    }
                }
            }

            else ->{}
        }
    }

}
