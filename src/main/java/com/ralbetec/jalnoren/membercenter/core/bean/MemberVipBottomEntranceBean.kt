package com.ralbetec.jalnoren.membercenter.core.bean

/**
 * Description: 页面底部入口
 */
class MemberVipBottomEntranceBean {
    /**
     * 跳转的url
     * */
    var url: String = ""

    /**
     * 底部入口文案
     * */
    var title: String = ""
}
