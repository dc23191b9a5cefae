/*
 * Runs the launch sequence. onCreate posts startAppFlow, which records launch data and restarts
 * the app if a process id is already set. It closes if a main activity already exists, and
 * otherwise sends the user to the privacy agreement or to permission requests. Results from the
 * privacy and permission screens come back through onActivityResult, which either exits the app or
 * continues to requestPermissions or initSdkAndStart. initSdkAndStart starts SDK initialisation
 * and registers a callback. That callback's afterSDKInit calls startProcessAfterInit, which hands
 * the launch intent's extras to StartProcessManager. Each method first offers its body to Robust's
 * PatchProxy and skips it when a patch applies.
 */
package com.ralbetec.jalnoren;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.jalnoren.app.App;
import com.jalnoren.managers.AnalyticsManager;
import com.jalnoren.managers.CrashExtraInfoManager;
import com.jalnoren.managers.PermissionsServiceManager;
import com.jalnoren.managers.SchemeManager;
import com.jalnoren.managers.WebAgreementManager;
import com.jalnoren.plugins.pao.CharactersLoadingPao;
import com.jalnoren.plugins.pao.FcmPushPao;
import com.jalnoren.plugins.pao.GetuiPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.ExtendPermissonUtil;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.permissionsutils.RequestPermissionResultManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.BBPermissionRequestManager;
import com.ralbetec.jalnoren.baseservice.manager.StartProcessManager;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.List;

