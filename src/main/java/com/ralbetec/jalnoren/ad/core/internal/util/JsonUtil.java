/*
 * Wraps two shared Gson instances, one that writes null fields and one that omits them, both built
 * at class load with custom adapters for double, float, int and long in boxed and primitive forms.
 * The fromJson overloads parse with the null-writing instance, while toJson and getGson choose
 * between the two by a flag. The Type builders wrap TypeToken so callers can describe generic
 * targets such as List<Foo> for fromJson. getJsonFormatStringFromObject pretty-prints JSON text or
 * a JSONObject for display and tidies its lines through a private helper. All methods except
 * getGson(boolean) and the constructor first call PatchProxy, and return its result instead
 * whenever it reports isSupported.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析工具类
 */
public class JsonUtil {
    /**
     * Passed to every PatchProxy.proxy call in this class; whenever the returned PatchProxyResult
     * is isSupported, its result is returned in place of the method's own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Writes null fields as JSON null; used by every fromJson overload and by toJson when
     * serializeNulls is true.
     */
    private static final Gson GSON = createGson(true);
    /**
     * Omits null fields; chosen by toJson with serializeNulls false and by getGson() and
     * getGson(true).
     */
    private static final Gson GSON_NO_NULLS = createGson(false);

    /**
     * The class holds only static members; the throwing constructor makes even a reflective
     * instantiation fail.
     */
    private JsonUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Builds one Gson; serializeNulls decides only whether null fields are emitted, and the
     * numeric adapters are identical for both instances.
     */
    private static Gson createGson(boolean serializeNulls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{serializeNulls ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, "createGson(boolean)", new Class[]{Boolean.TYPE}, Gson.class);
        if (proxy.isSupported) {
            return (Gson) proxy.result;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (serializeNulls) {
            gsonBuilder.serializeNulls();
        }
        // Each adapter is registered for both the wrapper and the primitive class because Gson
        // matches registered adapters by exact type, so an int field would otherwise not use
        // IntegerTypeAdapter.
        gsonBuilder.registerTypeAdapter(Double.class, new DoubleTypeAdapter()).
                registerTypeAdapter(double.class, new DoubleTypeAdapter()).
                registerTypeAdapter(Float.class, new FloatTypeAdapter()).
                registerTypeAdapter(float.class, new FloatTypeAdapter()).
                registerTypeAdapter(Integer.class, new IntegerTypeAdapter()).
                registerTypeAdapter(int.class, new IntegerTypeAdapter()).
                registerTypeAdapter(Long.class, new LongTypeAdapter()).
                registerTypeAdapter(long.class, new LongTypeAdapter());
        return gsonBuilder.create();
    }

    /**
     * Reads one JSON value from the reader into a non-generic class; the reader is left open for
     * the caller.
     */
    public static <T> T fromJson(Reader reader, Class<T> type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reader, type}, null, changeQuickRedirect, true, "fromJson(Reader,Class)", new Class[]{Reader.class, Class.class}, Object.class);
        return proxy.isSupported ? (T) proxy.result : (T) GSON.fromJson(reader, (Class) type);
    }

    /**
     * Type overload for generic targets, e.g. fromJson(reader, getListType(Foo.class)) yields a
     * List<Foo> whose elements are Foo, which the Class overload cannot express because of
     * erasure.
     */
    public static <T> T fromJson(Reader reader, Type type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{reader, type}, null, changeQuickRedirect, true, "fromJson(Reader,Type)", new Class[]{Reader.class, Type.class}, Object.class);
        return proxy.isSupported ? (T) proxy.result : (T) GSON.fromJson(reader, type);
    }

    /**
     * Per Gson, a null json string yields null rather than an exception.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json, type}, null, changeQuickRedirect, true, "fromJson(String,Class)", new Class[]{String.class, Class.class}, Object.class);
        return proxy.isSupported ? (T) proxy.result : (T) GSON.fromJson(json, (Class) type);
    }

    public static <T> T fromJson(String json, Type type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json, type}, null, changeQuickRedirect, true, "fromJson(String,Type)", new Class[]{String.class, Type.class}, Object.class);
        return proxy.isSupported ? (T) proxy.result : (T) GSON.fromJson(json, type);
    }

    /**
     * Builds the generic array type for an element type, e.g. Foo.class gives Foo[], and a
     * parameterized element such as List<Foo> gives List<Foo>[].
     */
    public static Type getArrayType(Type elementType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{elementType}, null, changeQuickRedirect, true, "getArrayType(Type)", new Class[]{Type.class}, Type.class);
        return proxy.isSupported ? (Type) proxy.result : TypeToken.getArray(elementType).getType();
    }

    /**
     * Delegates with true, which getGson(boolean) reads as excludeNulls, so this returns the
     * instance without nulls, unlike toJson(Object), which writes nulls.
     */
    public static Gson getGson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getGson()", new Class[0], Gson.class);
        return proxy.isSupported ? (Gson) proxy.result : getGson(true);
    }

    /**
     * true picks GSON_NO_NULLS and false picks GSON, the opposite sense of the serializeNulls flag
     * taken by toJson.
     */
    public static Gson getGson(boolean excludeNulls) {
        return excludeNulls ? GSON_NO_NULLS : GSON;
    }

    /**
     * Normalizes text for display: every backslash-slash pair becomes a plain slash, the text is
     * split on the platform line separator, blank lines are dropped and each kept line ends with a
     * newline. E.g. lines "a", "" and "b" give "a\nb\n". Null or empty input, or any exception,
     * gives an empty string.
     */
    private static String getJsonFormatResult(String json) {
        String result;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, "getJsonFormatResult(String)", new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            result = "";
            if (!TextUtils.isEmpty(json)) {
                String text = json;
                if (json.contains("\\/")) {
                    text = json.replace("\\/", "/");
                }
                StringBuilder sb = new StringBuilder();
                String[] split = text.split(System.getProperty("line.separator"));
                // Consecutive separators produce empty segments, which are skipped here, so blank
                // lines disappear from the output.
                for (String line : split) {
                    if (!TextUtils.isEmpty(line)) {
                        sb.append(line);
                        sb.append("\n");
                    }
                }
                result = sb.toString();
            }
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * A JSONObject, or a String starting with an object or array bracket, is re-serialized with
     * four-space indents and then passed through getJsonFormatResult. Null and every other object
     * type, including a JSONArray instance, give an empty string because result stays empty.
     */
    public static String getJsonFormatStringFromObject(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, "getJsonFormatStringFromObject(Object)", new Class[]{Object.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String result = "";
        if (object != null) {
            if (object instanceof JSONObject) {
                try {
                    result = ((JSONObject) object).toString(4);
                } catch (JSONException e) {
                    // The compact form is the fallback when indented output fails.
                    result = ((JSONObject) object).toString();
                }
            } else if (object instanceof String) {
                result = (String) object;
                try {
                    // Only the first character selects the parser, so text with leading whitespace
                    // such as " {}" skips pretty-printing and passes through unchanged.
                    if (result.startsWith("{")) {
                        result = new JSONObject(result).toString(4);
                    } else if (result.startsWith("[")) {
                        result = new JSONArray(result).toString(4);
                    }
                } catch (JSONException e) {
                    // not valid JSON: keep the original text
                }
            }
            return getJsonFormatResult(result);
        }
        return "";
    }

    /**
     * Generic List<elementType>, e.g. getListType(Foo.class) for parsing a JSON array into a
     * List<Foo>.
     */
    public static Type getListType(Type elementType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{elementType}, null, changeQuickRedirect, true, "getListType(Type)", new Class[]{Type.class}, Type.class);
        return proxy.isSupported ? (Type) proxy.result : TypeToken.getParameterized(List.class, elementType).getType();
    }

    /**
     * Map<keyType, valueType>; with a String key type, the members of a JSON object become map
     * entries.
     */
    public static Type getMapType(Type keyType, Type valueType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{keyType, valueType}, null, changeQuickRedirect, true, "getMapType(Type,Type)", new Class[]{Type.class, Type.class}, Type.class);
        return proxy.isSupported ? (Type) proxy.result : TypeToken.getParameterized(Map.class, keyType, valueType).getType();
    }

    public static Type getSetType(Type elementType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{elementType}, null, changeQuickRedirect, true, "getSetType(Type)", new Class[]{Type.class}, Type.class);
        return proxy.isSupported ? (Type) proxy.result : TypeToken.getParameterized(Set.class, elementType).getType();
    }

    /**
     * General form for nested generics, e.g. getType(Map.class, String.class,
     * getListType(Foo.class)) gives Map<String, List<Foo>>.
     */
    public static Type getType(Type rawType, Type... typeArguments) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rawType, typeArguments}, null, changeQuickRedirect, true, "getType(Type,Type[])", new Class[]{Type.class, Type[].class}, Type.class);
        return proxy.isSupported ? (Type) proxy.result : TypeToken.getParameterized(rawType, typeArguments).getType();
    }

    /**
     * Default serialization writes nulls, so a bean whose name field is null gives {"name":null}.
     */
    public static String toJson(Object src) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{src}, null, changeQuickRedirect, true, "toJson(Object)", new Class[]{Object.class}, String.class);
        return proxy.isSupported ? (String) proxy.result : toJson(src, true);
    }

    /**
     * Passing the Type keeps generic information that src's runtime class lacks, such as a
     * List<Foo> held as Object; nulls are written.
     */
    public static String toJson(Object src, Type typeOfSrc) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{src, typeOfSrc}, null, changeQuickRedirect, true, "toJson(Object,Type)", new Class[]{Object.class, Type.class}, String.class);
        return proxy.isSupported ? (String) proxy.result : toJson(src, typeOfSrc, true);
    }

    /**
     * serializeNulls true selects GSON and false selects GSON_NO_NULLS; the numeric adapters apply
     * either way.
     */
    public static String toJson(Object src, Type typeOfSrc, boolean serializeNulls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{src, typeOfSrc, serializeNulls ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, "toJson(Object,Type,boolean)", new Class[]{Object.class, Type.class, Boolean.TYPE}, String.class);
        return proxy.isSupported ? (String) proxy.result : (serializeNulls ? GSON : GSON_NO_NULLS).toJson(src, typeOfSrc);
    }

    /**
     * Serializes by src's runtime class; the flag picks the instance as in the Type overload.
     */
    public static String toJson(Object src, boolean serializeNulls) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{src, serializeNulls ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, "toJson(Object,boolean)", new Class[]{Object.class, Boolean.TYPE}, String.class);
        return proxy.isSupported ? (String) proxy.result : (serializeNulls ? GSON : GSON_NO_NULLS).toJson(src);
    }
}
