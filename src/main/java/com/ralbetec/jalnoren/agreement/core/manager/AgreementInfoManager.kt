/*
 * Keeps local copies of the privacy (type 1) and service (type 2) agreement HTML current and opens
 * them. init clears both cached files and their preference keys after an app upgrade.
 * updateAgreement fetches the server list, and handleAgreementInfo compares each entry's id with
 * the JSON stored under PROTOCOL_INFO_*. downloadAgreementFile then writes changed HTML under the
 * files dir's web folder and sets PROTOCOL_UPDATE_*. isAgreementUpdate and showAgreement read
 * those same keys and files, so the file paths and preference keys are the state shared by every
 * step.
 */
package com.ralbetec.jalnoren.agreement.core.manager

import android.app.Activity
import android.text.TextUtils
import com.google.gson.Gson
import com.ralbetec.jalnoren.agreement.core.bean.AgreementInfoBean
import com.ralbetec.jalnoren.agreement.core.bean.BaseNetBean
import com.ralbetec.jalnoren.agreement.core.bean.ProtocolInfoBean
import com.ralbetec.jalnoren.agreement.core.common.AgreementHelper
import com.ralbetec.jalnoren.agreement.core.common.ApkUtil
import com.ralbetec.jalnoren.agreement.core.common.FileUtil
import com.ralbetec.jalnoren.agreement.core.common.GlobalConfig
import com.ralbetec.jalnoren.agreement.core.common.SpUtil
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager
import com.ralbetec.jalnoren.base.proxy.LogUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.ResponseBody

internal object AgreementInfoManager {

    /**
     * Kept as strings to match ProtocolInfoBean.type, and converted with toInt where callers pass
     * ints.
     */
    private const val INFO_TYPE_PRIVACY: String = "1"
    private const val INFO_TYPE_SERVICE: String = "2"

    fun init() {
        // A stored 5 with a current version 6 removes both files and their keys, then stores 6; on
        // first run the default 0 makes any positive version clear.
        val lastOpenVersionCode = SpUtil.getLong("LAST_OPEN_VERSION_CODE", 0)
        val versionCode = ApkUtil.getVersionCode()
        if (versionCode > lastOpenVersionCode) {
            removeFile(INFO_TYPE_PRIVACY.toInt())
            removeFile(INFO_TYPE_SERVICE.toInt())
        }
        // Written on every call, so a downgrade or the same version leaves cached files in place.
        SpUtil.putLong("LAST_OPEN_VERSION_CODE", versionCode)
    }

    /**
     * 查看协议是否更新
     * type: 1=隐私，2=服务
     * return: true=协议更新
     */
    fun isAgreementUpdate(type: Int): Boolean {
        // Reads the flag that downloadAgreementFile sets; unknown types return false.
        return when (type) {
            INFO_TYPE_PRIVACY.toInt() -> {
                SpUtil.getBoolean("PROTOCOL_UPDATE_PRIVACY", false)
            }
            INFO_TYPE_SERVICE.toInt() -> {
                SpUtil.getBoolean("PROTOCOL_UPDATE_USER", false)
            }
            else -> {
                false
            }
        }
    }

