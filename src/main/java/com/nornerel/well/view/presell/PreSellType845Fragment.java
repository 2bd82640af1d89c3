/*
 * Presale list fixed to category "845", whatever category a caller passes.
 */
package com.nornerel.well.view.presell;

public class PreSellType845Fragment extends PreBaseFragment {
    String categoryId= "845";
    @Override
    protected void loadPage(String category) {
        super.loadPage(categoryId);
    }
}
