/*
 * Opens web pages through the host's page-jump implementation. Calls are dropped while no
 * implementation is set, or when another open happened less than half a second earlier.
 */
package com.ralbetec.jalnoren.membercenter.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterPageJump;

import jonathanfinerty.once.Once;

/**
 * 页面跳转impl的帮助类
 */
public final class MemberPageJumpHelper
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public static IMemberCenterPageJump pageJumpImpl;

    public static void openWebView(boolean isFullScreen, String url, int taskType){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isFullScreen ? (byte) 1 : (byte) 0), url, new Integer(taskType)}, null, changeQuickRedirect,true, "a(boolean,String,int)", new Class[]{Boolean.TYPE,String.class,Integer.TYPE}, Void.TYPE);if (proxyResult.isSupported){return;}
        if (pageJumpImpl == null){
            return;
        }
        // 避免连续快速点击进入WebPage
        if (Once.beenDone(500L, "toOpenWebView")){
            return;
        }
        // Marked before the jump, so a jump that throws still blocks opens for the next 500 ms.
        Once.markDone("toOpenWebView");
        pageJumpImpl.toOpenWebView(isFullScreen,url,taskType);
    }


}
