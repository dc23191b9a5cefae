// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's calls. It sends
// nothing: it answers as a device on which no share platform client is installed.
package com.umeng.socialize.common;

import android.content.Context;

public final class ResContainer {

    private ResContainer() {
    }

    /**
     * The id of the app resource {@code type/name}, or 0 if there is none.
     */
    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
