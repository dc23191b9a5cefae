/*
 * Forwards member-center business queries to the implementation in businessImpl and supplies a
 * fallback for each when it is unset: false for the protocol check, no image load, and the device
 * clock for the current time. The field is read on every call, so a later setBusinessImpl takes
 * effect at once.
 */
package com.ralbetec.jalnoren.membercenter.helper;

import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterBusiness;

/**
 * 业务侧impl 帮助类
 */
public final class MemberBusinessHelper
{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static IMemberCenterBusiness businessImpl;

    /**
     * 退订时是否需要校验协议
     */
    public static boolean isNeedCheckProtocol(){
        // A supporting patch must return a Boolean result, which is unboxed as the answer.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect,true, "b()", new Class[]{}, Boolean.TYPE);if (proxyResult.isSupported){return (Boolean) proxyResult.result;}
        if (businessImpl == null){
            return false;
        }
        return businessImpl.isUnSubscriptionNeedCheckProtocol();
    }

    /**
     * 加载图片
     */
    public static void loadImage(ImageView imageView, String url, int defaultImage){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{imageView, url, new Integer(defaultImage)}, null, changeQuickRedirect,true, "a(ImageView,String,int)", new Class[]{ImageView.class,String.class,Integer.TYPE}, Void.TYPE);if (proxyResult.isSupported){return;}
        // Without an impl, nothing is loaded, so imageView keeps what it already shows and
        // defaultImage is not applied.
        if (businessImpl == null){
            return;
        }
        businessImpl.loadImage(imageView,url,defaultImage);
    }

    /**
     * 取得当前时间毫秒数（未设置impl时使用系统时间）
     */
    public static long getCurrentTimeMillis(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect,
            true, "a()", new Class[]{}, Long.TYPE);
        if (proxyResult.isSupported){
            return (long) proxyResult.result;
        }
        if (businessImpl == null){
            // Fallback with no impl: the local device clock, not the network-derived time the impl
            // supplies.
            return System.currentTimeMillis();
        }
        return businessImpl.getNetWorkCurrentTimeMillis();
    }

}
