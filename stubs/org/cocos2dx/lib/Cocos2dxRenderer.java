/*
 * Stand-in for the Cocos2d-x Java glue (org.cocos2dx.lib), which ships inside the game engine
 * build and is served by no registry. The real renderer draws frames through the native engine;
 * with no engine here it keeps whether the game is paused, and its first run tells the engine
 * stand-in that the engine has started.
 */
package org.cocos2dx.lib;

public class Cocos2dxRenderer {
    private volatile boolean paused = true;

    public Cocos2dxRenderer() {
    }

    public void handleOnResume() {
        paused = false;
        Cocos2dxEngine.onRendererStarted();
    }

    public void handleOnPause() {
        paused = true;
    }
}
