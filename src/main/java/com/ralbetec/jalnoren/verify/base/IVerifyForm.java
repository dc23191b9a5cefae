/*
 * Defines the contract for a verification UI implementation (a "core") and the Builder that
 * carries the options for one verification request. Callers fill a Builder, usually one obtained
 * from VerifyManager.verify, and then call show or showSetPassword. Both ask VerifyManager for the
 * current core and pass the Builder to its showVerify or showPwdDialog. Before that call they
 * store the Activity in a weak reference that the core can read back. Most methods first call
 * PatchProxy.proxy, and when a patch reports isSupported, its result is returned in place of the
 * method body.
 */
package com.ralbetec.jalnoren.verify.base;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyAdListener;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyClickFeedback;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyCompleteListener;
import com.ralbetec.jalnoren.verify.base.listener.IVerifyFailListener;
import com.ralbetec.jalnoren.verify.base.listener.IVerifySuccessListener;

import java.lang.ref.WeakReference;

/**
 * Implementations receive the fully filled Builder and return a boolean from showVerify;
 * Builder.show discards that value, and Default always returns false.
 */
public interface IVerifyForm {
    /**
     * 显示验证
     */
    boolean showVerify(Activity activity, Builder builder);

    /**
     * Default no-op, so on a core that does not override it, showSetPassword returns without
     * showing anything and without calling any listener.
     */
    default void showPwdDialog(Activity activity, Builder builder) {
    }

    void destroy();

    class Builder {
        /**
         * Static patch hook passed to every PatchProxy.proxy call in this class; while no patch
         * applies, the normal body runs.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public int verifyType;
        /**
         * Set by the constructor; VerifyManager.verify passes 0 here.
         */
        public int titleKind;
        public String title;
        public CharSequence charSequenceTitle;
        public CharSequence subTitle;
        public String place;
        public boolean forceShow;
        /**
         * Boxed so that null means "not chosen"; setVertical only ever stores true or false.
         */
        public Boolean vertical;
        public int voiceId;
        public IVerifySuccessListener successListener;
        public IVerifyFailListener failListener;
        public IVerifyCompleteListener completeListener;
        public int requestCode;
        /**
         * Defaults to true until setRequestVoice changes it.
         */
        public boolean requestVoice = true;
        public String extra;
        public int pwdSetOrModify = 0;
        /**
         * Written by setPostTime despite that method's name; -1 is the value until it is set.
         */
        public int postResultType = -1;
        /**
         * Defaults to "matrix"; VerifyManager.verify overwrites it with the library name that was
         * used to pick the core.
         */
        public String verifyLib = "matrix";
        public IVerifyClickFeedback clickCallback;
        public boolean isAgeFilterMode = false;
        /**
         * Default minimum age of 16, alongside isAgeFilterMode, which starts out false.
         */
        public int minAge = 16;
        public boolean showAgeClose = true;
        public IVerifyAdListener verifyAdListener;

        /**
         * Null until show or showSetPassword runs; it holds the Activity weakly, so a Builder kept
         * by a core does not keep a finished Activity alive.
         */
        private WeakReference<Activity> weakReference;

        public WeakReference<Activity> getWeakReference() {
            return weakReference;
        }

        public Builder(int titleKind) {
            this.titleKind = titleKind;
        }

        /**
         * Each setter stores one value and returns this, so calls can be chained in any order
         * before show.
         */
        public Builder setVerifyType(int verifyType) {

            this.verifyType = verifyType;
            return this;
        }

        public Builder setTitleKind(int titleKind) {
            this.titleKind = titleKind;
            return this;
        }

        /**
         * Writes the String title, which is separate from charSequenceTitle written by the
         * overload below; deepCopy carries both.
         */
        @Deprecated
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(CharSequence charSequenceTitle) {
            this.charSequenceTitle = charSequenceTitle;
            return this;
        }

