package com.ralbetec.jalnoren.verify.base.listener;

import java.util.Map;

/**
 * Description : 沙家打点上报，由宿主实现
 */
public interface VerifyShaJiaListener {
    void recordEvent(String eventId, String[] form, Map<String, String> extras);
}
