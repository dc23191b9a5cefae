/*
 * Shows short Toast messages from any thread. Each Toast is wrapped in a Runnable posted through
 * WMRThreadUtil.postUiThread, so it is built and shown on the main thread. Text comes from the
 * caller or, for the market message, from a string resource. That resource is looked up through
 * the context BBModuleManager.getContext() returns, which getString also uses.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.content.Context;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.R;

/**
 * Description: Toast帮助类<br>
 */
public class WMRToastUtil {

    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static String getString(int resId) {
        if(PatchProxy.isSupport(new Object[]{new Integer(resId)},null,changeQuickRedirect,true,"getString(int)",new Class[]{Integer.TYPE},String.class)){
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(resId)},null,changeQuickRedirect,true,"getString(int)",new Class[]{Integer.TYPE},String.class);
        }
        // Resolves resId against the context from BBModuleManager.getContext(); an unknown id
        // throws Resources.NotFoundException to the caller.
        return BBModuleManager.getContext().getString(resId);
    }

    public static void showNoSupportMarketToast() {
        if(PatchProxy.isSupport(new Object[0],null,changeQuickRedirect,true,"showNoSupportMarketToast()",new Class[0],Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0],null,changeQuickRedirect,true,"showNoSupportMarketToast()",new Class[0],Void.TYPE);
            return;
        }
        WMRThreadUtil.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"run()",new Class[0],Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"run()",new Class[0],Void.TYPE);
                    return;
                }
                // Both the resource lookup and the Toast happen inside run, on the main thread,
                // when the post is handled, not when the method is called.
                Toast.makeText(BBModuleManager.getContext(), WMRToastUtil.getString(R.string.no_support_market), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示Toast
     */
    public static void showToast(final Context ctx, final String tip) {
        if(PatchProxy.isSupport(new Object[]{ctx, tip},null,changeQuickRedirect,true,"showToast(Context,String)",new Class[]{Context.class, String.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{ctx, tip},null,changeQuickRedirect,true,"showToast(Context,String)",new Class[]{Context.class, String.class},Void.TYPE);
            return;
        }
        WMRThreadUtil.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"run()",new Class[0],Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"run()",new Class[0],Void.TYPE);
                    return;
                }
                // The Toast uses ctx's application context. ctx must be non-null, because this
                // runs later on the main thread outside any try.
                Toast.makeText(ctx.getApplicationContext(), tip, Toast.LENGTH_SHORT).show();
            }

        });

    }


    /**
     * 显示Toast
     */
    public static void showToast(final String tip) {
        if(PatchProxy.isSupport(new Object[]{tip},null,changeQuickRedirect,true,"showToast(String)",new Class[]{String.class},Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{tip},null,changeQuickRedirect,true,"showToast(String)",new Class[]{String.class},Void.TYPE);
            return;
        }

        WMRThreadUtil.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"run()",new Class[0],Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"run()",new Class[0],Void.TYPE);
                    return;
                }
                // Same as the two-argument overload, except that the Toast uses the context from
                // BBModuleManager.getContext().
                Toast.makeText(BBModuleManager.getContext(), tip, Toast.LENGTH_SHORT).show();
            }

        });
    }
}
