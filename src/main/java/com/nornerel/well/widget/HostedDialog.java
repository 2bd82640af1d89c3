/*
 * show creates a public Host DialogFragment, links it back to this dialog and shows it. getDialog
 * and dismiss then go to that host, which builds its view by calling this dialog's onCreateView
 * and passes its view teardown back here.
 */
package com.nornerel.well.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * support 25.1 起 FragmentManager 不再接受匿名的 Fragment 子类, 而应用的对话框都以匿名子类显示:
 * 真正加入的是公开的 Host, 它把界面和关闭交给这个对话框。
 */
public abstract class HostedDialog extends DialogFragment {
    private Host host;

    @Override
    public void show(FragmentManager manager, String tag) {
        host = new Host();
        host.dialog = this;
        host.show(manager, tag);
    }

    @Override
    public Dialog getDialog() {
        // host is null until show has run, so getDialog and dismiss need show to be called first.
        return host.getDialog();
    }

    @Override
    public void dismiss() {
        host.dismiss();
    }

    public static class Host extends DialogFragment {
        /**
         * Set only by HostedDialog.show; a Host that the framework recreates on its own has it
         * null.
         */
        HostedDialog dialog;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (dialog == null) { // 重建后没有要显示的对话框: 不再按对话框显示, 关掉
                setShowsDialog(false);
                dismiss();
                return null;
            }
            return dialog.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (dialog != null) {
                // Runs this dialog's own onDestroyView after the host's, so subclass cleanup still
                // happens.
                dialog.onDestroyView();
            }
        }
    }
}
