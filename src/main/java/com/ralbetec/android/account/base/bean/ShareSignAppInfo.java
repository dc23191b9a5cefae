/*
 * Holds a list of AppInfo entries, each with a package name, product name and phone. Both classes
 * implement Serializable, so a whole object can go through Java serialization when the list
 * implementation supports it as well.
 */
package com.ralbetec.android.account.base.bean;

import java.io.Serializable;
import java.util.List;

public class ShareSignAppInfo implements Serializable {
    private List<AppInfo> shareProducts;

    public List<AppInfo> getShareProducts() {
        return shareProducts;
    }

    public void setShareProducts(List<AppInfo> shareProducts) {
        this.shareProducts = shareProducts;
    }

    @Override
    public String toString() {
        // The list's own toString prints each element, giving every AppInfo inside the outer
        // single quotes.
        return "ShareSignAppInfo{" +
                "shareProducts='" + shareProducts + '\'' +
                '}';
    }

    /**
     * A nested static class, so each entry can exist without an outer instance.
     */
    public static class AppInfo implements Serializable {
        private String packageName;
        private String productName;
        private String phone;

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        @Override
        public String toString() {
            // This also begins with "ShareSignAppInfo{", so in nested output each element shows
            // the same label as the outer object. Only packageName is quoted.
            return "ShareSignAppInfo{" +
                    "packageName='" + packageName + '\'' +
                    ", productName=" + productName +
                    ", phone=" + phone +
                    '}';
        }
    }
}
