/*
 * Central entry point for showing agreements, holding two lazily built ApiService instances: one
 * for agreement requests and one for fetching HTML. showAgreement first settles the builder's
 * screen orientation. It then either opens a local activity chosen by viewType in toHtmlActivity,
 * or hands off to AgreementInfoManager. init fills GlobalConfig and starts AgreementInfoManager.
 * setRetrofitClient can replace the default request client.
 */
package com.ralbetec.jalnoren.agreement.core.common

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.text.TextUtils
import com.ralbetec.jalnoren.agreement.core.AgreementConfig
import com.ralbetec.jalnoren.agreement.core.activity.AgreementConfirmationActivity
import com.ralbetec.jalnoren.agreement.core.activity.AgreementPermissionConfirmationActivity
import com.ralbetec.jalnoren.agreement.core.activity.AgreementTitleActivity
import com.ralbetec.jalnoren.agreement.core.api.ApiService
import com.ralbetec.jalnoren.agreement.core.bean.AgreementInfoBean
import com.ralbetec.jalnoren.agreement.core.manager.AgreementInfoManager
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager
import com.ralbetec.jalnoren.bbnetwork.NetworkManager

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AgreementHelper {
    /**
     * Stays null until getApiService or setRetrofitClient assigns it; a later setRetrofitClient
     * call replaces it for every subsequent caller.
     */
    private var postService: ApiService? = null
    /**
     * Built on the first getHtmlService call and reused afterwards; setRetrofitClient never
     * touches it.
     */
    private var downloadHtmlService: ApiService? = null
    private const val NETWORK_TAG = "component_agreement"

    /**
     * 获取请求协议内容的网络请求Service
     */
    fun getApiService(): ApiService? {
        // Falls back to the default client only when nothing is set yet, so a client supplied
        // earlier through setRetrofitClient is kept.
        if (postService == null) {
            setRetrofitClient(null)
        }
        return postService
    }

    /**
     * 获取下载HTML的网络请求Service
     */
    @Synchronized
    fun getHtmlService(): ApiService? {
        if (downloadHtmlService == null) {
            // This client has its own 15 second connect timeout, separate from the 8 passed to the
            // default request client.
            val okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .build()
            downloadHtmlService = Retrofit.Builder()
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://agreement-api.example")
                    .client(okHttpClient)
                    .build()
                    .create(ApiService::class.java)
        }
        return downloadHtmlService
    }

    /**
     * 协议组件配置
     */
    fun init(config: AgreementConfig) {
        GlobalConfig.init(config)
        AgreementInfoManager.init()
    }

    /**
     * 设置请求协议内容的网络请求工具
     */
    fun setRetrofitClient(retrofitClient: Retrofit?) {
        // A supplied Retrofit is used as given; null builds the default NetworkManager client with
        // an RxJava2 call adapter and a Gson converter.
        postService = if(retrofitClient != null){
            retrofitClient.create(ApiService::class.java)
        }else {
            NetworkManager.getInstance(NETWORK_TAG)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .useDefaultConfig()
                    .setConnectTimeout(8)
                    .create(ApiService::class.java)
        }
    }

    /**
     * 显示协议
     */
    fun showAgreement(activity: Activity, builder: AgreementManager.Builder): Boolean {
        // Orientation is fixed on the builder before either branch reads it.
        handleScreenOrientation(activity,builder)
        // Type 0 opens a local activity and always reports true; any other type returns whatever
        // AgreementInfoManager.showAgreement decides.
        if (builder.agreementType == 0) {
            toHtmlActivity(activity, AgreementInfoBean(builder))
        } else {
            return AgreementInfoManager.showAgreement(activity, builder)
        }
        return true
    }


    /**
     * 针对自定义样式，跳转到对应页面
     */
    fun toHtmlActivity(activity: Activity, bean: AgreementInfoBean) {
        when (bean.viewType) {
            0 -> AgreementTitleActivity.toActivity(activity, bean)
            // When the permission list is null or empty, no screen opens and the calling activity
            // is only marked RESULT_OK.
            3 -> {
                val permissions = PermissionUtil.getRequestPermission()
                if (permissions != null && permissions.isNotEmpty()) {
                    bean.permissions = permissions
                    AgreementPermissionConfirmationActivity.toActivity(activity, bean)
                } else {
                    activity.setResult(Activity.RESULT_OK)
                }
            }
            else -> {
                AgreementConfirmationActivity.toActivity(activity, bean)
            }
        }
    }

    /**
     * 根据当前屏幕方向设置协议的显示方向
     */
    fun handleScreenOrientation(activity: Activity,builder: AgreementManager.Builder){
        // View type 2 forces portrait and ignores any orientation already set.
        if(builder.viewType == 2){          //强制竖屏
            builder.setScreenPortrait()
            return
        }
        // A non-zero orientation is kept as the caller set it; only 0 follows the device's current
        // configuration, and anything other than landscape becomes portrait.
        if(builder.orientation != 0 ){
            return
        }
        when (activity.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                builder.setScreenLandscape()
            }
            else -> {
                builder.setScreenPortrait()
            }
        }
    }

    /**
     * 启动浏览器访问协议网页
     */
    fun openBrowser(activity: Activity, url : String?,requestCode: Int = -1){
        // A null or empty url does nothing.
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            // Without a positive requestCode (the default is -1), the browser starts as a new task
            // via startActivity; a positive code uses startActivityForResult without that flag.
            if (requestCode <= 0) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse(url)
            if(requestCode > 0){
                activity.startActivityForResult(intent, requestCode)
            }else {
                activity.startActivity(intent)
            }
        }
    }
}
