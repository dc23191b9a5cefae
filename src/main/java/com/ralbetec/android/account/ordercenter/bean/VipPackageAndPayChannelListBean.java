/*
 * Bundles payment channels, several membership package lists, two rights lists, two article lists,
 * promotion entries, the user's vouchers and a map from strings to lists of long values. Each
 * member is a plain getter and setter; none builds defaults, so any list never set is null and
 * callers must check before iterating.
 */
package com.ralbetec.android.account.ordercenter.bean;

import com.ralbetec.android.account.base.bean.DiscountCouponResultBean;

import java.util.List;
import java.util.Map;

public class VipPackageAndPayChannelListBean {

    private List<PayChannelInfo> payChannelList;
    /**
     * Four separate package lists are held, this one plus the base, union and product lists; the
     * bean never merges or filters them, so each keeps exactly what was stored in it.
     */
    private List<VipPackageInfoBean> packageInfoList;
    /**
     * Rights come in two lists of the same element type, this one and a base one; they are kept
     * apart as given.
     */
    private List<ProductRightsBean> rightsInfoList;
    private List<ProductRightsBean> rightsInfoBaseList;
    private List<VipPackageInfoBean> packageInfoBaseList;
    private List<VipPackageInfoBean> packageInfoUnionList;
    private List<VipPackageInfoBean> packageInfoProductList;
    private List<VipArticleResultBean> subscribeArticleList;
    private List<VipArticleResultBean> tipsArticleList;
    //推广信息列表
    private List<VipSpreadInfo> vipSpreadInfoList;

    private List<DiscountCouponResultBean> userVoucherResultList;
    /**
     * Keys are strings and each value is a list of Long; nothing here ties the keys or values to
     * entries of the voucher list above, so any such link is up to the code that fills and reads
     * them.
     */
    private Map<String, List<Long>> userVoucherResultListMapping;


    public List<VipPackageInfoBean> getPackageInfoList() {
        return packageInfoList;
    }

    /**
     * Stores the caller's list itself rather than a copy, as every setter here does, so later
     * changes to that list show through the getter; VipPackageInfoBean.setVipRightsInfo copies
     * instead.
     */
    public void setPackageInfoList(List<VipPackageInfoBean> packageInfoList) {
        this.packageInfoList = packageInfoList;
    }

    public List<PayChannelInfo> getPayChannelList() {
        return payChannelList;
    }

    public void setPayChannelList(List<PayChannelInfo> payChannelList) {
        this.payChannelList = payChannelList;
    }

    public List<ProductRightsBean> getRightsInfoList() {
        return rightsInfoList;
    }

    public void setRightsInfoList(List<ProductRightsBean> rightsInfoList) {
        this.rightsInfoList = rightsInfoList;
    }

    public List<ProductRightsBean> getRightsInfoBaseList() {
        return rightsInfoBaseList;
    }

    public void setRightsInfoBaseList(List<ProductRightsBean> rightsInfoBaseList) {
        this.rightsInfoBaseList = rightsInfoBaseList;
    }

    public List<VipPackageInfoBean> getPackageInfoBaseList() {
        return packageInfoBaseList;
    }

    public void setPackageInfoBaseList(List<VipPackageInfoBean> packageInfoBaseList) {
        this.packageInfoBaseList = packageInfoBaseList;
    }

    public List<VipPackageInfoBean> getPackageInfoUnionList() {
        return packageInfoUnionList;
    }

    public void setPackageInfoUnionList(List<VipPackageInfoBean> packageInfoUnionList) {
        this.packageInfoUnionList = packageInfoUnionList;
    }

    public List<VipArticleResultBean> getSubscribeArticleList() {
        return subscribeArticleList;
    }

    public void setSubscribeArticleList(List<VipArticleResultBean> subscribeArticleList) {
        this.subscribeArticleList = subscribeArticleList;
    }

    public List<VipArticleResultBean> getTipsArticleList() {
        return tipsArticleList;
    }

    public void setTipsArticleList(List<VipArticleResultBean> tipsArticleList) {
        this.tipsArticleList = tipsArticleList;
    }

    public List<VipSpreadInfo> getVipSpreadInfoList() {
        return vipSpreadInfoList;
    }

    public void setVipSpreadInfoList(List<VipSpreadInfo> vipSpreadInfoList) {
        this.vipSpreadInfoList = vipSpreadInfoList;
    }

    public List<VipPackageInfoBean> getPackageInfoProductList() {
        return packageInfoProductList;
    }

    public void setPackageInfoProductList(List<VipPackageInfoBean> packageInfoProductList) {
        this.packageInfoProductList = packageInfoProductList;
    }

    public List<DiscountCouponResultBean> getUserVoucherResultList() {
        return userVoucherResultList;
    }

    public void setUserVoucherResultList(List<DiscountCouponResultBean> userVoucherResultList) {
        this.userVoucherResultList = userVoucherResultList;
    }

    public Map<String, List<Long>> getUserVoucherResultListMapping() {
        return userVoucherResultListMapping;
    }

    public void setUserVoucherResultListMapping(Map<String, List<Long>> userVoucherResultListMapping) {
        this.userVoucherResultListMapping = userVoucherResultListMapping;
    }
}
