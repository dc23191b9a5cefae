/*
 * Launches a verification screen or a password dialog for one named library. Whether to show, skip
 * or fail is decided from that library's VerifyConfig and the caller's Builder. Both entry points
 * store the Builder in static fields of VerifyResultManager before any of its onVerify calls are
 * made; showVerify also stores it in the feedback and ad managers. Subclasses supply resource
 * setup through initResConfig and an analytics listener per place. Screen or dialog creation is
 * posted to the UI thread, and the remaining methods report module identity to the BBModule
 * framework.
 */
package com.ralbetec.jalnoren.verify.base.module;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.BBModule;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.ralbetec.jalnoren.verify.base.R;
import com.ralbetec.jalnoren.verify.base.analytics.Analytics;
import com.ralbetec.jalnoren.verify.base.interfaces.IVerify;
import com.ralbetec.jalnoren.verify.base.listener.AnalyticListener;
import com.ralbetec.jalnoren.verify.base.manager.VerifyActivityManager;
import com.ralbetec.jalnoren.verify.base.manager.VerifyAdManager;
import com.ralbetec.jalnoren.verify.base.manager.VerifyFeedbackManager;
import com.ralbetec.jalnoren.verify.base.manager.VerifyResultManager;
import com.ralbetec.jalnoren.verify.base.manager.VerifyTypeManager;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;

public abstract class BaseVerifyForm extends BBModule<IVerifyForm> implements IVerifyForm {
    private final String libName;
    /**
     * Resolved once per instance from libName; every gate and override below reads from it.
     */
    private final VerifyConfig config;

    public BaseVerifyForm(String libName) {
        this.libName = libName;
        this.config = VerifyConfig.get(libName);
    }

    @Override
    public boolean showVerify(final Activity activity, final Builder builder) {
        if (builder == null) {
            return false;
        }
        try {
            // With config.isOnce() false, a Builder already held by VerifyResultManager makes this
            // call return false before any stored builder is overwritten.
            if (!config.isOnce() && VerifyResultManager.builder != null) {
                return false;
            }
            VerifyResultManager.builder = builder;
            VerifyFeedbackManager.builder = builder;
            VerifyAdManager.builder = builder;
            // When the config grants a no-verify window, success is reported without a screen
            // unless builder.forceShow is set. This runs before the null-activity check, so a null
            // activity still succeeds here.
            if (!builder.forceShow && config.avoidVerify()) {
                VerifyLogUtils.logDebug("设置了免验时间，直接返回成功");
                VerifyResultManager.onVerifyNoValidation();
                return true;
            }
            if (activity == null) {
                VerifyResultManager.onVerifyFail();
                return false;
            }
            // A locked config fails the request and shows a long toast instead of opening the
            // screen.
            if (config.isLock()) {
                VerifyResultManager.onVerifyFail();
                ToastUtil.showToastLong(BBHelper.getAppContext().getString(R.string.verify_google_check_error_2_much));
                return false;
            }
            initResConfig();//初始化各个配置
            // Everything inside runs later on the UI thread, so the true returned below only means
            // the launch was queued, not that the screen opened.
            HandlerUtil.runOnUiThread(() -> {
                int verifyType = builder.verifyType;
                // Zero means the caller chose no type, so the configured type is used. An
                // unsupported type then falls back to the library's supported one, and VERIFY_TYPE
                // carries the type actually used.
                if (verifyType == 0) {
                    verifyType = config.getVerifyType();
                }
                IVerify verify = VerifyTypeManager.get().getVerify(libName, verifyType);
                if (!verify.isSupport()) {
                    LogUtil.e("不支持的验证框类型");
                    verify = VerifyTypeManager.get().getSupportVerify(libName);
                    verifyType = verify.getVerifyType();
                }
                /**
                 * 只有未设置 Builder.vertical 且配置允许竖屏时才以竖屏显示
                 */
                boolean isVertical = false;
                if (builder.vertical == null && config.isVertical()) {
                    isVertical = true;
                }
                /**
                 * 配置中设置了语音时，优先使用配置的语音
                 */
                int voiceId = builder.voiceId;
                // Only a positive configured voice id overrides. For example, config 0 with
                // builder 7 keeps 7, while config 3 with builder 7 sends 3.
                if (config.getVoiceId() > 0) {
                    voiceId = config.getVoiceId();
                }
                config.setTempPostTime(builder.postResultType);
                Intent intent = new Intent(activity, verify.getTargetAct());
                // A non-empty charSequenceTitle wins over the plain title under the same TITLE
                // key.
                if (TextUtils.isEmpty(builder.charSequenceTitle)) {
                    intent.putExtra("TITLE", builder.title);
                } else {
                    intent.putExtra("TITLE", builder.charSequenceTitle);
                }
                intent.putExtra("SUB_TITLE", builder.subTitle);
                intent.putExtra("PLACE", builder.place);
                intent.putExtra("IS_VERTICAL", isVertical);
                intent.putExtra("CLOSE_ROTATE", false);
                intent.putExtra("REQUEST_CODE", builder.requestCode);
                intent.putExtra("IS_GOOGLE", false);
                intent.putExtra("FORCE_SHOW", builder.forceShow);
                intent.putExtra("TITLE_KIND", builder.titleKind);
                intent.putExtra("VERIFY_TYPE", verifyType);
                intent.putExtra("REQUEST_VOICE", builder.requestVoice);
                intent.putExtra("REQUEST_EXTRA", builder.extra);
                intent.putExtra("VOICE_ID", voiceId);
                intent.putExtra("KEY_SHOW_CLOSE", builder.showAgeClose);
                intent.putExtra("KEY_AGE", builder.minAge);
                intent.putExtra("KEY_IS_AGE_FILTER_MODE", builder.isAgeFilterMode);
                Analytics.get().register(getAnalyticImp(builder.place));
                // A negative requestCode starts the activity without expecting a result; zero or
                // more uses startActivityForResult with that code.
                if (builder.requestCode < 0) {
                    activity.startActivity(intent);
                } else {
                    activity.startActivityForResult(intent, builder.requestCode);
                }
                // Passing 0, 0 suppresses the enter and exit transition animations.
                activity.overridePendingTransition(0, 0);
            });
            return true;
        } catch (Exception e) {
            VerifyLogUtils.logException(e);
            return false;
        }
    }