public class SplashAct extends Activity {
    /**
     * PatchProxy.proxy checks this redirect slot in each method; when isSupported comes back true,
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private void startProcessAfterInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "for()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "SDK初始化完成");
        // startProcess is posted with a delay of 1 rather than called directly, so it runs in a
        // later task instead of inside the SDK callback.
        UIUtil.postTaskDelay(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Passes the launch intent's extras, which are null when the intent has none.
                StartProcessManager.getInstance().startProcess(SplashAct.this, SplashAct.this.getIntent().getExtras());
            }
        }, 1);
    }

    private void startAppFlow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "do()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ApkUtil.setIsNormalStart();
        // Records an analytics event carrying the current network description, then hands the
        // launch intent to the push and scheme handlers. This happens before the restart or finish
        // branches below can end the flow.
        AnalysisManager.recordEvent("16A67553E89D6A3A8E893958E6A581F2", NetUtil.getNetString());
        FcmPushPao.startSplashAct(getIntent());
        SchemeManager.get().startSplashAct(getIntent());
        GetuiPao.Companion.startSplashAct(getIntent());
        initLaunchAppParams();
        // In the code shown, processId is set only just below. A non-zero value therefore means
        // this App instance has already passed that point, and the app is restarted instead of
        // continuing.
        if (App.get().processId != 0) {
            ApkUtil.startSplashAct();
            App.get().restart();
            return;
        }
        App.get().processId = android.os.Process.myPid();
        BBLogUtil.startupFlow("App.get().processId = " + App.get().processId);
        // If a main activity is already alive, the splash screen just closes and leaves that
        // activity in front.
        if (App.get(this).mainActivity != null) {
            finish();
            return;
        }
        // The splash view is added only when no character-loading plugin is present.
        if (!CharactersLoadingPao.isExistCharactersLoadingPlugin()) {
            UIUtil.addSplashView(this);
        }
        // When firstToPrivacyAgreement returns true, only an explore event is sent here.
        // Permissions are requested later, from onActivityResult, once the privacy result is
        // RESULT_OK.
        if (WebAgreementManager.firstToPrivacyAgreement(this)) {
            AnalyticsManager.sendPrivateExploreEvent();
        } else {
            requestPermissions();
        }
    }

    private void initSdkAndStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "if()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        App.get().dealInfo();
        AppModuleManager.get().initSDK();
        // The callback is registered after initSDK is started. Only afterSDKInit does anything,
        // moving on to startProcessAfterInit; beforeSDKInit is empty.
        AppModuleManager.get().addInitSDKCallback(new AppModuleManager.InitSDKCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void afterSDKInit() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "afterSDKInit()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                SplashAct.this.startProcessAfterInit();
            }

            @Override
            public void beforeSDKInit() {
            }
        });
    }

    /**
     * Every exit ends in initSdkAndStart except the dialog branch. The dialog's outcome comes back
     * through onActivityResult under REQUEST_CODE_PERMISSION, which then calls initSdkAndStart or
     * exits.
     */
    private void requestPermissionsFlow(boolean isShowPermissionDialog) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isShowPermissionDialog ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "do(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            // onActivityResult sets this flag after a non-OK dialog result, so later launches skip
            // the permission checks entirely.
            if (ApkUtil.isRequestedPermissions()) {
                initSdkAndStart();
                return;
            }
            List<String> manifestPermissions = ExtendPermissonUtil.getManifestPermissions(this);
            if (manifestPermissions == null || manifestPermissions.isEmpty()) {
                initSdkAndStart();
                return;
            }
            List<String> businessPermission = ExtendPermissonUtil.getFailBusinessPermissions(this, manifestPermissions);
            if (businessPermission == null || businessPermission.isEmpty()) {
                initSdkAndStart();
                return;
            }
            // Drop permissions the user has permanently denied before
            if (ApkUtil.isRequestedPermissionsBefore()) {
                // Iterator.remove is used so the list can be pruned while it is walked. If the
                // rationale check throws, that permission is dropped too. For example, with two
                // permissions where one gives false, one remains and the dialog may still show; if
                // both give false, the list empties and the SDK starts.
                Iterator<String> iterator = businessPermission.iterator();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    try {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, next)) {
                            iterator.remove();
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                        iterator.remove();
                    }
                }
            }
            if (businessPermission.isEmpty()) {
                initSdkAndStart();
                return;
            }
            // The dialog is shown only when WebAgreementManager.isShowPermissionDialog() returned
            // true at the call in requestPermissions.
            if (isShowPermissionDialog) {
                WebAgreementManager.showPermissionDialog(this);
            } else {
                initSdkAndStart();
            }
        }
    }

    /**
     * Every path writes "LAUNCH_APP_PARAMS" to SpUtil, storing an empty string when the intent or
     * the extra is missing or empty. This means a value saved on an earlier launch never survives.
     * A non-empty extra is stored URL-decoded as UTF-8: for example, "a%3D1" is stored as "a=1".
     */
    public void initLaunchAppParams() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initLaunchAppParams()", new Class[0], Void.TYPE).isSupported) {
            if (getIntent() != null) {
                String params = getIntent().getStringExtra("LAUNCH_APP_PARAMS");
                if (TextUtils.isEmpty(params)) {
                    SpUtil.putString("LAUNCH_APP_PARAMS", "");
                    return;
                }
                try {
                    BBLogUtil.e("SplashAct " + params);
                    params = URLDecoder.decode(params, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                BBLogUtil.e("SplashAct decode " + params);
                SpUtil.putString("LAUNCH_APP_PARAMS", params);
                return;
            }
            SpUtil.putString("LAUNCH_APP_PARAMS", "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "onActivityResult(int,int,Intent)", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != WebAgreementManager.REQUEST_CODE_PRIVACY) {
                if (requestCode == WebAgreementManager.REQUEST_CODE_PERMISSION) {
                    // In the permission branch, a resultCode of 1 (Activity.RESULT_FIRST_USER)
                    // exits the app at once.
                    if (resultCode == 1) {
                        App.get().exitImmediately();
                        return;
                    }
                    // Records the app version code at which the permission dialog returned a
                    // result.
                    SpUtil.putInt("REQUEST_PERMISSION_DIALOG_EXPLORE_VERSION", App.getAppInfo().getVersionCode());
                    // Any other non-OK result, such as RESULT_CANCELED (0), saves the
                    // requested-permissions flag, so requestPermissionsFlow goes straight to SDK
                    // init on later launches. RESULT_OK (-1) leaves the flag unset. Either way
                    // startup continues.
                    if (resultCode != Activity.RESULT_OK) {
                        ApkUtil.saveIsRequestedPermission();
                    }
                    initSdkAndStart();
                }
            } else if (resultCode == Activity.RESULT_OK) {
                // Privacy accepted: the agreement is saved and the permission step follows. Any
                // other result sends a decline event and exits.
                AnalyticsManager.sendPrivateClickEvent(true);
                SpUtil.putBoolean("privacy_agreement", Boolean.TRUE);
                requestPermissions();
            } else {
                AnalyticsManager.sendPrivateClickEvent(false);
                App.get().exitImmediately();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAttachedToWindow()", new Class[0], Void.TYPE).isSupported) {
            super.onAttachedToWindow();
            NotchScreenUtil.updateCutModeHeight(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "onCreate(Bundle)", new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "应用启动初始化SDK");
            BBLogUtil.startupFlow("SplashAct#onCreate");
            NotchScreenUtil.openNotchSupport(this);
            // If no App object is available after App.get(this), the process is ended with
            // System.exit(0) instead of continuing startup.
            App.get(this);
            if (App.get() == null) {
                System.exit(0);
            } else {
                // startAppFlow is posted rather than called, so it runs after onCreate has
                // returned.
                HandlerUtil.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        SplashAct.this.startAppFlow();
                    }
                });
            }
        }
    }

    /**
     * The back press is swallowed, so the user cannot leave the splash screen during startup.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "onRequestPermissionsResult(int,String[],int[])", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Every permission result is passed to both managers, the permission names alone to
            // the first and the full result to the second.
            RequestPermissionResultManager.get().onRequestPermissionsResult(permissions);
            BBPermissionRequestManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void requestPermissions() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "requestPermissions()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // International builds, and devices where isOverMarshmallow is false (runtime permissions
        // arrived with API 23), skip permissions and go straight to SDK init.
        if (ApkUtil.isInternationalApp() || !ExtendPermissonUtil.isOverMarshmallow()) {
            initSdkAndStart();
            return;
        }
        // PermissionsServiceManager is initialised before the permission flow runs.
        PermissionsServiceManager.get().init();
        requestPermissionsFlow(WebAgreementManager.isShowPermissionDialog());
    }
}
