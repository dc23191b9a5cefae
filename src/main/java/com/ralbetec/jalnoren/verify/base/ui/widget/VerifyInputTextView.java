/*
 * Shows a four-slot code entry: each call to input appends text to a cached string, and
 * fillPassword redraws every slot from that string, filling the underline and showing the
 * character for each of its first four positions. Slot views and underlines are kept in two
 * parallel lists indexed 0 to 3. updateUi writes through those lists, while clearState writes
 * through the binding directly. The lists are filled during construction, emptied on detach and
 * refilled on attach. Once four characters are held, the listener gets the first four, and further
 * input is ignored until the delayed clear from resetInput runs.
 */
package com.ralbetec.jalnoren.verify.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;
import com.ralbetec.jalnoren.verify.base.R;
import com.ralbetec.jalnoren.verify.base.databinding.VerifyLayoutInputTextViewBinding;
import com.ralbetec.jalnoren.verify.base.util.VerifyLogUtils;
import com.superdo.magina.autolayout.util.LayoutUtil;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerifyInputTextView extends AutoLinearLayout {
    /**
     * Caps how many characters are drawn, the length that triggers the listener, and the point
     * where input stops accepting text.
     */
    private final static int MAX_INPUT = 4;
    private static Map<Integer, String> INT_MAP = new HashMap<>();
    /**
     * Parallel to lineList: index i holds the text view of slot i, in the order addSlots adds
     * them.
     */
    private final List<TextView> tvList = new ArrayList<>();
    private final List<View> lineList = new ArrayList<>();
    private VerifyLayoutInputTextViewBinding binding;
    private GradientDrawable drawableFill;
    private GradientDrawable drawableNormal;
    private OnInputListener onInputListener;
    private StringBuilder currentInput;
    /**
     * Holds everything accepted by input so far; only input appends to it, and only the task
     * posted by resetInput empties it.
     */
    private String passwordCache = "";

    public VerifyInputTextView(Context context) {
        this(context, null);
    }

    public VerifyInputTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyInputTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Leaves passwordCache untouched, so callers that need a full reset must also empty the cache.
     */
    private void clearState() {
        binding.verifyInputTxtLine1.setBackground(drawableNormal);
        binding.verifyInputTxtLine2.setBackground(drawableNormal);
        binding.verifyInputTxtLine3.setBackground(drawableNormal);
        binding.verifyInputTxtLine4.setBackground(drawableNormal);

        binding.verifyInputTxt1.setText("");
        binding.verifyInputTxt2.setText("");
        binding.verifyInputTxt3.setText("");
        binding.verifyInputTxt4.setText("");
    }

    /**
     * Redraws from scratch each time, so the display always matches the whole string. For example,
     * "12" fills slots 0 and 1 and fires nothing, while "12345" fills all four and reports "1234".
     */
    private void fillPassword(String password) {
        int pwdLength = password.length();
        int max = Math.min(pwdLength, MAX_INPUT);

        clearState();
        for (int index = 0; index < max; index++) {
            updateUi(password.substring(index, index + 1), index);
        }
        // max reaches MAX_INPUT only when the string has four or more characters, so the listener
        // is only ever called with true.
        if (MAX_INPUT == max && null != onInputListener) {
            onInputListener.onInputText(true, password.substring(0, MAX_INPUT));
        }
    }

    private void initInputListener() {
    }

    private void initView(Context context, AttributeSet attrs) {
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyInputTextView);
            int txtColor = typedArray.getResourceId(R.styleable.VerifyInputTextView_verify_input_txt_color, 0);
            int normalColor = typedArray.getResourceId(R.styleable.VerifyInputTextView_verify_input_txt_line_color_fill, 0);
            int fillColor = typedArray.getResourceId(R.styleable.VerifyInputTextView_verify_input_txt_line_color_normal, 0);
            float underLineWidth = typedArray.getFloat(R.styleable.VerifyInputTextView_verify_input_line_width, 120F);
            float underLineHeight = typedArray.getFloat(R.styleable.VerifyInputTextView_verify_input_line_height, 10F);
            float textSize = typedArray.getFloat(R.styleable.VerifyInputTextView_verify_input_txt_size, 100F);
            typedArray.recycle();
            currentInput = new StringBuilder();
            binding = VerifyLayoutInputTextViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

            // drawableNormal takes the resource from the line_color_normal attribute and
            // drawableFill the one from line_color_fill; an unset attribute yields 0.
            drawableNormal = ShapeBuilder.create().solid(fillColor).radius(5f).build();
            drawableFill = ShapeBuilder.create().solid(normalColor).radius(5f).build();

            binding.verifyInputTxtLine1.setBackground(drawableNormal);
            binding.verifyInputTxtLine2.setBackground(drawableNormal);
            binding.verifyInputTxtLine3.setBackground(drawableNormal);
            binding.verifyInputTxtLine4.setBackground(drawableNormal);

            LayoutUtil.adapterView4LL(binding.verifyInputTxtLine1, underLineWidth, underLineHeight);
            LayoutUtil.adapterView4LL(binding.verifyInputTxtLine2, underLineWidth, underLineHeight);
            LayoutUtil.adapterView4LL(binding.verifyInputTxtLine3, underLineWidth, underLineHeight);
            LayoutUtil.adapterView4LL(binding.verifyInputTxtLine4, underLineWidth, underLineHeight);

            LayoutUtil.adapterView4LL(binding.verifyInputTxt1, underLineWidth, 0);
            LayoutUtil.adapterView4LL(binding.verifyInputTxt2, underLineWidth, 0);
            LayoutUtil.adapterView4LL(binding.verifyInputTxt3, underLineWidth, 0);
            LayoutUtil.adapterView4LL(binding.verifyInputTxt4, underLineWidth, 0);

            binding.verifyInputTxt1.setUnitTextSize(textSize);
            binding.verifyInputTxt2.setUnitTextSize(textSize);
            binding.verifyInputTxt3.setUnitTextSize(textSize);
            binding.verifyInputTxt4.setUnitTextSize(textSize);

            // A value of 0 means the attribute was not set, so the text views keep their color
            // from the layout.
            if (txtColor != 0) {
                binding.verifyInputTxt1.setTextColor(ContextCompat.getColor(getContext(), txtColor));
                binding.verifyInputTxt2.setTextColor(ContextCompat.getColor(getContext(), txtColor));
                binding.verifyInputTxt3.setTextColor(ContextCompat.getColor(getContext(), txtColor));
                binding.verifyInputTxt4.setTextColor(ContextCompat.getColor(getContext(), txtColor));
            }

            addSlots();
        } catch (Exception e) {
            // Failures are only logged; any field assigned after the failing step stays null.
            VerifyLogUtils.logException(e);
        }
    }

    /**
     * While the lists are empty after detach, get throws and the catch drops the update silently.
     */
    private void updateUi(String currentText, int currentIndex) {
        try {
            lineList.get(currentIndex).setBackground(drawableFill);
            tvList.get(currentIndex).setText(currentText);
        } catch (Exception e) {

        }
    }

    public void input(String text) {
        // A full cache turns input into a no-op, but text is appended whole, so one call can pass
        // four: "123" plus "45" gives "12345", after which nothing more is added.
        if (!TextUtils.isEmpty(passwordCache) && passwordCache.length() >= MAX_INPUT) {
            return;
        }
        passwordCache += text;
        fillPassword(passwordCache);
    }

    /**
     * Puts the four digit slots and their underlines in the lists that updateUi reads.
     */
    private void addSlots() {
        tvList.add(binding.verifyInputTxt1);
        tvList.add(binding.verifyInputTxt2);
        tvList.add(binding.verifyInputTxt3);
        tvList.add(binding.verifyInputTxt4);

        lineList.add(binding.verifyInputTxtLine1);
        lineList.add(binding.verifyInputTxtLine2);
        lineList.add(binding.verifyInputTxtLine3);
        lineList.add(binding.verifyInputTxtLine4);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // initView has already added the slots, so the empty check stops a first attach from
        // duplicating them.
        if (binding != null && tvList.isEmpty()) {
            addSlots();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The lists are refilled in onAttachedToWindow, so until then updateUi finds no entries.
        // clearState still works through the binding.
        tvList.clear();
        lineList.clear();
    }

    /**
     * Runs the clear later through HandlerUtil with a delay of 100, so the entered characters stay
     * visible briefly. Until then a full cache still blocks input, and text added to a shorter
     * cache in that gap is wiped as well. The listener is not called.
     */
    public void resetInput() {
        HandlerUtil.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                clearState();
                passwordCache = "";
            }
        }, 100);
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    /**
     * In this class it is called only from fillPassword, with isInputFinished true and exactly
     * four characters.
     */
    public interface OnInputListener {
        /**
         * input listener
         *
         * @param isInputFinished if true the input operation finish
         * @param lockInput       the entered password
         */
        void onInputText(boolean isInputFinished, String lockInput);
    }
}
