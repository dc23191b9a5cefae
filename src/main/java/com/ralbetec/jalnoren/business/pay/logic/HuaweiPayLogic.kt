/*
 * Bridges the app's Huawei payment interfaces onto BBPayHttpApi. It forwards setup and logging
 * calls, fetches store product details and merges their prices into the app's package beans, runs
 * a purchase, and checks owned or subscribed items. Each asynchronous store call is answered by a
 * small nested callback class, which converts the store result into what the caller's Consumer,
 * Observer or IThirdPayListener expects. Product lookups split skus into a subscription query and
 * a consumable query, and shared Ref.BooleanRef flags join their two answers before
 * notifyProductList merges prices. A purchase first re-initialises the store for the single
 * product, and only the init callback starts the payment.
 */
package com.ralbetec.jalnoren.business.pay.logic

import android.app.Activity
import android.text.TextUtils
import android.util.Pair
import androidx.core.util.Consumer
import com.google.gson.Gson
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.business.pay.activity.StringConcatHelper
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.bean.SimplePriceBean
import com.ralbetec.jalnoren.business.pay.base.listener.IHuaweiPayBusiness
import com.ralbetec.jalnoren.business.pay.base.listener.IHuaweiPaySDK
import com.ralbetec.jalnoren.business.pay.base.listener.IThirdPayListener
import com.ralbetec.jalnoren.business.pay.base.utils.PayBaseUtils
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.pay.ISuccessCallback
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.PriceType
import com.ralbetec.jalnoren.pay.ProductInfoForHuawei
import com.ralbetec.jalnoren.pay.http.BBPayHttpApi
import com.ralbetec.jalnoren.pay.http.IPayCallback
import com.ralbetec.jalnoren.pay.http.PayBean
import com.ralbetec.jalnoren.pay.http.PayOrderInfoBean
import kotlin.jvm.internal.Ref
import kotlin.math.round
import rx.Observer

/**
 * Holds no state of its own. Each call either reads the current activity from
 * PayManager2.mBusiness or takes one from the caller, and the price merges write the shared
 * PayManager2.useCurrencyPrice flag.
 */
class HuaweiPayLogic : IHuaweiPaySDK, IHuaweiPayBusiness {

    override fun setLogInFileForHuawei(logInFile: Boolean) {
        BBPayHttpApi.setLogInFile(logInFile)
    }

    override fun uploadLogFileForHuawei(activity: Activity) {
        // The ?.let only matters for Java callers that pass null; in that case no upload happens.
        activity?.let { BBPayHttpApi.uploadLogFile(it) }
    }

    override fun initHuawei(
        activity: Activity,
        skus: List<String>,
        subscribeSkus: List<String>,
        productSuccessCallback: ISuccessCallback<*>,
        purchaseSuccessCallback: ISuccessCallback<Boolean?>,
        isConsumeOwned: Boolean,
        isConsumeOwnedProduct: Boolean
    ) {
        BBPayHttpApi.initHuawei(
            activity, skus, subscribeSkus, productSuccessCallback, purchaseSuccessCallback, isConsumeOwned, isConsumeOwnedProduct
        )
    }

    override fun obtainHuaweiProductInfo(
        packageList: List<VipPackageInfoBean>,
        resultCallback: Consumer<MutableList<VipPackageInfoBean>>
    ) {
        // Adapts the internal List-based consumer to the caller's MutableList signature by copying
        // the result into a new mutable list.
        val callback = Consumer<List<VipPackageInfoBean>> { resultCallback.accept(it.toMutableList()) }
        // The store query runs against whatever activity the business layer reports as current,
        // not against one passed in by the caller.
        val context = PayManager2.mBusiness.getCurrentActivity()

        val subscribeList = arrayListOf<String>()
        val consumableList = arrayListOf<String>()

        // subscribeType 为 1 的是订阅商品，为 0 的是消耗型商品
        packageList.forEach {
            // Beans with any other subscribeType are queried in neither list, yet they still
            // appear in the result with their prices left unchanged.
            if (it.subscribeType == 1) {
                subscribeList.add(it.apple_ProductID)
            } else if (it.subscribeType == 0) {
                consumableList.add(it.apple_ProductID)
            }
        }

        // Both callbacks write into this one map, keyed by store product id, so an id present in
        // both answers keeps whichever answer arrived last.
        val productMap = HashMap<String, ProductInfoForHuawei>(4)
        // These two flags form the join: notifyProductList emits only when both are true. A new
        // BooleanRef starts false, so an early notify from the first branch returns without
        // emitting until the second branch also finishes.
        val subscriptionReady = Ref.BooleanRef()
        val consumableReady = Ref.BooleanRef()

        if (subscribeList.isNotEmpty()) {
            subscriptionReady.element = false
            BBPayHttpApi.obtainProductInfo(
                context, PriceType.SUBSCRIPTION, subscribeList,
                SubscriptionProductCallback(
                    callback, this, packageList, productMap, subscriptionReady, consumableReady
                )
            )
        } else {
            // With no subscription skus, this half counts as done at once. If both lists are
            // empty, this notify returns early, and the consumable branch's notify then emits the
            // unchanged list.
            subscriptionReady.element = true
            notifyProductList(callback, this, packageList, productMap, subscriptionReady, consumableReady)
        }

        if (consumableList.isNotEmpty()) {
            consumableReady.element = false
            BBPayHttpApi.obtainProductInfo(
                context, PriceType.CONSUMABLE, consumableList,
                ConsumableProductCallback(
                    callback, this, packageList, productMap, consumableReady, subscriptionReady
                )
            )
        } else {
            consumableReady.element = true
            notifyProductList(callback, this, packageList, productMap, subscriptionReady, consumableReady)
        }

    }