    @Override
    public void showPwdDialog(final Activity activity, final Builder builder) {
        if (builder == null) {
            return;
        }
        try {
            // The same pending-request guard as showVerify, but the refusal goes through the
            // builder's failListener with false, since this method returns nothing.
            if (!config.isOnce() && VerifyResultManager.builder != null) {
                if (builder.failListener != null) {
                    builder.failListener.onVerifyFail(false);
                }
                return;
            }
            VerifyResultManager.builder = builder;
            Analytics.get().register(getAnalyticImp(builder.place));
            initResConfig();
            HandlerUtil.runOnUiThread(() -> {
                // Always requests type 5 regardless of builder.verifyType; if that type is
                // unsupported, the failure goes to the result manager instead of a dialog.
                IVerify verify = VerifyTypeManager.get().getVerify(libName, 5);
                if (verify.isSupport()) {
                    verify.getTargetDialog(activity, builder).show();
                } else {
                    VerifyResultManager.onVerifyFail();
                    LogUtil.e("不支持的验证框类型");
                }
            });
        } catch (Exception e) {
            // Unlike showVerify, a failure here is also reported through VerifyResultManager.
            VerifyLogUtils.logException(e);
            VerifyResultManager.onVerifyFail();
        }
    }

    @Override
    public String getModuleName() {
        return libName;
    }

    @Override
    public String desc() {
        return "验证框的描述：" + libName;
    }

    @Override
    public int getVersionCode() {
        return 70110;
    }

    @Override
    public String getVersionName() {
        return "7.1.10";
    }

    @Override
    public String[] listDependencies() {
        return new String[0];
    }

    @Override
    public IVerifyForm getModuleImpl() {
        return this;
    }

    @Override
    public void release() {
    }

    @Override
    public void destroy() {
        // Teardown is delegated to the shared activity manager, while release does nothing.
        VerifyActivityManager.get().destroy();
    }

    /**
     * Called on each request before the UI work is posted, after the builder has been stored.
     */
    public abstract void initResConfig();

    public abstract AnalyticListener getAnalyticImp(String place);
}
