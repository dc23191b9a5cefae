/*
 * Describes one discount-popup offer for a user group: alert texts, display limits, a time window
 * and the packages it targets. Several JSON keys are remapped by Gson @SerializedName, and the
 * comma-separated id and type strings are split on first use into cached lists. isMatchPackage
 * tests a single package against the associated id and type lists. getRightPackage scans a
 * candidate list in productList order, returns the first hit and stores its id in curProductId,
 * which checkCurProductId later compares against. getPositionNum turns a position label into a
 * numeric code string.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.jalnoren.membercenter.core.manager.UserGroupDiscountManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 *     用户分组-折扣套餐信息
 * </p>
 */
public class UserGroupDiscountPackageData {

    /**
     * Robust patch hook shared by every instance; each guarded method checks it first and runs its
     * own body whenever it is null or the patch does not handle that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 文本标题
     */
    private String alertTitle;

    /**
     * 底部文字说明
     */
    private String alertBottomText;

    /**
     * 按钮文字内容
     */
    private String alertButtonText;

    /**
     * 套餐id，逗号分隔
     */
    @SerializedName(value = "associatedProductId")
    private String targetPackageId;
    /**
     * 套餐id列表
     */
    private List<String> productIdList;

    /**
     * 套餐类型，逗号分隔
     */
    @SerializedName(value = "associatedProductType")
    private String productType;

    /**
     * 逗号分隔的套餐id，可转List<String>
     */
    @SerializedName(value = "productList")
    private String productListStr;

    /**
     * 套餐id列表
     */
    private List<String> associatedProductIdList;

    /**
     * 套餐类型列表
     */
    private List<String> associatedProductTypeList;


    /**
     * 当前套餐id
     */
    private String curProductId;

    /**
     * 窗口位置
     */
    private String alertPosition;

    /**
     * 推荐总额
     */
    private int recommendAmount;

    /**
     * 总弹窗次数
     */
    private int totalAlertShowNum;

    /**
     * 日弹窗次数
     */
    private int dayAlertShowNum;

    /**
     * 开始时间
     */
    private long startTime;

    /**
     * 结束时间
     */
    private long endTime;

    /**
     * pushalert
     */
    private int isPush;

    /**
     * 是否需要弹窗
     */
    private boolean isShowDialog;

    /**
     * 配置id
     */
    private String configId;

    private int showTimes;

