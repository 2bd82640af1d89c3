/*
 * Confirmation dialog on top of HostedDialog. onCreateView fills a fixed layout with the message
 * and wires the two buttons, and subclasses supply what confirm does.
 */
package com.nornerel.well.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.nornerel.well.R;

/**
 * 提示框: 显示一句提示和取消、确定; 确定时回调 onConfirm 后关闭。
 */
public abstract class EasyDialog extends HostedDialog {
    private final String message;

    public EasyDialog(String message) {
        this.message = message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getDialog goes through the HostedDialog host, so this works only after show. The title
        // feature is removed before any content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.widget_easy_dialog, container, false);
        ((TextView) view.findViewById(R.id.easy_dialog_message)).setText(message);
        view.findViewById(R.id.easy_dialog_cancel).setOnClickListener(v -> dismiss());
        // onConfirm runs before dismiss, so the callback still sees the dialog open; cancel only
        // dismisses.
        view.findViewById(R.id.easy_dialog_confirm).setOnClickListener(v -> {
            onConfirm();
            dismiss();
        });
        return view;
    }

    protected abstract void onConfirm();
}
