/*
 * Hosts the in-house reward video as an activity started for a result, and hands itself to
 * RewardVideoHelper for showing, pausing and resuming. Through IRewardPage, callers can finish it
 * or block the back key. Each resume first checks membership. A member account ends the page with
 * RESULT_OK; otherwise the helper is resumed unless its close dialog is showing. A touch that
 * reaches the activity while the reward content view is absent finishes the page, so it cannot
 * stay open with nothing to show.
 */
package com.jalnoren.plugin.adbase.rewardvideo.own

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.rewardvideo.RewardVideoHelper
import com.ralbetec.jalnoren.account.base.AccountManager

/**
 * 自家广告激励视频的页面
 */
class OwnRewardActivity : BaseAppActivity(), IRewardPage {

    companion object {
        private const val VIP_REWARD_REQ_CODE = 0x1111
        private var lastOpenActivityTime = 0L

        fun toActivity(activity: Activity) {
            // A second launch within 1000 ms of the last one is ignored, so calls at 5000 and 5600
            // ms uptime open only one page. The timestamp is shared by all callers.
            if (SystemClock.uptimeMillis() - lastOpenActivityTime < 1000) return
            lastOpenActivityTime = SystemClock.uptimeMillis()
            activity.startActivityForResult(
                Intent(activity, OwnRewardActivity::class.java),
                VIP_REWARD_REQ_CODE
            )
        }
    }

    override fun initContentView(): View = View.inflate(this, R.layout.adbase_activity_reward, null)

    private var interruptBackPressed: Boolean = false

    override fun interruptBackPressed(isInterrupt: Boolean) {
        interruptBackPressed = isInterrupt
    }

    override fun onBackPressed() {
        if (!interruptBackPressed) super.onBackPressed()
    }

    override fun onClose() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RewardVideoHelper.show(this)
    }

    override fun onPause() {
        super.onPause()
        RewardVideoHelper.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        if (AccountManager.getMemberData().isMembers) {
            setResult(RESULT_OK)
            finish()
            return
        }
        if (!RewardVideoHelper.isShowCloseDialog) {
            RewardVideoHelper.onResume(this)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (findViewById<View>(R.id.rl_reward_content) == null
            && !isFinishing
            && !isDestroyed
        ) {
            RewardVideoHelper.showLog(
                "onTouchEvent#OwnRewardActivity，防止透明Activity卡住"
            )
            // Cleared so that no block on the back key is left set while the page finishes.
            interruptBackPressed = false
            finish()
            return true
        }
        return super.onTouchEvent(event)
    }

}
