/*
 * An edit text that blocks copying, cutting, sharing and pasting. Every constructor reaches
 * disableCopyAndPaste, which consumes long clicks, turns off long-clicking and empties the
 * selection action menu. On each touch down it also uses reflection to switch off the framework
 * Editor's insertion and selection controllers. onTextContextMenuItem declines every context-menu
 * action.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public class NoCopyCutShareEditText extends AppCompatEditText {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NoCopyCutShareEditText(Context context) {
        this(context,null);
    }

    public NoCopyCutShareEditText(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform's default EditText appearance for views
        // inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);

    }

    public NoCopyCutShareEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs on every construction path, since the first two constructors delegate to this one.
        setCustomActionModeCallback();

    }

    private void setCustomActionModeCallback() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "setCustomActionModeCallback()", new Class[0], void.class).isSupported) {
            return;
        }
        disableCopyAndPaste(this);

    }

    //设置不能粘贴功能
    private void setInsertionDisabled(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, "setInsertionDisabled(EditText)", new Class[]{EditText.class}, void.class).isSupported) {
            return;
        }
        try {
            // Field and class names are looked up by string, so if any is absent the lookup
            // throws, the exception is caught below, and the controllers stay enabled.
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            // With both controllers off, the Editor shows neither the cursor handle nor the
            // selection handles.
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    //禁止可以复制、剪切、分享
    public void disableCopyAndPaste(final EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect, false, "disableCopyAndPaste(EditText)", new Class[]{EditText.class}, void.class).isSupported) {
            return;
        }
        try {
            editText.setOnLongClickListener(new OnLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long click, so the default handler that starts
                    // text selection does not run.
                    return true;
                }
            });
            editText.setLongClickable(false);
            editText.setOnTouchListener(
                    new OnTouchListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, "onTouch(View,MotionEvent)", new Class[]{View.class, MotionEvent.class}, boolean.class);
                            if (result.isSupported) {
                                return (Boolean) result.result;
                            }
                            // Repeated on every ACTION_DOWN, so the Editor flags are set again
                            // before each gesture is handled.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                setInsertionDisabled(editText);
                            }
                            // Returning false lets the EditText handle the touch as usual, so taps
                            // still focus it and move the cursor.
                            return false;
                        }
                    });
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{mode, menu}, this, changeQuickRedirect, false, "onCreateActionMode(ActionMode,Menu)", new Class[]{ActionMode.class, Menu.class}, boolean.class);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // Clearing the menu and returning false stops the selection action mode from
                    // starting, so no copy, cut or share buttons appear.
                    menu.clear();
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for every item id without calling super, so cut, copy, paste and select-all
     * requests routed here do nothing.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        return false;
    }
}
