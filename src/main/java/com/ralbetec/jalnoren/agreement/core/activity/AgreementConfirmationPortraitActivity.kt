package com.ralbetec.jalnoren.agreement.core.activity

/**
 * 隐私协议确认页（竖屏），方向由清单声明
 */
internal class AgreementConfirmationPortraitActivity : AgreementConfirmationActivity()
