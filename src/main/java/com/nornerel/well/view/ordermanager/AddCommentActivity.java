package com.nornerel.well.view.ordermanager;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.OrderListBean;
import com.nornerel.well.view.adapter.AddConmmentAdapter;
import com.nornerel.well.widget.DividerItemDecoration;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for writing comments on the goods of one order; the order comes from start() through a
 * static field, and from the Intent where the screen is restored without it.
 */
public class AddCommentActivity extends BaseSwipeBackActivity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.save)
    TextView save;
    @Bind(R.id.activity_add_comment)
    RelativeLayout activityAddComment;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private AddConmmentAdapter adapter;
    // Order handed over by start(), read when the UI is built
    private static OrderListBean order;

    @Override
    public int initContentView() {
        return R.layout.activity_add_comment;
    }

    @Override
    public void initUIandListener() {
        textTitle.setText(getResources().getString(R.string.addcommentpage));
        save.setVisibility(View.INVISIBLE);
        if (order == null) order = (OrderListBean) getIntent().getSerializableExtra("order");
        // A null goods list throws here.
        List<OrderListBean.GoodsListBean> goodList = order.getGoods_list();
        // Only goods that have not been commented on yet
        List<OrderListBean.GoodsListBean> clearGoodList=new ArrayList();
        for (int i=0;i<goodList.size();i++){
            // Goods whose is_comment is exactly "0" are kept; any other value is dropped, and a
            // null is_comment throws.
            if (goodList.get(i).getIs_comment().equals("0")){
                clearGoodList.add(goodList.get(i));
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerview.setLayoutManager(layoutManager);
        // The adapter calls onListEmpty when its list runs out, which closes this screen.
        adapter = new AddConmmentAdapter(clearGoodList){
            @Override
            protected void onListEmpty() {
                AddCommentActivity.this.finish();
            }
        };
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void initInject() {

    }
    /**
     * Stores the order in a static field, so the last call wins and the value outlives the
     * activity, and in the Intent, which outlives the app's process.
     */
    public static void start(OrderListBean orderBean,Context context) {
        order=orderBean;
        Intent intent = new Intent(context, AddCommentActivity.class);
        intent.putExtra("order", orderBean);
        context.startActivity(intent);
    }

    @OnClick({R.id.back, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
                break;
            case R.id.save:
                // save is made invisible in initUIandListener, so this branch only runs if
                // something shows it again.
                adapter.validateComments();
                break;
        }
    }
}
