package com.ralbetec.jalnoren.ad.own.internal.bean;

/**
 * adConfig of an own ad that opens a mini program (invokeTypeCode OpenProgram).
 */
public class AdOwnApplet {
    public int miniprogramType;
    public String miniprogramID;
    public String miniprogramPath;
}
