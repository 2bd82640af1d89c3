/*
 * setAdapter rebuilds all children, wrapping each adapter view in a TagView that takes over the
 * tag's layout params, so FlowLayout positions the wrappers. A click first runs select, which
 * flips the checked state under the maxSelectCount rule, then calls the listener. TagView adds
 * state_checked to its drawable state, and the wrapped view shows it by copying its parent's
 * state.
 */
package com.nornerel.well.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 可选中的标签流式布局: 每个标签包在一个 Checkable 的 TagView 里, 标签 View 复制其 checked 状态,
 * 可用 state_checked 的 selector 显示选中; 最多选 maxSelectCount 个, 为 1 时单选。
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    /**
     * Any value of 0 or below leaves selection unlimited.
     */
    private int maxSelectCount = -1;// -1 不限
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView tagView = new TagView(getContext());
            // Set before the tag is added, so it draws with the wrapper's checked and pressed
            // states.
            tag.setDuplicateParentStateEnabled(true);
            // The tag's own params, margins included, move to the wrapper because FlowLayout lays
            // out the wrapper. Without them the wrapper gets FlowLayout's wrap_content defaults.
            if (tag.getLayoutParams() != null) {
                tagView.setLayoutParams(tag.getLayoutParams());
            }
            // Inside the wrapper the tag fills it completely.
            tagView.addView(tag, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final int position = i;
            // select runs before the listener, so the listener sees the new checked state.
            tagView.setOnClickListener(v -> {
                select(tagView);
                if (onTagClickListener != null) onTagClickListener.onTagClick(tagView, position, this);
            });
            addView(tagView);
        }
    }

    private void select(TagView tagView) {
        // Clicking a checked tag only unchecks it, whatever the limit.
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            return;
        }
        int count = 0;
        TagView checked = null;
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is a TagView, since setAdapter adds only wrappers; a child added any
            // other way would fail this cast.
            TagView child = (TagView) getChildAt(i);
            if (child.isChecked()) {
                count++;
                checked = child;
            }
        }
        // With a limit of 1, the previous tag is unchecked and the clicked one checked. Otherwise,
        // with a limit of 3 and 3 already checked, the click changes nothing.
        if (maxSelectCount == 1 && checked != null) {
            checked.setChecked(false);
        } else if (maxSelectCount > 0 && count >= maxSelectCount) {
            return;
        }
        tagView.setChecked(true);
    }

    private static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            // Asks for one extra slot so state_checked can be merged in.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) mergeDrawableStates(states, CHECK_STATE);
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // The drawable state is refreshed only when the value actually changes.
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
