/*
 * Header names, fully qualified header-class names and the default content type;
 * GlobalGsonConverterFactory matches the two class-name strings against dynamic-header entries.
 */
package com.ralbetec.jalnoren.bbnetwork.common;

public class Constant {
    //请求头Header各常量字符串
    public static final String ACCEPT_I18N = "Accept-I18N";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String SIGNATURE_MD5 = "SignatureMD5";
    public static final String SIGNATURE_STAMP = "SignatureStamp";

    public static final String BUSINESS_HEADER = "com.ralbetec.jalnoren.android.header.BusinessXXTeaHeader";  //基座业务Header
    public static final String APP_BUSINESS_HEADER = "com.ralbetec.jalnoren.bbnetwork.header.AppBusinessXXTeaHeader";   //基座业务Header
    public static final String CONTENT_TYPE_DEFAULT = "application/json";   //默认Content-Type


}
