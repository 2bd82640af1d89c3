package com.nornerel.well.widget.convenientbanner;

/** 每页创建一个新的 holder (BannerHolder) */
public interface BannerHolderCreator<Holder> {
    /**
     * ConvenientBanner casts each result to BannerHolder, so it must implement that interface.
     */
    Holder createHolder();
}
