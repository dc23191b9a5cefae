/*
 * Contract with a single no-argument stop() method and no result.
 */
package com.jalnoren.plugin.littlefriend.common;

public interface Stoppable {
    void stop();
}
