/*
 * Routes a string message to the handler registered under a key in a shared map and returns that
 * handler's reply. Handlers are added and removed by key, and adding under an existing key
 * replaces the earlier handler. A missing handler, a null reply or a thrown exception all become
 * an empty string.
 */
package com.ralbetec.jalnoren.engine.template;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * message消息的处理管理类
 */

public class CustomMessageManager implements ICustomMessageManager {

	static final CustomMessageManager INSTANCE = new CustomMessageManager();

	/**
	 * message处理类的map key:message前缀 value:message处理回调接口
	 */
	final Map<String, ICustomMessageHandler> messageHandlerMap = new HashMap<>();

	public static CustomMessageManager getInstance() {
		return INSTANCE;
	}

	/**
	 * 
	 * @param key 返回的数据前缀
	 * @param handler 信息处理回调接口
	 * 
	 * 存入返回数据的处理回调
	 */
	public void addMessageHandler(String key, ICustomMessageHandler handler) {
		// HashMap put replaces any handler already stored under the same key and also accepts a
		// null key.
		messageHandlerMap.put(key, handler);
	}

	/**
	 * 
	 * @param key 返回的数据前缀
	 * 
	 * 移除返回的数据的处理回调
	 */
	public void removeMessageHandler(String key) {
		messageHandlerMap.remove(key);
	}

	/**
	 * 处理message消息数据
	 * 
	 * @param data 需要处理的message数据
	 * @return String message处理的返回消息
	 */
	public String dispatchMessage(String key, String data) {
		// With nothing registered, it returns an empty string without doing a lookup.
		if (messageHandlerMap == null || messageHandlerMap.size() == 0) {
			return "";
		}
		// Exceptions from the handler are printed and swallowed, so callers always get a non-null
		// string.
		try {
			ICustomMessageHandler handler = messageHandlerMap.get(key);
			if (handler != null) {
				String retString = handler.dispatchMessage(data);
				return retString == null ? "" : retString;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
