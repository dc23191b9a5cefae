/*
 * Holds the account component's shared constants: error codes with their paired message strings,
 * SharedPreferences keys for the stored user, baby and host data, default API hosts, and the
 * device-check timing values. The dynamic header string is built from the header class name.
 */
package com.ralbetec.android.account.base;

public class AccountCenterConstants {
    /**
     * Error codes are strings, not numbers, so callers compare them as text; each code has a
     * matching message constant below.
     */
    public static final String ERROR_TYPE_PARAMETER = "3001";
    public static final String ERROR_TYPE_UN_LOGIN_ERROR_TIP = "3002";
    public static final String ERROR_TYPE_PARAMETER_EMAIL_VERIFY_ERROR = "3003";
    public static final String ERROR_MSG_PARAMETER_EMPTY_EXCEPTION = "参数不能为空，请检查";
    public static final String ERROR_MSG_UN_LOGIN_ERROR_EXCEPTION = "请登录之后再操作";
    public static final String ERROR_TYPE_PARAMETER_EMAIL_VERIFY_EXCEPTION = "请检查邮箱是否正常";
    public static final String ERROR_TYPE_SERVICEDELETING = "ServiceDeleting";

    public static final String SPF_PERSONAL_CHECK_ONLY_DEVICE = "spf_personal_check_only_device";
    public static final String SPF_PERSONAL_CHECK_ONLY_DEVICE_INTERVAL = "spf_personal_check_only_device_interval";
    public static final String SPF_PERSONAL_LAST_CHECK_TIME = "spf_personal_last_check_time";
    public static final String SPF_LOGIN_USER_DATA = "login_user_data";
    public static final String SPF_BABY_INFO_DATA = "baby_info_data";

    public static final String SPF_PERSONAL_DEBUG_HOST = "spf_personal_debug_host";
    public static final String SPF_PERSONAL_RELEASE_HOST = "spf_personal_release_host";
    public static final String SPF_ORDER_RELEASE_HOST = "spf_order_release_host";
    public static final long CHECK_ONLY_DEVICE_INTERVAL_OFFSET_MILLIS = 1000L;
    /**
     * 15L * 1000L = 15000 ms, i.e. 15 seconds; BBAccountCenter returns this as the device-check
     * interval when it has no implementation object.
     */
    public static final long CHECK_ONLY_DEVICE_INTERVAL_MILLIS = 15L * 1000L;

    public static final String DEFAULT_DEBUG_HOST_URL = "http://udb.Development.platform.kidsapp.example/";
    public static final String DEFAULT_RELEASE_HOST_URL = "https://udb.kidsapp.example/";

    public static final String ACCOUNT_XXTEA_HEAD_CLZ = "com.ralbetec.android.account.base.header.AccountXXTeaHeader";
    /**
     * Joined when the class is compiled, giving "dynamic-header:" followed by the fully qualified
     * class name above.
     */
    public static final String ACCOUNT_XXTEA_HEAD_STR = "dynamic-header:" + ACCOUNT_XXTEA_HEAD_CLZ;


    public static final String SPF_PAY_DEBUG_HOST = "spf_pay_debug_host";
    public static final String SPF_PAY_RELEASE_HOST = "spf_pay_release_host";
    public static final String DEFAULT_PAY_DEBUG_HOST = "https://payapi.development.platform.kidsapp.example";
    public static final String DEFAULT_PAY_RELEASE_HOST = "https://payapi.kidsapp.example";
}
