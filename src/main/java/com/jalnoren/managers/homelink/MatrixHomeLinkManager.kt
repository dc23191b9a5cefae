/*
 * A singleton on BaseHomeLinkLogic that opens MatrixHomeLinkActivity from the app's main activity
 * with a fade transition. Any exception from the launch is only printed, so a failed start is not
 * reported to callers.
 */
package com.jalnoren.managers.homelink

import android.content.Intent
import com.jalnoren.app.App

object MatrixHomeLinkManager : BaseHomeLinkLogic() {

    /** 开启 **/
    fun startActivity() {
        showLog("start MatrixHomeLinkActivity")
        try {
            App.get().mainActivity.startActivity(Intent(App.get().mainActivity, MatrixHomeLinkActivity::class.java))
            App.get().mainActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
