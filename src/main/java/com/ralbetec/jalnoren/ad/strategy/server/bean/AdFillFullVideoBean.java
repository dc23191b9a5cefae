package com.ralbetec.jalnoren.ad.strategy.server.bean;

/**
 * Format config of a full-screen video placement (AdPlacement.configValue). The placement config reads no field of
 * it: the JSON is only checked to parse.
 */
public class AdFillFullVideoBean {
}
