/*
 * Holds two shared lists of contact QR code entries: local defaults from AccountUnit and network
 * entries from ConfigManager. initData fills both lists and drops unsupported types from each. It
 * also copies each default's link and image id onto the network entry of the same type as
 * fallbacks. Lookups and the displayed list prefer network entries over defaults.
 * configContactQrcode renders an entry and reports whether the fallback image was used, and
 * clickContactQrcode acts on an entry by its type.
 */
package com.ralbetec.jalnoren.pc.account.manager

import android.app.Activity
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringDef
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.core.image.ImageLoaderManager
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig
import com.ralbetec.jalnoren.pc.account.AccountUnit
import com.ralbetec.jalnoren.pc.account.bean.ContactQrcodeBean
import com.ralbetec.jalnoren.pc.account.common.ContactQrcodeType
import com.ralbetec.jalnoren.pc.account.widget.WechatDialog
import com.ralbetec.jalnoren.pc.core.utils.ThirdUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 联系二维码管理类
 */
object ContactQrcodeManager {

    /**
     * Caps getContactDataList, so with five entries only the first three are shown.
     */
    private const val MAX_CONTACT_QRCODE_LIST_SIZE = 3  //最大联系二维码列表个数
    private var contactQrcodeList: MutableList<ContactQrcodeBean>? = null  //从网络获得的所有联系二维码列表
    private var defaultQrcodeList: MutableList<ContactQrcodeBean>? = null  //本地默认的联系二维码列表，用于网络异常情况下使用

    @Retention(AnnotationRetention.SOURCE)
    @StringDef(value = [
        ShowQrcodePageType.MY_ACCOUNT,
        ShowQrcodePageType.MORE_CONTACT]
    )
    annotation class ShowQrcodePageType{
        companion object{
            const val MY_ACCOUNT = "myAccount"   //个人中心
            const val MORE_CONTACT = "moreContact"  //获取更多联系方式弹窗
        }
    }

    /**
     * 检查联系渠道类型是否符合要求
     */
    private fun checkContactType(arrayList: MutableList<ContactQrcodeBean>?){
        // Removal goes through the iterator, so the list is filtered in place without a
        // ConcurrentModificationException; a null or empty list is left as is.
        arrayList?.takeIf { it.isNotEmpty() }?.let { list->
            val iterator = list.iterator()
            while(iterator.hasNext()){
                //移除不支持的联系渠道类型
                when(iterator.next().type){
                    ContactQrcodeType.WECHAT_OFFICIAL,
                    ContactQrcodeType.QQ_GROUP,
                    ContactQrcodeType.WECHAT_GROUP,
                    ContactQrcodeType.WECHAT_COMPANY-> {}
                    else-> iterator.remove()
                }
            }
        }
    }

    /**
     * 处理网络下发的联系二维码列表信息
     */
    private fun handleNetContactData(arrayList: MutableList<ContactQrcodeBean>?){
        // Without defaults there is nothing to copy, so the network entries are left untouched.
        val localList = defaultQrcodeList ?: return
        arrayList?.takeIf { it.isNotEmpty() }?.forEach { netBean->
            for(localBean in localList){
                // The break means only the first local entry with the same type supplies the
                // fallback values.
                if(netBean.type == localBean.type){
                    netBean.localDefaultLink = localBean.link
                    netBean.localDefaultQrCodeId = localBean.localDefaultQrCodeId
                    break
                }
            }
        }
    }

    /**
     * 点击联系二维码
     */
    fun clickContactQrcode(activity: Activity, pageType: String, contactQrcodeBean: ContactQrcodeBean?, isUseDefault: Boolean){
        // Types other than QQ_GROUP and WECHAT_OFFICIAL match no branch and do nothing; both
        // handled types require an active network first.
        contactQrcodeBean ?: return
        when(contactQrcodeBean.type){
            ContactQrcodeType.QQ_GROUP->{
                if(!NetUtil.isNetActive()){
                    ToastUtil.showToastShort("网络不给力！请检查网络设置")
                }else{
                    // isUseDefault selects localDefaultLink, which handleNetContactData copied
                    // from the local entry of the same type, instead of the network link.
                    goQQGroup(activity, if(isUseDefault) contactQrcodeBean.localDefaultLink else contactQrcodeBean.link, pageType)
                }
            }
            ContactQrcodeType.WECHAT_OFFICIAL->{
                if(!NetUtil.isNetActive()){
                    ToastUtil.showToastShort("网络不给力！请检查网络设置")
                }else{
                    //弹出微信弹窗
                    WechatDialog(activity, pageType).show()
                }
            }
        }
    }

