/*
 * Creates a request id: a random UUID with its hyphens removed, giving 32 hex characters.
 */
package com.ralbetec.jalnoren.ad.strategy.util;

import java.util.UUID;

public class SDKUtil {

    /**
     * 生成RequestId
     *
     * @return requestId
     */
    public static String createRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

}
