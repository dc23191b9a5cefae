/*
 * Sends the parent-center account screen's analytics events. Each public static method reports one
 * fixed event ID through AnalysisManager.recordEvent, sometimes with a caller-supplied name and,
 * for bind and unbind results, a 成功 or 失败 label. Every method first passes its arguments to
 * PatchProxy with the shared changeQuickRedirect field, and it returns without recording when that
 * check reports isSupported. The methods share no other state and can be called in any order.
 */
package com.ralbetec.jalnoren.pc.account.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

/**
 * <pre>
 *     desc   : PC-Account事件统计管理类
 * </pre>
 */
public class AccountAnalysisManager {

    /**
     * Passed to every PatchProxy check in this class; whenever a check reports isSupported, the
     * calling method returns before recording its event.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 家长中心页面点击后
     */
    public static final String PC_ACCOUNT_PAGE_CLICK = "K3FC474A5_B80C_47D0_BB1B_82A24CF28F6D";

    /**
     * Records a page click with the caller's name as an extra value, e.g.
     * sendAccountPageClick("x") ends in recordEvent(PC_ACCOUNT_PAGE_CLICK, "x").
     */
    public static void sendAccountPageClick(String name){
        if (PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, "sendAccountPageClick(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AnalysisManager.recordEvent(PC_ACCOUNT_PAGE_CLICK,name);
    }

    /**
     * 家长中心页面访问率
     */
    public static final String PC_ACCOUNT_PAGE_EXPLORE = "V0C5ABFC8_6976_4591_8961_E196BDB2E892";
    /**
     * Records a page visit using the one-argument recordEvent form, with no extra value.
     */
    public static void sendAccountPageExplore(){
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "sendAccountPageExplore()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AnalysisManager.recordEvent(PC_ACCOUNT_PAGE_EXPLORE);
    }

    /**
     * 账号中心按钮点击
     */
    public static final String PC_ACCOUNT_BUTTON_CLICK = "LF673CE47_7E82_4843_92D5_A241AB6D7BBA";
    public static void sendAccountButtonClick(){
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "sendAccountButtonClick()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AnalysisManager.recordEvent(PC_ACCOUNT_BUTTON_CLICK);
    }
    /**
     * 第三方账号绑定占比
     */
    private static final String PC_THIRD_ACCOUNT_MY_ACCOUNT_BIND_BUTTON_EXPLORE = "EE9CE8D7C_A3B3_CD79_51BE_7C5CED19B6FA";
    /**
     * The event ID constant above is private, so callers can only report this event through this
     * method, together with the given name.
     */
    public static void sendBindButtonExplore(String name){
        if (PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, "sendBindButtonExplore(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        AnalysisManager.recordEvent(PC_THIRD_ACCOUNT_MY_ACCOUNT_BIND_BUTTON_EXPLORE,name);
    }
    /**
     * 绑定按钮点击情况
     */
    private static final String PC_THIRD_ACCOUNT_MY_ACCOUNT_BIND_BUTTON_CLICK = "K27C6DAEC_80FC_4F19_049E_68BE9D83FB0E";
    /**
     * The boolean is boxed as Byte 1 or 0 for the PatchProxy argument array, while the declared
     * parameter type stays Boolean.TYPE.
     */
    public static void sendBindButtonClickResult(String name,boolean result){
        if (PatchProxy.proxy(new Object[]{name, new Byte(result ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "sendBindButtonClickResult(String,boolean)", new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true is reported as 成功 and false as 失败, passed as a third value after the name, e.g.
        // ("x", false) records (ID, "x", "失败").
        AnalysisManager.recordEvent(PC_THIRD_ACCOUNT_MY_ACCOUNT_BIND_BUTTON_CLICK,name,result?"成功":"失败");
    }
    /**
     * 解除绑定按钮点击情况
     */
    private static final String PC_THIRD_ACCOUNT_MY_ACCOUNT_UN_BIND_BUTTON_CLICK = "GFF1568D8_43BA_7C0A_85D4_C52D0AC656C3";
    /**
     * Same flow as sendBindButtonClickResult, but under the unbind event ID.
     */
    public static void sendUnBindButtonClickResult(String name,boolean result){
        if (PatchProxy.proxy(new Object[]{name, new Byte(result ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "sendUnBindButtonClickResult(String,boolean)", new Class[]{String.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        AnalysisManager.recordEvent(PC_THIRD_ACCOUNT_MY_ACCOUNT_UN_BIND_BUTTON_CLICK,name,result?"成功":"失败");
    }
}
