/*
 * Dialog for picking a positive whole number with minus and plus buttons and a text field, which
 * hands the confirmed text to the subclass through onConfirm. onCreateView inflates the layout,
 * binds the views, fills the field with the initial text and adds a watcher that caps the value at
 * MAX_NUMBER. onClick then routes each button to increment, decrement, dismiss or confirm.
 */
package com.nornerel.well.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;

public abstract class CommenDialog extends HostedDialog{

    @Bind(R.id.minus)
    TextView minus;
    @Bind(R.id.number)
    EditText number;
    @Bind(R.id.plus)
    TextView plus;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.sure)
    TextView sure;
    /**
     * Must not be null, because onCreateView calls length() on it to place the cursor.
     */
    private String initialText;
    private static final int MAX_NUMBER = 9999;
    public CommenDialog(String initialText) {
        this.initialText=initialText;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_commen, container);
        ButterKnife.bind(this,view);
        number.setText(initialText);
        // Puts the cursor after the last character, so typing appends to the initial value.
        number.setSelection(initialText.length());
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writing "9999" back fires this watcher again, but 9999 is not above the cap, so
                // there is no loop. For example, typing "12345" is replaced by "9999".
                if (!TextUtils.isEmpty(s)) {
                    int num = Integer.parseInt(s.toString());
                    if (num > MAX_NUMBER) {
                        number.setText(String.valueOf(MAX_NUMBER));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is gone, which pairs with the bind call in
        // onCreateView.
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.minus, R.id.number, R.id.plus, R.id.cancel, R.id.sure})
    public void onClick(View view) {
        // The text is read once, before the switch, so every branch works on the value shown at
        // the moment of the click.
        String numberStr = number.getText().toString();
        switch (view.getId()) {
            case R.id.minus:
                decrement(numberStr);
                break;
            case R.id.number:
                break;
            case R.id.plus:
                increment(numberStr);
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sure:
                // An empty field skips onConfirm, but the dialog is still dismissed.
                if(!TextUtils.isEmpty(numberStr)){
                    onConfirm(numberStr);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * An empty field becomes "2". There is no upper check here: from "9999" this sets "10000", and
     * the watcher then resets it to "9999".
     */
    public void increment(String numberStr) {
        if (TextUtils.isEmpty(numberStr)) {
            number.setText("2");
        } else {
            int num = Integer.parseInt(numberStr);
            num++;
            number.setText(num + "");
        }

    }

    /**
     * An empty field becomes "1". Values of 1 or below are left as they are, so minus never takes
     * the count below 1.
     */
    public void decrement(String numberStr) {
        if (TextUtils.isEmpty(numberStr)) {
            number.setText("1");
        } else {
            int num = Integer.parseInt(numberStr);
            if (num > 1) {
                number.setText(--num + "");
            }
        }
    }
    /**
     * Called only from the sure button, with non-empty text that the watcher holds at or below
     * 9999.
     */
    public abstract void onConfirm(String numberStr);
}
