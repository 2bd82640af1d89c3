/*
 * Presale list fixed to category "2", whatever category a caller passes.
 */
package com.nornerel.well.view.presell;

public class PreSellType2Fragment extends PreBaseFragment {
    String categoryId = "2";

    @Override
    protected void loadPage(String category) {
        super.loadPage(categoryId);
    }
}
