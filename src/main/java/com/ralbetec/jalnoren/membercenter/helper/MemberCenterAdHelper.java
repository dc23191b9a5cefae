/*
 * Holds the ad implementation set by MemberCenterInitHelper.setAdImpl; null until assigned.
 */
package com.ralbetec.jalnoren.membercenter.helper;

import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAdInterface;

/**
 * 广告相关
 */
public final class MemberCenterAdHelper
{
    public static IMemberCenterAdInterface adInterface;
}
