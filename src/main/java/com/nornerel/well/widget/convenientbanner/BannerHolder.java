package com.nornerel.well.widget.convenientbanner;

import android.content.Context;
import android.view.View;

/** 一页轮播图: 先 createView, 再 onBind 填入该页数据 */
public interface BannerHolder {
    View createView(Context context);

    /**
     * position is the index into the data list, not the pager position.
     */
    void onBind(Context context, int position, String data);
}
