/*
 * Runs the main screen's bottom tabs. onTabSelected maps a tab id to its fragment and status bar.
 * For the cart and mine tabs, a user without a saved id goes to login instead. Two RxBus
 * subscriptions, made in the constructor and held together, keep the view in step with other
 * screens: IndexHolder events set the cart badge, and UserCountHolder events select the tab they
 * carry. attachView is expected before any bus event, since both handlers use view, and detachView
 * unsubscribes both at once.
 */
package com.nornerel.well.main;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.nornerel.well.R;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.IndexHolder;
import com.nornerel.well.request.holder.UserCountHolder;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.view.active.ActiveFragment;
import com.nornerel.well.view.login.LoginActivity;
import com.nornerel.well.view.mine.MineFragment;
import com.nornerel.well.view.presell.PresellFragment;
import com.nornerel.well.view.recommend.RecommendFragment;
import com.nornerel.well.view.shopcart.ShopCartFragment;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class MainPresenter implements MainContract.Presenter {
    private MainContract.MainView view;
    /**
     * Both bus subscriptions, released by detachView.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public MainPresenter() {
        subscribeCartBadge();
        subscribeUserChange();
    }

    private void subscribeCartBadge() {
        subscriptions.add(RxBus.getInstance().toObservable(IndexHolder.class).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                onIndexChanged((IndexHolder) o);
            }

            // A count of 120 shows 99; a count of 5 shows 5.
            public void onIndexChanged(IndexHolder index) {
                // the badge shows at most 99
                view.setCartBadge(index.getCount() > 99 ? 99 : index.getCount());
            }
        }));
    }

    private void subscribeUserChange() {
        subscriptions.add(RxBus.getInstance().toObservable(UserCountHolder.class)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onUserCountChanged((UserCountHolder) o);
                    }

                    public void onUserCountChanged(UserCountHolder u) {
                        // The tab number comes from whoever posted; LoginPresenter sends 4 after a
                        // login.
                        view.selectTab(u.getTab());
                    }
                }));
    }

    @Override
    public void attachView(@NonNull MainContract.MainView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Once unsubscribed, a CompositeSubscription unsubscribes anything added later straight
        // away, so the presenter cannot resume listening after detach.
        subscriptions.unsubscribe();
    }

    public void onTabSelected(Integer id) {
        // Read on every selection, so a login made since the last tap is seen here.
        String userId = UserData.getUser_id();
        Fragment fragment;
        // Each known id builds a new fragment every time; any other id does nothing.
        switch (id) {
            case R.id.recommend:
                fragment = new RecommendFragment();
                view.showFragment(fragment);
                view.setStatusBar(R.color.black, false);
                break;
            case R.id.active:
                fragment = new ActiveFragment();
                // The status bar is set before the fragment is shown here, the reverse of the
                // order for the other tabs.
                view.setStatusBar(R.color.black, false);
                view.showFragment(fragment);
                break;
            case R.id.precell:
                fragment = PresellFragment.newInstance(0);
                view.showFragment(fragment);
                view.setStatusBar(R.color.black, false);
                break;
            case R.id.cart:
                // Without a saved user id, the login screen opens and tab 0 is selected again
                // instead of the cart; the status bar is set either way.
                if (TextUtils.isEmpty(userId)) {
                    LoginActivity.start((Activity) view);
                    view.selectTab(0);
                } else {
                    fragment = ShopCartFragment.newInstance(0);
                    view.showFragment(fragment);
                }
                view.setStatusBar(R.color.black, false);
                break;
            case R.id.mine:
                // Same login guard as the cart tab.
                if (TextUtils.isEmpty(userId)) {
                    LoginActivity.start((Activity) view);
                    view.selectTab(0);
                } else {
                    fragment = MineFragment.newInstance(0);
                    view.showFragment(fragment);
                }
                view.setStatusBar(R.color.black, false);
                break;
            default:
        }
    }
}
