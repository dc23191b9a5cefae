package com.ralbetec.jalnoren.membercenter.core.bean;

import android.graphics.drawable.Drawable;

/**
 * The look of the lifetime-membership app package, supplied by the host through
 * IMemberCenterAppPackage.getMemberAllLifePackageSource: the VIP names, logos and dialog
 * backgrounds, and the colour resources of the package items.
 */
public class MemberAppPackageSourceBean {
    public String vipName;
    public String vipAllLifeName;
    public Drawable vipLogo;
    public Drawable vipSimpleLogo;
    public Drawable vipSimpleLogoDisabled;
    public Drawable bottomFloatPayBg;
    public Drawable payCancelDialogBg;
    public Drawable paySuccessDialogBg;
    public Drawable payRemindDialogBg;
    public Drawable loginSuccessDialogBg;
    public ProductItem productItem = new ProductItem();

    public String getVipName() {
        return vipName;
    }

    public String getVipAllLifeName() {
        return vipAllLifeName;
    }

    public Drawable getVipLogo() {
        return vipLogo;
    }

    public Drawable getVipSimpleLogo() {
        return vipSimpleLogo;
    }

    public Drawable getVipSimpleLogoDisabled() {
        return vipSimpleLogoDisabled;
    }

    public Drawable getBottomFloatPayBg() {
        return bottomFloatPayBg;
    }

    public Drawable getPayCancelDialogBg() {
        return payCancelDialogBg;
    }

    public Drawable getPaySuccessDialogBg() {
        return paySuccessDialogBg;
    }

    public Drawable getPayRemindDialogBg() {
        return payRemindDialogBg;
    }

    public Drawable getLoginSuccessDialogBg() {
        return loginSuccessDialogBg;
    }

    public ProductItem getProductItem() {
        return productItem;
    }

    /**
     * Colour resource ids of a package item, selected and normal.
     */
    public static class ProductItem {
        public int productItemSelectedBgColor;
        public int productItemSelectedLineColor;
        public int productItemSelectedTitleColor;
        public int productItemSelectedBottomDescColor;
        public int productItemNormalBgColor;
        public int productItemNormalBgBorderColor;
        public int productItemNormalLineColor;

        public int getProductItemSelectedBgColor() {
            return productItemSelectedBgColor;
        }

        public int getProductItemSelectedLineColor() {
            return productItemSelectedLineColor;
        }

        public int getProductItemSelectedTitleColor() {
            return productItemSelectedTitleColor;
        }

        public int getProductItemSelectedBottomDescColor() {
            return productItemSelectedBottomDescColor;
        }

        public int getProductItemNormalBgColor() {
            return productItemNormalBgColor;
        }

        public int getProductItemNormalBgBorderColor() {
            return productItemNormalBgBorderColor;
        }

        public int getProductItemNormalLineColor() {
            return productItemNormalLineColor;
        }
    }
}
