/*
 * Acts as the activity for plugin screens and passes lifecycle and result callbacks on to shared
 * app helpers. Each override first offers the call to the Robust PatchProxy through the static
 * changeQuickRedirect, and when a patch reports the call as supported, the patch's result replaces
 * the method body. Otherwise pause, resume and destroy reach the MediaPlayerUtil singleton before
 * the framework call. Permission results go to RequestPermissionResultManager, and the result of
 * the uninstall request becomes a game callback.
 */
package com.jalnoren.plugin.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.MediaPlayerUtil;
import com.jalnoren.utils.permissionsutils.RequestPermissionResultManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Desc: 插件activity,用于生命周期回调
 */
public class PluginActivity extends FrameworkActivity {
    /**
     * Patch hook shared by all instances and read by the PatchProxy check at the top of every
     * method here; while no patch handles a method, its normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override

    public boolean dispatchKeyEvent(KeyEvent event) {
        // A patched handler's Boolean becomes the dispatch result and super is skipped, so the
        // framework never sees that key event.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false,
                "dispatchKeyEvent(KeyEvent)", new Class[]{KeyEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this,
                changeQuickRedirect, false, "onActivityResult(int,int,Intent)",
                new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // 卸载请求
        if (requestCode == 8402) {
            // The outcome is judged by whether the package named in App.get().uninstallApk is
            // still installed, not by resultCode: still present sends "0" and gone sends "1". An
            // empty name sends nothing, and any exception from the check or the callback is
            // swallowed, so the game then gets no callback at all.
            try {
                // 卸载
                if (!TextUtils.isEmpty(App.get().uninstallApk)) {
                    if (ApkUtil.isInstalled(App.get().uninstallApk)) {
                        // 卸载失败
                        GameCallbackManager.gameCallback("UNINSTALL_CALLBACK", "UNINSTALL_OK", "0");
                    } else {
                        // 卸载成功
                        GameCallbackManager.gameCallback("UNINSTALL_CALLBACK", "UNINSTALL_OK", "1");
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)",
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDestroy()", new Class[0], void.class).isSupported) {
            return;
        }
        // Media playback is released before the framework teardown runs.
        MediaPlayerUtil.getInstance().onDestory();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onPause()", new Class[0], void.class).isSupported) {
            return;
        }
        // Shared media playback is paused before super; onResume makes the matching call on the
        // same singleton.
        MediaPlayerUtil.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this,
                changeQuickRedirect, false, "onRequestPermissionsResult(int,String[],int[])",
                new Class[]{int.class, String[].class, int[].class}, void.class).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Only the permission names reach the manager; requestCode and grantResults are not passed
        // on to it.
        RequestPermissionResultManager.get().onRequestPermissionsResult(permissions);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onResume()", new Class[0], void.class).isSupported) {
            return;
        }
        MediaPlayerUtil.getInstance().onResume();
        super.onResume();
    }

    @Override
    public void onStart() {
        // Start and stop add nothing beyond the patch hook and the framework call.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onStart()", new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onStop()", new Class[0], void.class).isSupported) {
            return;
        }
        super.onStop();
    }

}
