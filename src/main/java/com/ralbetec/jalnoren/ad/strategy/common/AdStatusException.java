package com.ralbetec.jalnoren.ad.strategy.common;

import com.ralbetec.jalnoren.ad.core.AdError;

/**
 * Thrown by the placement checks of a load (no units, show or request caps reached): carries the
 * error given to the load's listener, and its description as the reason logged with the caps.
 */
public class AdStatusException extends RuntimeException {
    public final AdError adError;
    public final String reason;

    public AdStatusException(AdError adError) {
        super(adError != null ? adError.getDesc() : null);
        this.adError = adError;
        this.reason = adError != null ? adError.getDesc() : null;
    }
}
