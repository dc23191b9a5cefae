/*
 * Payment bean that carries the list of pay channels a purchase may use.
 */
package com.jalnoren.plugin.payview.bean;

import com.ralbetec.jalnoren.pay.http.SupportPayType;

import java.util.List;

public class SupportPayInfo {
    /**
     * Null until setPayChannel is called.
     */
    private List<SupportPayType> payChannel;

    public List<SupportPayType> getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(List<SupportPayType> payChannel) {
        this.payChannel = payChannel;
    }

}
