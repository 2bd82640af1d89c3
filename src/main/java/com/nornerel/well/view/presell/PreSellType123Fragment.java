/*
 * Presale list fixed to category "123", whatever category a caller passes.
 */
package com.nornerel.well.view.presell;

public class PreSellType123Fragment extends PreBaseFragment{
    String categoryId= "123";
    @Override
    protected void loadPage(String category) {
        super.loadPage(categoryId);
    }
}
