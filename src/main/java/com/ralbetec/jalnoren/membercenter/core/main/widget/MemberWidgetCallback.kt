package com.ralbetec.jalnoren.membercenter.core.main.widget

import com.ralbetec.jalnoren.membercenter.core.manager.PendingCallbacks

/**
 * The purchase section waiting in the page's pending events while the global config loads; the
 * page reloads its plans through owner when the config answers.
 */
class MemberWidgetCallback(val owner: PurchaseWidget) : PendingCallbacks.Callback2
