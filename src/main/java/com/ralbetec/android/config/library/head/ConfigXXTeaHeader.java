/*
 * Supplies header values for the business product: the product id, secret key and XXTEA key all
 * come from ProjectHelper. appendOrEditParam adds fixed SDK version parameters, and headerInject
 * does nothing.
 */
package com.ralbetec.android.config.library.head;

import com.ralbetec.jalnoren.network.IHeaderInject;
import com.ralbetec.jalnoren.network.header.BaseHeader;
import com.ralbetec.jalnoren.network.util.ProjectHelper;

import java.util.Map;

public class ConfigXXTeaHeader extends BaseHeader implements IHeaderInject {
   /**
    * The fully qualified name of this class after a dynamic-header prefix.
    */
   public static final String CONFIG_XXTEA_HEAD_STR = "dynamic-header:com.ralbetec.android.config.library.head.ConfigXXTeaHeader";

    @Override
    public String getProductID() {
        // ProjectHelper's id is turned into text with String.valueOf.
        return String.valueOf(ProjectHelper.getBusinessProductID());
    }

    @Override
    public String getSecretKey() {
        return ProjectHelper.getBusinessSecretKey();
    }

    @Override
    public String getXXteaKey() {
        return ProjectHelper.getBusinessXxteaKey();
    }

    @Override
    public void appendOrEditParam(Map<String, String> localParam) {
        if (localParam != null) {
            // These puts overwrite any existing SdkVerID or SdkVer; a null map is skipped.
            localParam.put("SdkVerID", String.valueOf(3100));
            localParam.put("SdkVer", "3.1.0.0");
        }
    }

    @Override
    public void headerInject(Map<String, String> headerMap) {

    }
}