    /**
     * Completes the subscription half of the join. Success and failure both mark the half as done,
     * so a failed query still lets the list emit, only without store prices for those skus.
     */
    class SubscriptionProductCallback(
        private val consumer: Consumer<List<VipPackageInfoBean>>,
        private val payLogic: HuaweiPayLogic,
        private val list: List<VipPackageInfoBean>,
        private val productMap: HashMap<String, ProductInfoForHuawei>,
        private val subscriptionReady: Ref.BooleanRef,
        private val consumableReady: Ref.BooleanRef
    ) : ISuccessCallback<Map<String, ProductInfoForHuawei>> {

        override fun onSuccess(result: Map<String, ProductInfoForHuawei>?) {
            if (result != null) {
                productMap.putAll(result)
            }
            subscriptionReady.element = true
            notifyProductList(
                consumer, payLogic, list, productMap, subscriptionReady, consumableReady
            )
        }

        override fun onFail(e: Exception) {
            subscriptionReady.element = true
            notifyProductList(
                consumer, payLogic, list, productMap, subscriptionReady, consumableReady
            )
        }
    }

    /**
     * Mirrors the subscription callback for consumables. Its constructor takes the consumable flag
     * first, but it passes both flags to notifyProductList in subscription-then-consumable order.
     */
    class ConsumableProductCallback(
        private val consumer: Consumer<List<VipPackageInfoBean>>,
        private val payLogic: HuaweiPayLogic,
        private val list: List<VipPackageInfoBean>,
        private val productMap: HashMap<String, ProductInfoForHuawei>,
        private val consumableReady: Ref.BooleanRef,
        private val subscriptionReady: Ref.BooleanRef,
    ) : ISuccessCallback<Map<String, ProductInfoForHuawei>> {

        override fun onSuccess(result: Map<String, ProductInfoForHuawei>?) {
            if (result != null) {
                productMap.putAll(result)
            }
            consumableReady.element = true
            notifyProductList(
                consumer, payLogic, list, productMap, subscriptionReady, consumableReady
            )
        }

        override fun onFail(e: Exception) {
            consumableReady.element = true
            notifyProductList(
                consumer, payLogic, list, productMap, subscriptionReady, consumableReady
            )
        }
    }

