/*
 * Supplies one ProtocolConfig for each of three membership agreements: the service agreement, the
 * permission agreement and the auto-pay agreement.
 */
package com.ralbetec.jalnoren.business.pay.base.listener;

import com.ralbetec.jalnoren.business.pay.base.bean.ProtocolConfig;

/**
 * Description: 会员业务获取协议配置
 */
public interface IPayBusinessProtocolUrl {

    ProtocolConfig getVipServiceProtocolConfig();

    ProtocolConfig getVipPermissionProtocolConfig();

    ProtocolConfig getVipAutoPayProtocolConfig();

}
