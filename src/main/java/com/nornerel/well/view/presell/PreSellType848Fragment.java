/*
 * Presale list fixed to category "848", whatever category a caller passes.
 */
package com.nornerel.well.view.presell;

public class PreSellType848Fragment extends PreBaseFragment {
    String categoryId= "848";
    @Override
    protected void loadPage(String category) {
        super.loadPage(categoryId);
    }
}
