/*
 * Draws a divider drawable, taken from the theme's listDivider attribute, after each visible child
 * of a RecyclerView: below children when VERTICAL, to their right when HORIZONTAL. getItemOffsets
 * reserves the divider's intrinsic height or width after every item, and onDraw paints the divider
 * into that gap. The orientation field, checked by setOrientation, picks both the offset and the
 * drawing pass.
 */
package com.nornerel.well.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
	public static final int VERTICAL = 0;
	public static final int HORIZONTAL = 1;
	private int orientation;
	/**
	 * The constructor reads these attributes from the context's theme, so index 0 of the result is
	 * the listDivider drawable.
	 */
	public static final int[] ATTRS = new int[] { android.R.attr.listDivider };
	private Drawable divider;

	public DividerItemDecoration(Context context, int orientation) {
		TypedArray taypedArray = context.obtainStyledAttributes(ATTRS);
		divider = taypedArray.getDrawable(0);
		// The TypedArray is recycled as soon as the drawable has been taken from it.
		taypedArray.recycle();
		setOrientation(orientation);
	}

	public void setOrientation(int orientation) {
		// Only 0 and 1 are accepted; any other value throws.
		if (orientation != VERTICAL && orientation != HORIZONTAL) {
			throw new IllegalArgumentException("invalid orientation");
		}
		this.orientation = orientation;
	}

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		if (orientation == VERTICAL) {
			drawVertical(canvas, parent, state);
		} else {
			drawHorizontal(canvas, parent, state);
		}
	}

	public void drawVertical(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		final int left = parent.getPaddingLeft();
		final int right = parent.getWidth() - parent.getPaddingRight();
		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();
			// The divider starts just below the child's bottom margin and spans the parent's width
			// inside its padding. For example, a child bottom of 200, a margin of 8 and a divider
			// height of 2 give a strip from 208 to 210.
			final int top = child.getBottom() + params.bottomMargin;
			final int bottom = top + divider.getIntrinsicHeight();
			divider.setBounds(left, top, right, bottom);
			divider.draw(canvas);
		}
	}

	public void drawHorizontal(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
					.getLayoutParams();
			// The same placement turned sideways: the divider starts past the child's right margin
			// and spans the parent's padded height.
			final int left = child.getRight() + params.rightMargin;
			final int right = left + divider.getIntrinsicWidth();
			divider.setBounds(left, top, right, bottom);
			divider.draw(canvas);
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (orientation == VERTICAL) {
			// The space goes on the bottom (or right) of every item, the last one included.
			outRect.set(0, 0, 0, divider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
		}
	}
}
