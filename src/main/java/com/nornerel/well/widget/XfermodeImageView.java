/*
 * An ImageView that draws its bitmap drawable clipped to a rounded rectangle. onMeasure sizes the
 * view from the bitmap plus padding unless the spec is exact. onDraw scales the bitmap to a square
 * on the smaller measured side, and createRoundedBitmap masks it with SRC_IN so only pixels inside
 * the rounded shape remain. Drawables that are not bitmaps fall back to plain ImageView behaviour.
 * onDraw uses the measuredWidth and measuredHeight fields that only the bitmap path of onMeasure
 * sets.
 */
package com.nornerel.well.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.nornerel.well.R;

public class XfermodeImageView extends ImageView {
	private int measuredWidth;
	private int measuredHeight;
	/**
	 * Stays 0 when the layout gives no borderRadius, because the loop below visits only the
	 * attributes that are present.
	 */
	private int cornerRadius;
	private Bitmap sourceBitmap;
	private int reserved;

	public XfermodeImageView(Context context) {
		this(context, null);
	}

	public XfermodeImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The source bitmap is read again from the drawable shown when measuring and drawing, so an image
	 * set in code is picked up too.
	 */
	public XfermodeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		Drawable drawable = getDrawable();
		if (drawable != null && drawable instanceof BitmapDrawable) {
			sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
		}

		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.XfermodeImageView, defStyle, 0);
		// getIndexCount counts only the attributes actually set.
		int n = a.getIndexCount();
		for (int i = 0; i < n; i++) {
			int attr = a.getIndex(i);
			switch (attr) {
			// corner radius, default 10dp
			case R.styleable.XfermodeImageView_borderRadius:
				cornerRadius = a.getDimensionPixelSize(attr,
						(int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP, 10,
								getResources().getDisplayMetrics()));
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A drawable that is no bitmap (or none) is measured as ImageView measures it.
		Drawable drawable = getDrawable();
		sourceBitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
		if (sourceBitmap == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
		// An EXACTLY spec is used as given. Otherwise the size is the bitmap plus padding, capped
		// by AT_MOST. For example, a 300 px bitmap with 10 px padding on each side gives 320 when
		// unspecified and 250 under AT_MOST 250.
		if (widthSpecMode == View.MeasureSpec.EXACTLY) {
			measuredWidth = widthSpecSize;
		} else {

			measuredWidth = getPaddingLeft() + getPaddingRight()
					+ sourceBitmap.getWidth();
			if (widthSpecMode == View.MeasureSpec.AT_MOST) {
				measuredWidth = Math.min(measuredWidth, widthSpecSize);
			}
		}
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
		if (heightMode == View.MeasureSpec.EXACTLY) {
			measuredHeight = heightSize;
		} else {
			measuredHeight = getPaddingTop() + getPaddingBottom()
					+ sourceBitmap.getHeight();
			if (heightMode == View.MeasureSpec.AT_MOST) {
				measuredHeight = Math.min(measuredHeight, heightSize);
			}
		}
		setMeasuredDimension(measuredWidth, measuredHeight);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A drawable that is no bitmap (or none) is drawn as ImageView draws it.
		if (!(getDrawable() instanceof BitmapDrawable)) {
			super.onDraw(canvas);
			return;
		}
		// The scale uses the smaller side, so a 320×200 measure gives a 200×200 bitmap, created
		// anew on every draw.
		int minWidth = Math.min(measuredWidth, measuredHeight);
		sourceBitmap = Bitmap.createScaledBitmap(((BitmapDrawable) getDrawable()).getBitmap(), minWidth,
				minWidth, false);

		// The result has the measured size, but only the square source area is painted; the rest
		// stays transparent. It is drawn at 0,0 without regard to padding.
		Bitmap bitmap = createRoundedBitmap(sourceBitmap);
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	/**
	 * Uses the same masking as createRoundedBitmap, but with a circle of diameter minWidth centred
	 * in a minWidth square.
	 */
	private Bitmap createCircleBitmap(Bitmap source, int minWidth) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Bitmap target = Bitmap.createBitmap(minWidth, minWidth,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(target);
		canvas.drawCircle(minWidth / 2, minWidth / 2, minWidth / 2, paint);

		// With SRC_IN, source pixels are kept only where the circle was already drawn.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, 0, 0, paint);
		return target;
	}

	private Bitmap createRoundedBitmap(Bitmap source) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Bitmap target = Bitmap.createBitmap(measuredWidth, measuredHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(target);
		// The rounded rectangle covers the source's size with cornerRadius on both axes; with a
		// radius of 0 it is a plain rectangle.
		canvas.drawRoundRect(new RectF(0, 0, source.getWidth(),
				source.getHeight()), cornerRadius, cornerRadius, paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(source, 0, 0, paint);
		return target;
	}
}
