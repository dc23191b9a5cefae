package com.ralbetec.jalnoren.agreement.core.activity

/**
 * 带标题的协议页（竖屏），方向由清单声明
 */
class AgreementTitlePortraitActivity : AgreementTitleActivity()
