/*
 * Lists the user's saved addresses in a swipeable list, where a left swipe reveals a single delete
 * action. Each onResume fetches the list for UserData.getUser_id() through RemoteData and replaces
 * both addresses and adapter with the result, so the screen is refreshed on return from
 * EditAddressActivity. The delete action reads the address id at the swiped position and passes
 * it, with that position, to the adapter. Back closes the screen and add-address opens
 * EditAddressActivity.
 */
package com.nornerel.well.view.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nornerel.well.R;
import com.nornerel.well.model.bean.AddressBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.BaseBeanL;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.view.adapter.AddressAdapter;
import com.nornerel.well.widget.swipeback.BaseSwipeBackActivity;
import com.nornerel.well.widget.swipelistview.SwipeMenu;
import com.nornerel.well.widget.swipelistview.SwipeMenuCreator;
import com.nornerel.well.widget.swipelistview.SwipeMenuItem;
import com.nornerel.well.widget.swipelistview.SwipeMenuListView;

import java.util.List;

import rx.Observer;

public class AddressActivity extends BaseSwipeBackActivity {


    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.swipelistview)
    SwipeMenuListView swipelistview;
    @Bind(R.id.right_img)
    CheckBox rightImg;
    @Bind(R.id.add_address)
    TextView addAddress;

    /**
     * Holds the list most recently loaded in onResume. The adapter is given this same list, so
     * list positions index it directly.
     */
    private List<AddressBean> addresses;

    /**
     * Null until the first address response arrives, then rebuilt on every later response.
     */
    private AddressAdapter adapter;

    @Override
    public int initContentView() {
        return R.layout.activity_address;
    }

    @Override
    public void initInject() {
        ButterKnife.bind(this);
    }

    @Override
    public void initUIandListener() {
        textTitle.setText("地址列表");
        setupSwipeMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so an address added elsewhere appears when the user
        // comes back. Errors are ignored and leave the current list in place.
        RemoteData.getAddressList(UserData.getUser_id()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {


            }

            @Override
            public void onNext(Object o) {
                // The Observer is untyped, so each emission is cast to BaseBeanL<AddressBean>; any
                // other type throws ClassCastException here.
                BaseBeanL<AddressBean> result = (BaseBeanL<AddressBean>)o;
                onAddressesLoaded(result);
            }

            public void onAddressesLoaded(BaseBeanL<AddressBean> result){
                addresses = result.getResult();
                // A new adapter is built from the fresh data each time instead of updating the old
                // one.
                adapter = new AddressAdapter(AddressActivity.this,addresses);
                swipelistview.setAdapter(adapter);

            }
        });
    }

    private void setupSwipeMenu() {
        // step 1. create a SwipeMenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // The body is unconditional, so every row gets the same one-entry menu and the delete
            // entry is always index 0.
            @Override
            public void create(SwipeMenu menu) {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    AddressActivity.this);
            // set item background
            deleteItem.setBackground(R.color.maincolor);
            // set item width
            deleteItem.setWidth(200);
            // set item title
            deleteItem.setTitle("删除");
            // set item title fontsize
            deleteItem.setTitleSize(18);
            // set item title font color
            deleteItem.setTitleColor(Color.WHITE);
            // add to menu
            menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        swipelistview.setMenuCreator(creator);
        //set listener
        swipelistview.setOnMenuItemClickListener(
                new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                        // index is the tapped entry's place in the menu. The menu holds only the
                        // delete item, so case 0 is the only one.
                        switch (index){
                            case 0:
                                deleteAddress(addresses.get(position).getAddress_id(),position);
                                break;
                        }
                        return false;
                    }
                }
        );
        swipelistview.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
    }

    /**
     * Hands both the address id and the row position to the adapter, which performs the removal.
     */
    private void deleteAddress(String address_id, final int position) {
        adapter.deleteAddress(address_id,position);
    }

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,AddressActivity.class));
        activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    @OnClick({R.id.back, R.id.add_address})
    public void onClick(View view) {
        // Dispatches on the clicked view's id, because the binder routes both the back and the
        // add-address clicks to this one method.
        switch (view.getId()) {
            case R.id.back:
                finish();
                this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.add_address:
                EditAddressActivity.start(AddressActivity.this);
        }
    }

}
