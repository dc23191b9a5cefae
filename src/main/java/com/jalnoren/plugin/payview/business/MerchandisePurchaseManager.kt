/*
 * Drives one in-app purchase of content modules and loads the SKU list the game layer reads.
 * startPurchase saves the request in this object's shared fields and defers the next step. That
 * step logs the user in or runs verification, refreshes the account's purchased-goods list, and
 * checks whether the content is already unlocked. Only content that is still locked is handed to
 * PayManager. Every outcome goes to the game through GameCallbackManager, with payType recording
 * why it succeeded. Separately, purchaseWithCallbacks fills skuDetails from ShopPao, a 15-minute
 * memory cache or a network request, and findPayMethod later builds PayMethodData from that list.
 */
package com.jalnoren.plugin.payview.business

import android.app.Dialog
import android.text.TextUtils
import com.jalnoren.analysis.PurchaseTraceData
import com.jalnoren.app.App
import com.jalnoren.bean.BaseRespBean
import com.jalnoren.bean.SkuDetailBean
import com.jalnoren.callback.PayGameCallback
import com.jalnoren.helper.BBPayHelper
import com.jalnoren.managers.PurchaseTraceManager
import com.jalnoren.managers.verify.BaseVerifyManager
import com.jalnoren.plugin.account.api.AccountManage
import com.ralbetec.jalnoren.account.base.bean.InAppOrderBean
import com.jalnoren.plugin.account.bean.PostSysInAppOrderBean
import com.jalnoren.plugin.payview.api.InAppGoodsApi
import com.jalnoren.plugin.payview.bean.GetInAppGoodsBean
import com.jalnoren.plugins.pao.ShopPao
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.business.pay.utils.CollectionUtils
import com.jalnoren.utils.GameCallbackManager
import com.jalnoren.utils.NetUtil
import com.jalnoren.utils.ToastUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.pay.internal.LoadingDialog
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.account.base.interfaces.ILoginListener
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendBean
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.OperationRecommendSDKManager
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IDialogListener
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.BusinessUtil
import com.ralbetec.jalnoren.baseservice.net.BBDomain
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper
import com.ralbetec.jalnoren.bbnetwork.BBResponse
import com.ralbetec.jalnoren.bbnetwork.BBResponseObserver
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import com.ralbetec.jalnoren.business.pay.base.core.PayManager
import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultPurchasingListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

/**
 * Singleton: the fields below are shared by every call and read later by asynchronous callbacks,
 * so a second startPurchase overwrites the state of one still in progress.
 */
object MerchandisePurchaseManager {

    private const val TAG = "MerchandisePurchaseManager_TAG"

    /**
     * 15 * 60 * 1000 = 900,000 ms. querySkuDetails compares this with the time elapsed since
     * cacheTime.
     */
    private const val CACHE_EXPIRE_MS = 15 * 60 * 1000
    private const val GOODS_PATH = "/InAppApi/GetInAppGoods"
    /**
     * Host chosen per build environment. The release host is built from
     * BBNetWorkHelper.getDomainInfo(), and querySkuDetails appends GOODS_PATH to it.
     */
    private val domain = BBDomain.Builder().setTitle("国内用户配置管理域名")
        .setDevDomain("https://dev-config.example")
        .setDebugDomain("https://dev-config.example")
        .setPreDomain("https://dev-config.example")
        .setReleaseDomain("https://config." + BBNetWorkHelper.getDomainInfo())
        .build()

    /**
     * 商品列表
     */
    private var skuDetails: List<SkuDetailBean>? = null

    /**
     * 被选中的商品信息
     */
    private var selectedPayMethod: PayMethodData? = null

    /**
     * 商品是否免费
     */
    private var isLimitFree: Boolean? = false

    /**
     * 商品模块id
     */
    private var moduleIds: List<String>? = null

    /**
     * 商品是对那个用户免费
     */
    private var userType: String? = null

    /**
     * 加载对话框
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * 商品购买埋点参数
     */
    private var purchaseTrace: PurchaseTraceData? = null

    /**
     * 支付类型
     */
    private var payType = PayStyleTags.STYLE_1