    companion object {
        // 订阅与消耗型商品信息都返回后，再合并价格并回调
        @JvmStatic
        @Synchronized
        private fun notifyProductList(
            consumer: Consumer<List<VipPackageInfoBean>>,
            payLogic: HuaweiPayLogic,
            list: List<VipPackageInfoBean>,
            productMap: Map<String, ProductInfoForHuawei>,
            subscriptionReady: Ref.BooleanRef,
            consumableReady: Ref.BooleanRef
        ) {
            if (!subscriptionReady.element) return
            if (!consumableReady.element) return

            payLogic.logDebug("华为的套餐信息：${JsonUtil.toJson(productMap)}")
            payLogic.logDebug("BB的套餐信息：${JsonUtil.toJson(list)}")

            val resultList = ArrayList<VipPackageInfoBean>()
            list.forEach { bean ->
                val info = productMap[bean.apple_ProductID]
                info?.let {
                    // The first branch turns micro-unit prices into decimals. For example,
                    // microsPrice 6000000 gives 6.0; round(6.0) - 6.0 is 0, so price becomes "6".
                    // A value of 6500000 gives 6.5 and stays "6.5". The trial price is stored as
                    // the raw Double.
                    if (TextUtils.equals("",info.currency)) {
                        val trialPrice = info.subSpecialPriceMicros / (1000f * 1000f).toDouble()
                        val price = info.microsPrice / (1000f * 1000f).toDouble()
                        val result = if (round(price) - price == 0.0) {
                            price.toLong().toString()
                        } else {
                            price.toString()
                        }
                        bean.price = result
                        bean.trialPrice = trialPrice
                    } else {
                        // Otherwise the store's formatted price string is used, preferring
                        // subSpecialPrice when it is non-empty. The shared useCurrencyPrice flag
                        // is cleared here for every later reader.
                        bean.price = if (TextUtils.isEmpty(info.subSpecialPrice)) {
                            info.price
                        } else {
                            info.subSpecialPrice
                        }
                        PayManager2.useCurrencyPrice = false
                    }
                }
                resultList.add(bean)
            }
            consumer.accept(resultList)
        }
    }

    override fun huaweiPay(
        activity: Activity,
        fromGame: Boolean,
        productID: String,
        priceTypeCode: Int,
        sku: String,
        childGoodsAmount: Int,
        listener: IThirdPayListener
    ) {
        // Maps the numeric code to a PriceType. Anything other than SUBSCRIPTION is passed as a
        // one-time purchase sku.
        val priceType = PayBaseUtils.convertPriceType(priceTypeCode)
        val onePurchaseSku = arrayListOf<String>()
        val subscribeSku = arrayListOf<String>()
        if (priceType == PriceType.SUBSCRIPTION) {
            subscribeSku.add(productID)
        } else {
            onePurchaseSku.add(productID)
        }

        // Initialisation is repeated for each purchase with only this product. No purchase
        // callback is given, both consume flags are false, and the payment itself starts only from
        // HuaweiInitCallback.onSuccess.
        BBPayHttpApi.initHuawei(
            activity,
            onePurchaseSku, subscribeSku,
            HuaweiInitCallback(
                activity,
                listener, productID, sku, priceType, fromGame, childGoodsAmount, this
            ), null, false, false
        )
    }

    /**
     * Carries the purchase parameters across the asynchronous init so they can be put into a
     * PayBean.
     */
    class HuaweiInitCallback(
        private val activity: Activity?,
        private val listener: IThirdPayListener?,
        private val goodsId: String,
        private val sku: String,
        private val priceType: PriceType,
        private val fromGame: Boolean,
        private val childGoodsAmount: Int,
        private val huaweiPayLogic: HuaweiPayLogic
    ) : ISuccessCallback<Boolean> {

        /**
         * The Boolean result is ignored, so any success goes on to pay.
         */
        override fun onSuccess(result: Boolean) {
            val payBean = PayBean()
            payBean.goodsId = goodsId
            payBean.sku = sku
            payBean.priceType = priceType
            payBean.payType = PayType.HUAWEI
            // Name, description and amount are left blank or zero here; goodsId, sku and priceType
            // identify the product.
            payBean.productName = ""
            payBean.productDesc = ""
            payBean.amount = 0
            payBean.isFromGame = fromGame
            // accountId is rendered through a string template, so it becomes a string whatever its
            // type.
            payBean.accountId = "${AccountManager.getUserData().accountId}"
            payBean.childGoodsAmount = childGoodsAmount
            BBPayHttpApi.pay(activity, payBean, HuaweiPayCallback(listener, payBean))
        }

        override fun onFail(e: Exception?) {
            // A null listener or a null exception ends the call silently, so the caller hears
            // nothing in those cases.
            if (listener == null) return
            if (e == null) return
            // An exception whose message is exactly "CANCEL" is reported as code 2 with empty
            // text. Any other message is reported as code 2 with the region-not-supported text.
            if ("CANCEL" == e.message) {
                huaweiPayLogic.logDebug("")
                listener.payFailure(2, "")
            } else {
                huaweiPayLogic.logDebug("pay :onFail 当前区域不支持支付")
                listener.payFailure(2, "当前区域不支持支付")
            }
        }
    }

