/*
 * Turns a status code string from the game into a call to the matching lifecycle hook, so
 * subclasses only implement the hooks. The string is first mapped to an int code, and the int then
 * selects the hook. Empty or unlisted strings trigger nothing. Any exception thrown by a hook is
 * printed and swallowed.
 */
package com.ralbetec.jalnoren.engine.template;

import android.text.TextUtils;

/**
 * 游戏状态数据的处理类型
 *
 */
public abstract class GameStatusHandler implements IGameStatusHandler {

	/**
	 * 游戏状态处理
	 * 
	 * @param data 游戏状态值码
	 */
	@Override
	public void gameStatus(String data) {
		// Null or empty input returns before any parsing.
		if(TextUtils.isEmpty(data)){
			return;
		}
		try{
			// The code stays -1 for any string not listed, such as "3" or " 1". It then falls to
			// the default branch and calls no hook.
			int code = -1;
			switch (data) {
				case "1":
					code = 1;
					break;
				case "2":
					code = 2;
					break;
				case "0":
					code = 0;
					break;
				case "10":
					code = 10;
					break;
				case "13":
					code = 13;
					break;
				case "12":
					code = 12;
					break;
				case "11":
					code = 11;
					break;
				case "100":
					code = 100;
					break;
				case "404":
					code = 404;
					break;
				case "405":
					code = 405;
					break;
				default:
					break;
			}
			switch (code) {
				case 0:
					engineStart();
					break;
				case 1:
					gameLoaded();
					break;
				case 2:
					gameStart();
					break;
				case 10:
					gameExit();
					break;
				case 13:
					gamePause();
					break;
				case 12:
					gameCompleted();
					break;
				// For example, "11" runs gameCompleted() first and then gameCompletedNExit(),
				// which calls gameExit() unless overridden.
				case 11:
					gameCompleted();
					gameCompletedNExit();
					break;
				case 100:
					gameDestroy();
					break;
				case 404:
					gameError();
					break;
				case 405:
					packError();
					break;
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 游戏结束并且退出
	 */
	public void gameCompletedNExit() {
		gameExit();
	}

	/**
	 * 游戏引擎启动
	 */
	public abstract void engineStart();

	/**
	 * 游戏加载完成
	 */
	public abstract void gameLoaded();

	/**
	 * 游戏开始
	 */
	public abstract void gameStart();

	/**
	 * 游戏暂停
	 */
	public abstract void gamePause();

	/**
	 * 游戏结束
	 */
	public abstract void gameCompleted();

	/**
	 * 游戏退出 (结束游戏)
	 */
	public abstract void gameExit();

	/**
	 * game 结束
	 */
	public abstract void gameDestroy();

	/**
	 * 游戏错误，异常，退出游戏
	 */
	public abstract void gameError();

	/**
	 * 游戏包错误退出游戏
	 */
	public abstract void packError();
}
