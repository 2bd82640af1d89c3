/*
 * A product detail screen that adds the GoodsView role to BaseDetailActivity.
 */
package com.nornerel.well.view.shopdetail;

import com.nornerel.well.goods.GoodsContract;

public class ShopDetailActivity extends BaseDetailActivity implements GoodsContract.GoodsView {


}
