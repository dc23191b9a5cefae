package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.ICharacterRest;

/**
 * Describe：角色休息页插件门面
 */
public class CharacterRestPao extends BasePao {

    private static ICharacterRest getCharacterRest() {
        return getPlugin(AppModuleName.CharactersRest);
    }

    /**
     * 展示角色休息页
     *
     * @param itemShowType      展示类型，1 为夜间休息
     * @param restCountDown     休息倒计时
     * @param nightEndCountdown 夜间休息结束倒计时
     */
    public static void showRest(int itemShowType, int restCountDown, boolean forceRest, String clientInfo,
                                String accessToken, String appId, long nightEndCountdown) {
        ICharacterRest characterRest = getCharacterRest();
        if (characterRest == null) {
            return;
        }
        characterRest.showRest(itemShowType, restCountDown, forceRest, clientInfo, accessToken, appId,
                nightEndCountdown);
    }

    /**
     * 请求休息页配置图片，完成后回调游戏
     */
    public static void requestConfigImage(String appId, String clientInfo, String accessToken, String babyId,
                                          String callBackMethod, String vipRemainDay, String buttonCallBackMethod) {
        ICharacterRest characterRest = getCharacterRest();
        if (characterRest == null) {
            return;
        }
        characterRest.requestConfigImage(appId, clientInfo, accessToken, babyId, callBackMethod, vipRemainDay,
                buttonCallBackMethod);
    }
}
