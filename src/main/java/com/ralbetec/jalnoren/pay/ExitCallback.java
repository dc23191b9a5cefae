package com.ralbetec.jalnoren.pay;

/**
 * 退出应用回调：由支付渠道的退出流程持有（{@code BBSPay.exitApp}、{@code BBPayHttp.exit} 转交给渠道的 IPay）
 */
public interface ExitCallback {
}
