/*
 * Adds typed get and set overloads for byte arrays, string sets and Parcelables to
 * ISharePreference; the overload is picked by the static type of the second argument, so a bare
 * null there does not compile.
 */
package com.ralbetec.jalnoren.persist.core.sp;

import android.os.Parcelable;

import com.ralbetec.jalnoren.base.interfaces.ISharePreference;
import com.ralbetec.jalnoren.persist.core.SharePreferenceFacade;

import java.util.Set;

public interface ExtendedSharePreference extends ISharePreference {


    byte[] get(String key, byte[] defaultValue);


    Set<String> get(String key, Set<String> defaultValue);


    Parcelable get(String key, Parcelable defaultValue);


    boolean set(String key, Set<String> value);


    boolean set(String key, Parcelable value);


    boolean set(String key, byte[] value);

    SharePreferenceFacade getFacade();
}
