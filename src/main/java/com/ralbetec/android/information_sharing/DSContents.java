/*
 * String constants for data sharing: a log tag, a sharing request type and Intent extra keys,
 * including the result-data key DSUtil reads.
 */
package com.ralbetec.android.information_sharing;

public class DSContents {
    public static final String TAG = "DSContents";
    // 其他应用用户数据共享type
    public static final String SHARE_USER_DATA_TYPE = "user_info";
    public static final String EXTRA_REQUEST_TYPE = "request_type";
    public static final String EXTRA_REQUEST_PARAMS = "request_params";
    public static final String EXTRA_RESULT_DATA = "result_data";
}
