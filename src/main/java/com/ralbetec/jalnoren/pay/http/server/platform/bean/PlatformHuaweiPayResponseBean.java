/*
 * Huawei payment reply that adds no fields of its own, only a toString over the resultCode and
 * resultMessage it inherits from PlatformBaseResponseBean.
 */
package com.ralbetec.jalnoren.pay.http.server.platform.bean;

public class PlatformHuaweiPayResponseBean extends PlatformBaseResponseBean {

  @Override
  public String toString() {
    return "PlatformHuaweiPayResponseBean{" +
            ", resultCode='" + resultCode + '\'' +
            ", resultMessage='" + resultMessage + '\'' +
            '}';
  }
}
