/*
 * Limits an EditText to maxLen characters and can restrict which characters may be entered. After
 * each change onTextChanged checks the view's whole text. If it is too long, it shows a short
 * toast when the view is focusable, keeps the first maxLen characters and restores the cursor.
 * setFilters installs the character filter on the same EditText, and removeFilters clears every
 * filter again.
 */
package com.ralbetec.jalnoren.pc.account.common;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ralbetec.jalnoren.baseservice.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 昵称验证:限制输入长度,并可设置字符过滤
 */
public class MaxLengthWatcher implements TextWatcher {

    private int maxLen = 0;
    private EditText editText = null;
    public MaxLengthWatcher(int maxLen, EditText editText) {
        this.maxLen = maxLen;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
         Editable editable = editText.getText();
        int len = editable.length();
        if (len > maxLen) {
            if (editText.isFocusable()){
                ToastUtil.showToastShort("宝宝昵称不能超过8个字");
            }
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            str = str.substring(0,maxLen);//截取到最大长度
            // setText swaps in a new buffer and runs the watchers again, and this time the text
            // fits. The old Editable is now stale, so the text is read again below.
            editText.setText(str);
            editable = editText.getText();
            int newLen = editable.length();
            // Example: with maxLen 8, ten characters and the cursor at 10 become 8 characters with
            // the cursor at 8.
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            Selection.setSelection(editable, selEndIndex);
        }
    }

    /**
     * 只允许输入汉字、英文、数字和下划线
     */
    private InputFilter inputFilter = new InputFilter() {

        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            // Returning null keeps the input, while an empty string drops the whole inserted
            // chunk, so pasting "ab!" loses all three characters.
            if(TextUtils.isEmpty(source) || !matcher.find()) {
                return null;
            } else {
                ToastUtil.showToastShort("只能输入汉字,英文，数字");
                return "";
            }
        }
    };

    public void removeFilters() {
        editText.setFilters(new InputFilter[0]);
    }

    public void setFilters(){
        InputFilter[] filters = {inputFilter};
        editText.setFilters(filters);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
