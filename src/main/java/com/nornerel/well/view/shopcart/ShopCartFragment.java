/*
 * Fragment form of the shopping cart screen, with the same list, bottom bar and order flow as the
 * activity but tied to the fragment's view lifecycle. initView injects the presenter and initData
 * attaches it, subscribes to total-price events and fills the title and empty view, so injection
 * has to come first. onResume asks the presenter for the cart, and the data comes back through
 * showCartList and the selection callbacks. onDestroyView undoes that setup so the next view
 * starts from fresh state. The swipe menu is built through two small helper classes that call back
 * into package-visible members.
 */
package com.nornerel.well.view.shopcart;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.cart.CartContract;
import com.nornerel.well.cart.CartSelectPresenter;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.model.bean.CartBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.request.holder.TotalPriceHolder;
import com.nornerel.well.shopcart.component.ShopCartFragmentComponentImpl;
import com.nornerel.well.shopcart.component.ShopCartModule;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.adapter.CartAdapter;
import com.nornerel.well.view.base.BaseFragment;
import com.nornerel.well.view.mine.EditAddressActivity;
import com.nornerel.well.widget.swipelistview.SwipeMenu;
import com.nornerel.well.widget.swipelistview.SwipeMenuCreator;
import com.nornerel.well.widget.swipelistview.SwipeMenuItem;
import com.nornerel.well.widget.swipelistview.SwipeMenuListView;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;

public class ShopCartFragment extends BaseFragment implements CartContract.CartView {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.swipelistview)
    SwipeMenuListView swipelistview;
    @Bind(R.id.emptyview)
    ViewStub emptyview;
    @Bind(R.id.cb_checkall)
    CheckBox cbCheckall;
    @Bind(R.id.all_price)
    TextView textPrice;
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
     * Becomes true on the first total event; it is not cleared in onDestroyView.
     */
    private boolean hasTotal;
    private Subscription totalPriceSubscription;

    @Inject
    public ShopCartFragment() {

    }

    @Override
    protected void initData() {
        presenter.attachView(this);

        tv_title.setText(getResources().getString(R.string.shopcartpage));
        // A ViewStub inflates only once, so this must run once per created view, each of which has
        // its own stub.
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
    protected void initView() {
        // Builds a new component and injects the presenter, which must be done before initData
        // calls attachView.
        ShopCartFragmentComponentImpl.builder().setShopCartModule(new ShopCartModule()).build().injectShopCartFragment(this);

    }

    /**
     * The type goes into the arguments Bundle under the key "type", which the fragment keeps
     * across recreation.
     */
    public static ShopCartFragment newInstance(int type) {
        ShopCartFragment fragment = new ShopCartFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcart;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {

    }


    @Override
    protected void onReleaseResources() {

    }

    /**
     * Sets up the swipe-delete menu. It is called from every showCartList.
     */
    private void initSwipeMenu() {
        // step 1. create a MenuCreator 创建一个菜单  标题 宽度
        // 步骤1 创建一个 SwipeMenuCreator 左划出(侧滑菜单)
        SwipeMenuCreator creator = ShopCartFragmentMenuCreator.create(this);

        // step 2. listener item click event  监听器
        // 步骤2 Listview 设置 侧滑创建器
        swipelistview.setMenuCreator(creator);
        // 步骤3 设置点击监听器
        swipelistview.setOnMenuItemClickListener(ShopCartFragmentMenuItemClickListener.create(this));

        // set SwipeListener  左划出
        swipelistview.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    }

    // 8.初始化左划出删除item
    private void createMenuItem(SwipeMenu menu) {
        // 步骤1 创建一个 SwipeMenuItem 侧滑菜单选项
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
        // 步骤2 侧滑菜单选项 设置背景
        deleteItem.setBackground(R.color.maincolor);
        // 步骤3 设置宽度
        deleteItem.setWidth(200);
        // 步骤4 设置标题
        deleteItem.setTitle("删除");
        // 步骤5 设置字体大小
        deleteItem.setTitleSize(18);
        // 步骤6 设置字体颜色
        deleteItem.setTitleColor(Color.WHITE);
        // 步骤7 设置创建的侧滑菜单选项 添加到 Menu
        menu.addMenuItem(deleteItem);
    }

    /**
     * Only index 0, the delete item added by createMenuItem, has an action: it removes the row at
     * position.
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

    @OnClick({R.id.cb_checkall, R.id.all_price, R.id.order})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cb_checkall:
                // 7.判断 adapter 是否为空
                if (adapter != null) {
                    // The box has already toggled when the click arrives, so its new state is
                    // applied to every row before the redraw.
                    adapter.setAllChecked(cbCheckall.isChecked());
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.order:
                // Example: with nothing selected the toast shows whatever the other flags say;
                // with a selection and a total, a null or empty address id opens address editing
                // instead of order filling.
                if(noneSelected){
                      ToastUtil.show("请至少一选择一种商品");
                }else if(hasTotal){
                                  String addValue=UserData.getAddress_id();
                                  if(!TextUtils.isEmpty(addValue)){
                                              presenter.goToFillOrder();
                                   }else{
                                             EditAddressActivity.start(getActivity());
                                   }
                               }else{
                                    ToastUtil.show(getResources().getString(R.string.cartnodata));
                }
                break;
        }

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
            // Built with the first list of each view. Later lists go through setCartList.
            adapter = new CartAdapter(cartList, getActivity()) {
                @Override
                public void onCartEmpty() {
                    // Hides the bottom bar when the adapter reports the cart is empty.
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
        textPrice.setText(PriceFormatUtils.formatPrice(priceBean.getTotal_fee()));
    }

    // 2.当销毁视图
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, clearing every bound field through the fragment's view binder.
        ButterKnife.unbind(this);
        // Dropping the subscription here keeps a later total event from calling showTotalPrice on
        // the now-null textPrice.
        totalPriceSubscription.unsubscribe();
        presenter.detachView();
        // The adapter belongs to this view's list; the next view's showCartList builds its own.
        adapter = null;
    }

    @Override
    public void onResume() {
        // Reloads the cart on every resume, while an existing adapter redraws its current rows in
        // the meantime.
        presenter.loadCartList();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    // Lets the menu creator reach the private createMenuItem
    static void addDeleteMenuItem(ShopCartFragment fragment, SwipeMenu menu) {
        // A static entry point taking the fragment as an argument, so the creator holds no
        // inner-class link of its own.
        fragment.createMenuItem(menu);
    }

}
