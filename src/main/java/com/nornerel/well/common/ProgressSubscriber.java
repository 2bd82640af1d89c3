/*
 * Subscriber base that can show a loading dialog from onStart, removes it on completion or error,
 * and toasts the error's message; subclasses supply onNext. The dialog field is the only mutable
 * state: onStart sets it and dismiss clears it.
 */
package com.nornerel.well.common;

import android.app.Activity;
import android.content.Context;

import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.widget.LoadingDialogFragment;

import rx.Subscriber;

/**
 * 请求期间显示加载框 (showDialog 为 true 时), 出错时提示
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> {
    private final Context context;
    private final boolean showDialog;
    private LoadingDialogFragment dialog;

    /**
     * Shows no dialog by default, so the context need not be an Activity.
     */
    public ProgressSubscriber(Context context) {
        this(context, false);
    }

    public ProgressSubscriber(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        // When showDialog is true the context must be an Activity, or the cast throws.
        if (showDialog) {
            dialog = new LoadingDialogFragment();
            dialog.show(((Activity) context).getFragmentManager(), "loading");
        }
    }

    @Override
    public void onCompleted() {
        dismiss();
    }

    @Override
    public void onError(Throwable e) {
        dismiss();
        ToastUtil.show(e.getMessage());
    }

    /**
     * Nulling the field makes a second call a no-op. dismissAllowingStateLoss avoids a crash when
     * the Activity has already saved its state.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }
}
