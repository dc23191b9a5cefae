/*
 * Builds a four-digit year from keypad presses. inputTxt maps a button id through the static
 * INT_MAP to a digit or a delete marker, edits currentYear, and redraws only the slot that changed
 * through updateUi. It then posts the current text to the listener after a short delay. Slot views
 * and underlines sit in two parallel lists indexed 0 to 3, which are emptied on detach and
 * refilled on attach. clearInput resets the slots and the builder at once, without notifying the
 * listener.
 */
package com.ralbetec.jalnoren.verify.base.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.verify.base.R;
import com.ralbetec.jalnoren.verify.base.databinding.BaseVerifyAgeInputTextViewBinding;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerifyUiAgeInputTextView extends AutoLinearLayout {
    private final List<TextView> tvList = new ArrayList<>();
    private final List<View> lineList = new ArrayList<>();
    private BaseVerifyAgeInputTextViewBinding binding;
    private GradientDrawable drawableFill;
    private GradientDrawable drawableNormal;
    /**
     * Shared by all instances: keys are keypad view ids and values are one digit, or "D" for
     * delete. Any other id maps to null and is ignored by inputTxt.
     */
    private static Map<Integer, String> INT_MAP = new HashMap<>();
    /**
     * Holds zero to four digits; only inputTxt changes its length, and clearInput swaps in a new
     * empty builder.
     */
    private StringBuilder currentYear;
    private OnInputListener onInputListener;

    static {
        INT_MAP.put(R.id.verify_ui_age_number_one, "1");
        INT_MAP.put(R.id.verify_ui_age_number_two, "2");
        INT_MAP.put(R.id.verify_ui_age_number_three, "3");
        INT_MAP.put(R.id.verify_ui_age_number_four, "4");
        INT_MAP.put(R.id.verify_ui_age_number_five, "5");
        INT_MAP.put(R.id.verify_ui_age_number_six, "6");
        INT_MAP.put(R.id.verify_ui_age_number_seven, "7");
        INT_MAP.put(R.id.verify_ui_age_number_eight, "8");
        INT_MAP.put(R.id.verify_ui_age_number_nine, "9");
        INT_MAP.put(R.id.verify_ui_age_number_zero, "0");
        INT_MAP.put(R.id.verify_ui_age_number_delete, "D");
    }

    public VerifyUiAgeInputTextView(Context context) {
        this(context, null);
    }


    public VerifyUiAgeInputTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyUiAgeInputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        try {
            // No attributes are read here; the underline colors come from fixed resources and no
            // sizes are set.
            context.obtainStyledAttributes(attrs, R.styleable.VerifyUiAgeInputTextView, 0, 0).recycle();
            currentYear = new StringBuilder();
            binding = BaseVerifyAgeInputTextViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
            drawableNormal = ShapeBuilder.create().solid(R.color.base_verify_input_under_line_normal).radius(5F).build();
            drawableFill = ShapeBuilder.create().solid(R.color.base_verify_input_under_line_fill).radius(5F).build();
            binding.verifyUiAgeInputTxtLine1.setBackground(drawableNormal);
            binding.verifyUiAgeInputTxtLine2.setBackground(drawableNormal);
            binding.verifyUiAgeInputTxtLine3.setBackground(drawableNormal);
            binding.verifyUiAgeInputTxtLine4.setBackground(drawableNormal);
            addSlots();
        } catch (Exception e) {
            VerifyLogUtils.logException(e);
        }
    }

    /**
     * When isDel is true the slot is emptied and its underline restored; failures, such as empty
     * lists after detach, only print a stack trace.
     */
    private void updateUi(String currentText, int currentIndex, boolean isDel) {
        try {
            if (isDel) {
                lineList.get(currentIndex).setBackground(drawableNormal);
                tvList.get(currentIndex).setText("");
            } else {
                lineList.get(currentIndex).setBackground(drawableFill);
                tvList.get(currentIndex).setText(currentText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearInput() {
        binding.verifyUiAgeInputTxtLine1.setBackground(drawableNormal);
        binding.verifyUiAgeInputTxtLine2.setBackground(drawableNormal);
        binding.verifyUiAgeInputTxtLine3.setBackground(drawableNormal);
        binding.verifyUiAgeInputTxtLine4.setBackground(drawableNormal);

        binding.verifyUiAgeInputTxt1.setText("");
        binding.verifyUiAgeInputTxt2.setText("");
        binding.verifyUiAgeInputTxt3.setText("");
        binding.verifyUiAgeInputTxt4.setText("");
        currentYear = new StringBuilder();
    }

    public void inputTxt(int txtId) {
        // The length check comes first, so once four digits are held even delete is ignored until
        // clearInput runs.
        if (currentYear.length() >= 4) {
            return;
        }
        String currentText = INT_MAP.get(txtId);
        if (TextUtils.isEmpty(currentText)) {
            return;
        }
        boolean del = false;
        // For a digit, the slot is the current length; for delete, it is one less. For example,
        // "199" plus "9" fills index 3 to give "1999", while "199" plus delete clears index 2 to
        // give "19".
        int currentIndex = currentYear.length();
        if (TextUtils.equals("D", currentText)) {
            if (TextUtils.isEmpty(currentYear)) {
                return;
            }
            currentIndex--;
            currentYear.deleteCharAt(currentIndex);
            del = true;
        } else {
            currentYear.append(currentText);
        }

        updateUi(currentText, currentIndex, del);
        if (onInputListener != null) {
            // The runnable reads currentYear when it runs, so rapid presses or a clearInput in
            // between are reported as the later state. The flag is true exactly when four digits
            // are held.
            HandlerUtil.postTaskDelay(new Runnable() {
                @Override
                public void run() {
                    onInputListener.onInputText(currentYear.toString(), currentYear.length() == 4);
                }
            }, 50);
        }
    }

    /**
     * Puts the four digit slots and their underlines in the lists that updateUi reads.
     */
    private void addSlots() {
        tvList.add(binding.verifyUiAgeInputTxt1);
        tvList.add(binding.verifyUiAgeInputTxt2);
        tvList.add(binding.verifyUiAgeInputTxt3);
        tvList.add(binding.verifyUiAgeInputTxt4);
        lineList.add(binding.verifyUiAgeInputTxtLine1);
        lineList.add(binding.verifyUiAgeInputTxtLine2);
        lineList.add(binding.verifyUiAgeInputTxtLine3);
        lineList.add(binding.verifyUiAgeInputTxtLine4);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView has already filled both lists, so adding again would leave eight entries.
        if (binding != null && tvList.isEmpty() && lineList.isEmpty()) {
            addSlots();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Until the next attach, updateUi finds no entries and skips its changes, while clearInput
        // still works through the binding.
        tvList.clear();
        lineList.clear();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        /**
         * called after each digit entered or deleted
         *
         * @param currentYear the digits entered so far
         * @param isInputEnd  whether all four digits have been entered
         */
        void onInputText(String currentYear, boolean isInputEnd);
    }
}
