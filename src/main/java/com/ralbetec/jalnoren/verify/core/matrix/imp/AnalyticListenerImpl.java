/*
 * Turns verification dialog callbacks into analytics records sent through AnalysisManager, using
 * one lazily created shared instance. Each callback picks an event key from the question type and
 * the attempt count. In onVerifyShow, onClickError and onVerifySuccess, attempt 7 can replace the
 * usual event with a shared seventh-attempt key and a label. Several events also carry the current
 * network string and the from value stored by setFrom, so setFrom must run first or they carry
 * null. Most methods first let PatchProxy handle the call; when it does, nothing is recorded.
 */
package com.ralbetec.jalnoren.verify.core.matrix.imp;

import androidx.annotation.IntDef;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.AnalysisManager;
import com.ralbetec.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.verify.base.listener.AnalyticListener;

/**
 * Description：数据上报
 */
public class AnalyticListenerImpl implements AnalyticListener {
    public static final String TAG = "AnalyticListenerImp";
    /**
     * Opaque event keys passed unchanged to AnalysisManager.recordEvent. This one is sent by
     * onVerifyShow for type 3 when attempt is not 7, so it marks a show rather than a click.
     */
    public static final String EVENT_VERIFY_SHOW_ERROR = "e068cf8fc4294894b93d03612e5b4995";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EVENT_VERIFY_SUCCESS = "8bbe52b7e22543ba9b0e62b0de579e7f";
    public static final String EVENT_CLICK_ERROR = "77b4535c9d664a0d87df4e45a51046b9";
    public static final String EVENT_LOCK = "8ae90acf67414c568ceb2ac2109cc2bb";
    /**
     * Shared seventh-attempt key: onVerifyShow, onClickError and onVerifySuccess each send it with
     * their own label string in place of their usual event.
     */
    public static final String EVENT_SEVENTH_ATTEMPT = "3F391F8753CA000ABC3D4BC739985DD8";
    //题目show
    public static final String EVENT_VERIFY_SHOW_OTHER = "7c6b6e47-a27e-4f35-908e-5b3e5f9d546e";
    //第一题点击结果
    public static final String EVENT_CLICK_FIRST = "85ea702c-86e9-4418-95d6-857006125438";
    public static final String EVENT_CANCEL = "e837e2fa-177b-41a4-82cf-228b7de9b5de";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile AnalyticListenerImpl instance;
    /**
     * Source value attached to show, error, success and cancel events; it is null until setFrom
     * runs and is shared by every caller of the singleton.
     */
    public String from;