    /**
     * 缓存时间
     */
    private var cacheTime: Long = -1

    /**
     * Entry point for a purchase. Nothing is stored until the network check passes.
     */
    fun startPurchase(
        payMethod: PayMethodData,
        moduleIds: List<String>?,
        isLimitFree: Boolean = false,
        userType: String?,
        isVerify: Boolean,
        purchaseTrace: PurchaseTraceData
    ) {
        // When offline, only a trace event is sent. The game receives neither a success nor a
        // failure callback on this path.
        if (!NetUtil.isNetActive()) {
            purchaseTrace.sendPurchaseErrorNetEvent()
            return
        }

        // These fields are read later by checkPurchasable, startPay and the result callbacks, so
        // they must be set before the deferred task runs.
        this.selectedPayMethod = payMethod
        this.moduleIds = moduleIds
        this.isLimitFree = isLimitFree
        this.userType = userType
        // Reset so an unlock reason left from an earlier purchase is not reported with this one.
        this.payType = PayStyleTags.STYLE_1
        this.purchaseTrace = purchaseTrace

        // The rest of the flow runs as a task posted through UIUtil, not inline in the caller.
        UIUtil.postTaskSafely { onLoginChecked(isVerify) }
    }

    /**
     * Routes as follows: logged in with isVerify goes to verification; logged in without it loads
     * goods directly; not logged in goes to startLogin, which skips both verification and the
     * goods-list refresh.
     */
    private fun onLoginChecked(isVerify: Boolean) {
        if (AccountManager.getUserData().isLogin) {
            if (isVerify) {
                verifyPurchase()
            } else {
                loadVipGoods()
            }
        } else {
            startLogin()
        }
    }

    /**
     * Shows the verification dialog on the current activity with title kind 1 and request code
     * 10015. Success continues to loading goods; failure goes to onVerifyFinished.
     */
    private fun verifyPurchase() {
        BaseVerifyManager.verify()
            .setTitleKind(1)
            .setRequestCode(10015)
            .setPlace("内购")
            .addSuccessListener(::onVerifySuccess)
            .addFailListener(::onVerifyFinished)
            .show(App.get().curAct)
    }

    /**
     * dismissByUser is ignored, so every success continues to loadVipGoods.
     */
    private fun onVerifySuccess(dismissByUser: Boolean) {
        purchaseTrace?.sendVerifySuccessEvent()
        loadVipGoods()
    }

    /**
     * Only an error sends the failure callback. A cancel is traced but leaves the game without any
     * pay callback.
     */
    private fun onVerifyFinished(isError: Boolean) {
        if (isError) {
            purchaseTrace?.sendVerifyErrorEvent()
            sendPayFailedCallback()
        } else {
            purchaseTrace?.sendVerifyCancelEvent()
        }
    }

    /**
     * Both the success and the failure lambda continue to checkAndPay. The purchase therefore
     * proceeds even when the refresh fails, using whatever list getVipGoodsList already holds.
     */
    private fun loadVipGoods() {
        showLoading()
        AccountManager.getInAppOrderData().loadVipGoodsList({
            checkAndPay()
        }, {
            checkAndPay()
        })
    }

    /**
     * checkPurchasable returns false when the content is already unlocked. It has then set payType
     * to STYLE_2, 3 or 4, and the game is told the purchase succeeded. The loading dialog is
     * dismissed on both paths.
     */
    private fun checkAndPay() {
        // 不能被购买
        if (!checkPurchasable(moduleIds)) {
            dismissLoading()
            sendPaySuccessCallback()
            return
        }
        dismissLoading()
        startPay()
    }

    /**
     * Login uses style 2 and scene "game_pay". On success it shows loading and calls checkAndPay
     * directly, without loadVipGoods or verification. On cancel it reports failure.
     */
    private fun startLogin() {
        AccountManager.login().setStyle(2).setQrWchatScene("game_pay")
            .setListener(object : ILoginListener() {
                override fun success() {
                    showLoading()
                    checkAndPay()
                }

                override fun cancel() {
                    sendPayFailedCallback()
                }
            }).start(App.get().curAct)
    }

