/*
 * File and URL helpers for agreement pages: checking and reading assets, reading and writing plain
 * files, and filling in agreement content. parsingAgreementBody replaces {$...$} placeholders in
 * agreement text with values from an AgreementInfoBean, GlobalConfig and BBAppHelper. It uses
 * parseQueryParameters to pull auth from the bean's url. parsingUrl appends similar values to a
 * page URL as query parameters. Most failures are caught and turned into false, null, an empty
 * string or the original input instead of being thrown.
 */
package com.ralbetec.jalnoren.agreement.core.common

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.text.TextUtils
import com.ralbetec.jalnoren.agreement.core.bean.AgreementInfoBean
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.BBAppHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import okhttp3.HttpUrl

object FileUtil {
    const val FOLDER = "web/"
    /**
     * Standard Android prefix that lets a WebView load files from the app's assets.
     */
    const val ASSET = "file:///android_asset/"
    /**
     * 判断Assets目录下文件是否存在
     */
    fun checkAssetsFileExist(filename : String) : Boolean{
        // Without an app context the asset cannot be checked, so it counts as missing.
        val appContext : Context = BBHelper.getAppContext()?: return false
        val assetManager : AssetManager = appContext.assets
        return try {
            // Opening and closing at once is the existence test; a missing name throws and the
            // method returns false.
            assetManager.open(filename).close()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 读取Assets文件中的内容
     */
    fun readFormAssets(path : String) : String? {
        val appContext : Context = BBHelper.getAppContext()?: return null
        if(TextUtils.isEmpty(path)){
            return null
        }
        return try {
            val inputStream = appContext.assets.open(path)
            val bytes = inputStream.readBytes()
            inputStream.close()
            // Kotlin's String(ByteArray) decodes as UTF-8.
            String(bytes)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    fun checkFile(path: String): Boolean{
        if(TextUtils.isEmpty(path)){
            return false
        }
        return File(path).exists()
    }

    fun readFileByPath(path: String): String{
        return try {
            val file = File(path)
            val fileInputStream = FileInputStream(file)
            // The buffer is sized by available() and filled with one read call; any exception
            // yields an empty string.
            val length = fileInputStream.available()
            val bytes = ByteArray(length)
            fileInputStream.read(bytes)
            fileInputStream.close()
            String(bytes)
        }catch (e: Exception){
            e.printStackTrace()
            ""
        }
    }

    fun writeToFile(path : String, data : ByteArray){
        try {
            val file = File(path)
            // Missing parent directories are created first; an existing file is truncated and
            // rewritten, not appended to.
            if (!file.exists()) {
                val parent = file.parentFile
                if (parent != null && !parent.exists()) {
                    parent.mkdirs()
                }
                file.createNewFile()
            }
            val outputStream = FileOutputStream(file)
            outputStream.write(data)
            outputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getFilesDir() : String {
        val appContext : Context = BBHelper.getAppContext()?: return ""
        // The trailing slash lets callers append a file name directly; without an app context the
        // result is an empty string.
        return appContext.filesDir.path + "/"
    }


    /**
     * 解析协议内容中的参数变量标签
     */
    fun parsingAgreementBody(content: String?, info: AgreementInfoBean): String {
        if(TextUtils.isEmpty(content)){
            return ""
        }
        // app_sdk and app_plugin both receive info.plugins, and app_version comes from BBAppHelper
        // rather than the bean.
        var data = content!!.replace("{\$app_name\$}", info.appName)
                .replace("{\$sign\$}", info.channel)
                .replace("{\$app_sdk\$}", info.plugins)
                .replace("{\$app_plugin\$}", info.plugins)
                .replace("{\$permissions\$}", info.permissionStr)
                .replace("{\$app_id\$}", info.packName)
                .replace("{\$cert_type\$}", info.certType)
                .replace("{\$company_sign\$}", info.companySign)
                .replace("{\$width\$}", info.phoneWidth.toString())
                .replace("{\$height\$}", info.phoneHeight.toString())
                .replace("{\$is_modal\$}", info.dialogType)
                .replace("{\$app_version\$}", BBAppHelper.getVersionCode().toString())
        // case_number, switch and auth_login are replaced only when a value exists; otherwise
        // their placeholders stay in the returned text.
        val caseNumber = GlobalConfig.caseNumber
        if(!caseNumber.isNullOrEmpty()){
            data = data.replace("{\$case_number\$}", caseNumber)
        }
        val switch = GlobalConfig.switch
        if(switch.isNotEmpty()){
            data = data.replace("{\$switch\$}",switch)
        }
        // auth is read from the bean url's query: for a url ending in ?auth=abc&x=1, the tag
        // becomes abc.
        val map = parseQueryParameters(info.url)
        if(!map.isNullOrEmpty()){
            val auth = map["auth"]
            if(auth != null){
                data = data.replace("{\$auth_login\$}",auth)
            }
        }
        return data
    }


    fun parsingUrl(url : String,infoBean: AgreementInfoBean?): String {
        if(TextUtils.isEmpty(url) || infoBean == null){
            return url
        }
        val width : String
        val height : String
        // Landscape swaps the stored sizes: with phoneWidth 1080 and phoneHeight 1920, landscape
        // sends width 1920 and height 1080.
        if(infoBean.orientation == Configuration.ORIENTATION_LANDSCAPE){
            height = GlobalConfig.phoneWidth.toString()
            width = GlobalConfig.phoneHeight.toString()
        }else{
            height = GlobalConfig.phoneHeight.toString()
            width = GlobalConfig.phoneWidth.toString()
        }

        return try {
            // HttpUrl.parse returns null for anything it cannot read as an http or https URL, and
            // the url is then returned unchanged.
            val httpUrl = HttpUrl.parse(url)?.newBuilder()?: return url

            // addQueryParameter appends, so a name already present in url appears twice instead of
            // being replaced.
            httpUrl.addQueryParameter("appName",GlobalConfig.appName.toString())
            httpUrl.addQueryParameter("channel",BBAppHelper.getChannel())
            httpUrl.addQueryParameter("appId",BBHelper.getPackageName())
            httpUrl.addQueryParameter("company",GlobalConfig.certType)
            httpUrl.addQueryParameter("sign",GlobalConfig.companySign)
            httpUrl.addQueryParameter("appSdk",GlobalConfig.plugins.toString())
            httpUrl.addQueryParameter("appPlugin",GlobalConfig.plugins.toString())
            httpUrl.addQueryParameter("permissions",GlobalConfig.permissions.toString())
            httpUrl.addQueryParameter("width",width)
            httpUrl.addQueryParameter("height",height)
            // isModal is fixed at 0 here, while parsingAgreementBody takes it from the bean's
            // dialogType.
            httpUrl.addQueryParameter("isModal","0")
            httpUrl.addQueryParameter("appVersion",BBAppHelper.getVersionCode().toString())
            val caseNumber = GlobalConfig.caseNumber
            if(!caseNumber.isNullOrEmpty()){
                httpUrl.addQueryParameter("caseNumber",caseNumber.toString())
            }
            val switch = GlobalConfig.switch
            if(switch.isNotEmpty()){
                httpUrl.addQueryParameter("switch",switch)
            }
            httpUrl.build().toString()
        }catch (e: Throwable){
            e.printStackTrace()
            url
        }
    }

    fun parseQueryParameters(urlString: String?): Map<String, String>? {
        try {
            // A null or malformed string throws here and the method returns null.
            val url = URL(urlString)
            val query = url.query
            // A url with no query makes query null, so split throws and null is returned; an empty
            // query leaves no parts and also returns null.
            val parameters = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parameters.size == 0) {
                return null
            }
            val parameterMappings = HashMap<String, String>()
            for (parameter in parameters) {
                try {
                    // A part with no value, such as flag or key=, leaves one element, so index 1
                    // throws and the part is skipped. For a=b=c only b is kept. Values are not
                    // URL-decoded, and a repeated key keeps its last value.
                    val keyValueParts = parameter.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    parameterMappings.put(keyValueParts[0], keyValueParts[1])
                } catch (e: Exception) {
                    // 跳过格式不正确的参数
                }
            }
            return parameterMappings
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }

    }
}
