/*
 * Holds five fixed analytics event id strings as public constants; the class only stores them as
 * literals and neither builds nor checks them.
 */
package com.jalnoren.plugin.welcomewemedia.analysis;

/**
 * Describe:事件id管理类
 */
public class EventIds {
    public static final String EVENT_ID_ONE = "01C1F9B0-04AE-CD0F-417B-60312BE46E44";
    public static final String EVENT_ID_TWO = "VDB7CF830_BD66_B92A_847E_A68183790076";
    public static final String EVENT_ID_THREE = "2432a5b4-f7aa-4a4e-89f5-3ac4368089a1";
    public static final String EVENT_ID_FOUR = "cf9c91e3-2a3e-4ded-aaf6-02cf469e6989";

    public static final String EVENT_ID_FIVE = "L765E1135_3D40_0EBD_4786_2314C7E157A0";
}
