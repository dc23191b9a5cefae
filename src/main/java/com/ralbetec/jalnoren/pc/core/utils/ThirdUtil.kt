/*
 * Helpers for clipboard copying and for opening two external apps. Each one handles its own
 * failure by logging or showing a toast and then returning false.
 */
package com.ralbetec.jalnoren.pc.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

/**
 * @desc   : 第三方相关工具类
 */
object ThirdUtil {
    /**
     * 复制到剪切板
     */
    fun copyManager(context: Context, copy: String?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is always stored under the label "Label", and the copy text may be null.
        val mClipData = ClipData.newPlainText("Label", copy)
        cm.setPrimaryClip(mClipData)
        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show()
    }

    /**
     * 判断微信是否安装
     */
    fun isWechatInstalled(context: Context): Boolean {
        var bRet = true
        try {
            // getPackageInfo throws when the package is not installed, and that is the only way
            // this returns false.
            context.packageManager.getPackageInfo("com.tencent.mm", 0)
        } catch (e: Exception) {
            LogUtil.e(e.message)
            bRet = false
        }
        return bRet
    }

    //加入QQ群
    fun joinQQGroup(activity: Activity, key: String): Boolean {
        val intent = Intent()
        val target =
            "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key"
        intent.data = Uri.parse(target)
        return try {
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            ToastUtil.showToastShort("您的设备上还没有安装QQ哦~")
            false
        }
    }

    /**
     * 打开微信
     *
     * @return 返回是否完成
     */
    fun turnWechat(context: Context): Boolean {
        var result = true
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI"
            )
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            // NEW_TASK lets a non-Activity context start the activity. Only
            // ActivityNotFoundException is caught here, so any other exception reaches the caller.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtil.e(e.message)
            Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show()
            result = false
        }
        return result
    }
}
