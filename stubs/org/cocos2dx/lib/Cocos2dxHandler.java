/*
 * Stand-in for the Cocos2d-x Java glue (org.cocos2dx.lib), which ships inside the game engine
 * build and is served by no registry. Shows the dialogs the engine asks for on the main thread:
 * message 1 a plain dialog, message 2 a text input whose result goes back to the engine.
 */
package org.cocos2dx.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

public class Cocos2dxHandler extends Handler {
    public static final int HANDLER_SHOW_DIALOG = 1;
    public static final int HANDLER_SHOW_EDITBOX_DIALOG = 2;

    private final Context context;

    public Cocos2dxHandler(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HANDLER_SHOW_DIALOG:
                DialogMessage dialogMessage = (DialogMessage) msg.obj;
                new AlertDialog.Builder(context)
                        .setTitle(dialogMessage.title)
                        .setMessage(dialogMessage.message)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                break;
            case HANDLER_SHOW_EDITBOX_DIALOG:
                EditBoxMessage editBoxMessage = (EditBoxMessage) msg.obj;
                final EditText input = new EditText(context);
                input.setText(editBoxMessage.content);
                input.setInputType(editBoxMessage.inputMode);
                new AlertDialog.Builder(context)
                        .setTitle(editBoxMessage.title)
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) ->
                                Cocos2dxEngine.call("setEditTextDialogResult", input.getText().toString()))
                        .show();
                break;
            default:
                break;
        }
    }

    public static class DialogMessage {
        public String title;
        public String message;

        public DialogMessage(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

    public static class EditBoxMessage {
        public String title;
        public String content;
        public int inputMode;
        public int inputFlag;
        public int returnType;
        public int maxLength;

        public EditBoxMessage(String title, String content, int inputMode, int inputFlag, int returnType, int maxLength) {
            this.title = title;
            this.content = content;
            this.inputMode = inputMode;
            this.inputFlag = inputFlag;
            this.returnType = returnType;
            this.maxLength = maxLength;
        }
    }
}
