/*
 * Opens the collection screen from the mine tab and expects its title and the two collected goods
 * with their prices, in order. Tapping the second grid item's image must open that item's detail
 * screen.
 */
package com.nornerel.well.view.mine;

import android.widget.GridView;

import com.nornerel.well.R;
import com.nornerel.well.view.main.MainActivity;
import com.nornerel.well.view.shopdetail.ShopDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class MyCollectActivityTest extends MineTestBase {

    @Test
    public void collectedGoodsShownAndATapOpensItsDetail() {
        MainActivity main = openMineTab();
        tap(main.findViewById(R.id.mycollect));
        MyCollectActivity collects = next(main, MyCollectActivity.class).get();
        expect("[我的收藏, 红富士苹果, ¥39.90, 阳澄湖大闸蟹, ¥198.00]", () -> texts(collects).toString());

        GridView grid = (GridView) collects.findViewById(R.id.gridview);
        // Child 1 is the second item, which the detail screen must name.
        tap(grid.getChildAt(1).findViewById(R.id.sort_img));
        ShopDetailActivity detail = next(collects, ShopDetailActivity.class).get();
        waitUntil(() -> texts(detail).contains("阳澄湖大闸蟹"));
        assertTrue(texts(detail).toString(), texts(detail).contains("阳澄湖大闸蟹"));
    }
}
