/*
 * Routes the outcome of a verification flow to the listeners of the builder held in the static
 * builder field, then clears that field. Cancel and fail call the fail listener with true and
 * false, no-validation and success call the success listener with true and false, and each of
 * those four then calls the complete listener. The forget-password path instead chains a verify
 * step and a set-password step, re-shows a copy of the original builder on success, and restores
 * that copy and reports through onVerifyFail on any failure.
 */
package com.ralbetec.jalnoren.verify.base.manager;

import android.app.Activity;

import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.verify.base.IVerifyForm;
import com.ralbetec.jalnoren.verify.base.VerifyManager;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyCompleteListener;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyFailListener;
import com.ralbetec.jalnoren.verify.base.listener.IVerifySuccessListener;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;

/**
 * 功能：验证结果回调管理类
 */
public class VerifyResultManager {
    //验证回调
    public static IVerifyForm.Builder builder;
    /**
     * With no builder set it returns without calling anything; the fail listener runs before the
     * complete listener, and the finally block clears builder even when a listener throws, because
     * the exception is caught and logged.
     */
    public static void onVerifyCancel(){
        try {
            if(builder == null) return;
            IVerifyFailListener failListener = builder.failListener;
            if (failListener != null) {
                failListener.onVerifyFail(true);
            }
            IVerifyCompleteListener completeListener = builder.completeListener;
            if (completeListener != null) {
                completeListener.onVerifyComplete();
            }
        }catch (Exception e){
            VerifyLogUtils.logException(e);
        }finally {
            builder = null;
        }
    }

    /**
     * Same order as onVerifyCancel but passes false; the inner flows below also call this after
     * restoring a saved builder, so its listeners receive the failure.
     */
    public static void onVerifyFail(){
        try {
            if(builder == null) return;
            IVerifyFailListener failListener = builder.failListener;
            if (failListener != null) {
                failListener.onVerifyFail(false);
            }
            IVerifyCompleteListener completeListener = builder.completeListener;
            if (completeListener != null) {
                completeListener.onVerifyComplete();
            }
        }catch (Exception e){
            VerifyLogUtils.logException(e);
        }finally {
            builder = null;
        }
    }

    /**
     * Does not clear builder; deepCopy saves the original so it survives if the static field is
     * cleared or replaced while the new flow runs, and that copy is then passed to the
     * set-password step or restored on failure.
     */
    public static void onVerifyForgetPassword(){
        try{
            if(builder == null) return;
            if(builder.getWeakReference() == null) return;
            final Activity activity = builder.getWeakReference().get();
            final IVerifyForm.Builder originBuilder = builder.deepCopy();
            final IVerifyForm.Builder newBuilder = VerifyManager.verify(builder.verifyLib)
                    .setVerifyType(6)
                    .setForceShow(true)
                    .setTitleKind(1)
                    .addSuccessListener(new IVerifySuccessListener() {
                        @Override
                        public void onVerifySuccess(boolean isNotTest) {
                            showSetPassword(activity,originBuilder);
                        }
                    })
                    .addFailListener(new IVerifyFailListener() {
                        @Override
                        public void onVerifyFail(boolean isCancel) {
                            // Puts the saved copy back before onVerifyFail, so the failure reaches
                            // the original builder's listeners rather than this flow's.
                            builder = originBuilder;
                            VerifyResultManager.onVerifyFail();
                        }
                    });
            HandlerUtil.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    newBuilder.show(activity);
                }
            },10);

        }catch (Exception e){
            VerifyLogUtils.logException(e);
        }
    }

    public static void onVerifyNoValidation(){
        try {
            if(builder == null) return;
            IVerifySuccessListener successListener = builder.successListener;
            if (successListener != null) {
                successListener.onVerifySuccess(true);
            }
            IVerifyCompleteListener completeListener = builder.completeListener;
            if (completeListener != null) {
                completeListener.onVerifyComplete();
            }
        }catch (Exception e){
            VerifyLogUtils.logException(e);
        }finally {
            builder = null;
        }
    }

    public static void onVerifySuccess(){
        try {
            if(builder == null) return;
            IVerifySuccessListener successListener = builder.successListener;
            if (successListener != null) {
                successListener.onVerifySuccess(false);
            }
            IVerifyCompleteListener completeListener = builder.completeListener;
            if (completeListener != null) {
                completeListener.onVerifyComplete();
            }
        }catch (Exception e){
            VerifyLogUtils.logException(e);
        }finally {
            builder = null;
        }

    }

    /**
     * The parameter builder shadows the static field, so here it is the saved original and the
     * static field is only reached through the class name; a missing, destroyed or finishing
     * activity ends the chain with onVerifyFail, which reports to whatever builder is stored at
     * that moment.
     */
    private static void showSetPassword(final Activity activity, final IVerifyForm.Builder builder){
        try {
            if(activity == null || activity.isDestroyed() || activity.isFinishing()){
                onVerifyFail();
                return;
            }
            final IVerifyForm.Builder newBuilder = VerifyManager.verify(builder.verifyLib)
                    .setPwdSetOrModify(2)
                    .addSuccessListener(new IVerifySuccessListener() {
                        @Override
                        public void onVerifySuccess(boolean isNotTest) {
                            HandlerUtil.postTaskDelay(new Runnable() {
                                @Override
                                public void run() {
                                    // After a successful set-password step the original builder is
                                    // shown again with setForceShow(true).
                                    builder.setForceShow(true);
                                    builder.show(activity);
                                }
                            },10);
                        }
                    }).addFailListener(new IVerifyFailListener() {
                        @Override
                        public void onVerifyFail(boolean isCancel) {
                            // Restores the original before reporting, as the fail path in
                            // onVerifyForgetPassword does.
                            VerifyResultManager.builder = builder;
                            VerifyResultManager.onVerifyFail();
                        }
                    });
            HandlerUtil.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    newBuilder.showSetPassword(activity);
                }
            },10);
        }catch (Exception e){

        }
    }
}
