package com.ralbetec.jalnoren.wmrecommend.base.utils;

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

/**
 * <ul>
 * Convert Java Object to json String or json String to Java Object.
 * <li>{@link #GSON} for serialize null object safely.</li>
 * </ul>
 */
public class WMRGsonUtil {
    /**
     * Two shared Gson instances are used. GSON writes null fields and GSON_NO_NULLS omits them.
     * Each method first calls PatchProxy; when the result reports isSupported, its result replaces
     * the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Throws so that no instance can be created, not even by reflection.
     */
    private WMRGsonUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Serialize objects to json string safely.
     *
     * @param src Object who want to convert to json will be serialized
     * @return String will be deserialize
     */
    public static String toJson(final Object src) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{src}, null, changeQuickRedirect, true,
                "toJson(Object)", new Class[]{Object.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // Defaults to writing null fields.
        return toJson(src, true);
    }

    /**
     * Serialize objects to json string safely.
     *
     * @param src          Object who want to convert to json will be serialized
     * @param isSerializeNulls isSerializeNulls
     * @return String will be deserialize
     */
    public static String toJson(final Object src, final boolean isSerializeNulls) {
        // The flag is passed to the proxy as a Byte, 1 for true and 0 for false, while the
        // signature lists boolean.class.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{src, new Byte(isSerializeNulls ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, "toJson(Object,boolean)", new Class[]{Object.class, boolean.class},
                String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // For an object whose field a is null, true gives {"a":null} and false gives {}.
        return (isSerializeNulls ? GSON : GSON_NO_NULLS).toJson(src);
    }


    /**
     * Serialize object to json string safely.
     *
     * @param src Object who will be serialized
     * @param typeOfSrc Type his reflect type
     * @return String will be deserialize
     */
    public static String toJson(final Object src, final Type typeOfSrc) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{src, typeOfSrc}, null, changeQuickRedirect, true,
                "toJson(Object,Type)", new Class[]{Object.class, Type.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        return toJson(src, typeOfSrc, true);
    }

    /**
     * Serialize object to json string safely.
     *
     * @param src Object who will be serialized
     * @param typeOfSrc Type his reflect type
     * @param isSerializeNulls isSerializeNulls
     * @return String will be deserialize
     */
    public static String toJson(final Object src, final Type typeOfSrc, final boolean isSerializeNulls) {
        PatchProxyResult patchResult = PatchProxy.proxy(
                new Object[]{src, typeOfSrc, new Byte(isSerializeNulls ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, "toJson(Object,Type,boolean)",
                new Class[]{Object.class, Type.class, boolean.class}, String.class);
        if (patchResult.isSupported) {
            return (String) patchResult.result;
        }
        // typeOfSrc carries generic information, such as the element type of a List<Foo>, that the
        // runtime class of src does not carry.
        return (isSerializeNulls ? GSON : GSON_NO_NULLS).toJson(src, typeOfSrc);
    }

    /**
     * Deserialize json String to an object safely.
     *
     * @param reader String who read by reader will be deserialize
     * @param type description of Object
     * @return the object has been deserialized
     */
    public static <T> T fromJson(final Reader reader, final Type type) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{reader, type}, null, changeQuickRedirect, true,
                "fromJson(Reader,Type)", new Class[]{Reader.class, Type.class}, Object.class);
        if (patchResult.isSupported) {
            return (T) patchResult.result;
        }
        // All fromJson overloads read with GSON. The null-serialization setting has no effect on
        // reading. Malformed JSON throws Gson's unchecked JsonSyntaxException.
        return GSON.fromJson(reader, type);
    }

