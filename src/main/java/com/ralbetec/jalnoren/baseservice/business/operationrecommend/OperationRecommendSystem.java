/*
 * Lazily created singleton that routes recommendation work, by Constants.Position, to one of five
 * per-position handlers, each extending BaseRecommendBo. Callers first call dealConfigData for a
 * position to load its list from configuration. They then read the list with getRecommendBeanList,
 * act on an item with clickRecommend, and may then call showQrCodeDialog, which works from the
 * item the handler remembered at the last click. Each handler is created by its getter on first
 * use and then kept in a field, so every dispatch for the same position reaches the same object
 * and its state. Each public method first offers the call to Robust's PatchProxy and returns early
 * when the proxy handles it.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.base.Constants;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.bo.MvLeftBo;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.bo.PaySuccessBo;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.bo.RecommendAdBo;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.bo.VipHintGetWealBo;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.bo.WelcomePageBottomLeftBo;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IClickRecommend;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.interfaces.IShowQrCodeListener;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.BusinessUtil;
import com.ralbetec.jalnoren.baseservice.business.operationrecommend.util.ORLog;

import java.util.List;

public class OperationRecommendSystem {
    /**
     * Hook read by every PatchProxy.proxy call in this class; whenever the proxy reports
     * isSupported, the guard at the top of the method returns the proxy's result instead of
     * running the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Single shared instance, created by the first getInstance call.
     */
    private static OperationRecommendSystem instance = null;

    private OperationRecommendConfig config;

    /**
     * Each handler field stays null until its getter first runs; the dispatch methods below always
     * go through the getters, never the fields, so a handler exists whenever it is used.
     */
    private PaySuccessBo paySuccess;

    private WelcomePageBottomLeftBo welcomePageBottomLeftBo;

    private RecommendAdBo recommendAdBo;

    private VipHintGetWealBo vipHintGetWealBo;

    private MvLeftBo mvLeftBo;

    public static OperationRecommendSystem getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getInstance()",
                new Class[0], OperationRecommendSystem.class);
        if (result.isSupported) {
            return (OperationRecommendSystem) result.result;
        }
        // Checked once without the lock for the common case, then again inside it, so two threads
        // racing past the first check still create only one object.
        if (instance == null) {
            synchronized (OperationRecommendSystem.class) {
                if (instance == null) {
                    instance = new OperationRecommendSystem();
                }
            }
        }
        return instance;
    }

    public PaySuccessBo getPaySuccess() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getPaySuccess()",
                new Class[0], PaySuccessBo.class);
        if (result.isSupported) {
            return (PaySuccessBo) result.result;
        }
        // Creation only builds the handler's storage paths and an empty list in the
        // BaseRecommendBo constructor; nothing is loaded until dealConfigData runs for this
        // position.
        if (paySuccess == null) {
            paySuccess = new PaySuccessBo();
        }
        return paySuccess;
    }

    public WelcomePageBottomLeftBo getWelcomePageBottomLeftBo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getWelcomePageBottomLeftBo()", new Class[0], WelcomePageBottomLeftBo.class);
        if (result.isSupported) {
            return (WelcomePageBottomLeftBo) result.result;
        }
        if (welcomePageBottomLeftBo == null) {
            welcomePageBottomLeftBo = new WelcomePageBottomLeftBo();
        }
        return welcomePageBottomLeftBo;
    }

    public RecommendAdBo getRecommendAdBo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getRecommendAdBo()", new Class[0], RecommendAdBo.class);
        if (result.isSupported) {
            return (RecommendAdBo) result.result;
        }
        if (recommendAdBo == null) {
            recommendAdBo = new RecommendAdBo();
        }
        return recommendAdBo;
    }

    public VipHintGetWealBo getVipHintGetWealBo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getVipHintGetWealBo()", new Class[0], VipHintGetWealBo.class);
        if (result.isSupported) {
            return (VipHintGetWealBo) result.result;
        }
        if (vipHintGetWealBo == null) {
            vipHintGetWealBo = new VipHintGetWealBo();
        }
        return vipHintGetWealBo;
    }

    public MvLeftBo getMvLeftBo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getMvLeftBo()",
                new Class[0], MvLeftBo.class);
        if (result.isSupported) {
            return (MvLeftBo) result.result;
        }
        if (mvLeftBo == null) {
            mvLeftBo = new MvLeftBo();
        }
        return mvLeftBo;
    }

    public OperationRecommendSystem() {
    }

    /**
     * 获取数据
     */
    public void dealConfigData(Constants.Position position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false,
                "dealConfigData(Constants$Position)", new Class[]{Constants.Position.class}, void.class).isSupported) {
            return;
        }
        // Below Android 5.0 (Lollipop) no position loads data, so each handler's list stays as it
        // was, empty for a new handler, and getRecommendBeanList then returns it unchanged.
        if (!BusinessUtil.isOverLollipop()) {
            ORLog.e("OR_CORE", "5.0以下不处理不展示");
            return;
        }
        // A null position throws NullPointerException at the switch; each of the five Position
        // values maps to its own handler's loadData, which clears and refills that handler's list.
        switch (position) {
            case PAY_SUCCESS:
                getPaySuccess().loadData();
                break;
            case WELCOME_PAGE_BOTTOM_LEFT:
                getWelcomePageBottomLeftBo().loadData();
                break;
            case VIP_HINT_GET_WEAL:
                getVipHintGetWealBo().loadData();
                break;
            case RECOMMEND_AD:
                getRecommendAdBo().loadData();
                break;
            case MV_LEFT:
                getMvLeftBo().loadData();
                break;
        }

    }

    /**
     * 获取数据
     */
    public List<OperationRecommendBean> getRecommendBeanList(Constants.Position position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false,
                "getRecommendBeanList(Constants$Position)", new Class[]{Constants.Position.class}, List.class);
        if (result.isSupported) {
            return (List<OperationRecommendBean>) result.result;
        }
        // Returns the handler's live list, not a copy, so a later dealConfigData for the same
        // position clears and refills the very list the caller holds; the trailing null is reached
        // only for a Position value that has no case here.
        switch (position) {
            case PAY_SUCCESS:
                return getPaySuccess().getRecommendBeanList();
            case WELCOME_PAGE_BOTTOM_LEFT:
                return getWelcomePageBottomLeftBo().getRecommendBeanList();
            case VIP_HINT_GET_WEAL:
                return getVipHintGetWealBo().getRecommendBeanList();
            case RECOMMEND_AD:
                return getRecommendAdBo().getRecommendBeanList();
            case MV_LEFT:
                return getMvLeftBo().getRecommendBeanList();
        }
        return null;
    }

    /**
     * 点击推荐
     */
    public void clickRecommend(Constants.Position position, int index, IClickRecommend listener) {
        if (PatchProxy.proxy(new Object[]{position, new Integer(index), listener}, this, changeQuickRedirect, false,
                "clickRecommend(Constants$Position,int,IClickRecommend)",
                new Class[]{Constants.Position.class, int.class, IClickRecommend.class}, void.class).isSupported) {
            return;
        }
        // The index is passed on unchecked; the handler reads that item from its list and stores
        // it as its current item, which a later showQrCodeDialog for the same position uses.
        switch (position) {
            case PAY_SUCCESS:
                getPaySuccess().clickRecommend(index, listener);
                break;
            case WELCOME_PAGE_BOTTOM_LEFT:
                getWelcomePageBottomLeftBo().clickRecommend(index, listener);
                break;
            case VIP_HINT_GET_WEAL:
                getVipHintGetWealBo().clickRecommend(index, listener);
                break;
            case RECOMMEND_AD:
                getRecommendAdBo().clickRecommend(index, listener);
                break;
            case MV_LEFT:
                getMvLeftBo().clickRecommend(index, listener);
                break;
        }
    }

    /**
     * 显示二维码
     */
    public void showQrCodeDialog(Activity activity, Constants.Position position, IShowQrCodeListener showQrCodeListener) {
        if (PatchProxy.proxy(new Object[]{activity, position, showQrCodeListener}, this, changeQuickRedirect, false,
                "showQrCodeDialog(Activity,Constants$Position,IShowQrCodeListener)",
                new Class[]{Activity.class, Constants.Position.class, IShowQrCodeListener.class}, void.class).isSupported) {
            return;
        }
        // For PAY_SUCCESS nothing is shown and the listener is not called; the other positions
        // show the dialog for the item stored by that handler's last clickRecommend, so a click
        // has to come first.
        switch (position) {
            case PAY_SUCCESS:
                break;
            case WELCOME_PAGE_BOTTOM_LEFT:
                getWelcomePageBottomLeftBo().showQrCodeDialog(activity, showQrCodeListener);
                break;
            case VIP_HINT_GET_WEAL:
                getVipHintGetWealBo().showQrCodeDialog(activity, showQrCodeListener);
                break;
            case RECOMMEND_AD:
                getRecommendAdBo().showQrCodeDialog(activity, showQrCodeListener);
                break;
            case MV_LEFT:
                getMvLeftBo().showQrCodeDialog(activity, showQrCodeListener);
                break;
        }
    }
}
