package com.ralbetec.jalnoren.ad.strategy.server.bean;

/**
 * Format config of a reward video placement (AdPlacement.configValue). The placement config reads no field of
 * it: the JSON is only checked to parse.
 */
public class AdFillRewardedVideoBean {
}
