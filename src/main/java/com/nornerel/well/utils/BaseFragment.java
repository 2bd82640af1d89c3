/*
 * Base for fragments that inflate a layout id supplied by the subclass and, once the view exists,
 * run five setup hooks in a fixed order: inject, widgets, listeners, data, extras. The host
 * context is stored on attach for subclasses to use.
 */
package com.nornerel.well.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment: inflates getLayoutId(); the init hooks run in onViewCreated, after the subclass
 * has bound its views in onCreateView.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run after super and in this order, so each one starts only after the previous
        // one has returned.
        initInject();
        initWidget();
        initListener();
        initData();
        initExtra();
    }

    protected FragmentManager getHostFragmentManager() {
        return getFragmentManager();
    }

    protected abstract int getLayoutId();

    protected abstract void initInject();

    protected abstract void initWidget();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void initExtra();
}
