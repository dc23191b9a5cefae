/*
 * Maps a table name to a fresh PersistentValue handler for one of four identity tables;
 * getInstance must have run once before getTableHandler, or it throws.
 */
package com.jalnoren.aiolos.cache;

import android.text.TextUtils;

import com.jalnoren.aiolos.identity.HeaderDataIdentity;
import com.jalnoren.aiolos.identity.OpenIdIdentity;
import com.jalnoren.aiolos.identity.PersistentValue;
import com.jalnoren.aiolos.identity.PushTokenIdentity;
import com.jalnoren.aiolos.identity.PushTokenPlatformIdentity;

public class TableHandlerFactory {

    private static volatile TableHandlerFactory instance;

    public static TableHandlerFactory getInstance() {
        if (instance == null) {
            instance = new TableHandlerFactory();
        }
        return instance;
    }

    /**
     * The instance is only checked, never used; each call makes a new handler, and a null, empty
     * or unlisted name (user_active included) returns null.
     */
    public static PersistentValue getTableHandler(String tableName) {
        if (instance == null) {
            throw new RuntimeException("you should call 'AiolosPersistentLoader.initLoader(Context)' first");
        }
        if (TextUtils.isEmpty(tableName)) {
            return null;
        }
        switch (tableName) {
            case "header_data":
                return new HeaderDataIdentity();
            case "open_id":
                return new OpenIdIdentity();
            case "push_token_platform":
                return new PushTokenPlatformIdentity();
            case "push_token":
                return new PushTokenIdentity();
            default:
                return null;
        }
    }
}
