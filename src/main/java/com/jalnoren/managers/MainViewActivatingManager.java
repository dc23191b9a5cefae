package com.jalnoren.managers;

import android.text.TextUtils;

import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 首页场景的页面浏览统计：欢迎页、游戏页，以及盖在其上的其他页面。
 * 进入场景时上报页面浏览，退出叠加的页面后重新上报下面的场景。
 */
public class MainViewActivatingManager {
    public static final String SCENE_WELCOME = "欢迎页面";
    public static final String SCENE_GAME = "游戏页面";

    /**
     * 当前的主场景（欢迎页或游戏页）
     */
    private static String mainScene;
    /**
     * 主场景之上叠加的页面，栈顶为当前页面
     */
    private static final Deque<String> otherScenes = new ArrayDeque<>();

    public static synchronized void intoWelcomeScene() {
        intoMainScene(SCENE_WELCOME);
    }

    public static synchronized void intoGameScene() {
        intoMainScene(SCENE_GAME);
    }

    private static void intoMainScene(String scene) {
        mainScene = scene;
        otherScenes.clear();
        report(scene);
    }

    /**
     * 进入叠加在主场景上的页面
     */
    public static synchronized void intoOtherScene(String scene) {
        if (TextUtils.isEmpty(scene)) {
            return;
        }
        otherScenes.push(scene);
        report(scene);
    }

    /**
     * 退出当前叠加的页面，回到下面的页面
     */
    public static synchronized void exitCurrentScene() {
        if (!otherScenes.isEmpty()) {
            otherScenes.pop();
        }
        reportCurrent();
    }

    /**
     * 游戏页面恢复到前台，重新上报当前页面
     */
    public static synchronized void onGameResume() {
        reportCurrent();
    }

    /**
     * 当前页面：栈顶的叠加页面，没有时为主场景
     */
    public static synchronized String getCurrentScene() {
        return otherScenes.isEmpty() ? mainScene : otherScenes.peek();
    }

    private static void reportCurrent() {
        report(getCurrentScene());
    }

    private static void report(String scene) {
        if (!TextUtils.isEmpty(scene)) {
            AiolosAnalysisManager.getInstance().viewActivating(scene);
        }
    }
}