    private fun startPay() {
        // When payment is disabled this returns with no callback to the game. The loading dialog
        // was already dismissed by checkAndPay.
        if (!PayManager.isEnable()) {
            return
        }
        // 是否有网络
        if (!NetUtil.isNetActive()) {
            purchaseTrace?.sendPurchaseErrorNetEvent()
            UIUtil.postTaskSafely { showNoNetworkToast() }
            return
        }
        // No selected method means nothing happens and no callback is sent.
        val method = selectedPayMethod ?: return
        // 商品是否免费
        if (TextUtils.equals(method.price, "0")) {
            BBLogUtil.d(TAG, "商品价格为0元")
            moduleIds?.let {
                submitSysInAppOrder(it)
                payType = PayStyleTags.STYLE_1
                sendPaySuccessCallback()
            }
            return
        }
        // Payment dialogs use mainActivity, while login and loading use curAct.
        val activity = App.get().mainActivity

        // lateinit lets the listener refer to itself, so a retry inside payFailure passes this
        // same object to retryToPay and the retry's result returns here.
        lateinit var listener: IPayResultPurchasingListener
        listener = object : IPayResultPurchasingListener {
            // Result dialog type 5. The success callback and the recommendation ad run only in
            // onDismiss, so the game learns of success after the dialog closes.
            override fun paySuccess(payOrder: BBPayOrderInfo) {
                BBLogUtil.d(TAG, "支付成功")
                purchaseTrace?.sendPurchaseSuccessEvent(payOrder.couponsId)
                PayManager.getPayBusiness()?.showPurchasesResultDialog(activity, 5, null,
                    false, object : IPurchasesResultDialogListener {
                        override fun onPositiveAction(dialog: Dialog?) {
                            dialog?.dismiss()
                        }

                        override fun onDismiss() {
                            payType = PayStyleTags.STYLE_1
                            sendPaySuccessCallback()
                            // Asks for the "rec_ad_purchasing_buy" recommendation, passing the
                            // "goods" entry of the trace result.
                            OperationRecommendSDKManager.getInstance()
                                .showRecommendAd(
                                    activity, "rec_ad_purchasing_buy",
                                    purchaseTrace?.result?.get("goods"),
                                    object : IDialogListener {
                                        override fun show(data: OperationRecommendBean?) {
                                            // An exposure event is sent only for an open-URL
                                            // action whose URL yields a non-empty activity id. Any
                                            // other shown ad is not traced.
                                            if (BusinessUtil.isOpenUrlAction(data?.openType)) {
                                                val activityId =
                                                    PurchaseTraceManager.getActivityId(data?.openUrl)
                                                if (TextUtils.isEmpty(activityId)) {
                                                    return
                                                }
                                                PurchaseTraceData(
                                                    "运营推荐位-内购支付成功",
                                                    "游戏层页面"
                                                ).apply {
                                                    setActivity(activityId)
                                                }.sendExploreEvent()
                                            }
                                        }

                                        override fun showError() {}

                                        // Closing the recommendation dialog is reported to the
                                        // game, whether or not the user clicked close.
                                        override fun close(clickClose: Boolean) {
                                            GameCallbackManager.gameCallback(
                                                "AD_RECOMMEND_DIALOG_CALLBACK",
                                                "close"
                                            )
                                        }
                                    })
                        }

                        override fun onNegativeAction(dialog: Dialog?) {}
                    })
            }

            // Every failure is traced with the message and coupon id before a dialog is chosen.
            override fun payFailure(
                errorCode: Int,
                payFailInfo: BBPayFailInfo?,
                payMethodData: PayMethodData?
            ) {
                BBLogUtil.d(TAG, "支付失败")
                purchaseTrace?.sendPurchaseErrorEvent(
                    payFailInfo?.msg,
                    payFailInfo?.couponsId
                )
                // Error code 4 shows dialog type 7 with the failure message. Closing it reports
                // failure, with no retry.
                if (errorCode == 4) {
                    PayManager.getPayBusiness()
                        ?.showPurchasesResultDialog(activity,
                            7, payFailInfo?.msg,
                            false, object : IPurchasesResultDialogListener {
                                override fun onPositiveAction(dialog: Dialog?) {
                                    dialog?.dismiss()
                                }

                                override fun onDismiss() {
                                    sendPayFailedCallback()
                                }

                                override fun onNegativeAction(dialog: Dialog?) {}
                            })
                } else {
                    // Any other code shows dialog type 6, whose positive action retries the
                    // payment.
                    PayManager.getPayBusiness()
                        ?.showPurchasesResultDialog(activity, 6, null,
                            false, object : IPurchasesResultDialogListener {
                                // Starts true, so a plain dismissal reports failure. The positive
                                // action sets it false before dismissing, so onDismiss skips the
                                // failure callback and the retry's own result decides the outcome.
                                var deliverResultFlag = true
                                override fun onPositiveAction(dialog: Dialog?) {
                                    deliverResultFlag = false
                                    dialog?.dismiss()
                                    // With u3d set, the retry is posted 100 ms later instead of
                                    // running straight away after the dismiss.
                                    if (App.get().u3d) {
                                        UIUtil.postTaskDelay(Runnable {
                                            PayManager.getPayBusiness()?.retryToPay(
                                                activity, method, listener
                                            )
                                        }, 100)
                                    } else {
                                        PayManager.getPayBusiness()?.retryToPay(
                                            activity, method, listener
                                        )
                                    }
                                }

                                override fun onDismiss() {
                                    if (deliverResultFlag) {
                                        sendPayFailedCallback()
                                    }
                                }

                                override fun onNegativeAction(dialog: Dialog?) {}
                            })
                }
            }

            override fun payCancel(bySdk: Boolean, method: PayMethodData?) {

            }

            // Closing the pay UI counts as a cancel: it is traced as one and failure is sent to
            // the game.
            override fun payClose() {
                BBLogUtil.d(TAG, "支付取消")
                purchaseTrace?.sendPurchaseErrorCancel()
                sendPayFailedCallback()
            }
        }
        // getPayBusiness() may return null, in which case no payment starts and no callback is
        // sent.
        PayManager.getPayBusiness()?.toPay(activity, method, listener)
    }

