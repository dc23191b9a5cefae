/*
 * Chooses the verification variant by app flavor and builds the ad listener used by the
 * verification screen. config and verify map the same flavor checks to a key: wonder when
 * isTalk2kiki, else character when isHomeland, else matrix. The two stay in step only if both are
 * edited together. The listener records whether the verification banner is loaded, and that flag
 * decides whether its lifecycle and finish hooks do anything beyond the default behavior.
 */
package com.jalnoren.managers.verify;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;

import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.utils.ApkUtil;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.ralbetec.jalnoren.verify.base.VerifyManager;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyAdListener;
import com.ralbetec.jalnoren.verify.base.util.VerifyConfig;

public class BaseVerifyManager {


    /**
     * 获取验证码类型
     */
    public static VerifyConfig config() {
        if (ApkUtil.isTalk2kiki()) {
            return VerifyConfig.get("wonder");
        } else if (ApkUtil.isHomeland()) {
            return VerifyConfig.get("character");
        } else {
            return VerifyConfig.get("matrix");
        }
    }

    /**
     * 获取验证码构造器
     */
    public static IVerifyForm.Builder verify() {
        if (ApkUtil.isTalk2kiki()) {
            return VerifyManager.verify("wonder");
        } else if (ApkUtil.isHomeland()) {
            return VerifyManager.verify("character");
        } else {
            return VerifyManager.verify("matrix");
        }
    }

    /**
     * 是否有锁
     */
    public static boolean isLocked() {
        // Reads the keyless VerifyConfig.get(), not the flavor-selected config from config().
        return VerifyConfig.get().isLock();
    }


    /**
     * 创建广告监听
     */
    public static IVerifyAdListener createAdListener() {
        return new IVerifyAdListener() {
            // Set only by isShowAd; while it is false, onLifeEvent and finishActivity run only the
            // default interface behavior.
            boolean isAdShow = false;
            boolean isFirstResume = true;

            public boolean isShowAd() {
                isAdShow = AdBasePao.Companion.isAdVerifyBannerLoad();
                return isAdShow;
            }

            public boolean showAd(Activity activity, ViewGroup viewGroup, Consumer<Integer> consumer) {
                return AdBasePao.Companion.showAdVerifyBanner(
                        activity, viewGroup, "直客-家长验证", consumer);
            }

            public void onLifeEvent(Activity activity, Lifecycle.Event event) {
                IVerifyAdListener.super.onLifeEvent(activity, event);
                if (event == null) {
                    return;
                }
                if (!isAdShow) {
                    return;
                }
                //首次resume忽略，之后再回到前台时关闭页面
                if (event == Lifecycle.Event.ON_RESUME) {
                    // The first ON_RESUME seen while the banner is loaded is skipped, and every
                    // later one finishes the activity. For example, a sequence of resume, pause,
                    // resume finishes the activity on the second resume.
                    if (isFirstResume) {
                        isFirstResume = false;
                    } else {
                        activity.finish();
                    }
                }
            }

            public void finishActivity() {
                IVerifyAdListener.super.finishActivity();
                if (!isAdShow) {
                    return;
                }
                //关闭并重新加载验证横幅广告
                AdBasePao.Companion.closeAdVerifyBanner();
                AdBasePao.Companion.loadAdVerifyBanner();
            }
        };
    }


}
