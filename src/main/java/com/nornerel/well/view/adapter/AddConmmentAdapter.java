/*
 * Lists an order's goods in a RecyclerView where the user rates each one, writes a comment and
 * submits it. Ratings and typed text are stored per goods object in two maps, so recycled rows
 * show the values that belong to them. Two position-keyed sparse arrays record which rows were
 * rated or commented, and validateComments reads them. Submitting sends the row's order id, goods
 * id, text and rating. On a status-1 reply the goods is removed and, once the list is empty, the
 * subclass's onListEmpty runs.
 */
package com.nornerel.well.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;
import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.OrderListBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.utils.ImageLoaderUtils;
import com.nornerel.well.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observer;

public abstract class AddConmmentAdapter extends RecyclerView.Adapter<AddConmmentAdapter.ViewHolder> {

    private       List<OrderListBean.GoodsListBean> goodsList;
    /**
     * Each goods' own rating and words, put back into whichever recycled row shows it.
     */
    private Map<OrderListBean.GoodsListBean, Float> ratings = new HashMap<>();
    private Map<OrderListBean.GoodsListBean, String> texts = new HashMap<>();
    /**
     * Both flags start true; only the text watcher and validateComments change them.
     */
    private       boolean                           commentsFilled = true;
    private       boolean                           ratingsFilled  = true;
    private Context context;
    private SparseArray<String> ratingComments;
    private SparseArray<String> commentTexts;

    public AddConmmentAdapter(List<OrderListBean.GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_addcommnent, null);
        // Made with the first holder only, so entries stored through earlier holders stay.
        if (ratingComments == null) {
            ratingComments = new SparseArray<>();
            commentTexts = new SparseArray<>();
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // validateComments uses this context for its toasts, and only binding sets it.
        context = holder.goodsName.getContext();
        holder.goodsName.setText(goodsList.get(position).getGoods_name());
        final OrderListBean.GoodsListBean goods = goodsList.get(position);
        // Seeding 0 for an unrated goods means the rating read here and in submitComment is never
        // null for a bound goods.
        if (!ratings.containsKey(goods)) ratings.put(goods, 0f);
        holder.ratingbar.setStar(ratings.get(goods));
        // The stored text is null for a goods never typed into, which leaves the field empty.
        holder.comment.setText(texts.get(goods));

        // The image URL is Constants.baseUrl followed by the goods' original image path.
        ImageLoaderUtils.loadImage(holder.goodsName.getContext(), Constants.baseUrl+goodsList.get(holder.getAdapterPosition()).getOriginal_img(), holder.goodsImg);

        holder.ratingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                ratings.put(goods, RatingCount);
                String commentText = holder.comment.getText().toString();
                // An empty comment is recorded as a fixed default text, so the row still counts as
                // rated in validateComments.
                if (TextUtils.isEmpty(commentText)) commentText = "好评";
                ratingComments.put(holder.getAdapterPosition(), commentText);
            }
        });

        holder.comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // commentsFilled follows the latest edit in any row: clearing one field sets it
                // false, and typing in any field sets it true again.
                texts.put(goodsList.get(holder.getAdapterPosition()), s.toString());
                if (TextUtils.isEmpty(s)) {
                    commentsFilled = false;
                } else {
                    commentsFilled = true;
                    commentTexts.put(holder.getAdapterPosition(), s.toString());
                }
            }
        });

        // throttleFirst lets the first click through and drops further clicks within 500 ms, so a
        // double tap sends one request.
        com.jakewharton.rxbinding.view.RxView.clicks(holder.comment_btn)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> submitComment(holder, aVoid));


    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    /**
     * The goods is taken from the row's position when the request is built; the reply removes that
     * goods, wherever its row has moved in between.
     */
    void submitComment(final ViewHolder holder, Void aVoid) {
        //进行提交
        final OrderListBean.GoodsListBean goods = goodsList.get(holder.getAdapterPosition());

        // The rating goes out as the Float's string form; for example, 4 stars is sent as "4.0".
        RemoteData.add_comment(UserData.getUser_id(),
                goodsList.get(holder.getAdapterPosition()).getOrder_id(),
                goodsList.get(holder.getAdapterPosition()).getGoods_id(),
                holder.comment.getText().toString(),
                ratings.get(goodsList.get(holder.getAdapterPosition())) + "")
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(e.getMessage());
                    }

                    private void handleResult(BaseBean data) {
                        if (data.getStatus() == 1) {
                            // Removes by object, not by position, so rows added or removed before
                            // the reply do not change which goods goes.
                            goodsList.remove(goods);
                            // The hook runs before the refresh, and only when this removal empties
                            // the list.
                            if (goodsList.size() == 0) onListEmpty();
                            notifyDataSetChanged();
                        }
                        ToastUtil.show(data.getMsg());
                    }
                });
    }

    /**
     * Called when a successful submit removes the last goods.
     */
    protected abstract void onListEmpty();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goods_img)
        ImageView goodsImg;
        @Bind(R.id.goods_name)
        TextView goodsName;
        @Bind(R.id.comment_btn)
        TextView comment_btn;
        @Bind(R.id.ratingbar)
        RatingBar ratingbar;
        @Bind(R.id.comment)
        EditText  comment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Keys are adapter positions: every row of the list is checked, so a row with no entry counts as
     * unfinished. The ratings are checked afresh on each call.
     */
    public void validateComments() {
        // Example with 3 goods where only rows 0 and 2 were rated: get(1) returns null, so
        // ratingsFilled becomes false.
        ratingsFilled = true;
        for (int i = 0; i < goodsList.size(); i++) {
            if (TextUtils.isEmpty(ratingComments.get(i))) {
                ratingsFilled = false;
            }
        }
        for (int i = 0; i < goodsList.size(); i++) {
            if (TextUtils.isEmpty(commentTexts.get(i))) {
                // commentsFilled is never reset to true here, so a false left by the text watcher
                // or by an earlier call stays.
                commentsFilled = false;
            }
        }

        if(!ratingsFilled || !commentsFilled){
            // Only one toast is shown; the missing-comment message appears only once every row is
            // rated.
            if (!ratingsFilled) {
                ToastUtil.show(context.getResources().getString(R.string.notstarfinish));
            } else if (!commentsFilled) {
                ToastUtil.show(context.getResources().getString(R.string.notcommentfinish));
            }
        }
    }
}
