/*
 * Keeps typed references to a form view: two AutoEditText inputs, two row layouts, two labels, an
 * icon, a rounded input frame and a submit text. Form code can then read the inputs and set the
 * labels directly. The constructor stores the views it is given without checks, and getRoot
 * returns the outer AutoRelativeLayout.
 */
package com.ralbetec.jalnoren.membercenter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoEditText;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;
import com.superdo.magina.autolayout.widget.AutoRelativeLayout;
import com.superdo.magina.autolayout.widget.AutoTextView;

public final class EditFormBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * firstInput and secondInput are the only editable views here, so entered text is read from
     * them rather than from the labels.
     */
    public final AutoEditText firstInput;
    public final AutoEditText secondInput;
    public final ImageView inputIcon;
    public final AutoRelativeLayout root;
    public final AutoLinearLayout firstRow;
    public final AutoLinearLayout secondRow;
    public final AutoRoundRelativeLayout inputFrame;
    public final AutoTextView firstLabel;
    public final AutoTextView secondLabel;
    public final AutoTextView submitText;

    /**
     * The frame argument is stored in inputFrame; every other argument keeps its name. The two
     * inputs, rows and labels each share a type, so swapped arguments compile silently.
     */
    public EditFormBinding(AutoRelativeLayout root,
                           AutoRoundRelativeLayout frame,
                           AutoEditText firstInput,
                           AutoEditText secondInput,
                           ImageView inputIcon,
                           AutoLinearLayout firstRow,
                           AutoLinearLayout secondRow,
                           AutoTextView firstLabel,
                           AutoTextView secondLabel,
                           AutoTextView submitText) {
        this.root = root;
        this.inputFrame = frame;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.inputIcon = inputIcon;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.submitText = submitText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
