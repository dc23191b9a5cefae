/*
 * Process-wide set of order id strings that ignores duplicates and iterates in insertion order.
 */
package com.ralbetec.jalnoren.business.pay.manager;

import java.util.LinkedHashSet;

public final class PendingOrders {
    public static final LinkedHashSet<String> orderIds = new LinkedHashSet();
}
