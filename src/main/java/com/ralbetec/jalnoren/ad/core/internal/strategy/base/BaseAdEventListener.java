package com.ralbetec.jalnoren.ad.core.internal.strategy.base;

/**
 * Common type of the show-event listeners of every ad format (strategy.type.*AdEventListener),
 * so that the platform and the mediation managers can pass any of them along.
 */
public interface BaseAdEventListener {
}
