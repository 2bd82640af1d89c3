package com.nornerel.well.view.active;

import com.nornerel.well.contract.AltGoodsDetailContract;
import com.nornerel.well.view.shopdetail.BaseDetailActivity;

/**
 * 免费试吃
 */

public class FreeShopDetailActivity extends BaseDetailActivity implements AltGoodsDetailContract.AltGoodsDetailView {
}
