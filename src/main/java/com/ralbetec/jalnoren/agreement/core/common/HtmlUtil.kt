/*
 * Loads the text of an agreement page and hands it to an RxJava 1 observer. It fetches the page
 * over the network when possible and otherwise reads a stored or bundled copy. Remote bodies can
 * be written under the files directory, where local loading looks first, so a later offline load
 * returns the last download before the bundled asset. The remote call uses RxJava 2, and one
 * shared disposable tracks only the latest request. Every path ends by calling onCompleted after
 * either onNext or onError.
 */
package com.ralbetec.jalnoren.agreement.core.common

import android.text.TextUtils
import com.ralbetec.jalnoren.agreement.core.bean.AgreementInfoBean
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.utils.NetUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import rx.Observer

/**
 * agreement page data loading management.
 */
object HtmlUtil {

    private var disposable: Disposable? = null

    /**
     * load agreement info.
     * @param info agreement info.
     * @param observer rx observer.
     */
    fun loadDataByInfo(info: AgreementInfoBean, observer: Observer<String>) {
        // Remote loading needs a non-empty url, an active network and an html service; if any of
        // these is missing, the local copy is used.
        if (!info.url.isNullOrEmpty() && NetUtil.isNetActive()
            && AgreementHelper.getHtmlService() != null
        ) {
            loadDataByUrl(info, observer)
        } else {
            loadDataByLocal(info, observer)
        }
    }

    /**
     * load agreement data from remote.
     * @param info agreement info.
     * @param observer rx observer.
     */
    private fun loadDataByUrl(info: AgreementInfoBean, observer: Observer<String>) {
        // cancel the previous request before starting a new one
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // Fetches on the io scheduler and delivers onNext and onError on the main thread.
        AgreementHelper.getHtmlService()!!
            .getHtmlContent(info.url!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<ResponseBody> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: ResponseBody) {
                    val body = t.string()
                    //cache file
                    if (info.isCache && !TextUtils.isEmpty(info.path) && !TextUtils.isEmpty(body)) {
                        FileUtil.writeToFile(getSavePath(info.path!!), body.toByteArray())
                    }
                    if (!TextUtils.isEmpty(body)) {
                        observer.onNext(FileUtil.parsingAgreementBody(body, info))
                        observer.onCompleted()
                    } else {
                        // An empty body falls back to the local copy rather than reporting an
                        // error.
                        loadDataByLocal(info, observer)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtil.e("[agreement]", e.message)
                    observer.onError(e)
                    observer.onCompleted()
                }

                // Left empty because onNext already completes the caller's observer.
                override fun onComplete() {

                }
            })
    }

    /**
     * load agreement data from local.
     * @param info agreement info.
     * @param observer rx observer.
     */
    private fun loadDataByLocal(info: AgreementInfoBean, observer: Observer<String>) {
        if (!info.path.isNullOrEmpty()) {
            val path = info.path!!
            val saveStr: String?
            if (path.startsWith("file:///android_asset/")) {
                var file: String
                if (path.startsWith("file:///android_asset/web/")) {
                    file = path.replace("file:///android_asset/", FileUtil.getFilesDir())
                } else {
                    file =
                        path.replace("file:///android_asset/", "${FileUtil.getFilesDir()}web/")
                }
                if (FileUtil.checkFile(file)) {
                    saveStr = FileUtil.readFileByPath(file)
                } else {
                    // With no cached copy, this reads the bundled asset by its path relative to
                    // the assets root, such as web/a.html.
                    file = path.replace("file:///android_asset/", "")
                    saveStr = FileUtil.readFormAssets(file)
                }
            } else {
                saveStr = FileUtil.readFileByPath(path)
            }
            // A path that yields no text is reported with the same error as a missing path.
            if (TextUtils.isEmpty(saveStr)) {
                observer.onError(Throwable("load local fail,path is empty"))
                observer.onCompleted()
            } else {
                observer.onNext(FileUtil.parsingAgreementBody(saveStr, info))
                observer.onCompleted()
            }
        } else {
            observer.onError(Throwable("load local fail,path is empty"))
            observer.onCompleted()
        }
    }

    /**
     * get file save path.
     * @param path agreement html path.
     */
    private fun getSavePath(path: String): String {
        return when {
            path.startsWith("file:///android_asset/web/") -> {
                val file = path.replace("file:///android_asset/web/", "")
                "${FileUtil.getFilesDir()}web/$file"
            }
            path.startsWith("file:///android_asset/") -> {
                val file = path.replace("file:///android_asset/", "")
                "${FileUtil.getFilesDir()}web/$file"
            }
            else -> {
                // Non-asset paths are cached at the given path itself.
                path
            }
        }
    }

}