    /**
     * Deserialize json String to an object safely.
     *
     * @param reader String who read by reader will be deserialize
     * @param type description of Object
     * @return the object has been deserialized
     */
    public static <T> T fromJson(final Reader reader, final Class<T> type) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{reader, type}, null, changeQuickRedirect, true,
                "fromJson(Reader,Class)", new Class[]{Reader.class, Class.class}, Object.class);
        if (patchResult.isSupported) {
            return (T) patchResult.result;
        }
        return GSON.fromJson(reader, type);
    }

    /**
     * Deserialize to an object given structure by json.
     *
     * @param src String will be deserialize
     * @param type description of Object
     * @return the object has been deserialized
     */
    public static <T> T fromJson(final String src, final Type type) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{src, type}, null, changeQuickRedirect, true,
                "fromJson(String,Type)", new Class[]{String.class, Type.class}, Object.class);
        if (patchResult.isSupported) {
            return (T) patchResult.result;
        }
        // Gson returns null for a null src.
        return GSON.fromJson(src, type);
    }

    /**
     * Deserialize json String to an object safely.
     *
     * @param src String will be deserialize
     * @param type description of Object
     * @return the object has been deserialized
     */
    public static <T> T fromJson(final String src, final Class<T> type) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{src, type}, null, changeQuickRedirect, true,
                "fromJson(String,Class)", new Class[]{String.class, Class.class}, Object.class);
        if (patchResult.isSupported) {
            return (T) patchResult.result;
        }
        return GSON.fromJson(src, type);
    }

    /**
     * To (safely) get the gson not serialize nulls json string.
     *
     * @return Gson object
     */
    public static Gson getGson() {
        // Returns the instance that omits nulls, unlike toJson(Object), which writes them. This
        // method does not go through PatchProxy.
        return GSON_NO_NULLS;
    }

    /**
     * To (safely) get the gson not serialize nulls json string.
     * @param isNotSerializeNulls isNotSerializeNulls
     * @return Gson object
     */
    public static Gson getGson(final boolean isNotSerializeNulls) {
        // The flag is the inverse of toJson's: true here means nulls are omitted.
        return isNotSerializeNulls ? GSON_NO_NULLS : GSON;
    }

    /**
     * To (safely) get the type array in json.
     *
     * @param type element type
     * @return reflect type
     */
    public static Type getArrayType(final Type type) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true,
                "getArrayType(Type)", new Class[]{Type.class}, Type.class);
        if (patchResult.isSupported) {
            return (Type) patchResult.result;
        }
        // For example, String.class gives String[].
        return TypeToken.getArray(type).getType();
    }

    /**
     * To (safely) get the type list in json.
     *
     * @param type element type
     * @return reflect type
     */
    public static Type getListType(final Type type) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true,
                "getListType(Type)", new Class[]{Type.class}, Type.class);
        if (patchResult.isSupported) {
            return (Type) patchResult.result;
        }
        // For example, Foo.class gives List<Foo>, which can be passed to fromJson to get typed
        // elements.
        return TypeToken.getParameterized(List.class, type).getType();
    }

    /**
     * To (safely) get the type set in json.
     *
     * @param type element type
     * @return reflect type
     */
    public static Type getSetType(final Type type) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{type}, null, changeQuickRedirect, true,
                "getSetType(Type)", new Class[]{Type.class}, Type.class);
        if (patchResult.isSupported) {
            return (Type) patchResult.result;
        }
        return TypeToken.getParameterized(Set.class, type).getType();
    }

    /**
     * To (safely) get the type map in json.
     *
     * @param keyType key type
     * @param valueType value type
     * @return reflect type
     */
    public static Type getMapType(final Type keyType, final Type valueType) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{keyType, valueType}, null, changeQuickRedirect, true,
                "getMapType(Type,Type)", new Class[]{Type.class, Type.class}, Type.class);
        if (patchResult.isSupported) {
            return (Type) patchResult.result;
        }
        return TypeToken.getParameterized(Map.class, keyType, valueType).getType();
    }

    /**
     * To (safely) get the type in json.
     *
     * @param rawType parameterized
     * @param typeArguments claasses
     * @return reflect type
     */
    public static Type getType(final Type rawType, final Type... typeArguments) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{rawType, typeArguments}, null, changeQuickRedirect, true,
                "getType(Type,Type[])", new Class[]{Type.class, Type[].class}, Type.class);
        if (patchResult.isSupported) {
            return (Type) patchResult.result;
        }
        // The number of typeArguments must match the number of type parameters of rawType. For
        // example, Map.class needs two.
        return TypeToken.getParameterized(rawType, typeArguments).getType();
    }

    /**
     * Called only from the static fields below, so each configuration is built once when the class
     * is initialized.
     */
    private static Gson createGson(final boolean isSerializeNulls) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{new Byte(isSerializeNulls ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, "createGson(boolean)", new Class[]{boolean.class}, Gson.class);
        if (patchResult.isSupported) {
            return (Gson) patchResult.result;
        }
        final GsonBuilder builder = new GsonBuilder();
        if (isSerializeNulls) {
            builder.serializeNulls();
        }
        return builder.create();
    }

    /**
     * Static initializers run in textual order. changeQuickRedirect is declared earlier, so it is
     * already set when createGson calls the proxy here.
     */
    private static final Gson GSON = createGson(true);

    private static final Gson GSON_NO_NULLS = createGson(false);

}
