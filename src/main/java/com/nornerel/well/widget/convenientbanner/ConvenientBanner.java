/*
 * Fills a ViewPager from a list of strings, making one new holder per instantiated page through
 * the BannerHolderCreator, and draws one indicator dot per item. With more than one item the
 * adapter reports size × LOOP pages and starts in the middle, so swiping or auto-turning can go on
 * a long way in either direction. A modulo maps positions back to items. startTurning posts a
 * Runnable that advances one page and reposts itself; dispatchTouchEvent removes it on press and
 * restarts it on release. setPages must run before setPageIndicator, which reads the list.
 */
package com.nornerel.well.widget.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

/**
 * 自动翻页的循环轮播图 (Bigkoo ConvenientBanner 的精简版): ViewPager 加底部指示点, 手指按下时暂停翻页。
 */
public class ConvenientBanner extends RelativeLayout {
    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int LOOP = 1000;// 多于一页时, 数据重复的倍数, 从中间开始
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private BannerHolderCreator creator;
    private List<String> datas;
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;
    private long turningTime;
    /**
     * Advances one page with the smooth animation, then reposts itself after turningTime, so it
     * repeats until removed.
     */
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        // 10 dp turned into pixels with the screen density.
        lp.bottomMargin = lp.leftMargin = lp.rightMargin = (int) (10 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with every page change, whether from a swipe or the
                // auto-turn.
                updateIndicator();
            }
        });
    }

    public ConvenientBanner setPages(BannerHolderCreator holderCreator, List<String> datas) {
        this.creator = holderCreator;
        this.datas = datas;
        viewPager.setAdapter(new BannerAdapter());
        if (datas.size() > 1) {
            // Starts at size × 500, which is always a multiple of the size, so it maps to item 0.
            // For example, 3 items start at 1500, with 1500 pages on each side. A single item
            // keeps position 0.
            viewPager.setCurrentItem(datas.size() * LOOP / 2, false);
        }
        return this;
    }

    /** drawableIds[0] 未选中, drawableIds[1] 选中 */
    public ConvenientBanner setPageIndicator(int[] drawableIds) {
        indicatorIds = drawableIds;
        indicator.removeAllViews();
        // One dot per data item, not per pager page; datas must already be set by setPages.
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            // Padding is in raw pixels, not dp.
            dot.setPadding(5, 0, 5, 0);
            indicator.addView(dot);
        }
        updateIndicator();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        // All three horizontal rules are cleared before the chosen one is added. This depends on
        // the enum order matching this array, and ALIGN_PARENT_BOTTOM stays in place.
        int[] rules = {ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL};
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        for (int rule : rules) {
            lp.addRule(rule, 0);
        }
        lp.addRule(rules[align.ordinal()]);
        indicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        turningTime = autoTurningTime;
        // Any pending run is removed first, so repeated calls never stack a second loop.
        removeCallbacks(turning);
        postDelayed(turning, autoTurningTime);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pausing applies only once startTurning has set a positive interval.
        if (turningTime > 0) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(turning);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Release restarts with a full delay, so the next turn comes turningTime after the
                // finger lifts.
                startTurning(turningTime);
            }
        }
        // The event still reaches the pager, so swipes and clicks work while turning is paused.
        return super.dispatchTouchEvent(ev);
    }

    private void updateIndicator() {
        if (indicatorIds == null) return;
        // Maps the pager position back to a data index; for example, 3 items at page 1501 light
        // dot 1501 % 3 = 1. The list must be non-empty here.
        int current = viewPager.getCurrentItem() % datas.size();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageResource(indicatorIds[i == current ? 1 : 0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A single item gives one page and no looping, and an empty list gives none.
            return datas.size() > 1 ? datas.size() * LOOP : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each instantiated page gets a fresh holder and view; nothing is reused between
            // positions.
            final int index = position % datas.size();
            BannerHolder holder = (BannerHolder) creator.createHolder();
            View view = holder.createView(getContext());
            holder.onBind(getContext(), index, datas.get(index));
            // The listener is read at click time, so one set after the pages exist still gets
            // clicks. It receives the data index, not the pager position.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(index);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
