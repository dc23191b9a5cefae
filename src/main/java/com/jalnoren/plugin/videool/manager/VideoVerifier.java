/*
 * Runs a verification dialog for online video and keeps its outcome in a static flag shared across
 * the process. startVerify shows the dialog after a delay; success sets the flag and calls the
 * listener, failure only calls the listener.
 */
package com.jalnoren.plugin.videool.manager;

import com.jalnoren.app.App;
import com.jalnoren.listeners.VerifyListener;
import com.jalnoren.managers.verify.BaseVerifyManager;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyFailListener;
import com.ralbetec.jalnoren.verify.base.listener.IVerifySuccessListener;

/**
 * 描述：视频验证
 */
public class VideoVerifier {
    /**
     * Held only in memory, so it starts false in each new process; set by a successful
     * verification or setVerified.
     */
    private static boolean verified = false;

    public static void setVerified(boolean verified) {
        VideoVerifier.verified = verified;
    }

    /**
     * 开始验证
     *
     * @param listener 回调
     */
    public static void startVerify(int requestCode, final VerifyListener listener) {
        // The dialog is built 350 ms after the call and shown on whatever activity is current
        // then.
        HandlerUtil.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                BaseVerifyManager.verify()
                        .setTitleKind(4)
                        //传入请求码，用来区分是哪里的验证
                        .setRequestCode(requestCode)
                        .setRequestVoice(false)
                        .setPlace("在线视频")
                        .setVertical(false)
                        .addSuccessListener(new IVerifySuccessListener() {
                            @Override
                            public void onVerifySuccess(boolean fromPush) {
                                verified = true;
                                listener.verifySuccessful();
                            }
                        })
                        .addFailListener(new IVerifyFailListener() {
                            @Override
                            public void onVerifyFail(boolean fromPush) {
                                listener.verifyFailure(BaseVerifyManager.isLocked());
                            }
                        })
                        .show(App.get().getCurAct());
            }
        }, 350);
    }

    public static boolean needVerify() {
        // Example: with isUseTraffic true and no success yet, returns true; once verified, or with
        // isUseTraffic false, returns false.
        return NetUtil.isUseTraffic() && !isVerified();
    }

    public static boolean isVerified() {
        return verified;
    }

}
