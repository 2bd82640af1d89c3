/*
 * Thin wrappers over Glide that load a url into an ImageView, each adding an option: a
 * placeholder, no crossfade, or the circle crop from CircleCropTransformation.
 */
package com.nornerel.well.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片
 */
public class ImageLoaderUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }

    public static void loadImageWithoutAnimation(Context context, String url, ImageView imageView, int placeholder) {
        // dontAnimate skips the fade from the placeholder to the loaded image.
        Glide.with(context).load(url).placeholder(placeholder).dontAnimate().into(imageView);
    }

    public static void loadRoundedImage(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder)
                .transform(new CircleCropTransformation(context)).into(imageView);
    }
}