    /**
     * Reuses an existing dialog. A new one is bound to the activity that is current when it is
     * created.
     */
    private fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.Builder().create(App.get().curAct)
        }
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()
    }

    /**
     * Clearing the reference makes the next showLoading build a fresh dialog on the then-current
     * activity.
     */
    private fun dismissLoading() {
        dismissDialog(loadingDialog)
        loadingDialog = null
    }

    /**
     * Any exception from isShowing or dismiss is printed and swallowed, so closing the dialog
     * never breaks the purchase flow.
     */
    private fun dismissDialog(dialog: Dialog?) {
        try {
            if (dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when payment is still needed. The checks run in this order: a module already in
     * an account order (STYLE_2), membership (STYLE_3), then limit-free (STYLE_4). A null or empty
     * module list returns true before any check. Example: modules ["a"] with an order whose
     * modules are ["b","a"] gives a toast, STYLE_2 and false.
     */
    private fun checkPurchasable(moduleIDList: List<String>?): Boolean {
        if (moduleIDList.isNullOrEmpty()) {
            BBLogUtil.d(TAG, "商品标识为空")
            return true
        }
        val vipOrders = AccountManager.getInAppOrderData().getVipGoodsList()
        //账号已购买列表
        if (!vipOrders.isNullOrEmpty()) {
            //遍历要解锁的商品
            moduleIDList.forEach {
                if (TextUtils.isEmpty(it).not()) {
                    //再遍历已经购买的商品
                    vipOrders.forEach { order ->
                        val orderModuleIds = order?.moduleIDList
                        if (!orderModuleIds.isNullOrEmpty()) {
                            //遍历当前订单所有商品列表
                            orderModuleIds.forEach { subMId ->
                                if (TextUtils.equals(it, subMId)) {
                                    showAlreadyBoughtDelayed()
                                    BBLogUtil.d(TAG, "解锁，通过账号已购买列表")
                                    payType = PayStyleTags.STYLE_2
                                    // This return leaves checkPurchasable itself from inside the
                                    // inline forEach lambdas, so the first match ends all loops.
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        }

        //是否是会员
        if (BBPayHelper.isMembers) {
            // Members unlock any module not already matched above.
            showUnlockToastDelayed()
            BBLogUtil.d(TAG, "解锁，通过vip")
            payType = PayStyleTags.STYLE_3
            return false
        }

        //是否有免费权
        if (isFreeForUser(isLimitFree, userType)) {
            // Uses the isLimitFree and userType saved by startPurchase.
            BBLogUtil.d(TAG, "解锁，通过限免")
            showUnlockToastDelayed()
            payType = PayStyleTags.STYLE_4
            return false
        }
        return true
    }

    /**
     * 判断商品是否对当前用户来说为限免商品
     * @param isLimitFree 商品是否限免
     * @param userType 限免对象
     * @return 是否对当前用户来说是限免商品
     */
    fun isFreeForUser(isLimitFree: Boolean?, userType: String?): Boolean {
        // Only an explicit false returns early; null is treated like true and goes on to the
        // userType rules.
        if (isLimitFree != null && !isLimitFree) {
            return false
        }
        val isLogin = AccountManager.getUserData().isLogin
        val isEverPaid = AccountManager.getUserData().isPayVip
        BBLogUtil.d(TAG, "是否限免：「是否登录：$isLogin, 是否曾经付费过:${isEverPaid}」")
        var isFreeForCurrentUser = false
        // For a logged-in user who has paid before, userType "1" or "2" is free. For anyone else,
        // "1" or "3" is free. Any other value, including null, is not free. Example: logged in,
        // never paid, userType "3" takes the else branch and returns true.
        if (isLogin && isEverPaid) {
            isFreeForCurrentUser = when (userType) {
                "1" -> true
                "2" -> true
                "3" -> false
                else -> false
            }
        } else {
            isFreeForCurrentUser = when (userType) {
                "1" -> true
                "2" -> false
                "3" -> true
                else -> false
            }
        }
        return isFreeForCurrentUser
    }

    /**
     * Sends the goods identifiers, app name, phone (empty string when null), the literal "2" and
     * the channel. The observer overrides nothing, and the caller reports success without waiting
     * for this response.
     */
    private fun submitSysInAppOrder(goodIdent: List<String>) {
        val appName = ApkUtil.getAppName()
        val phone = AccountManager.getUserData().phone ?: ""
        val channel = App.get().channel
        val mRequestBody = NetUtil.createRequestBody(
            PostSysInAppOrderBean(
                goodIdent, appName, phone, "2",
                channel
            )
        )
        AccountManage.get().sysInAppOrder(mRequestBody).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BBResponseObserver<BaseRespBean<List<InAppOrderBean?>?>?>() {

            })
    }

    /**
     * 加载sku列表并回调游戏层
     */
    fun purchaseWithGameCallback() {
        // Loads the list only to report it to the game; no Kotlin callbacks are given.
        purchaseWithCallbacks(null, null, true)
    }

    /**
     * 加载sku列表
     * @param success 成功回调
     * @param fail 失败回调
     * @param sendGameCallback 是否发送游戏回调
     */
    fun purchaseWithCallbacks(
        success: ((skuDetails: List<SkuDetailBean>?) -> Unit)?,
        fail: (() -> Unit)?,
        sendGameCallback: Boolean
    ) {
        // 判断网络状态
        if (!NetUtil.isNetActive()) {
            // Status "0" tells the game the load failed. Status "1", used below, means success.
            if (sendGameCallback) {
                PayGameCallback.callGetSkuDetails("0", "无网络", null)
            }
            fail?.invoke()
            return
        }
        // 加载单机内购信息，发起请求 or 走缓存
        loadSkuDetails(success, fail, sendGameCallback)
    }

    /**
     * 加载单机内购商品信息
     * @param success 成功回调
     * @param fail 失败回调
     * @param sendGameCallback 是否发送游戏回调
     */
    private fun loadSkuDetails(
        success: ((skuDetails: List<SkuDetailBean>?) -> Unit)?,
        fail: (() -> Unit)?,
        sendGameCallback: Boolean
    ) {
        // ShopPao is tried first, and an empty result falls back to querySkuDetails. A non-empty
        // result replaces skuDetails but leaves cacheTime unchanged. It therefore counts as cached
        // only while the last network load is under 15 minutes old.
        if (ShopPao.hasShop()) {
            ShopPao.getSkuDetail(false) {
                if (it.isEmpty()) {
                    // 走网络查询商品信息
                    querySkuDetails(success, fail, sendGameCallback)
                } else {
                    // 游戏层回调
                    if (sendGameCallback) {
                        PayGameCallback.callGetSkuDetails("1", "请求内购数据成功", it)
                    }
                    this.skuDetails = it
                    success?.invoke(skuDetails)
                }
            }
        } else {
            // 走网络查询商品信息
            querySkuDetails(success, fail, sendGameCallback)
        }
    }

    /**
     * 查询单机内购信息
     * @param success 成功回调
     * @param fail 失败回调
     * @param sendGameCallback 是否发送游戏回调
     */
    private fun querySkuDetails(
        success: ((skuDetails: List<SkuDetailBean>?) -> Unit)?,
        fail: (() -> Unit)?,
        sendGameCallback: Boolean
    ) {
        // 判断当前是否有缓存，并且是否在有效期内，有则直接使用，无则发起网络请求
        if (skuDetails.isNullOrEmpty().not()
            && System.currentTimeMillis() - cacheTime < CACHE_EXPIRE_MS
        ) {
            // Example: cacheTime starts at -1, so the elapsed time is huge and the list is never
            // treated as cached. After a network load 10 minutes ago, 600,000 < 900,000 and the
            // list is served from memory. After 16 minutes, it is fetched again.
            BBLogUtil.d("SkuCache", "有缓存数据，并且在有效期内，直接使用就好")
            if (sendGameCallback) {
                PayGameCallback.callGetSkuDetails("1", "成功", skuDetails)
            }
            success?.invoke(skuDetails)
            return
        }

        // 发起网络请求
        val url = domain.url + GOODS_PATH
        // 获取商品列表
        InAppGoodsApi.InAppGoodsApiFactory.createApi().fetchInAppGoods(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BBResponseObserver<BBResponse<GetInAppGoodsBean>>() {
                // A response counts as usable only if isSuccess is true and the goods list is
                // non-empty.
                override fun onSuccess(bbResponse: BBResponse<GetInAppGoodsBean>) {
                    super.onSuccess(bbResponse)
                    val inAppGoodsBean = bbResponse.data
                    val inAppGoodsList = inAppGoodsBean?.inAppGoodsInfoList
                    if (bbResponse.isSuccess && !inAppGoodsList.isNullOrEmpty()) {
                        val tmpList: MutableList<SkuDetailBean> = ArrayList<SkuDetailBean>()
                        inAppGoodsList.forEach {
                            val skuDetailBean: SkuDetailBean = it.toSkuDetailBeanV2()
                            val sortIndex = skuDetailBean.sortIndex
                            // The local limit-free flag uses the login and paid state at load
                            // time, and the cached entry keeps that value for up to 15 minutes.
                            skuDetailBean.isLocalIsLimitfree = isFreeForUser(
                                skuDetailBean.isLimitFree,
                                skuDetailBean.userType
                            )
                            tmpList.add(skuDetailBean)
                        }
                        // The list is replaced, then the game is notified and cacheTime is stamped
                        // before success runs.
                        skuDetails = tmpList
                        //回调到游戏层
                        if (sendGameCallback) {
                            PayGameCallback.callGetSkuDetails(
                                "1",
                                bbResponse.resultMessage, tmpList
                            )
                        }
                        cacheTime = System.currentTimeMillis()
                        success?.invoke(skuDetails)
                    } else {
                        // A rejected or empty response is passed to the game with its message, or
                        // a fixed fallback message when empty. The caller's success runs with
                        // null, not fail.
                        if (TextUtils.isEmpty(bbResponse.resultMessage)) {
                            if (sendGameCallback) {
                                PayGameCallback.callGetSkuDetails("0", "未知错误", null)
                            }
                            success?.invoke(null)
                        } else {
                            if (sendGameCallback) {
                                PayGameCallback.callGetSkuDetails(
                                    "0",
                                    bbResponse.resultMessage, null
                                )
                            }
                            success?.invoke(null)
                        }
                    }
                }

                // Only transport errors reach fail. The game receives e.toString() as the message.
                override fun onFail(e: Throwable) {
                    super.onFail(e)
                    if (sendGameCallback) {
                        PayGameCallback.callGetSkuDetails("0", e.toString(), null)
                    }
                    fail?.invoke()
                }
            })
    }

    /**
     * 用于查询当前用户某个模块对应的支付信息
     * @param moduleId 对应的模块ID
     * @return 单机内购商品信息
     */
    fun findPayMethod(moduleId: String?): PayMethodData? {
        // Returns null until a list has been loaded or when moduleId is empty.
        if (skuDetails.isNullOrEmpty()) {
            return null
        }
        if (TextUtils.isEmpty(moduleId)) {
            return null
        }
        skuDetails?.forEach { skuDetail ->
            // 遍历 skuDetail 对应的商品模块
            val moduleIds = skuDetail.moduleIDList
            if (CollectionUtils.isNoEmpty(moduleIds)) {
                // Only SKUs covering exactly one module can match. Example: SKUs with modules
                // ["a","b"] and ["a"], asked for "a", skip the first and return the second. The
                // first match in list order wins, built with type 1 and the goodsId converted to a
                // string.
                if (moduleIds != null && moduleIds.size == 1 && TextUtils.equals(moduleIds[0], moduleId)) {
                    return PayMethodData.createPurchasingData(
                        skuDetail.goodsName,
                        skuDetail.goodsId.toString(),
                        skuDetail.price,
                        skuDetail.productId,
                        1,
                        skuDetail.moduleIDList,
                        skuDetail.isLimitFree,
                        skuDetail.userType
                    )
                }
            }
        }
        return null
    }

    private fun showAlreadyBoughtToast() {
        ToastUtil.toastShort("您已购买过该内容")
    }

    private fun showUnlockToast() {
        ToastUtil.toastShort("已为您解锁该内容")
    }

    private fun showNoNetworkToast() {
        ToastUtil.toastShort("当前无网络，请检查网络设置。")
    }

    /**
     * The toast is posted through UIUtil.postTaskDelay rather than shown inline.
     */
    private fun showAlreadyBoughtDelayed() {
        UIUtil.postTaskDelay({ showAlreadyBoughtToast() }, 1)
    }

    private fun showUnlockToastDelayed() {
        UIUtil.postTaskDelay({ showUnlockToast() }, 1)
    }

    /**
     * The payload is a JSON object holding payType, for example {"paySType":"2"} when the user had
     * already bought the content.
     */
    private fun sendPaySuccessCallback() {
        val data = JSONObject()
        data.put("paySType", payType)
        GameCallbackManager.gameCallback(
            "CAMERA_CALLBACK_PAY_SUCCEED",
            "RESULT", data.toString()
        )
    }

    /**
     * Failure carries an empty RESULT, so the game cannot tell which failure occurred.
     */
    private fun sendPayFailedCallback() {
        GameCallbackManager.gameCallback(
            "CAMERA_CALLBACK_PAY_FAIL",
            "RESULT", ""
        )
    }

    /**
     * 支付类型标志
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PayStyleTags {
        /**
         * Values reported to the game as paySType: 1 for a payment or free price, 2 for already
         * bought, 3 for membership, 4 for limit-free.
         */
        companion object {
            /**
             * 支付
             */
            const val STYLE_1 = "1"

            /**
             * 已购买
             */
            const val STYLE_2 = "2"

            /**
             * VIP
             */
            const val STYLE_3 = "3"

            /**
             * 限免
             */
            const val STYLE_4 = "4"
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class PaySourceTags {
        companion object {
            const val SOURCE_1 = "1"

            const val SOURCE_2 = "2"

            const val SOURCE_3 = "3"
        }
    }

    private fun doNothingOther() {

    }
}
