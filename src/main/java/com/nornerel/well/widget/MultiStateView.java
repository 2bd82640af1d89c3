/*
 * Frame layout that stacks an empty view, a loading view and a no-network view over its own
 * content, and shows at most one of them at a time. The constructor inflates the three views, from
 * layout attributes or built-in defaults, and adds them first. Children declared inside this view
 * in XML are therefore added after them, and the last child is treated as the content. The show
 * methods all call setState, which toggles visibility.
 */
package com.nornerel.well.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nornerel.well.R;

public class MultiStateView extends FrameLayout {

    private static final int STATE_EMPTY = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_NO_NET = 3;
    private static final int STATE_CONTENT = 4;
    private View emptyView, loadingView, noNetView;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MultiStateView, 0, 0);
        // Each attribute falls back to a default layout, so an XML tag with no msv attributes
        // still gets all three state views.
        int emptyId = typedArray.getResourceId(R.styleable.MultiStateView_msvEmptyView, R.layout.empty_layout);
        int loadingId = typedArray.getResourceId(R.styleable.MultiStateView_msvLoadingView, R.layout.loading_layout);
        int noNetId = typedArray.getResourceId(R.styleable.MultiStateView_msvNoNetView, R.layout.nonet_layout);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater.from(context);
        emptyView = View.inflate(context,emptyId,null);
        loadingView = View.inflate(context,loadingId,null);
        noNetView = View.inflate(context,noNetId,null);
        // All three views fill the frame with MATCH_PARENT and are added in this order. Any view
        // added later lands above them and becomes the child that setState and showContent treat
        // as content.
        addView(emptyView, params);
        addView(loadingView, params);
        addView(noNetView, params);
    }

    public void showEmpty() {
        setState(STATE_EMPTY);
    }

    public void showLoading() {
        setState(STATE_LOADING);
    }

    public void showNoNet() {
        setState(STATE_NO_NET);
    }

    public void showContent() {
        setState(STATE_CONTENT);
        // setState has just hidden the last child, and this shows it again, so content appears
        // only here. If the layout gives no child of its own, the last child is noNetView itself.
        getChildAt(getChildCount() - 1).setVisibility(VISIBLE);

    }
    /**
     * Public and takes any int, so callers outside can pass the constants' values directly.
     * Unknown values only hide the last child and leave the three state views as they were.
     */
    @SuppressWarnings("ResourceType")
    public void setState(int state) {
        // Hides the content (the last child) before any state view is shown, so a state screen
        // never shows on top of visible content.
        getChildAt(getChildCount() - 1).setVisibility(INVISIBLE);
        switch (state) {
            case STATE_EMPTY:
                emptyView.setVisibility(VISIBLE);
                loadingView.setVisibility(INVISIBLE);
                noNetView.setVisibility(INVISIBLE);
                break;
            case STATE_LOADING:
                emptyView.setVisibility(INVISIBLE);
                loadingView.setVisibility(VISIBLE);
                noNetView.setVisibility(INVISIBLE);
                break;
            case STATE_NO_NET:
                emptyView.setVisibility(INVISIBLE);
                loadingView.setVisibility(INVISIBLE);
                noNetView.setVisibility(VISIBLE);
                break;
            case STATE_CONTENT:
                emptyView.setVisibility(INVISIBLE);
                loadingView.setVisibility(INVISIBLE);
                noNetView.setVisibility(INVISIBLE);
                break;
            default:
                break;
        }
    }
}
