/*
 * Request body for a package order. Gson writes PackageID, ChannelID, UserVoucherID and
 * NativeChannelID from the matching fields, with ints defaulting to 0 and strings to null.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

import com.google.gson.annotations.SerializedName;

public class PlatformOrderRequestBean {

  /**
   * "PackageID":0, "ChannelID":0, "NativeChannelID":"xxxxxx"
   */

  @SerializedName("PackageID")
  private int packageID;
  @SerializedName("ChannelID")
  private int channelID;
  /**
   * While null, the two string fields are left out of the JSON by Gson's default settings, whereas
   * the int fields are written even when unset, as 0.
   */
  @SerializedName("UserVoucherID")
  private String userVoucherID;
  @SerializedName("NativeChannelID")
  private String nativeChannelID;

  public int getChannelID() {
    return channelID;
  }

  public String getNativeChannelID() {
    return nativeChannelID;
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

  public void setNativeChannelID(String nativeChannelID) {
    this.nativeChannelID = nativeChannelID;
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
            ", nativeChannelID='" + nativeChannelID + '\'' +
            '}';
  }
}
