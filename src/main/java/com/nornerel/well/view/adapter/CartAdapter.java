/*
 * Backs a shopping cart list in which each row shows an entry's image, name, spec, count and
 * price, with a checkbox, minus, plus and a count field. A selection or count change sends the
 * server every row as cart id, count and selected flag. The reply replaces the rows through
 * takeCartList, and the adapter then refreshes and posts the new total on RxBus, plus a count
 * value in most paths. checkedStates holds one flag per position and has to keep the same keys
 * 0..n-1 as cartList, which the constructor, setCartList, takeCartList and removeItem maintain.
 * Subclasses supply onCartEmpty, which runs when the reload after a removal returns status -9.
 */
package com.nornerel.well.view.adapter;

import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nornerel.well.R;
import com.nornerel.well.model.Constants;
import com.nornerel.well.model.bean.CartBean;
import com.nornerel.well.model.local.UserData;
import com.nornerel.well.model.net.APIUtil;
import com.nornerel.well.model.net.BaseBean;
import com.nornerel.well.model.net.Sign;
import com.nornerel.well.model.remote.RemoteData;
import com.nornerel.well.common.RxBus;
import com.nornerel.well.request.holder.CheckedHolder;
import com.nornerel.well.request.holder.IndexHolder;
import com.nornerel.well.request.holder.TotalPriceHolder;
import com.nornerel.well.utils.PriceFormatUtils;
import com.nornerel.well.utils.ToastUtil;
import com.nornerel.well.view.shopdetail.ShopDetailActivity;
import com.nornerel.well.widget.CommenDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.schedulers.Schedulers;

public abstract class CartAdapter extends BaseAdapter {

  /**
   * Current rows. takeCartList or setCartList swap in a new list, and a -9 reply after a removal
   * replaces it with an empty one.
   */
  private List<CartBean.CartListBean> cartList;

  /**
   * Selection flag per row, keyed by row position rather than cart id. It is rebuilt whenever the
   * list is replaced, and shifted up when a row is removed.
   */
  private SparseArray<Boolean> checkedStates;

  /**
   * Used to launch the goods detail screen and to show the count dialog through its support
   * fragment manager.
   */
  private FragmentActivity activity;


  /**
   * Every row starts selected, so a list of three rows gives flags {0:true, 1:true, 2:true}.
   */
  public CartAdapter(List<CartBean.CartListBean> cartList, FragmentActivity activity) {
    this.cartList = cartList;
    this.activity = activity;
    checkedStates = new SparseArray<>();
    for (int i = 0; i < cartList.size(); i++) {
      checkedStates.put(i, true);
    }
  }

  @Override public int getCount() {
    return cartList.size();
  }

  /**
   * Rows cannot be fetched through the adapter, because this always returns null.
   */
  @Override public Object getItem(int position) {
    return null;
  }

  @Override public long getItemId(int position) {
    return position;
  }

