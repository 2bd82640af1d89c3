/*
 * startWave runs an endless linear animation of phase from 0 to 2π, once per second, and redraws
 * on every frame. onDraw fills the area under one full sine period across the width, shifted by
 * phase, so the crests move right as phase grows.
 */
package com.nornerel.well.widget.loadwave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** 不断向右流动的水波 */
public class WaveItem extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;// 波的相位, 0 到 2π

    public WaveItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4FC3F7);
    }

    public void startWave() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        path.reset();
        // The path starts at the bottom-left corner, so closing it encloses the area under the
        // curve.
        path.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            // The centre line is at h/2 with amplitude h/4 (integer division), so crests reach h/4
            // and troughs 3h/4. Points are spaced 4 px apart, and Math.max(w, 1) keeps the divisor
            // at least 1.
            path.lineTo(x, (float) (h / 2 + h / 4 * Math.sin(2 * Math.PI * x / Math.max(w, 1) - phase)));
        }
        // Ends at the bottom-right corner, so close runs along the bottom edge and the fill covers
        // everything below the wave.
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, paint);
    }
}
