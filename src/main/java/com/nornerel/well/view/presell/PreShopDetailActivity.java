/*
 * Presale detail screen that declares the goods-detail view contract and inherits all its behavior
 * from BaseDetailActivity.
 */
package com.nornerel.well.view.presell;

import com.nornerel.well.goodsdetail.GoodsDetailContract.GoodsDetailView;
import com.nornerel.well.view.shopdetail.BaseDetailActivity;

public class PreShopDetailActivity extends BaseDetailActivity implements GoodsDetailView {
}