    /**
     * 查询并更新协议
     */
    fun updateAgreement() {
        // Does nothing when no API service is configured.
        if (AgreementHelper.getApiService() == null) return
        val url = GlobalConfig.baseUrl + "/v4/get_protocol_update"
        // Only subscribeOn is set, so onNext and handleAgreementInfo run on an io thread; the
        // subscription is not kept and can't be cancelled.
        AgreementHelper.getApiService()!!.getProtocolUpdate(url)
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<BaseNetBean<ProtocolInfoBean>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(response: BaseNetBean<ProtocolInfoBean>) {
                    if (response?.isSuccess() == true) {
                        val data = response.data
                        // A null or empty list ends without touching files or preferences.
                        if (data.isNullOrEmpty()) return
                        handleAgreementInfo(response.data!!)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtil.e("[agreement]", e.message)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * 获取协议文件路径
     */
    fun getAgreementFilePath(type: Int): String {
        // Unknown types return an empty string.
        return when (type) {
            INFO_TYPE_PRIVACY.toInt() -> {
                getPrivacyAgreementPath()
            }
            INFO_TYPE_SERVICE.toInt() -> {
                getUserAgreementPath()
            }
            else -> ""
        }
    }

    /**
     * 展示一个协议
     */
    fun showAgreement(activity: Activity, builder: AgreementManager.Builder): Boolean {
        // An unknown type gives null, so false is returned and no activity is started.
        val agreementInfoBean = when (builder.getAgreementType()) {
            INFO_TYPE_PRIVACY.toInt() -> {
                initPrivacy(builder)
            }
            INFO_TYPE_SERVICE.toInt() -> {
                initUser(builder)
            }
            else -> null
        } ?: return false
        AgreementHelper.toHtmlActivity(activity, agreementInfoBean)
        return true
    }

    /**
     * 删除文件
     */
    private fun removeFile(type: Int) {
        // For an unknown type filePath stays null and the method returns before any preference is
        // removed.
        var filePath: String? = null
        var spInfoKey: String? = null
        var spUpdateKey: String? = null
        when (type) {
            INFO_TYPE_PRIVACY.toInt() -> {
                filePath = FileUtil.getFilesDir() + "web/privacy_agreement.html"

                spInfoKey = "PROTOCOL_INFO_PRIVACY"
                spUpdateKey = "PROTOCOL_UPDATE_PRIVACY"
            }
            INFO_TYPE_SERVICE.toInt() -> {
                filePath = FileUtil.getFilesDir() + "web/user_agreement.html"

                spInfoKey = "PROTOCOL_INFO_USER"
                spUpdateKey = "PROTOCOL_UPDATE_USER"
            }
        }
        if (filePath == null) return
        if (spInfoKey != null) SpUtil.remove(spInfoKey)
        if (spUpdateKey != null) SpUtil.remove(spUpdateKey)
        val file = File(filePath)
        // The delete result is ignored, so a failed delete leaves the old file even though its
        // keys are gone.
        if (file.isFile && file.exists()) {
            file.delete()
        }
    }

    /**
     * 初始化隐私协议
     */
    private fun initPrivacy(builder: AgreementManager.Builder): AgreementInfoBean {
        // The default title is used only for view type 0 with no title; the caller's builder is
        // changed in place, so it keeps this title and path.
        if (builder.getViewType() == 0 && TextUtils.isEmpty(builder.getTitle())) {
            builder.setTitle("用户隐私政策")
        }
        // The path always points at the bundled asset, not a downloaded copy; a configured
        // GlobalConfig URL replaces the bean's url.
        builder.setPath("file:///android_asset/web/privacy_agreement.html")
        val agreementInfoBean = AgreementInfoBean(builder)
        GlobalConfig.privacyPolicyUrl?.let {
            agreementInfoBean.url = FileUtil.parsingUrl(it, agreementInfoBean)
        }
        agreementInfoBean.isCache = true

        // updateKey is set only while the update flag is raised.
        if (SpUtil.getBoolean("PROTOCOL_UPDATE_PRIVACY", false)) {
            agreementInfoBean.updateKey = "PROTOCOL_UPDATE_PRIVACY"
        }
        return agreementInfoBean
    }

    /**
     * 获取隐私协议的地址
     */
    private fun getPrivacyAgreementPath(): String {
        // A downloaded copy wins over the bundled asset; an empty string is returned when neither
        // exists.
        val privacyFile = File(FileUtil.getFilesDir() + "web/privacy_agreement.html")
        if (privacyFile.exists()) {
            return privacyFile.getPath()
        }
        if (FileUtil.checkAssetsFileExist("web/privacy_agreement.html")) {
            return "file:///android_asset/web/privacy_agreement.html"
        }
        return ""
    }

    /**
     * 初始化用户协议
     */
    private fun initUser(builder: AgreementManager.Builder): AgreementInfoBean {
        // Same steps as initPrivacy, with the service title, asset and keys.
        if (builder.getViewType() == 0 && TextUtils.isEmpty(builder.getTitle())) {
            builder.setTitle("用户服务协议")
        }
        builder.setPath("file:///android_asset/web/user_agreement.html")

        val agreementInfoBean = AgreementInfoBean(builder)
        GlobalConfig.userAgreementUrl?.let {
            agreementInfoBean.url = FileUtil.parsingUrl(it, agreementInfoBean)
        }
        agreementInfoBean.isCache = true

        if (SpUtil.getBoolean("PROTOCOL_UPDATE_USER", false)) {
            agreementInfoBean.updateKey = "PROTOCOL_UPDATE_USER"
        }
        return agreementInfoBean
    }

    /**
     * 获取用户协议的地址
     */
    private fun getUserAgreementPath(): String {
        val serviceFile = File(FileUtil.getFilesDir() + "web/user_agreement.html")
        if (serviceFile.exists()) {
            return serviceFile.getPath()
        }
        if (FileUtil.checkAssetsFileExist("web/user_agreement.html")) {
            return "file:///android_asset/web/user_agreement.html"
        }
        return ""
    }

    /**
     * 根据spKey值获取协议内容，且返回的Bean是协议对应的文件真实存在的
     */
    private fun getProtocol(spKey: String, fileName: String): ProtocolInfoBean? {
        // A missing file returns null even if its info is stored, which forces a download later
        // even when ids match.
        if (!File(FileUtil.getFilesDir() + "web/" + fileName).exists()) {
            return null
        }
        val content = SpUtil.getString(spKey, "")
        if (!TextUtils.isEmpty(content)) {
            try {
                // Bad JSON returns null, which also leads handleAgreementInfo to download again.
                return Gson().fromJson(content, ProtocolInfoBean::class.java)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * 处理服务器返回的协议内容
     * 分别处理隐私和服务协议
     */
    internal fun handleAgreementInfo(infoList: List<ProtocolInfoBean>) {
        // These flags keep only the first entry of each type: for [privacy id A, privacy id B],
        // only A is compared and maybe downloaded.
        var privacyUpdated = false
        var serviceUpdated = false
        infoList.forEach { info ->
            if (TextUtils.equals(INFO_TYPE_PRIVACY, info.type) && !privacyUpdated) {
                privacyUpdated = true
                val privacy = getProtocol("PROTOCOL_INFO_PRIVACY", "privacy_agreement.html")
                // Downloads when no valid local record exists or the server id differs; a matching
                // id skips the download.
                if (privacy == null || !TextUtils.equals(privacy.id, info.id)) {
                    downloadAgreementFile(info)
                }
            } else if (TextUtils.equals(INFO_TYPE_SERVICE, info.type) && !serviceUpdated) {
                serviceUpdated = true
                val service = getProtocol("PROTOCOL_INFO_USER", "user_agreement.html")
                if (service == null || !TextUtils.equals(service.id, info.id)) {
                    downloadAgreementFile(info)
                }
            }
        }
    }

    /**
     * 下载协议文件
     */
    private fun downloadAgreementFile(info: ProtocolInfoBean) {
        if (AgreementHelper.getHtmlService() == null) return
        // Results are observed on the main thread, so reading the body and writing the file happen
        // there.
        AgreementHelper.getHtmlService()!!.getHtmlContent(info.url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(responseBody: ResponseBody) {
                    var filePath = ""
                    var updateKey = ""
                    var infoKey = ""
                    // A type other than "1" or "2" leaves filePath empty, so nothing is written or
                    // flagged.
                    when {
                        TextUtils.equals(INFO_TYPE_PRIVACY, info.type) -> {
                            filePath = FileUtil.getFilesDir() + "web/privacy_agreement.html"
                            updateKey = "PROTOCOL_UPDATE_PRIVACY"
                            infoKey = "PROTOCOL_INFO_PRIVACY"
                        }
                        TextUtils.equals(INFO_TYPE_SERVICE, info.type) -> {
                            filePath = FileUtil.getFilesDir() + "web/user_agreement.html"
                            updateKey = "PROTOCOL_UPDATE_USER"
                            infoKey = "PROTOCOL_INFO_USER"
                        }
                    }
                    if (!TextUtils.isEmpty(filePath)) {
                        // The file is written before the info JSON is saved, so getProtocol finds
                        // it on the next comparison; the raised flag is what isAgreementUpdate and
                        // initPrivacy or initUser report.
                        FileUtil.writeToFile(filePath, responseBody.string().toByteArray())
                        SpUtil.putString(infoKey, Gson().toJson(info))
                        SpUtil.putBoolean(updateKey, true)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtil.e("[agreement]", e.message)
                }

                override fun onComplete() {

                }
            })
    }
}
