/*
 * Holds the fixed event keys that the analytics proxies in this package pass to the analytics
 * callback's recordEvent. The keys are grouped by flow: fetching pay channels, the payment
 * lifecycle, QR code payment and the server-side result.
 */
package com.ralbetec.jalnoren.pay.http.internal;

public class AiolosKey {
    /**
     * Channel-fetch keys. GetChannelAnalyticsProxy records the success key, and the fail key
     * together with the error message.
     */
    public static final String KEY_GETPAYCHANNEL_REQUEST = "I76577398_26C8_FC98_EA9F_A1AE04B6C3AC";
    public static final String KEY_GETPAYCHANNEL_SUCCESS = "VC2316FE9_59A9_6BCD_E5E5_CB2067CB8EDB";
    public static final String KEY_GETPAYCHANNEL_FAIL = "Z4C281B2D_3A3F_44F3_B848_E515ACBBB4D7";

    /**
     * Payment keys. PayCallbackAnalyticsProxy records the success, cancel, fail, QR code and both
     * server keys, each with the channel name and sometimes a price description or a JSON error
     * payload.
     */
    public static final String KEY_PAY_REQUEST = "H0519E179_4B4C_4111_AC75_9F4352D2C2ED";
    public static final String KEY_PAY_SUCCESS = "Y1AE81B0A_850E_4DC8_9BFA_7B0AFC0470ED";
    public static final String KEY_PAY_CANCEL = "RB2EA1017_1ECC_4576_922B_6AD521E05892";
    public static final String KEY_PAY_FAIL = "K7832B5B7_B527_4778_92A5_3C1E827237C3";
    public static final String KEY_PAY_QRCODE = "E6B3040AD_DE7A_493F_A4F9_CC76DE3600CD";
    public static final String KEY_PAY_QRCODE_SUCCESS = "PCBF19A4E_F83E_459E_8A85_3971AF2F8857";
    public static final String KEY_PAY_QRCODE_CANCEL = "BBB63E825_266B_41BB_BF2E_82B17A30AFC5";
    public static final String KEY_PAY_QRCODE_FAIL = "FC2FEB8D4_FB05_4C4F_9053_2AAF69A2D388";
    public static final String KEY_PAY_SERVER_FAIL = "U66ABD55D_DE28_4FE3_B8B5_A0EF9CA85865";
    public static final String KEY_PAY_SERVER_SUCCESS = "T6B71B8F0_351D_4E2C_9460_FD7AB21F0AFB";
}
