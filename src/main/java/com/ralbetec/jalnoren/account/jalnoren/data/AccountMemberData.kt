/*
 * Derives membership flags and start and end times from the user info currently held by
 * AccountUserData. Three kinds are read: the first vipTypeList entry (old membership), the vip
 * group with ID 2001 (super membership) and the first group with any other ID (in-app membership).
 * Each kind is active when vipType is 1 and vipExpiry is 0, and overdue when vipType is 1 and
 * vipExpiry is 1. Nothing is cached, so every getter re-reads user info and reflects whatever
 * AccountUserData holds at call time.
 */
package com.ralbetec.jalnoren.account.jalnoren.data

import com.ralbetec.android.account.base.bean.VipGroupInfo
import com.ralbetec.android.account.base.bean.VipTypeInfoBean
import com.ralbetec.jalnoren.account.base.base.BaseMemberData

/**
 * 会员信息相关
 *
 */
object AccountMemberData : BaseMemberData<VipTypeInfoBean?>() {

    /**
     * 是否是会员
     */
    override val isMembers: Boolean get(){
        // Any one of the three kinds being active is enough, and overdue states never count.
        return isOldMembers || isSuperMembers || isAppMembers
    }

    //********************************************************************************
    /**
     * 是否是老会员
     */
    override val isOldMembers: Boolean get(){
        return vipInfo?.let {
            isMembers(it.vipType, it.vipExpiry)
        } ?: false
    }

    /**
     * 是否老会员过期
     */
    override val isMembersOverdue: Boolean get(){
        return vipInfo?.let {
            isMembersOverdue(it.vipType, it.vipExpiry)
        } ?: false
    }

    /**
     * 老会员开始日期
     */
    override val vipStartTime: Long get(){
        // Missing user info or no matching entry gives 0 rather than a time, as do the other start
        // and end getters.
        return vipInfo?.vipStartTime ?: 0L
    }

    /**
     * 老会员结束日期
     */
    override val vipEndTime: Long get(){
        return vipInfo?.vipEndTime ?: 0L
    }

    //********************************************************************************
    /**
     * 是否是超级会员
     */
    override val isSuperMembers: Boolean get(){
        return getSuperVipInfo()?.let {
            isMembers(it.vipType, it.vipExpiry)
        } ?: false
    }

    /**
     * 是否超级会员过期
     */
    override val isSuperMembersOverdue: Boolean get(){
        return getSuperVipInfo()?.let {
            isMembersOverdue(it.vipType, it.vipExpiry)
        } ?: false
    }

    /**
     * 超级会员开始日期
     */
    override val superVipStartTime: Long get(){
        return getSuperVipInfo()?.vipStartTime ?: 0L
    }

    /**
     * 超级会员结束日期
     */
    override val superVipEndTime: Long get(){
        return getSuperVipInfo()?.vipEndTime ?: 0L
    }

    //********************************************************************************
    /**
     * 是否是服务内会员
     */
    override val isAppMembers: Boolean get(){
        return getAppVipInfo()?.let {
            isMembers(it.vipType, it.vipExpiry)
        } ?: false
    }

    /**
     * 是否服务内会员过期
     */
    override val isAppMembersOverdue: Boolean get(){
        return getAppVipInfo()?.let {
            isMembersOverdue(it.vipType, it.vipExpiry)
        } ?: false
    }

    /**
     * 服务内会员开始日期
     */
    override val appVipStartTime: Long get(){
        return getAppVipInfo()?.vipStartTime ?: 0L
    }

    /**
     * 服务内会员结束日期
     */
    override val appVipEndTime: Long get(){
        return getAppVipInfo()?.vipEndTime ?: 0L
    }

    /**
     * 是否是服务内终身会员
     */
    override val isAppForeverMember: Boolean get(){
        // Only an isForever of exactly 1 counts; with no group the comparison is null == 1, which
        // is false.
        return getAppVipInfo()?.isForever == 1
    }

    //********************************************************************************
    /**
     * 获取老会员信息
     */
    override val vipInfo: VipTypeInfoBean? get(){
        AccountUserData.userInfo?.let {
            // The emptiness check guards the index read, so a null or empty list returns null
            // instead of throwing.
            if (it.vipTypeList.isNullOrEmpty().not()) {
                return it.vipTypeList[0]
            }
        }
        return null
    }

    /**
     * 获取超级会员信息
     */
    private fun getSuperVipInfo(): VipGroupInfo? {
        AccountUserData.userInfo?.let {
            it.vipGroupList?.let { vips ->
                vips.forEach { vipGroup ->
                    if (vipGroup.vipGroupID == 2001) {
                        // The first group with ID 2001 wins, and later groups with that ID are
                        // ignored.
                        return vipGroup
                    }
                }
            }
        }
        return null
    }

    /**
     * 获取服务内会员信息（第一个非超级会员分组）
     */
    private fun getAppVipInfo(): VipGroupInfo? {
        AccountUserData.userInfo?.let {
            it.vipGroupList?.let { vips ->
                vips.forEach { vipGroup ->
                    if (vipGroup.vipGroupID != 2001) {
                        return vipGroup
                    }
                }
            }
        }
        return null
    }

    /**
     * 是否会员
     */
    private fun isMembers(vipType: Int, vipExpiry: Int): Boolean {
        // Example: vipType 1 with vipExpiry 0 is active, vipType 1 with vipExpiry 1 is overdue,
        // and any other vipType is neither.
        return vipType == 1 && vipExpiry == 0
    }

    /**
     * 是否会员过期
     */
    private fun isMembersOverdue(vipType: Int, vipExpiry: Int): Boolean {
        return vipType == 1 && vipExpiry == 1
    }

}
