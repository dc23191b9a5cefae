/*
 * Decides whether an update prompt with an optional image should be offered, from remote config in
 * ConfigManager and state saved through SpUtil. checkUpdate reads the config and compares it with
 * the saved JSON; when they differ or the image folder changed, it downloads the image and saves
 * the new data, and UpdateDownloadListener saves it again when the download ends. hasUpdate reads
 * the saved data back into cachedData, which cachedBitmap and isForceUpdate read, so hasUpdate
 * must run before those two return anything but null or false.
 */
package com.jalnoren.plugin.babybusupdate.data

import android.graphics.Bitmap
import android.text.TextUtils
import com.jalnoren.app.C
import com.jalnoren.plugin.babybusupdate.bean.UpdateDataBean
import com.jalnoren.plugin.babybusupdate.common.UpdateAppInfo
import com.jalnoren.plugins.pao.DownloadManagerPao
import com.jalnoren.utils.BBFileUtil
import com.jalnoren.utils.BitmapUtil
import com.jalnoren.utils.BusinessMarketUtil
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.jalnoren.utils.StringUtil
import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import java.io.File

/**
 * Description:获取更新相关数据
 */
object UpdateDataManager {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private const val TAG = "PluginJalnorenUpdate"

    /**
     * The first key holds the update data as Gson JSON. The second holds the image folder's
     * modification time in seconds, EMPTY_MARKER, or an empty string after clearData.
     */
    private const val KEY_UPDATE_DATA = "PLUGINBABYBUSUPDATE_UPDATEDATA"
    private const val KEY_FILES_AGE_TIME = "PLUGINBABYBUSUPDATE_FILESAGETIME"

    /*图片下载存在本地文件夹*/
    private var updateDir = C.Path.SELF_PATH + "/babybusupdate/"

    /*缓存更新的实体类*/
    private var cachedData: UpdateDataBean? = null

    /**
     * Never equals a value from getFileTimeStamp, which is digits or an empty string, so a saved
     * marker always makes isFileChanged return true.
     */
    private const val EMPTY_MARKER = "EMPTY"

    private var lastJumpTime:Long = 0 //防止重复跳转，1秒内只能跳转一次

    fun checkUpdate(){
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "case()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Updates are off in config, so saved data and downloaded images are dropped, and a later
        // hasUpdate that reads from storage returns false.
        val isUpdate = ConfigManager.getInstance().getConfig("matrix_JalnoRen_Update", "isUpdate", false)
        if (isUpdate == false) {
            clearData()
            return
        }
        // The bean holds the remote image URL here; downloadImage rewrites it to a local path
        // before it is saved.
        val updateData = UpdateDataBean()
        val image = ConfigManager.getInstance().getConfig("matrix_JalnoRen_Update", "image", "")
        updateData.image = image
        updateData.isUpdate = isUpdate
        updateData.isForce = ConfigManager.getInstance().getConfig("matrix_JalnoRen_Update", "isForce", false)

        if (checkNeedUpdate(updateData)) {
            if (!TextUtils.isEmpty(updateData.image)) {
                downloadImage(updateData)
            }
            // Saved right after the download starts, possibly before the folder exists. The
            // listener saves again once the download finishes or fails.
            persistData(updateData)
        }
    }

