/*
 * Shows product comments in a RecyclerView, one row per entry of the list passed in.
 * onCreateViewHolder and onBindViewHolder hand off to createHolder and bindHolder. These inflate a
 * row and fill it with the user name, content, formatted time and a rounded avatar, with a default
 * head picture as fallback. The most recently inflated row is also kept so its size can be read.
 */
package com.nornerel.well.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.CommentBean;
import com.nornerel.well.utils.DurationFormatter;
import com.nornerel.well.utils.ImageLoaderUtils;

import java.util.List;

public class ConmmentAdapter extends RecyclerView.Adapter {
    /**
     * Refers only to the last row createHolder inflated; each new holder overwrites it.
     */
    private View itemView;
    private List<CommentBean> comments;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        bindHolder((ViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ConmmentAdapter(List<CommentBean> comments) {
        this.comments = comments;
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row is not attached here; the RecyclerView adds it
        // itself.
        itemView = View.inflate(parent.getContext(), R.layout.item_commnent, null);
        return new ViewHolder(itemView);
    }

    public void bindHolder(ViewHolder holder, int position) {
        holder.evaluateName.setText(comments.get(position).getUsername());
        holder.evaluateContent.setText(comments.get(position).getContent());
        holder.evaluateTime.setText(DurationFormatter.formatTimestamp(comments.get(position).getAdd_time()));
        comments.get(position).getImg();
        ImageLoaderUtils.loadRoundedImage(holder.evaluateName.getContext(),
                Constants.baseUrl + comments.get(holder.getAdapterPosition()).getHead_pic(),
                holder.evaluateUserimg,R.drawable.head_pic);
    }


    @Override
    public int getItemCount() {
        return comments.size();
    }

    public int getItemViewHeight() {
        // Returns 0 until that last row has been laid out; the same holds for the width below.
        return itemView.getHeight();
    }

    public int getItemViewWidth() {
        return itemView.getWidth();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.evaluate_userimg)
        ImageView evaluateUserimg;
        @Bind(R.id.evaluate_name)
        TextView evaluateName;
        @Bind(R.id.evaluate_content)
        TextView evaluateContent;
        @Bind(R.id.evaluate_imgs)
        LinearLayout evaluateImgs;
        @Bind(R.id.evaluate_time)
        TextView evaluateTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