    /**
     * 设置联系二维码数据
     * @param contactQrcodeBean 联系二维码对象
     * @param iv 联系二维码图片展示控件
     * @param tv 联系二维码描述文本控件
     * @param isUseDefaultListener 是否使用本地默认二维码的回调
     */
    fun configContactQrcode(contactQrcodeBean: ContactQrcodeBean?, iv: ImageView?, tv: TextView?, isUseDefaultListener: (isUseDefault: Boolean)->Unit){
        contactQrcodeBean ?: return

        // The local image id serves as the placeholder during loading; with no ImageView, only the
        // text is set.
        iv?.let {
            ImageLoaderManager.getInstance().loadImage(iv, contactQrcodeBean.qrCode, ImageLoadConfig.Builder().apply {
                setAsBitmap(true)
                contactQrcodeBean.localDefaultQrCodeId?.let { placeHolder-> setPlaceHolderResId(placeHolder) }
            }.build(),object: ImageLoaderListener {
                // On failure the callback receives true, and the local image replaces the
                // placeholder if the entry has one.
                override fun onError() {
                    isUseDefaultListener.invoke(true)
                    contactQrcodeBean.localDefaultQrCodeId?.let { resId-> iv.setImageResource(resId) }
                }

                override fun onSuccess() {
                    isUseDefaultListener.invoke(false)
                }
            })
        }

        tv?.text = contactQrcodeBean.desc
    }

    /**
     * 根据类型查找联系二维码数据
     */
    fun findContactQrcodeData(type: String): ContactQrcodeBean? {
        // Network entries win over defaults of the same type, and TextUtils.equals also treats two
        // nulls as equal.
        contactQrcodeList?.forEach { bean->
            if(TextUtils.equals(type, bean.type)){
                return bean
            }
        }
        defaultQrcodeList?.forEach { bean->
            if(TextUtils.equals(type, bean.type)){
                return bean
            }
        }
        return null
    }

    /**
     * 获得展示的联系二维码数据列表
     */
    fun getContactDataList(): MutableList<ContactQrcodeBean>? {
        val dataList = contactQrcodeList ?: defaultQrcodeList ?: return null
        // subList returns a view backed by the stored list, so five entries give the first three,
        // and changes to the view reach the stored list.
        return if(dataList.size > MAX_CONTACT_QRCODE_LIST_SIZE){
            dataList.subList(0, MAX_CONTACT_QRCODE_LIST_SIZE)
        }else{
            dataList
        }
    }

    /**
     * 跳转QQ群
     */
    fun goQQGroup(activity: Activity, qqCode: String?, pageType: String){
        // A null or empty link is ignored.
        qqCode?.takeIf { it.isNotEmpty() }?.let {
            ThirdUtil.joinQQGroup(activity, it)
        }
    }

    /**
     * 初始化联系二维码数据
     */
    fun initData(){
        // With no default data, this returns before assigning anything, so both lists keep their
        // earlier values.
        defaultQrcodeList = AccountUnit.getDefaultQrcodeData() as MutableList<ContactQrcodeBean>? ?: return
        checkContactType(defaultQrcodeList)
        // The network list comes from the matrix_PC_QRCode config and is filtered the same way as
        // the defaults.
        contactQrcodeList = ConfigManager.getInstance().getAllConfig(
            "matrix_PC_QRCode",
            ContactQrcodeBean::class.java)
        checkContactType(contactQrcodeList)
        // Runs after both lists are filtered, so only supported types receive fallback values.
        handleNetContactData(contactQrcodeList)
    }
}
