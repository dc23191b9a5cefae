/*
 * Lazily created singleton that holds a maximum attempt count, two by default; getInstance uses
 * double-checked locking on a volatile field, so one instance is shared.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

public final class PayPromptConfig {

    public static volatile PayPromptConfig instance;

    public int maxAttempts = 2;

    public PayPromptConfig() {
    }

    public static PayPromptConfig getInstance() {
        if (instance == null) {
            synchronized (PayPromptConfig.class) {
                if (instance == null) {
                    instance = new PayPromptConfig();
                }
            }
        }
        return instance;
    }
}
