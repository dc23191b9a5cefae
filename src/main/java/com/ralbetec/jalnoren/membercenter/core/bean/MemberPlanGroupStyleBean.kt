/*
 * Describes how one plan group is drawn, flattened from whichever field set of
 * MemberPlanGroupConfigBean applies, so callers read one set of names for either style. fromConfig
 * builds it, and haveRights and haveRightsList tell callers whether the rights text or the rights
 * list has any content.
 */
package com.ralbetec.jalnoren.membercenter.core.bean

import android.text.TextUtils

class MemberPlanGroupStyleBean {
    /**
     * 展示类型：0默认 1特殊样式
     * */
    var type: Int = 0
    var titleImg: String = ""
    var preRights: String = ""
    var coreRights: String = ""
    var rightsList:List<String> = listOf()
    var sufRights: String = ""
    var coreColor: String = ""
    var rightsLink: String = ""
    var orientation: Int = 0
    var lineColor:String = ""
    var expandImg:String = ""
    var collapseImg:String = ""

    /**
     * True when any of the three text segments is non-empty; for example, only sufRights = "x"
     * still returns true.
     */
    fun haveRights(): Boolean {
        return preRights.isNotEmpty() || sufRights.isNotEmpty() || coreRights.isNotEmpty()
    }

    /**
     * Empty entries do not count, so an empty list and a list such as ["", ""] both return false.
     */
    fun haveRightsList():Boolean{
        if (rightsList.isNotEmpty()){
            rightsList.forEach {
                if (it.isNotEmpty())return true
            }
        }
        return false
    }


    companion object {
        const val TYPE_DEFAULT: Int = 0
        const val TYPE_INDIVIDUAL: Int = 1

        fun fromConfig(config: MemberPlanGroupConfigBean, isInd: Boolean): MemberPlanGroupStyleBean {
            val bean = MemberPlanGroupStyleBean()
            // The individual branch copies no rights list, and the default branch copies no expand
            // or collapse images, so those stay empty for that type.
            if (isInd) {
                bean.type = TYPE_INDIVIDUAL
                bean.titleImg = config.indTitleImg
                bean.preRights = config.indPreRights
                bean.coreRights = config.indCoreRights
                bean.sufRights = config.indSufRights
                bean.coreColor = config.indCoreColor
                bean.rightsLink = config.indRightsLink
                bean.orientation = config.indOrientation
                // An empty indLineColor falls back to the same color the default branch always
                // uses.
                bean.lineColor = if(!TextUtils.isEmpty(config.indLineColor)) config.indLineColor else "#FFEFCC"
                bean.expandImg = config.indExpandImg
                bean.collapseImg = config.indCollapseImg
            } else {
                bean.type = TYPE_DEFAULT
                bean.titleImg = config.defTitleImg
                bean.preRights = config.defPreRights
                bean.coreRights = config.defCoreRights
                bean.sufRights = config.defSufRights
                // A new ArrayList, so this style's list is independent of the config's list.
                bean.rightsList = ArrayList<String>(config.defRightsList)
                bean.coreColor = config.defCoreColor
                bean.rightsLink = config.defCoreLink
                bean.orientation = config.defOrientation
                bean.lineColor = "#FFEFCC"//默认的颜色
            }
            return bean
        }
    }
}
