/*
 * Pairs a product ID with the network object to use for it. Two factory methods reject an empty
 * ID: one takes a caller's network, the other falls back to BBNetwork.getInstance().
 * createEnginePackageInfo then copies the ID into a separate ProductInfo.
 */
package com.ralbetec.android.config.library.bean.param;

import android.text.TextUtils;

import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.IBBNetwork;

/**
 * 多产品叠加的参数对象
 *
 */
public class NestedProductParam {
    /**
     * 产品ID
     */
    private String productID;

    /**
     * 网络功能
     */
    private IBBNetwork network;

    public static NestedProductParam build(IBBNetwork network, String productID) {
        if (network == null || TextUtils.isEmpty(productID)) {
            // Throws on a null network or a null or empty ID, so an instance from this factory has
            // both fields set.
            throw new IllegalArgumentException("productID/network实例 can't be null or empty ");
        }
        NestedProductParam param = new NestedProductParam();
        param.productID = productID;
        param.network = network;
        return param;
    }

    public static NestedProductParam build(String productID) {
        if (TextUtils.isEmpty(productID)) {
            throw new IllegalArgumentException("productIDcan't be null or empty ");
        }
        NestedProductParam param = new NestedProductParam();
        param.productID = productID;
        // With no network supplied, the value returned by BBNetwork.getInstance() is stored
        // instead.
        param.network = BBNetwork.getInstance();
        return param;
    }

    public ProductInfo createEnginePackageInfo() {
        ProductInfo info = new ProductInfo();
        info.productID = productID;
        return info;
    }

    public String getProductID() {
        return productID;
    }

    public IBBNetwork getNetwork() {
        return network;
    }


    /**
     * Inner non-static class, so each ProductInfo is tied to the NestedProductParam that created
     * it; changing its ID later leaves the outer object's ID as it was.
     */
    public class ProductInfo {
        private String productID;

        public String getProductID() {
            return productID;
        }

        public void setProductID(String productID) {
            this.productID = productID;
        }
    }
}
