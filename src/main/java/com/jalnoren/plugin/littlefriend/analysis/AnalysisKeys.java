/*
 * Holds string keys for analytics events. AppInfoAudio records its download-start, play,
 * download-result and play-error events under string literals identical to four of these keys.
 */
package com.jalnoren.plugin.littlefriend.analysis;

public class AnalysisKeys {
    public static final String compactEventKey = "940630debaf24a74a1fc3017d068f43f";
    public static final String downloadStartEventKey = "L2A3349AC_6CDF_0AC2_B81C_AF4E15197C96";
    public static final String playEventKey = "C33C4BA52_A209_1587_B46B_D00F8B7F067A";
    public static final String downloadResultEventKey = "M9FAE9731_BA0D_8586_9EFE_C7620639A07A";
    public static final String playErrorEventKey = "H65617B2B_D880_3608_A83E_F5D6D425869E";
    public static final String compactEventKeyAlt = "6413e2b9aa764465b54d5aff41b9cf03";
}
