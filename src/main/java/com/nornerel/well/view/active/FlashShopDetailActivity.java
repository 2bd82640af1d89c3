package com.nornerel.well.view.active;

import com.nornerel.well.contract.GoodsDetailContract;
import com.nornerel.well.view.shopdetail.BaseDetailActivity;

/**
 * 秒杀
 */
public class FlashShopDetailActivity extends BaseDetailActivity implements GoodsDetailContract.GoodsDetailView {

}