    private fun clearData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "try()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        SpUtil.putString(KEY_UPDATE_DATA, "")
        SpUtil.putString(KEY_FILES_AGE_TIME, "")
        BBFileUtil.removeDirectory(updateDir)
    }

    /**
     * Returns true when nothing is saved, when the saved entry has a different force flag or image
     * file name, or when it has an image whose folder stamp no longer matches. For example, a
     * saved entry with isForce=false, image file pic.png and a matching stamp, checked against the
     * same config, gives false, so nothing is downloaded.
     */
    private fun checkNeedUpdate(bean: UpdateDataBean):Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(bean), this, changeQuickRedirect, false, "new(UpdateDataBean)", arrayOf<Class<*>>(UpdateDataBean::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val data = loadSavedData()
        var needUpdate = true
        if (!TextUtils.isEmpty(data)) {
            val saved = Gson().fromJson(data, UpdateDataBean::class.java)
            if (saved != null && (isSameUpdate(bean, saved) && (TextUtils.isEmpty(saved.image) || !isFileChanged(saved)))) {
                needUpdate = false
            }
        }
        return needUpdate
    }

    private fun loadSavedData(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "new()", arrayOf<Class<*>>(), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        return SpUtil.getString(KEY_UPDATE_DATA, "")
    }


    private fun isSameUpdate(bean: UpdateDataBean, saved: UpdateDataBean): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(bean, saved), this, changeQuickRedirect, false, "do(UpdateDataBean,UpdateDataBean)", arrayOf<Class<*>>(UpdateDataBean::class.java, UpdateDataBean::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Compares file names only, because the new bean holds the URL while the saved one holds
        // the local path.
        return bean.isForce == saved.isForce && StringUtil.getFileName(bean.image) == StringUtil.getFileName(saved.image)
    }

    private fun isFileChanged(bean: UpdateDataBean): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(bean), this, changeQuickRedirect, false, "for(UpdateDataBean)", arrayOf<Class<*>>(UpdateDataBean::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The saved stamp must equal the current one exactly; a missing folder yields an empty
        // string.
        val savedAgeTime = SpUtil.getString(KEY_FILES_AGE_TIME, "")
        val latestAgeTime = getFileTimeStamp(bean.folderPath)
        return savedAgeTime != latestAgeTime
    }

    /**
     * Used after a failed download. The data is kept, but the marker makes the image look changed,
     * so checkUpdate downloads it again and hasUpdate reports false for data that has an image.
     */
    internal fun saveData(bean: UpdateDataBean) {
        if (PatchProxy.proxy(arrayOf<Any?>(bean), this, changeQuickRedirect, false, "do(UpdateDataBean)", arrayOf<Class<*>>(UpdateDataBean::class.java), Void.TYPE).isSupported) {
            return
        }
        SpUtil.putString(KEY_UPDATE_DATA, Gson().toJson(bean))
        SpUtil.putString(KEY_FILES_AGE_TIME, EMPTY_MARKER)
    }

    internal fun persistData(bean: UpdateDataBean) {
        if (PatchProxy.proxy(arrayOf<Any?>(bean), this, changeQuickRedirect, false, "try(UpdateDataBean)", arrayOf<Class<*>>(UpdateDataBean::class.java), Void.TYPE).isSupported) {
            return
        }
        SpUtil.putString(KEY_UPDATE_DATA, Gson().toJson(bean))
        // Only a bean with both an image and a folder gets a real stamp; any other bean stores the
        // marker.
        val age = if (!TextUtils.isEmpty(bean.image) && !TextUtils.isEmpty(bean.folderPath)) getFileTimeStamp(bean.folderPath) else EMPTY_MARKER
        SpUtil.putString(KEY_FILES_AGE_TIME, age)
    }

    private fun downloadImage(bean: UpdateDataBean) {
        if (PatchProxy.proxy(arrayOf<Any?>(bean), this, changeQuickRedirect, false, "if(UpdateDataBean)", arrayOf<Class<*>>(UpdateDataBean::class.java), Void.TYPE).isSupported) {
            return
        }
        val url = bean.image
        // folderPath becomes updateDir plus the image name without its extension, and image
        // becomes that folder plus the full file name. The local url variable keeps the remote
        // address for the download.
        bean.folderPath = updateDir + StringUtil.getFileNameWithOutExtension(bean.image)
        bean.image = bean.folderPath + "/" + StringUtil.getFileName(bean.image)

        DownloadManagerPao.startSimpleDownload(url, bean.image, false, UpdateDownloadListener(bean))
    }

    fun cachedBitmap(): Bitmap? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "for()", arrayOf<Class<*>>(), Bitmap::class.java)
        if (result.isSupported) {
            return result.result as Bitmap?
        }
        // Reads only cachedData, which hasUpdate fills, and returns null when the file is missing.
        val imagePath = cachedData?.image
        if (!TextUtils.isEmpty(imagePath) && BBFileUtil.checkFile(imagePath)) {
            return BitmapUtil.getBitmapFromPath(imagePath)
        }
        return null
    }

    fun isForceUpdate(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "else()", arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return cachedData?.isForce ?: false
    }

    private fun getFileTimeStamp(folderPath: String?): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(folderPath), this, changeQuickRedirect, false, "do(String)", arrayOf<Class<*>>(String::class.java), String::class.java)
        if (result.isSupported) {
            return result.result as String
        }
        val folder = File(folderPath)
        // lastModified is in milliseconds, so dividing by 1000 gives seconds: 12345678 ms becomes
        // "12345".
        return if (folder.exists()) (folder.lastModified() / 1000).toString() else ""
    }

    fun jumpToMarket() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "do()", arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        val bean = UpdateAppInfo.getOpenAppBean()

        // Throttle: with lastJumpTime at 5000, a call at 5600 returns early, while a call at 6000
        // opens the market and becomes the new lastJumpTime.
        val now = System.currentTimeMillis()
        if (now - lastJumpTime < 1000){
            return
        }
        lastJumpTime = now
        BusinessMarketUtil.jumpMarket(bean.appKey)
    }

    fun hasUpdate(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "if()", arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Once cached, the stored isUpdate is returned for the rest of the process without
        // checking storage or files again.
        if (cachedData != null) {
            return cachedData!!.isUpdate
        }
        val json = loadSavedData()
        if (!TextUtils.isEmpty(json)) {
            val updateData = Gson().fromJson(json, UpdateDataBean::class.java)
            // Data with no image, or with an image whose folder stamp still matches, counts as an
            // update. It returns true without reading updateData.isUpdate, because checkUpdate
            // saves data only when the config enables updates.
            if (updateData != null && (TextUtils.isEmpty(updateData.image) || !isFileChanged(updateData))) {
                cachedData = updateData
                return true
            }
        }
        return false
    }

}
