/*
 * Forwards web-game operations to the IWebGame plugin named by AppModuleName.WEBGAME: listing
 * locally stored games, checking WebGL support, looking up one game, opening one from a config
 * bean and deleting a local game. Each method gives the Robust redirect the first chance to handle
 * the call. Otherwise a missing plugin gives an empty list, false, null, or no action.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.plugins.interfaces.IWebGame;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class WebGamePao extends BasePao{
    public static ChangeQuickRedirect changeQuickRedirect;

    public static List<IWebGame.WebGameInfo> getGameList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getGameList()",
                new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        IWebGame iWebGame = getPlugin(AppModuleName.WEBGAME);
        // The missing-plugin fallback is a new empty ArrayList on each call, so on that path
        // callers get a list they can iterate without a null check.
        return iWebGame!=null?iWebGame.getLocalGameList():new ArrayList<>();
    }

    public static boolean isSupportWebGl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isSupportWebGl()",
                new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        IWebGame iWebGame = getPlugin(AppModuleName.WEBGAME);
        return iWebGame!=null?iWebGame.isSupportWebGl():false;
    }

    public static IWebGame.WebGameInfo getGameInfo(String gameId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gameId}, null, changeQuickRedirect, true,
                "getGameInfo(String)", new Class[]{String.class}, IWebGame.WebGameInfo.class);
        if (result.isSupported) {
            return (IWebGame.WebGameInfo) result.result;
        }
        IWebGame iWebGame = getPlugin(AppModuleName.WEBGAME);
        // Unlike getGameList, a missing plugin here gives null, so callers must check the result
        // before using it.
        return iWebGame!=null?iWebGame.getGameInfo(gameId):null;
    }

    public static void openGame(IWebGame.WebGameConfigBean webGameConfigBean) {
        // The signature string writes the nested type in its binary form,
        // IWebGame$WebGameConfigBean, not in dotted source form.
        if (PatchProxy.proxy(new Object[]{webGameConfigBean}, null, changeQuickRedirect, true,
                "openGame(IWebGame$WebGameConfigBean)", new Class[]{IWebGame.WebGameConfigBean.class}, void.class).isSupported) {
            return;
        }
        IWebGame iWebGame = getPlugin(AppModuleName.WEBGAME);
        if (iWebGame !=null){
            iWebGame.openGame(webGameConfigBean);
        }
    }

    public static void deleteGame(String gameId) {
        if (PatchProxy.proxy(new Object[]{gameId}, null, changeQuickRedirect, true, "deleteGame(String)",
                new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        IWebGame iWebGame = getPlugin(AppModuleName.WEBGAME);
        if (iWebGame!=null){
            iWebGame.deleteLocalGame(gameId);
        }
    }
}
