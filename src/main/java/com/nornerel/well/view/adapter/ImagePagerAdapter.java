/*
 * Pages a fixed list of ImageViews, one per position. instantiateItem adds the view at that index
 * to the container and returns the position itself as the page key. isViewFromObject turns that
 * key back into an index, and destroyItem removes the view at the same index.
 */
package com.nornerel.well.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nornerel.well.R;
import com.nornerel.well.utils.ImageLoaderUtils;
import com.nornerel.well.utils.ImageUrlHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片viewPager适配器
 */
public class ImagePagerAdapter extends PagerAdapter {
    private List<ImageView> views;
    private Context context;
    private ArrayList<String> urls;

    public ImagePagerAdapter(Context context, List<ImageView> views) {
        this.context = context;
        this.views = views;
    }

    /**
     * Only this constructor sets urls, which instantiateItem loads into the views.
     */
    public ImagePagerAdapter(Activity context, List<ImageView> views, ArrayList<String> urls) {
        this.context = context;
        this.views = views;
        this.urls = urls;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = views.get(position);
        // Without urls (the two-argument constructor) the views are shown as given.
        if (urls != null) {
            // urls needs an entry for every page index, because getCount counts views, not urls.
            ImageLoaderUtils.loadImageWithPlaceholder(context, ImageUrlHelper.buildUrl(urls.get(position)), imageView, R.drawable.place_big);
        }
        container.addView(imageView);
        // The boxed position's toString is its decimal number, which isViewFromObject parses back.
        // For example, page 2 returns 2, so views.get(2) is compared.
        return position;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == views.get(Integer.parseInt(object.toString()));
    }
}
