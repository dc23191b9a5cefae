/*
 * Holds a nullable question string and its nullable answer, both starting as null.
 */
package com.ralbetec.jalnoren.membercenter.core.bean

class VipQuestionBean {

    var answer:String? =null
    var question :String?=null
}