    /**
     * The unlocked first check avoids locking once the instance exists. The second check inside
     * the lock stops two threads that both saw null from creating two instances.
     */
    public static AnalyticListenerImpl getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "a()", new Class[]{}, AnalyticListenerImpl.class);
        if (result.isSupported) {
            return (AnalyticListenerImpl) result.result;
        }
        if (instance == null) {
            synchronized (AnalyticListenerImpl.class) {
                if (instance == null) {
                    instance = new AnalyticListenerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void onVerifyShow(int type, int verifyResultType, int attempt) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(verifyResultType), new Integer(attempt)}, this, changeQuickRedirect, false, "onVerifyShow(int,int,int)", new Class[]{int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type 3 at attempt 7 records only the seventh-attempt event. Type 3 at attempt 2 records
        // EVENT_VERIFY_SHOW_ERROR with the network string and from. Any other type, at any
        // attempt, records EVENT_VERIFY_SHOW_OTHER with no extra values.
        if (type == 3) {
            if (attempt == 7) {
                AnalysisManager.recordEvent(EVENT_SEVENTH_ATTEMPT, "验证框爆光");
            } else {
                //第三题类型show
                AnalysisManager.recordEvent(EVENT_VERIFY_SHOW_ERROR, NetUtil.getNetString(), from);
            }
        } else {
            AnalysisManager.recordEvent(EVENT_VERIFY_SHOW_OTHER);
        }
    }

    @Override
    public void onClickError(int type, int verifyResultType, int attempt) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(verifyResultType), new Integer(attempt)}, this, changeQuickRedirect, false, "onClickError(int,int,int)", new Class[]{int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The type check comes first, so a type 1 error at attempt 7 is still recorded under
        // EVENT_CLICK_FIRST, never under the seventh-attempt key.
        if (type == 1) {
            //第一题类型点击
            AnalysisManager.recordEvent(EVENT_CLICK_FIRST, "错误");
        } else {
            if (attempt == 7) {
                AnalysisManager.recordEvent(EVENT_SEVENTH_ATTEMPT, "答案错误点击次数");
            } else {
                AnalysisManager.recordEvent(EVENT_CLICK_ERROR, NetUtil.getNetString(), from);
            }
        }
    }

    @Override
    public void onClickRight(int type, int verifyResultType, int attempt) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(verifyResultType), new Integer(attempt)}, this, changeQuickRedirect, false, "onClickRight(int,int,int)", new Class[]{int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only type 1 correct clicks are recorded; any other type records nothing.
        if (type == 1) {
            //第一题类型点击
            AnalysisManager.recordEvent(EVENT_CLICK_FIRST, "正确");
        }
    }

    @Override
    public void onLock(int type, int verifyResultType, int attempt) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(verifyResultType), new Integer(attempt)}, this, changeQuickRedirect, false, "onLock(int,int,int)", new Class[]{int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Locks are recorded only for type 3, with no extra values.
        if (type == 3) {
            //第三题类型锁
            AnalysisManager.recordEvent(EVENT_LOCK);
        }
    }

    @Override
    public void onCancel(int type, int verifyResultType, int attempt) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(verifyResultType), new Integer(attempt)}, this, changeQuickRedirect, false, "onCancel(int,int,int)", new Class[]{int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only type 3 cancels are recorded, with the network string and from.
        if (type == 3) {
            //取消钮
            AnalysisManager.recordEvent(EVENT_CANCEL, NetUtil.getNetString(), from);
        }
    }

    //验证成功
    @Override
    public void onVerifySuccess(int type, int verifyResultType, int attempt) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), new Integer(verifyResultType), new Integer(attempt)}, this, changeQuickRedirect, false, "onVerifySuccess(int,int,int)", new Class[]{int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Type 1 successes record nothing. For other types, attempt 7 uses the seventh-attempt key
        // instead of EVENT_VERIFY_SUCCESS, so one call never sends both.
        if (type != 1) {
            if (attempt == 7) {
                AnalysisManager.recordEvent(EVENT_SEVENTH_ATTEMPT, "成功解锁次数");
            } else {
                AnalysisManager.recordEvent(EVENT_VERIFY_SUCCESS, NetUtil.getNetString(), from);
            }
        }
    }

    @Override
    public void setShow(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "setShow(boolean)", new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the aiolos() recorder with a fixed key; the flag only chooses which of two label
        // strings goes with it.
        AnalysisManager.aiolos().recordEvent("X488CA0DD_13F8_14B7_C37F_28733158CF01", show ? "是" : "否");
    }

    @Override
    public void setSuccess(boolean success) {
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "setSuccess(boolean)", new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same pattern as setShow, with its own fixed key.
        AnalysisManager.aiolos().recordEvent("GD65344FD_756C_58CE_1EBA_A1B194E057A4", success ? "是" : "否");
    }

    @Override
    public void viewActivating(String viewId) {
        if (PatchProxy.proxy(new Object[]{viewId}, this, changeQuickRedirect, false, "viewActivating(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Forwards the view ID unchanged to the aiolos() recorder.
        AnalysisManager.aiolos().viewActivating(viewId);
    }

    @Override
    public void trafficVerifySuccess() {

    }

    @Override
    public void resetPasswordSuccess() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "resetPasswordSuccess()", new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Records a fixed key with no label, network string or from value.
        AnalysisManager.aiolos().recordEvent("VE3E26DDA_26C2_3158_9F2F_2C4C51AFBD6C");
    }

    /**
     * Unlike most methods here, this setter has no PatchProxy check. The value replaces any
     * earlier one and is read by later onVerifyShow, onClickError, onCancel and onVerifySuccess
     * calls.
     */
    @Override
    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Under Android lint, an int annotated with this is limited to the four constants 0 through 3;
     * the annotation has no runtime effect.
     */
    @IntDef({
            ResultCode.VALUE_ZERO, ResultCode.VALUE_ONE, ResultCode.VALUE_TWO, ResultCode.VALUE_THREE
    })
    public @interface ResultCode {
        int VALUE_ZERO = 0;
        int VALUE_ONE = 1;
        int VALUE_TWO = 2;
        int VALUE_THREE = 3;
    }
}