    /**
     * Turns IPayCallback events into IThirdPayListener calls. Cancel maps to payCancel. The
     * failure paths map to payFailure with code 2, where onFail joins code and message (1 and "x"
     * give "1x"). An owned product maps to code 4, and only onServerSuccess maps to paySuccess.
     */
    class HuaweiPayCallback(
        private val payListener: IThirdPayListener?, private val payBean: PayBean
    ) : IPayCallback {

        private val logTag = "pay_business_huawei_pay_tag"

        override fun onCancel() {
            logDebug("pay onCancel")
            payListener?.payCancel()
        }

        override fun onFail(code: Int, message: String) {
            logDebug("pay onFail code:$code, message:$message")
            payListener?.payFailure(2, "$code$message")
        }

        override fun onQrCodeCancel() {
            logDebug("pay onQrCodeCancel")
        }

        override fun onProductOwned() {
            logDebug("pay onProductOwned")
            if (payListener != null) {
                val desc: String = when {
                    payBean.priceType === PriceType.SUBSCRIPTION -> {
                        ""
                    }

                    else -> {
                        ""
                    }
                }

                payListener.payFailure(4, desc)

            }
        }

        override fun onQrcode(list: List<Pair<PayType, String>>) {
        }

        override fun onServerFail(message: String) {
            logDebug("pay onServerFail message:$message")
            payListener?.payFailure(2, "$message")
        }

        /**
         * Client-side success only logs; paySuccess waits for the server-side confirmation in
         * onServerSuccess.
         */
        override fun onSuccess(type: PayType, payOrderInfo: PayOrderInfoBean) {
            logDebug("pay onSuccess")
        }

        override fun onServerSuccess(type: PayType, payOrderInfo: PayOrderInfoBean) {
            logDebug("pay onServerSuccess")
            if (payListener != null) {
                // Only merchantNo and tradeNo are copied from the store order info into the app's
                // order bean.
                val payOrderInfoBean = BBPayOrderInfo()
                payOrderInfoBean.merchantNo = payOrderInfo.merchantNo
                payOrderInfoBean.tradeNo = payOrderInfo.tradeNo
                payListener?.paySuccess(payOrderInfoBean)
            }
        }

        override fun onRequestSuccess() {

        }

        override fun onRequestFail() {

        }

        fun log(msg: String) = logDebug(msg)

    /**
     * Prefixes the message with logTag and writes only in debug builds, under the shared business
     * tag.
     */
    private fun logDebug(msg: String) {
            val message = "$logTag, $msg"
            if (BBHelper.isDebug()) {
                LogUtil.d("bb_pay_business_tag", StringConcatHelper.concat("", message))
            }
        }
    }

    /**
     * Single-package overload: wraps the bean in a one-element list and reuses the full lookup and
     * merge.
     */
    override fun obtainHuaweiProductInfo(
        packageBean: VipPackageInfoBean,
        callback: Consumer<MutableList<VipPackageInfoBean?>>
    ) {
        obtainHuaweiProductInfo(mutableListOf(packageBean)) { callback.accept(it.toMutableList()) }
    }

    /**
     * Uses the current activity. BooleanObserverCallback only ever calls onNext, passing true on
     * success and false on failure.
     */
    override fun consumeOwnedPurchaseWithNotConsumable(observer: Observer<Boolean>) {
        val context = PayManager2.mBusiness.getCurrentActivity()
        BBPayHttpApi.consumeOwnedPurchaseWithNotConsumable(
            context,
            BooleanObserverCallback(observer)
        )
    }

    class BooleanObserverCallback(private val observer: Observer<Boolean>?) :
        ISuccessCallback<Any> {

        override fun onSuccess(result: Any?) {
            observer?.onNext(true)
        }

        override fun onFail(e: Exception) {
            observer?.onNext(false)
        }

    }

    override fun obtainPurchase(
        skuIds: List<String>, consumer: Consumer<Map<String, SimplePriceBean>?>
    ) {
        // An empty sku list is answered at once with an empty map, and no store query is made.
        if (skuIds.isNullOrEmpty()) {
            consumer?.accept(mutableMapOf())
            return
        }
        val context = PayManager2.mBusiness.getCurrentActivity()
        // Skus are queried as NONCONSUMABLE. The lambda adapts the callback's non-null-map
        // consumer to the caller's nullable one.
        BBPayHttpApi.obtainProductInfo(
            context, PriceType.NONCONSUMABLE, skuIds,
            PurchaseListCallback(skuIds, this, Consumer { consumer.accept(it) })
        )
    }

