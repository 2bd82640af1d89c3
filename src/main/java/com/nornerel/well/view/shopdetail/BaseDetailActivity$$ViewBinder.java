/*
 * Connects the detail screen's layout to its fields and click handler. bind looks up each view by
 * id in source, casts it to the declared type of the matching field, and assigns it on target. For
 * the clickable views it also installs a debouncing listener that forwards to target.onClick,
 * where a switch on the view id decides what happens. unbind is the counterpart and sets every
 * field that bind assigned back to null. bind must run after the layout is set, because every
 * lookup here is required.
 */
package com.nornerel.well.view.shopdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.nornerel.well.R;

/**
 * Generic over T so that one binder serves BaseDetailActivity and any subclass, such as the
 * ShopDetailActivity that the activity casts itself to. The fields it writes have no access
 * modifier in the activity, so this binder has to sit in the same package.
 */
public class BaseDetailActivity$$ViewBinder<T extends BaseDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Here source is the activity passed to ButterKnife.bind, so the finder searches its content
     * view. The description strings passed with each id are used only in the error message when a
     * lookup or cast fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null when the id is absent from the
        // inflated layout. A layout that lacks any of these ids therefore fails here, at bind
        // time, rather than later through a null field.
        view = finder.findRequiredView(source, R.id.share, "field \'share\' and method \'onClick\'");
        // castView casts to the field's declared type, ImageView for share. The cast and the
        // listener below both act on the same view object, which is held in the reused local view.
        target.share = finder.castView(view, R.id.share, "field \'share\'");
        // The debouncing listener ignores a click that arrives before the previous debounced click
        // has re-enabled clicks on the main thread. A quick double tap on a button such as buy or
        // addtocart therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                // Every listener forwards to the same target.onClick, which tells the views apart
                // by v.getId(). Adding a clickable view means adding both a listener here and a
                // case there.
                target.onClick(v);
            }
        });
        // The field name differs from the id here: R.id.convenientBanner is stored in viewPager,
        // which matches the @Bind on that field in the activity.
        view = finder.findRequiredView(source, R.id.convenientBanner, "field \'viewPager\' and method \'onClick\'");
        target.viewPager = finder.castView(view, R.id.convenientBanner, "field \'viewPager\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title, description and price text views get click listeners too, but onClick has no
        // case for their ids, so their clicks have no effect.
        view = finder.findRequiredView(source, R.id.shop_title, "field \'shopTitle\' and method \'onClick\'");
        target.shopTitle = finder.castView(view, R.id.shop_title, "field \'shopTitle\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.shop_description, "field \'shopDescription\' and method \'onClick\'");
        target.shopDescription = finder.castView(view, R.id.shop_description, "field \'shopDescription\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.shop_price, "field \'shopPrice\' and method \'onClick\'");
        target.shopPrice = finder.castView(view, R.id.shop_price, "field \'shopPrice\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.right_img, "field \'rightImg\' and method \'onClick\'");
        target.rightImg = finder.castView(view, R.id.right_img, "field \'rightImg\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are looked up and cast in one expression. They never go
        // through the shared view local, so they cannot disturb the listener pattern around them.
        target.title_bar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field \'title_bar\'"), R.id.title_bar, "field \'title_bar\'");
        target.scrollviewcontainer = finder.castView(finder.findRequiredView(source, R.id.scrollviewcontainer, "field \'scrollviewcontainer\'"), R.id.scrollviewcontainer, "field \'scrollviewcontainer\'");
        // The scroll view is clickable as well. Its id likewise has no case in onClick, so a tap
        // on it falls through the switch.
        view = finder.findRequiredView(source, R.id.scrollView, "field \'scrollView\' and method \'onClick\'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field \'scrollView\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.scaleselect, "field \'scaleselect\' and method \'onClick\'");
        target.scaleselect = finder.castView(view, R.id.scaleselect, "field \'scaleselect\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.productreview, "field \'productreview\' and method \'onClick\'");
        target.productreview = finder.castView(view, R.id.productreview, "field \'productreview\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The evaluate_* views are bound with listeners, but onClick has no case for their ids. A
        // click on any of them falls through the switch with no effect.
        view = finder.findRequiredView(source, R.id.evaluate_userimg, "field \'evaluateUserimg\' and method \'onClick\'");
        target.evaluateUserimg = finder.castView(view, R.id.evaluate_userimg, "field \'evaluateUserimg\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.evaluate_name, "field \'evaluateName\' and method \'onClick\'");
        target.evaluateName = finder.castView(view, R.id.evaluate_name, "field \'evaluateName\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.evaluate_content, "field \'evaluateContent\' and method \'onClick\'");
        target.evaluateContent = finder.castView(view, R.id.evaluate_content, "field \'evaluateContent\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.evaluate_imgs, "field \'evaluateImgs\' and method \'onClick\'");
        target.evaluateImgs = finder.castView(view, R.id.evaluate_imgs, "field \'evaluateImgs\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.evaluate_time, "field \'evaluateTime\' and method \'onClick\'");
        target.evaluateTime = finder.castView(view, R.id.evaluate_time, "field \'evaluateTime\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // cartBottombar is the anchor that the spec popup is shown at, and it is passed to the
        // presenter. It must therefore resolve for the popup to open.
        target.cartBottombar = finder.castView(finder.findRequiredView(source, R.id.cart_bottombar, "field \'cartBottombar\'"), R.id.cart_bottombar, "field \'cartBottombar\'");
        view = finder.findRequiredView(source, R.id.back, "field \'back\' and method \'onClick\'");
        target.back = finder.castView(view, R.id.back, "field \'back\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // buy, addtocart, cart and topay are the order buttons. Their clicks reach onClick cases
        // that call into the presenter or start other screens.
        view = finder.findRequiredView(source, R.id.buy, "field \'buy\' and method \'onClick\'");
        target.buy = finder.castView(view, R.id.buy, "field \'buy\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_spec = finder.castView(finder.findRequiredView(source, R.id.tv_spec, "field \'tv_spec\'"), R.id.tv_spec, "field \'tv_spec\'");
        view = finder.findRequiredView(source, R.id.addtocart, "field \'addtocart\' and method \'onClick\'");
        target.addtocart = finder.castView(view, R.id.addtocart, "field \'addtocart\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.commentNum = finder.castView(finder.findRequiredView(source, R.id.comment_num, "field \'commentNum\'"), R.id.comment_num, "field \'commentNum\'");
        target.tvComment = finder.castView(finder.findRequiredView(source, R.id.tv_comment, "field \'tvComment\'"), R.id.tv_comment, "field \'tvComment\'");
        // initUIandListener configures webView and loads a page into it without a null check, so
        // this lookup must succeed.
        target.webView = finder.castView(finder.findRequiredView(source, R.id.sv_webview, "field \'webView\'"), R.id.sv_webview, "field \'webView\'");
        target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field \'textTitle\'"), R.id.text_title, "field \'textTitle\'");
        target.cartCount = finder.castView(finder.findRequiredView(source, R.id.cart_count, "field \'cartCount\'"), R.id.cart_count, "field \'cartCount\'");
        target.numLevelOne = finder.castView(finder.findRequiredView(source, R.id.num_level_one, "field \'numLevelOne\'"), R.id.num_level_one, "field \'numLevelOne\'");
        target.priceLevelOne = finder.castView(finder.findRequiredView(source, R.id.price_level_one, "field \'priceLevelOne\'"), R.id.price_level_one, "field \'priceLevelOne\'");
        target.numLevelTwo = finder.castView(finder.findRequiredView(source, R.id.num_level_two, "field \'numLevelTwo\'"), R.id.num_level_two, "field \'numLevelTwo\'");
        target.priceLevelTwo = finder.castView(finder.findRequiredView(source, R.id.price_level_two, "field \'priceLevelTwo\'"), R.id.price_level_two, "field \'priceLevelTwo\'");
        target.numLevelThree = finder.castView(finder.findRequiredView(source, R.id.num_level_three, "field \'numLevelThree\'"), R.id.num_level_three, "field \'numLevelThree\'");
        target.priceLevelThree = finder.castView(finder.findRequiredView(source, R.id.price_level_three, "field \'priceLevelThree\'"), R.id.price_level_three, "field \'priceLevelThree\'");
        target.rlComment = finder.castView(finder.findRequiredView(source, R.id.rl_comment, "field \'rlComment\'"), R.id.rl_comment, "field \'rlComment\'");
        // cart is a RelativeLayout, not a button, but it still gets a listener; onClick opens the
        // shopping cart or the login screen from it.
        view = finder.findRequiredView(source, R.id.cart, "field \'cart\' and method \'onClick\'");
        target.cart = finder.castView(view, R.id.cart, "field \'cart\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.levelPrice = finder.castView(finder.findRequiredView(source, R.id.level_price, "field \'levelPrice\'"), R.id.level_price, "field \'levelPrice\'");
        target.shopSurplus = finder.castView(finder.findRequiredView(source, R.id.shop_surplus, "field \'shopSurplus\'"), R.id.shop_surplus, "field \'shopSurplus\'");
        target.limitFree = finder.castView(finder.findRequiredView(source, R.id.limit_free, "field \'limitFree\'"), R.id.limit_free, "field \'limitFree\'");
        target.rvFree = finder.castView(finder.findRequiredView(source, R.id.rv_free, "field \'rvFree\'"), R.id.rv_free, "field \'rvFree\'");
        target.limitFlash = finder.castView(finder.findRequiredView(source, R.id.limit_flash, "field \'limitFlash\'"), R.id.limit_flash, "field \'limitFlash\'");
        target.endTime = finder.castView(finder.findRequiredView(source, R.id.end_time, "field \'endTime\'"), R.id.end_time, "field \'endTime\'");
        target.rvFlash = finder.castView(finder.findRequiredView(source, R.id.rv_flash, "field \'rvFlash\'"), R.id.rv_flash, "field \'rvFlash\'");
        // topay is bound with a listener like buy. In onClick it goes to the purchase path without
        // the sold-out check that buy makes.
        view = finder.findRequiredView(source, R.id.topay, "field \'topay\' and method \'onClick\'");
        target.topay = finder.castView(view, R.id.topay, "field \'topay\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.activeCartBottombar = finder.castView(finder.findRequiredView(source, R.id.active_cart_bottombar, "field \'activeCartBottombar\'"), R.id.active_cart_bottombar, "field \'activeCartBottombar\'");
        target.type = finder.castView(finder.findRequiredView(source, R.id.type, "field \'type\'"), R.id.type, "field \'type\'");
        target.minNum = finder.castView(finder.findRequiredView(source, R.id.min_num, "field \'minNum\'"), R.id.min_num, "field \'minNum\'");
        target.sendTime = finder.castView(finder.findRequiredView(source, R.id.send_time, "field \'sendTime\'"), R.id.send_time, "field \'sendTime\'");
        target.shopFreight = finder.castView(finder.findRequiredView(source, R.id.shop_freight, "field \'shopFreight\'"), R.id.shop_freight, "field \'shopFreight\'");
        // muitistate is the view whose loading and content states initUIandListener and
        // onContentLoaded switch between. It must be bound before initUIandListener runs.
        target.muitistate = finder.castView(finder.findRequiredView(source, R.id.muitistate, "field \'muitistate\'"), R.id.muitistate, "field \'muitistate\'");
    }

    /**
     * Clears the same 48 fields that bind set, in the same order, so the activity holds no view
     * references afterwards. The click listeners stay attached to the views themselves, and each
     * one still refers to target through its closure.
     */
    @Override
    public void unbind(T target) {
        target.share = null;
        target.viewPager = null;
        target.shopTitle = null;
        target.shopDescription = null;
        target.shopPrice = null;
        target.rightImg = null;
        target.title_bar = null;
        target.scrollviewcontainer = null;
        target.scrollView = null;
        target.scaleselect = null;
        target.productreview = null;
        target.evaluateUserimg = null;
        target.evaluateName = null;
        target.evaluateContent = null;
        target.evaluateImgs = null;
        target.evaluateTime = null;
        target.cartBottombar = null;
        target.back = null;
        target.buy = null;
        target.tv_spec = null;
        target.addtocart = null;
        target.commentNum = null;
        target.tvComment = null;
        target.webView = null;
        target.textTitle = null;
        target.cartCount = null;
        target.numLevelOne = null;
        target.priceLevelOne = null;
        target.numLevelTwo = null;
        target.priceLevelTwo = null;
        target.numLevelThree = null;
        target.priceLevelThree = null;
        target.rlComment = null;
        target.cart = null;
        target.levelPrice = null;
        target.shopSurplus = null;
        target.limitFree = null;
        target.rvFree = null;
        target.limitFlash = null;
        target.endTime = null;
        target.rvFlash = null;
        target.topay = null;
        target.activeCartBottombar = null;
        target.type = null;
        target.minNum = null;
        target.sendTime = null;
        target.shopFreight = null;
        target.muitistate = null;
    }
}
