/*
 * Pairs a pay type with a channel name, with equality defined by the pay type alone; equals and
 * hashCode each first defer to a Robust patch when one is installed.
 */
package com.ralbetec.jalnoren.pay.http;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pay.PayType;

import java.util.Objects;

public class PayChannelBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String channelName;
    private PayType payType;

    public PayChannelBean() {
    }

    public PayChannelBean(PayType payType) {
        this.payType = payType;
    }

    /**
     * Two beans with the same pay type are equal even when their channel names differ, so a
     * HashSet keeps only the first; the getClass test keeps subclasses unequal.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, "equals(Object)",
                new Class[]{Object.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PayChannelBean that = (PayChannelBean) o;
        return payType == that.payType;
    }

    public String getChannelName() {
        return channelName;
    }

    public PayType getPayType() {
        return payType;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "hashCode()",
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Objects.hash on one value gives 31 plus that value's hash, so a null pay type hashes to
        // 31; calling setPayType while the bean sits in a hash set strands the entry.
        return Objects.hash(payType);
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }
}