    /**
     * Compares against the id stored by getRightPackage or setCurProductId; TextUtils.equals
     * treats two nulls as equal, so with no current id a null argument returns true.
     */
    public boolean checkCurProductId(String productId){
        // If a patch is installed and claims this signature, its result replaces the body; the
        // same guard opens every method below that has one.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{productId}, this, changeQuickRedirect, false, "checkCurProductId(String)", new Class[]{String.class}, Boolean.TYPE)) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect, false, "checkCurProductId(String)", new Class[]{String.class}, Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return ((Boolean) patchProxyResult.result).booleanValue();
            }
        }
        return TextUtils.equals(curProductId, productId);
    }

    public String getAlertBottomText() {
        return alertBottomText;
    }

    public String getAlertButtonText() {
        return alertButtonText;
    }

    public String getAlertPosition() {
        return alertPosition;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public String getConfigId() {
        return configId;
    }

    public String getCurProductId() {
        return curProductId;
    }

    public int getDayAlertShowNum() {
        return dayAlertShowNum;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsPush() {
        return isPush;
    }

    /**
     * Maps a position label to a code string: 首页 gives "1", 进入会员中心 "2", 退出会员中心 "3", 支付取消 "4" and
     * 支付成功 "5". Any other label matches no case and leaves num at its initial value.
     */
    public String getPositionNum(String alertPositionId) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{alertPositionId}, this, changeQuickRedirect, false, "getPositionNum(String)", new Class[]{String.class}, String.class)) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{alertPositionId}, this, changeQuickRedirect, false, "getPositionNum(String)", new Class[]{String.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        String num = "";
        // A String switch calls hashCode on its argument, so a null alertPositionId throws
        // NullPointerException here instead of returning a code.
        switch (alertPositionId){
            case "进入会员中心":
                num = "2";
                break;
            case "支付取消":
                num = "4";
                break;
            case "支付成功":
                num = "5";
                break;
            case "退出会员中心":
                num = "3";
                break;
            case "首页":
                num = "1";
                break;
        }
        return num;
    }

    /**
     * 返回套餐ID列表
     */
    public List<String> getProductIdList() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "getProductIdList()", new Class[0], List.class)) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getProductIdList()", new Class[0], List.class);
            if (patchProxyResult.isSupported) {
                return (List) patchProxyResult.result;
            }
        }
        // Built once from targetPackageId (JSON associatedProductId) and cached; a later
        // setTargetPackageId does not rebuild it. Example: "101,102" becomes ["101","102"], and
        // null gives an empty list. Arrays.asList returns a fixed-size list, so callers cannot add
        // to it or remove from it.
        if(associatedProductIdList == null) {
            UserGroupDiscountManager.log("productListStr:" + targetPackageId);
            associatedProductIdList = new ArrayList<>();
            associatedProductIdList = targetPackageId == null ? Arrays.<String>asList() : Arrays.asList(targetPackageId.split(","));
        }
        return associatedProductIdList;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * 返回套餐类型列表
     */
    public List<String> getProductTypeList() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "getProductTypeList()", new Class[0], List.class)) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getProductTypeList()", new Class[0], List.class);
            if (patchProxyResult.isSupported) {
                return (List) patchProxyResult.result;
            }
        }
        // Same lazy caching as getProductIdList, built from productType (JSON
        // associatedProductType); calling setProductType after the first call leaves the cached
        // list unchanged.
        if(associatedProductTypeList == null) {
            UserGroupDiscountManager.log("getProductTypeList:" + productType);
            associatedProductTypeList = new ArrayList<>();
            associatedProductTypeList = productType == null ? Arrays.<String>asList() : Arrays.asList(productType.split(","));
        }
        return associatedProductTypeList;
    }

    public int getRecommendAmount() {
        return 1;
    }

    /**
     * Picks the package to promote. The outer loop follows productListStr order, so the first
     * listed id that any candidate carries wins, whatever the order of vipPackageInfoList. The
     * chosen id is stored in curProductId as a side effect, and null is returned when nothing
     * matches.
     */
    public VipPackageInfoBean getRightPackage(List<VipPackageInfoBean> vipPackageInfoList){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{vipPackageInfoList}, this, changeQuickRedirect, false, "getRightPackage(List)", new Class[]{List.class}, VipPackageInfoBean.class)) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{vipPackageInfoList}, this, changeQuickRedirect, false, "getRightPackage(List)", new Class[]{List.class}, VipPackageInfoBean.class);
            if (patchProxyResult.isSupported) {
                return (VipPackageInfoBean) patchProxyResult.result;
            }
        }
        try {
            // productIdList is parsed from productListStr (JSON productList), a list separate from
            // targetPackageId, and is cached after the first call. If productListStr is null the
            // split throws, the catch below prints the exception, and null is returned.
            if (productIdList == null) {
                UserGroupDiscountManager.log("productListStr:" + productListStr);
                productIdList = new ArrayList<>();
                productIdList = Arrays.asList(productListStr.split(","));
            }
            // A string made only of commas, such as ",", splits to no elements, so the list can be
            // empty here.
            if(productIdList == null || productIdList.isEmpty()){
                return null;
            }

            for (String productId : productIdList) {
                for (VipPackageInfoBean packageInfoBean : vipPackageInfoList) {
                    // Ids are compared as text, so spacing matters: "101, 102" splits into "101"
                    // and " 102", and the second entry never matches a package id of 102.
                    if(packageInfoBean != null && TextUtils.equals(String.valueOf(packageInfoBean.getPackageID()), productId)){
                        curProductId = productId;
                        UserGroupDiscountManager.log("当前套餐id是:" + curProductId);
                        return packageInfoBean;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from a null vipPackageInfoList, is printed and turned
            // into a null result.
            e.printStackTrace();
        }
        return null;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTargetPackageId() {
        return targetPackageId;
    }

    public int getTotalAlertShowNum() {
        return totalAlertShowNum;
    }

    /**
     * True when the package's id is in the associated id list, or else when its
     * subscribeLiveTimeType is in the associated type list; a null package is never a match. Both
     * values pass through String.valueOf before the lookup, so entries must match that text
     * exactly; for example, type 3 needs an entry "3".
     */
    public boolean isMatchPackage(VipPackageInfoBean packageBean){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{packageBean}, this, changeQuickRedirect, false, "isMatchPackage(VipPackageInfoBean)", new Class[]{VipPackageInfoBean.class}, Boolean.TYPE)) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{packageBean}, this, changeQuickRedirect, false, "isMatchPackage(VipPackageInfoBean)", new Class[]{VipPackageInfoBean.class}, Boolean.TYPE);
            if (patchProxyResult.isSupported) {
                return ((Boolean) patchProxyResult.result).booleanValue();
            }
        }
        if (packageBean == null){
            return false;
        }
        // The id check runs first; the type check, and the building of its cached list, happen
        // only when the id is not listed.
        if (getProductIdList().contains(String.valueOf(packageBean.getPackageID()))){
            UserGroupDiscountManager.log("当前套餐id是:" + packageBean.getPackageID());
            return true;
        }
        if (getProductTypeList().contains(String.valueOf(packageBean.getSubscribeLiveTimeType()))){
            UserGroupDiscountManager.log("当前套餐id是:" + packageBean.getPackageID());
            return true;
        }
        return false;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public void setAlertBottomText(String alertBottomText) {
        this.alertBottomText = alertBottomText;
    }

    public void setAlertButtonText(String alertButtonText) {
        this.alertButtonText = alertButtonText;
    }

    public void setAlertPosition(String alertPosition) {
        this.alertPosition = alertPosition;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public void setCurProductId(String curProductId) {
        this.curProductId = curProductId;
    }

    public void setDayAlertShowNum(int dayAlertShowNum) {
        this.dayAlertShowNum = dayAlertShowNum;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setRecommendAmount(int recommendAmount) {
        this.recommendAmount = recommendAmount;
    }

    public void setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTargetPackageId(String targetPackageId) {
        this.targetPackageId = targetPackageId;
    }

    public void setTotalAlertShowNum(int totalAlertShowNum) {
        this.totalAlertShowNum = totalAlertShowNum;
    }
}
