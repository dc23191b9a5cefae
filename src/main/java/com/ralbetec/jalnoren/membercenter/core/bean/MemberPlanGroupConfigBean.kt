/*
 * Holds one plan group's display settings as two parallel field sets: def-prefixed fields for the
 * default style and ind-prefixed fields for the special-action style, plus shared flags and a
 * safety text. MemberPlanGroupStyleBean.fromConfig reads one of the two sets into a style object.
 * getSafetyDescribe supplies a fixed fallback text, and clone copies every property into a new
 * instance.
 */
package com.ralbetec.jalnoren.membercenter.core.bean

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class MemberPlanGroupConfigBean {
    /**
     * 默认类型配置
     * */
    var defTitleImg: String = ""//标题图片url
    var defPreRights: String = ""//核心权益前面文案
    var defCoreRights: String = ""//核心权益
    var defSufRights: String = ""//核心权益后面文案
    var defRightsList:List<String> = listOf()//权益列表
    /**
     * Kept private so reads go through getSafetyDescribe, which applies the fallback whenever this
     * is empty.
     */
    private var safetyDescribe: String = ""
    var defCoreColor: String = ""
    var defCoreLink: String = ""
    /**
     * 展开方向
     */
    var defOrientation: Int = 0

    @SerializedName(value = "isStandardShow")
    var isStandardShow: Boolean = true

    var isShow: Boolean = false

    /**
     * 特别行动配置
     * */
    var indTitleImg: String = ""
    var indPreRights: String = ""
    var indCoreRights: String = ""
    var indSufRights: String = ""
    var indCoreColor:String=""
    var indRightsLink:String=""

    /**
     * 展开方向
     */
    var indOrientation: Int = 0
    var indLineColor: String = ""
    var indExpandImg: String = ""
    var indCollapseImg: String = ""

    /**
     * 特别行动套餐类型
     */
    var indPkgType: String = ""

    var indPkgIds: String = ""


    /**
     * 安全说明内容，优先展示安全说明内容，如果为空，取下面默认的内容
     * */
    fun getSafetyDescribe(): String {
        // TextUtils.isEmpty is true for both null and empty, so a null written into this field by
        // Gson reflection also yields the fixed text instead of null.
        val safetyDescribe = this.safetyDescribe
        return if (TextUtils.isEmpty(safetyDescribe)) {
            "SVIP是通用会员，畅享宝宝巴士旗下200+款APP内容权益"
        } else {
            safetyDescribe
        }
    }


    /**
     * Builds a field-by-field copy, so a property added to this class must also be assigned here
     * or the copy keeps its default. defRightsList is assigned by reference, so both objects share
     * one list.
     */
    fun clone(): MemberPlanGroupConfigBean {
        val bean = MemberPlanGroupConfigBean()
        bean.defTitleImg = defTitleImg
        bean.defPreRights = defPreRights
        bean.defCoreRights = defCoreRights
        bean.defSufRights = defSufRights
        bean.defRightsList = defRightsList
        bean.safetyDescribe = safetyDescribe
        bean.defCoreColor = defCoreColor
        bean.defCoreLink = defCoreLink
        bean.defOrientation = defOrientation
        bean.isStandardShow=isStandardShow
        bean.isShow = isShow
        bean.indTitleImg = indTitleImg
        bean.indPreRights = indPreRights
        bean.indCoreRights = indCoreRights
        bean.indSufRights = indSufRights
        bean.indCoreColor = indCoreColor
        bean.indRightsLink = indRightsLink
        bean.indOrientation = indOrientation
        bean.indLineColor = indLineColor
        bean.indExpandImg = indExpandImg
        bean.indCollapseImg = indCollapseImg
        bean.indPkgType = indPkgType
        bean.indPkgIds = indPkgIds
        return bean
    }
}
