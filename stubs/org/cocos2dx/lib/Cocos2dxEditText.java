/*
 * Stand-in for the Cocos2d-x Java glue (org.cocos2dx.lib), which ships inside the game engine
 * build and is served by no registry. The hidden edit text the engine types into.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.widget.EditText;

public class Cocos2dxEditText extends EditText {
    public Cocos2dxEditText(Context context) {
        super(context);
    }
}
