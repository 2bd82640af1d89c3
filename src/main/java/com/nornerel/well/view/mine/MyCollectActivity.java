/*
 * Collection screen. It shows a grid backed by CollectAdapter, refreshed each time the activity
 * resumes, and an empty-state layout inflated from a stub when the adapter calls onEmpty. Back
 * closes it with a slide animation, and start opens it with the mirrored one.
 */
package com.nornerel.well.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.view.adapter.CollectAdapter;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;

public class MyCollectActivity extends BaseSwipeBackActivity {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.right_img)
    CheckBox rightImg;
    @Bind(R.id.gridview)
    GridView gridview;
    @Bind(R.id.emptyview)
    ViewStub emptyview;

    @Override
    public int initContentView() {
        return R.layout.activity_my_clecte;
    }

    @Override
    public void initInject() {
        // Fields are bound here, so initUIandListener, which reads gridview and textTitle, depends
        // on this running first.
        ButterKnife.bind(this);

    }

    private CollectAdapter adapter;

    @Override
    public void initUIandListener() {
        // The null check keeps a single adapter even if initUIandListener runs again.
        if (adapter == null) {
            adapter = new CollectAdapter(this) {
                @Override
                public void onEmpty() {
                    // inflate replaces the stub in the layout with its content and succeeds only
                    // once per stub. The inflated view is then shown whenever the grid's adapter
                    // is empty.
                    gridview.setEmptyView(emptyview.inflate());
                }
            };
            gridview.setAdapter(adapter);
        }

        textTitle.setText("我的收藏");
    }

    @Override
    protected void onResume() {
        if (adapter != null) {
            // refresh runs on each resume, including returns from other screens, and is skipped
            // while no adapter exists.
            adapter.refresh();
        }
        super.onResume();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
    public static void start(Activity context){
        Intent intent=new Intent(context,MyCollectActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
}
