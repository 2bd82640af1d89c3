/*
 * Lists logistics trace entries as timeline rows, each showing an accept time, an accepting
 * station and a marker image. The marker's drawable and alignment depend on where the row sits in
 * the list. The constructor reverses the passed list in place, so the caller's own list object
 * changes order as well. onBindViewHolder chooses the first-row, last-row or middle-row marker
 * style by position each time a row is bound.
 */
package com.nornerel.well.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.LogisticsBean;

import java.util.Collections;
import java.util.List;

public class LogisticAdapter extends RecyclerView.Adapter<LogisticAdapter.ViewHolder>   {
    private List<LogisticsBean.TracesBean> traces;
    private RelativeLayout.LayoutParams layoutParams;

    public LogisticAdapter(List<LogisticsBean.TracesBean> traces) {
        // Positions refer to the reversed order: with traces A, B, C passed in, position 0 shows C
        // and position 2 shows A.
        Collections.reverse(traces);
        this.traces = traces;
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LogisticAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_logistic, null);
        return new LogisticAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.time.setText(traces.get(position).getAcceptTime());
        holder.station.setText(traces.get(position).getAcceptStation());
        // Each row gets its own LayoutParams, so rules added for one position stay on that row.
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This is tested before the last-row branch, so with a single trace, where position 0 also
        // equals size-1, that one row gets the first-row style.
        if (position == 0){
            holder.image.setBackgroundResource(R.drawable.shangdian);
            // The 50 used here and in setMarginStart are raw pixel values, not dp.
            holder.image.setMaxHeight(50);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.setMarginStart(50);
            holder.image.setLayoutParams(layoutParams);
        }else if (position == traces.size()-1){
            holder.image.setBackgroundResource(R.drawable.xiadian);
            // The last row's marker is aligned to the parent's top, the first row's to the bottom,
            // and middle rows add no vertical rule.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.setMarginStart(50);
            holder.image.setLayoutParams(layoutParams);
        }else{
            holder.image.setMaxHeight(50);
            holder.image.setBackgroundResource(R.drawable.zhongdian);
            layoutParams.setMarginStart(50);
            holder.image.setLayoutParams(layoutParams);
        }

    }

    @Override
    public int getItemCount() {
        return traces.size();
    }

    /**
     * Static, unlike the FreeTasteAdapter holder, so it keeps no reference to its adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
        @Bind(R.id.time)    TextView time;
        @Bind(R.id.station) TextView station;
        @Bind(R.id.image)        ImageView image;
    }
}
