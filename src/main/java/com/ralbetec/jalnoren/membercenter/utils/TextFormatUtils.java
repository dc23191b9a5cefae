package com.ralbetec.jalnoren.membercenter.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.util.LayoutUtil;

import java.util.Locale;

public final class TextFormatUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Rounds to two decimals with "%.2f", and Locale.CHINA keeps "." as the decimal mark so
     * parseDouble can read the text back. A whole result loses its fraction: 3.0 becomes "3.00",
     * then 3.0, then "3". Others keep only significant digits: 2.456 becomes "2.46", and 2.5
     * becomes "2.50" and then "2.5".
     */
    public static String formatDouble(double value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Double(value)}, null, changeQuickRedirect, true, "a(double)", new Class[]{Double.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        double parseDouble = parseDouble(String.format(Locale.CHINA, "%.2f", Double.valueOf(value)));
        return Math.round(parseDouble) - parseDouble == 0.0 ? String.valueOf((long) parseDouble) : String.valueOf(parseDouble);
    }

    /**
     * Null, empty or unparsable text all give 0.0, so callers cannot tell "0" from bad input.
     */
    public static double parseDouble(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, "b(String)", new Class[]{String.class}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        if (TextUtils.isEmpty(text)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.0;
        }
    }

    /**
     * Removes only ASCII spaces, not tabs or other whitespace, and text must be non-null.
     */
    public static String removeSpaces(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, "a(String)", new Class[]{String.class}, String.class);
        return result.isSupported ? (String) result.result : text.replace(" ", "");
    }

    /**
     * For example, ("a", "", null, "b") gives "a,b". A null or empty array, or one holding only
     * blanks, gives "".
     */
    public static String joinNonEmpty(String... strArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strArr}, null, changeQuickRedirect, true, "a(String[])", new Class[]{String[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (strArr != null && strArr.length != 0) {
            StringBuilder sb = new StringBuilder();
            for (String str : strArr) {
                if (!TextUtils.isEmpty(str)) {
                    sb.append(str);
                    sb.append((CharSequence) ",");
                }
            }
            // Drops the comma that follows the last appended element.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Returns text unchanged when it is empty, has no space, ends with its first space, or has
     * only spaces after that space.
     */
    public static String wrapText(String text, float textSize) {
        int indexOf;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Float(textSize)}, null, changeQuickRedirect, true, "a(String,float)", new Class[]{String.class, Float.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(text) || (indexOf = text.indexOf(" ")) == -1 || indexOf == text.length() - 1) {
            return text;
        }
        // The loop only checks whether a non-space character follows the first space, and it exits
        // on the first one found.
        for (int i = indexOf; i < text.length(); i++) {
            if (text.charAt(i) != ' ') {
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(textSize);
                // Lays out the text before the first space at textSize, in a width of
                // LayoutUtil.unit2Px(310) pixels. If that word alone needs more than one line, the
                // text is returned as is.
                if (new StaticLayout(text.substring(0, indexOf), textPaint, LayoutUtil.unit2Px(310.0f), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false).getLineCount() > 1) {
                    return text;
                }
                // A leading space gives an empty prefix, which always fits, so leading whitespace
                // is trimmed and the break falls after the first word: " Gold Member" becomes
                // "Gold Member" and then "Gold\nMember".
                if (indexOf == 0) {
                    text = text.replaceFirst("^\\s+", "");
                }
                // Replaces the first whitespace run, tabs included, with a single newline, so
                // "Gold  Member" becomes "Gold\nMember".
                return text.replaceFirst("\\s+", "\n");
            }
        }
        return text;
    }
}
