/*
 * Pull-to-refresh header that fills itself from a layout and starts a looping wave animation when
 * created. Its state callbacks are all empty, so its look does not change with the pull, the
 * release or the finish.
 */
package com.nornerel.well.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nornerel.well.R;
import com.nornerel.well.widget.loadwave.WaveItem;
import com.nornerel.well.widget.swipetoloadlayout.LoadStatusView;
import com.nornerel.well.widget.swipetoloadlayout.PullHeader;

public class RefreshHeaderView extends RelativeLayout implements PullHeader, LoadStatusView {
    private ImageView headerImage;

    public RefreshHeaderView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the header layout and starts the wave. An instance made with
     * the one-argument constructor has no children.
     */
    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View v = LayoutInflater.from(context).inflate(R.layout.header, this, true);
        WaveItem waveItem = (WaveItem) v.findViewById(R.id.wave);
        // The wave starts at creation, not in onRefresh, so it runs whether or not a refresh is in
        // progress.
        waveItem.startWave();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    @Override
    public void onMove(int y, boolean complete, boolean automatic) {

    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onReset() {

    }
}
