/*
 * Thin Glide wrappers that load a URL into an ImageView, using one resource both while loading and
 * on failure.
 */
package com.lantarel.app.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide; a placeholder of 0 means none.
 */
public class ImageUtil {

    public static void setImage(Context context, String url, ImageView imageView) {
        setImage(context, url, imageView, 0);
    }

    public static void setImage(Context context, String url, ImageView imageView, int placeholder) {
        // Glide.with(context) ties the request to that context's lifecycle, so the load stops once
        // an activity context is destroyed.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /**
     * Loads the image cut to a circle.
     */
    public static void setRoundImage(Context context, String url, ImageView imageView, int placeholder) {
        // circleCropTransform applies only to the loaded image; the placeholder is shown as it is.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
