package com.dorrafen.superpayment.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * The clear button beside a field: shown while the field holds text and can be edited; a click
 * empties the field.
 */
public class ClearButtonWatcher implements TextWatcher {

    private final EditText field;
    private final View clearButton;

    public ClearButtonWatcher(EditText field, View clearButton) {
        this.field = field;
        this.clearButton = clearButton;
        clearButton.setOnClickListener(v -> field.setText(""));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        clearButton.setVisibility(s.length() > 0 && field.isEnabled() ? View.VISIBLE : View.INVISIBLE);
    }
}
