/*
 * Maps each data area that BaseAccountData asks for to a fixed singleton object: user, member,
 * baby, in-app order and third-party account. Every getter returns the same object on each call,
 * so all callers share its state. Any change made through one reference is seen by every other
 * holder.
 */
package com.ralbetec.jalnoren.account.jalnoren

import com.ralbetec.jalnoren.account.jalnoren.data.AccountAppOrderData
import com.ralbetec.jalnoren.account.jalnoren.data.AccountBabyData
import com.ralbetec.jalnoren.account.jalnoren.data.AccountMemberData
import com.ralbetec.jalnoren.account.jalnoren.data.AccountThirdAccount
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.base.base.BaseAccountData
import com.ralbetec.jalnoren.account.base.base.BaseBabyData
import com.ralbetec.jalnoren.account.base.base.BaseInAppOrderData
import com.ralbetec.jalnoren.account.base.base.BaseMemberData
import com.ralbetec.jalnoren.account.base.base.BaseThirdAccount
import com.ralbetec.jalnoren.account.base.base.BaseUserData

object AccountData : BaseAccountData() {
    /**
     * Returned as a star-projected BaseUserData, so callers see it without its type argument.
     */
    override fun getUserData(): BaseUserData<*> {
        return AccountUserData
    }

    /**
     * Star-projected like the user data, so callers see the member data without its type argument.
     */
    override fun getMemberData(): BaseMemberData<*> {
        return AccountMemberData
    }

    override fun getBabyData(): BaseBabyData {
        return AccountBabyData
    }

    override fun getInAppOrderData(): BaseInAppOrderData {
        return AccountAppOrderData
    }

    override fun getThirdAccountData(): BaseThirdAccount {
        return AccountThirdAccount
    }
}
