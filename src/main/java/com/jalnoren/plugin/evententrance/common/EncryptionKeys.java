package com.jalnoren.plugin.evententrance.common;

/**
 * Describe: 密钥常量
 */
public class EncryptionKeys {

    // 第一个密钥
    public static final String FIRST_KEY = "YOUR_FIRST_KEY";

    // 第二个密钥
    public static final String SECOND_KEY = "YOUR_SECOND_KEY";
}
