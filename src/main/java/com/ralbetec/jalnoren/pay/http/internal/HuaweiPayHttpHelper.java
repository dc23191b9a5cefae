/*
 * Connects a Huawei in-app payment manager with a merchant server (AServer). The manager class is
 * loaded by reflection from a manifest meta-data name, and the server delivers goods and confirms
 * orders. A purchase starts in startPay and goes to the manager's buy. Results come back through
 * BuyResultCallback, and non-consumable results are checked with isDeliveredInServer, delivered
 * with repeateDeliverProductInServer and confirmed by polling in repeatePayConfirm. init and
 * queryPurchases restore earlier purchases from caller product ids plus ids recorded in shared
 * preferences. All state is static and shared across calls: the manager, the retry counters, the
 * query and restore callbacks, the token list and a debug system property flag that can switch
 * restore off.
 */
package com.ralbetec.jalnoren.pay.http.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.ralbetec.jalnoren.pay.DeveloperPayloadData;
import com.ralbetec.jalnoren.pay.IHuaweiBuyResultCallback;
import com.ralbetec.jalnoren.pay.IHuaweiOwnedPurchasesWithConsumableCallback;
import com.ralbetec.jalnoren.pay.IHuaweiPayManager;
import com.ralbetec.jalnoren.pay.ISuccessCallback;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.PriceType;
import com.ralbetec.jalnoren.pay.ProductInfoForHuawei;
import com.ralbetec.jalnoren.pay.http.IPayCallback;
import com.ralbetec.jalnoren.pay.http.PayHuaweiListBean;
import com.ralbetec.jalnoren.pay.http.PayOrderInfoBean;
import com.ralbetec.jalnoren.pay.http.server.AServer;
import com.ralbetec.jalnoren.pay.http.server.platform.PlatformServer;
import com.ralbetec.jalnoren.pay.http.util.NetworkUtils;
import com.ralbetec.jalnoren.pay.http.util.SPUtil;
import com.ralbetec.jalnoren.pay.internal.IResultCallback;
import com.ralbetec.jalnoren.pay.internal.LogUtil;
import com.ralbetec.jalnoren.pay.internal.SubscriptionBean;
import com.ralbetec.jalnoren.pay.internal.ThreadHelper;
import com.ralbetec.jalnoren.pay.internal.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiPayHttpHelper {

    /**
     * Set only by getRestore from a debug system property. When true, queryPurchases skips all
     * three restore queries and getHuaweiNonconsumablePayData returns an empty list. It is reread
     * at class load, in getHuaweiNonconsumablePayData and in restorePayInHuaweiWhenManual, so a
     * change to the property takes effect on those calls without a restart.
     */
    private static boolean JALNOREN_PAY_DISABLE_RESTORE = false;

    /**
     * Key, inside the preferences file "BabyP", of a Gson JSON string for PayHuaweiListBean: a map
     * from product id to the price type recorded when that product was bought through startPay.
     */
    private static final String PAY_DATA = "PAY_DATA";
    //华为支付轮询确认次数
    public static final int MAX_CONFIRM_TIMES = 3;
    //华为支付轮询确认间隔时间（毫秒）
    public static final int CONFIRM_PERIOD_DELAY = 1000;
    //华为支付受前确认时延（毫秒）
    private static final int CONFIRM_DELAY = 3 * 1000;

    //华为支付发货最大次数
    public static final int HUAWEI_MAX_DELIVER_TIMES = 5;
    //华为支付发货间隔时间（毫秒）
    private static final int HUAWEI_DELIVER_DELAY = 5 * 1000;

    /**
     * Replaced wholesale by the listener that registerPurchaseTokenListener installs, and emptied
     * by consumeOwnedPurchaseWithNotConsumable after it has dispatched a consume for each token. A
     * null value means no listener result has arrived yet.
     */
    private static List<String> mPurchaseTokenList = null;

    /**
     * Counts failed confirm checks in repeatePayConfirm. It is reset to 0 before each confirm
     * chain starts, and being static it is shared by every chain.
     */
    private static int mConfirmTimes = 0;
    /**
     * Counts failed delivery attempts in both repeateDeliverProductInServer variants. startPay,
     * the redelivery branch of handleOnSuccessNotConsumable and RestorePayWithHistoryCallback
     * reset it to 0 before a chain begins.
     */
    private static int mHuaweiDeliverTimes = 0;

    static {
        // Loads the restore switch once when the class is first used, before any static method can
        // check it.
        getRestore();
    }


    /**
     * Only the exact value "1" disables restore. A null from a failed read, or any other text,
     * leaves restore enabled. The raw value is logged at error level so it appears in ordinary
     * logs.
     */
    public static void getRestore() {
        String str_restore = getProp("debug.babybuspaydisablerestore");
        Log.e("BBSPay","debug.babybuspaydisablerestore " + str_restore);
        JALNOREN_PAY_DISABLE_RESTORE = "1".equals(str_restore);
    }



    /**
     * Runs the Android getprop shell command as a child process and returns the first line it
     * prints, or null if exec or reading throws IOException, or if the command prints nothing.
     */
    public static String getProp(String name){
        String line = null;
        BufferedReader input = null;
        java.lang.Process p = null;
        try{
            // Runtime.exec splits this single string on whitespace, so the property name is passed
            // to getprop as its own argument only when it contains no spaces.
            p = Runtime.getRuntime().exec("getprop "+name);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            // Closing here and again in finally is harmless, because closing an already closed
            // BufferedReader does nothing. The finally block also destroys the process so it does
            // not outlive the read.
            input.close();
        }
        catch (IOException ex){
            return null;
        }
        finally{
            if (input != null){
                try{
                    input.close();
                }
                catch (IOException e){
                    e.printStackTrace();
                }
            }
            if (p != null){
                p.destroy();
            }
        }
        return line;
    }


    /**
     * The one manager shared by every call. It is created lazily in getInstance(Activity) and
     * never set back to null in this class, not even by destroy. Each Activity-taking call rebinds
     * it to that activity.
     */
    private static IHuaweiPayManager mIHuaweiPayManager = null;

    /**
     * Set by restorePayInHuaweiWhenManual and cleared by startPay. While it is set,
     * obtainOwnedPurchasesWithConsumable reuses it instead of building a new adapter, so
     * consumable restore results feed the manual restore's one-shot callback.
     */
    private static IHuaweiOwnedPurchasesWithConsumableCallback mRestoreHuaweiOwnedPurchasesWithConsumableCallback = null;

    /**
     * Receives the outcome of non-consumable restore and confirm chains.
     * obtainOwnedPurchasesWithNotConsumable fills it only when it is null,
     * restorePayInHuaweiWhenManual always overwrites it, and nothing here clears it. The first
     * callback registered therefore stays until a manual restore replaces it.
     */
    private static ISuccessCallback<Boolean> mQueryPurchasesCallback = null;

    /**
     * A read-modify-write of the stored map. Putting by product id means buying the same id again
     * replaces its entry, so the price type from the latest buy wins. For example, A recorded as
     * CONSUMABLE and then bought as NONCONSUMABLE ends up stored as NONCONSUMABLE. Any exception,
     * such as malformed stored JSON, is logged and nothing is written.
     */
    private static void addHuaweiPayData(Context context, PriceType priceType, String productId) {
        try {
            final String saveString = SPUtil.getString(context, "BabyP", PAY_DATA, "");
            LogUtil.i("HuaweiPayHttpHelper addHuaweiPayData saveString:" + saveString);
            PayHuaweiListBean payListBean;
            if (!TextUtils.isEmpty(saveString)) {
                // If the stored text is not valid JSON for the bean, Gson throws here. The catch
                // below then leaves the stored string untouched, so one bad value blocks every
                // later add until it is overwritten elsewhere.
                payListBean = new Gson().fromJson(saveString, PayHuaweiListBean.class);
            } else {
                payListBean = new PayHuaweiListBean();
            }

            PayHuaweiListBean.PayHuaweiBean payHuaweiBean = new PayHuaweiListBean.PayHuaweiBean(priceType, productId);

            // Assumes getMap never returns null. Both a freshly constructed bean and a parsed one
            // are used through it directly.
            payListBean.getMap().put(productId, payHuaweiBean);
            final String result = new Gson().toJson(payListBean);
            LogUtil.i("HuaweiPayHttpHelper addHuaweiPayData result:" + result);

            SPUtil.putString(context, "BabyP", PAY_DATA, result);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Same load and save pattern as addHuaweiPayData. Removing an id that is not present just
     * rewrites the same map. Its only caller is BuyResultCallback.onReturn, and only while the
     * network is connected.
     */
    private static void removeHuaweiPayData(Context context, String productId) {
        try {
            final String saveString = SPUtil.getString(context, "BabyP", PAY_DATA, "");
            LogUtil.i("HuaweiPayHttpHelper removeHuaweiPayData saveString:" + saveString);
            PayHuaweiListBean payListBean;
            if (!TextUtils.isEmpty(saveString)) {
                payListBean = new Gson().fromJson(saveString, PayHuaweiListBean.class);
            } else {
                payListBean = new PayHuaweiListBean();
            }

            payListBean.getMap().remove(productId);
            final String result = new Gson().toJson(payListBean);
            LogUtil.i("HuaweiPayHttpHelper removeHuaweiPayData result:" + result);

            SPUtil.putString(context, "BabyP", PAY_DATA, result);
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * Returns the recorded NONCONSUMABLE ids that are not already in contrastProductIdList, so the
     * caller can append them without duplicates. Example: stored {A:NONCONSUMABLE, B:CONSUMABLE,
     * C:NONCONSUMABLE} with contrast [A] gives [C]. The result is empty when nothing is stored,
     * when restore is disabled or when parsing fails. It is never null.
     */
    private static List<String> getHuaweiNonconsumablePayData(Context context, List<String> contrastProductIdList) {
        List<String> result = new ArrayList<>();
        try {
            final String saveString = SPUtil.getString(context, "BabyP", PAY_DATA, "");
            LogUtil.i("HuaweiPayHttpHelper getHuaweiNonconsumablePayData saveString:" + saveString);

            // Rereads the property on each call, so the disable check just below sees the current
            // value rather than the one loaded at class initialisation.
            getRestore();
            if (!TextUtils.isEmpty(saveString)) {
                if ( !JALNOREN_PAY_DISABLE_RESTORE) {
                    PayHuaweiListBean payListBean;

                    payListBean = new Gson().fromJson(saveString, PayHuaweiListBean.class);

                    for (PayHuaweiListBean.PayHuaweiBean payHuaweiBean : payListBean.getMap().values()) {
                        // contrastProductIdList must not be null, since contains is called on it.
                        // Its only caller, getProductIdWithNotConsumable, replaces a null list
                        // with an empty one first.
                        if (payHuaweiBean.getPriceType() == PriceType.NONCONSUMABLE && !contrastProductIdList.contains(payHuaweiBean.getProductId())) {
                            result.add(payHuaweiBean.getProductId());
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        LogUtil.i("HuaweiPayHttpHelper getHuaweiNonconsumablePayData result:" + Utils.objectToString(result));
        return result;
    }

    /**
     * Returns the manager only if it already exists, and never creates it. It is used where no
     * Activity is available (payload parsing, error text), so those paths fall back to defaults
     * before the first Activity-based call.
     */
    private synchronized static IHuaweiPayManager getInstance() {
        return mIHuaweiPayManager;
    }

    /**
     * Creates the manager on first use. It returns null when the manifest names no class or
     * reflection fails. Failures are not cached, so every later call repeats the lookup.
     * setActivity runs on every call, even when the instance already existed, so the manager
     * always works with the most recent caller's activity.
     */
    private synchronized static IHuaweiPayManager getInstance(Activity activity) {
        if (mIHuaweiPayManager == null) {
            String className = getPlatformClassName(activity, PayType.HUAWEI);
            if (TextUtils.isEmpty(className)) {
                LogUtil.e(PayType.HUAWEI.name() + " no support");
                return null;
            }
            mIHuaweiPayManager = newInstance(className, activity);
            if (mIHuaweiPayManager == null) {
                LogUtil.e(PayType.HUAWEI.name() + " no support");
                return null;
            }
        }
        mIHuaweiPayManager.setActivity(activity);
        return mIHuaweiPayManager;
    }

    /**
     * Loads the named class and requires it to implement IHuaweiPayManager: asSubclass throws
     * ClassCastException otherwise. It then calls a static getInstance(Activity) on it.
     * getDeclaredMethod ignores inherited methods, so that factory must be declared in the named
     * class itself. Every exception is swallowed and turned into null.
     */
    private static IHuaweiPayManager newInstance(String className, Activity activity) {
        try {
            Class<? extends IHuaweiPayManager> myClass = Class.forName(className).asSubclass(IHuaweiPayManager.class);
            Method method = myClass.getDeclaredMethod("getInstance", Activity.class);
            method.setAccessible(true);
            return (IHuaweiPayManager) method.invoke(null, activity);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reads the application meta-data entry named "BBS_SPECIAL_PAY_" plus the enum name, for
     * example BBS_SPECIAL_PAY_HUAWEI for PayType.HUAWEI. It returns null when the app has no
     * meta-data bundle or lacks that key.
     */
    private static String getPlatformClassName(Context context, PayType payType) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("BBS_SPECIAL_PAY_" + payType.name());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    //收银台传入非消耗型支付和收银台购买过的非消耗型支付
    private static List<String> getProductIdWithNotConsumable(Context context,
                                                              List<String> consoleProductIdList) {
        // The caller's list object is extended and returned rather than copied, so it must be
        // mutable. Example: console list [A] with stored non-consumables A and C returns the same
        // list object, now [A, C]. A null input yields a new list holding just the stored ids.
        List<String> productIdList = consoleProductIdList;
        if (productIdList == null) {
            productIdList = new ArrayList<>();
        }

        //content：收银台购买过的非消耗型支付
        List<String> huaweiProductIdList = getHuaweiNonconsumablePayData(context, productIdList);
        productIdList.addAll(huaweiProductIdList);
        return productIdList;
    }

    /**
     * Starts the consumable restore. Nothing is reported to queryPurchasesCallback when no manager
     * can be created, because no adapter is then handed to anything.
     */
    private static void obtainOwnedPurchasesWithConsumable(Activity activity,
                                                           AServer server,
                                                           ISuccessCallback<Boolean> queryPurchasesCallback) {
        LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithConsumable");
        //查询消耗型权益

        IHuaweiOwnedPurchasesWithConsumableCallback huaweiOwnedPurchasesWithConsumableCallback = mRestoreHuaweiOwnedPurchasesWithConsumableCallback;
        // With no manual restore pending, a new adapter reports straight to the given callback,
        // which may itself be null.
        if (huaweiOwnedPurchasesWithConsumableCallback == null) {
            huaweiOwnedPurchasesWithConsumableCallback = new HuaweiOwnedPurchasesWithConsumableCallback(activity, queryPurchasesCallback, server);
        }

        if (getInstance(activity) != null) {
            getInstance(activity).obtainOwnedPurchasesWithConsumable(huaweiOwnedPurchasesWithConsumableCallback);
        }
    }

    /**
     * Adapter the manager drives for owned consumables. isDelivered and deliverProduct forward
     * each purchase to the server. The final signal (onSuccess, onNoConsumable or onFail) goes to
     * consumableCallback, which is then set to null, so at most one of the three ever reaches it.
     */
    static class HuaweiOwnedPurchasesWithConsumableCallback implements IHuaweiOwnedPurchasesWithConsumableCallback {
        private Activity activity;
        private ISuccessCallback<Boolean> consumableCallback;
        private AServer server;

        public HuaweiOwnedPurchasesWithConsumableCallback(Activity activity,
                                                          ISuccessCallback<Boolean> consumableCallback,
                                                          AServer server) {
            this.activity = activity;
            this.server = server;
            this.consumableCallback = consumableCallback;
        }

        @Override
        public void deliverProduct(String productId, String purchaseToken, String inAppPurchaseDataStr, String inAppPurchaseDataSignature, IResultCallback<Boolean> resultCallback) {
            LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithConsumable deliverProduct purchaseToken:" + purchaseToken + ",inAppPurchaseDataStr:" + inAppPurchaseDataStr + ",inAppPurchaseDataSignature:" + inAppPurchaseDataSignature + ",productId:" + productId);
            // Starts a delivery chain with no initial delay. It does not reset
            // mHuaweiDeliverTimes, so it continues from whatever count the shared counter
            // currently holds.
            repeateDeliverProductInServer(activity, inAppPurchaseDataStr, inAppPurchaseDataSignature, server, resultCallback, 0);
        }

        @Override
        public void isDelivered(String purchaseToken, String inAppPurchaseDataStr, IResultCallback<Boolean> resultCallback) {
            LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithConsumable isDelivered purchaseToken:" + purchaseToken + ",inAppPurchaseDataStr:" + inAppPurchaseDataStr);
            LogUtil.test("处理华为消耗型商品-isDelivered");
            // A server error and a "not delivered" answer both become false for the manager. The
            // manager therefore cannot tell a failed check from an undelivered purchase.
            isDeliveredInServer(activity, inAppPurchaseDataStr, server, new Callback<Boolean>() {
                @Override
                public void fail(String errorMsg) {
                    LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithConsumable isDeliveredInServer fail:" + errorMsg);
                    if (resultCallback != null) {
                        resultCallback.onResult(false);
                    }
                }

                @Override
                public void success(Boolean result) {
                    LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithConsumable isDeliveredInServer success:" + result);
                    if (resultCallback != null) {
                        resultCallback.onResult(result);
                    }
                }
            });
        }

        @Override
        public void onFail(Exception exception) {
            LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithConsumable, type=" + PriceType.CONSUMABLE + ", " + (exception != null ? exception.getMessage() : ""));
            if (consumableCallback != null) {
                LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithConsumable, tonFail");
                consumableCallback.onFail(exception);
                // Setting the callback to null here and in the other two signals keeps a late
                // second signal from reporting a different outcome to the same caller.
                consumableCallback = null;
            }
        }

        @Override
        public void onNoConsumable() {
            LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithConsumable onNoConsumable");
            if (consumableCallback != null) {
                LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithConsumable onNoConsumable:consumableCallback");
                // false means there was no consumable to restore. onSuccess below sends true
                // instead.
                consumableCallback.onSuccess(false);
                consumableCallback = null;
            }
        }

        @Override
        public void onSuccess() {
            LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithConsumable onSuccess");
            if (consumableCallback != null) {
                consumableCallback.onSuccess(true);
                LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithConsumable onSuccess:onSuccess");
                consumableCallback = null;
            }
        }
    }


    /**
     * Asks the manager which of productIdList are owned. The result map is keyed by product id,
     * and each Pair holds the purchase data string and its signature. Each owned id is checked
     * with the server through handleOnSuccessNotConsumable with a null pay callback, so its
     * outcome surfaces only through mQueryPurchasesCallback. onFail just logs, so no callback
     * fires on that path.
     */
    private static void obtainOwnedPurchasesWithNotConsumable(Activity activity,
                                                              List<String> productIdList,
                                                              AServer server,
                                                              ISuccessCallback<Boolean> queryPurchasesCallback) {
        LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithNotConsumable, productIdList:" + Utils.objectToString(productIdList));

        //查询非消耗型权益
        LogUtil.test("处理华为消耗型商品-obtainOwnedPurchasesWithNotConsumable");
        if (getInstance(activity) != null) {

            // Filled only when empty, so a callback already installed, for example by
            // restorePayInHuaweiWhenManual, keeps receiving results instead of the one passed in.
            if (mQueryPurchasesCallback == null){
                mQueryPurchasesCallback = queryPurchasesCallback;
            }

            getInstance(activity).obtainOwnedPurchasesWithNotConsumable(productIdList, new ISuccessCallback<Map<String, Pair<String, String>>>() {
                @Override
                public void onFail(Exception exception) {
                    LogUtil.i("obtainOwnedPurchases, type=" + PriceType.NONCONSUMABLE + ", " + exception.getMessage());
                }

                @Override
                public void onSuccess(Map<String, Pair<String, String>> map) {
                    boolean isLoad = false;
                    // Loops over the requested ids, not the map keys, so entries returned for
                    // other ids are ignored. Each owned id starts its own server chain, and each
                    // of those chains can report true separately.
                    for (String productId : productIdList) {
                        if (map.containsKey(productId)) {
                            LogUtil.i("HuaweiPayHttpHelper obtainOwnedPurchasesWithNotConsumable, type=" + PriceType.NONCONSUMABLE + ", onSuccess " + productId);
                            isLoad = true;
                            //已购买
                            handleOnSuccessNotConsumable(map.get(productId).first, map.get(productId).second, server, activity, null);
                        }
                    }
                    // false is sent only when none of the requested ids is owned. When some are,
                    // their server chains report later instead.
                    if (!isLoad && mQueryPurchasesCallback != null){
                        mQueryPurchasesCallback.onSuccess(false);
                    }
                }
            });
        }
    }

    /**
     * Consumes every token the token listener last supplied. All consumes share one
     * resultCallback, and the list is cleared right after they are dispatched. A second call
     * before new tokens arrive therefore takes the onFail branch. If no manager can be created,
     * the tokens are still cleared without any consume being sent.
     */
    public static void consumeOwnedPurchaseWithNotConsumable(Activity activity,
                                                             ISuccessCallback resultCallback){
        if (mPurchaseTokenList != null && !mPurchaseTokenList.isEmpty()) {
            for (String mPurchaseToken : mPurchaseTokenList) {
                if (getInstance(activity) != null) {
                    getInstance(activity).consumeOwnedPurchaseWithNotConsumable(mPurchaseToken, resultCallback);
                }
            }
            mPurchaseTokenList.clear();

        } else {
            resultCallback.onFail(new Exception("mPurchaseToken is null,restart this page for queryPurchases"));
        }
    }

    /**
     * Server path for a non-consumable purchase. First it asks whether the order is already
     * delivered. If yes, it reports success with the order ids. If not, it delivers with retries,
     * then waits CONFIRM_DELAY and polls for confirmation. An error from the first check goes
     * straight to onServerFail. Delivery that is still failing after every retry also ends in
     * onServerFail.
     */
    private static void handleOnSuccessNotConsumable(String inAppPurchaseDataStr,
                                                     String inAppDataSignature,
                                                     AServer mServer,
                                                     Activity activity,
                                                     IPayCallback payCallback) {
        LogUtil.i("handleOnSuccess inAppPurchaseDataStr:" + inAppPurchaseDataStr);
        LogUtil.test("处理华为消耗型商品-准备请求服务端");
        //如果购买成功
        isDeliveredInServer(activity, inAppPurchaseDataStr, mServer, new Callback<Boolean>() {
            @Override
            public void fail(String errorMsg) {
                if (payCallback != null) {
                    payCallback.onServerFail(errorMsg);
                }
            }

            @Override
            public void success(Boolean result) {
                LogUtil.i("handleOnSuccess success:" + result);
                if (result) {
                    if (payCallback != null) {
                        // Order ids come from the purchase's developerPayload. They are only
                        // filled for a PlatformServer; otherwise they keep DeveloperPayloadData's
                        // defaults.
                        DeveloperPayloadData data = getDataFromDeveloperPayload(inAppPurchaseDataStr, mServer);
                        PayOrderInfoBean payOrderInfoBean = new PayOrderInfoBean(data.orderId, data.comfirmOrderId);
                        LogUtil.i("handleOnSuccess payOrderInfoBean:" + payOrderInfoBean);
                        payCallback.onServerSuccess(PayType.HUAWEI, payOrderInfoBean);
                    }
                    if (mQueryPurchasesCallback != null){
                        mQueryPurchasesCallback.onSuccess(true);
                    }
                } else {
                    // Resets the shared counter so this purchase gets the full
                    // HUAWEI_MAX_DELIVER_TIMES attempts.
                    mHuaweiDeliverTimes = 0;
                    repeateDeliverProductInServer(activity, inAppPurchaseDataStr, inAppDataSignature, mServer, new IResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean result) {
                            LogUtil.test("请求服务端接口，确认订单：");
                            if (result) {
                                //发货成功回调轮询确认订单接口
                                mConfirmTimes = 0;
                                // Example timeline: delivery succeeds at time t, the first confirm
                                // check runs at t+3000 ms, and later checks follow 1000 ms apart.
                                // With MAX_CONFIRM_TIMES 3, the checks fall at about t+3 s, t+4 s
                                // and t+5 s before giving up.
                                repeatePayConfirm(activity, inAppPurchaseDataStr, mServer, payCallback, CONFIRM_DELAY);
                            } else {
                                if (payCallback != null) {
                                    payCallback.onServerFail("订单确认失败");
                                }
                            }
                        }
                    },0);
                }
            }
        });
    }

    /**
     * Runs one delivery attempt on the UI thread after delay ms. On false it increments the shared
     * counter and posts another attempt 5000 ms later. Callers reset the counter to 0 first. Trace
     * from 0: after the fifth failure the counter is 5, which is not below 5, so the result is
     * false after five attempts and four waits, about 20 s. result gets exactly one value per
     * chain.
     */
    private static void repeateDeliverProductInServer(Activity activity,
                                                      String inAppPurchaseDataStr,
                                                      String inAppPurchaseDataSignature,
                                                      AServer mServer,
                                                      IResultCallback<Boolean> result,
                                                      int delay) {
        LogUtil.i("repeateDeliverProductInServer inAppPurchaseDataStr:" + inAppPurchaseDataStr + ",delay:" + delay);
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("repeateDeliverProductInServer deliverProductInServer:" + inAppPurchaseDataStr);
                deliverProductInServer(activity, inAppPurchaseDataStr, inAppPurchaseDataSignature, mServer, new IResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean res) {
                        if (res) {
                            LogUtil.i("deliverProductInServer onResult true, mHuaweiDeliverTimes:" + mHuaweiDeliverTimes);
                            if (result != null) {
                                result.onResult(true);
                            }
                        } else {
                            mHuaweiDeliverTimes++;
                            if (mHuaweiDeliverTimes < HUAWEI_MAX_DELIVER_TIMES) {
                                LogUtil.i("deliverProductInServer fail, mHuaweiDeliverTimes:" + mHuaweiDeliverTimes);
                                repeateDeliverProductInServer(activity, inAppPurchaseDataStr, inAppPurchaseDataSignature, mServer, result, HUAWEI_DELIVER_DELAY);
                            } else {
                                LogUtil.i("deliverProductInServer onResult false, mHuaweiDeliverTimes:" + mHuaweiDeliverTimes);
                                if (result != null) {
                                    result.onResult(false);
                                }
                            }
                        }
                    }
                });
            }
        }, delay);
    }


    /**
     * Builds the server delivery call from one purchase. The ids, sku and price type come from its
     * developerPayload, and the data string is sent as a one-item list with its signature. The
     * server's boolean is passed through. A server fail, or any exception thrown while building or
     * making the call, becomes false.
     */
    private static void deliverProductInServer(Activity activity,
                                               String inAppPurchaseDataStr,
                                               String inAppPurchaseDataSignature,
                                               AServer mServer,
                                               IResultCallback<Boolean> result) {
        try {
            DeveloperPayloadData developerPayloadData = getDataFromDeveloperPayload(inAppPurchaseDataStr, mServer);
            String orderId = developerPayloadData.orderId;
            String comfirmOrderId = developerPayloadData.comfirmOrderId;
            String providerCode = developerPayloadData.providerCode;
            String productId = developerPayloadData.sku;
            int type = developerPayloadData.priceType;

            List<String> inAppPurchaseDataList = new ArrayList<>();
            inAppPurchaseDataList.add(inAppPurchaseDataStr);

            mServer.deliverProduct(activity, orderId, comfirmOrderId, providerCode, inAppPurchaseDataList, productId, type, inAppPurchaseDataSignature, new Callback<Boolean>() {
                @Override
                public void fail(String errorMsg) {
                    if (result != null) {
                        result.onResult(false);
                    }
                }

                @Override
                public void success(Boolean response) {
                    if (result != null) {
                        result.onResult(response);
                    }
                }
            });
        } catch (Exception e) {
            if (result != null) {
                result.onResult(false);
            }
            LogUtil.e("deliverProduct developerPayload parse fail, inAppPurchaseDataStr:" + inAppPurchaseDataStr, e);
        }
    }

    /**
     * Batch form: sorts the caller's list in place, newest purchaseTime first, and takes the order
     * ids from the newest entry. An entry missing purchaseTime counts as 0 and sorts last. Entries
     * that fail to parse compare as equal. An empty list makes get(0) throw, which the catch turns
     * into false.
     */
    @Deprecated
    private static void deliverProductInServer(Activity activity,
                                               List<String> inAppPurchaseDataStrList,
                                               List<String> inAppPurchaseDataSignatureList,
                                               AServer mServer,
                                               IResultCallback<Boolean> result) {
        try {
            // 按购买时间从新到旧排序
            Collections.sort(inAppPurchaseDataStrList, new Comparator<String>() {
                @Override
                public int compare(String s1, String s2) {
                    try {
                        JSONObject json1 = new JSONObject(s1);
                        JSONObject json2 = new JSONObject(s2);
                        long time1 = json1.optLong("purchaseTime");
                        long time2 = json2.optLong("purchaseTime");
                        return Long.compare(time2, time1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });

            DeveloperPayloadData developerPayloadData = getDataFromDeveloperPayload(inAppPurchaseDataStrList.get(0), mServer);
            mServer.deliverProduct(activity, developerPayloadData.orderId, developerPayloadData.comfirmOrderId, developerPayloadData.providerCode, inAppPurchaseDataStrList, developerPayloadData.sku, developerPayloadData.priceType,
                    inAppPurchaseDataSignatureList.size() > 1 ? inAppPurchaseDataSignatureList.get(0) : "",
                    new Callback<Boolean>() {
                        @Override
                        public void fail(String errorMsg) {
                            if (result != null) {
                                result.onResult(false);
                            }
                        }

                        @Override
                        public void success(Boolean response) {
                            if (result != null) {
                                result.onResult(response);
                            }
                        }
                    });
        } catch (Exception e) {
            if (result != null) {
                result.onResult(false);
            }
            LogUtil.e("deliverProduct developerPayload parse fail, inAppPurchaseDataStr:" + Utils.objectToString(inAppPurchaseDataStrList), e);
        }
    }

    /**
     * List-based twin of the retry loop above. It has the same attempt count and 5000 ms spacing
     * and uses the same shared mHuaweiDeliverTimes counter.
     */
    @Deprecated
    private static void repeateDeliverProductInServer(Activity activity,
                                                      List<String> inAppPurchaseDataStrList,
                                                      List<String> inAppPurchaseDataSignatureList,
                                                      AServer mServer,
                                                      IResultCallback<Boolean> result,
                                                      int delay) {
        LogUtil.i("repeateDeliverProductInServer inAppPurchaseDataStr:" + Utils.objectToString(inAppPurchaseDataStrList) + ",delay:" + delay);
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("repeateDeliverProductInServer deliverProductInServer:" + Utils.objectToString(inAppPurchaseDataStrList));
                deliverProductInServer(activity, inAppPurchaseDataStrList, inAppPurchaseDataSignatureList, mServer, new IResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean res) {
                        if (res) {
                            LogUtil.i("deliverProductInServer onResult true, mHuaweiDeliverTimes:" + mHuaweiDeliverTimes);
                            if (result != null) {
                                result.onResult(true);
                            }
                        } else {
                            mHuaweiDeliverTimes++;
                            if (mHuaweiDeliverTimes < HUAWEI_MAX_DELIVER_TIMES) {
                                LogUtil.i("deliverProductInServer fail, mHuaweiDeliverTimes:" + mHuaweiDeliverTimes);
                                repeateDeliverProductInServer(activity, inAppPurchaseDataStrList, inAppPurchaseDataSignatureList, mServer, result, HUAWEI_DELIVER_DELAY);
                            } else {
                                LogUtil.i("deliverProductInServer onResult false, mHuaweiDeliverTimes:" + mHuaweiDeliverTimes);
                                if (result != null) {
                                    result.onResult(false);
                                }
                            }
                        }
                    }
                });
            }
        }, delay);
    }

    /**
     * Polls the server's delivered check on the UI thread after delay ms. true reports the order
     * ids to payCallback and true to mQueryPurchasesCallback. false increments mConfirmTimes and
     * retries after CONFIRM_PERIOD_DELAY until MAX_CONFIRM_TIMES checks have failed. A server
     * error ends the chain at once, with no retry. Callers reset mConfirmTimes first.
     */
    private static void repeatePayConfirm(Activity activity,
                                          String inAppPurchaseDataStr,
                                          AServer mServer,
                                          IPayCallback payCallback,
                                          long delay) {
        LogUtil.i("repeatePayConfirm inAppPurchaseDataStr:" + inAppPurchaseDataStr + ",delay:" + delay);
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("repeatePayConfirm isDeliveredInServer:" + inAppPurchaseDataStr);
                isDeliveredInServer(activity, inAppPurchaseDataStr, mServer, new Callback<Boolean>() {
                    @Override
                    public void fail(String errorMsg) {
                        if (payCallback != null) {
                            payCallback.onServerFail(errorMsg);
                        }
                    }

                    @Override
                    public void success(Boolean response) {
                        if (response) {
                            if (payCallback != null) {
                                DeveloperPayloadData data = getDataFromDeveloperPayload(inAppPurchaseDataStr, mServer);
                                PayOrderInfoBean payOrderInfoBean = new PayOrderInfoBean(data.orderId, data.comfirmOrderId);
                                LogUtil.i("repeatePayConfirm onServerSuccess payOrderInfoBean:" + payOrderInfoBean);
                                payCallback.onServerSuccess(PayType.HUAWEI, payOrderInfoBean);
                            }

                            if (mQueryPurchasesCallback != null){
                                mQueryPurchasesCallback.onSuccess(true);
                            }
                        } else {
                            mConfirmTimes++;
                            if (mConfirmTimes < MAX_CONFIRM_TIMES) {
                                LogUtil.i("payConfirm fail, mConfirmTimes:" + mConfirmTimes);
                                repeatePayConfirm(activity, inAppPurchaseDataStr, mServer, payCallback, CONFIRM_PERIOD_DELAY);
                            } else {
                                LogUtil.i("payConfirm onServerFail, mConfirmTimes:" + mConfirmTimes);
                                if (payCallback != null) {
                                    payCallback.onServerFail("订单确认失败");
                                }
                            }
                        }
                    }
                });
            }
        }, delay);
    }

    /**
     * Derives the order ids from the purchase data and asks the server whether they are already
     * delivered. getDataFromDeveloperPayload handles its own parse errors, so this catch mainly
     * covers exceptions from reading the returned data or from a synchronous throw in
     * mServer.isDelivered. Both are reported to callback as a parse failure.
     */
    private static void isDeliveredInServer(Activity activity,
                                            String inAppPurchaseDataStr,
                                            AServer mServer,
                                            Callback<Boolean> callback) {
        try {
            DeveloperPayloadData developerPayloadData = getDataFromDeveloperPayload(inAppPurchaseDataStr, mServer);
            mServer.isDelivered(activity, developerPayloadData.orderId, developerPayloadData.comfirmOrderId, callback);
        } catch (Exception e) {
            if (callback != null) {
                callback.fail("程序错误，请联系客服。错误信息：支付数据解析失败");
            }
            LogUtil.e("isDelivered developerPayload parse fail, inAppPurchaseDataStr", e);
        }
    }


    /**
     * Each listener call replaces mPurchaseTokenList with the list the manager supplies.
     * queryPurchases registers it every time, including when restore is disabled.
     */
    @Deprecated
    private static void registerPurchaseTokenListener(Activity activity) {
        if (getInstance(activity) != null) {
            getInstance(activity).registerPurchaseTokenListener(new IResultCallback<List<String>>() {
                @Override
                public void onResult(List<String> res) {
                    mPurchaseTokenList = res;
                }
            });
        }
    }

    /**
     * Sets the public key, then asks the manager whether the service is ready. Only when that
     * readiness query succeeds does queryPurchases run. On failure, or when no manager can be
     * created, no purchase query starts.
     */
    public static void init(Activity activity,
                            String publicKey,
                            List<String> nonconsumableProductIdList,
                            List<String> subscriptionProductIdList,
                            ISuccessCallback queryIsReadyCallback,
                            ISuccessCallback<Boolean> queryPurchasesCallback,
                            AServer server,
                            boolean isSandbox,
                            boolean disableQueryPurchases) {
        LogUtil.i("HuaweiPayHttpHelper, init");
        if (getInstance(activity) != null) {
            getInstance(activity).setPublicKey(publicKey);
        }
        Utils.printStackTrace();
        if (getInstance(activity) != null) {
            getInstance(activity).queryIsReady(isSandbox, new ISuccessCallback<Boolean>() {
                @Override
                public void onFail(Exception exception) {
                    LogUtil.i("queryIsReady onFail, " + (exception != null ? exception.getMessage() : ""));
                    if (queryIsReadyCallback != null) {
                        queryIsReadyCallback.onFail(exception);
                    }
                }

                @Override
                public void onSuccess(Boolean aBoolean) {
                    LogUtil.i("queryIsReady result  " + aBoolean);
                    if (queryIsReadyCallback != null) {
                        queryIsReadyCallback.onSuccess(aBoolean);
                    }
                    // Runs for both true and false readiness values. Only onFail skips the
                    // purchase query.
                    queryPurchases(activity, nonconsumableProductIdList, subscriptionProductIdList, server, disableQueryPurchases, queryPurchasesCallback);
                }
            });
        }
    }

    /**
     * Unless restore is disabled by the property or by disableQueryPurchases, starts three
     * independent queries: owned consumables, owned non-consumables (the caller's ids plus stored
     * ids) and subscriptions. Their results arrive in any order. The token listener is registered
     * in every case.
     */
    public static void queryPurchases(Activity activity,
                                      List<String> nonconsumableProductIdList,
                                      List<String> subscriptionProductIdList,
                                      AServer server,
                                      boolean disableQueryPurchases,
                                      ISuccessCallback<Boolean> queryPurchasesCallback) {
        LogUtil.i("HuaweiPayHttpHelper queryPurchases disableQueryPurchases:" + disableQueryPurchases);

        // Uses the flag value from the most recent getRestore, not a fresh read.
        if (!JALNOREN_PAY_DISABLE_RESTORE && !disableQueryPurchases) {
            //查询消耗型权益
            obtainOwnedPurchasesWithConsumable(activity, server, queryPurchasesCallback);

            LogUtil.i("HuaweiPayHttpHelper queryPurchases getProductIdWithNotConsumable before:" + Utils.objectToString(nonconsumableProductIdList));
            //content：查询非消耗型权益列表
            List<String> productIdWithNotConsumableList = getProductIdWithNotConsumable(activity, nonconsumableProductIdList);
            // getProductIdWithNotConsumable never returns null, so only the empty case occurs.
            // That case reports through the shared mQueryPurchasesCallback, not the parameter, so
            // nothing is reported while that field is still null.
            if (productIdWithNotConsumableList == null || productIdWithNotConsumableList.isEmpty()) {
                //游戏初始化时，不需要再回调该接口告知是否查询成功
                if (mQueryPurchasesCallback != null) {
                    mQueryPurchasesCallback.onSuccess(false);
                }
            } else {
                LogUtil.i("HuaweiPayHttpHelper queryPurchases getProductIdWithNotConsumable after:" + Utils.objectToString(productIdWithNotConsumableList));
                obtainOwnedPurchasesWithNotConsumable(activity, productIdWithNotConsumableList, server, queryPurchasesCallback);
            }

            //查询订阅型权益
            if (subscriptionProductIdList != null && !subscriptionProductIdList.isEmpty()) {
                // A null callback means subscription results from this query are discarded here.
                querySubscriptions(activity, subscriptionProductIdList, null);
            }
        }

        registerPurchaseTokenListener(activity);
    }

    /**
     * Direct pass-through to the manager. The callback is never invoked when no manager can be
     * created.
     */
    public static void obtainOwnedPurchasesWithSubscription(Activity activity, List<String> productIdList, ISuccessCallback<Map<String, Boolean>> callback) {
        if (getInstance(activity) != null) {
            getInstance(activity).obtainOwnedPurchasesWithSubscription(productIdList, callback);
        }
    }

    /**
     * Direct pass-through to the manager. As above, callback is not called when the manager is
     * unavailable.
     */
    public static void obtainProductInfo(Activity activity, PriceType priceType, List<String> productIdList, ISuccessCallback<Map<String, ProductInfoForHuawei>> callback) {
        if (getInstance(activity) != null) {
            getInstance(activity).obtainProductInfo(priceType, productIdList, callback);
        }
    }

    /**
     * Resets the delivery counter, uploads an earlier order log if one exists, and logs the new
     * orderId to file. It then reduces developerPayload, clears any pending manual-restore
     * adapter, records the product in preferences and starts the buy. The record is written before
     * buy so that a non-consumable stays restorable even if the result never returns.
     */
    public static void startPay(Activity activity,
                                String orderId,
                                String comfirmOrderId,
                                String developerPayload,
                                String productId,
                                PriceType priceType,
                                IPayCallback mPayCallback,
                                AServer server) {
        mHuaweiDeliverTimes = 0;

        if (LogUtil.orderFileExist()){
            // 上传之前的日志文件
            UploadLog.uploadLogForReset(activity,server);
        }
        //写到日志文件
        LogUtil.writeOrderId(orderId);

        // Replaces the caller's payload with the reduced form that is actually passed to buy.
        developerPayload = setDeveloperPayload(activity, orderId, comfirmOrderId, developerPayload, productId, priceType, server);

        // Cleared so later consumable queries build their own adapter instead of reporting to an
        // earlier manual restore.
        mRestoreHuaweiOwnedPurchasesWithConsumableCallback = null;
        if (getInstance(activity) != null) {
            addHuaweiPayData(activity, priceType, productId);
            getInstance(activity).buy(priceType, productId, developerPayload, new BuyResultCallback(activity, priceType, mPayCallback, server));
        }
    }

    /**
     * Thin pass-through that lets callers upload the log file with the same server.
     */
    public static void uploadLogFile(Activity activity, AServer server) {
        UploadLog.uploadLogFile(activity, server);
    }


    /**
     * For a PlatformServer, expects developerPayload to be a JSON object and returns its
     * developerPayload field as text. optString gives "" when the field is absent. Example:
     * {"developerPayload":"abc","x":1} returns "abc". Non-JSON input, or any other server type,
     * gives "".
     */
    private static String setDeveloperPayload(Activity activity, String orderId, String comfirmOrderId, String developerPayload, String productId, PriceType priceType, AServer server) {

        try {
            if (server instanceof PlatformServer) {
                try {
                    JSONObject orderSubJson = new JSONObject(developerPayload);
                    developerPayload = orderSubJson.optString("developerPayload");
                } catch (JSONException e) {
                    LogUtil.e(e);
                    developerPayload = "";
                }
            } else {
                developerPayload = "";
            }
        } catch (Exception e) {
            LogUtil.e(e);
            developerPayload = "";
        }
        return developerPayload;
    }


    /**
     * For a PlatformServer, parses the purchase data, reads its developerPayload string as JSON,
     * and takes merchantNo as orderId and tradeNo as comfirmOrderId. The remaining fields come
     * from the manager's own parse, and providerCode is set to "". For other servers, before the
     * manager exists or on a parse error, it returns an empty DeveloperPayloadData.
     */
    private static DeveloperPayloadData getDataFromDeveloperPayload(String inAppPurchaseDataStr,
                                                                    AServer mServer) {
        DeveloperPayloadData data = new DeveloperPayloadData();
        try {
            JSONObject inAppPurchaseDataJson = new JSONObject(inAppPurchaseDataStr);
            String developerPayload = inAppPurchaseDataJson.optString("developerPayload");
            if (mServer instanceof PlatformServer) {
                JSONObject developerPayloadJson = new JSONObject(developerPayload);
                String orderId = developerPayloadJson.optString("merchantNo");
                String comfirmOrderId = developerPayloadJson.optString("tradeNo");

                if (getInstance() != null) {
                    // This replaces the object created above, so the sku and price type used for
                    // delivery come from the manager, while the two ids come from the nested
                    // payload.
                    data = getInstance().getDeveloperPayloadData(inAppPurchaseDataStr);
                    data.orderId = orderId;
                    data.comfirmOrderId = comfirmOrderId;
                    data.providerCode = "";
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return data;
    }

    /**
     * Pass-through; callback is not called when no manager can be created.
     */
    public static void querySubscriptions(Activity activity, ISuccessCallback<List<SubscriptionBean>> callback) {
        if (getInstance(activity) != null) {
            getInstance(activity).querySubscription(callback);
        }
    }

    /**
     * 查询订阅型权益
     */
    public static void querySubscriptions(Activity activity, List<String> subscriptionProductIdList, IResultCallback<Map<String, Boolean>> callback) {
        // A failure is turned into an empty map, so once a manager exists the callback always
        // receives a map and never an error.
        if (getInstance(activity) != null) {
            getInstance(activity).obtainOwnedPurchasesWithSubscription(subscriptionProductIdList, new ISuccessCallback<Map<String, Boolean>>() {
                @Override
                public void onFail(Exception exception) {
                    if (callback != null) {
                        callback.onResult(new HashMap<>());
                    }
                }

                @Override
                public void onSuccess(Map<String, Boolean> map) {
                    if (callback != null) {
                        callback.onResult(map);
                    }
                }
            });
        }
    }

    /**
     * Pass-through to the manager; does nothing if none can be created.
     */
    public static void showSubscription(Activity activity, String productId) {
        if (getInstance(activity) != null) {
            getInstance(activity).showSubscription(productId);
        }
    }

    /**
     * Lets the manager release its resources. The static reference is kept, so a later call reuses
     * the same instance.
     */
    public static void destroy(Activity activity) {
        if (getInstance(activity) != null) {
            getInstance(activity).destroy();
        }
    }

    /**
     * Forwards activity results to the manager unchanged; they are dropped when no manager can be
     * created.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (getInstance(activity) != null) {
            getInstance(activity).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Handles the history restore result: a pair of purchase data strings and their signatures. An
     * empty or null list reports false straight away. Otherwise all purchases are delivered as one
     * batch with retries, and the final boolean is reported through onSuccess. Failures from the
     * manager go to onFail.
     */
    @Deprecated
    static class RestorePayWithHistoryCallback implements ISuccessCallback<Pair<List<String>, List<String>>> {

        private Activity activity;
        private ISuccessCallback callback;
        private AServer server;

        public RestorePayWithHistoryCallback(Activity activity, ISuccessCallback callback, AServer server) {
            this.activity = activity;
            this.callback = callback;
            this.server = server;
        }

        @Override
        public void onFail(Exception exception) {
            if (callback != null) {
                callback.onFail(exception);
            }
        }

        @Override
        public void onSuccess(Pair<List<String>, List<String>> pair) {

            final List<String> inAppPurchaseDataStrList = pair.first;
            final List<String> inAppPurchaseDataSignatureList = pair.second;
            if (inAppPurchaseDataStrList == null || inAppPurchaseDataStrList.isEmpty()) {
                if (callback != null) {
                    callback.onSuccess(false);
                }
                return;
            }
            // Resets the shared counter so the batch gets the full five attempts.
            mHuaweiDeliverTimes = 0;
            repeateDeliverProductInServer(activity, inAppPurchaseDataStrList, inAppPurchaseDataSignatureList, server, new IResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean res) {
                    if (callback != null) {
                        if (res) {
                            callback.onSuccess(true);
                        } else {
                            callback.onSuccess(false);
                        }
                    }
                }
            },0);
        }
    }

    /**
     * Starts the history restore through the manager. Results go through
     * RestorePayWithHistoryCallback, and nothing happens without a manager.
     */
    @Deprecated
    public static void restoreConsumablePayWithHistory(Activity activity,
                                                       ISuccessCallback<Boolean> callback,
                                                       AServer server) {
        if(getInstance(activity) != null){
            getInstance(activity).restoreConsumablePayWithHistory(activity, new RestorePayWithHistoryCallback(activity, callback, server));
        }
    }

    /**
     * Hands the saved sign to the manager with the same BuyResultCallback that startPay uses, so a
     * recovered purchase follows the normal purchase result path.
     */
    public static void restorePayInHuaweiWhenKill(Activity activity, String paySign, PriceType priceType, IPayCallback payCallback, AServer server) {
        if(getInstance(activity) != null){
            getInstance(activity).restorePayInHuaweiWhenKill(paySign, priceType, new BuyResultCallback(activity, priceType, payCallback, server));
        }
    }

    /**
     * Ensures a manual restore answers once, whichever comes first: a success, a failure or the
     * timeout. It is volatile so the timeout runnable and the result callbacks see each other's
     * writes.
     */
    private static volatile boolean has_return = false;

    /**
     * Installs one callback as both the consumable restore adapter's target and
     * mQueryPurchasesCallback, then arms an 8000 ms timeout. It starts no query itself; it only
     * answers when later query calls use these static fields. The first true wins, and any onFail
     * answers at once.
     */
    public static void restorePayInHuaweiWhenManual(Activity activity, ISuccessCallback<Boolean> callback, AServer server) {

        // Refreshes the disable flag that the next queryPurchases call checks.
        getRestore();

        has_return = false;
        ISuccessCallback tempCallback = new ISuccessCallback<Boolean>() {
            int return_number = 0;
            @Override
            public void onFail(Exception e) {
                if (!has_return) {
                    has_return = true;
                    if (callback != null) {
                        LogUtil.e("restorePayInHuaweiWhenManual callback onFail,", e);
                        callback.onFail(e);
                    }
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                LogUtil.i("restorePayInHuaweiWhenManual onSuccess:" + result + ",has_return:" + has_return + ",return_number:" + return_number);
                if (!has_return) {
                    if (result) {
                        has_return = true;
                        if (callback != null) {
                            LogUtil.i("restorePayInHuaweiWhenManual callback onSuccess true");
                            callback.onSuccess(true);
                        }
                    } else {
                        // false must arrive twice before it is reported. Trace: the first false
                        // sees return_number 0 and raises it to 1; the second sees 1 and answers
                        // false. In the restore flow these two would be the consumable result and
                        // the non-consumable result.
                        if (return_number == 1) {
                            has_return = true;
                            if (callback != null) {
                                LogUtil.i("restorePayInHuaweiWhenManual callback onSuccess false");
                                callback.onSuccess(false);
                            }
                        }
                        return_number++;
                    }
                }
            }
        };

        mRestoreHuaweiOwnedPurchasesWithConsumableCallback = new HuaweiOwnedPurchasesWithConsumableCallback(activity, tempCallback, server);
        mQueryPurchasesCallback = tempCallback;

        // After 8000 ms, if no answer has been given yet, reports false. Every later result is
        // then ignored because has_return is already true.
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                if (!has_return) {
                    has_return = true;
                    if (callback != null) {
                        LogUtil.i("restorePayInHuaweiWhenManual callback timeout");
                        callback.onSuccess(false);
                    }
                }
            }
        }, 8000);

    }

    /**
     * Turns the manager's buy results into IPayCallback calls for one purchase. Consumables are
     * reported as both paid and server-confirmed at once, with no server call made here. Every
     * other price type reports onSuccess first and then goes through server verification, which
     * ends later in onServerSuccess or onServerFail.
     */
    static class BuyResultCallback implements IHuaweiBuyResultCallback {

        private PriceType priceType;
        private IPayCallback payCallback;
        private AServer server;
        private Activity activity;

        public BuyResultCallback(Activity activity, PriceType priceType,
                                 IPayCallback payCallback,
                                 AServer server) {
            this.activity = activity;
            this.priceType = priceType;
            this.payCallback = payCallback;
            this.server = server;
        }

        @Override
        public void onCancel() {
            LogUtil.i("BuyResultCallback buy, onCancel");
            if (payCallback != null) {
                payCallback.onCancel();
            }
        }

        @Override
        public void onSuccess(String inAppPurchaseDataStr, String inAppDataSignature) {
            LogUtil.i("BuyResultCallback buy onSuccess inAppPurchaseDataStr:" + inAppPurchaseDataStr + " inAppDataSignature:" + inAppDataSignature + " priceType:" + priceType);
            // Consumables skip isDelivered and delivery here, so onServerSuccess follows onSuccess
            // straight away with the payload's order ids.
            if (priceType == PriceType.CONSUMABLE) {
                if (payCallback != null) {
                    DeveloperPayloadData data = getDataFromDeveloperPayload(inAppPurchaseDataStr, server);
                    PayOrderInfoBean payOrderInfoBean = new PayOrderInfoBean(data.orderId, data.comfirmOrderId);
                    LogUtil.i("BuyResultCallback buy onSuccess payOrderInfoBean:" + payOrderInfoBean);
                    payCallback.onSuccess(PayType.HUAWEI, payOrderInfoBean);
                    payCallback.onServerSuccess(PayType.HUAWEI, payOrderInfoBean);
                }
            } else {
                if (payCallback != null) {
                    DeveloperPayloadData data = getDataFromDeveloperPayload(inAppPurchaseDataStr, server);
                    PayOrderInfoBean payOrderInfoBean = new PayOrderInfoBean(data.orderId, data.comfirmOrderId);
                    LogUtil.i("BuyResultCallback buy onSuccess payOrderInfoBean:" + payOrderInfoBean);
                    payCallback.onSuccess(PayType.HUAWEI, payOrderInfoBean);
                }
                LogUtil.test("处理华为消耗型商品-handleOnSuccessNotConsumable");
                // Passes the real payCallback, so unlike the restore path the server outcome
                // reaches the payer as well.
                handleOnSuccessNotConsumable(inAppPurchaseDataStr, inAppDataSignature, server, activity, payCallback);
            }
        }

        @Override
        public void onFail(int errorCode) {
            LogUtil.i("BuyResultCallback buy, onFail :" + errorCode);
            // Left as "" if the manager has never been created, so payCallback still gets a
            // non-null message.
            String errorMessage = "";
            if (getInstance() != null) {
                errorMessage = getInstance().getErrorMessage(errorCode);
            }
            // Consumables also get onServerFail, matching their success branch where both
            // callbacks fire. Other types get only onFail.
            if (priceType == PriceType.CONSUMABLE) {
                if (payCallback != null) {
                    payCallback.onFail(errorCode, errorMessage);
                    payCallback.onServerFail(errorMessage);
                }
            } else {
                if (payCallback != null) {
                    payCallback.onFail(errorCode, errorMessage);
                }
            }
        }

        @Override
        public void onProductOwned() {
            LogUtil.i("BuyResultCallback buy, onProductOwned");
            if (payCallback != null) {
                payCallback.onProductOwned();
            }
        }

        @Override
        public void onReturn(String productId) {
            // The record is dropped only while online. Offline, the product stays in preferences
            // and remains in the non-consumable restore list.
            if (NetworkUtils.isNetworkConnected()) {
                removeHuaweiPayData(activity, productId);
            }
        }
    }
}
