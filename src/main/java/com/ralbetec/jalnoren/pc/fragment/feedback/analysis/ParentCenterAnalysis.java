/*
 * Records two account-center analytics events, each sent under a fixed event key with the caller's
 * parameter. Each sender first offers the call to PatchProxy and returns at once if a patch
 * handles it. The two senders record through different managers: the static AnalysisManager and
 * the AiolosAnalysisManager singleton.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.analysis;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;

/**
 * 埋点
 */
public class ParentCenterAnalysis {
    /**
     * Every method in this class passes this field to PatchProxy; when the check reports
     * isSupported, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 账号中心-用户信息项-用户总点击
     */
    public static final String PC_ACCOUNT_PAGE_CLICK = "K3FC474A5_B80C_47D0_BB1B_82A24CF28F6D";

    public static void sendAccountPageClick(String param) {
        if(PatchProxy.proxy(new Object[]{param}, null, changeQuickRedirect, true, "sendAccountPageClick(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // This event goes through the static AnalysisManager, not the Aiolos singleton used by the
        // help and feedback event below.
        AnalysisManager.recordEvent(PC_ACCOUNT_PAGE_CLICK, param);
    }


    // 账号中心-设置tab-帮助与反馈事件
    public static final String PC_HELP_FEEDBACK_EVENT = "f76f4860-dd8b-499c-a776-07d044efc72b";
    public static void sendHelpFeedbackEvent(String param) {
        if(PatchProxy.proxy(new Object[]{param}, null, changeQuickRedirect, true, "sendHelpFeedbackEvent(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        AiolosAnalysisManager.getInstance().recordEvent(PC_HELP_FEEDBACK_EVENT, param);
    }

}
