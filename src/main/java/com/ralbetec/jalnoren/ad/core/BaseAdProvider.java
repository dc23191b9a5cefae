/*
 * Serves as the base of one ad network provider. It tracks that network's SDK start-up, holds back
 * ad requests until start-up ends, and then sends each ad format's load, show, close, destroy and
 * bidding calls to a helper kept per request parameter. A subclass supplies the SDK start-up
 * through the abstract init and picks the helper class per request through getHelperClass.
 * BaseHelperProvider creates and stores the helpers. Requests that arrive before or during
 * start-up wait in mInitCallbackList and are replayed on the UI thread once mInitCallback reports
 * success or failure. Each method first offers the call to the Robust PatchProxy and runs its own
 * body only when no patch handles it.
 */
package com.ralbetec.jalnoren.ad.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseBannerHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseFloatingBannerHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseFullVideoHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseInterstitialHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseRewardVideoHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseSplashHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseVideoPatchHelper;
import com.ralbetec.jalnoren.ad.core.internal.provider.BaseHelperProvider;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.reflect.Array;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Each instance holds a single init state, so all ad formats on one provider share one start-up
 * outcome and one app id. Every load method goes through checkInit, so no load reaches a helper
 * before that state is success.
 */
public abstract class BaseAdProvider {
    /**
     * These are the init states stored in mInitStatus: NOT (1) is the starting value, DOING (2)
     * while the SDK starts, SUCCESS (3) after setInited and FAIL (4) for a failed start. The
     * methods compare mInitStatus against the bare numbers rather than these names, so the values
     * must stay as they are.
     */
    protected static final int INIT_DOING = 2;
    protected static final int INIT_FAIL = 4;
    protected static final int INIT_NOT = 1;
    protected static final int INIT_SUCCESS = 3;
    /**
     * Robust patch hook. When a patch is installed here, PatchProxy.proxy reports isSupported and
     * the patched code replaces the body of each method below that checks it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that a status written by setIniting or setInited on one thread is visible to
     * checkInit, initWrapper and isInited on other threads.
     */
    protected volatile int mInitStatus = 1;
    /**
     * Sent to listeners when init fails, as long as it is non-empty. When it is empty, checkInit
     * and the queued dispatch both send the generic CoreErrorCode.initFail message instead.
     */
    protected String mInitFailMessage = "";
    /**
     * Starts empty until setInited records an id. isInited reports success only for this exact id.
     */
    private String mAppId = "";
    /**
     * Keeps one helper per ad parameter. The load paths obtain helpers through getBaseHelper and
     * getInstance. The show, close, query, listener and bidding paths only look them up with get
     * and do nothing useful when none is stored.
     */
    protected BaseHelperProvider mBaseHelperProvider = new BaseHelperProvider();
    /**
     * Holds the requests waiting for init to finish, each with its listener and the callback that
     * resumes it. The list is synchronized because checkInit may add from any thread while the
     * UI-thread dispatch drains it through takeInitCallbacks.
     */
    protected List<InitCallbackData> mInitCallbackList = Collections.synchronizedList(new ArrayList());
    // Dispatches the init result to every queued request on the UI thread and empties the queue
    IInitCallback mInitCallback = new IInitCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onFail() {
            // When a patch handles onFail, no queued request is told anything by this body.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onFail()", new Class[0], Void.TYPE).isSupported) {
                // Posted to the UI thread, so listener failures and the per-request onFail
                // callbacks run there whatever thread reported the start-up result.
                ThreadHelper.postUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            // Iterates a snapshot that takeInitCallbacks has already removed from
                            // the shared queue. Requests added meanwhile land in the live list and
                            // do not disturb this iteration.
                            Iterator<InitCallbackData> iterator = BaseAdProvider.this.takeInitCallbacks().iterator();
                            while (iterator.hasNext()) {
                                InitCallbackData data = iterator.next();
                                if (data != null) {
                                    IAdListener.BaseListener baseListener = data.baseListener;
                                    if (baseListener != null) {
                                        String message = BaseAdProvider.this.mInitFailMessage;
                                        // Uses the generic init-failure text when the subclass
                                        // left mInitFailMessage empty.
                                        if (TextUtils.isEmpty(BaseAdProvider.this.mInitFailMessage)) {
                                            message = CoreErrorCode.getErrorMessage(CoreErrorCode.initFail);
                                        }
                                        // The listener is told twice, first as a failed request
                                        // and then as a failed ad, both with
                                        // CoreErrorCode.initFail. The callbacks queued by the load
                                        // methods have empty onFail bodies, so this is where a
                                        // queued caller learns of the failure.
                                        baseListener.onRequestFail(data.baseParam.getAdProviderType(), CoreErrorCode.initFail, message);
                                        baseListener.onFail(data.baseParam.getAdProviderType(), CoreErrorCode.initFail, message);
                                    }
                                    // The request's own callback is still told when its listener
                                    // was null, and the other way round.
                                    IInitCallback initCallback = data.initCallback;
                                    if (initCallback != null) {
                                        initCallback.onFail();
                                    }
                                }
                                // Removes the entry from the snapshot copy only; the shared list
                                // was already cleared by takeInitCallbacks.
                                iterator.remove();
                                // At the end of a batch, takes a fresh snapshot so requests queued
                                // while the batch ran, for example by a listener that retries a
                                // load, are served too. The loop stops once a snapshot comes back
                                // empty. Example: with two queued requests and one more added
                                // during dispatch, the loop handles a batch of two, then a batch
                                // of one, then finds an empty list.
                                if (!iterator.hasNext()) iterator = BaseAdProvider.this.takeInitCallbacks().iterator();
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onSuccess() {
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onSuccess()", new Class[0], Void.TYPE).isSupported) {
                ThreadHelper.postUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            // Like onFail, this drains snapshots. Only initCallback is called,
                            // because each load method's onSuccess does the helper lookup and the
                            // load itself.
                            Iterator<InitCallbackData> iterator = BaseAdProvider.this.takeInitCallbacks().iterator();
                            while (iterator.hasNext()) {
                                InitCallbackData data = iterator.next();
                                if (data != null) {
                                    IInitCallback initCallback = data.initCallback;
                                    if (initCallback != null) {
                                        initCallback.onSuccess();
                                    }
                                }
                                iterator.remove();
                                // Refills from the shared list until it is empty, so a request
                                // queued during this loop still receives onSuccess.
                                if (!iterator.hasNext()) iterator = BaseAdProvider.this.takeInitCallbacks().iterator();
                            }
                        }
                    }
                });
            }
        }
    };

    /**
     * Carries the outcome of SDK start-up. One instance, mInitCallback, is handed to the subclass
     * init. Each load method creates another to carry out its load once init has succeeded.
     */
    public interface IInitCallback {
        void onFail();

        void onSuccess();
    }

    /**
     * One waiting request. The parameter supplies the provider type for failure reports, the
     * listener receives init failures, and initCallback resumes the request. Any of the three may
     * be null; the dispatch checks the listener and callback, and the parameter is used whenever
     * the listener is non-null.
     */
    class InitCallbackData {
        AdParam.Base baseParam;
        IAdListener.BaseListener baseListener;
        IInitCallback initCallback;

        public InitCallbackData(AdParam.Base baseParam, IAdListener.BaseListener baseListener, IInitCallback initCallback) {
            this.baseParam = baseParam;
            this.baseListener = baseListener;
            this.initCallback = initCallback;
        }
    }

    /**
     * Returns the helper class that fits the parameter's ad format, or null when this network does
     * not serve it. On null, getBaseHelper returns null and the load methods report
     * adTypeNotSupport.
     */
    public abstract Class getHelperClass(Context context, AdParam.Base base);

    /**
     * Returns the network SDK version as dot-separated integers, which compareVersionString
     * compares part by part. A non-numeric part makes that comparison throw.
     */
    public abstract String getVersion();

    /**
     * Starts the network SDK and must report the outcome through the given callback. initWrapper
     * passes mInitCallback here, and that callback is what releases the queued requests.
     */
    public abstract void init(Context context, Activity activity, String appId, String appKey, IInitCallback initCallback);

    public abstract void updatePersonalData(boolean enabled);

    /**
     * Synchronized so concurrent callers enter one at a time. The status check decides whether to
     * start the SDK, replay a known outcome or do nothing.
     */
    private final synchronized void initWrapper(Context applicationContext, Activity activity, String appId, String appKey, IInitCallback initCallback) {
        // While the status is DOING the method returns quietly. Any request checkInit queued
        // before calling here is served by the start-up already running.
        if (!PatchProxy.proxy(new Object[]{applicationContext, activity, appId, appKey, initCallback}, this, changeQuickRedirect, false, "initWrapper(Context,Activity,String,String,BaseAdProvider$IInitCallback)", new Class[]{Context.class, Activity.class, String.class, String.class, IInitCallback.class}, Void.TYPE).isSupported && this.mInitStatus != 2) {
            // A known outcome is replayed to the given callback. Both callers pass mInitCallback,
            // so this drains the queue on the UI thread.
            if (this.mInitStatus == 3) {
                initCallback.onSuccess();
            } else if (this.mInitStatus == 4) {
                initCallback.onFail();
            } else {
                // Every status other than DOING, SUCCESS or FAIL ends here, including the starting
                // NOT. The activity is not forwarded (null goes in its place), and the shared
                // mInitCallback is passed rather than the initCallback argument.
                init(applicationContext, (Activity) null, appId, appKey, this.mInitCallback);
            }
        }
    }

    /**
     * Empty hook for subclasses that start from an AdConfig. It touches neither mInitStatus nor
     * the request queue.
     */
    public void init(Context context, AdConfig config) {
    }

    /**
     * Returns everything queued so far and empties the shared list in one step. The copy and clear
     * run under the list's own lock, which synchronizedList also takes for add, so no request
     * slips in between them and is lost, nor is any request returned twice.
     */
    private List<InitCallbackData> takeInitCallbacks() {
        synchronized (this.mInitCallbackList) {
            List<InitCallbackData> pending = new ArrayList<>(this.mInitCallbackList);
            this.mInitCallbackList.clear();
            return pending;
        }
    }

    /**
     * Explicit start-up entry point. Final so that subclasses cannot bypass initWrapper's state
     * checks. It queues no request of its own, so only requests already waiting are released when
     * the result arrives.
     */
    public final void init(Context context, String appId, String appKey) {
        if (!PatchProxy.proxy(new Object[]{context, appId, appKey}, this, changeQuickRedirect, false, "init(Context,String,String)", new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
            initWrapper(context, (Activity) null, appId, appKey, this.mInitCallback);
        }
    }

    /**
     * Empty hook. Helpers stay in mBaseHelperProvider unless the per-format destroy methods remove
     * them.
     */
    public void destroy(Context context) {
    }

    /**
     * Returns true only when init has succeeded and was recorded for the same app id. Example:
     * after setInited("a"), isInited("a") returns true, while isInited("b") logs the mismatch and
     * returns false. Before any successful init it returns false whatever the id.
     */
    public boolean isInited(String appId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{appId}, this, changeQuickRedirect, false, "isInited(String)", new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Logs only in the SUCCESS state, when the recorded id is non-null and differs from the
        // one asked about. The log text is built lazily inside the lambda.
        if (!(this.mInitStatus != 3 || this.mAppId == null || this.mAppId.equals(appId))) {
            LogUtil.i(() -> {
                PatchProxyResult logResult = PatchProxy.proxy(new Object[]{appId}, this, changeQuickRedirect, false, "lambda$isInited$0(String)", new Class[]{String.class}, String.class);
                if (logResult.isSupported) {
                    return (String) logResult.result;
                }
                return "mAppId is not same,last appid:" + this.mAppId + ",current appid:" + appId;
            });
        }
        return this.mInitStatus == 3 && this.mAppId.equals(appId);
    }

    /**
     * Marks start-up as running, so later checkInit calls queue their requests and initWrapper
     * returns early. It fires no callback and does not touch the queue.
     */
    public void setIniting() {
        this.mInitStatus = 2;
    }

    /**
     * Records success and the app id used by isInited. It does not release queued requests; that
     * happens only when mInitCallback.onSuccess runs.
     */
    public void setInited(String appId) {
        this.mInitStatus = 3;
        this.mAppId = appId;
    }

    /**
     * Compares getVersion() with the argument part by part as integers. The sign of the result
     * says which is newer, positive when this provider's version is higher. Example: "1.2.10"
     * against "1.2.3" matches 1 and 2, then compares 10 with 3 and returns 7. A plain text
     * comparison would have put "10" below "3".
     */
    public int compareVersionString(String rightVersion) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rightVersion}, this, changeQuickRedirect, false, "compareVersionString(String)", new Class[]{String.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        String leftVersion = getVersion();
        // A missing version on either side is rejected with InvalidParameterException rather than
        // being treated as older.
        if (rightVersion == null || leftVersion == null) {
            throw new InvalidParameterException("Null version string compare is not valid.");
        }
        try {
            // The dot is escaped because split takes a regular expression, and an unescaped "."
            // would match every character.
            String[] rightArray = rightVersion.split("\\.");
            String[] leftArray = leftVersion.split("\\.");
            // Only the common prefix is compared numerically. The result is the difference of the
            // first unequal parts, not just -1, 0 or 1.
            int minLength = Math.min(Array.getLength(rightArray), Array.getLength(leftArray));
            for (int i = 0; i < minLength; i++) {
                int rightValue = Integer.parseInt(rightArray[i]);
                int leftValue = Integer.parseInt(leftArray[i]);
                if (rightValue != leftValue) {
                    return leftValue - rightValue;
                }
            }
            // When every shared part matches, the longer version counts as newer. Example: "1.2.0"
            // against "1.2" returns 3 - 2 = 1, so a trailing zero makes the two unequal.
            return Array.getLength(leftArray) - Array.getLength(rightArray);
        } catch (NumberFormatException e) {
            // A part such as "2b", or an empty part from "1..2", fails parseInt and is rethrown as
            // InvalidParameterException carrying the parse error text.
            throw new InvalidParameterException("Version format not valid: " + e);
        }
    }

    /**
     * Used by every load path, by getBiddingPrice and by isNativeLoaded. Asks the subclass for a
     * helper class and lets BaseHelperProvider.getInstance supply the helper for this parameter.
     * For an unsupported format it returns null without calling the provider.
     */
    public BaseHelper getBaseHelper(Context context, AdParam.Base param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "getBaseHelper(Context,AdParam$Base)", new Class[]{Context.class, AdParam.Base.class}, BaseHelper.class);
        if (result.isSupported) {
            return (BaseHelper) result.result;
        }
        Class helperClass = getHelperClass(context, param);
        if (helperClass != null) {
            // getInstance receives the context and parameter as well as the class; what it returns
            // for a parameter that already has a helper is decided by BaseHelperProvider.
            return this.mBaseHelperProvider.getInstance(context, helperClass, param);
        }
        return null;
    }

    /**
     * Returns true only when a helper for this parameter is already stored and reports itself
     * loaded. It never asks getInstance, so it returns false before loadInterstitial has created a
     * helper and after destroyInterstitial has removed it.
     */
    public boolean isInterstitialLoaded(Context context, AdParam.Interstitial param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isInterstitialLoaded(Context,AdParam$Interstitial)", new Class[]{Context.class, AdParam.Interstitial.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseInterstitialHelper helper = (BaseInterstitialHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.isLoaded();
        }
        return false;
    }

    /**
     * Forwards to whatever helper is stored for the parameter, whatever its ad format; nothing
     * happens when none is stored. The activity is not passed on.
     */
    public void pause(Activity activity, AdParam.Base param) {
        if (!PatchProxy.proxy(new Object[]{activity, param}, this, changeQuickRedirect, false, "pause(Activity,AdParam$Base)", new Class[]{Activity.class, AdParam.Base.class}, Void.TYPE).isSupported) {
            BaseHelper helper = this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.pause();
            }
        }
    }

    /**
     * Counterpart of pause with the same lookup. A parameter that was never loaded, or was
     * destroyed, is ignored.
     */
    public void resume(Activity activity, AdParam.Base param) {
        if (!PatchProxy.proxy(new Object[]{activity, param}, this, changeQuickRedirect, false, "resume(Activity,AdParam$Base)", new Class[]{Activity.class, AdParam.Base.class}, Void.TYPE).isSupported) {
            BaseHelper helper = this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.resume();
            }
        }
    }

    /**
     * Tears down in order: close with the destroy flag set, then destroy the helper, then remove
     * it from the provider so later get lookups for this parameter no longer find it.
     */
    public void destroyInterstitial(Context context, AdParam.Interstitial param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyInterstitial(Context,AdParam$Interstitial)", new Class[]{Context.class, AdParam.Interstitial.class}, Void.TYPE).isSupported) {
            closeInterstitial(context, param, true);
            BaseHelper helper = (BaseInterstitialHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.destroy();
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "destroyInterstitial helper is null");
            }
            // Removal runs whether or not a helper was found.
            this.mBaseHelperProvider.remove(param);
        }
    }

    /**
     * Loading goes through checkInit. The load runs at once after a successful init, waits in the
     * queue while init is pending, or fails with initFail. The anonymous callback below does the
     * actual load.
     */
    public void loadInterstitial(final Context context, final AdParam.Interstitial param, final IAdListener.InterstitialListener listener) {
        if (!PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadInterstitial(Context,AdParam$Interstitial,IAdListener$InterstitialListener)", new Class[]{Context.class, AdParam.Interstitial.class, IAdListener.InterstitialListener.class}, Void.TYPE).isSupported) {
            checkInit(context, param, listener, new IInitCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onSuccess()", new Class[0], Void.TYPE).isSupported) {
                        // The helper is fetched only after init has succeeded. The cast assumes
                        // getHelperClass gave an interstitial helper class for an Interstitial
                        // parameter; any other type would throw ClassCastException here.
                        BaseInterstitialHelper helper = (BaseInterstitialHelper) BaseAdProvider.this.getBaseHelper(context, param);
                        if (helper != null) {
                            helper.load(context, param, listener);
                        } else if (listener != null) {
                            // With no helper class for this format, both listener methods receive
                            // adTypeNotSupport, the request failure first. A null listener means
                            // the failure goes unreported.
                            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                            listener.onFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                        }
                    }
                }

                // Left empty because init failures already reach the listener, either from
                // checkInit or from the queued dispatch in mInitCallback.
                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Returns the helper's own result, or false when nothing was loaded for this parameter. The
     * event listener and bean are passed straight through.
     */
    public boolean showInterstitial(Activity activity, AdParam.Interstitial param, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, baseAdEventListener, adNativeBean}, this, changeQuickRedirect, false, "showInterstitial(Activity,AdParam$Interstitial,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.Interstitial.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseInterstitialHelper helper = (BaseInterstitialHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.show(activity, baseAdEventListener, adNativeBean);
        }
        return false;
    }

    /**
     * This plain close passes false for destroy and leaves the helper registered in the provider.
     */
    public void closeInterstitial(Context context, AdParam.Interstitial param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeInterstitial(Context,AdParam$Interstitial)", new Class[]{Context.class, AdParam.Interstitial.class}, Void.TYPE).isSupported) {
            closeInterstitial(context, param, false);
        }
    }

    /**
     * The destroy flag goes to the helper's close; destroyInterstitial passes true before
     * destroying the helper itself. A missing helper is only logged, tagged with the placement id,
     * or with an empty tag for a null parameter.
     */
    public void closeInterstitial(Context context, AdParam.Interstitial param, boolean destroy) {
        if (!PatchProxy.proxy(new Object[]{context, param, new Byte(destroy ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "closeInterstitial(Context,AdParam$Interstitial,boolean)", new Class[]{Context.class, AdParam.Interstitial.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            BaseInterstitialHelper helper = (BaseInterstitialHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.close(context, destroy);
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "closeInterstitial helper is null");
            }
        }
    }

    /**
     * Follows the same init-gated flow as loadInterstitial, for the video patch format.
     */
    public void loadVideoPatch(final Context context, final AdParam.VideoPatch param, final IAdListener.VideoPatchListener listener) {
        if (!PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadVideoPatch(Context,AdParam$VideoPatch,IAdListener$VideoPatchListener)", new Class[]{Context.class, AdParam.VideoPatch.class, IAdListener.VideoPatchListener.class}, Void.TYPE).isSupported) {
            checkInit(context, param, listener, new IInitCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onSuccess()", new Class[0], Void.TYPE).isSupported) {
                        // The cast assumes getHelperClass maps a VideoPatch parameter to a
                        // BaseVideoPatchHelper subclass.
                        BaseVideoPatchHelper helper = (BaseVideoPatchHelper) BaseAdProvider.this.getBaseHelper(context, param);
                        if (helper != null) {
                            helper.load(context, param, listener);
                        } else if (listener != null) {
                            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                            listener.onFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                        }
                    }
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Returns false when no helper is stored for this parameter, otherwise the helper's result.
     */
    public boolean showVideoPatch(Activity activity, AdParam.VideoPatch param, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, baseAdEventListener, adNativeBean}, this, changeQuickRedirect, false, "showVideoPatch(Activity,AdParam$VideoPatch,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.VideoPatch.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseVideoPatchHelper helper = (BaseVideoPatchHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            // Unlike the interstitial path, the helper also receives the container view carried by
            // the parameter.
            return helper.show(activity, param.getContainer(), baseAdEventListener, adNativeBean);
        }
        return false;
    }

    /**
     * Closes without the destroy flag and keeps the helper registered.
     */
    public void closeVideoPatch(Context context, AdParam.VideoPatch param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeVideoPatch(Context,AdParam$VideoPatch)", new Class[]{Context.class, AdParam.VideoPatch.class}, Void.TYPE).isSupported) {
            closeVideoPatch(context, param, false);
        }
    }

    /**
     * Used with true by destroyVideoPatch. A missing helper is logged under the placement id.
     */
    public void closeVideoPatch(Context context, AdParam.VideoPatch param, boolean destroy) {
        if (!PatchProxy.proxy(new Object[]{context, param, new Byte(destroy ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "closeVideoPatch(Context,AdParam$VideoPatch,boolean)", new Class[]{Context.class, AdParam.VideoPatch.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            BaseVideoPatchHelper helper = (BaseVideoPatchHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.close(context, destroy);
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "closeVideoPatch helper is null");
            }
        }
    }

    /**
     * Only checks a helper already stored by an earlier load, so it returns false for a parameter
     * that was never loaded or was destroyed.
     */
    public boolean isVideoPatchLoaded(Context context, AdParam.VideoPatch param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isVideoPatchLoaded(Context,AdParam$VideoPatch)", new Class[]{Context.class, AdParam.VideoPatch.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseVideoPatchHelper helper = (BaseVideoPatchHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.isLoaded();
        }
        return false;
    }

    /**
     * Tears down in the same order as destroyInterstitial: close with the flag, destroy, then
     * remove from the provider, even when no helper was found.
     */
    public void destroyVideoPatch(Context context, AdParam.VideoPatch param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyVideoPatch(Context,AdParam$VideoPatch)", new Class[]{Context.class, AdParam.VideoPatch.class}, Void.TYPE).isSupported) {
            closeVideoPatch(context, param, true);
            BaseVideoPatchHelper helper = (BaseVideoPatchHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.destroy();
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "destroyVideoPatch helper is null");
            }
            this.mBaseHelperProvider.remove(param);
        }
    }

    /**
     * Returns the listener the helper holds, or null when no helper is stored, for example after
     * destroyVideoPatch removed it.
     */
    public IAdListener.VideoPatchListener getVideoPatchListener(AdParam.VideoPatch param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getVideoPatchListener(AdParam$VideoPatch)", new Class[]{AdParam.VideoPatch.class}, IAdListener.VideoPatchListener.class);
        if (result.isSupported) {
            return (IAdListener.VideoPatchListener) result.result;
        }
        BaseVideoPatchHelper helper = (BaseVideoPatchHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.getListener();
        }
        return null;
    }

    /**
     * Uses the init-gated load flow for floating banners. On unsupported formats the listener
     * hears adTypeNotSupport.
     */
    public void loadFloatBanner(final Context context, final AdParam.FloatingBanner param, final IAdListener.FloatingBannerListener listener) {
        if (!PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadFloatBanner(Context,AdParam$FloatingBanner,IAdListener$FloatingBannerListener)", new Class[]{Context.class, AdParam.FloatingBanner.class, IAdListener.FloatingBannerListener.class}, Void.TYPE).isSupported) {
            checkInit(context, param, listener, new IInitCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onSuccess()", new Class[0], Void.TYPE).isSupported) {
                        BaseFloatingBannerHelper helper = (BaseFloatingBannerHelper) BaseAdProvider.this.getBaseHelper(context, param);
                        if (helper != null) {
                            helper.load(context, param, listener);
                        } else if (listener != null) {
                            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                            listener.onFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                        }
                    }
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Floating banners are shown without a container from the parameter; the helper receives only
     * the activity, event listener and bean.
     */
    public boolean showFloatingBanner(Activity activity, AdParam.FloatingBanner param, BaseAdEventListener adEventListener, AdNativeBean adNativeBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, adEventListener, adNativeBean}, this, changeQuickRedirect, false, "showFloatingBanner(Activity,AdParam$FloatingBanner,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.FloatingBanner.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseFloatingBannerHelper helper = (BaseFloatingBannerHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.show(activity, adEventListener, adNativeBean);
        }
        return false;
    }

    /**
     * Closes without the destroy flag and keeps the helper registered.
     */
    public void closeFloatingBanner(Context context, AdParam.FloatingBanner param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeFloatingBanner(Context,AdParam$FloatingBanner)", new Class[]{Context.class, AdParam.FloatingBanner.class}, Void.TYPE).isSupported) {
            closeFloatingBanner(context, param, false);
        }
    }

    /**
     * The destroy flag is forwarded to the helper. When no helper is found, only a log line is
     * written.
     */
    public void closeFloatingBanner(Context context, AdParam.FloatingBanner param, boolean destroy) {
        if (!PatchProxy.proxy(new Object[]{context, param, new Byte(destroy ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "closeFloatingBanner(Context,AdParam$FloatingBanner,boolean)", new Class[]{Context.class, AdParam.FloatingBanner.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            BaseFloatingBannerHelper helper = (BaseFloatingBannerHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.close(context, destroy);
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "closeRewardVideo helper is null");
            }
        }
    }

    /**
     * Lookup only: false until a load has stored a helper for this parameter.
     */
    public boolean isFloatingBannerLoaded(Context context, AdParam.FloatingBanner param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isFloatingBannerLoaded(Context,AdParam$FloatingBanner)", new Class[]{Context.class, AdParam.FloatingBanner.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseFloatingBannerHelper baseFloatingBannerHelper = (BaseFloatingBannerHelper) this.mBaseHelperProvider.get(param);
        if (baseFloatingBannerHelper != null) {
            return baseFloatingBannerHelper.isLoaded();
        }
        return false;
    }

    /**
     * Closes with the destroy flag, destroys the helper, then drops it from the provider whether
     * or not it was found.
     */
    public void destroyFloatingBanner(Context context, AdParam.FloatingBanner param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyFloatingBanner(Context,AdParam$FloatingBanner)", new Class[]{Context.class, AdParam.FloatingBanner.class}, Void.TYPE).isSupported) {
            closeFloatingBanner(context, param, true);
            BaseFloatingBannerHelper baseFloatingBannerHelper = (BaseFloatingBannerHelper) this.mBaseHelperProvider.get(param);
            if (baseFloatingBannerHelper != null) {
                baseFloatingBannerHelper.destroy();
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "destroyRewardVideo helper is null");
            }
            this.mBaseHelperProvider.remove(param);
        }
    }

    /**
     * Returns the floating banner helper's listener, or null without a stored helper.
     */
    public IAdListener.FloatingBannerListener getFloatingBannerListener(AdParam.FloatingBanner param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getFloatingBannerListener(AdParam$FloatingBanner)", new Class[]{AdParam.FloatingBanner.class}, IAdListener.FloatingBannerListener.class);
        if (result.isSupported) {
            return (IAdListener.FloatingBannerListener) result.result;
        }
        BaseFloatingBannerHelper helper = (BaseFloatingBannerHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.getListener();
        }
        return null;
    }

    /**
     * Uses the init-gated load flow for banners, creating the helper only after init succeeds.
     */
    public void loadBanner(final Context context, final AdParam.Banner param, final IAdListener.BannerListener listener) {
        if (!PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadBanner(Context,AdParam$Banner,IAdListener$BannerListener)", new Class[]{Context.class, AdParam.Banner.class, IAdListener.BannerListener.class}, Void.TYPE).isSupported) {
            checkInit(context, param, listener, new IInitCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onSuccess()", new Class[0], Void.TYPE).isSupported) {
                        BaseBannerHelper helper = (BaseBannerHelper) BaseAdProvider.this.getBaseHelper(context, param);
                        if (helper != null) {
                            helper.load(context, param, listener);
                        } else if (listener != null) {
                            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                            listener.onFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                        }
                    }
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Returns false when no banner helper is stored. Otherwise it returns the helper's result for
     * the given container.
     */
    public boolean showBanner(Activity activity, AdParam.Banner param, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, baseAdEventListener, adNativeBean}, this, changeQuickRedirect, false, "showBanner(Activity,AdParam$Banner,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.Banner.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseBannerHelper helper = (BaseBannerHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            // The banner is shown in the container view carried by the parameter.
            return helper.show(activity, param.getContainer(), baseAdEventListener, adNativeBean);
        }
        return false;
    }

    /**
     * Closes without the destroy flag and keeps the helper registered.
     */
    public void closeBanner(Context context, AdParam.Banner param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeBanner(Context,AdParam$Banner)", new Class[]{Context.class, AdParam.Banner.class}, Void.TYPE).isSupported) {
            closeBanner(context, param, false);
        }
    }

    /**
     * The destroy flag is forwarded to the helper's close. A missing helper is only logged.
     */
    public void closeBanner(Context context, AdParam.Banner param, boolean destroy) {
        if (!PatchProxy.proxy(new Object[]{context, param, new Byte(destroy ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "closeBanner(Context,AdParam$Banner,boolean)", new Class[]{Context.class, AdParam.Banner.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            BaseBannerHelper helper = (BaseBannerHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.close(context, destroy);
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "closeBanner helper is null");
            }
        }
    }

    /**
     * Lookup only: false before loadBanner has stored a helper, or after destroyBanner removed it.
     */
    public boolean isBannerLoaded(Context context, AdParam.Banner param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isBannerLoaded(Context,AdParam$Banner)", new Class[]{Context.class, AdParam.Banner.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseBannerHelper baseBannerHelper = (BaseBannerHelper) this.mBaseHelperProvider.get(param);
        if (baseBannerHelper != null) {
            return baseBannerHelper.isLoaded();
        }
        return false;
    }

    /**
     * Closes with the destroy flag, destroys the helper, then removes the provider entry
     * regardless of whether a helper was found.
     */
    public void destroyBanner(Context context, AdParam.Banner param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyBanner(Context,AdParam$Banner)", new Class[]{Context.class, AdParam.Banner.class}, Void.TYPE).isSupported) {
            closeBanner(context, param, true);
            BaseBannerHelper baseBannerHelper = (BaseBannerHelper) this.mBaseHelperProvider.get(param);
            if (baseBannerHelper != null) {
                baseBannerHelper.destroy();
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "destroyBanner helper is null");
            }
            this.mBaseHelperProvider.remove(param);
        }
    }

    /**
     * Returns the banner helper's listener, or null without a stored helper.
     */
    public IAdListener.BannerListener getBannerListener(AdParam.Banner param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getBannerListener(AdParam$Banner)", new Class[]{AdParam.Banner.class}, IAdListener.BannerListener.class);
        if (result.isSupported) {
            return (IAdListener.BannerListener) result.result;
        }
        BaseBannerHelper helper = (BaseBannerHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.getListener();
        }
        return null;
    }

    /**
     * Unlike its neighbours, this method has no PatchProxy check, so it always runs the lookup
     * below.
     */
    public IAdListener.InterstitialListener getInterstitialListener(AdParam.Interstitial param) {
        BaseInterstitialHelper helper = (BaseInterstitialHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.getListener();
        }
        return null;
    }

    /**
     * Uses the init-gated load flow for native ads. A missing helper class yields adTypeNotSupport
     * on the listener.
     */
    public void loadNative(final Context context, final AdParam.Native param, final IAdListener.NativeListener listener) {
        if (!PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadNative(Context,AdParam$Native,IAdListener$NativeListener)", new Class[]{Context.class, AdParam.Native.class, IAdListener.NativeListener.class}, Void.TYPE).isSupported) {
            checkInit(context, param, listener, new IInitCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onSuccess()", new Class[0], Void.TYPE).isSupported) {
                        BaseNativeHelper helper = (BaseNativeHelper) BaseAdProvider.this.getBaseHelper(context, param);
                        if (helper != null) {
                            helper.load(context, param, listener);
                        } else if (listener != null) {
                            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                            listener.onFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                        }
                    }
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Unlike the other loaded checks, this one goes through getBaseHelper and so through
     * getInstance rather than a plain lookup. It also asks getHelperClass even when load was never
     * called.
     */
    public boolean isNativeLoaded(Context context, AdParam.Native param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isNativeLoaded(Context,AdParam$Native)", new Class[]{Context.class, AdParam.Native.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseNativeHelper nativeBaseHelper = (BaseNativeHelper) getBaseHelper(context, param);
        if (nativeBaseHelper != null) {
            return nativeBaseHelper.isLoaded();
        }
        return false;
    }

    /**
     * Shows the native ad inside the caller's ViewGroup rather than a container from the
     * parameter.
     */
    public boolean showNative(Activity activity, AdParam.Native param, ViewGroup viewGroup, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, viewGroup, baseAdEventListener, adNativeBean}, this, changeQuickRedirect, false, "showNative(Activity,AdParam$Native,ViewGroup,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.Native.class, ViewGroup.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseNativeHelper helper = (BaseNativeHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            // A new empty list is passed on every call.
            return helper.show(activity, param, viewGroup, baseAdEventListener, adNativeBean, new ArrayList());
        }
        return false;
    }

    public void closeNative(Context context, AdParam.Native param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeNative(Context,AdParam$Native)", new Class[]{Context.class, AdParam.Native.class}, Void.TYPE).isSupported) {
            closeNative(context, param, false);
        }
    }

    /**
     * The helper's close receives the parameter, not the context, together with the destroy flag.
     * A missing helper is only logged.
     */
    public void closeNative(Context context, AdParam.Native param, boolean destroy) {
        if (!PatchProxy.proxy(new Object[]{context, param, new Byte(destroy ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "closeNative(Context,AdParam$Native,boolean)", new Class[]{Context.class, AdParam.Native.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            BaseNativeHelper helper = (BaseNativeHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.close(param, destroy);
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "closeNative helper is null");
            }
        }
    }

    /**
     * Closes one specific native ad bean through the helper rather than the whole placement. A
     * missing helper is only logged.
     */
    public void closeNative(Context context, AdParam.Native param, AdNativeBean adNativeBean) {
        if (!PatchProxy.proxy(new Object[]{context, param, adNativeBean}, this, changeQuickRedirect, false, "closeNative(Context,AdParam$Native,AdNativeBean)", new Class[]{Context.class, AdParam.Native.class, AdNativeBean.class}, Void.TYPE).isSupported) {
            BaseNativeHelper helper = (BaseNativeHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.close(param, adNativeBean);
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "closeNative helper is null");
            }
        }
    }

    /**
     * Closes with the destroy flag, destroys the helper, then removes the provider entry even when
     * no helper was found.
     */
    public void destroyNative(Context context, AdParam.Native param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyNative(Context,AdParam$Native)", new Class[]{Context.class, AdParam.Native.class}, Void.TYPE).isSupported) {
            closeNative(context, param, true);
            BaseNativeHelper helper = (BaseNativeHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.destroy();
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "destroyNative helper is null");
            }
            this.mBaseHelperProvider.remove(param);
        }
    }

    /**
     * Returns the native helper's listener, or null without a stored helper.
     */
    public IAdListener.NativeListener getNativeListener(AdParam.Native param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getNativeListener(AdParam$Native)", new Class[]{AdParam.Native.class}, IAdListener.NativeListener.class);
        if (result.isSupported) {
            return (IAdListener.NativeListener) result.result;
        }
        BaseNativeHelper helper = (BaseNativeHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.getListener();
        }
        return null;
    }

    /**
     * Uses the init-gated load flow for splash ads. The early return after load keeps the
     * unsupported-format report from also running.
     */
    public void loadSplash(final Context context, final AdParam.Splash param, final IAdListener.SplashListener listener) {
        if (!PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadSplash(Context,AdParam$Splash,IAdListener$SplashListener)", new Class[]{Context.class, AdParam.Splash.class, IAdListener.SplashListener.class}, Void.TYPE).isSupported) {
            checkInit(context, param, listener, new IInitCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onSuccess()", new Class[0], Void.TYPE).isSupported) {
                        BaseSplashHelper helper = (BaseSplashHelper) BaseAdProvider.this.getBaseHelper(context, param);
                        if (helper != null) {
                            helper.load(context, param, listener);
                            return;
                        }
                        if (listener != null) {
                            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                            listener.onFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                        }
                    }
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Lookup only: false until a load has stored a splash helper for this parameter.
     */
    public boolean isSplashLoaded(Context context, AdParam.Splash param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isSplashLoaded(Context,AdParam$Splash)", new Class[]{Context.class, AdParam.Splash.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseSplashHelper helper = (BaseSplashHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.isLoaded();
        }
        return false;
    }

    /**
     * Returns false without a stored helper. Otherwise it shows the splash in the parameter's
     * container.
     */
    public boolean showSplash(Activity activity, AdParam.Splash param, BaseAdEventListener listener, AdNativeBean adNativeBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, listener, adNativeBean}, this, changeQuickRedirect, false, "showSplash(Activity,AdParam$Splash,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.Splash.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseSplashHelper helper = (BaseSplashHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.show(activity, param.getContainer(), listener, adNativeBean);
        }
        return false;
    }

    /**
     * Closes without the destroy flag and keeps the helper registered.
     */
    public void closeSplash(Context context, AdParam.Splash param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeSplash(Context,AdParam$Splash)", new Class[]{Context.class, AdParam.Splash.class}, Void.TYPE).isSupported) {
            closeSplash(context, param, false);
        }
    }

    /**
     * Forwards the destroy flag to the helper. A missing helper is only logged under the placement
     * id.
     */
    public void closeSplash(Context context, AdParam.Splash param, boolean destroy) {
        if (!PatchProxy.proxy(new Object[]{context, param, new Byte(destroy ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "closeSplash(Context,AdParam$Splash,boolean)", new Class[]{Context.class, AdParam.Splash.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            BaseSplashHelper helper = (BaseSplashHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.close(context, destroy);
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "closeSplash helper is null");
            }
        }
    }

    /**
     * Closes with the destroy flag, destroys the helper, then removes the provider entry either
     * way.
     */
    public void destroySplash(Context context, AdParam.Splash param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroySplash(Context,AdParam$Splash)", new Class[]{Context.class, AdParam.Splash.class}, Void.TYPE).isSupported) {
            closeSplash(context, param, true);
            BaseSplashHelper helper = (BaseSplashHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.destroy();
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "destroySplash helper is null");
            }
            this.mBaseHelperProvider.remove(param);
        }
    }

    /**
     * Returns the splash helper's listener, or null without a stored helper.
     */
    public IAdListener.SplashListener getSplashListener(AdParam.Splash param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getSplashListener(AdParam$Splash)", new Class[]{AdParam.Splash.class}, IAdListener.SplashListener.class);
        if (result.isSupported) {
            return (IAdListener.SplashListener) result.result;
        }
        BaseSplashHelper helper = (BaseSplashHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.getListener();
        }
        return null;
    }

    /**
     * Uses the init-gated load flow for full-screen video.
     */
    public void loadFullVideo(final Context context, final AdParam.FullVideo param, final IAdListener.FullVideoListener listener) {
        if (!PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadFullVideo(Context,AdParam$FullVideo,IAdListener$FullVideoListener)", new Class[]{Context.class, AdParam.FullVideo.class, IAdListener.FullVideoListener.class}, Void.TYPE).isSupported) {
            checkInit(context, param, listener, new IInitCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onSuccess()", new Class[0], Void.TYPE).isSupported) {
                        BaseFullVideoHelper helper = (BaseFullVideoHelper) BaseAdProvider.this.getBaseHelper(context, param);
                        if (helper != null) {
                            helper.load(context, param, listener);
                            return;
                        }
                        if (listener != null) {
                            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                            listener.onFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                        }
                    }
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Lookup only: false before loadFullVideo has stored a helper or after destroyFullVideo
     * removed it.
     */
    public boolean isFullVideoLoaded(Context context, AdParam.FullVideo param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isFullVideoLoaded(Context,AdParam$FullVideo)", new Class[]{Context.class, AdParam.FullVideo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseFullVideoHelper helper = (BaseFullVideoHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.isLoaded();
        }
        return false;
    }

    /**
     * Full video takes neither a container nor a bean; the helper gets only the activity and event
     * listener.
     */
    public boolean showFullVideo(Activity activity, AdParam.FullVideo param, BaseAdEventListener adEventListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, adEventListener}, this, changeQuickRedirect, false, "showFullVideo(Activity,AdParam$FullVideo,BaseAdEventListener)", new Class[]{Activity.class, AdParam.FullVideo.class, BaseAdEventListener.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseFullVideoHelper helper = (BaseFullVideoHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.show(activity, adEventListener);
        }
        return false;
    }

    /**
     * Unlike the other destroy methods, this one has no close step before destroy. It still
     * removes the provider entry whether or not a helper was found.
     */
    public void destroyFullVideo(Context context, AdParam.FullVideo param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyFullVideo(Context,AdParam$FullVideo)", new Class[]{Context.class, AdParam.FullVideo.class}, Void.TYPE).isSupported) {
            BaseFullVideoHelper helper = (BaseFullVideoHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.destroy();
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "destroyFullVideo helper is null");
            }
            this.mBaseHelperProvider.remove(param);
        }
    }

    /**
     * Returns the full video helper's listener, or null without a stored helper.
     */
    public IAdListener.FullVideoListener getFullVideoListener(AdParam.FullVideo param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getFullVideoListener(AdParam$FullVideo)", new Class[]{AdParam.FullVideo.class}, IAdListener.FullVideoListener.class);
        if (result.isSupported) {
            return (IAdListener.FullVideoListener) result.result;
        }
        BaseFullVideoHelper helper = (BaseFullVideoHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.getListener();
        }
        return null;
    }

    /**
     * Uses the init-gated load flow for rewarded video. Reports adTypeNotSupport when the subclass
     * gives no helper class.
     */
    public void loadRewardVideo(final Context context, final AdParam.RewardVideo param, final IAdListener.RewardVideoListener listener) {
        if (!PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadRewardVideo(Context,AdParam$RewardVideo,IAdListener$RewardVideoListener)", new Class[]{Context.class, AdParam.RewardVideo.class, IAdListener.RewardVideoListener.class}, Void.TYPE).isSupported) {
            checkInit(context, param, listener, new IInitCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onSuccess()", new Class[0], Void.TYPE).isSupported) {
                        BaseRewardVideoHelper helper = (BaseRewardVideoHelper) BaseAdProvider.this.getBaseHelper(context, param);
                        if (helper != null) {
                            helper.load(context, param, listener);
                            return;
                        }
                        if (listener != null) {
                            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                            listener.onFail(param.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                        }
                    }
                }

                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Lookup only: false until a load has stored a rewarded video helper.
     */
    public boolean isRewardVideoLoaded(Context context, AdParam.RewardVideo param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isRewardVideoLoaded(Context,AdParam$RewardVideo)", new Class[]{Context.class, AdParam.RewardVideo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseRewardVideoHelper helper = (BaseRewardVideoHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.isLoaded();
        }
        return false;
    }

    /**
     * Returns the helper's show result, or false when no helper is stored for this parameter.
     */
    public boolean showRewardVideo(Activity activity, AdParam.RewardVideo param, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, baseAdEventListener, adNativeBean}, this, changeQuickRedirect, false, "showRewardVideo(Activity,AdParam$RewardVideo,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.RewardVideo.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        BaseRewardVideoHelper helper = (BaseRewardVideoHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.show(activity, baseAdEventListener, adNativeBean);
        }
        return false;
    }

    /**
     * Closes without the destroy flag and keeps the helper registered.
     */
    public void closeRewardVideo(Context context, AdParam.RewardVideo param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeRewardVideo(Context,AdParam$RewardVideo)", new Class[]{Context.class, AdParam.RewardVideo.class}, Void.TYPE).isSupported) {
            closeRewardVideo(context, param, false);
        }
    }

    /**
     * Forwards the destroy flag to the helper. A missing helper is only logged.
     */
    public void closeRewardVideo(Context context, AdParam.RewardVideo param, boolean destroy) {
        if (!PatchProxy.proxy(new Object[]{context, param, new Byte(destroy ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "closeRewardVideo(Context,AdParam$RewardVideo,boolean)", new Class[]{Context.class, AdParam.RewardVideo.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            BaseRewardVideoHelper helper = (BaseRewardVideoHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.close(context, destroy);
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "closeRewardVideo helper is null");
            }
        }
    }

    /**
     * Closes with the destroy flag, destroys the helper, then removes the provider entry either
     * way.
     */
    public void destroyRewardVideo(Context context, AdParam.RewardVideo param) {
        if (!PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyRewardVideo(Context,AdParam$RewardVideo)", new Class[]{Context.class, AdParam.RewardVideo.class}, Void.TYPE).isSupported) {
            closeRewardVideo(context, param, true);
            BaseRewardVideoHelper helper = (BaseRewardVideoHelper) this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.destroy();
            } else {
                LogUtil.iP(param != null ? param.getPlacementId() : "", "SDK", () -> "destroyRewardVideo helper is null");
            }
            this.mBaseHelperProvider.remove(param);
        }
    }

    /**
     * Returns the rewarded video helper's listener, or null without a stored helper.
     */
    public IAdListener.RewardVideoListener getRewardVideoListener(AdParam.RewardVideo param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getRewardVideoListener(AdParam$RewardVideo)", new Class[]{AdParam.RewardVideo.class}, IAdListener.RewardVideoListener.class);
        if (result.isSupported) {
            return (IAdListener.RewardVideoListener) result.result;
        }
        BaseRewardVideoHelper helper = (BaseRewardVideoHelper) this.mBaseHelperProvider.get(param);
        if (helper != null) {
            return helper.getListener();
        }
        return null;
    }

    /**
     * Passes a bidding price to an already stored helper of any format. Without one, the price is
     * dropped with no log or callback.
     */
    public void sendBiddingPrice(Context context, AdParam.Base param, float biddingPrice) {
        if (!PatchProxy.proxy(new Object[]{context, param, new Float(biddingPrice)}, this, changeQuickRedirect, false, "sendBiddingPrice(Context,AdParam$Base,float)", new Class[]{Context.class, AdParam.Base.class, Float.TYPE}, Void.TYPE).isSupported) {
            BaseHelper helper = this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.setBiddingPrice(biddingPrice);
            }
        }
    }

    /**
     * Unpacks the parameter, context and bidding listener from the request object, then waits for
     * init like a load. The request object itself must be non-null, since it is read before any
     * check.
     */
    public void getBiddingPrice(IC2sGetPriceParam param) {
        if (!PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getBiddingPrice(IC2sGetPriceParam)", new Class[]{IC2sGetPriceParam.class}, Void.TYPE).isSupported) {
            final AdParam.Base adParam = param.getParam();
            final Context context = param.getContext();
            final IAdListener.IBiddingListener listener = param.getListener();
            checkInit(context, adParam, listener, new IInitCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail() {
                }

                @Override
                public void onSuccess() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onSuccess()", new Class[0], Void.TYPE).isSupported) {
                        // Goes through getBaseHelper, so the helper comes from getInstance just as
                        // in a load.
                        BaseHelper helper = BaseAdProvider.this.getBaseHelper(context, adParam);
                        if (helper != null) {
                            // A true result from the helper ends the request here. A false result,
                            // or a missing helper, leads to adTypeNotSupport on the listener,
                            // provided there is one.
                            if (helper.getBiddingPrice(param)) {
                                return;
                            }
                            if (listener == null) {
                                return;
                            }
                        } else if (listener == null) {
                            return;
                        }
                        listener.onRequestFail(adParam.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                        listener.onFail(adParam.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
                    }
                }
            });
        }
    }

    /**
     * Passes the auction result to an already stored helper. Without one, the result is dropped
     * silently.
     */
    public void setBiddingResult(Context context, AdParam.Base param, AdBiddingResult result) {
        if (!PatchProxy.proxy(new Object[]{context, param, result}, this, changeQuickRedirect, false, "setBiddingResult(Context,AdParam$Base,AdBiddingResult)", new Class[]{Context.class, AdParam.Base.class, AdBiddingResult.class}, Void.TYPE).isSupported) {
            BaseHelper helper = this.mBaseHelperProvider.get(param);
            if (helper != null) {
                helper.setBiddingResult(result);
            }
        }
    }

    /**
     * Gates every load and bidding request on the init state and resumes the request through
     * initCallback. The listener receives init failures, and the parameter supplies the app id,
     * app key and provider type.
     */
    public void checkInit(Context context, AdParam.Base param, IAdListener.BaseListener listener, IInitCallback initCallback) {
        Activity activity = null;
        if (!PatchProxy.proxy(new Object[]{context, param, listener, initCallback}, this, changeQuickRedirect, false, "checkInit(Context,AdParam$Base,IAdListener$BaseListener,BaseAdProvider$IInitCallback)", new Class[]{Context.class, AdParam.Base.class, IAdListener.BaseListener.class, IInitCallback.class}, Void.TYPE).isSupported) {
            // The SDK is started with the application context. The activity is kept when the
            // context is one, but initWrapper does not pass it on.
            Context applicationContext = context instanceof Activity ? context.getApplicationContext() : context;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
            if (this.mInitStatus == 1) {
                // The request is queued before initWrapper runs, so the dispatch that
                // mInitCallback posts when the outcome arrives includes it.
                this.mInitCallbackList.add(new InitCallbackData(param, listener, initCallback));
                // The app id and key come from this first request's parameter. Later requests with
                // a different id do not restart init, because the status has left NOT; the
                // mismatch only shows up in isInited.
                initWrapper(applicationContext, activity, param.getAppId(), param.getAppKey(), this.mInitCallback);
            } else if (this.mInitStatus == 4) {
                // In the FAIL state the request is answered at once on the calling thread, with
                // the same two listener calls as the queued dispatch, then initCallback.onFail.
                // Start-up is not retried.
                if (listener != null) {
                    String message = this.mInitFailMessage;
                    if (TextUtils.isEmpty(this.mInitFailMessage)) {
                        message = CoreErrorCode.getErrorMessage(CoreErrorCode.initFail);
                    }
                    listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.initFail, message);
                    listener.onFail(param.getAdProviderType(), CoreErrorCode.initFail, message);
                }
                if (initCallback != null) {
                    initCallback.onFail();
                }
            } else if (this.mInitStatus == 3) {
                // In the SUCCESS state the load runs synchronously on the caller's thread, unlike
                // queued requests, which resume on the UI thread.
                if (initCallback != null) {
                    initCallback.onSuccess();
                }
            } else if (this.mInitStatus == 2) {
                // In the DOING state a note with the provider's class name is logged, then the
                // request is queued for the start-up already under way.
                LogUtil.i(() -> {
                    PatchProxyResult logResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "lambda$checkInit$1()", new Class[0], String.class);
                    if (logResult.isSupported) {
                        return (String) logResult.result;
                    }
                    return "初始化进行中:" + getClass().getSimpleName();
                });
                this.mInitCallbackList.add(new InitCallbackData(param, listener, initCallback));
            } else if (initCallback != null) {
                // A status outside the four known values fails the callback without telling the
                // listener.
                initCallback.onFail();
            }
        }
    }
}
