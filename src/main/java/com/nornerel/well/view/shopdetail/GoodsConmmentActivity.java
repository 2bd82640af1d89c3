/*
 * Shows the comments for one product in a vertical list. start stores the product id in a static
 * field and then launches the activity. When initUIandListener runs, it sets the title and
 * requests page 1 of the comments on an IO thread. When the response arrives on the main thread,
 * the list gets a layout manager, a divider and an adapter over the result. The back button
 * finishes the activity with a slide-out animation.
 */
package com.nornerel.well.view.shopdetail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.CommentBean;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.view.adapter.ConmmentAdapter;
import com.nornerel.well.widget.DividerItemDecoration;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import java.util.List;

import rx.Subscriber;
import rx.schedulers.Schedulers;

public class GoodsConmmentActivity extends BaseSwipeBackActivity {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.right_img)
    CheckBox rightImg;
    /**
     * Static so that start can pass the id before the instance exists; it holds whatever value the
     * last call to start passed.
     */
    private static String goodsId;

    @Override
    public int initContentView() {
        return R.layout.activity_goods_conmment;
    }

    @Override
    public void initInject() {
    }

    @Override
    public void initUIandListener() {
//        获取商品评论信息
        textTitle.setText(getResources().getString(R.string.goodscommentpage));
        // The page is fixed at "1", and the id is read from the static field, so start has to run
        // before this screen is created.
        APIUtil.getInstance().getWellApi().getGoodsComment(Sign.getGoodsComment(goodsId,"1"))

                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBeanL<CommentBean>) o);
                    }
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {

                    }
                    // Runs on the main thread because of observeOn, so it can touch recyclerview;
                    // the layout manager, divider and adapter are all set here, once for each
                    // response that arrives.
                    private void handleResult(BaseBeanL<CommentBean> response) {
                        List<CommentBean> result = response.getResult();
                        LinearLayoutManager manager = new LinearLayoutManager(GoodsConmmentActivity.this, LinearLayoutManager.VERTICAL, false);
                        recyclerview.setLayoutManager(manager);
//                        设置分割线
                        recyclerview.addItemDecoration(new DividerItemDecoration(GoodsConmmentActivity.this,
                                0));
//                        设置适配器
                        ConmmentAdapter adapter = new ConmmentAdapter(result);
                        recyclerview.setAdapter(adapter);
                    }
                });

    }

    /**
     * Sets the id before starting the screen and plays the right-to-left entry animation on the
     * calling activity.
     */
    public static void start(Activity activity, String goodsId) {
        GoodsConmmentActivity.goodsId = goodsId;
        activity.startActivity(new Intent(activity, GoodsConmmentActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
