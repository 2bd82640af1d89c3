package com.nornerel.well.utils;

import com.nornerel.well.model.Constants;

/**
 * Server image paths are relative to Constants.baseUrl; absolute ones are kept.
 */
public class ImageUrlHelper {

    public static String buildUrl(String relative) {
        // Any string starting with http is kept, https included; a null path throws.
        return relative.startsWith("http") ? relative : Constants.baseUrl + relative;
    }

    public static String getImageUrl(String url) {
        return buildUrl(url);
    }
}