  /**
   * A recycled row keeps its holder in the view tag, so the layout is inflated and bound only once
   * per row view. Listeners are set again on every bind so that they capture the current position.
   */
  @Override public View getView(final int position, View convertView, ViewGroup parent) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    ViewHolder viewHolder;
    if (convertView == null) {
      convertView = layoutInflater.inflate(R.layout.item_shopcart, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    // The image URL is Constants.baseUrl followed by the entry's goods_img path. The same drawable
    // is shown both while loading and when loading fails.
    com.bumptech.glide.Glide.with(viewHolder.goodsImg.getContext())
        .load(Constants.baseUrl + cartList.get(position).getGoods_img())
        .error(R.drawable.place_img).placeholder(R.drawable.place_img)
        .centerCrop()
        .crossFade()
        .into(viewHolder.goodsImg);
    viewHolder.goodsImg.setOnClickListener(view -> openGoodsDetail(position, view));

    // throttleFirst lets the first click through and ignores further clicks for the next 500 ms,
    // which keeps a double tap from opening two dialogs.
    com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.number).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> showNumberInputDialog(viewHolder, position, aVoid));
    // Set before setChecked below, so binding a recycled row can fire this listener and trigger a
    // server request during getView. Select all (setAllChecked) and a reload's reset (setCartList)
    // reach the server only through that request.
    viewHolder.checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> updateCheckedState(position, viewHolder, compoundButton, isChecked));
    // Minus and plus share the same 500 ms throttle, so rapid taps produce at most one request per
    // half second each.
    com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.minus).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> decreaseQuantity(position, viewHolder, aVoid));
    com.jakewharton.rxbinding.view.RxView.clicks(viewHolder.plus).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(aVoid -> increaseQuantity(position, viewHolder, aVoid));
    // Type "0" shows newprice and hides the isActive label. Any other type shows preprice and the
    // label. INVISIBLE keeps the label's space, so the rows stay aligned.
    if (cartList.get(position).getType().equals("0")) {
      viewHolder.goodPrice.setText(PriceFormatUtils.formatPrice(cartList.get(position).getNewprice()));
      viewHolder.isActive.setVisibility(View.INVISIBLE);
    } else {
      viewHolder.goodPrice.setText(PriceFormatUtils.formatPrice(cartList.get(position).getPreprice()));
      viewHolder.isActive.setVisibility(View.VISIBLE);
    }

    // Reads the flag for this position. A flag must exist for every position, or unboxing the
    // missing value fails.
    viewHolder.checkbox.setChecked(checkedStates.get(position));
    viewHolder.goodsName.setText(cartList.get(position).getGoods_name());
    viewHolder.attributes.setText(cartList.get(position).getSpec_key_name());
    viewHolder.number.setText(cartList.get(position).getGoods_num());
    return convertView;
  }

  /**
   * Opens the detail screen for this row's goods id, passing 0 as the second argument.
   */
  final void openGoodsDetail(int position, View view) {
    ShopDetailActivity.launch(activity, cartList.get(position).getGoods_id(), 0);
  }

  /**
   * The dialog opens with the count currently shown in the row, and onConfirm receives the string
   * the user chose.
   */
  private void showNumberInputDialog(final ViewHolder viewHolder, final int position, Void avoid) {
    String value = viewHolder.number.getText().toString();
    //show a number input/select dialog
    new CommenDialog(value) {
      @Override public void onConfirm(String result) {
        JsonArray jsonArray = new JsonArray();
        String store_count = cartList.get(position).getStore_count();
        // Both values are parsed as integers, so non-numeric text throws. With a stock of 5, a
        // result of "3" is sent and "7" only shows a toast with the stock count.
        if (Integer.parseInt(store_count) >= Integer.parseInt(result)) {
          for (int i = 0; i < cartList.size(); i++) {
            JsonObject item = new JsonObject();
            // The row at position sends the typed count; every other row sends its own count and
            // selection.
            if (i == position) {
              item.addProperty("cartID", cartList.get(position).getId());
              item.addProperty("goodsNum", result);
              item.addProperty("selected", viewHolder.checkbox.isChecked() ? "1" : "0");
              jsonArray.add(item);
            } else {
              item.addProperty("cartID", cartList.get(i).getId());
              item.addProperty("goodsNum", Integer.parseInt(cartList.get(i).getGoods_num()));
              item.addProperty("selected", checkedStates.get(i) ? "1" : "0");
              jsonArray.add(item);
            }
          }

          // The request runs on the io scheduler. Its result replaces cartList; each row keeps its
          // own flag (takeCartList).
          APIUtil.getInstance().getWellApi().cartList(Sign.cartList(UserData.getUser_id(), jsonArray.toString()))
              .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
              .subscribeOn(Schedulers.io())
              .subscribe(new Observer<BaseBean<CartBean>>() {
                // Only onNext acts. onError does nothing, so a failed request leaves the rows and
                // flags as they were.
                @Override public void onNext(BaseBean<CartBean> cartInfoBaseBean) {
                  handleResponse(cartInfoBaseBean);
                }

                @Override public void onCompleted() {
                }

                @Override public void onError(Throwable e) {
                }

                public void handleResponse(BaseBean<CartBean> cartInfoBaseBean) {
                  CartBean data = cartInfoBaseBean.getResult();
                  takeCartList(data.getCartList());
                  notifyDataSetChanged();
                  RxBus.getInstance().post(new TotalPriceHolder(data.getTotal_price()));
                  // couu from the reply is parsed as an int and posted. A non-numeric value would
                  // throw here on the main thread.
                  RxBus.getInstance().post(new IndexHolder(Integer.parseInt(data.getCouu())));
                }
              });
        } else {
          ToastUtil.show("当前商品库存为" + store_count);
        }
      }
    }.show(activity.getSupportFragmentManager(), "dailog");
  }

  /**
   * The flag is stored before the loop, so both the request and the CheckedHolder event already
   * carry the new value.
   */
  final void updateCheckedState(int position, ViewHolder viewHolder, CompoundButton compoundButton,
      boolean isChecked) {
    checkedStates.put(position, isChecked);
    JsonArray jsonArray = new JsonArray();
    for (int i = 0; i < cartList.size(); i++) {
      JsonObject item = new JsonObject();
      if (i == position) {
        item.addProperty("cartID", cartList.get(position).getId());
        item.addProperty("goodsNum", Integer.parseInt(cartList.get(position).getGoods_num()));
        // The checkbox has just changed, so its state equals isChecked here.
        item.addProperty("selected", viewHolder.checkbox.isChecked() ? "1" : "0");
        jsonArray.add(item);
      } else {
        item.addProperty("cartID", cartList.get(i).getId());
        item.addProperty("goodsNum", Integer.parseInt(cartList.get(i).getGoods_num()));
        item.addProperty("selected", checkedStates.get(i) ? "1" : "0");
        jsonArray.add(item);
      }
    }

    APIUtil.getInstance().getWellApi().cartList(Sign.cartList(UserData.getUser_id(), jsonArray.toString()))
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Observer<BaseBean<CartBean>>() {
          @Override public void onNext(BaseBean<CartBean> cartInfoBaseBean) {
            handleResponse(cartInfoBaseBean);
          }

          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
          }

          // Unlike the count paths, this reply posts only the total price and no IndexHolder.
          public void handleResponse(BaseBean<CartBean> cartInfoBaseBean) {
            CartBean data = cartInfoBaseBean.getResult();
            takeCartList(data.getCartList());
            notifyDataSetChanged();
            RxBus.getInstance().post(new TotalPriceHolder(data.getTotal_price()));
          }
        });
    // Posted right after subscribing, so listeners receive it before the server replies. The array
    // passed is the current one, and takeCartList later swaps in a new array rather than changing
    // this one.
    RxBus.getInstance().post(new CheckedHolder(checkedStates));
  }

  /**
   * Runs only when the count is above 1. At 1 the click does nothing and shows no message, so the
   * count never goes below 1 through this path.
   */
  final void decreaseQuantity(int position, ViewHolder viewHolder, Void avoid) {
    int num = Integer.parseInt(cartList.get(position).getGoods_num());
    if (num > 1) {
      JsonArray jsonArray = new JsonArray();
      for (int i = 0; i < cartList.size(); i++) {
        JsonObject item = new JsonObject();
        if (i == position) {
          item.addProperty("cartID", cartList.get(position).getId());
          // Sends the shown count minus one: a row at 3 sends 2. Only the server reply changes the
          // displayed number.
          item.addProperty("goodsNum", Integer.parseInt(cartList.get(position).getGoods_num()) - 1);
          item.addProperty("selected", viewHolder.checkbox.isChecked() ? "1" : "0");
          jsonArray.add(item);
        } else {
          item.addProperty("cartID", cartList.get(i).getId());
          item.addProperty("goodsNum", Integer.parseInt(cartList.get(i).getGoods_num()));
          item.addProperty("selected", checkedStates.get(i) ? "1" : "0");
          jsonArray.add(item);
        }
      }

      APIUtil.getInstance().getWellApi().cartList(Sign.cartList(UserData.getUser_id(), jsonArray.toString()))
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new Observer<BaseBean<CartBean>>() {
            @Override public void onNext(BaseBean<CartBean> cartInfoBaseBean) {
              handleResponse(cartInfoBaseBean);
            }

            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
            }

            public void handleResponse(BaseBean<CartBean> cartInfoBaseBean) {
              CartBean data = cartInfoBaseBean.getResult();
              takeCartList(data.getCartList());
              notifyDataSetChanged();
              RxBus.getInstance().post(new TotalPriceHolder(data.getTotal_price()));
              RxBus.getInstance().post(new IndexHolder(Integer.parseInt(data.getCouu())));
            }
          });
    }
  }

  /**
   * Runs only while the count is below the stock. With a stock of 5, a count of 4 sends 5, and a
   * count of 5 shows the toast instead.
   */
  void increaseQuantity(int position, ViewHolder viewHolder, Void aVoid) {
    int num = Integer.parseInt(cartList.get(position).getGoods_num());
    String store_count = cartList.get(position).getStore_count();
    if (num < Integer.parseInt(store_count)) {
      JsonArray jsonArray = new JsonArray();
      for (int i = 0; i < cartList.size(); i++) {
        JsonObject item = new JsonObject();
        if (i == position) {
          item.addProperty("cartID", cartList.get(position).getId());
          item.addProperty("goodsNum", Integer.parseInt(cartList.get(position).getGoods_num()) + 1);
          item.addProperty("selected", viewHolder.checkbox.isChecked() ? "1" : "0");
          jsonArray.add(item);
        } else {
          item.addProperty("cartID", cartList.get(i).getId());
          item.addProperty("goodsNum", Integer.parseInt(cartList.get(i).getGoods_num()));
          item.addProperty("selected", checkedStates.get(i) ? "1" : "0");
          jsonArray.add(item);
        }
      }

      APIUtil.getInstance().getWellApi().cartList(Sign.cartList(UserData.getUser_id(), jsonArray.toString()))
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new Observer<BaseBean<CartBean>>() {
            @Override public void onNext(BaseBean<CartBean> cartInfoBaseBean) {
              handleResponse(cartInfoBaseBean);
            }

            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
            }

            public void handleResponse(BaseBean<CartBean> cartInfoBaseBean) {
              CartBean data = cartInfoBaseBean.getResult();
              takeCartList(data.getCartList());
              notifyDataSetChanged();
              RxBus.getInstance().post(new TotalPriceHolder(data.getTotal_price()));
              RxBus.getInstance().post(new IndexHolder(Integer.parseInt(data.getCouu())));
            }
          });
    } else {
      ToastUtil.show("亲,库存就这么多了");
    }
  }

  /**
   * Holds one row's views. ButterKnife.bind fills the annotated fields from the inflated row.
   */
  static class ViewHolder {
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.goods_img)
    ImageView goodsImg;
    @Bind(R.id.is_active)
    TextView isActive;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.attributes)
    TextView attributes;
    @Bind(R.id.minus)
    TextView minus;
    @Bind(R.id.number)
    TextView number;
    @Bind(R.id.plus)
    TextView plus;
    @Bind(R.id.good_price)
    TextView goodPrice;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Called on the main thread when the reload after a removal returns status -9, after the rows
   * have been replaced with an empty list.
   */
  public abstract void onCartEmpty();

  /**
   * Only changes the flags. It neither refreshes the list nor contacts the server, so the caller
   * has to call notifyDataSetChanged. The keys are 0..n-1, so put overwrites every existing flag
   * and adds none.
   */
  public void setAllChecked(boolean checked) {
    for (int i = 0; i < checkedStates.size(); i++) {
      checkedStates.put(i, checked);
    }
  }

  /**
   * 移除ListView位置为i的项
   */
  public void removeItem(final int i) {
    // Deletes by cart id. This chain sets no schedulers, so the reply arrives on whatever thread
    // RemoteData.delCart uses.
    RemoteData.delCart(cartList.get(i).getId()).subscribe(new Observer<BaseBean>() {
      @Override public void onNext(BaseBean baseBean) {
        handleResponse(baseBean);
      }

      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable e) {
      }

      public void handleResponse(BaseBean responses) {
        // Only status 1 removes the row locally. The reload below runs whatever the status was.
        if (responses.getStatus() == 1) {
          // Removes by index, which assumes position i still points to the same row when the reply
          // arrives. The rows below keep their own flags.
          cartList.remove(i);
          // Shifts each flag up by one. For flags [t, f, t] and i = 0, the list shrinks to 2 and
          // keys 0 and 1 become f and t.
          for (int k = i; k < cartList.size(); k++) {
            checkedStates.put(k, checkedStates.get(k + 1));
          }
          // The list is already shorter here, so its size is the key of the last, now stale, flag.
          checkedStates.remove(cartList.size());
        }
        // Reloads the whole cart for the user with no row data, so the server's list replaces the
        // local one.
        APIUtil.getInstance().getWellApi().cartList(Sign.cartList(UserData.getUser_id()))
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(new Observer<BaseBean<CartBean>>() {
              @Override public void onNext(BaseBean<CartBean> cartInfoBaseBean) {
                handleResponse(cartInfoBaseBean);
              }

              @Override public void onCompleted() {
              }

              @Override public void onError(Throwable e) {
              }

              public void handleResponse(BaseBean<CartBean> cartBeen) {
                // Status 1 takes the new rows. Status -9 empties the cart. Any other status
                // changes nothing.
                if (cartBeen.getStatus() == 1) {
                  CartBean data = cartBeen.getResult();
                  takeCartList(data.getCartList());
                  notifyDataSetChanged();
                  RxBus.getInstance().post(new TotalPriceHolder(data.getTotal_price()));
                  RxBus.getInstance().post(new IndexHolder(Integer.parseInt(data.getCouu())));
                } else if (cartBeen.getStatus() == -9) {
                  cartList = new ArrayList<>();
                  CartBean.TotalPriceBean price = new CartBean.TotalPriceBean();
                  price.setTotal_fee();
                  onCartEmpty();
                  notifyDataSetChanged();
                  RxBus.getInstance().post(new TotalPriceHolder(price));
                  // With the cart empty, 0 is posted as the count value.
                  RxBus.getInstance().post(new IndexHolder(0));
                }
              }
            });
      }
    });
  }

  /**
   * Takes the server's rows in place of cartList: a row keeps its flag by cart id, however the
   * rows moved, and a row new to the list starts selected.
   */
  private void takeCartList(List<CartBean.CartListBean> rows) {
    // For each new row this scans every old row, so the cost is the product of the two sizes. Old
    // ids [A, B] with flags [t, f] and new rows [B, C] give flags [f, t]. When ids repeat, the
    // last old match wins.
    SparseArray<Boolean> states = new SparseArray<>();
    for (int k = 0; k < rows.size(); k++) {
      states.put(k, true);
      for (int i = 0; i < cartList.size(); i++) {
        if (cartList.get(i).getId().equals(rows.get(k).getId())) {
          states.put(k, checkedStates.get(i));
        }
      }
    }
    // The list and its flags are swapped together, so getView never sees a list without matching
    // flags.
    cartList = rows;
    checkedStates = states;
  }

  /**
   * Marks every row selected and does not refresh the view, so the caller must call
   * notifyDataSetChanged.
   */
  public void setCartList(List<CartBean.CartListBean> cartList) {
    this.cartList = cartList;
    checkedStates = new SparseArray<>();
    for (int i = 0; i < cartList.size(); i++) {
      checkedStates.put(i, true);
    }
  }
}
