package com.ralbetec.jalnoren.agreement.core.activity

/**
 * 权限说明确认页（竖屏），方向由清单声明
 */
internal class AgreementPermissionConfirmationPortraitActivity : AgreementPermissionConfirmationActivity()
