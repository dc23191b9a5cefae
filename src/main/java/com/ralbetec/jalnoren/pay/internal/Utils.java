/*
 * Debug string helpers. objectToString flattens strings, arrays, iterables and maps into text with
 * one element per CRLF-terminated line, recursing into array and iterable elements.
 * printStackTrace logs the current call chain through LogUtil.
 */
package com.ralbetec.jalnoren.pay.internal;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public class Utils {
	private static String arrayToString(Object[] obj) {
		String result = "";
		// Null elements are skipped; nested arrays recurse, so inner elements also get their own
		// lines.
		for (Object arr : Arrays.asList(obj)) {
			if (arr != null) {
				result += objectToString(arr) + "\r\n";
			}
		}

		return result;
	}

	private static String iterableToString(Iterable obj) {
		String result = "";
		if (obj == null) {
			return result;
		}

		for (Object it : obj) {
			if (it != null) {
				result += objectToString(it) + "\r\n";
			}
		}

		return result;
	}

	private static String mapToString(Map obj) {
		String result = "";
		if (obj == null) {
			return result;
		}

		Set set = obj.entrySet();
		for (Object o : set) {
			if (o != null) {
				Map.Entry entry = (Map.Entry) o;
				// Entries are not recursed: key and value use their own toString, so a map holding
				// a=1 becomes "a:1\r\n".
				result += entry.getKey() + ":" + entry.getValue() + "\r\n";
			}
		}

		return result;
	}

	public static String objectToString(Object obj) {
		if (obj instanceof String) {
			return obj.toString();
		} else if (obj instanceof Object[]) {
			return arrayToString((Object[]) obj);
		} else if (obj instanceof Iterable) {
			return iterableToString((Iterable) obj);
		} else if (obj instanceof Map) {
			return mapToString((Map) obj);
		} else if (obj instanceof Activity ||
				obj instanceof BroadcastReceiver ||
				obj instanceof Service ||
				obj instanceof ContentProvider) {
			// Android components and every other non-null object use toString; null gives an empty
			// string.
			return obj.toString();
		} else if (obj != null) {
			return obj.toString();
		} else {
			return "";
		}
	}

	public static void printStackTrace(){
		try{
			StackTraceElement[] traClassElements = new Throwable().getStackTrace();
			StringBuffer traceBuffer = new StringBuffer();
			// Walks from the outermost frame inward and stops before index 1, leaving out frame 0
			// (this method) and frame 1 (its caller); with five frames it prints 4, 3, 2 as "Class
			// method->" pieces.
			for(int i = traClassElements.length-1; i > 1; i--){
				traceBuffer.append(traClassElements[i].getClassName()).append(" ");
				traceBuffer.append(traClassElements[i].getMethodName()).append("->");
			}
			LogUtil.i(traceBuffer.toString());
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