        public Builder setSubTitle(CharSequence subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setPlace(String place) {
            this.place = place;
            return this;
        }

        public Builder setForceShow(boolean forceShow) {
            this.forceShow = forceShow;
            return this;
        }

        public Builder setVertical(boolean vertical) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(vertical ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "setVertical(boolean)", new Class[]{boolean.class}, Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            this.vertical = vertical;
            return this;
        }

        public Builder setVoiceId(int voiceId) {
            this.voiceId = voiceId;
            return this;
        }

        /**
         * Replaces any earlier success listener rather than adding to it; the same holds for the
         * fail and complete setters.
         */
        public Builder addSuccessListener(IVerifySuccessListener successListener) {
            this.successListener = successListener;
            return this;
        }

        public Builder addFailListener(IVerifyFailListener failListener) {
            this.failListener = failListener;
            return this;
        }

        public Builder addCompleteListener(IVerifyCompleteListener completeListener) {
            this.completeListener = completeListener;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setRequestVoice(boolean requestVoice) {
            this.requestVoice = requestVoice;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setPwdSetOrModify(int pwdSetOrModify) {
            this.pwdSetOrModify = pwdSetOrModify;
            return this;
        }

        public Builder setPostTime(int postResultType) {
            this.postResultType = postResultType;
            return this;
        }

        public Builder setVerifyLib(String verifyLib) {
            this.verifyLib = verifyLib;
            return this;
        }

        public Builder addAnswerClickFeedback(IVerifyClickFeedback clickCallback) {
            this.clickCallback = clickCallback;
            return this;
        }

        public Builder setAgeFilterMode(boolean ageFilterMode) {
            isAgeFilterMode = ageFilterMode;
            return this;
        }

        public Builder setMinAge(int minAge) {
            this.minAge = minAge;
            return this;
        }

        public Builder setShowAgeClose(boolean showAgeClose) {
            this.showAgeClose = showAgeClose;
            return this;
        }

        public Builder setVerifyAdListener(IVerifyAdListener verifyAdListener) {
            this.verifyAdListener = verifyAdListener;
            return this;
        }

        /**
         * Copies every option field into a new Builder, but listeners, callbacks and CharSequence
         * titles are shared references, not cloned; weakReference is not copied, so the copy
         * returns null from getWeakReference until it is shown itself.
         */
        public Builder deepCopy() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "deepCopy()", new Class[0], Builder.class);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            // The constructor already sets titleKind, so the assignment two lines down stores the
            // same value again.
            Builder builder = new Builder(titleKind);
            builder.verifyType = verifyType;
            builder.titleKind = titleKind;
            builder.title = title;
            builder.place = place;
            builder.forceShow = forceShow;
            builder.vertical = vertical;
            builder.voiceId = voiceId;
            builder.successListener = successListener;
            builder.failListener = failListener;
            builder.completeListener = completeListener;
            builder.requestCode = requestCode;
            builder.requestVoice = requestVoice;
            builder.extra = extra;
            builder.postResultType = postResultType;
            builder.pwdSetOrModify = pwdSetOrModify;
            builder.verifyLib = verifyLib;
            builder.clickCallback = clickCallback;
            builder.showAgeClose = showAgeClose;
            builder.minAge = minAge;
            builder.charSequenceTitle = charSequenceTitle;
            builder.subTitle = subTitle;
            builder.isAgeFilterMode = isAgeFilterMode;
            builder.verifyAdListener = verifyAdListener;
            return builder;
        }


        /**
         * Hands this Builder to the core that VerifyManager currently holds, so
         * VerifyManager.verify must run first for the intended library to be used.
         */
        public void show(Activity activity) {
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "show(Activity)", new Class[]{Activity.class}, void.class).isSupported) {
                return;
            }
            // With no core, the caller is told of failure with false and then of completion, in
            // that order, so code that only waits for completion still ends.
            if (VerifyManager.get().getCurrentCore() == null) {
                if (failListener != null) {
                    failListener.onVerifyFail(false);
                }
                if (completeListener != null) {
                    completeListener.onVerifyComplete();
                }
                return;
            }
            // The reference is stored before showVerify so the core can call getWeakReference
            // during that call; each show replaces the previous reference.
            weakReference = new WeakReference<>(activity);
            VerifyManager.get().getCurrentCore().showVerify(activity, this);
        }

        /**
         * 显示设置密码弹框
         */
        public void showSetPassword(Activity activity) {
            // Same flow as show, but the core's showPwdDialog is called instead of showVerify.
            if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "showSetPassword(Activity)", new Class[]{Activity.class}, void.class).isSupported) {
                return;
            }
            // The missing-core case reports failure and then completion exactly as show does.
            if (VerifyManager.get().getCurrentCore() == null) {
                if (failListener != null) {
                    failListener.onVerifyFail(false);
                }
                if (completeListener != null) {
                    completeListener.onVerifyComplete();
                }
                return;
            }
            weakReference = new WeakReference<>(activity);
            VerifyManager.get().getCurrentCore().showPwdDialog(activity, this);
        }
    }

    /**
     * 无数据支持时的默认实现者
     */
    class Default implements IVerifyForm {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public boolean showVerify(Activity activity, Builder builder) {
            // Returns false without showing anything or calling any of the Builder's listeners.
            return false;
        }

        @Override
        public void destroy() {

        }
    }
}
