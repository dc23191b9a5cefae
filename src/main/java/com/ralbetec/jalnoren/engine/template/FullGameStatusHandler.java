package com.ralbetec.jalnoren.engine.template;

import android.text.TextUtils;

/**
 * 完整的游戏状态处理：在 GameStatusHandler 的状态码之外，还处理欢迎页（首页）与游戏之间的切换
 * 3 进入游戏，4 离开欢迎页场景，5 回到欢迎页场景，6 回到首页
 */
public abstract class FullGameStatusHandler extends GameStatusHandler {
    public static final String STATUS_INTO_GAME = "3";
    public static final String STATUS_LEAVE_WELCOME_SCENE = "4";
    public static final String STATUS_BACK_TO_WELCOME_SCENE = "5";
    public static final String STATUS_GO_BACK_TO_HOME_PAGE = "6";

    @Override
    public void gameStatus(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            switch (data) {
                case STATUS_INTO_GAME:
                    intoGame();
                    return;
                case STATUS_LEAVE_WELCOME_SCENE:
                    leaveWelcomeScene();
                    return;
                case STATUS_BACK_TO_WELCOME_SCENE:
                    backToWelcomeScene();
                    return;
                case STATUS_GO_BACK_TO_HOME_PAGE:
                    goBackToHomePage();
                    return;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        super.gameStatus(data);
    }

    /**
     * 从首页进入游戏
     */
    public abstract void intoGame();

    /**
     * 游戏离开欢迎页场景
     */
    public abstract void leaveWelcomeScene();

    /**
     * 游戏回到欢迎页场景
     */
    public abstract void backToWelcomeScene();

    /**
     * 回到首页
     */
    public abstract void goBackToHomePage();
}
