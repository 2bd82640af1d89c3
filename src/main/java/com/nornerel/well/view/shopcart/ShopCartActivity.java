/*
 * Shows the shopping cart as a swipeable list with a bottom bar holding a check-all box, the total
 * price and an order button, acting as the view half of a cart presenter. Dagger injects the
 * presenter in initInject, and initUIandListener then attaches it, so injection has to happen
 * first. Each onResume asks the presenter to load the cart, and the list and selection state come
 * back through the CartView callbacks. Totals arrive separately as TotalPriceHolder events on the
 * app's RxBus, which also record that a total exists. The order button checks the selection and
 * total flags, then goes to order filling or sends the user to enter an address.
 */
package com.nornerel.well.view.shopcart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.cart.CartContract;
import com.nornerel.well.cart.CartSelectPresenter;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.model.bean.CartBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.request.holder.TotalPriceHolder;
import com.nornerel.well.shopcart.component.ShopCartComponentImpl;
import com.nornerel.well.shopcart.component.ShopCartModule;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.adapter.CartAdapter;
import com.nornerel.well.view.mine.EditAddressActivity;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;
import com.nornerel.well.widget.swipelistview.SwipeMenu;
import com.nornerel.well.widget.swipelistview.SwipeMenuCreator;
import com.nornerel.well.widget.swipelistview.SwipeMenuItem;
import com.nornerel.well.widget.swipelistview.SwipeMenuListView;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ShopCartActivity extends BaseSwipeBackActivity implements CartContract.CartView {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.right_img)
    CheckBox rightImg;
    @Bind(R.id.swipelistview)
    SwipeMenuListView swipelistview;
    @Bind(R.id.emptyview)
    ViewStub emptyview;
    @Bind(R.id.cb_checkall)
    CheckBox cbCheckall;
    @Bind(R.id.all_price)
    TextView allPrice;
    @Bind(R.id.order)
    TextView order;
    @Bind(R.id.rv_bottom)
    RelativeLayout rvBottom;


    @Inject
    CartSelectPresenter presenter;

    private CartAdapter adapter;
    /**
     * Set only by showNoneSelected; while true, an order tap shows a toast instead of ordering.
     */
    private boolean noneSelected;
    /**
     * Starts false and turns true on the first total event; until then an order tap only shows the
     * no-data toast.
     */
    private boolean hasTotal;
    /**
     * The bus subscription for totals, released in onDestroy.
     */
    private Subscription totalPriceSubscription;

    @Override
    public int initContentView() {
        return R.layout.activity_shop_cart;
    }

    @Override
    public void initInject() {
        // Fills the presenter field; it stays null until this runs, and initUIandListener uses it
        // at once.
        ShopCartComponentImpl.builder().setShopCartModule(new ShopCartModule()).build().injectShopCartActivity(this);
    }

    @Override
    public void initUIandListener() {
        presenter.attachView(this);

        textTitle.setText(getResources().getString(R.string.shopcartpage));
        // A ViewStub can be inflated only once, so this relies on initUIandListener running once
        // per activity; the list shows the inflated view whenever its adapter is empty.
        swipelistview.setEmptyView(emptyview.inflate());
        //订阅监听器
        totalPriceSubscription = RxBus.getInstance().toObservable(TotalPriceHolder.class)
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast relies on toObservable handing this observer only
                        // TotalPriceHolder instances.
                        onTotalPrice((TotalPriceHolder) o);
                    }

                    public void onTotalPrice(TotalPriceHolder holder) {
                        CartBean.TotalPriceBean bean = holder.getTotalPrice();
                        hasTotal=true;
                        showTotalPrice(bean);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before the views go away keeps a late total event from updating a
        // finishing screen; the presenter is detached after that.
        totalPriceSubscription.unsubscribe();
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.cb_checkall, R.id.order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                // Called right after finish so the closing screen slides out to the right, the
                // reverse of the animation used in start.
                overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
                break;
            case R.id.cb_checkall:
                // 7.判断 adapter 是否为空
                if (adapter != null) {
                    // The box has already toggled when the click arrives, so its new state goes to
                    // the adapter for every row, then the list redraws.
                    adapter.setAllChecked(cbCheckall.isChecked());
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.order:
                // Example: with items selected (noneSelected false) and a total received (hasTotal
                // true), a saved address id leads to order filling, while a null or empty one
                // opens address editing; with no total yet, the no-data toast shows.
                if(noneSelected){
                    ToastUtil.show("请至少一选择一种商品");
                }else if(hasTotal){
                    String addValue=UserData.getAddress_id();
                    if(!TextUtils.isEmpty(addValue)){
                        presenter.goToFillOrder();
                    }else{
                         EditAddressActivity.start(this);
                    }
                }else{
                    ToastUtil.show(getResources().getString(R.string.cartnodata));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloads the cart on every return to the screen, while the existing adapter redraws its
        // current rows in the meantime.
        presenter.loadCartList();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }
    // 8.初始化左划出删除item
    private void initSwipeMenu() {
        // step 1. create a MenuCreator 创建一个菜单  标题 宽度
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void createMenu(SwipeMenu menu) {
                // One delete item per row menu, so index 0 in onMenuItemClick is that item.
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        ShopCartActivity.this);
                deleteItem.setBackground(R.color.maincolor);
                deleteItem.setWidth(200);
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };

        // step 2. listener item click event  监听器
        swipelistview.setMenuCreator(creator);
        // The listener forwards to onMenuItemClick, which it can reach because both classes share
        // this package.
        swipelistview.setOnMenuItemClickListener(ShopCartMenuItemClickListener.create(this));

        // set SwipeListener  左划出
        swipelistview.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    }

    /**
     * Only index 0, the delete item, has an action: it removes the row at position from the
     * adapter.
     */
    final boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                // delete
                adapter.removeItem(position);
                break;
        }
        return false;
    }

    // 3.刷新购物车数据
    @Override
    public void showCartList(List<CartBean.CartListBean> cartList) {
        // 4.如果购物车里面的数量 为空
        if (cartList == null || cartList.size() == 0) {
            // 5.隐藏底部
            rvBottom.setVisibility(View.GONE);
        } else {
            // 6.显示底部
            rvBottom.setVisibility(View.VISIBLE);
        }

        // 7.判断 adapter 是否为空
        if (adapter == null) {
            // The anonymous subclass hides the bottom bar when the adapter reports the cart is
            // empty.
            adapter = new CartAdapter(cartList, this) {
                @Override
                public void onCartEmpty() {
                    rvBottom.setVisibility(View.GONE);
                }
            };
            swipelistview.setAdapter(adapter);
        }

        // 更新listview里面的数据
        adapter.setCartList(cartList);

        // Redraws after the data swap; initSwipeMenu then installs the creator and listener again
        // on every call.
        adapter.notifyDataSetChanged();

        // 8.初始化 左划出删除数据
        initSwipeMenu();
    }

    @Override
    public void showAllSelected(boolean isAllSelected) {
        cbCheckall.setChecked(isAllSelected);
    }

    @Override
    public void showNoneSelected(boolean isNoneSelected) {
        // The button is disabled and grayed together, and the flag is kept for onClick's checks.
        order.setClickable(!isNoneSelected);
        if(isNoneSelected){
            order.setBackgroundColor(getResources().getColor(R.color.gray));
        }else{
            order.setBackgroundColor(getResources().getColor(R.color.maincolor));
        }
        this.noneSelected=isNoneSelected;
    }

    public void showTotalPrice(CartBean.TotalPriceBean priceBean) {
        // The total_fee from the event goes through PriceFormatUtils before it is shown.
        allPrice.setText(PriceFormatUtils.formatPrice(priceBean.getTotal_fee()));
    }



    public static void start(Activity activity) {
       // Opens the cart from any activity and slides it in from the right.
       activity.startActivity(new Intent(activity, ShopCartActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }
}
