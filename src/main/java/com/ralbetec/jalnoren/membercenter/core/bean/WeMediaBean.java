/*
 * Describes one app promotion entry: app name, store package name, placement, key, a cancel flag
 * and a local path to a QR image. Every string getter turns null into an empty string, so callers
 * can concatenate or compare without null checks, while the setters store whatever they receive,
 * null included.
 */
package com.ralbetec.jalnoren.membercenter.core.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class WeMediaBean {
      public static ChangeQuickRedirect changeQuickRedirect;
      private String appName; //软件名称
      private String jumpMarketPackageName;//应用包名
      private String places;   //位置
      private String appKey;    //appKey
      private boolean isCancel;
      private String localImagePath; //二维码本地路径

      /**
       * The substitution happens only in the getter; the field itself stays null, so code in this
       * class reading the field directly must still check it.
       */
      public String getAppKey() {
            return appKey == null ? "" : appKey;
      }

      public String getAppName() {
            return appName == null ? "" : appName;
      }

      public String getJumpMarketPackageName() {
            return jumpMarketPackageName == null ? "" : jumpMarketPackageName;
      }

      public String getLocalImagePath() {
            return localImagePath == null ? "" : localImagePath;
      }

      public String getPlaces() {
            return places == null ? "" : places;
      }

      public boolean isCancel() {
            return isCancel;
      }

      public void setAppKey(String appKey) {
            this.appKey = appKey;
      }

      public void setAppName(String appName) {
            this.appName = appName;
      }

      /**
       * Named setCancel rather than setIsCancel, pairing with isCancel() as the boolean accessor.
       */
      public void setCancel(boolean cancel) {
            isCancel = cancel;
      }

      public void setJumpMarketPackageName(String jumpMarketPackageName) {
            this.jumpMarketPackageName = jumpMarketPackageName;
      }

      public void setLocalImagePath(String localImagePath) {
            this.localImagePath = localImagePath;
      }

      public void setPlaces(String places) {
            this.places = places;
      }
}
