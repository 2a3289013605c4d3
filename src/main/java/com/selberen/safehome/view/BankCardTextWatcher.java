package com.selberen.safehome.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number in groups of digits ("6222 0212 3456"), the cursor kept at the end.
 */
public class BankCardTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int groupSize;

    public BankCardTextWatcher(EditText editText, int groupSize) {
        this.editText = editText;
        this.groupSize = groupSize;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % groupSize == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // setText comes back here once, with nothing left to change.
        if (!grouped.toString().equals(s.toString())) {
            editText.setText(grouped);
            editText.setSelection(grouped.length());
        }
    }
}
