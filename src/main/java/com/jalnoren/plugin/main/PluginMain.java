/*
 * Registers the home-screen module with the app's start process manager. initSDK adds two start
 * processes: one, tagged MainActivity, launches the Main activity carrying the incoming bundle and
 * the notch height, and another, tagged Main, starts the game engine. onHomePageCreate then marks
 * the MainActivity process as started and done once the home page exists. The module returns
 * itself as its implementation object.
 */
package com.jalnoren.plugin.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.app.AppGlobal;
import com.jalnoren.base.AppModule;
import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.base.constants.StartProcessPriority;
import com.jalnoren.plugins.pao.CharactersLoadingPao;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.Main;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.engine.EngineManager;
import com.ralbetec.jalnoren.baseservice.manager.StartProcessManager;
import com.ralbetec.jalnoren.baseservice.template.IStartProcess;
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil;

/**
 * 描述：首页插件
 */
public class PluginMain extends AppModule {

    public static final String TAG = "Main";
    public static final String TAG_MAIN_ACTIVITY = "MainActivity";

    public PluginMain(Context context) {
        super(context);
    }

    @Override
    public String desc() {
        return "主界面组件";
    }

    @Override
    public String getModuleName() {
        return AppModuleName.Main;
    }

    @Override
    public void initSDK() {
        super.initSDK();

        // Launch step; its priority becomes PRE_MAIN when the engine is preloaded, otherwise MAIN.
        StartProcessManager.getInstance().addProcess(new IStartProcess() {
            @Override
            public String getTag() {
                return TAG_MAIN_ACTIVITY;
            }

            @Override
            public boolean startProcess(Activity activity, Bundle bundle) {
                // False when there is no bundle or the key is absent.
                App.get().isFromWonderland = bundle != null && bundle.getBoolean("IS_FROM_WONDERLAND", false);

                Intent intent = new Intent(BBHelper.getAppContext(), Main.class);
                if (bundle != null) {
                    // Extras are copied before notchHeight is set, so a notchHeight key inside the
                    // bundle is overwritten by the measured value.
                    intent.putExtras(bundle);
                }

                intent.putExtra("notchHeight", NotchScreenUtil.getNotchSize(BBHelper.getAppContext()));
                // When the characters loading plugin exists, the launch is posted through
                // UIUtil.postTaskSafely with no enter animation and without the
                // IS_JUMP_ROTOR_PACKAGE marker; otherwise it starts immediately with a fade-in.
                if(CharactersLoadingPao.isExistCharactersLoadingPlugin()){
                    UIUtil.postTaskSafely(new Runnable() {
                        @Override
                        public void run() {
                            activity.startActivity(intent);
                            activity.overridePendingTransition(0, com.jalnoren.R.anim.slide_null);
                        }
                    });
                } else {
                    // 带启动参数时标记 IS_JUMP_ROTOR_PACKAGE
                    if (bundle != null && !TextUtils.isEmpty(bundle.getString("LAUNCH_APP_PARAMS"))) {
                        // FrameworkActivity reads this same key to set its fromJumpRotor flag,
                        // which turns off its back-key interception.
                        intent.putExtra("IS_JUMP_ROTOR_PACKAGE", "1");
                    }
                    try {
                        // A failed launch is only printed; startProcess still returns true.
                        activity.startActivity(intent);
                        activity.overridePendingTransition(com.jalnoren.R.anim.fade_in, com.jalnoren.R.anim.slide_null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public int getPriority() {
                if (AppGlobal.preLoadEngine) {
                    return StartProcessPriority.PRE_MAIN;
                } else {
                    return StartProcessPriority.MAIN;
                }
            }

            @Override
            public void stopProcess() {

            }
        });

        // Engine step: logs the startup flow and starts the game, always reporting success.
        StartProcessManager.getInstance().addProcess(new IStartProcess() {
            @Override
            public String getTag() {
                return TAG;
            }

            @Override
            public boolean startProcess(Activity activity, Bundle bundle) {

                BBLogUtil.startupFlow("GameCallbackManager#callGameStart");
                EngineManager.startGame();
                return true;
            }

            @Override
            public int getPriority() {
                return StartProcessPriority.START_GAME;
            }

            @Override
            public void stopProcess() {

            }
        });
    }

    @Override
    public void afterSDKInit() {
        super.afterSDKInit();
    }

    /**
     * 主界面打开
     */
    @Override
    public void onHomePageCreate(Activity homePageActivity, Bundle savedInstanceState) {
        super.onHomePageCreate(homePageActivity, savedInstanceState);
        // Start and done are marked back to back for the launch step's tag, handing over the new
        // activity and its saved state.
        StartProcessManager.getInstance().markStart(TAG_MAIN_ACTIVITY);

        StartProcessManager.getInstance().markDone(TAG_MAIN_ACTIVITY, homePageActivity, savedInstanceState);
    }

    @Override
    public boolean autoRegister() {
        return true;
    }

    @Override
    public Object getModuleImpl() {
        return this;
    }
}
