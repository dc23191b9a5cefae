/*
 * Holds the sound implementation set by MemberCenterInitHelper.setSoundImpl; null until assigned.
 */
package com.ralbetec.jalnoren.membercenter.helper;

import com.ralbetec.jalnoren.membercenter.api.IMemberCenterSound;

/**
 * 声音操作impl帮助类
 */
public final class MemberSoundHelper
{
    public static IMemberCenterSound soundImpl;
}
