package com.ralbetec.jalnoren.membercenter.core.ui.widget

import android.content.Context
import android.view.View
import com.ralbetec.jalnoren.autolayout.video.BBVideoOperationView
import com.ralbetec.jalnoren.autolayout.video.BBVideoPlayLogic
import com.ralbetec.jalnoren.autolayout.video.BBVideoView

/**
 * Binds BBVideoPlayLogic to the views of the given MemberVideoLayout. Each getter reads
 * layout.binding on every call, so the binding must be set before the logic asks for views.
 */
class MemberPlayLogic(private val layout: MemberVideoLayout, context: Context) : BBVideoPlayLogic(
    context
) {
    override fun getBBPlayView(): BBVideoView {
        return layout.binding.bbPlayView
    }

    override fun getErrorView(): View {
        return layout.binding.errorView
    }

    override fun getLoading(): View {
        return layout.binding.loadingView
    }

    override fun getPlayOperationView(): BBVideoOperationView {
        return layout.binding.playOperationView
    }

}
