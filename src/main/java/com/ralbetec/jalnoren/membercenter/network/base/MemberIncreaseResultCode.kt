package com.ralbetec.jalnoren.membercenter.network.base

/**
 * 增送会员
 */
object MemberIncreaseResultCode {
    //成功
    const val SUCCESS = "0"

    //缺少AccountID    参数错误:AccountID
    const val ERROR_ACCOUNTID = "Error_AccountID"

    //缺少ActivityID    参数错误:ActivityID
    const val ERROR_ACTIVITYID = "Error_ActivityID"

    //明文手机号解密失败    参数错误:VirtualPhone
    const val ERROR_VIRTUALPHONE = "Error_VirtualPhone"

    //用户账号已经或正在享受该活动    该活动不符合赠送条件:End
    const val ERROR_END = "Error_End"

    //用户所属账号不符合该活动赠送规则    该活动不符合赠送条件:Rule
    const val ERROR_RULE = "Error_Rule"

    //活动不存在    参数错误:ActivityID
    const val ERROR_ACTIVITY_NOT_EXIST = "Error_Activity_NotExist"

    //当前时间段不可领取    参数错误:ActivityID
    const val ERROR_ACTIVITY_UNTIME = "Error_Activity_UnTime"

}
