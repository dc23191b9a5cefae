package com.ralbetec.jalnoren.pc.main.presenter

import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.main.activity.ParentCenterActivity

/**
 * 家长中心主页面的 presenter
 */
class ParentCenterPresenter(view: ParentCenterActivity?) : BasePresenter<ParentCenterActivity>(view)
