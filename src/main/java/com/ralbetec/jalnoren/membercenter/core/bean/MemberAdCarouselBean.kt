/*
 * Pairs a carousel ViewGroup with its interval time, both set at construction and changeable
 * later.
 */
package com.ralbetec.jalnoren.membercenter.core.bean

import android.view.ViewGroup

class MemberAdCarouselBean(view: ViewGroup, intervalTime:Long) {
    var view: ViewGroup = view
        set(value) {
            field = value
        }
    var intervalTime:Long = intervalTime
}
