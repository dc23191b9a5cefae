/*
 * Request body for starting an Alipay subscription order, written by Gson under the capitalised
 * keys named in the annotations.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;

public class PlatformOrderAliPaySubscriptionRequestBean {


  /**
   * "PackageID":0,"IsQrCode":0 "ChannelID":0,
   */

  public static final int IS_NOT_QRCODE = 0;
  public static final int IS_QRCODE = 1;

  @SerializedName("PackageID")
  private int packageID;
  /**
   * The constants above give 1 and 0 for this field, but the setter does not check that one of
   * them is passed.
   */
  @SerializedName("IsQrCode")
  private int isQrCode;
  @SerializedName("ChannelID")
  private int channelID;
  /**
   * Stays null when no voucher is set, and Gson's default settings then leave the key out.
   */
  @SerializedName("UserVoucherID")
  private String userVoucherID;


  public int getChannelID() {
    return channelID;
  }

  public int getIsQrCode() {
    return isQrCode;
  }

  public int getPackageID() {
    return packageID;
  }

  public String getUserVoucherID() {
    return userVoucherID;
  }

  public void setChannelID(int channelID) {
    this.channelID = channelID;
  }

  public void setIsQrCode(int isQrCode) {
    this.isQrCode = isQrCode;
  }

  public void setPackageID(int packageID) {
    this.packageID = packageID;
  }

  public void setUserVoucherID(String userVoucherID) {
    this.userVoucherID = userVoucherID;
  }

  @Override
  public String toString() {
    return "PlatformOrderRequestBean{" +
            "packageID=" + packageID +
            ", channelID=" + channelID +
            ", userVoucherID='" + userVoucherID + '\'' +
            '}';
  }
}
