/*
 * Presale list fixed to category "844", whatever category a caller passes.
 */
package com.nornerel.well.view.presell;

public class PreSellType844Fragment extends PreBaseFragment {
    String categoryId= "844";
    @Override
    protected void loadPage(String category) {
        super.loadPage(categoryId);
    }
}