    class PurchaseListCallback(
        private val skus: List<String>,
        private val payLogic: HuaweiPayLogic,
        private val consumer: Consumer<Map<String, SimplePriceBean>>?
    ) : ISuccessCallback<Map<String, ProductInfoForHuawei>> {

        /**
         * Walks the requested skus rather than the result, so the map holds only the requested
         * skus the store returned, in request order.
         */
        override fun onSuccess(result: Map<String, ProductInfoForHuawei>) {
            val resultMap = mutableMapOf<String, SimplePriceBean>()
            skus.forEach { sku ->
                val info = result[sku] ?: return@forEach
                val bean = SimplePriceBean()
                if (TextUtils.equals("",info.currency)) {
                    bean.priceTag = ""
                    // Applies the same micro-unit conversion as notifyProductList to both the
                    // current and the original price. For example, originalMicroPrice 12000000
                    // becomes "12", and 12990000 becomes "12.99".
                    val price = info.microsPrice / (1000f * 1000f).toDouble()
                    val originPrice = info.originalMicroPrice / (1000f * 1000f).toDouble()
                    val priceResult = if (round(price) - price == 0.0) {
                        price.toLong().toString()
                    } else {
                        price.toString()
                    }
                    val originPriceResult = if (round(originPrice) - originPrice == 0.0) {
                        originPrice.toLong().toString()
                    } else {
                        originPrice.toString()
                    }
                    bean.price = priceResult
                    bean.originPrice = originPriceResult
                } else {
                    // In this branch the currency code becomes the price tag, and the formatted
                    // price prefers subSpecialPrice. The original local price is copied, and
                    // useCurrencyPrice is cleared.
                    bean.priceTag = info.currency
                    bean.price = if (TextUtils.isEmpty(info.subSpecialPrice)) {
                        info.price
                    } else {
                        info.subSpecialPrice
                    }
                    bean.originPrice = info.originalLocalPrice
                    PayManager2.useCurrencyPrice = false
                }
                bean.des = info.productDesc
                bean.name = info.productName
                resultMap[sku] = bean
            }
            consumer?.accept(resultMap)
        }

        /**
         * Failure looks the same to the caller as no results: the consumer gets an empty map.
         */
        override fun onFail(e: Exception) {
            consumer?.accept(mutableMapOf())
        }

    }

    override fun showHuaweiSubscriptionManagerPage() {
        val context = PayManager2.mBusiness.getCurrentActivity()
        // Opens the store's subscription page from the current activity, with no result callback.
        BBPayHttpApi.showSubscription(context, null)
    }

    override fun hasHuaweiSubscription(
        localSku: List<String>,
        observer: Observer<Boolean>
    ) {
        // An empty list is answered with false at once, and no store query is made.
        if (localSku != null && localSku.isEmpty()) {
            observer?.onNext(false)
            return
        }

        logDebug("hasHuaweiSubscription localSku: ${Gson().toJson(localSku)}")

        val skuList = ArrayList<String>()
        val context = PayManager2.mBusiness.getCurrentActivity()
        // Owned subscriptions are fetched for localSku, but the result is checked against the
        // separate skuList given to the callback.
        BBPayHttpApi.obtainOwnedPurchasesWithSubscription(context, localSku,
            SubscriptionCheckCallback(skuList, observer)
        )
    }

    internal class SubscriptionCheckCallback(
        private val skuList: ArrayList<String>,
        private val observer: Observer<Boolean>?
    ) : ISuccessCallback<Map<String, Boolean>> {
        /**
         * Emits true at the first sku in skuList whose entry is Boolean true. Absent, false or
         * non-Boolean entries are skipped; if none matches, false is emitted once.
         */
        override fun onSuccess(result: Map<String, Boolean>?) {
            val remoteSubMap = result as Map<*, *>
            for (sku in skuList) {
                if (remoteSubMap.containsKey(sku)) {
                    val isSubValid = remoteSubMap[sku]
                    if (isSubValid is Boolean && isSubValid) {
                        observer?.onNext(true)
                        return
                    }
                }
            }
            observer?.onNext(false)
        }

        /**
         * Failure surfaces as onError with a service-unavailable message. The other observers in
         * this class only report false on failure.
         */
        override fun onFail(e: Exception) {
            observer?.onError(Throwable("当前服务不可用，请稍后重试!"))
        }
    }

    fun log(msg: String) = logDebug(msg)

    /**
     * Logs only in debug builds, under the shared business tag and without a class prefix.
     */
    private fun logDebug(msg: String) {
        if (BBHelper.isDebug()) {
            LogUtil.d("bb_pay_business_tag", StringConcatHelper.concat("", msg))
        }
    }

}
