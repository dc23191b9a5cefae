/*
 * Describes a user's membership state: a vip info value of type T, plus flags for member, overdue
 * and older membership. Start and end times for vip, super vip and app vip are included, along
 * with app and super membership flags. A subclass must supply the four abstract members and may
 * override the defaulted ones.
 */
package com.ralbetec.jalnoren.account.base.base

abstract class BaseMemberData<T> {
    /**
     * 获取会员类型信息
     */
    abstract val vipInfo: T

    /**
     * 当前用户是否是会员
     */
    abstract val isMembers: Boolean

    /**
     * 当前用户会员是否过期
     */
    abstract val isMembersOverdue: Boolean

    abstract val isOldMembers: Boolean

    /**
     * The times default to 0 and the extra flags to false, so a subclass implementing only the
     * abstract members reports no app or super membership and no times.
     */
    open val vipStartTime: Long
        get() = 0

    open val vipEndTime: Long
        get() = 0

    open val superVipStartTime: Long
        get() = 0

    open val superVipEndTime: Long
        get() = 0

    open val appVipStartTime: Long
        get() = 0

    open val appVipEndTime: Long
        get() = 0

    open val isAppMembers: Boolean
        get() =false

    open val isAppForeverMember: Boolean
        get() =false

    open val isAppMembersOverdue: Boolean
        get() =false

    open val isSuperMembers: Boolean
        get() =false

    open val isSuperMembersOverdue: Boolean
        get() =false

    /**
     * DEFAULT has null vip info. Together with the inherited defaults, every flag is false and
     * every time is 0.
     */
    object DEFAULT : BaseMemberData<Any?>() {
        override val vipInfo: Any?
            get() = null
        override val isMembers: Boolean
            get() = false
        override val isMembersOverdue: Boolean
            get() = false
        override val isOldMembers: Boolean
            get() = false
    }
}
